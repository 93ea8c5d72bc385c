/*
 * Has no presenter and loads no data. Everything it needs comes in the launching intent, which
 * initView and setTitle read.
 */
package com.telvefen.bonsai.mjx;

import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;

import com.telvefen.bonsai.R;
import com.telvefen.bonsai.base.BaseActivity;

/**
 * Plays a community post's video from the extra "videourl", with the post's "title" in the title
 * bar.
 */
public class SimplePlayer extends BaseActivity {
    @BindView(R.id.video_view)
    VideoView video_view;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_simple_player;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initView() {
        // The extra must be present, because Uri.parse throws on null. Calling start right after
        // setting the URI works, since VideoView begins playback once it has prepared the stream.
        video_view.setVideoURI(Uri.parse(getIntent().getStringExtra("videourl")));
        video_view.start();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void setTitle(TextView textView) {
        textView.setText(getIntent().getStringExtra("title"));
    }
}
