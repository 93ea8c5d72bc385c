/*
 * Forgotten-password screen. A click on either button first requires an 11-character phone number.
 * The code button then asks userPresenter for an SMS code. The confirm button also checks for a
 * 6-character code and a non-empty password before posting the reset. loadresultyzm starts a
 * 60-second countdown that locks the code button. loadresult shows a success toast and closes the
 * screen. timeCount holds the countdown so that onDestroy can cancel it.
 */
package com.telvefen.bonsai;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvefen.bonsai.base.BaseActivity;
import com.telvefen.bonsai.mvp.user.userContract;
import com.telvefen.bonsai.mvp.user.userPresenter;
import com.telvefen.bonsai.utils.HintSet;
import com.telvefen.bonsai.utils.StringUtils;
import com.telvefen.bonsai.utils.ToastUtils;

/**
 * Forgotten password: requests an SMS code for the phone, then sets a new password with it and
 * returns to login.
 */
public class WjmmActivity extends BaseActivity implements userContract.View {
    @BindView(R.id.edt_sjhm)
    EditText edtSjhm;
    @BindView(R.id.edt_yzm)
    EditText edtYzm;
    @BindView(R.id.btn_yzm)
    TextView btnYzm;
    @BindView(R.id.edt_pwd)
    EditText edtPwd;
    userPresenter _userPresenter;

    @Override
    protected void initPresenter() {
        _userPresenter = new userPresenter(this, this);
    }

    @Override
    protected void setTitle(TextView titleBarTv) {
        titleBarTv.setText("忘记密码");
    }

    @Override
    protected void initView() {
        HintSet.sethint(edtSjhm, "请输入手机号码");
        HintSet.sethint(edtYzm, "请输入验证码");
        HintSet.sethint(edtPwd, "请输入新密码");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wjmm;
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    public void refresh() {
    }

    @Override
    public void exit() {
    }

    @Override
    public void loadresult() {
        ToastUtils.getInstance().showToastSuccess("密码修改成功！");
        finish();
    }

    /**
     * Null until loadresultyzm first runs, which is why onDestroy checks it before cancelling.
     */
    TimeCount timeCount;

    @Override
    public void loadresultyzm() {
        // 60000 ms counted down in steps of 1000 ms gives about one tick a second for a minute.
        timeCount = new TimeCount(60000, 1000);
        timeCount.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops any further ticks from writing to btnYzm after the screen is gone.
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
            // Once the minute is over, the code button can be used again.
            btnYzm.setText("重新验证");
            btnYzm.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Each tick keeps the button unclickable, so a repeat request cannot be sent during
            // the countdown.
            btnYzm.setClickable(false);
            // Whole seconds come from integer division: 45300 ms left gives 45 followed by 秒.
            btnYzm.setText(millisUntilFinished / 1000 + "秒");
        }
    }

    @OnClick({R.id.btn_qr, R.id.btn_yzm})
    public void onViewClicked(View view) {
        // The check runs before the switch, so it applies to both buttons. Only the character
        // count is tested: 11 characters pass, while 10 or 12 are rejected.
        if (StringUtils.isEditTextsEmpty(edtSjhm) || edtSjhm.getText().toString().length() != 11) {
            ToastUtils.getInstance().showToastFail("请输入手机号码");
            return;
        }
        switch (view.getId()) {
            case R.id.btn_qr:
                // The code must be exactly 6 characters long.
                if (StringUtils.isEditTextsEmpty(edtYzm) || edtYzm.getText().toString().length() != 6) {
                    ToastUtils.getInstance().showToastFail("请输入正确的验证码");
                    return;
                }
                if (StringUtils.isEditTextsEmpty(edtPwd)) {
                    ToastUtils.getInstance().showToastFail("请输入新密码");
                    return;
                }
                // The arguments go in the order phone, new password, code.
                _userPresenter.PostResetPassword(edtSjhm.getText().toString(), edtPwd.getText().toString(), edtYzm.getText().toString());
                break;
            case R.id.btn_yzm:
                _userPresenter.GetCheckPhoneOrEmailCheckCode(edtSjhm.getText().toString());
                break;
        }
    }
}
