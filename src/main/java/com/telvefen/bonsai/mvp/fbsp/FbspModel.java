/*
 * Wraps the four FbspService endpoints used when publishing a product in callback methods on one
 * lazily created shared instance. Each method builds an Observable via createService, passes it to
 * the inherited request helper, and turns the outcome into onResult: the success code with an
 * empty message and the payload, or the failure code and message with a null payload. Category
 * loading is not here; the presenter takes it from another model.
 */
package com.telvefen.bonsai.mvp.fbsp;

import com.telvefen.bonsai.net.BaseModel;
import com.telvefen.bonsai.net.HttpResponseCode;
import com.telvefen.bonsai.net.RequestListener;
import com.telvefen.bonsai.net.rx.BaseResponse;

import io.reactivex.Observable;

public class FbspModel extends BaseModel {


    /**
     * Private; the holder class below creates the only instance.
     */
    private FbspModel() {

    }

    /**
     * The JVM initialises userModelBinder on first access, so the instance is built on the first
     * getInstance call and reused afterwards.
     */
    public static FbspModel getInstance() {
        return userModelBinder.userModel;
    }

    private static class userModelBinder {
        public static FbspModel userModel = new FbspModel();
    }


    /**       * 配送模板      */
    public void GetFreightTemplate(String shopId, final FbspModel.IMainFragListener listener) {
        Observable<BaseResponse<YfBean>> registerObservable = createService(FbspService.class).GetFreightTemplate(shopId);
        request(registerObservable, new RequestListener<YfBean>() {
            @Override
            public void onSuccess(YfBean data) {
                listener.onResult(HttpResponseCode.success, "",data );
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                listener.onResult(errCode, errMsg,null);
            }
        });
    }
    /**       * 商品根据商品Id返回对应属性信息      */
    public void GetSkus(String id, final FbspModel.IMainFrag1Listener listener) {
        Observable<BaseResponse<SkusBean>> registerObservable = createService(FbspService.class).GetSkus(id);
        request(registerObservable, new RequestListener<SkusBean>() {
            @Override
            public void onSuccess(SkusBean data) {
                listener.onResult(HttpResponseCode.success, "",data );
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                listener.onResult(errCode, errMsg,null);
            }
        });
    }
    /**       *  上传图片      */
    public void UploadPhoto(String strPhoto, final FbspModel.IMainFrag2Listener listener) {
        // strPhoto is sent as one form field, so the image must reach this method already as text;
        // a large image makes a large form body.
        Observable<BaseResponse<ImgBean>> registerObservable = createService(FbspService.class).UploadPhoto(strPhoto);
        request(registerObservable, new RequestListener<ImgBean>() {
            @Override
            public void onSuccess(ImgBean data) {
                listener.onResult(HttpResponseCode.success, "",data );
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                listener.onResult(errCode, errMsg,null);
            }
        });
    }
    /**       *  发布商品      */
    public void PostAddProduct(String userId,String ProductName,String Price,int FreightTemplate,int CategoryId,String CategoryPath,
                               String Description,String Pic,String Skus, final FbspModel.IMainFrag3Listener listener) {
        // Price goes as a string while FreightTemplate and CategoryId go as ints, written as
        // decimal text in the form body, e.g. 12 becomes FreightTemplate=12.
        Observable<BaseResponse<Object>> registerObservable = createService(FbspService.class).PostAddProduct(userId, ProductName, Price, FreightTemplate, CategoryId, CategoryPath,
                Description,Pic,Skus);
        request(registerObservable, new RequestListener<Object>() {
            @Override
            public void onSuccess(Object data) {
                listener.onResult(HttpResponseCode.success, "",data );
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                // The payload is null here, so listeners need to test errCode before touching it.
                listener.onResult(errCode, errMsg,null);
            }
        });
    }

    /**
     * Each listener fixes the payload type for one endpoint; IMainFrag3Listener takes Object
     * because product submission has no typed bean.
     */
    public interface IMainFragListener {
        void onResult(int resultCode, String resultMsg, YfBean bean);
    }
    public interface IMainFrag1Listener {
        void onResult(int resultCode, String resultMsg, SkusBean bean);
    }
    public interface IMainFrag2Listener {
        void onResult(int resultCode, String resultMsg, ImgBean bean);
    }
    public interface IMainFrag3Listener {
        void onResult(int resultCode, String resultMsg, Object bean);
    }
}
