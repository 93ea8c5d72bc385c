package com.telvefen.bonsai.mvp.gwc;

import com.telvefen.bonsai.net.rx.BaseResponse;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 购物车
 */
public interface gwcService {

    /**
     * 添加到购物车
     *
     * @param skuId
     * @param count
     * @param UserId
     * @return
     */
    @FormUrlEncoded
    @POST("Cart/PostAddProductToCart")
    Observable<BaseResponse<Object>> PostAddProductToCart(@Field("skuId") String skuId,
                                                                                      @Field("count") int count,
                                                                                      @Field("UserId") String UserId);

    /**
     * 获取购物车中商品
     *
     * @param userid
     * @return
     */
    @GET("Cart/GetCartProduct")
    Observable<BaseResponse<gwclistBean>> GetCartProduct(@Query("userid") String userid);


    /**
     * 删除购物车中商品
     *
     * @param userid  用于用户和购物车做识别
     * @param skuIds  用于识别要删除的商品
     * @return
     */
    @FormUrlEncoded
    @POST("Cart/PostDeleteCartProduct")
    Observable<BaseResponse<Object>> PostDeleteCartProduct(@Field("userid") String userid, @Field("skuIds") String skuIds);

    /**
     * 修改购物车   修改商品的 skuid 和 数量
     *
     * @param userId
     * @param SkuID
     * @param Quantity
     * @return
     */
    @FormUrlEncoded
    @POST("Cart/PostUpdateCartItem")
    Observable<BaseResponse<Object>> PostUpdateCartItem(@Field("userId") String userId,
                                                                                    @Field("SkuID") String SkuID,
                                                                                    @Field("Quantity") String Quantity);

}
