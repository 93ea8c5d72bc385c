package com.telvefen.bonsai.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.request.RequestOptions;
import com.telvefen.bonsai.MainTabActivity;
import com.telvefen.bonsai.R;
import com.telvefen.bonsai.base.BaseActivity;
import com.telvefen.bonsai.mvp.currency.WelcomeContract;
import com.telvefen.bonsai.mvp.currency.WelcomePresenter;
import com.telvefen.bonsai.mvp.currency.WelecomeBean;
import com.telvefen.bonsai.net.NetAddress;
import com.telvefen.bonsai.utils.ImageLoaderUtil;

import java.util.List;

/**
 * Splash screen. It asks the presenter for guide pages, shows the first page's image for about
 * three seconds, then opens the intro (GuideActivity), which leads to the main tab screen.
 */
public class WelcomeActivity extends BaseActivity implements WelcomeContract.View {
    @BindView(R.id.ivimg)
    ImageView ivimg;
    private int count=0;
    volatile boolean ceshi=true;
    MyThread thread;
    WelcomePresenter  _welcomePresenter;

    @Override
    protected void initListener() {

    }

    @Override
    protected void setTitle(TextView tvTitle) {

    }

    @Override
    protected void initPresenter() {
        _welcomePresenter=new WelcomePresenter(this,this);
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        _welcomePresenter.GetAppGuidePages();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void initView() {

    }

    /**
     * An empty list goes straight to the main screen. Otherwise only the first page's image is
     * loaded, falling back to the bundled welcome image on error, and the timer starts.
     */
    @Override
    public void loadresult(List<WelecomeBean> mlist) {
        if(mlist.size()>0)
        {
            RequestOptions requestOptions1=new RequestOptions()
                    .error(R.mipmap.welcome);
            ImageLoaderUtil.LoadImage(this, NetAddress.getImageUrl(mlist.get(0).getImageUrl()),ivimg,requestOptions1);
            thread=new MyThread();
            new Thread(thread).start();
        }else{
            ActivityUtils.startActivity(MainTabActivity.class);
            finish();
        }
    }

    /**
     * The presenter's other result path also goes straight to the main screen.
     */
    @Override
    public void loadresult1() {
        ActivityUtils.startActivity(MainTabActivity.class);
        finish();
    }

    /**
     * Runs off the main thread, so it only posts a message. handler does the screen switch on the
     * thread that created it.
     */
    public class MyThread implements Runnable{
        @Override
        public void run() {
            // ticks once a second; after the third tick the main screen is opened
            while (count<4&&ceshi) {
                try {
                    Thread.sleep(1000);
                    count++;
                    // The message goes out once, at count 3, about three seconds in. The loop then
                    // sleeps one more second, reaches 4 and ends.
                    if(count==3)
                    {
                        Message message=new Message();
                        message.what=1;
                        handler.sendMessage(message);
                    }
                } catch (Exception e) {}
            }
        }
    }
    /**
     * A no-argument Handler uses the looper of the thread constructing the activity.
     */
    final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // A message the timer sent just before onDestroy opens nothing.
                    if (ceshi) {
                        ActivityUtils.startActivity(GuideActivity.class);
                        finish();
                    }
                    break;
            }
            super.handleMessage(msg);

        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing ceshi stops the timer loop at its next check, within about a second of destroy,
        // and keeps a message it already sent from opening the intro.
        if(thread!=null)
        {
            thread=null;
            ceshi=false;
        }
    }

    @Override
    public void refresh() {

    }

    @Override
    public void exit() {

    }
}
