package com.telvefen.bonsai.mvp.classfrag;

import com.telvefen.bonsai.base.BaseView;

public class JrDetailContract {

    public interface View extends BaseView<Presenter> {

        /**
         * Receives a single CraftsmanBean despite the parameter name, and only on success.
         */
        void resultList(CraftsmanBean list);
    }


    public interface Presenter {

        void GetCraftsmanInfo(int id);

    }


}
