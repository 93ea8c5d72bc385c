/*
 * Wraps each user and shop endpoint of userService in a method of one shared instance. Every
 * method creates the service through the inherited createService and hands the call to the
 * inherited request with a RequestListener. It turns both outcomes into one listener call: success
 * gives HttpResponseCode.success, an empty message and the payload, and failure gives the server
 * code and message with null data. Callers therefore branch on the code and must not read the
 * payload after a failure.
 */
package com.telvefen.bonsai.mvp.user;

import com.telvefen.bonsai.mvp.gys.GysxxBean;
import com.telvefen.bonsai.net.BaseModel;
import com.telvefen.bonsai.net.HttpResponseCode;
import com.telvefen.bonsai.net.RequestListener;

public class userModel extends BaseModel {
    private userModel() {
    }

    /**
     * The nested holder class is initialised only when getInstance first touches it, and JVM class
     * initialisation makes that creation happen once, even under concurrent first calls.
     */
    private static class userModelBinder {
        public static userModel userModel = new userModel();
    }

    public static userModel getInstance(){
        return userModel.userModelBinder.userModel;
    }

    /**
     * Arguments go to the service by position and are all Strings, so swapping two still compiles
     * but sends values under the wrong form keys. The listener must be non-null because both
     * callbacks call it.
     */
    public void PostRegisterUser(String userName,String password,
                                 String email, String code, String usertype,String platformtype,String oauthNickName,
                        String unionid,final IMainFragListener iMainFragListener) {
        request(createService(userService.class).PostRegisterUser(userName,password,email,code,usertype,platformtype,oauthNickName,unionid), new RequestListener<Object>() {
            @Override
            public void onSuccess(Object o) {
                // The message is empty on success, so callers should show only failure messages.
                iMainFragListener.onResult(HttpResponseCode.success,"",o);
            }

            @Override
            public void onFail(int resultCode, String message) {
                  // Data is null on failure; userPresenter ignores it and toasts the message
                  // instead.
                  iMainFragListener.onResult(resultCode,message,null);
            }
        });
    }

    /**
     * Unlike the Object-typed methods, this one delivers a typed UserLoginBean through
     * IMainFrag1Listener, which is what LoginPresenter reads.
     */
    public void PostUser(String userName,String password,String unionid,String platformtype,final IMainFrag1Listener iMainFragListener) {
        request(createService(userService.class).PostUser(userName,password,unionid,platformtype), new RequestListener<UserLoginBean>() {
            @Override
            public void onSuccess(UserLoginBean o) {
                iMainFragListener.onResult(HttpResponseCode.success,"",o);
            }

            @Override
            public void onFail(int resultCode, String message) {
                iMainFragListener.onResult(resultCode,message,null);
            }
        });
    }

    /**
     * Takes seven String arguments in service order; two swapped values still compile, so keep the
     * order in step with userService.PostUpdateShop.
     */
    public void PostUpdateShop(String userId,String ShopName,String RegionId,String   Address ,String  BankName ,String BankAccountName ,String   BankAccountNumber
            ,final IMainFrag3Listener iMainFragListener) {
        request(createService(userService.class).PostUpdateShop(userId,ShopName,RegionId,Address,BankName,BankAccountName,BankAccountNumber), new RequestListener<Object>() {
            @Override
            public void onSuccess(Object o) {
                iMainFragListener.onResult(HttpResponseCode.success,"",o);
            }

            @Override
            public void onFail(int resultCode, String message) {
                iMainFragListener.onResult(resultCode,message,null);
            }
        });
    }

    /**
     * Delivers the shop record as GysxxBean; a failure passes null with the code.
     */
    public void GetShopInfo(String shopID, final IMainFrag4Listener iMainFragListener) {
        request(createService(userService.class).GetShopInfo(shopID), new RequestListener<GysxxBean>() {
            @Override
            public void onSuccess(GysxxBean o) {
                iMainFragListener.onResult(HttpResponseCode.success,"",o);
            }

            @Override
            public void onFail(int resultCode, String message) {
                iMainFragListener.onResult(resultCode,message,null);
            }
        });
    }
    /**
     * Fetches the profile as UserBean; on failure the listener gets null instead.
     */
    public void GetUserApp(String userId,final IMainFrag2Listener iMainFragListener) {
        request(createService(userService.class).GetUserApp(userId), new RequestListener<UserBean>() {
            @Override
            public void onSuccess(UserBean o) {
                iMainFragListener.onResult(HttpResponseCode.success,"",o);
            }

            @Override
            public void onFail(int resultCode, String message) {
                iMainFragListener.onResult(resultCode,message,null);
            }
        });
    }
    public void SaveUserPhoto(String userId,String ImagePath,final IMainFragListener iMainFragListener) {
        request(createService(userService.class).SaveUserPhoto(userId,ImagePath), new RequestListener<Object>() {
            @Override
            public void onSuccess(Object o) {
                iMainFragListener.onResult(HttpResponseCode.success,"",o);
            }

            @Override
            public void onFail(int resultCode, String message) {
                iMainFragListener.onResult(resultCode,message,null);
            }
        });
    }
    public void GetCheckPhoneOrEmailCheckCode(String Contact,
                                              final IMainFragListener iMainFragListener) {
        request(createService(userService.class).GetCheckPhoneOrEmailCheckCode(Contact), new RequestListener<Object>() {
            @Override
            public void onSuccess(Object o) {
                iMainFragListener.onResult(HttpResponseCode.success,"",o);
            }

            @Override
            public void onFail(int resultCode, String message) {
                iMainFragListener.onResult(resultCode,message,null);
            }
        });
    }
    /**
     * Same shape as registration: userPresenter checks only the code and does not read the Object
     * payload.
     */
    public void PostResetPassword(String userName,String password,String code,final IMainFragListener iMainFragListener) {
        request(createService(userService.class).PostResetPassword(userName,password,code), new RequestListener<Object>() {
            @Override
            public void onSuccess(Object o) {
                iMainFragListener.onResult(HttpResponseCode.success,"",o);
            }

            @Override
            public void onFail(int resultCode, String message) {
                iMainFragListener.onResult(resultCode,message,null);
            }
        });
    }

    /**
     * These are single-method interfaces, so the presenters pass lambdas; the third argument is
     * null on every failure path shown here.
     */
    public interface IMainFragListener {
        void onResult(int resultCode, String message, /*Nullable*/ Object t);
    }
    public interface IMainFrag1Listener {
        void onResult(int resultCode, String message, /*Nullable*/ UserLoginBean t);
    }
    public interface IMainFrag2Listener {
        void onResult(int resultCode, String message, /*Nullable*/ UserBean t);
    }
    /**
     * Has the same signature as IMainFragListener but is a separate type, so a lambda fits either,
     * yet an instance of one cannot be passed where the other is expected.
     */
    public interface IMainFrag3Listener {
        void onResult(int resultCode, String message, /*Nullable*/ Object t);
    }
    public interface IMainFrag4Listener {
        void onResult(int resultCode, String message, /*Nullable*/ GysxxBean t);
    }
}
