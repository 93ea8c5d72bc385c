/*
 * Posts login credentials through the userModel singleton and routes the reply: a success passes
 * the UserLoginBean to the view, and a failure shows the server's message as a failure toast. The
 * view sits behind a WeakReference and is fetched only when a successful result arrives.
 */
package com.telvefen.bonsai.mvp.user;

import android.content.Context;

import com.telvefen.bonsai.net.HttpResponseCode;
import com.telvefen.bonsai.utils.ToastUtils;

import java.lang.ref.WeakReference;

public class LoginPresenter implements LoginContract.Presenter{
    WeakReference<LoginContract.View> mainView;
    private WeakReference<Context> context;

    public LoginPresenter(Context context, LoginContract.View mainView) {
        this.context = new WeakReference<Context>(context);
        this.mainView = new WeakReference<LoginContract.View>(mainView);
    }

    @Override
    public void PostUser(String userName, String password, String unionid, String platformtype) {
        userModel.getInstance().PostUser(userName, password, unionid, platformtype,
                (resultCode, message, data) -> {
                    if (resultCode == HttpResponseCode.success) {

                        LoginContract.View view = mainView.get();
                        // If the screen has been collected, the successful result is dropped, and
                        // nothing else is notified of the login.
                        if (view == null) return;
                        view.loadresult(data);
                    } else {
                        ToastUtils.getInstance().showToastFail(message);
                    }
                });
    }
}
