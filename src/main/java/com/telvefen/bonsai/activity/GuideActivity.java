/*
 * Runs a four-page intro: a ViewPager of image views with a start button that appears only while
 * the last page is in view. Tapping the button opens the main tab screen and closes the intro.
 * Views come from GuideActivity_ViewBinding, and GuidePagerAdapter adds and removes this list's
 * views as pages.
 */
package com.telvefen.bonsai.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.telvefen.bonsai.MainTabActivity;
import com.telvefen.bonsai.R;
import com.telvefen.bonsai.base.BaseActivity;

import java.util.ArrayList;

public class GuideActivity extends BaseActivity {

    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.btn_begin)
    TextView btnBegin;
    /**
     * The adapter holds this same list, so its size is the page count, four here.
     */
    private ArrayList<ImageView> list = new ArrayList<>();
    private GuidePagerAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initListener() {
        // Four image views, all showing the launcher icon, become pages 0 to 3. This uses pager
        // and btnBegin, so both must already be bound when this method runs.
        ImageView imageView0 = new ImageView(this);
        imageView0.setImageResource(R.mipmap.ic_launcher);
        list.add(imageView0);
        ImageView imageView1 = new ImageView(this);
        imageView1.setImageResource(R.mipmap.ic_launcher);
        list.add(imageView1);
        ImageView imageView2 = new ImageView(this);
        imageView2.setImageResource(R.mipmap.ic_launcher);
        list.add(imageView2);
        ImageView imageView3 = new ImageView(this);
        imageView3.setImageResource(R.mipmap.ic_launcher);
        list.add(imageView3);

        adapter = new GuidePagerAdapter(list);
        pager.setAdapter(adapter);

        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Position is the left page of what is visible, so it is 3 only once the last page
                // fully fills the pager; any drag back toward page 2 reports 2 and hides the
                // button.
                if (position == 3) {
                    btnBegin.setVisibility(View.VISIBLE);
                } else {
                    btnBegin.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }

    @Override
    protected void setTitle(TextView tvTitle) {

    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void initView() {

    }

    @OnClick(R.id.btn_begin)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_begin:
                ActivityUtils.startActivity(MainTabActivity.class);
                // Finishing removes the intro from the back stack, so Back from the main screen
                // does not return here.
                finish();
                break;
        }
    }
}
