package com.telvefen.bonsai.mvp.shopdetail;

import com.telvefen.bonsai.base.BaseView;

import java.util.List;

public class SpDetailContract {

    public interface Presenter {

        void GetProductDetail(int id, String userid);

        /**
         * productId is sent as the cart's skuId, so the caller passes the chosen SKU id.
         */
        void PostAddProductToCart(String productId, int quantity, String userId);

        void GetSKUInfo(int productid, String userid);

        void PostAddFavoriteProduct(String userId, String productId);
    }

    /**
     * Each callback comes only on success.
     */
    public interface View extends BaseView<Presenter> {

        void resultList(SpDetailBean data);

        /**
         * The cart add went through (the server's reply is not used).
         */
        void resultList1(Object data);

        void resultList2(List<SkuArrayBean> data);

        void resultList3(ScBean data);
    }
}
