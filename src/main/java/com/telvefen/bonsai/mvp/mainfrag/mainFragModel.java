/*
 * Wraps the home-screen HTTP calls behind one shared instance. Each method builds the
 * mainFragService client with createService, hands its Observable to request, and turns the
 * RequestListener outcome into a single onResult call. On success the code is
 * HttpResponseCode.success, the message is empty and the parsed payload is passed; on failure the
 * server's code and message arrive with null data.
 */
package com.telvefen.bonsai.mvp.mainfrag;

import com.telvefen.bonsai.net.BaseModel;
import com.telvefen.bonsai.net.HttpResponseCode;
import com.telvefen.bonsai.net.RequestListener;

import java.util.List;

public class mainFragModel extends BaseModel {

    private mainFragModel() {

    }

    public static mainFragModel getInstance() {
        // Reading the holder's static field triggers that class's initialization, which the JVM
        // runs once and thread-safely, so every caller gets the same instance without locking.
        return mainFragModel.mainModelBinder.mainModel;
    }

    private static class mainModelBinder {
        public static mainFragModel mainModel = new mainFragModel();
    }

    /**
     * Each payload type has its own listener interface, since each call delivers a differently
     * typed result.
     */
    public interface IMainFragListener {
        void onResult(int code, String msg, List<HomeProductsBean> mlist);
    }

    public interface IMainFrag1Listener {
        void onResult(int code, String msg, LismitBuyBean data);
    }
    public interface IMainFrag2Listener {
        void onResult(int code, String msg, List<BannerListBean> mlist);
    }
    public interface IMainFrag3Listener {
        void onResult(int code, String msg, List<ArticleBean> mlist);
    }

    public void GetMobileHomeProducts( IMainFragListener mainListener) {
        request(createService(mainFragService.class).GetMobileHomeProducts(), new RequestListener<List<HomeProductsBean>>() {
            @Override
            public void onSuccess(List<HomeProductsBean> result) {
                mainListener.onResult(HttpResponseCode.success, "", result);
            }

            @Override
            public void onFail(int code, String msg) {
                // Data is null here, so consumers must check the code before touching it.
                mainListener.onResult(code, msg, null);
            }
        });
    }


    public void GetLismitBuyList( IMainFrag1Listener mainListener) {
        request(createService(mainFragService.class).GetLismitBuyList(), new RequestListener<LismitBuyBean>() {
            @Override
            public void onSuccess(LismitBuyBean result) {
                mainListener.onResult(HttpResponseCode.success, "", result);
            }

            @Override
            public void onFail(int code, String msg) {
                mainListener.onResult(code, msg, null);
            }
        });
    }

    /**
     * The type string goes straight to the service as the type query parameter, and both of the
     * presenter's banner methods land here.
     */
    public void GetBannerList( String type, IMainFrag2Listener mainListener) {
        request(createService(mainFragService.class).GetBannerList(type), new RequestListener<List<BannerListBean>>() {

            @Override
            public void onSuccess(List<BannerListBean> result) {
                mainListener.onResult(HttpResponseCode.success, "", result);
            }

            @Override
            public void onFail(int code, String msg) {
                mainListener.onResult(code, msg, null);
            }
        });
    }
    public void GetArticleList( String type, IMainFrag3Listener mainListener) {
        request(createService(mainFragService.class).GetArticleList(type), new RequestListener<List<ArticleBean>>() {

            @Override
            public void onSuccess(List<ArticleBean> result) {
                mainListener.onResult(HttpResponseCode.success, "", result);
            }

            @Override
            public void onFail(int code, String msg) {
                mainListener.onResult(code, msg, null);
            }
        });
    }
}
