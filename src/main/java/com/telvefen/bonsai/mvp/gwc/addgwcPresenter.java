/*
 * Forwards add-to-cart requests to the gwcModel singleton and hands the response data to the view
 * only when the reported code equals HttpResponseCode.success.
 */
package com.telvefen.bonsai.mvp.gwc;

import android.content.Context;

import com.telvefen.bonsai.net.HttpResponseCode;

import java.lang.ref.WeakReference;

public class addgwcPresenter implements addgwcContract.Presenter {
    private WeakReference<Context> context;
    // Held strongly: the list cards hand in an addgwcToastView that nothing else holds.
    addgwcContract.View mainView;

    public addgwcPresenter(Context context, addgwcContract.View mainView) {
        this.context = new WeakReference<>(context);
        this.mainView = mainView;
    }


    @Override
    public void PostAddProductToCart(String skuId, int count, String UserId) {
        gwcModel.getInstance().PostAddProductToCart(skuId, count, UserId, (code, msg, data) -> {
            // Any other code, including a failed request whose data is null, reaches no view
            // callback, so the view hears nothing on failure.
            if (code == HttpResponseCode.success) {
                mainView.resultList(data);
            }
        });
    }
}
