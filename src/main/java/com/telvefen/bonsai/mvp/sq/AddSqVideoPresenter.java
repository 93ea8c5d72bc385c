/*
 * Works like AddSqPicPresenter, except that both the video upload and the community post go
 * through sqModel. Results reach the weakly held view only on success and only if the view still
 * exists. Failures are shown as a toast whatever state the view is in.
 */
package com.telvefen.bonsai.mvp.sq;

import android.content.Context;

import com.telvefen.bonsai.net.HttpResponseCode;
import com.telvefen.bonsai.utils.ToastUtils;

import java.lang.ref.WeakReference;

public class AddSqVideoPresenter implements AddSqVideoContract.Presenter {
    private WeakReference<Context> context;
    WeakReference<AddSqVideoContract.View> mainView;

    public AddSqVideoPresenter(Context context, AddSqVideoContract.View MainView) {
        this.context = new WeakReference<>(context);
        this.mainView = new WeakReference<>(MainView);
    }

    @Override
    public void PostAddCommunity(String title, String content, String url, String type, String location, String locationComment, String userid) {
        // Only success is signalled to the view; the Object result from sqModel is not used.
        sqModel.getInstance().PostAddCommunity(title,content,url,type,location,locationComment,userid,(code, msg, result) -> {
            if (code == HttpResponseCode.success) {
                AddSqVideoContract.View view = mainView.get();
                if (view == null) return;
                view.loadresult();//处理回调接口的信息
            }else{
                ToastUtils.getInstance().showToastFail(msg);
            }
        });
    }

    @Override
    public void UploadVideo(String video, String videotype) {
        // On success, the VideoBean holding the uploaded video's Url is passed to loadresult2.
        sqModel.getInstance().UploadVideo(video,videotype,(code, msg, result) -> {
            if (code == HttpResponseCode.success) {
                AddSqVideoContract.View view = mainView.get();
                if (view == null) return;
                view.loadresult2(result);//处理回调接口的信息
            }else{
                ToastUtils.getInstance().showToastFail(msg);
            }
        });
    }
}
