package com.telvefen.bonsai.mvp.dd;

import android.content.Context;

import com.telvefen.bonsai.net.HttpResponseCode;
import com.telvefen.bonsai.utils.ToastUtils;

import java.lang.ref.WeakReference;

public class OrederPresenter implements OrderContract.Presenter {
    private WeakReference<Context> context;
    WeakReference<OrderContract.View> mainView;

    public OrederPresenter(Context context, OrderContract.View showMainView) {
        this.context= new WeakReference<>(context);
        mainView=new WeakReference<>(showMainView);
    }

    /**
     * Arguments are forwarded in the order the contract declares them: userId, page index, page
     * size, status. Only the local names differ.
     */
    @Override
    public void GetOrders(String userId, int pagenum, int PageCount, int orderid) {
        ddModel.getInstance().GetOrders(userId,pagenum,PageCount,orderid, (resultcode, resultmsg, orderListBeans)->{
            // A failure is only shown as a toast; the view gets no callback on failure.
            OrderContract.View view = mainView.get();
            if (view == null) return;
            if(resultcode==HttpResponseCode.success){
                view.resultList(orderListBeans);
            }else {
                ToastUtils.getInstance().showToastFail(resultmsg);
            }

        });
    }

    @Override
    public void PostCloseOrder(String userId, String orderId) {
        ddModel.getInstance().PostCloseOrder(userId,orderId, (resultcode, resultmsg, orderListBeans)->{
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
    public void PostConfirmOrder(String userId, String orderId) {
        ddModel.getInstance().PostConfirmOrder(userId,orderId, (resultcode, resultmsg, orderListBeans)->{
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
    public void GetPaymentList(String userId,String OrderIds) {
        ddModel.getInstance().GetPaymentList(userId,OrderIds, (resultcode, resultmsg, orderListBeans)->{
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
