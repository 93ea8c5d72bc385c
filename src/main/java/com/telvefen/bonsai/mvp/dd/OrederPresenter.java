package com.telvefen.bonsai.mvp.dd;

import android.content.Context;

import com.telvefen.bonsai.net.HttpResponseCode;
import com.telvefen.bonsai.utils.ToastUtils;

import java.lang.ref.WeakReference;

public class OrederPresenter implements OrderContract.Presenter {
    private Context context;
    OrderContract.View mainView;

    public OrederPresenter(Context context, OrderContract.View showMainView) {
        this.context= new WeakReference<>(context).get();
        mainView=new WeakReference<>(showMainView).get();
    }

    /**
     * Arguments are forwarded in the order the contract declares them: userId, page index, page
     * size, status. Only the local names differ.
     */
    @Override
    public void GetOrders(String userId, int pagenum, int PageCount, int orderid) {
        ddModel.getInstance().GetOrders(userId,pagenum,PageCount,orderid, (resultcode, resultmsg, orderListBeans)->{
            // Any non-success code is dropped here, so the view gets no callback on failure.
            if(resultcode==HttpResponseCode.success){
                mainView.resultList(orderListBeans);
            }

        });
    }

    @Override
    public void PostCloseOrder(String userId, String orderId) {
        ddModel.getInstance().PostCloseOrder(userId,orderId, (resultcode, resultmsg, orderListBeans)->{
            // Only success reaches the view. A failed close leaves the view waiting with no
            // callback.
            if(resultcode==HttpResponseCode.success){
                mainView.resultclose(orderListBeans);
            }
        });
    }

    @Override
    public void PostConfirmOrder(String userId, String orderId) {
        ddModel.getInstance().PostConfirmOrder(userId,orderId, (resultcode, resultmsg, orderListBeans)->{
            if(resultcode==HttpResponseCode.success){
                mainView.resultConfirm(orderListBeans);
            }
        });
    }

    @Override
    public void GetPaymentList(String userId,String OrderIds) {
        ddModel.getInstance().GetPaymentList(userId,OrderIds, (resultcode, resultmsg, orderListBeans)->{
            if(resultcode==HttpResponseCode.success){
                mainView.result(orderListBeans);
            }else {
                ToastUtils.getInstance().showToastFail(resultmsg);
            }
        });
    }
}
