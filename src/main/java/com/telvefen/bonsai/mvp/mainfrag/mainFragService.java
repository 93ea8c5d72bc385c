/*
 * Declares the Retrofit endpoints for the home screen; each returns an Observable of BaseResponse
 * around the payload, and Retrofit resolves the relative paths against the client's base URL.
 */
package com.telvefen.bonsai.mvp.mainfrag;

import com.telvefen.bonsai.net.rx.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface mainFragService {

    /**
     * All query values are fixed in the path, so this method takes no arguments.
     */
    @GET("ShopProduct/GetMobileHomeProducts?categoryId=0&app_key=YOUR_APP_KEY&sign=12")
    Observable<BaseResponse<List<HomeProductsBean>>> GetMobileHomeProducts();

    @GET("LimitTimeBuy/GetLismitBuyList?pageNo=1&pageSize=4")
    Observable<BaseResponse<LismitBuyBean>> GetLismitBuyList();


    @GET("Home/GetBannerList")
    Observable<BaseResponse<List<BannerListBean>>> GetBannerList( @Query("type") String type);

    @GET("Home/GetArticleList")
    Observable<BaseResponse<List<ArticleBean>>> GetArticleList( @Query("type") String type);

}
