/*
 * Connects the registration and password screens to userModel: registration, sending a check code
 * and resetting a password each go to the matching model method. On success the view, fetched from
 * a WeakReference, gets loadresult, or loadresultyzm for the check code. Any other code shows the
 * server message as a failure toast.
 */
package com.telvefen.bonsai.mvp.user;

import android.content.Context;

import com.telvefen.bonsai.net.HttpResponseCode;
import com.telvefen.bonsai.utils.ToastUtils;

import java.lang.ref.WeakReference;

public class userPresenter implements userContract.Presenter{

    WeakReference<userContract.View> mainView;
    private WeakReference<Context> context;

    public userPresenter(Context context, userContract.View mainView) {
        this.context = new WeakReference<Context>(context);
        this.mainView = new WeakReference<userContract.View>(mainView);
    }



    @Override
    public void PostRegisterUser(String userName, String password, String email, String code,String usertype,String platformtype,String oauthNickName,String UnionId) {
        // The UnionId parameter is passed last, into the model's unionid slot. Both this method
        // and PostResetPassword end in loadresult, so the view must remember which request it
        // made.
        userModel.getInstance().PostRegisterUser(userName,password,email,code,usertype,platformtype,oauthNickName,UnionId,(resultCode, message, data) -> {
            if (resultCode == HttpResponseCode.success) {
                userContract.View view = mainView.get();
                if (view == null) return;
                view.loadresult();
            } else {
                // The toast is shown even if the view has been collected, because the weak
                // reference is read only on the success branch.
                ToastUtils.getInstance().showToastFail(message);
            }
        });
    }

    @Override
    public void GetCheckPhoneOrEmailCheckCode(String Contact) {
        userModel.getInstance().GetCheckPhoneOrEmailCheckCode(Contact,(resultCode, message, data) -> {
            if (resultCode == HttpResponseCode.success) {
                userContract.View view = mainView.get();
                if (view == null) return;
                view.loadresultyzm();
            } else {
                ToastUtils.getInstance().showToastFail(message);
            }
        });

    }

    @Override
    public void PostResetPassword(String userName, String password, String code) {
        userModel.getInstance().PostResetPassword(userName,password,code,(resultCode, message, data) -> {
            if (resultCode == HttpResponseCode.success) {
                userContract.View view = mainView.get();
                if (view == null) return;
                view.loadresult();
            } else {
                ToastUtils.getInstance().showToastFail(message);
            }
        });
    }
}
