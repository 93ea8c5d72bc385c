/*
 * Sends list, delete and set-default requests through addressModel and passes each successful
 * reply to the View callback numbered for it: 1 for the list, 2 for delete, 3 for default. The
 * view is held weakly, and a reply that arrives after it is collected is dropped.
 */
package com.telvefen.bonsai.mvp.address;

import android.content.Context;

import com.telvefen.bonsai.net.HttpResponseCode;

import java.lang.ref.WeakReference;

public class myaddressPresenter implements myaddressContract.Presenter {
    private WeakReference<Context> context;
    WeakReference<myaddressContract.View> mainView;

    public myaddressPresenter(Context context, myaddressContract.View mainView) {
        this.context = new WeakReference<>(context);
        this.mainView = new WeakReference<>(mainView);
    }

    @Override
    public void GetShippingAddressList(String userid) {
        addressModel.getInstance().GetShippingAddressList(userid,(code, msg, s) -> {
            myaddressContract.View view = mainView.get();
            if (view == null) return;
            // Only a success code reaches the view; on any other code the message is discarded and
            // no callback fires, so the screen gets no signal of the failure.
            if (code == HttpResponseCode.success) {
                view.resultList1(s);
            }
        });
    }

    @Override
    public void PostDeleteShippingAddress(String addId, String user) {
        addressModel.getInstance().PostDeleteShippingAddress(addId,user,(code, msg, s) -> {
            myaddressContract.View view = mainView.get();
            if (view == null) return;
            if (code == HttpResponseCode.success) {
                view.resultList2(s);
            }
        });
    }

    @Override
    public void PostSetDefaultAddress(String id, String user) {
        addressModel.getInstance().PostSetDefaultAddress(id,user,(code, msg, s) -> {
            myaddressContract.View view = mainView.get();
            if (view == null) return;
            if (code == HttpResponseCode.success) {
                view.resultList3(s);
            }
        });
    }


}
