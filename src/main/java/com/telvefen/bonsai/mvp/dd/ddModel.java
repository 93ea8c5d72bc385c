/*
 * Wraps each order-related endpoint of ddService in a callback-style method on one shared
 * instance. Every method builds an Observable through createService, hands it to the inherited
 * request helper with an anonymous RequestListener, and folds both outcomes into one
 * onResult(code, message, object) call on a listener typed to that endpoint's payload. On success
 * the code is HttpResponseCode.success and the message is empty; on failure the object is null, so
 * callers must branch on the code before reading the object.
 */
package com.telvefen.bonsai.mvp.dd;

import com.telvefen.bonsai.net.BaseModel;
import com.telvefen.bonsai.net.HttpResponseCode;
import com.telvefen.bonsai.net.RequestListener;
import com.telvefen.bonsai.net.rx.BaseResponse;

import io.reactivex.Observable;

public class ddModel extends BaseModel {


    /**
     * Private, so getInstance is the only way to reach an instance.
     */
    private ddModel() {

    }

    /**
     * The JVM initialises gwcModelBinder, and so constructs ddModel, only on the first call here;
     * every later call returns that same object.
     */
    public static ddModel getInstance() {
        return gwcModelBinder.gwcModel;
    }

    /**
     * Lazy holder: a nested class is not initialised until first referenced, which delays creation
     * without explicit locking.
     */
    private static class gwcModelBinder {
        public static ddModel gwcModel = new ddModel();
    }

    /**
     * 订单信息
     */
    public void GetSubmitModel(String skuId, int count, String userId, final ddModel.IMainFragListener listener) {
        // Builds a GET with skuId, count and userid as query values, with count written as its
        // decimal text, e.g. count 2 goes out as count=2.
        Observable<BaseResponse<SubmitModelBean>> observable = createService(ddService.class).GetSubmitModel(skuId,count,userId);
        // request comes from BaseModel and reports back through onSuccess or onFail on this
        // listener.
        request(observable, new RequestListener<SubmitModelBean>() {
            @Override
            public void onSuccess(SubmitModelBean inf) {
                // Success always carries the fixed success code and an empty message, so a
                // listener cannot read a server message on this path.
                listener.onResult(HttpResponseCode.success,"",inf);
            }

            @Override
            public void onFail(int code, String msg) {
                // Failure passes on the code and message from request with a null object; a
                // listener that reads the object without checking the code gets null.
                listener.onResult(code,msg,null);
            }
        });
    }

    /**
     * 购物车的订单信息
     */
    public void GetSubmitByCartModel(String cartItemIds, String userId, final ddModel.IMainFragListener listener) {
        // Same flow as GetSubmitModel, but the items are named by the cartItemIds string instead
        // of a sku and count; the string is passed through unchanged.
        Observable<BaseResponse<SubmitModelBean>> observable = createService(ddService.class).GetSubmitByCartModel(cartItemIds,userId);
        request(observable, new RequestListener<SubmitModelBean>() {
            @Override
            public void onSuccess(SubmitModelBean inf) {
                listener.onResult(HttpResponseCode.success,"",inf);
            }

            @Override
            public void onFail(int code, String msg) {
                listener.onResult(code,msg,null);
            }
        });
    }
    /**
     * 立即购买
     */
    public void PostSubmitOrder(String userid, String skuIds, String counts, String recieveAddressId, String invoiceType, String jsonOrderShops, String ProductType, ddModel.IMainFrag1Listener listener) {
        // All seven form fields travel as strings, so any list of sku ids or counts arrives here
        // already encoded in one string by the caller.
        Observable<BaseResponse<OrderResultBean>> observable = createService(ddService.class).PostSubmitOrder(userid,skuIds,counts,recieveAddressId,invoiceType,jsonOrderShops,ProductType);
        request(observable, new RequestListener<OrderResultBean>() {
            @Override
            public void onSuccess(OrderResultBean inf) {
                // Uses IMainFrag1Listener because this payload is OrderResultBean rather than
                // SubmitModelBean.
                listener.onResult(HttpResponseCode.success,"",inf);
            }

            @Override
            public void onFail(int code, String msg) {
                listener.onResult(code,msg,null);
            }
        });
    }
    /**
     * 购物车结算
     */
    public void PostSubmitOrderByCart(String userid, String cartItemIds, String recieveAddressId, String invoiceType, String jsonOrderShops, String ProductType, ddModel.IMainFrag1Listener listener) {
        // Posts cartItemIds in place of skuIds and counts; the other fields match PostSubmitOrder.
        Observable<BaseResponse<OrderResultBean>> observable = createService(ddService.class).PostSubmitOrderByCart(userid,cartItemIds,recieveAddressId,invoiceType,jsonOrderShops,ProductType);
        request(observable, new RequestListener<OrderResultBean>() {
            @Override
            public void onSuccess(OrderResultBean inf) {
                listener.onResult(HttpResponseCode.success,"",inf);
            }

            @Override
            public void onFail(int code, String msg) {
                listener.onResult(code,msg,null);
            }
        });
    }
    /**
     * 订单列表
     *
     * @param userid
     * @param orderStatus
     * @param pageNo
     * @param pageSize
     * @param listener
     */
    public void GetOrders(String userid, int orderStatus,int pageNo, int pageSize, ddModel.IMainFrag2Listener listener) {
        // orderStatus, pageNo and pageSize are passed straight through as int query values with no
        // bounds check, so a pageSize of 0 is sent as-is.
        Observable<BaseResponse<OrderListBean>> observable = createService(ddService.class).GetOrders(userid,orderStatus,pageNo,pageSize);
        request(observable, new RequestListener<OrderListBean>() {
            @Override
            public void onSuccess(OrderListBean inf) {
                listener.onResult(HttpResponseCode.success,"",inf);
            }

            @Override
            public void onFail(int code, String msg) {
                listener.onResult(code,msg,null);
            }
        });
    }
    /**
     * 交易结果
     *
     * @param orderIds
     * @param typeid
     * @param listener
     */
    public void GetPaymentList(String orderIds, String typeid, ddModel.IMainFrag3Listener listener) {
        // orderIds is a single string, so several orders must already be combined into it by the
        // caller.
        Observable<BaseResponse<PayBean>> observable = createService(ddService.class).GetPaymentList(orderIds,typeid);
        request(observable, new RequestListener<PayBean>() {
            @Override
            public void onSuccess(PayBean inf) {
                listener.onResult(HttpResponseCode.success,"",inf);
            }

            @Override
            public void onFail(int code, String msg) {
                listener.onResult(code,msg,null);
            }
        });
    }

    public void PostCloseOrder(String orderId, String userId, final ddModel.IMainFrag4Listener listener) {
        // The payload type is Object because no bean is bound to this endpoint; listeners get
        // whatever the converter produced, or null on failure.
        Observable<BaseResponse<Object>> observable = createService(ddService.class).PostCloseOrder(orderId,userId);
        request(observable, new RequestListener<Object>() {
            @Override
            public void onSuccess(Object inf) {
                listener.onResult(HttpResponseCode.success,"",inf);
            }

            @Override
            public void onFail(int code, String msg) {
                listener.onResult(code,msg,null);
            }
        });
    }
    public void PostConfirmOrder(String orderId, String userId, final ddModel.IMainFrag4Listener listener) {
        // Shares IMainFrag4Listener with PostCloseOrder, so a single listener implementation
        // cannot tell the two calls apart from the callback alone.
        Observable<BaseResponse<Object>> observable = createService(ddService.class).PostConfirmOrder(orderId,userId);
        request(observable, new RequestListener<Object>() {
            @Override
            public void onSuccess(Object inf) {
                listener.onResult(HttpResponseCode.success,"",inf);
            }

            @Override
            public void onFail(int code, String msg) {
                listener.onResult(code,msg,null);
            }
        });
    }
    /**
     * The listener types differ only in the payload class; each method takes the one matching its
     * endpoint.
     */
    public interface IMainFragListener {
        void onResult(int resultCode, String resultMsg, SubmitModelBean resultObject);
    }
    public interface IMainFrag1Listener {
        void onResult(int resultCode, String resultMsg, OrderResultBean resultObject);
    }
    public interface IMainFrag2Listener {
        void onResult(int resultCode, String resultMsg, OrderListBean resultObject);
    }
    public interface IMainFrag3Listener {
        void onResult(int resultCode, String resultMsg, PayBean resultObject);
    }
    /**
     * Used by both close and confirm, whose payload is untyped.
     */
    public interface IMainFrag4Listener {
        void onResult(int resultCode, String resultMsg, Object resultObject);
    }
}
