/*
 * Drives the home screen: each method asks a shared model singleton (mainFragModel, publicModel or
 * ClassModel) for one kind of data and passes it to the matching view callback. Every callback
 * first drops the reply if the weakly held view is gone, then forwards data only when the code is
 * HttpResponseCode.success. Failures are ignored, with no toast and no view call, and nothing here
 * orders replies from separate calls.
 */
package com.telvefen.bonsai.mvp.mainfrag;

import android.content.Context;

import com.telvefen.bonsai.mvp.classfrag.ClassModel;
import com.telvefen.bonsai.mvp.currency.publicModel;
import com.telvefen.bonsai.net.HttpResponseCode;

import java.lang.ref.WeakReference;

public class mainFragPresenter implements mainFragContract.Presenter {

    private WeakReference<Context> context;
    WeakReference<mainFragContract.View> mainView;

    /**
     * The view is held weakly so that a pending request does not keep a closed screen in memory.
     */
    public mainFragPresenter(Context context, mainFragContract.View view) {
        this.context = new WeakReference<Context>(context);
        this.mainView = new WeakReference<mainFragContract.View>(view);
    }

    @Override
    public void GetMobileHomeProducts() {
        mainFragModel.getInstance().GetMobileHomeProducts((code, msg, mlist) -> {
            mainFragContract.View view = mainView.get();
            // The view check comes before the code check, so a reply to a closed screen is dropped
            // whatever its outcome.
            if (view == null) return;
            if (code == HttpResponseCode.success) {
                view.loadDetail_hhtj(mlist);
            }
        });
    }

    @Override
    public void GetLismitBuyList() {
        mainFragModel.getInstance().GetLismitBuyList((code, msg, data) -> {
            mainFragContract.View view = mainView.get();
            if (view == null) return;
            if (code == HttpResponseCode.success) {
                view.loadDetail_xsqg(data);
            }
        });
    }

    @Override
    public void GetBannerList(String type) {
        mainFragModel.getInstance().GetBannerList(type, (code, msg, mlist) -> {
            mainFragContract.View view = mainView.get();
            if (view == null) return;
            if (code == HttpResponseCode.success) {
                view.loadDetail_banner(mlist);
            }
        });
    }
    @Override
    public void GetBannerList2(String type) {
        // Reuses the model's single banner request, and only the target callback differs, so two
        // banner areas can load at the same time with their own type strings.
        mainFragModel.getInstance().GetBannerList(type, (code, msg, mlist) -> {
            mainFragContract.View view = mainView.get();
            if (view == null) return;
            if (code == HttpResponseCode.success) {
                view.loadDetail_banner2(mlist);
            }
        });
    }
    @Override
    public void GetArticleList(String type) {
        mainFragModel.getInstance().GetArticleList(type, (code, msg, mlist) -> {
            mainFragContract.View view = mainView.get();
            if (view == null) return;
            if (code == HttpResponseCode.success) {
                view.resultList2(mlist);
            }
        });
    }
    @Override
    public void GetCategories() {
        publicModel.getInstance().GetCategories((code, msg, mlist) -> {
            mainFragContract.View view = mainView.get();
            if (view == null) return;
            if (code == HttpResponseCode.success) {
                view.resultList3(mlist);
            }
        });
    }

    @Override
    public void GetShopProducts(String sortBy, String order, int pageNo, int pageSize) {
        // Sort, order and paging values pass through unchanged, and the presenter keeps no page
        // counter, so the caller supplies pageNo on each call.
        ClassModel.getInstance().GetShopProducts(sortBy, order, pageNo, pageSize, (code, msg, mlist) -> {
            mainFragContract.View view = mainView.get();
            if (view == null) return;
            if (code == HttpResponseCode.success) {
                view.resultList(mlist);
            }
        });
    }
}
