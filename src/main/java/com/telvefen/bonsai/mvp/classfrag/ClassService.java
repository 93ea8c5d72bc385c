/*
 * Declares three Retrofit GET endpoints, each returning an RxJava Observable of a BaseResponse
 * that wraps the parsed data; ClassModel builds it with createService.
 */
package com.telvefen.bonsai.mvp.classfrag;

import com.telvefen.bonsai.net.rx.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ClassService {

    /**
     * The fixed status=0 stays in the path while the four parameters are appended as further query
     * parameters.
     */
    @GET("ShopProduct/GetShopProductsByType?status=0")
    Observable<BaseResponse<List<ShopProductBean>>> GetShopProducts(@Query("shopType") String shopType, @Query("cid") String cid, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);
    @GET("Craftsman/GetCraftsmanList")
    Observable<BaseResponse<List<JrBean>>> GetCraftsmanList(@Query("id") String id);
    @GET("Craftsman/GetCraftsmanInfo")
    Observable<BaseResponse<CraftsmanBean>> GetCraftsmanInfo(@Query("id") int id);
}
