/*
 * Login screen that pre-fills the phone field from the stored "account" preference and sends the
 * typed phone number and password to LoginPresenter. When the presenter reports success through
 * loadresult, it saves the account and user details to shared preferences and closes itself. It
 * also listens on EventBus for MessageEvent, which replaces the phone field and clears the
 * password. It subscribes in initPresenter and unsubscribes in onDestroy.
 */
package com.telvefen.bonsai;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.ActivityUtils;
import com.telvefen.bonsai.base.BaseActivity;
import com.telvefen.bonsai.bean.MessageEvent;
import com.telvefen.bonsai.mvp.user.LoginContract;
import com.telvefen.bonsai.mvp.user.LoginPresenter;
import com.telvefen.bonsai.mvp.user.UserLoginBean;
import com.telvefen.bonsai.utils.HintSet;
import com.telvefen.bonsai.utils.SharedPreferencesUtil;
import com.telvefen.bonsai.utils.SytstemUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseActivity implements LoginContract.View {
    @BindView(R.id.edt_sjhm)
    EditText edtSjhm;
    @BindView(R.id.edt_pwd)
    EditText edtPwd;
    LoginPresenter loginPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initPresenter() {
        // The guard matters because EventBus throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        loginPresenter=new LoginPresenter(LoginActivity.this,this);
    }

    @Override
    protected void initView() {
        HintSet.sethint(edtSjhm,"请输入手机号码");
        HintSet.sethint(edtPwd,"请输入密码");
    }

    @Override
    protected void initListener() {
    }

    /**
     * Runs on the main thread because it writes to views; the event's message is shown as the
     * phone number and the password is emptied.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateText(MessageEvent event) {
        edtSjhm.setText(event.getMessage());
        edtPwd.setText("");
    }
    @Override
    protected void initData(Bundle savedInstanceState) {
        // This is the phone number that loadresult saved after the last successful login.
        String account=SharedPreferencesUtil.getInstance().getSP("account");
        edtSjhm.setText(account);
    }

    @Override
    protected void setTitle(TextView tv_title) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * One handler serves three views and dispatches by id: login posts credentials, tv_wjmm opens
     * WjmmActivity and btn_zc opens RegistActivity.
     */
    @OnClick({R.id.btn_login, R.id.tv_wjmm,R.id.btn_zc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                // Phone and password are passed exactly as typed, with no checks here, together
                // with the device sign and the fixed value "2".
                loginPresenter.PostUser(edtSjhm.getText().toString(),edtPwd.getText().toString(), SytstemUtils.getInstance().getPhoneSign(),"2");
                break;
            case R.id.tv_wjmm:
                ActivityUtils.startActivity(WjmmActivity.class);
                break;
            case R.id.btn_zc:
                ActivityUtils.startActivity(RegistActivity.class);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initPresenter, so a destroyed screen gets no more events.
        EventBus.getDefault().unregister(this);
    }
    @Override
    public void refresh() {

    }
    @Override
    public void exit() {

    }

    @Override
    public void loadresult(UserLoginBean userLoginBean) {
        // The alias ties push delivery to this phone number; 1 is the sequence number JPush
        // returns in its callback.
        JPushInterface.setAlias(getApplicationContext(),1,edtSjhm.getText().toString());
        SharedPreferencesUtil.getInstance().putSP("account",edtSjhm.getText().toString());
        // The password is not kept on the device; this clears one that an earlier version stored.
        SharedPreferencesUtil.getInstance().putSP("pwd","");
        SharedPreferencesUtil.getInstance().putSP("UserId",userLoginBean.getUserId());
        // Numeric bean values are stored as strings by appending an empty string.
        SharedPreferencesUtil.getInstance().putSP("Usertype", userLoginBean.getUsertype()+"");
        SharedPreferencesUtil.getInstance().putSP("Shopid", userLoginBean.getShopid()+"");
        // Closes the login screen only after all session values are written.
        finish();
    }
}
