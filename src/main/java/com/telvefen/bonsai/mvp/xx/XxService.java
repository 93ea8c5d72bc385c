/*
 * Declares the message-list call for Retrofit: a GET on NetAddress's path, with the user id sent
 * as the userid query parameter.
 */
package com.telvefen.bonsai.mvp.xx;

import com.telvefen.bonsai.net.NetAddress;
import com.telvefen.bonsai.net.rx.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface XxService {

    /**
     * 消息列表
     */
    @GET(NetAddress.GetMessagerecordList)
    Observable<BaseResponse<List<MessageBean>>> GetMessagerecordList(@Query("userid") String userID);


}
