/*
 * Sets up a detail screen with an image strip and a reply list, and opens a reply popup from the
 * reply text. initView prepares the list and its adapter, then initData fills both the image
 * layout and the reply adapter from one two-element list. Clicks reach MyonClick through
 * SqTjDetailActivity_ViewBinding.
 */
package com.telvefen.bonsai.sq;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvefen.bonsai.R;
import com.telvefen.bonsai.adapter.DynamicReplayAdapter;
import com.telvefen.bonsai.base.BaseActivity;
import com.telvefen.bonsai.utils.DialogUtils;
import com.telvefen.bonsai.widget.ExpoContentImgLayout;
import com.telvefen.bonsai.widget.ReplayBottomPopup;

import java.util.ArrayList;
import java.util.List;

public class SqTjDetailActivity extends BaseActivity{
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.imgLayout)
    LinearLayout imgLayout;

    private DynamicReplayAdapter replayAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sq_tj_detail;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initView() {
        // With nested scrolling off, the list does not take part in its parent's nested scroll
        // handling.
        recyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter starts with an empty list and must exist before initData calls setNewData on
        // it.
        replayAdapter = new DynamicReplayAdapter(new ArrayList<>());
        recyclerView.setAdapter(replayAdapter);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        List<String> img = new ArrayList<>();
        img.add("");
        img.add("");
        // The same list feeds the image layout, with a count of 2, and the reply adapter, so the
        // reply list shows two rows.
        imgLayout.addView(ExpoContentImgLayout.getInstance().getImgLayout(this, 2, img));
        replayAdapter.setNewData(img);
    }

    @Override
    protected void setTitle(TextView titleTv) {

    }

    @OnClick({R.id.replayTv, R.id.shareLayout, R.id.followBtn,  R.id.praiseLayout})
    public void MyonClick(View view) {
        switch (view.getId()) {
            case R.id.replayTv:
                // Opens the reply popup titled 评论 with an empty hint.
                showReplayDialog("评论", "");
                break;
            case R.id.shareLayout:
                break;
            case R.id.followBtn:
                break;
            case R.id.praiseLayout:

                break;

        }

    }

    /**
     * 添加评论弹框
     *
     * @param title
     * @param hint
     */
    private void showReplayDialog(String title, String hint) {
        // The empty third argument and a listener that overrides nothing are passed straight to
        // DialogUtils.
        DialogUtils.getInstance().showReplayDialog(this, title, "", hint, new ReplayBottomPopup.IReplayListener() {

        });
    }
}
