/*
 * Forwards order-screen requests to the shared ddModel and routes results back to a weakly held
 * view. Each callback first resolves the view and returns quietly if it has been collected, then
 * on success hands the payload to resultList, resultorder or result. The two submit-model lookups
 * drop failures silently, while the order-placing and payment calls show the failure message in a
 * toast.
 */
package com.telvefen.bonsai.mvp.dd;

import android.content.Context;

import com.telvefen.bonsai.net.HttpResponseCode;
import com.telvefen.bonsai.utils.ToastUtils;

import java.lang.ref.WeakReference;

public class ddPresenter implements ddContract.Presenter {


    /**
     * Held weakly so a pending network callback does not keep a finished screen alive; it is read
     * once inside each callback.
     */
    WeakReference<ddContract.View> mainView;
    private WeakReference<Context> context;

    public ddPresenter(Context context, ddContract.View mainView) {
        this.context = new WeakReference<Context>(context);
        this.mainView = new WeakReference<ddContract.View>(mainView);
    }

    @Override
    public void GetSubmitModel(String skuId, int count, String userId) {
        // Both submit-model lookups deliver a SubmitModelBean to the same resultList method, so
        // the view cannot tell from the call which request produced it.
        ddModel.getInstance().GetSubmitModel( skuId, count,userId, (resultCode, resultMsg, resultObject) -> {
            ddContract.View view = mainView.get();
            if (view == null) return;
            // Any code other than success is ignored here: no toast and no view call.
            if (resultCode == HttpResponseCode.success) {
                view.resultList(resultObject);
            }
        });
    }

    @Override
    public void GetSubmitByCartModel(String cartItemIds, String userId) {
        ddModel.getInstance().GetSubmitByCartModel( cartItemIds,userId, (resultCode, resultMsg, resultObject) -> {
            ddContract.View view = mainView.get();
            if (view == null) return;
            if (resultCode == HttpResponseCode.success) {
                view.resultList(resultObject);
            }
        });
    }

    @Override
    public void PostSubmitOrder(String userid, String skuIds, String counts, String recieveAddressId, String invoiceType, String jsonOrderShops, String ProductType) {
        ddModel.getInstance().PostSubmitOrder(userid,skuIds,counts,recieveAddressId,invoiceType,jsonOrderShops,ProductType,(resultCode, resultMsg, resultObject) -> {
            ddContract.View view = mainView.get();
            // Checked before the result code, so once the view is gone even a failure produces no
            // toast.
            if (view == null) return;
            if (resultCode == HttpResponseCode.success) {
                view.resultorder(resultObject);
            }else {
                // resultMsg comes from the model's onFail; on this branch resultObject is null.
                ToastUtils.getInstance().showToastFail(resultMsg);
            }
        });
    }
    @Override
    public void PostSubmitOrderByCart(String userid, String cartItemIds, String recieveAddressId, String invoiceType, String jsonOrderShops, String ProductType) {
        ddModel.getInstance().PostSubmitOrderByCart( userid,cartItemIds,recieveAddressId,invoiceType,jsonOrderShops,ProductType, (resultCode, resultMsg, resultObject) -> {
            ddContract.View view = mainView.get();
            if (view == null) return;
            if (resultCode == HttpResponseCode.success) {
                view.resultorder(resultObject);
            }else {
                ToastUtils.getInstance().showToastFail(resultMsg);
            }
        });
    }

    @Override
    public void GetPaymentList(String orderIds, String typeid) {
        ddModel.getInstance().GetPaymentList(orderIds,typeid,(resultCode, resultMsg, resultObject) -> {
            ddContract.View view = mainView.get();
            if (view == null) return;
            if (resultCode == HttpResponseCode.success) {
                // PayBean goes to result, a third view method separate from the list and order
                // ones.
                view.result(resultObject);
            }else {
                ToastUtils.getInstance().showToastFail(resultMsg);
            }
        });
    }
}
