package com.telvefen.bonsai.mvp.user;

import com.telvefen.bonsai.base.BaseView;

public class userContract {
    public interface Presenter {
        void PostRegisterUser(String userName, String password, String email, String code, String usertype,String platformtype,String oauthNickName, String unionid);
        void GetCheckPhoneOrEmailCheckCode(String Contact);
        void PostResetPassword(String userName, String password, String code);
    }

    public interface View extends BaseView<Presenter> {
        /**
         * Called only after registration or a password reset succeeds; failures show a toast instead.
         */
        void loadresult();
        /**
         * Called once the verification code request succeeds.
         */
        void loadresultyzm();

    }

}
