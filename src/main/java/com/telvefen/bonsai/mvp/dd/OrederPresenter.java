/*
 * Forwards each order request to the ddModel singleton and routes the asynchronous result to a
 * weakly held OrderContract.View. Each callback first drops the result if the view has been
 * collected. Otherwise it passes the payload to the matching view method on
 * HttpResponseCode.success, or shows resultmsg as a failure toast for any other code.
 */
package com.telvefen.bonsai.mvp.dd;

import android.content.Context;

import com.telvefen.bonsai.net.HttpResponseCode;
import com.telvefen.bonsai.utils.ToastUtils;

import java.lang.ref.WeakReference;

public class OrederPresenter implements OrderContract.Presenter {
    private WeakReference<Context> context;
    /**
     * Weak so that an in-flight request cannot keep a destroyed view alive. Each callback re-reads
     * it and checks for null.
     */
    WeakReference<OrderContract.View> mainView;

    public OrederPresenter(Context context, OrderContract.View showMainView) {
        this.context= new WeakReference<>(context);
        mainView=new WeakReference<>(showMainView);
    }

    /**
     * Arguments are forwarded in the order the contract declares them, which is ddModel's: userId,
     * status, page index, page size.
     */
    @Override
    public void GetOrders(String userId, int status, int pageNo, int pageSize) {
        ddModel.getInstance().GetOrders(userId,status,pageNo,pageSize, (resultcode, resultmsg, orderListBeans)->{
            // A failure is only shown as a toast; the view gets no callback on failure.
            OrderContract.View view = mainView.get();
            // This check runs before the result code is tested, so once the view is gone even the
            // failure toast is skipped.
            if (view == null) return;
            if(resultcode==HttpResponseCode.success){
                view.resultList(orderListBeans);
            }else {
                ToastUtils.getInstance().showToastFail(resultmsg);
            }

        });
    }

    @Override
    public void PostCloseOrder(String orderId, String userId) {
        // orderId comes before userId, matching the order of the contract's parameters.
        ddModel.getInstance().PostCloseOrder(orderId,userId, (resultcode, resultmsg, orderListBeans)->{
            // Only success reaches the view. A failed close is shown as a toast.
            OrderContract.View view = mainView.get();
            if (view == null) return;
            if(resultcode==HttpResponseCode.success){
                view.resultclose(orderListBeans);
            }else {
                ToastUtils.getInstance().showToastFail(resultmsg);
            }
        });
    }

    @Override
    public void PostConfirmOrder(String orderId, String userId) {
        // Mirrors close: same argument order and same failure toast. On success, the untyped
        // payload goes to resultConfirm.
        ddModel.getInstance().PostConfirmOrder(orderId,userId, (resultcode, resultmsg, orderListBeans)->{
            OrderContract.View view = mainView.get();
            if (view == null) return;
            if(resultcode==HttpResponseCode.success){
                view.resultConfirm(orderListBeans);
            }else {
                ToastUtils.getInstance().showToastFail(resultmsg);
            }
        });
    }

    @Override
    public void GetPaymentList(String OrderIds,String typeId) {
        // OrderIds and typeId are passed to the model as given. On success, the PayBean payload
        // reaches view.result.
        ddModel.getInstance().GetPaymentList(OrderIds,typeId, (resultcode, resultmsg, orderListBeans)->{
            OrderContract.View view = mainView.get();
            if (view == null) return;
            if(resultcode==HttpResponseCode.success){
                view.result(orderListBeans);
            }else {
                ToastUtils.getInstance().showToastFail(resultmsg);
            }
        });
    }
}
