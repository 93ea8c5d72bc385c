/*
 * Sends image uploads through FbspModel and community posts through sqModel. Success is reported
 * to the weakly held view and failure as a toast. Each callback checks the code first, so a
 * failure toast is shown even if the view has been collected, while a success with no view is
 * dropped.
 */
package com.telvefen.bonsai.mvp.sq;

import android.content.Context;

import com.telvefen.bonsai.mvp.fbsp.FbspModel;
import com.telvefen.bonsai.mvp.fbsp.ImgBean;
import com.telvefen.bonsai.net.HttpResponseCode;
import com.telvefen.bonsai.utils.ToastUtils;

import java.lang.ref.WeakReference;

public class AddSqPicPresenter implements AddSqPicContract.Presenter {
    private WeakReference<Context> context;
    WeakReference<AddSqPicContract.View> mainView;

    public AddSqPicPresenter(Context context, AddSqPicContract.View MainView) {
        this.context = new WeakReference<>(context);
        this.mainView = new WeakReference<>(MainView);
    }

    @Override
    public void PostAddCommunity(String title, String content, String url, String type, String location, String locationComment, String userid) {
        // The result from sqModel is not passed on; the view is only told that the post succeeded.
        sqModel.getInstance().PostAddCommunity(title,content,url,type,location,locationComment,userid,(code, msg, result) -> {
            if (code == HttpResponseCode.success) {
                AddSqPicContract.View view = mainView.get();
                if (view == null) return;
                view.loadresult();//处理回调接口的信息
            }else{
                ToastUtils.getInstance().showToastFail(msg);
            }
        });
    }

    @Override
    public void UploadPhoto(String strimg) {
        // strimg is passed to FbspModel unchanged, and on success the ImgBean goes to loadresult2.
        FbspModel.getInstance().UploadPhoto(strimg,(code, msg, result) -> {
            if (code == HttpResponseCode.success) {
                AddSqPicContract.View view = mainView.get();
                if (view == null) return;
                view.loadresult2(result);
            }else{
                ToastUtils.getInstance().showToastFail(msg);
            }
        });
    }
}
