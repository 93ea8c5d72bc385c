/*
 * Wraps three ClassService calls in one shared model and turns each outcome into a listener
 * callback of code, message and data. Each method builds the service with createService and hands
 * the call to BaseModel's request. A success maps to HttpResponseCode.success with an empty
 * message. A failure passes on the failure code and message with null data, so listeners must test
 * the code before using the data.
 */
package com.telvefen.bonsai.mvp.classfrag;

import com.telvefen.bonsai.net.BaseModel;
import com.telvefen.bonsai.net.HttpResponseCode;
import com.telvefen.bonsai.net.RequestListener;

import java.util.List;

public class ClassModel extends BaseModel {
    /**
     * Private so that getInstance is the only way to obtain the model.
     */
    private ClassModel() {

    }

    public interface IMainFragListener {
        public void onResult(int resultCode, String msg, List<ShopProductBean> list);
    }

    public interface IMainFrag1Listener {
        public void onResult(int resultCode, String msg, List<JrBean> list);
    }

    public interface IMainFrag2Listener {
        public void onResult(int resultCode, String msg, CraftsmanBean craftsman);
    }


    /**
     * Holder idiom: the JVM initialises this class, and so the single ClassModel, on the first
     * getInstance call, and class loading makes that creation thread safe.
     */
    private static class ClassModelBinder {
        public static ClassModel ClassModel = new ClassModel();
    }


    public static ClassModel getInstance() {
        return ClassModelBinder.ClassModel;
    }


    public void GetShopProducts(String ShopType, String cid, int pageNo, int pageSize, IMainFragListener _iMainFragListener) {
        request(createService(ClassService.class).GetShopProducts(ShopType, cid, pageNo, pageSize), new RequestListener<List<ShopProductBean>>() {
            @Override
            public void onSuccess(List<ShopProductBean> shopProductBean) {
                _iMainFragListener.onResult(HttpResponseCode.success, "", shopProductBean);
            }

            @Override
            public void onFail(int code, String msg) {
                // The data argument is null here, which is why callers gate on resultCode.
                _iMainFragListener.onResult(code, msg, null);
            }
        });
    }

    public void GetCraftsmanList(IMainFrag1Listener _iMainFragListener) {
        // The id query parameter is fixed to "1" here rather than taken from the caller.
        request(createService(ClassService.class).GetCraftsmanList("1"), new RequestListener<List<JrBean>>() {
            @Override
            public void onSuccess(List<JrBean> jrBean) {
                _iMainFragListener.onResult(HttpResponseCode.success, "", jrBean);
            }

            @Override
            public void onFail(int code, String msg) {
                _iMainFragListener.onResult(code, msg, null);
            }
        });
    }

    public void GetCraftsmanInfo(int id, IMainFrag2Listener _iMainFragListener) {
        request(createService(ClassService.class).GetCraftsmanInfo(id), new RequestListener<CraftsmanBean>() {
            @Override
            public void onSuccess(CraftsmanBean craftsmanBean) {
                _iMainFragListener.onResult(HttpResponseCode.success, "", craftsmanBean);
            }

            @Override
            public void onFail(int code, String msg) {
                _iMainFragListener.onResult(code, msg, null);
            }
        });
    }
}
