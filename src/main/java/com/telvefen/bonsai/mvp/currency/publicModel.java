/*
 * Wraps publicService calls behind one lazily built instance. Each method creates the service,
 * hands its observable to BaseModel.request and turns the two RequestListener callbacks into a
 * single onResult call. On success it passes HttpResponseCode.success, an empty message and the
 * list. On failure it passes the listener's code and message with a null list, so callers must
 * test the code before touching the list. All three requests send the fixed id "1".
 */
package com.telvefen.bonsai.mvp.currency;

import com.telvefen.bonsai.net.BaseModel;
import com.telvefen.bonsai.net.HttpResponseCode;
import com.telvefen.bonsai.net.RequestListener;

import java.util.List;

public class publicModel extends BaseModel {

    /**
     * Private so that the holder below is the only place an instance is created.
     */
    private publicModel() {
    }
    /**
     * Holder idiom: userModel is built when this nested class is first loaded, which happens on
     * the first getInstance call. Class initialisation guarantees that it is built exactly once,
     * even under concurrent first calls.
     */
    private static class userModelBinder {
        public static publicModel userModel = new publicModel();
    }

    public static publicModel getInstance() {
        return publicModel.userModelBinder.userModel;
    }

    /**
     *引导页
     */
    public  void GetAppGuidePages( final IMainFragListener _iMainFragListener){
        // Reports through IMainFragListener because the payload is a WelecomeBean list. The two
        // category methods below use IMainFrag1Listener instead.
        request(createService(publicService.class).GetAppGuidePages("1"),
                new RequestListener<List<WelecomeBean>>() {
                    @Override
                    public void onSuccess(List<WelecomeBean> response) {

                        _iMainFragListener.onResult(HttpResponseCode.success, "", response);
                    }

                    @Override
                    public void onFail(int code, String msg) {

                        _iMainFragListener.onResult(code, msg, null);
                    }
                });
    }
    /**
     *子分类
     */
    public  void GetCategories( final IMainFrag1Listener _iMainFragListener){
        // Calls the GetCategories endpoint, which maps to the path Category/GetCategoriesChild.
        // Apart from that path, it is identical to GetCategoriesChildAll below.
        request(createService(publicService.class).GetCategories("1"),
                new RequestListener<List<CategoriesBean>>() {
                    @Override
                    public void onSuccess(List<CategoriesBean> response) {

                        _iMainFragListener.onResult(HttpResponseCode.success, "", response);
                    }

                    @Override
                    public void onFail(int code, String msg) {

                        _iMainFragListener.onResult(code, msg, null);
                    }
                });
    }
    /**
     *全部子分类
     */
    public  void GetCategoriesChildAll( final IMainFrag1Listener _iMainFragListener){
        // Same flow as GetCategories but against Category/GetCategoriesChildAll. Results come back
        // through the same listener type.
        request(createService(publicService.class).GetCategoriesChildAll("1"),
                new RequestListener<List<CategoriesBean>>() {
                    @Override
                    public void onSuccess(List<CategoriesBean> response) {

                        _iMainFragListener.onResult(HttpResponseCode.success, "", response);
                    }

                    @Override
                    public void onFail(int code, String msg) {

                        _iMainFragListener.onResult(code, msg, null);
                    }
                });
    }
    /**
     * welecome页面
     *
     */
    public interface IMainFragListener {
        /**
         * 页面结果
         *
         * @param resultcode HttpResponseCode.success代表成功，其他代表失败,详情请看resultmsg
         * @param resultmsg 失败信息
         */
        void onResult(int resultcode, String resultmsg, List<WelecomeBean> loadresult);
    }

    /**
     * Same contract as IMainFragListener, except that it carries CategoriesBean lists. The list is
     * null whenever resultcode is not success.
     */
    public interface IMainFrag1Listener {
        /**
         * 页面结果
         *
         * @param resultcode HttpResponseCode.success代表成功，其他代表失败,详情请看resultmsg
         * @param resultmsg 失败信息
         */
        void onResult(int resultcode, String resultmsg, List<CategoriesBean> loadresult);
    }
}
