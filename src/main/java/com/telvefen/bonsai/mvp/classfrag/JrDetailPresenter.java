package com.telvefen.bonsai.mvp.classfrag;

import android.content.Context;

import com.telvefen.bonsai.net.HttpResponseCode;

import java.lang.ref.WeakReference;

public class JrDetailPresenter implements JrDetailContract.Presenter {
    private Context context;
    JrDetailContract.View mainView;

    public JrDetailPresenter(Context context,
                             JrDetailContract.View mainView) {
        this.context = new WeakReference<>(context).get();
        this.mainView = new WeakReference<>(mainView).get();
    }


    @Override
    public void GetCraftsmanInfo(int id) {
        // Only a success code reaches the view; on failure the message is dropped and resultList
        // is never called for this id.
        ClassModel.getInstance().GetCraftsmanInfo(id, (msgcode, msg, list) -> {
            if (msgcode == HttpResponseCode.success) {
                mainView.resultList(list);
            }
        });
    }
}
