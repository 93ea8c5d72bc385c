/*
 * Sends a keyword to the shared SpDetailModel and hands a successful SearchBean to the view. The
 * view is looked up through a WeakReference when the result arrives, so a screen that has been
 * collected is skipped.
 */
package com.telvefen.bonsai.mvp.ss;

import android.content.Context;

import com.telvefen.bonsai.mvp.shopdetail.SpDetailModel;
import com.telvefen.bonsai.net.HttpResponseCode;

import java.lang.ref.WeakReference;

public class SsPresenter implements SsContract.Presenter {
    WeakReference<SsContract.View> mainView;
    private WeakReference<Context> context;

    public SsPresenter(Context context, SsContract.View mainView) {
        this.context = new WeakReference<Context>(context);
        this.mainView = new WeakReference<SsContract.View>(mainView);
    }


    @Override
    public void GetSearchProducts(String keyword) {
        SpDetailModel.getInstance().GetSearchProducts (keyword, (resultCode, message, data) -> {
            SsContract.View view = mainView.get();
            if (view == null) return;
            // Any code other than success is dropped without a message, unlike the login and user
            // presenters, which toast the failure.
            if (resultCode==HttpResponseCode.success)
            {
                view.resultList(data);
            }
        });
    }
}
