/*
 * Pairs the favourites presenter, which asks for one page of a user's favourites by user id, page
 * number and page size, with the view that receives that page.
 */
package com.telvefen.bonsai.mvp.sc;

import com.telvefen.bonsai.base.BaseView;
import com.telvefen.bonsai.mvp.shopdetail.CollectionProductBean;

/**
 * The user's favourite products (scActivity).
 */
public class ScContract {

    public interface Presenter {

        void GetUserCollectionProduct(String userId, int pageNo, int pageSize);
    }

    public interface View extends BaseView<Presenter> {

        void resultList(CollectionProductBean bean);
    }
}
