/*
 * Wraps the address endpoints of addressService in a lazily created singleton that presenters call
 * with a callback. Each method builds the Retrofit service through the inherited createService,
 * hands the request observable to the inherited request helper, and adapts its RequestListener
 * into one of three callback interfaces chosen by payload type. Success is reported as
 * HttpResponseCode.success with an empty message and the response. Failure passes on the received
 * code and message with a null response, so listeners must check the code before using the
 * payload.
 */
package com.telvefen.bonsai.mvp.address;

import com.telvefen.bonsai.net.BaseModel;
import com.telvefen.bonsai.net.HttpResponseCode;
import com.telvefen.bonsai.net.RequestListener;

import java.util.List;

public class addressModel extends BaseModel {

    /**
     * Private, so getInstance is the only way to obtain an instance.
     */
    private addressModel() {
    }

    /**
     * 获取单例实例
     */
    public static addressModel getInstance() {

        return addressModel.gwcModelBinder.gwcModel;
    }

    /**
     * Holder idiom: the JVM initialises this nested class, and so builds the single instance, only
     * on the first getInstance call, and class initialisation is thread-safe without explicit
     * locking.
     */
    private static class gwcModelBinder {

        public static addressModel gwcModel = new addressModel();
    }

    public void PostAddShippingAddress(String regionId,String address,String addressDetail,String phone,String shipTo,String userid,IMainFragListener listener){
        request(createService(addressService.class).PostAddShippingAddress(regionId, address,addressDetail,phone,shipTo,userid), new RequestListener<Object>() {
            @Override
            public void onSuccess(Object response) {
                listener.onResult(HttpResponseCode.success, "", response);
            }

            @Override
            public void onFail(int code, String msg) {
                listener.onResult(code, msg, null);
            }
        });
    }
    /**
     * Uses IMainFrag2Listener because the list endpoint returns a typed addressBean rather than an
     * Object.
     */
    public void GetShippingAddressList(String userid,IMainFrag2Listener listener){
        request(createService(addressService.class).GetShippingAddressList(userid), new RequestListener<addressBean>() {
            @Override
            public void onSuccess(addressBean response) {
                listener.onResult(HttpResponseCode.success, "", response);
            }

            @Override
            public void onFail(int code, String msg) {
                listener.onResult(code, msg, null);
            }
        });
    }
    public void PostDeleteShippingAddress(String id,String userid,IMainFragListener listener){
        request(createService(addressService.class).PostDeleteShippingAddress(id,userid), new RequestListener<Object>() {
            @Override
            public void onSuccess(Object response) {
                listener.onResult(HttpResponseCode.success, "", response);
            }

            @Override
            public void onFail(int code, String msg) {
                listener.onResult(code, msg, null);
            }
        });
    }
    /**
     * The id argument reaches the server as the form field addId, unlike the delete call, which
     * sends it as id.
     */
    public void PostSetDefaultAddress(String id,String userid,IMainFragListener listener){
        request(createService(addressService.class).PostSetDefaultAddress(id,userid), new RequestListener<Object>() {
            @Override
            public void onSuccess(Object response) {
                listener.onResult(HttpResponseCode.success, "", response);
            }

            @Override
            public void onFail(int code, String msg) {
                listener.onResult(code, msg, null);
            }
        });
    }
    public void GetAll(IMainFrag1Listener listener){
        request(createService(addressService.class).GetAll(), new RequestListener<List<CityAreaBean>>() {
            @Override
            public void onSuccess(List<CityAreaBean> response) {
                listener.onResult(HttpResponseCode.success, "", response);
            }

            @Override
            public void onFail(int code, String msg) {
                listener.onResult(code, msg, null);
            }
        });
    }
    /**
     * Argument order must match addressService.PostEditShippingAddress exactly; every parameter is
     * a String, so a swap would still compile.
     */
    public void PostEditShippingAddress(String id,String regionId,String address,String addressDetail,String phone,String shipTo,String userid,IMainFragListener listener){
        request(createService(addressService.class).PostEditShippingAddress(id,regionId, address,addressDetail,phone,shipTo,userid), new RequestListener<Object>() {
            @Override
            public void onSuccess(Object response) {
                listener.onResult(HttpResponseCode.success, "", response);
            }

            @Override
            public void onFail(int code, String msg) {
                listener.onResult(code, msg, null);
            }
        });
    }
    /**
     * The three listener shapes differ only in response type: Object for the post calls,
     * List<CityAreaBean> for GetAll, addressBean for the list query.
     */
    public interface IMainFragListener {
        void onResult(int code, String msg, Object response);
    }

    public interface IMainFrag1Listener {
        void onResult(int code, String msg, List<CityAreaBean> response);
    }

    public interface IMainFrag2Listener {
        void onResult(int code, String msg, addressBean response);
    }




}
