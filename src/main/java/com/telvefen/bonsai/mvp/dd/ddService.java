/*
 * Declares the Retrofit endpoints for order submission, order listing, payment lookup and order
 * close or confirm. Every method returns an RxJava Observable of BaseResponse wrapping the
 * payload, which ddModel hands to its request helper. Paths are relative, so they resolve against
 * the base URL of whichever Retrofit instance creates this service.
 */
package com.telvefen.bonsai.mvp.dd;

import com.telvefen.bonsai.net.rx.BaseResponse;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * GET methods send their arguments as URL query parameters; FormUrlEncoded methods send them as a
 * form body, which Retrofit requires for Field parameters.
 */
public interface ddService {
    /**
     * 订单信息
     */
    @GET("Order/GetSubmitModel")
    Observable<BaseResponse<SubmitModelBean>> GetSubmitModel(@Query("skuId") String skuId, @Query("count") int count, @Query("userid") String userid);
    @GET("Order/GetSubmitByCartModel")
    Observable<BaseResponse<SubmitModelBean>> GetSubmitByCartModel(@Query("cartItemIds") String cartItemIds, @Query("userid") String userid);
    /**
     * Field names are case-sensitive keys in the form body, e.g. ProductType keeps its capital P
     * while userid is lower case.
     */
    @FormUrlEncoded
    @POST("Order/PostSubmitOrder")
    Observable<BaseResponse<OrderResultBean>> PostSubmitOrder(@Field("userid") String userid, @Field("skuIds") String skuIds, @Field("counts") String counts, @Field("recieveAddressId") String recieveAddressId,
                                                              @Field("invoiceType") String invoiceType, @Field("jsonOrderShops") String jsonOrderShops, @Field("ProductType") String ProductType);
    @FormUrlEncoded
    @POST("Order/PostSubmitOrderByCart")
    Observable<BaseResponse<OrderResultBean>> PostSubmitOrderByCart(@Field("userid") String userid, @Field("cartItemIds") String cartItemIds, @Field("recieveAddressId") String recieveAddressId,
                                                                    @Field("invoiceType") String invoiceType, @Field("jsonOrderShops") String jsonOrderShops, @Field("ProductType") String ProductType);
    /**
     *订单相关
     */
    @GET("MemberOrder/GetOrders")
    Observable<BaseResponse<OrderListBean>> GetOrders(@Query("userid") String userid,@Query("orderStatus") int orderStatus, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);
    @GET("Payment/GetPaymentList")
    Observable<BaseResponse<PayBean>> GetPaymentList(@Query("orderIds") String orderIds, @Query("typeid") String typeid);
    /**
     * The form key here is userId, spelled differently from the userid key used by the submit
     * endpoints; renaming either changes what the server receives.
     */
    @FormUrlEncoded
    @POST("MemberOrder/PostCloseOrder")
    Observable<BaseResponse<Object>> PostCloseOrder(@Field("orderId") String orderId,@Field("userId") String userId);
    @FormUrlEncoded
    @POST("MemberOrder/PostConfirmOrder")
    Observable<BaseResponse<Object>> PostConfirmOrder(@Field("orderId") String orderId,@Field("userId") String userId);
}
