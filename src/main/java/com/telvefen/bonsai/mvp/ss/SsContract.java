/*
 * Pairs the search presenter, which takes a keyword, with a view that receives the matching
 * SearchBean.
 */
package com.telvefen.bonsai.mvp.ss;

import com.telvefen.bonsai.base.BaseView;
import com.telvefen.bonsai.mvp.shopdetail.SearchBean;

public class SsContract {

    public interface Presenter {
        void GetSearchProducts(String keyword);
    }

    public interface View extends BaseView<Presenter> {

        void resultList(SearchBean data);
    }
}
