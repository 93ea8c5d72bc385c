/*
 * Pairs each presenter request with one view callback. GetCartProduct goes with resultList, which
 * gets a typed gwclistBean; the delete and update calls go with resultListdelete and
 * resultListupdate, which get raw Object data.
 */
package com.telvefen.bonsai.mvp.gwc;

import com.telvefen.bonsai.base.BaseView;

/**
 * @Description 购物车列表
 */

public class gwclistContract {
    public interface View extends BaseView<Presenter> {
        void resultList(gwclistBean response);
        void resultListdelete(Object response);
        void resultListupdate(Object response);
    }

    public interface Presenter   {
        void GetCartProduct(String userid);
        void PostDeleteCartProduct(String userid, String skuIds);
        void PostUpdateCartItem(String userId, String SkuID, String Quantity);

    }
}
