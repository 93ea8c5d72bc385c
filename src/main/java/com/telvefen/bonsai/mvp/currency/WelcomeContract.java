/*
 * Pairs the welcome page's presenter, which starts the guide-page request, with its view, which
 * receives either the loaded pages or a failure call with no arguments.
 */
package com.telvefen.bonsai.mvp.currency;

import com.telvefen.bonsai.base.BaseView;

import java.util.List;

public class WelcomeContract {
    public static interface Presenter {

        void GetAppGuidePages();

    }

    public static interface View extends BaseView<Presenter> {
        void loadresult(List<WelecomeBean> loadresult);

        void loadresult1();
    }
}
