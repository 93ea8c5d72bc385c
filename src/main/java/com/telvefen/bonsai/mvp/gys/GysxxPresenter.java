/*
 * Sends shop-info requests to the shared userModel and routes each reply back to the screen: an
 * update ends in the view's loadresult, a lookup in loadresult1. The presenter keeps no state
 * beyond weak references, so each call is independent and replies are matched only by which
 * callback they arrive in.
 */
package com.telvefen.bonsai.mvp.gys;

import android.content.Context;

import com.telvefen.bonsai.mvp.user.userModel;
import com.telvefen.bonsai.net.HttpResponseCode;
import com.telvefen.bonsai.utils.ToastUtils;

import java.lang.ref.WeakReference;

/**
 * Passes the view each user-model reply that succeeds while its screen is open. On any other code,
 * only a toast with the server message is shown and the view is not called.
 */
public class GysxxPresenter implements gysxxContract.Presenter {

    private WeakReference<Context> context;
    WeakReference<gysxxContract.View> mainView;

    /**
     * Both references are weak, so a closed screen can be collected while a request is still
     * pending.
     */
    public GysxxPresenter(Context context, gysxxContract.View view) {
        this.context = new WeakReference<Context>(context);
        this.mainView = new WeakReference<gysxxContract.View>(view);
    }

    @Override
    public void PostUpdateShop(String shopId, String shopName, String address, String bankName, String bankAccountName, String bankAccountNumber, String phone) {
        // All seven arguments go through unchanged and in the same order, and the reply object is
        // handed on untouched.
        userModel.getInstance().PostUpdateShop(shopId, shopName, address, bankName, bankAccountName, bankAccountNumber, phone, (code, message, result) -> {
            if (code == HttpResponseCode.success) {
                gysxxContract.View view = mainView.get();
                if (view == null) return;
                view.loadresult(result);
            } else {
                ToastUtils.getInstance().showToastFail(message);
            }
        });
    }

    @Override
    public void GetShopInfo(String shopId) {
        userModel.getInstance().GetShopInfo(shopId, (code, message, result) -> {
            if (code == HttpResponseCode.success) {
                gysxxContract.View view = mainView.get();
                if (view == null) return;
                view.loadresult1(result);
            } else {
                ToastUtils.getInstance().showToastFail(message);
            }
        });
    }
}
