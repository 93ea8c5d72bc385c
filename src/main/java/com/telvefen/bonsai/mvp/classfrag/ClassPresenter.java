/*
 * Forwards a paged shop-product query to the ClassModel singleton and delivers a successful list
 * to the view, holding the view and context only through weak references.
 */
package com.telvefen.bonsai.mvp.classfrag;

import android.content.Context;

import com.telvefen.bonsai.net.HttpResponseCode;

import java.lang.ref.WeakReference;

public class ClassPresenter implements ClassContract.Presenter {
    private WeakReference<Context> context;
    WeakReference<ClassContract.View> mainView;

    public ClassPresenter(Context context,
                          ClassContract.View mainView) {
        this.context = new WeakReference<>(context);
        this.mainView = new WeakReference<>(mainView);
    }

    @Override
    public void GetShopProducts(String Shoptype, String cid, int pageNo, int pageSize) {
        ClassModel.getInstance().GetShopProducts(Shoptype, cid, pageNo, pageSize, (msgcode, msg, list) -> {
            ClassContract.View view = mainView.get();
            // The view may have been collected while the request ran, and the result is then
            // dropped; failures never reach the view, which is called only on success.
            if (view == null) return;
            if (msgcode == HttpResponseCode.success) {
                view.resultList(list);
            }
        });
    }


}
