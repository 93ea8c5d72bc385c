/*
 * Forwards product detail, add-to-cart, SKU and favorite requests from a view to the shared
 * models, and routes each successful result to the matching resultList method on the view. The
 * view is held weakly, so each callback looks it up again and drops the result if the view has
 * been collected. Only the add-to-cart call reports failures, by toast; the other three leave the
 * view untouched when a request fails.
 */
package com.telvefen.bonsai.mvp.shopdetail;

import android.content.Context;

import com.telvefen.bonsai.mvp.gwc.gwcModel;
import com.telvefen.bonsai.net.HttpResponseCode;
import com.telvefen.bonsai.utils.ToastUtils;

import java.lang.ref.WeakReference;

public class SpDetailPresenter implements SpDetailContract.Presenter {
    private WeakReference<Context> context;
    WeakReference<SpDetailContract.View> mainView;

    public SpDetailPresenter(Context context, SpDetailContract.View MainView) {
        this.context = new WeakReference<>(context);
        this.mainView = new WeakReference<>(MainView);
    }

    @Override
    public void GetProductDetail(int id,String userid) {
        // The view is looked up before the code is checked, so both success and failure return
        // early once the view is gone.
        SpDetailModel.getInstance().GetProductDetail(id,userid,(code, msg, result) -> {
            SpDetailContract.View view = mainView.get();
            if (view == null) return;

            if (code == HttpResponseCode.success) {
                view.resultList(result);
            }
        });
    }

    @Override
    public void PostAddProductToCart(String productId, int quantity, String userId) {
        // Cart requests go through the cart model rather than SpDetailModel. The view is looked up
        // only on success, so a failure toast still appears after the view is gone.
        gwcModel.getInstance().PostAddProductToCart(productId,quantity,userId,(code, msg, result) -> {

            if (code == HttpResponseCode.success) {
                SpDetailContract.View view = mainView.get();
                if (view == null) return;
                view.resultList1(result);
            }else{
                ToastUtils.getInstance().showToastFail(msg);
            }
        });
    }

    @Override
    public void GetSKUInfo(int productid,String userid) {
        SpDetailModel.getInstance().GetSKUInfo(productid,userid,(code, msg, result) -> {
            SpDetailContract.View view = mainView.get();
            if (view == null) return;

            if (code == HttpResponseCode.success) {
                view.resultList2(result);
            }
        });
    }

    @Override
    public void PostAddFavoriteProduct(String userId,String productId) {
        SpDetailModel.getInstance().PostAddFavoriteProduct(userId,productId,(code, msg, result) -> {
            SpDetailContract.View view = mainView.get();
            if (view == null) return;

            if (code == HttpResponseCode.success) {
                view.resultList3(result);
            }
        });
    }

}
