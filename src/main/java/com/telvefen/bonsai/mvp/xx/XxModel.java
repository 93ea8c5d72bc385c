/*
 * Issues the message-list request through BaseModel and converts its success or failure into one
 * three-argument callback, exposed through a single lazily created instance.
 */
package com.telvefen.bonsai.mvp.xx;

import com.telvefen.bonsai.net.BaseModel;
import com.telvefen.bonsai.net.HttpResponseCode;
import com.telvefen.bonsai.net.RequestListener;

import java.util.List;

public class XxModel extends BaseModel {

    private XxModel() {
    }

    /**
     * Holder class: the instance is built when getInstance first touches this class, and the JVM's
     * class initialization makes that creation happen once, even across threads.
     */
    private static class userModelBinder {
        public static XxModel userModel = new XxModel();
    }

    public static XxModel getInstance() {
        return userModelBinder.userModel;
    }

    public void GetMessagerecordList(String userid, IMainFragListener listener) {
        request(createService(XxService.class).GetMessagerecordList(userid), new RequestListener<List<MessageBean>>() {
            @Override
            public void onSuccess(List<MessageBean> data) {
                // Success reports HttpResponseCode.success with an empty message; failure passes
                // the server code and message with a null list.
                listener.onResult(HttpResponseCode.success, "", data);
            }

            @Override
            public void onFail(int errorCode, String message) {
                listener.onResult(errorCode, message, null);
            }
        });
    }


    public interface IMainFragListener {
        void onResult(int resultCode, String message, List<MessageBean> listBeans);
    }





}
