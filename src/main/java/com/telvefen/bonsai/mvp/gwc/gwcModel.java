/*
 * Runs the cart's network calls. Each public method builds a gwcService through createService,
 * gets an Observable for one request and passes it to request with a listener. That listener turns
 * the outcome into a single onResult call. Success reports HttpResponseCode.success, an empty
 * message and the response data; failure reports the given code and message with null data.
 * Callers tell the outcomes apart only by comparing the code, and they reach the single instance
 * through getInstance.
 */
package com.telvefen.bonsai.mvp.gwc;

import com.telvefen.bonsai.net.BaseModel;
import com.telvefen.bonsai.net.HttpResponseCode;
import com.telvefen.bonsai.net.RequestListener;
import com.telvefen.bonsai.net.rx.BaseResponse;

import io.reactivex.Observable;

public class gwcModel extends BaseModel {
    /**
     * Holder class: the instance is created when getInstance first touches this class, and Java
     * class initialization makes that creation happen once even across threads.
     */
    private static class gwcModelBinder {
        public static gwcModel gwcModel = new gwcModel();
    }

    /**
     * Private, so getInstance is the only way to obtain the model.
     */
    private gwcModel() {
    }

    public static gwcModel getInstance() {
        return gwcModelBinder.gwcModel;
    }


    /**
     * Callback for requests whose data is untyped; object is null whenever code is not the success
     * code.
     */
    public interface IMainFragListener {
        void onResult(int code, String message, Object object);
    }

 
    /**
     * 加入商品到购物车
     *
     * @param skuId
     * @param count
     * @param UserId
     */
    public void PostAddProductToCart(String skuId, int count, String UserId, IMainFragListener _iMainFragListener) {
        // A service is created on every call rather than kept in a field, and each method here
        // does the same.
        gwcService ps = createService(gwcService.class);

        Observable<BaseResponse<Object>> observable = ps.PostAddProductToCart(skuId, count, UserId);
        request(observable, new RequestListener<Object>() {
            @Override
            public void onSuccess(Object response) {
                _iMainFragListener.onResult(HttpResponseCode.success, "", response);
            }

            @Override
            public void onFail(int code, String msg) {
                _iMainFragListener.onResult(code, msg, null);
            }
        });
    }

    /**
     * Typed variant for the cart list, so GetCartProduct callers receive a gwclistBean without
     * casting.
     */
    public interface IMainFrag1Listener {
        void onResult(int code, String message, gwclistBean object);
    }

    /**
     * 获取购物车中商品
     *
     * @param userid
     * @param _iMainFragListener
     */
    public void GetCartProduct(String userid, IMainFrag1Listener _iMainFragListener) {
        gwcService ps = createService(gwcService.class);

        Observable<BaseResponse<gwclistBean>> observable = ps.GetCartProduct(userid);
        request(observable, new RequestListener<gwclistBean>() {
            @Override
            public void onSuccess(gwclistBean response) {
                _iMainFragListener.onResult(HttpResponseCode.success, "", response);
            }

            @Override
            public void onFail(int code, String msg) {
                _iMainFragListener.onResult(code, msg, null);
            }
        });
    }


    /**
     * 删除购物车中商品
     *
     * @param userid             用于用户和购物车做识别
     * @param idsjoin            用于识别要删除的商品
     * @param _iMainFragListener
     */
    public void PostDeleteCartProduct(String userid, String idsjoin, IMainFragListener _iMainFragListener) {
        gwcService ps = createService(gwcService.class);

        // idsjoin is sent as the form field skuIds, so it must already hold the ids in the form
        // the endpoint expects; no joining happens here.
        Observable<BaseResponse<Object>> observable = ps.PostDeleteCartProduct(userid, idsjoin);
        request(observable, new RequestListener<Object>() {
            @Override
            public void onSuccess(Object response) {
                _iMainFragListener.onResult(HttpResponseCode.success, "", response);
            }

            @Override
            public void onFail(int code, String msg) {
                _iMainFragListener.onResult(code, msg, null);
            }
        });
    }

    /**
     * 更新购物车中商品
     *
     * @param userId
     * @param SkuID
     * @param Quantity
     * @param _iMainFragListener
     */
    public void PostUpdateCartItem(String userId, String SkuID, String Quantity, IMainFragListener _iMainFragListener) {
        gwcService ps = createService(gwcService.class);

        // Quantity travels as a String form field; this method does not check that it is numeric.
        Observable<BaseResponse<Object>>  PostUpdateCartItem = ps.PostUpdateCartItem(userId, SkuID, Quantity);
        request( PostUpdateCartItem, new RequestListener<Object>() {
            @Override
            public void onSuccess(Object response) {
                _iMainFragListener.onResult(HttpResponseCode.success, "", response);
            }

            @Override
            public void onFail(int code, String msg) {
                _iMainFragListener.onResult(code, msg, null);
            }
        });
    }



}
