/*
 * Declares the Retrofit endpoints used to publish a product: freight template and sku lookup as
 * GET queries, photo upload and product submission as form-encoded POSTs. Each returns an
 * Observable of BaseResponse for FbspModel to run. The shop id is sent under the lower-case key
 * shopid.
 */
package com.telvefen.bonsai.mvp.fbsp;

import com.telvefen.bonsai.net.rx.BaseResponse;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface FbspService {
    /**       *  配送模板      */
    @GET("ShopHome/GetFreightTemplate")
    Observable<BaseResponse<YfBean>> GetFreightTemplate(@Query("shopid") String shopid);
    /**       *  根据商品Id返回对应属性信息      */
    @GET("Product/GetSkus")
    Observable<BaseResponse<SkusBean>> GetSkus(@Query("id") String id);
    /**       *  上传图片      */
    @FormUrlEncoded
    @POST("Product/UploadPhoto")
    Observable<BaseResponse<ImgBean>> UploadPhoto(@Field("strPhoto") String strPhoto);
    /**       *  发布商品      */
    @FormUrlEncoded
    @POST("Product/PostAddProduct")
    Observable<BaseResponse<Object>> PostAddProduct(@Field("userId") String userId,@Field("ProductName") String ProductName,@Field("Price") String Price,
                                                    @Field("FreightTemplate") int FreightTemplate,@Field("CategoryId") int CategoryId,@Field("CategoryPath") String CategoryPath,
                                                    @Field("Description") String Description,@Field("Pic") String Pic,@Field("Skus") String Skus);
}
