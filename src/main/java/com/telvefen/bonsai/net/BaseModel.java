/*
 * Base for the request models: it wraps a Retrofit observable, subscribes to it, and reduces the
 * server envelope to its data field or to an error code for a RequestListener. Both request paths
 * treat one error code as a sign that the session is over. In that case they clear the stored user
 * id and type and open the login screen instead of notifying the listener.
 */
package com.telvefen.bonsai.net;

import com.blankj.utilcode.util.ActivityUtils;
import com.telvefen.bonsai.LoginActivity;
import com.telvefen.bonsai.net.retrofit.RetrofitUtils;
import com.telvefen.bonsai.net.rx.BaseObserver;
import com.telvefen.bonsai.net.rx.BaseResponse;
import com.telvefen.bonsai.utils.SharedPreferencesUtil;
import com.socks.library.KLog;

import io.reactivex.Observable;

public class BaseModel {

    /**
     * Callers build the observable with createService; this method delivers only data.data and
     * drops the rest of the envelope.
     */
    public <T> void request(Observable<BaseResponse<T>> observable, RequestListener<T> listener) {
        RetrofitUtils.hull(observable).subscribe(new BaseObserver<BaseResponse<T>>() {
            @Override
            protected void onSuccess(BaseResponse<T> data) {
                //获取data.data返回给调用者
                if (listener != null) {
                    listener.onSuccess(data.data);
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                // Code 502 is handled only here; the listener never hears about it, so a caller
                // waiting on its callback gets nothing for that request.
                if (errorCode == 502){
                    //跳转回登录界面
                    KLog.e("服务端让跳登陆界面");
                    SharedPreferencesUtil.getInstance().putSP("UserId","");
                    SharedPreferencesUtil.getInstance().putSP("Usertype","");
                    ActivityUtils.startActivity(LoginActivity.class);
                }else{
                    if (listener != null) {
                        listener.onFail(errorCode, msg);
                    }
                }
            }
        });
    }


    public void requestString(Observable<BaseResponse<String>> observable, RequestListener<String> listener) {
        RetrofitUtils.hull(observable).subscribe(new StringObserver<BaseResponse<String>>() {
            @Override
            protected void onSuccess(BaseResponse<String> data) {
                //获取data.data返回给调用者
                listener.onSuccess(data.data);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                // This String path checks 401 rather than the 502 checked in request.
                if (errorCode == 401) {
                    KLog.e("服务端让跳登陆界面");
                    SharedPreferencesUtil.getInstance().putSP("UserId","");
                    SharedPreferencesUtil.getInstance().putSP("Usertype","");
                    ActivityUtils.startActivity(LoginActivity.class);
                } else {
                    if (listener != null) {
                        listener.onFail(errorCode, msg);
                    }
                }
            }
        });
    }

    public <T> T createService(Class<T> serviceClass) {
        return RetrofitUtils.createService(serviceClass);
    }
}
