/*
 * Fetches a user's message records through the XxModel singleton and hands the list to the view,
 * or shows the server message as a failure toast. The view is referenced weakly, so a callback
 * that arrives after the screen is gone does nothing.
 */
package com.telvefen.bonsai.mvp.xx;

import android.content.Context;

import com.telvefen.bonsai.net.HttpResponseCode;
import com.telvefen.bonsai.utils.ToastUtils;

import java.lang.ref.WeakReference;
import java.util.List;

public class MessagePresenter implements MessageContract.Presenter {

    private WeakReference<Context> context;
    WeakReference<MessageContract.View> mainView;

    public MessagePresenter(Context context, MessageContract.View mainView) {
        this.context = new WeakReference<>(context);
        this.mainView = new WeakReference<>(mainView);
    }

    @Override
    public void GetMessagerecordList(String userid) {
        XxModel.getInstance().GetMessagerecordList(userid, (resultCode, message, list) -> {
            MessageContract.View view = mainView.get();
            if (view == null) return;
            // Success is recognized only by matching HttpResponseCode.success.
            if (resultCode == HttpResponseCode.success) {
                view.loadresult(list);
            } else {
                ToastUtils.getInstance().showToastFail(message);
            }
        });
    }


}
