/*
 * Same shape as AddSqPicContract, except that the upload step takes a video and its type and hands
 * back a VideoBean.
 */
package com.telvefen.bonsai.mvp.sq;

import com.telvefen.bonsai.base.BaseView;

public class AddSqVideoContract {
    public interface Presenter{
        void PostAddCommunity( String title, String content, String url,String type, String location, String locationComment,  String userid);
        void UploadVideo(String video, String videotype);
    }
    public interface  View extends BaseView<Presenter> {    //这里的泛型，与Presenter相互指向。
        void loadresult();
        void loadresult2(VideoBean result);
    }
}
