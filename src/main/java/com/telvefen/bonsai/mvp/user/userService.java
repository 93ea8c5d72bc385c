/*
 * Declares the Retrofit endpoints behind userModel, each returning an RxJava Observable of
 * BaseResponse around its payload type. POST methods marked @FormUrlEncoded send their @Field
 * values as a form body, and the GET methods put their @Query values in the URL. Relative paths
 * resolve against the Retrofit base URL. Retrofit skips a @Field or @Query whose value is null, so
 * a null argument drops that key from the request instead of sending an empty value.
 */
package com.telvefen.bonsai.mvp.user;

import com.telvefen.bonsai.mvp.gys.GysxxBean;
import com.telvefen.bonsai.net.rx.BaseResponse;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface userService {
    /**
     * Key names are case-sensitive and sent exactly as written, so userName here differs from
     * userid in GetUserApp and SaveUserPhoto and from userId in PostUpdateShop.
     */
    @FormUrlEncoded
    @POST("Register/PostRegisterUser")
    Observable<BaseResponse<Object>> PostRegisterUser(
            @Field("userName") String userName,
            @Field("password") String password,
            @Field("email") String email,
            @Field("code") String code,
            @Field("usertype") String usertype,
            @Field("platformtype") String platformtype,
            @Field("oauthNickName") String oauthNickName,
            @Field("unionid") String unionid);

    @FormUrlEncoded
    @POST("Login/PostUser")
    Observable<BaseResponse<UserLoginBean>> PostUser(
            @Field("userName") String userName,
            @Field("password") String password,
            @Field("unionid") String unionid,
            @Field("platformtype") String platformtype
            );

    @FormUrlEncoded
    @POST("ShopHome/PostUpdateShop")
    Observable<BaseResponse<Object>> PostUpdateShop(
            @Field("userId") String userId,
            @Field("ShopName") String ShopName,
            @Field("RegionId") String RegionId,
            @Field("Address") String Address,
            @Field("BankName") String BankName,
            @Field("BankAccountName") String BankAccountName,
            @Field("BankAccountNumber") String BankAccountNumber);

    @GET("UserCenter/GetUserApp")
    Observable<BaseResponse<UserBean>> GetUserApp(@Query("userid") String userid);
    /**
     * The shop id travels as the lower-case query key shopid, even though the Java parameter is
     * shopId.
     */
    @GET("ShopHome/GetShopInfo")
    Observable<BaseResponse<GysxxBean>> GetShopInfo(@Query("shopid") String shopId);

    @FormUrlEncoded
    @POST("UserCenter/SaveUserPhoto")
    Observable<BaseResponse<Object>> SaveUserPhoto(
            @Field("userid") String userid,
            @Field("ImagePath") String ImagePath);
    /**
     * Sent as the contact query key.
     */
    @GET("BaseApi/GetPhoneOrEmailCheckCode")
    Observable<BaseResponse<Object>> GetCheckPhoneOrEmailCheckCode(
            @Query("contact") String contact);

    @FormUrlEncoded
    @POST("Register/PostResetPassword")
    Observable<BaseResponse<Object>> PostResetPassword(
            @Field("userName") String userName,
            @Field("password") String password,
            @Field("code") String code);
}
