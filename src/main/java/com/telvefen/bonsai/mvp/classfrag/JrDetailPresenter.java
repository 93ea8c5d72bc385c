/*
 * Asks the ClassModel singleton for one craftsman's details by id and hands the bean to the view
 * when the request succeeds.
 */
package com.telvefen.bonsai.mvp.classfrag;

import android.content.Context;

import com.telvefen.bonsai.net.HttpResponseCode;

import java.lang.ref.WeakReference;

public class JrDetailPresenter implements JrDetailContract.Presenter {
    private WeakReference<Context> context;
    WeakReference<JrDetailContract.View> mainView;

    public JrDetailPresenter(Context context,
                             JrDetailContract.View mainView) {
        this.context = new WeakReference<>(context);
        this.mainView = new WeakReference<>(mainView);
    }


    @Override
    public void GetCraftsmanInfo(int id) {
        ClassModel.getInstance().GetCraftsmanInfo(id, (msgcode, msg, craftsman) -> {
            JrDetailContract.View view = mainView.get();
            // The view is held weakly; if it has been collected the result is dropped, and failure
            // codes never reach the view.
            if (view == null) return;
            if (msgcode == HttpResponseCode.success) {
                view.resultList(craftsman);
            }
        });
    }
}
