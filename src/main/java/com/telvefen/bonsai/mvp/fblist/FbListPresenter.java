/*
 * Fetches a shop's products through the shared SpDetailModel and passes the list to a weakly held
 * FbListContract view. The callback returns early when the view has been collected, and on any
 * code other than success it does nothing, so the view is never told about failures.
 */
package com.telvefen.bonsai.mvp.fblist;

import android.content.Context;

import com.telvefen.bonsai.mvp.shopdetail.SpDetailModel;
import com.telvefen.bonsai.net.HttpResponseCode;

import java.lang.ref.WeakReference;
import java.util.List;

public class FbListPresenter implements FbListContract.Presenter {


    WeakReference<FbListContract.View> mainView;
    private WeakReference<Context> context;

    public FbListPresenter(Context context, FbListContract.View mainView) {
        this.context = new WeakReference<Context>(context);
        this.mainView = new WeakReference<FbListContract.View>(mainView);

    }

    @Override
    public void GetShopProductsById(String shopid) {
        SpDetailModel.getInstance().GetShopProductsById(shopid, (resultCode, resultMsg, inf) -> {
            FbListContract.View view = mainView.get();
            if (view == null) return;
            if (resultCode == HttpResponseCode.success) {
                view.resultList(inf);
            }
        });
    }
}
