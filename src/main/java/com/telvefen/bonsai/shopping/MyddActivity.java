/*
 * Shows a scrollable, centred tab strip tied to a ViewPager whose pages and tab views come from
 * ddFragmentPagerAdapter, and opens on the tab whose index arrives as the int extra "type".
 * initPresenter stores that extra; initView builds the pager, gives every tab the adapter's custom
 * view and selects tab type, so type must be read before initView runs.
 */
package com.telvefen.bonsai.shopping;

import android.os.Bundle;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvefen.bonsai.R;
import com.telvefen.bonsai.adapter.ddFragmentPagerAdapter;
import com.telvefen.bonsai.base.BaseActivity;
import com.google.android.material.tabs.TabLayout;

public class MyddActivity extends BaseActivity {

    @BindView(R.id.sliding_tabs)
    TabLayout slidingTabs;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    private ddFragmentPagerAdapter pagerAdapter;
    /**
     * Index of the tab to open; 0, the first tab, when the extra is absent.
     */
    int type =0;



    @Override
    protected int getLayoutId() {
        return R.layout.activity_mydd;
    }


    @Override
    protected void initPresenter() {
        type = getIntent().getIntExtra("type",0);
    }

    @Override
    protected void setTitle(TextView title) {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        pagerAdapter = new ddFragmentPagerAdapter(getSupportFragmentManager(), this);
        viewpager.setAdapter(pagerAdapter);
        slidingTabs.setupWithViewPager(viewpager);
        slidingTabs.setTabGravity(TabLayout.GRAVITY_CENTER);
        slidingTabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Runs after setupWithViewPager because that call rebuilds the tabs from the adapter,
        // which would drop custom views set earlier.
        for(int i = 0;i < slidingTabs.getTabCount();i++){
            slidingTabs.getTabAt(i).setCustomView(pagerAdapter.getTabView(i));
        }
        // getTabAt returns null for an index outside 0..getTabCount()-1, so the extra must be a
        // valid tab index; XDActivity passes 2.
        slidingTabs.getTabAt(type).select();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {


    }
}
