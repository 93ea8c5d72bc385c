package com.telvefen.bonsai.mvp.currency;

import android.content.Context;

import com.telvefen.bonsai.net.HttpResponseCode;

import java.lang.ref.WeakReference;

public class WelcomePresenter implements WelcomeContract.Presenter {

    private Context context;
    WelcomeContract.View mainView;

    public WelcomePresenter(Context context, WelcomeContract.View showMainView) {
        this.context = new WeakReference<>(context).get();
        mainView = new WeakReference<>(showMainView).get();
    }

    @Override
    public void GetAppGuidePages() {

        // Success hands the list straight to the view.
        publicModel.getInstance().GetAppGuidePages( (resultcode, resultmsg, loadresult)->{
          if(resultcode== HttpResponseCode.success){

                        mainView.loadresult(loadresult);

            }
            else{
                    mainView.loadresult1();

              }
          });

    }
}
