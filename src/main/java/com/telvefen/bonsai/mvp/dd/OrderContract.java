/*
 * Defines the order screen's four presenter requests and four view callbacks. OrederPresenter
 * calls each callback only when the matching request succeeds.
 */
package com.telvefen.bonsai.mvp.dd;

import com.telvefen.bonsai.base.BaseView;

/**
 * Describe: 相关交互
 */
public class OrderContract {


    public static interface Presenter {

    void    GetOrders(String userId,int status,int pageIndex,int pageSize);
    void    PostCloseOrder(String orderId,String userId);
    void     PostConfirmOrder(String orderId,String userId)   ;
    void  GetPaymentList(String orderIds,String typeId);
    }

    /**
     * 相关view操作
     *
     */
    public static interface View extends BaseView<Presenter> {
        void resultList(OrderListBean orderListBeans);

         /**
          * The close and confirm results are typed Object, so the view gets the model's payload
          * without a type.
          */
         void resultclose(Object orderListBeans);

         void resultConfirm(Object orderListBeans);

         void result(PayBean payBean);

    }

}
