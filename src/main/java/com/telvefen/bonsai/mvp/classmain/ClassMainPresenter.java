package com.telvefen.bonsai.mvp.classmain;

import android.content.Context;

import com.telvefen.bonsai.mvp.classfrag.ClassModel;
import com.telvefen.bonsai.mvp.currency.publicModel;
import com.telvefen.bonsai.net.HttpResponseCode;

import java.lang.ref.WeakReference;

/**
 * Drives the main class screen from two models: products and craftsmen from ClassModel, categories
 * from publicModel.
 */
public class ClassMainPresenter implements ClassMainContract.Presenter {
    private Context context;
    ClassMainContract.View mainView;

    public ClassMainPresenter(Context context,
                              ClassMainContract.View mainView) {
        this.context = new WeakReference<>(context).get();
        this.mainView = new WeakReference<>(mainView).get();
    }

    @Override
    public void GetShopProducts(String Shoptype, String cid, int pageNo, int pageSize) {
        ClassModel.getInstance().GetShopProducts(Shoptype, cid, pageNo, pageSize, (msgcode, msg, list) -> {
            if (msgcode == HttpResponseCode.success) {
                mainView.resultList(list);
            }
        });
    }


    @Override
    public void GetCraftsmanList() {
        // The craftsman request always uses the fixed id set in ClassModel, so this call takes no
        // arguments.
        ClassModel.getInstance().GetCraftsmanList((msgcode, msg, list) -> {
            if (msgcode == HttpResponseCode.success) {
                mainView.resultList1(list);
            }
        });
    }

    @Override
    public void GetCategories() {
        // As with the other calls, a failing code is ignored and the view gets no callback.
        publicModel.getInstance().GetCategoriesChildAll((msgcode, msg, list) -> {
            if (msgcode == HttpResponseCode.success) {
                mainView.resultList3(list);
            }
        });

    }
}
