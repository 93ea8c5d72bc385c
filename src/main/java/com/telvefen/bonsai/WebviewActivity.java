package com.telvefen.bonsai;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.telvefen.bonsai.base.BaseActivity;
import com.tencent.smtt.sdk.WebView;

/**
 * Shows the page at the "url" extra in an X5 web view, with the "title" extra in the title bar.
 */
public class WebviewActivity extends BaseActivity {
    @BindView(R.id.webView)
    WebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    protected void setTitle(TextView titleCenterTv) {
        titleCenterTv.setText(getIntent().getStringExtra("title"));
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
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
