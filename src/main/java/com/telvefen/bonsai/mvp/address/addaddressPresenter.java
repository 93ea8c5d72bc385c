package com.telvefen.bonsai.mvp.address;

import android.content.Context;

import com.telvefen.bonsai.net.HttpResponseCode;

import java.lang.ref.WeakReference;

public class addaddressPresenter implements addaddressContract.Presenter {
    private Context context;
    addaddressContract.View mainView;

    public addaddressPresenter(Context context, addaddressContract.View mainView) {
        this.context = new WeakReference<>(context).get();
        this.mainView = new WeakReference<>(mainView).get();
    }

    @Override
    public void PostAddShippingAddress(String regionId,String address,String addressDetail,String phone,String shipTo,String userid) {
        addressModel.getInstance().PostAddShippingAddress(regionId, address,addressDetail,phone,shipTo,userid,(code, msg, s) -> {
            if (code == HttpResponseCode.success) {
                mainView.resultListadd(s);
            }
        });
    }

    @Override
    public void PostEditShippingAddress(String id,String regionId,String address,String addressDetail,String phone,String shipTo,String userid) {
        addressModel.getInstance().PostEditShippingAddress(id,regionId, address,addressDetail,phone,shipTo,userid,(code, msg, s) -> {
            if (code == HttpResponseCode.success) {
                mainView.resultListedit(s);
            }
        });
    }

    @Override
    public void GetAll() {
        addressModel.getInstance().GetAll((code, msg, s) -> {
            if (code == HttpResponseCode.success) {
                mainView.resultListall(s);
            }
        });
    }



}
