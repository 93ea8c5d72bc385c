/*
 * Wraps the product detail, SKU, favorite, collection, search and shop product endpoints behind
 * one shared instance. Each method builds a SpDetailService call, hands it to the inherited
 * request helper, and turns the outcome into a single onResult call on the listener. On success
 * that call carries the success code, an empty message and the body; on failure it carries the
 * failure code, the message and null. Callers tell the two cases apart only by the code, so they
 * must check it before using the result.
 */
package com.telvefen.bonsai.mvp.shopdetail;

import com.telvefen.bonsai.mvp.classfrag.ShopProductBean;
import com.telvefen.bonsai.net.BaseModel;
import com.telvefen.bonsai.net.HttpResponseCode;
import com.telvefen.bonsai.net.RequestListener;
import com.telvefen.bonsai.net.rx.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

public class SpDetailModel extends BaseModel {

    /**
     * Listener for GetProductDetail; each IMainFrag listener below serves one method and differs
     * only in its result type.
     */
    public interface IMainFragListener {
        void onResult(int code, String msg, SpDetailBean result);
    }
    public interface IMainFrag1Listener {
        void onResult(int code, String msg, List<SkuArrayBean> result);
    }
    public interface IMainFrag2Listener {
        void onResult(int code, String msg, ScBean result);
    }
    public interface IMainFrag3Listener {
        void onResult(int code, String msg, CollectionProductBean result);
    }
    public interface IMainFrag4Listener {
        void onResult(int code, String msg, SearchBean result);
    }
    public interface IMainFrag5Listener {
        void onResult(int code, String msg, List<ShopProductBean> result);
    }

    /**
     * Holder class: the JVM creates the instance the first time getInstance touches this class, so
     * the model is built once and not before it is needed.
     */
    private static class SpDetailModelBinder {
        public static SpDetailModel SpDetailModel = new SpDetailModel();
    }

    public static SpDetailModel getInstance() {
        return SpDetailModelBinder.SpDetailModel;
    }

    /**
     * Private, so getInstance is the only way to obtain the model.
     */
    private SpDetailModel() {
    }

    /**
     * The product is fetched by its numeric id together with userid, both sent as query
     * parameters.
     */
    public void GetProductDetail(int id,String userid, IMainFragListener _iMainFragListener) {
        Observable<BaseResponse<SpDetailBean>> o = createService(SpDetailService.class).GetProductDetail(id,userid);
        request(o, new RequestListener<SpDetailBean>() {
            @Override
            public void onSuccess(SpDetailBean result) {
                // Success passes an empty message, so msg carries text only on failure.
                _iMainFragListener.onResult(HttpResponseCode.success, "", result);
            }
            @Override
            public void onFail(int code, String msg) {
                // The result is null on failure, so listeners must check the code before reading
                // it.
                _iMainFragListener.onResult(code, msg, null);
            }
        });
    }
    /**
     * Unlike GetProductDetail, the result here is a list of SKU entries, and it is null on
     * failure.
     */
    public void GetSKUInfo(int productid,String userid, IMainFrag1Listener _iMainFragListener) {
        Observable<BaseResponse<List<SkuArrayBean>>> o = createService(SpDetailService.class).GetSKUInfo(productid,userid);
        request(o, new RequestListener<List<SkuArrayBean>>() {
            @Override
            public void onSuccess(List<SkuArrayBean> result) {
                _iMainFragListener.onResult(HttpResponseCode.success, "", result);
            }
            @Override
            public void onFail(int code, String msg) {
                _iMainFragListener.onResult(code, msg, null);
            }
        });
    }

    /**
     * The argument order is userId then productId, which is the reverse of GetProductDetail.
     * Swapping them still compiles, because both are strings.
     */
    public void PostAddFavoriteProduct(String userId,String productId, IMainFrag2Listener _iMainFragListener) {
        Observable<BaseResponse<ScBean>> o = createService(SpDetailService.class).PostAddFavoriteProduct(userId, productId);
        request(o, new RequestListener<ScBean>() {
            @Override
            public void onSuccess(ScBean result) {
                _iMainFragListener.onResult(HttpResponseCode.success, "", result);
            }
            @Override
            public void onFail(int code, String msg) {
                _iMainFragListener.onResult(code, msg, null);
            }
        });
    }
    /**
     * pageno and pagesize are passed straight through as pageNo and pageSize; no range check is
     * made here.
     */
    public void GetUserCollectionProduct( String uid,int pageno,int pagesize, IMainFrag3Listener _iMainFragListener) {
        Observable<BaseResponse<CollectionProductBean>> o = createService(SpDetailService.class).GetUserCollectionProduct(uid, pageno,pagesize);
        request(o, new RequestListener<CollectionProductBean>() {
            @Override
            public void onSuccess(CollectionProductBean result) {
                _iMainFragListener.onResult(HttpResponseCode.success, "", result);
            }
            @Override
            public void onFail(int code, String msg) {
                _iMainFragListener.onResult(code, msg, null);
            }
        });
    }

    /**
     * keywords is sent as given; an empty or null value is not filtered out here.
     */
    public void GetSearchProducts( String keywords, IMainFrag4Listener _iMainFragListener) {
        Observable<BaseResponse<SearchBean>> o = createService(SpDetailService.class).GetSearchProducts(keywords);
        request(o, new RequestListener<SearchBean>() {
            @Override
            public void onSuccess(SearchBean result) {
                _iMainFragListener.onResult(HttpResponseCode.success, "", result);
            }
            @Override
            public void onFail(int code, String msg) {
                _iMainFragListener.onResult(code, msg, null);
            }
        });
    }

    public void GetShopProductsById(String shopId, IMainFrag5Listener _iMainFragListener) {
        // The status parameter is always sent as "0", so callers of this method cannot ask for any
        // other status.
        Observable<BaseResponse<List<ShopProductBean>>> o = createService(SpDetailService.class).GetShopProductsById(shopId,"0");
        request(o, new RequestListener<List<ShopProductBean>>() {
            @Override
            public void onSuccess(List<ShopProductBean> result) {
                _iMainFragListener.onResult(HttpResponseCode.success, "", result);
            }
            @Override
            public void onFail(int code, String msg) {
                _iMainFragListener.onResult(code, msg, null);
            }
        });
    }
}
