/*
 * Fetches guide pages through the publicModel singleton and sends the outcome to the view: the
 * list goes to loadresult on HttpResponseCode.success, and any other code calls loadresult1.
 */
package com.telvefen.bonsai.mvp.currency;

import android.content.Context;

import com.telvefen.bonsai.net.HttpResponseCode;

import java.lang.ref.WeakReference;

public class WelcomePresenter implements WelcomeContract.Presenter {

    private WeakReference<Context> context;
    /**
     * Held weakly so that a pending request does not keep the view alive.
     */
    WeakReference<WelcomeContract.View> mainView;

    public WelcomePresenter(Context context, WelcomeContract.View showMainView) {
        this.context = new WeakReference<>(context);
        mainView = new WeakReference<>(showMainView);
    }

    @Override
    public void GetAppGuidePages() {

        publicModel.getInstance().GetAppGuidePages( (resultcode, resultmsg, loadresult)->{
          WelcomeContract.View view = mainView.get();
          // If the view has been collected, the result is dropped silently.
          if (view == null) return;
          if(resultcode== HttpResponseCode.success){

                        view.loadresult(loadresult);

            }
            else{
                    view.loadresult1();

              }
          });

    }
}
