/*
 * Pairs a view that receives one craftsman's details with a presenter that requests them by
 * numeric id.
 */
package com.telvefen.bonsai.mvp.classfrag;

import com.telvefen.bonsai.base.BaseView;

public class JrDetailContract {

    public interface View extends BaseView<Presenter> {

        /**
         * Called only on success.
         */
        void resultList(CraftsmanBean craftsman);
    }


    public interface Presenter {

        void GetCraftsmanInfo(int id);

    }


}
