/*
 * Defines a screen that shows shop products, craftsmen and categories, with one presenter request
 * and one view callback for each data set.
 */
package com.telvefen.bonsai.mvp.classmain;

import com.telvefen.bonsai.base.BaseView;
import com.telvefen.bonsai.mvp.classfrag.JrBean;
import com.telvefen.bonsai.mvp.classfrag.ShopProductBean;
import com.telvefen.bonsai.mvp.currency.CategoriesBean;

import java.util.List;

public class ClassMainContract {

    public interface View extends BaseView<Presenter> {

        /**
         * Each callback pairs with one presenter method: resultList with GetShopProducts,
         * resultList1 with GetCraftsmanList and resultList3 with GetCategories.
         */
        void resultList(List<ShopProductBean> list);

        void resultList1(List<JrBean> list);

        void resultList3(List<CategoriesBean> list);

    }


    public interface Presenter {

        void GetShopProducts(String ShopType, String cid, int pageNo, int pageSize);

        void GetCraftsmanList();

        void GetCategories();

    }


}
