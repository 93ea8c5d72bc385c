/*
 * Forwards add, edit and region-list requests to the shared addressModel singleton and routes each
 * asynchronous reply back to the view. The context and the view are both held through weak
 * references, so a callback that arrives after the view has been collected returns without doing
 * anything. A success code delivers the payload to the matching View method. Any other code shows
 * the server message as a failure toast instead.
 */
package com.telvefen.bonsai.mvp.address;

import android.content.Context;

import com.telvefen.bonsai.net.HttpResponseCode;
import com.telvefen.bonsai.utils.ToastUtils;

import java.lang.ref.WeakReference;

public class addaddressPresenter implements addaddressContract.Presenter {
    private WeakReference<Context> context;
    WeakReference<addaddressContract.View> mainView;

    public addaddressPresenter(Context context, addaddressContract.View mainView) {
        this.context = new WeakReference<>(context);
        this.mainView = new WeakReference<>(mainView);
    }

    @Override
    public void PostAddShippingAddress(String regionId,String address,String addressDetail,String phone,String shipTo,String userid) {
        addressModel.getInstance().PostAddShippingAddress(regionId, address,addressDetail,phone,shipTo,userid,(code, msg, s) -> {
            addaddressContract.View view = mainView.get();
            if (view == null) return;
            // Only HttpResponseCode.success carries a payload; on failure the model passes null,
            // so the toast branch never touches s.
            if (code == HttpResponseCode.success) {
                view.resultListadd(s);
            } else {
                ToastUtils.getInstance().showToastFail(msg);
            }
        });
    }

    @Override
    public void PostEditShippingAddress(String id,String regionId,String address,String addressDetail,String phone,String shipTo,String userid) {
        addressModel.getInstance().PostEditShippingAddress(id,regionId, address,addressDetail,phone,shipTo,userid,(code, msg, s) -> {
            addaddressContract.View view = mainView.get();
            if (view == null) return;
            if (code == HttpResponseCode.success) {
                view.resultListedit(s);
            } else {
                ToastUtils.getInstance().showToastFail(msg);
            }
        });
    }

    @Override
    public void GetAll() {
        // The region list arrives typed as List<CityAreaBean>, unlike add and edit, whose result
        // is an untyped Object.
        addressModel.getInstance().GetAll((code, msg, s) -> {
            addaddressContract.View view = mainView.get();
            if (view == null) return;
            if (code == HttpResponseCode.success) {
                view.resultListall(s);
            } else {
                ToastUtils.getInstance().showToastFail(msg);
            }
        });
    }



}
