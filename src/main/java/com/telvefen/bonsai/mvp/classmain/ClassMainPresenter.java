/*
 * Sends three independent requests, two through the ClassModel singleton and one through
 * publicModel, and routes each successful result to its own view callback. The view and context
 * are held only through weak references, so the presenter does not keep the screen alive. Every
 * callback re-reads the view and returns if it is gone. Otherwise it calls the view only when the
 * code equals HttpResponseCode.success, and failure codes and messages are dropped.
 */
package com.telvefen.bonsai.mvp.classmain;

import android.content.Context;

import com.telvefen.bonsai.mvp.classfrag.ClassModel;
import com.telvefen.bonsai.mvp.currency.publicModel;
import com.telvefen.bonsai.net.HttpResponseCode;

import java.lang.ref.WeakReference;

public class ClassMainPresenter implements ClassMainContract.Presenter {
    private WeakReference<Context> context;
    WeakReference<ClassMainContract.View> mainView;

    public ClassMainPresenter(Context context,
                              ClassMainContract.View mainView) {
        this.context = new WeakReference<>(context);
        this.mainView = new WeakReference<>(mainView);
    }

    @Override
    public void GetShopProducts(String Shoptype, String cid, int pageNo, int pageSize) {
        ClassModel.getInstance().GetShopProducts(Shoptype, cid, pageNo, pageSize, (msgcode, msg, list) -> {
            ClassMainContract.View view = mainView.get();
            if (view == null) return;
            if (msgcode == HttpResponseCode.success) {
                view.resultList(list);
            }
        });
    }


    @Override
    public void GetCraftsmanList() {
        ClassModel.getInstance().GetCraftsmanList((msgcode, msg, list) -> {
            ClassMainContract.View view = mainView.get();
            if (view == null) return;
            if (msgcode == HttpResponseCode.success) {
                view.resultList1(list);
            }
        });
    }

    @Override
    public void GetCategories() {
        // Category results come from publicModel rather than ClassModel and go to resultList3.
        publicModel.getInstance().GetCategoriesChildAll((msgcode, msg, list) -> {
            ClassMainContract.View view = mainView.get();
            if (view == null) return;
            if (msgcode == HttpResponseCode.success) {
                view.resultList3(list);
            }
        });

    }
}
