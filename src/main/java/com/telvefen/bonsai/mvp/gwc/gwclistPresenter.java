package com.telvefen.bonsai.mvp.gwc;

import android.content.Context;

import com.telvefen.bonsai.net.HttpResponseCode;
import com.telvefen.bonsai.utils.ToastUtils;

import java.lang.ref.WeakReference;

/**
 * Presenter for the cart list: fetch, delete and update. Each goes through the gwcModel singleton,
 * and its result goes to the matching View callback while the screen is open.
 */
public class gwclistPresenter implements gwclistContract.Presenter {
    private WeakReference<Context> context;
    WeakReference<gwclistContract.View> mainView;

    public gwclistPresenter(Context context, gwclistContract.View mainView) {
        this.context = new WeakReference<>(context);
        this.mainView = new WeakReference<>(mainView);
    }


    /**
     * 获取购物车中商品
     * @param userid
     */
    @Override
    public void GetCartProduct(String userid) {
        // On failure the list request ends silently, with no toast and no view call, unlike delete
        // and update.
        gwcModel.getInstance().GetCartProduct(userid,  (code, msg, data) -> {
            gwclistContract.View view = mainView.get();
            if (view == null) return;
            if (code == HttpResponseCode.success) {
                view.resultList(data);
            }
        });
    }


    /**
     * 删除购物车中商品
     * @param userid  用于用户和购物车做识别
     * @param idsjoin  用于识别要删除的商品
     */
    @Override
    public void PostDeleteCartProduct(String userid, String idsjoin) {
        // idsjoin is passed on unchanged and is sent as the skuIds form field.
        gwcModel.getInstance().PostDeleteCartProduct(userid, idsjoin, (code, msg, data) -> {
            if (code == HttpResponseCode.success) {
                gwclistContract.View view = mainView.get();
                if (view == null) return;
                view.resultListdelete(data);
            }
            else {
                // Shows the message given to onFail, unchanged.
                ToastUtils.getInstance().showToastFail(msg);
            }
        });
    }


    /**
     * 修改购物车   修改商品的 skuid 和 数量
     * @param userId
     * @param SkuID
     * @param Quantity
     */
    @Override
    public void PostUpdateCartItem(String userId, String SkuID, String Quantity) {
        gwcModel.getInstance().PostUpdateCartItem(userId, SkuID, Quantity, (code, msg, data) -> {
            if (code == HttpResponseCode.success) {
                gwclistContract.View view = mainView.get();
                if (view == null) return;
                view.resultListupdate(data);
            }
            else {
                ToastUtils.getInstance().showToastFail(msg);
            }
        });
    }
}
