/*
 * Wraps the community endpoints behind one shared instance: posting an entry, uploading a video
 * and listing entries. Each method builds an sqService call, runs it through the inherited request
 * helper and reports the outcome as a single onResult call. That call carries the success code, an
 * empty message and the body, or else the failure code, the message and null.
 */
package com.telvefen.bonsai.mvp.sq;

import com.telvefen.bonsai.mvp.gys.GysxxBean;
import com.telvefen.bonsai.mvp.mainfrag.BannerListBean;
import com.telvefen.bonsai.net.BaseModel;
import com.telvefen.bonsai.net.HttpResponseCode;
import com.telvefen.bonsai.net.RequestListener;
import com.telvefen.bonsai.net.rx.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

public class sqModel extends BaseModel {
    /**
     * Listener for GetCommunityList; it receives the page of entries, or null on failure.
     */
    public interface IMainFrag1Listener {
        void onResult(int code, String msg,List<SqListBean> result);
    }

    /**
     * Holder class: the JVM builds the instance the first time getInstance reaches it, so the
     * model is created once and only when first needed.
     */
    private static class  userModelBinder {
        public static sqModel userModel = new sqModel();
    }

    public static sqModel getInstance() {
        return userModelBinder.userModel;
    }

    /**
     * Private, so all callers share the instance from getInstance.
     */
    private sqModel() {
    }


    public interface IMainFrag2Listener {
        void onResult(int code, String msg, List<BannerListBean> result);
    }
    public interface IMainFrag3Listener {
        void onResult(int code, String msg, VideoBean result);
    }
    public interface IMainFrag4Listener {
        void onResult(int code, String msg, GysxxBean result);
    }
    public interface IMainFragListener {
        /**
         * The result is typed Object because PostAddCommunity reads its response as Object.
         */
        void onResult(int code, String msg,Object result);
    }

    /**
     * All seven values are sent as form fields. None is checked or trimmed here, so null or empty
     * values go straight into the request.
     */
    public void PostAddCommunity(String title, String content, String url,String type, String location, String locationComment,  String userid, IMainFragListener iMainFragListener) {
        Observable<BaseResponse<Object>> o = createService(sqService.class).PostAddCommunity( title, content, url, type, location, locationComment ,userid);
        request(o, new RequestListener<Object>() {

            @Override
            public void onSuccess(Object obj) {
                // AddSqPicPresenter and AddSqVideoPresenter ignore obj and act on the code alone.
                iMainFragListener.onResult(HttpResponseCode.success, "",obj);
            }

            @Override
            public void onFail(int code, String msg) {
                iMainFragListener.onResult(code, msg,null);
            }

        });
    }

    /**
     * video and videotype are passed through unchanged as the form fields strvideo and videotype.
     */
    public void UploadVideo(String video, String videotype, IMainFrag3Listener iMainFrag3Listener) {
        Observable<BaseResponse<VideoBean>> o = createService(sqService.class).UploadVideo( video, videotype);
        request(o, new RequestListener<VideoBean>() {

            @Override
            public void onSuccess(VideoBean result) {
                iMainFrag3Listener.onResult(HttpResponseCode.success, "",result);
            }

            @Override
            public void onFail(int code, String msg) {
                iMainFrag3Listener.onResult(code, msg,null);
            }

        });
    }

    /**
     * pageNo, pageSize and keywords are forwarded as given; no range check is made here.
     */
    public void GetCommunityList(int pageNo, int pageSize, String keywords, IMainFrag1Listener iMainFrag1Listener) {
        Observable<BaseResponse<List<SqListBean>>> o = createService(sqService.class).GetCommunityList( pageNo, pageSize, keywords);
        request(o, new RequestListener<List<SqListBean>>() {

            @Override
            public void onSuccess(List<SqListBean> result) {
                iMainFrag1Listener.onResult(HttpResponseCode.success, "",result);
            }

            @Override
            public void onFail(int code, String msg) {
                iMainFrag1Listener.onResult(code, msg,null);
            }

        });
    }

}
