/*
 * Pairs the calls of order confirmation and payment with the view callbacks that take their
 * results. resultList takes a SubmitModelBean, the shape the two Get calls return. The two
 * PostSubmit calls place an order either directly or from the cart. result takes the PayBean that
 * GetPaymentList returns.
 */
package com.telvefen.bonsai.mvp.dd;

import com.telvefen.bonsai.base.BaseView;

/**
 * Order confirmation and payment (XDActivity).
 */
public class ddContract {

    public interface Presenter {

        /**
         * Direct purchase of one SKU in a given count; GetSubmitByCartModel does the same from
         * cart items.
         */
        void GetSubmitModel(String skuId, int count, String userId);

        void GetSubmitByCartModel(String cartItemIds, String userId);

        void PostSubmitOrder(String userid, String skuIds, String counts, String recieveAddressId, String invoiceType, String jsonOrderShops, String ProductType);

        void PostSubmitOrderByCart(String userid, String cartItemIds, String recieveAddressId, String invoiceType, String jsonOrderShops, String ProductType);

        void GetPaymentList(String orderIds, String typeid);
    }

    public interface View extends BaseView<Presenter> {

        void resultList(SubmitModelBean data);

        void resultorder(OrderResultBean data);

        void result(PayBean data);
    }
}
