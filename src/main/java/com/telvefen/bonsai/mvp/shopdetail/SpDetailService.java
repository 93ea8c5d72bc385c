/*
 * Retrofit declarations for the endpoints SpDetailModel calls. Each returns an Observable of a
 * BaseResponse wrapping the typed body. The paths are relative to the base URL of the Retrofit
 * instance that creates the service.
 */
package com.telvefen.bonsai.mvp.shopdetail;

import com.telvefen.bonsai.mvp.classfrag.ShopProductBean;
import com.telvefen.bonsai.net.rx.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface SpDetailService {
    @GET("product/GetProductDetailApp")
    Observable<BaseResponse<SpDetailBean>> GetProductDetail(@Query("id") int id, @Query("userid") String userid);

    /**
     * The query key here is productId, not id as in GetProductDetail.
     */
    @GET("product/GetSKUInfo")
    Observable<BaseResponse<List<SkuArrayBean>>> GetSKUInfo(@Query("productId") int productId, @Query("userid") String userid);
    /**
     * The request is form-encoded, so userId and productId travel as fields in the POST body
     * rather than in the URL.
     */
    @FormUrlEncoded
    @POST("product/PostAddFavoriteProduct")
    Observable<BaseResponse<ScBean>> PostAddFavoriteProduct(@Field("userId") String userId, @Field("productId") String productId);


    @GET("UserCenter/GetUserCollectionProduct")
    Observable<BaseResponse<CollectionProductBean>> GetUserCollectionProduct(@Query("userid") String uid, @Query("pageNo") int pageno,@Query("pageSize") int pagesize );

    @GET("Search/GetSearchProducts")
    Observable<BaseResponse<SearchBean>> GetSearchProducts(@Query("keywords") String keywords);
    @GET("ShopProduct/GetShopProductsById")
    Observable<BaseResponse<List<ShopProductBean>>> GetShopProductsById(@Query("shopId") String shopId, @Query("status") String status);

}
