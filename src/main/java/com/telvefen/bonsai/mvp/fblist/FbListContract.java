/*
 * Pairs a shop product list presenter with its view: the presenter is asked for products by shop
 * id and the view receives the resulting list of ShopProductBean.
 */
package com.telvefen.bonsai.mvp.fblist;

import com.telvefen.bonsai.base.BaseView;
import com.telvefen.bonsai.mvp.classfrag.ShopProductBean;

import java.util.List;

/**
 * 契约类
 */

public class FbListContract {


    public interface Presenter  {
        /**
         * 逻辑处理
         */
        void GetShopProductsById(String shopid);
    }


    public interface View extends BaseView<Presenter> {
        /**
         * 视图相关
         */
        void resultList(List<ShopProductBean> listdata);
    }
}
