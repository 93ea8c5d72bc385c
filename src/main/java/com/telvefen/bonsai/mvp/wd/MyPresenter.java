/*
 * Turns profile and photo calls from the view into requests on the shared userModel and FbspModel
 * singletons and routes each answer back. Each method passes a lambda callback. On the success
 * code, the result goes to the view method paired with that request; otherwise the server message
 * is shown as a failure toast. Answers that arrive after the view has been collected are dropped.
 */
package com.telvefen.bonsai.mvp.wd;

import android.content.Context;

import com.telvefen.bonsai.mvp.fbsp.FbspModel;
import com.telvefen.bonsai.mvp.fbsp.ImgBean;
import com.telvefen.bonsai.mvp.user.UserBean;
import com.telvefen.bonsai.mvp.user.userModel;
import com.telvefen.bonsai.net.HttpResponseCode;
import com.telvefen.bonsai.utils.ToastUtils;

import java.lang.ref.WeakReference;

public class MyPresenter implements MyContract.Presenter {

    private WeakReference<Context> context;
    /**
     * Weak so a pending request does not keep a closed screen alive; every callback must check
     * get() for null before using it.
     */
    WeakReference<MyContract.View> mainView;

    public MyPresenter(Context context, MyContract.View mainView) {
        this.context = new WeakReference<>(context);
        this.mainView = new WeakReference<>(mainView);
    }

    @Override
    public void GetUserApp(String userID) {
        userModel.getInstance().GetUserApp(userID,(resultCode, message, object) -> {
            MyContract.View view = mainView.get();
            if (view == null) return;
            if (resultCode == HttpResponseCode.success) {
                view.loadresult(object);
            } else {
                ToastUtils.getInstance().showToastFail(message);
            }
        });

    }

    @Override
    public void SaveUserPhoto(String guid, String photo) {
        userModel.getInstance().SaveUserPhoto(guid, photo, (resultCode, message, object) -> {
            MyContract.View view = mainView.get();
            if (view == null) return;
            if (resultCode == HttpResponseCode.success) {
                // SaveUserPhoto answers go to loadresult1, which accepts any Object.
                view.loadresult1(object);
            } else {
                ToastUtils.getInstance().showToastFail(message);
            }
        });
    }

    @Override
    public void UploadPhoto(String file) {
        FbspModel.getInstance().UploadPhoto(file,(resultCode, message, object) -> {
            MyContract.View view = mainView.get();
            if (view == null) return;
            if (resultCode == HttpResponseCode.success) {
                view.loadresult2(object);
            } else {
                ToastUtils.getInstance().showToastFail(message);
            }
        });
    }
}
