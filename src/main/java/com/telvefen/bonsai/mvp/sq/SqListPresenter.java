/*
 * Requests one page of community entries from sqModel. On success the list goes to the weakly held
 * view; on failure the message is shown as a toast.
 */
package com.telvefen.bonsai.mvp.sq;

import android.content.Context;

import com.telvefen.bonsai.net.HttpResponseCode;
import com.telvefen.bonsai.utils.ToastUtils;

import java.lang.ref.WeakReference;

public class SqListPresenter implements SqListContract.Presenter {
    private WeakReference<Context> context;
    WeakReference<SqListContract.View> mainView;

    public SqListPresenter(Context context, SqListContract.View MainView) {
        this.context = new WeakReference<>(context);
        this.mainView = new WeakReference<>(MainView);
    }

    @Override
    public void GetCommunityList(int pageNo, int pageSize, String keywords) {
        // The code is checked before the view, so a failure toast still appears after the view is
        // gone, while a success with no view is dropped.
        sqModel.getInstance().GetCommunityList(pageNo,pageSize,keywords,(code, msg, result) -> {
            if (code == HttpResponseCode.success) {
                SqListContract.View view = mainView.get();
                if (view == null) return;
                view.loadresult(result);//处理回调接口的信息
            }else{
                ToastUtils.getInstance().showToastFail(msg);
            }
        });
    }
}
