/*
 * A screen bound to activity_main that has a button, an image and a SmartRefreshLayout field. Each
 * hook it overrides from BaseActivity has an empty body, so the screen inflates its layout and
 * does nothing more.
 */
package com.telvefen.bonsai;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvefen.bonsai.base.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Test screen that nothing starts; it holds only what MainActivity_ViewBinding binds.
 */
public class MainActivity extends BaseActivity {
    @BindView(R.id.btnTest4)
    Button btnTest4;
    @BindView(R.id.iv_image)
    ImageView iv_image;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void setTitle(TextView titleCenterTv) {
    }

    @Override
    protected void initPresenter() {
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    /**
     * All five test buttons route here, but the body is empty, so tapping any of them has no
     * effect.
     */
    @OnClick({R.id.btnTest1, R.id.btnTest2, R.id.btnTest3, R.id.btnTest4, R.id.btnTest5})
    public void onViewClicked(View view) {
    }
}
