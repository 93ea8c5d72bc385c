/*
 * Loads one page of the user's favourite products through the shared SpDetailModel instance and
 * hands a successful reply to the view. The context and view are held through weak references. A
 * reply that arrives after the view has been collected is therefore dropped.
 */
package com.telvefen.bonsai.mvp.sc;

import android.content.Context;

import com.telvefen.bonsai.mvp.shopdetail.SpDetailModel;
import com.telvefen.bonsai.net.HttpResponseCode;

import java.lang.ref.WeakReference;

public class ScPresenter implements ScContract.Presenter {
    private WeakReference<Context> context;
    WeakReference<ScContract.View> mainView;

    public ScPresenter(Context context, ScContract.View mainView) {
        this.context = new WeakReference<>(context);
        this.mainView = new WeakReference<>(mainView);
    }

    @Override
    public void GetUserCollectionProduct(String userId, int pageNo, int pageSize) {
        // The callback's msg argument is not read.
        SpDetailModel.getInstance().GetUserCollectionProduct(userId, pageNo, pageSize, (code, msg, result) -> {
            ScContract.View view = mainView.get();
            if (view == null) return;
            // A failed load produces neither a toast nor a view call.
            if (code == HttpResponseCode.success) {
                view.resultList(result);
            }
        });
    }
}
