package com.telvefen.bonsai.mvp.ss;

import android.content.Context;

import com.telvefen.bonsai.mvp.shopdetail.SpDetailModel;
import com.telvefen.bonsai.net.HttpResponseCode;

import java.lang.ref.WeakReference;

public class SsPresenter implements SsContract.Presenter {
    SsContract.View mainView;
    private Context context;

    public SsPresenter(Context context, SsContract.View mShearchRainfallView) {
        WeakReference<Context> weakReference = new WeakReference<Context>(context);
        this.context = weakReference.get();
        WeakReference<SsContract.View> mShearchR
                = new WeakReference<SsContract.View>(mShearchRainfallView);
        mainView = mShearchR.get();
    }


    @Override
    public void GetSearchProducts(String keyword) {
        SpDetailModel.getInstance().GetSearchProducts (keyword, (resultCode, message, data) -> {
            // Any result code other than success is dropped: the view gets no resultList call and
            // no toast is shown, so it must not wait on a reply.
            if (resultCode==HttpResponseCode.success)
            {
                mainView.resultList(data);
            }
        });
    }
}
