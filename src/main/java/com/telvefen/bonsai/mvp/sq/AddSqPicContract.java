/*
 * Pairs a presenter that uploads an image and posts a community entry with the view that receives
 * each outcome.
 */
package com.telvefen.bonsai.mvp.sq;

import com.telvefen.bonsai.base.BaseView;
import com.telvefen.bonsai.mvp.fbsp.ImgBean;

public class AddSqPicContract {
    public interface Presenter{
        void PostAddCommunity( String title, String content, String url,String type, String location, String locationComment,  String userid);
        void UploadPhoto( String strimg);
    }
    public interface  View extends BaseView<Presenter> {    //这里的泛型，与Presenter相互指向。
        void loadresult();
        /**
         * Receives the ImgBean returned by UploadPhoto.
         */
        void loadresult2(ImgBean result);
    }
}
