/*
 * Registers a new user by phone number. The user picks an identity in the radio group, where
 * radio2 also reveals a nickname field. btn_yzm asks for a code and btn_reg submits; both clicks
 * check the inputs locally, then go through userPresenter. The presenter answers through the
 * userContract.View callbacks. loadresultyzm starts a 60-second countdown that locks the code
 * button. loadresult posts the phone number on EventBus, opens LoginActivity and closes this
 * screen.
 */
package com.telvefen.bonsai;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.telvefen.bonsai.base.BaseActivity;
import com.telvefen.bonsai.bean.MessageEvent;
import com.telvefen.bonsai.mvp.user.userContract;
import com.telvefen.bonsai.mvp.user.userPresenter;
import com.telvefen.bonsai.utils.HintSet;
import com.telvefen.bonsai.utils.StringUtils;
import com.telvefen.bonsai.utils.SytstemUtils;
import com.telvefen.bonsai.utils.ToastUtils;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;

public class RegistActivity extends BaseActivity implements userContract.View {
    @BindView(R.id.edt_sjhm)
    EditText edtSjhm;
    @BindView(R.id.edt_yzm)
    EditText edtYzm;
    @BindView(R.id.btn_yzm)
    TextView btnYzm;
    @BindView(R.id.edt_pwd)
    EditText edtPwd;
    @BindView(R.id.radio1)
    RadioButton radio1;
    @BindView(R.id.radio2)
    RadioButton radio2;
    @BindView(R.id.group1)
    RadioGroup group1;
    @BindView(R.id.edt_nc)
    EditText edtNc;
    @BindView(R.id.llnc)
    LinearLayout llnc;
    /**
     * 0 until a radio is checked, 1 for radio1 and 2 for radio2. Registration refuses 0 and needs
     * a nickname for 2.
     */
    int usertype = 0;
    userPresenter _userPresenter;

    @Override
    protected void initPresenter() {
        _userPresenter = new userPresenter(this, this);
    }

    @Override
    protected void setTitle(TextView titleBarTv) {

    }

    @Override
    protected void initView() {

        HintSet.sethint(edtSjhm, "请输入手机号码");
        HintSet.sethint(edtYzm, "请输入验证码");
        HintSet.sethint(edtPwd, "请输入密码");
        HintSet.sethint(edtNc, "请输入昵称");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_regist;
    }

    @Override
    protected void initListener() {
        // This listener is the only place that changes usertype.
        group1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == radio1.getId()) {
                    usertype = 1;
                    llnc.setVisibility(View.GONE);
                    // Clearing the nickname on switching to radio1 means a type-1 registration
                    // sends an empty nickname, even if one was typed earlier.
                    edtNc.setText("");
                }
                if (checkedId == radio2.getId()) {
                    usertype = 2;
                    llnc.setVisibility(View.VISIBLE);
                }

            }
        });
    }

    @Override
    public void refresh() {

    }

    @Override
    public void exit() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void loadresult() {
        ToastUtils.getInstance().showToastSuccess("注册成功！");
        // A plain EventBus post reaches only subscribers registered at this moment, before
        // LoginActivity starts.
        MessageEvent event = new MessageEvent(edtSjhm.getText().toString());
        EventBus.getDefault().post(event);
        ActivityUtils.startActivity(LoginActivity.class);
        finish();
    }

    TimeCount timeCount;

    @Override
    public void loadresultyzm() {
        // Counts down 60 s, one tick per second; onDestroy cancels it.
        timeCount = new TimeCount(60000, 1000);
        timeCount.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // timeCount stays null until a code request has succeeded, hence the check.
        if (timeCount != null) {
            timeCount.cancel();
        }
    }


    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // The finished countdown makes the button usable again, so a new code can be
            // requested.
            btnYzm.setText("重新验证");
            btnYzm.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            btnYzm.setClickable(false);
            // Integer division drops the remainder: 59000 and 59999 both show 59 before the unit,
            // and clicks stay disabled while it counts.
            btnYzm.setText(millisUntilFinished / 1000 + "秒");
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Butter Knife binds the annotated fields and the onViewClicked handler to this activity's
        // views.
        ButterKnife.bind(this);

    }

    @OnClick({R.id.btn_reg, R.id.btn_yzm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_reg:
                // The phone must be exactly 11 characters, with no digit check. Further down, the
                // code must be exactly 6 characters and the password only non-empty.
                if (StringUtils.isEditTextsEmpty(edtSjhm) || edtSjhm.getText().toString().length() != 11) {
                    ToastUtils.getInstance().showToastFail("请输入手机号码");
                    return;

                }
                if (StringUtils.isEditTextsEmpty(edtYzm) || edtYzm.getText().toString().length() != 6) {
                    ToastUtils.getInstance().showToastFail("请输入正确的验证码");
                    return;

                }
                if (StringUtils.isEditTextsEmpty(edtPwd)) {
                    ToastUtils.getInstance().showToastFail("请输入密码");
                    return;

                }
                // The identity check comes after the text checks, and the nickname is required
                // only for type 2.
                if (usertype == 0) {
                    ToastUtils.getInstance().showToastFail("请选择身份");
                    return;
                }
                if (usertype == 2) {
                    if (StringUtils.isEditTextsEmpty(edtNc)) {
                        ToastUtils.getInstance().showToastFail("请输入昵称");
                        return;
                    }

                }
                JsonObject se = new JsonObject();
                se.addProperty("userName", edtSjhm.getText().toString());
                se.addProperty("password", edtPwd.getText().toString());
                se.addProperty("code", edtYzm.getText().toString());
                se.addProperty("usertype", usertype);
                se.addProperty("platformtype", 2);

                se.addProperty("oauthNickName", edtNc.getText().toString());
                se.addProperty("unionid", SytstemUtils.getInstance().getPhoneSign());

                // The presenter gets every field as a string: usertype as "1" or "2", a fixed "2",
                // null in the third place and the device sign from SytstemUtils.
                _userPresenter.PostRegisterUser(edtSjhm.getText().toString(), edtPwd.getText().toString(), null, edtYzm.getText().toString(), usertype + "", "2", edtNc.getText().toString(), SytstemUtils.getInstance().getPhoneSign());
                break;

            case R.id.btn_yzm:
                // The same 11-character phone check as registration must pass before a code is
                // requested.
                if (StringUtils.isEditTextsEmpty(edtSjhm) || edtSjhm.getText().toString().length() != 11) {
                    ToastUtils.getInstance().showToastFail("请输入手机号码");
                    return;

                }
                _userPresenter.GetCheckPhoneOrEmailCheckCode(edtSjhm.getText().toString());

                break;
        }
    }
}
