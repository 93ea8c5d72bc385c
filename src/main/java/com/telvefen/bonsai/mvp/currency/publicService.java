/*
 * Declares Retrofit GET endpoints that return RxJava observables of BaseResponse-wrapped lists.
 * Each takes one id, sent as the query parameter id, so GetCategories("1") requests
 * Category/GetCategoriesChild?id=1 relative to the base URL.
 */
package com.telvefen.bonsai.mvp.currency;

import com.telvefen.bonsai.net.rx.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface publicService {
    @GET("Home/GetAppGuidePages")
    Observable<BaseResponse<List<WelecomeBean>>> GetAppGuidePages(@Query("id") String id);
    @GET("Category/GetCategoriesChild")
    Observable<BaseResponse<List<CategoriesBean>>> GetCategories(@Query("id") String id);
    @GET("Category/GetCategoriesChildAll")
    Observable<BaseResponse<List<CategoriesBean>>> GetCategoriesChildAll(@Query("id") String id);
}
