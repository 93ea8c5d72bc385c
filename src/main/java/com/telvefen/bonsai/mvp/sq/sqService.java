/*
 * Retrofit declarations behind sqModel: two form-encoded POSTs, one to post an entry and one to
 * upload a video, and one GET for a page of entries.
 */
package com.telvefen.bonsai.mvp.sq;

import com.telvefen.bonsai.net.rx.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface sqService {
    /**
     * The content key is capitalized as Content while the other keys are lowercase, so renaming it
     * changes what the server receives.
     */
    @FormUrlEncoded
    @POST("Community/PostAddCommunity")
    Observable<BaseResponse<Object>> PostAddCommunity(@Field("title") String title, @Field("Content") String content, @Field("url") String url, @Field("type") String type, @Field("location") String location, @Field("locationcomment") String locationcomment,  @Field("userid") String userid);


    /**
     * The video goes in the form body under strvideo, not as a multipart file.
     */
    @FormUrlEncoded
    @POST("Product/UploadVideo")
    Observable<BaseResponse<VideoBean>> UploadVideo(@Field("strvideo") String video, @Field("videotype") String videotype);

    @GET("Community/GetCommunityList")
    Observable<BaseResponse<List<SqListBean>>> GetCommunityList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize,@Query("keywords") String keywords);



}
