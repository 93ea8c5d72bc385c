/*
 * Declares the Retrofit endpoints for shipping addresses under the ShippingAddress path, each
 * returning an RxJava Observable of a BaseResponse wrapper. The four POST calls send
 * form-url-encoded fields. One GET call takes no arguments, and the other takes a userid query
 * parameter.
 */
package com.telvefen.bonsai.mvp.address;

import com.telvefen.bonsai.net.rx.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface addressService {
    @FormUrlEncoded
    @POST("ShippingAddress/PostAddShippingAddress")
    Observable<BaseResponse<Object>> PostAddShippingAddress(@Field("regionId") String regionId,
                                                            @Field("address") String address,
                                                            @Field("addressDetail") String addressDetail,
                                                            @Field("phone") String phone,
                                                            @Field("shipTo") String shipTo,
                                                            @Field("userid") String userid

    );
    @FormUrlEncoded
    @POST("ShippingAddress/PostDeleteShippingAddress")
    Observable<BaseResponse<Object>> PostDeleteShippingAddress(@Field("id") String id,
                                                            @Field("userid") String userid

    );
    /**
     * The server key here is addId, not id; callers pass their address id into it.
     */
    @FormUrlEncoded
    @POST("ShippingAddress/PostSetDefaultAddress")
    Observable<BaseResponse<Object>> PostSetDefaultAddress(@Field("addId") String addId,
                                                               @Field("userid") String userid

    );
    @FormUrlEncoded
    @POST("ShippingAddress/PostEditShippingAddress")
    Observable<BaseResponse<Object>> PostEditShippingAddress(@Field("id") String id,
                                                            @Field("regionId") String regionId,
                                                            @Field("address") String address,
                                                            @Field("addressDetail") String addressDetail,
                                                            @Field("phone") String phone,
                                                            @Field("shipTo") String shipTo,
                                                            @Field("userid") String userid

    );
    /**
     * The parentRegionId=0 query is fixed in the path, so this call takes no parameters and always
     * requests the same list.
     */
    @GET("ShippingAddress/GetAll?parentRegionId=0")
    Observable<BaseResponse<List<CityAreaBean>>> GetAll();
    @GET("ShippingAddress/GetShippingAddressList")
    Observable<BaseResponse<addressBean>> GetShippingAddressList(@Query("userid") String userid);


}
