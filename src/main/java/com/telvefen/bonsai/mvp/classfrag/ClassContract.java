/*
 * Pairs a view that accepts a list of shop products with a presenter that requests one page of
 * them.
 */
package com.telvefen.bonsai.mvp.classfrag;

import com.telvefen.bonsai.base.BaseView;

import java.util.List;

public class ClassContract {

    public interface View extends BaseView<Presenter> {

        void resultList(List<ShopProductBean> list);
    }


    public interface Presenter {

        void GetShopProducts(String ShopType, String cid, int pageNo, int pageSize);

    }


}
