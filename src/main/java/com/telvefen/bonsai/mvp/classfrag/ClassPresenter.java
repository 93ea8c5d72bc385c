package com.telvefen.bonsai.mvp.classfrag;

import android.content.Context;

import com.telvefen.bonsai.net.HttpResponseCode;

import java.lang.ref.WeakReference;

public class ClassPresenter implements ClassContract.Presenter {
    private Context context;
    ClassContract.View mainView;

    public ClassPresenter(Context context,
                          ClassContract.View mainView) {
        this.context = new WeakReference<>(context).get();
        this.mainView = new WeakReference<>(mainView).get();
    }

    @Override
    public void GetShopProducts(String Shoptype, String cid, int pageNo, int pageSize) {
        // Only a success code reaches the view; on failure msg is dropped and resultList is not
        // called, so the view gets no callback for that page.
        ClassModel.getInstance().GetShopProducts(Shoptype, cid, pageNo, pageSize, (msgcode, msg, list) -> {
            if (msgcode == HttpResponseCode.success) {
                mainView.resultList(list);
            }
        });
    }


}
