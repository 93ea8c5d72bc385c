package com.telvefen.bonsai.mvp.xx;

import android.content.Context;

import com.telvefen.bonsai.net.HttpResponseCode;

import java.lang.ref.WeakReference;
import java.util.List;

public class MessagePresenter implements MessageContract.Presenter {

    private Context context;
    MessageContract.View mainView;

    public MessagePresenter(Context context, MessageContract.View mainView) {
        this.context = new WeakReference<>(context).get();
        this.mainView = new WeakReference<>(mainView).get();
    }

    @Override
    public void GetMessagerecordList(String userid) {
        XxModel.getInstance().GetMessagerecordList(userid, (resultCode, message, list) -> {
            if (resultCode == HttpResponseCode.success) {
                mainView.loadresult(list);
            }
        });
    }


}
