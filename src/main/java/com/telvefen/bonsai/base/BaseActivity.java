/*
 * Base for the app's portrait-only screens. onCreate inflates the subclass layout, registers the
 * activity with ActivityMangerUtils (removed again in onDestroy) and binds ButterKnife views. It
 * then calls initPresenter, initView, initListener, the title-bar setup and initData, in that
 * order, and last makes the status bar transparent in dark mode. The title bar is configured only
 * when the layout contains titleBarLayout, and subclasses shape it through overridable hooks. Both
 * the back button and the hardware back key go through backListener, which finishes the activity
 * by default.
 */
package com.telvefen.bonsai.base;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.telvefen.bonsai.R;
import com.telvefen.bonsai.utils.ActivityMangerUtils;
import com.telvefen.bonsai.utils.systemBar.StatusBarUtils;

public abstract class BaseActivity extends AppCompatActivity {

    protected View view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //不变化横屏，仅竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // getView also stores the inflated root in the view field, and the content must be set
        // before ButterKnife.bind can find the views.
        setContentView(getView());
        //加入到Activity
        ActivityMangerUtils.getInstances().addActivity(this);
        ButterKnife.bind(this);

        // initPresenter runs before initView, initListener and initData, so those hooks can use
        // what it creates.
        initPresenter();
        initView();
        initListener();
        // The title bar is set up after initView and initListener but before initData.
        initTitleBar();
        initData(savedInstanceState);

        toggleStatusBarMode();
    }

    /**
     * 获得布局文件
     * @return view
     */
    protected View getView(){
        view = View.inflate(this, getLayoutId(), null);
        return view;
    }

    /**
     * 切换状态栏的模式-白色、浅灰色等模式的切换
     */
    public void toggleStatusBarMode(){
        Window window = getWindow();
        // A missing window skips the status-bar styling without error.
        if(window == null){
            return;
        }
        StatusBarUtils.transparentStatusBar(window);
        StatusBarUtils.setDarkMode(window);
    }

    /**
     * 初始化标题栏
     */
    private void initTitleBar() {

        //找到最外层的titleBar
        View titleBarLayout = findViewById(R.id.titleBarLayout);
        // Layouts without titleBarLayout skip all title-bar setup. If it is present, backLayout,
        // titleBottomLinView, titleCenterTv, titleRightLayout, titleRightIv and titleRightTv are
        // used without null checks and must exist.
        if(titleBarLayout == null){
            return;
        }

        //返回按钮
        View backLayout = findViewById(R.id.backLayout);
        // The back button passes 1, while onKeyDown passes 2 for the hardware key.
        backLayout.setOnClickListener(v ->backListener(1));
        if(isHiddenBackLayout()){
            backLayout.setVisibility(View.GONE);
        }

        View titleBottomLinView = findViewById(R.id.titleBottomLinView);
        if (isShowTitleBottomView()){
            titleBottomLinView.setVisibility(View.VISIBLE);
        }else {
            titleBottomLinView.setVisibility(View.GONE);
        }

        TextView titleCenterTv = findViewById(R.id.titleCenterTv);
        setTitle(titleCenterTv);

        View titleRightLayout = findViewById(R.id.titleRightLayout);
        ImageView titleRightIv = findViewById(R.id.titleRightIv);

        //右侧的 图标点击 和 文字点击都响应titleRightLayout的点击
        if (getRightIvResourceId() != -1) {
            titleRightIv.setImageResource(getRightIvResourceId());
            titleRightIv.setVisibility(View.VISIBLE);
            titleRightLayout.setVisibility(View.VISIBLE);
        }

        if(getRightIvResourceId(titleRightIv) != -1){
            titleRightIv.setImageResource(getRightIvResourceId(titleRightIv));
            titleRightIv.setVisibility(View.VISIBLE);
            titleRightLayout.setVisibility(View.VISIBLE);
        }

        TextView titleRightTv = findViewById(R.id.titleRightTv);
        // The text hooks work like the icon hooks: if both return text, the TextView overload's
        // text is set last and is shown.
        if (!TextUtils.isEmpty(getRightTvText())) {
            titleRightTv.setText(getRightTvText());
            titleRightLayout.setVisibility(View.VISIBLE);
            titleRightTv.setVisibility(View.VISIBLE);
        }

         if (!TextUtils.isEmpty(getRightTvText(titleRightTv))) {
            titleRightTv.setText(getRightTvText(titleRightTv));
            titleRightLayout.setVisibility(View.VISIBLE);
            titleRightTv.setVisibility(View.VISIBLE);
        }

        // The click listener is attached even when the right layout stays hidden.
        titleRightLayout.setOnClickListener(v -> rightLayoutClick());

    }

    /**
     * 提供的接口，是否隐藏返回按钮
     * @return boolean, 默认不隐藏，true为隐藏
     */
    protected boolean isHiddenBackLayout(){
        return false;
    }

    /**
     * 提供的接口，是否需要显示下面的View，默认显示
     * @return true为显示
     */
    protected boolean isShowTitleBottomView(){
        return true;
    }

    /**
     * 提供的接口， 标题栏的标题的显示
     * @param titleCenterTv 标题的内容
     */
    protected abstract void setTitle(TextView titleCenterTv);

    /**
     * 提供的接口，获得右边的Icon 资源Id
     * @return int
     */
    protected int getRightIvResourceId(){
        return -1;
    }

    /**
     * 提供的接口，获得右边的Icon 资源Id
     * @param imageView 右边的图片ImageView
     * @return int
     */
    protected int getRightIvResourceId(ImageView imageView){
        return  -1;
    }

    /**
     * 提供的接口，获得右边的text 的内容
     * @return string ,默认为""
     */
    protected String getRightTvText(){
        return "";
    }

    protected String getRightTvText(TextView titleRightTv){
        return "";
    }

    protected void rightLayoutClick() {

    }

    /**
     * finishType is ignored by default, so both back paths simply finish; overrides can tell them
     * apart.
     */
    protected void backListener(int finishType){
        //返回按钮传1，返回键传2
        finish();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //从Activity管理中移除
        ActivityMangerUtils.getInstances().removeActivity(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is handled here, through backListener(2); other keys (volume and the
        // like) keep their default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK){
                backListener(2);
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 提供的接口，获得布局的 布局Id
     * @return int
     */
    protected abstract int getLayoutId();

    /**
     * 提供的接口，界面加载初始化数据
     * @param savedInstanceState Bundle
     */
    protected abstract void initData(Bundle savedInstanceState);

    /**
     * 提供的接口，界面加载初始化相关监听
     */
    protected abstract void initListener();

    /**
     * 提供的接口，加载界面初始化相关邦定
     */
    protected abstract void initPresenter();

    /**
     * 提供的接口，加载界面初始化相关view
     */
    protected abstract void initView();
}
