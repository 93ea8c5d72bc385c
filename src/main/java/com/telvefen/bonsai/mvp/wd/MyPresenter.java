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

    private Context context;
    MyContract.View mainView;

    public MyPresenter(Context context, MyContract.View mainView) {
        this.context = new WeakReference<>(context).get();
        this.mainView = new WeakReference<>(mainView).get();
    }

    @Override
    public void GetUserApp(String userID) {
        userModel.getInstance().GetUserApp(userID,(resultCode, message, object) -> {
            if (resultCode == HttpResponseCode.success) {
                mainView.loadresult(object);
            } else {
                ToastUtils.getInstance().showToastFail(message);
            }
        });

    }

    @Override
    public void SaveUserPhoto(String guid, String photo) {
        userModel.getInstance().SaveUserPhoto(guid, photo, (resultCode, message, object) -> {
            if (resultCode == HttpResponseCode.success) {
                mainView.loadresult1(object);
            } else {
                ToastUtils.getInstance().showToastFail(message);
            }
        });
    }

    @Override
    public void UploadPhoto(String file) {
        FbspModel.getInstance().UploadPhoto(file,(resultCode, message, object) -> {
            if (resultCode == HttpResponseCode.success) {
                mainView.loadresult2(object);
            } else {
                ToastUtils.getInstance().showToastFail(message);
            }
        });
    }
}
