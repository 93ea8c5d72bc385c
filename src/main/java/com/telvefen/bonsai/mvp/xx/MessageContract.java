/*
 * Links the message-list screen, which receives the loaded messages, with the presenter that
 * requests them for a user id.
 */
package com.telvefen.bonsai.mvp.xx;

import com.telvefen.bonsai.base.BaseView;

import java.util.List;

public class MessageContract {
    public interface View extends BaseView<Presenter> {
        void loadresult(List<MessageBean> listBeans);
    }

    public interface Presenter {
        void GetMessagerecordList(String userid);
    }
}
