/*
 * Pairs the screen and request interfaces for the profile page: the presenter fetches the user or
 * saves and uploads a photo, and each answer returns through its own loadresult method.
 */
package com.telvefen.bonsai.mvp.wd;

import com.telvefen.bonsai.base.BaseView;
import com.telvefen.bonsai.mvp.fbsp.ImgBean;
import com.telvefen.bonsai.mvp.user.UserBean;

public class MyContract {
    public interface View extends BaseView<Presenter> {
        void loadresult1(Object object);

        void loadresult2(ImgBean object);

        void loadresult(UserBean object);
    }

    public interface Presenter {
        void GetUserApp(String userID);

        void SaveUserPhoto(String guid, String photo);

        void UploadPhoto(String file);
    }
}
