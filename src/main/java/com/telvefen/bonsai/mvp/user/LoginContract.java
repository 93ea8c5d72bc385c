/*
 * Pairs the login presenter, which posts user name, password, union id and platform type, with a
 * view receiving the UserLoginBean.
 */
package com.telvefen.bonsai.mvp.user;

import com.telvefen.bonsai.base.BaseView;

public class LoginContract {
    public interface Presenter {
        void PostUser(String userName, String password, String unionid, String platformtype);
    }

    public interface View extends BaseView<Presenter> {
        void loadresult(UserLoginBean data);
    }

}
