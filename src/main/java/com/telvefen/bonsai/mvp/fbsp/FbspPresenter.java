/*
 * Forwards product-publishing requests to FbspModel, and category loading to publicModel, then
 * hands results to a weakly held FbspContract view. For the four FbspModel calls the view is
 * resolved only on success, so a failure still shows a toast after the screen is gone; the
 * categories call checks the view first and stays silent on failure.
 */
package com.telvefen.bonsai.mvp.fbsp;

import android.content.Context;

import com.telvefen.bonsai.mvp.currency.publicModel;
import com.telvefen.bonsai.net.HttpResponseCode;
import com.telvefen.bonsai.utils.ToastUtils;

import java.lang.ref.WeakReference;
import java.util.List;

public class FbspPresenter implements FbspContract.Presenter {


    /**
     * Weak so an unfinished request does not keep a closed screen alive.
     */
    WeakReference<FbspContract.View> mainView;
    private WeakReference<Context> context;

    public FbspPresenter(Context context, FbspContract.View mainView) {
        this.context = new WeakReference<Context>(context);
        this.mainView = new WeakReference<FbspContract.View>(mainView);
    }

    @Override
    public void GetFreightTemplate(String shopId) {
        FbspModel.getInstance().GetFreightTemplate(shopId, (resultCode, resultMsg, resultObject) -> {
            if (resultCode == HttpResponseCode.success) {
                FbspContract.View view = mainView.get();
                // This early return skips only the view call; the else branch below never reaches
                // this check.
                if (view == null) return;
                view.loadresult(resultObject);
            }else {
                // The toast goes through the ToastUtils singleton rather than the view, which is
                // why it can still appear when the view is already gone.
                ToastUtils.getInstance().showToastFail(resultMsg);
            }
        });
    }

    @Override
    public void GetSkus(String id) {
        FbspModel.getInstance().GetSkus(id, (resultCode, resultMsg, resultObject) -> {
            if (resultCode == HttpResponseCode.success) {
                FbspContract.View view = mainView.get();
                if (view == null) return;
                view.loadresult1(resultObject);
            }else {
                ToastUtils.getInstance().showToastFail(resultMsg);
            }
        });
    }

    @Override
    public void UploadPhoto(String strPhoto) {
        FbspModel.getInstance().UploadPhoto(strPhoto, (resultCode, resultMsg, resultObject) -> {
            if (resultCode == HttpResponseCode.success) {
                FbspContract.View view = mainView.get();
                if (view == null) return;
                view.loadresult2(resultObject);
            }else {
                ToastUtils.getInstance().showToastFail(resultMsg);
            }
        });
    }

    @Override

    public void PostAddProduct(String userId, String ProductName, String Price, int FreightTemplate, int CategoryId, String CategoryPath,
                               String Description, String Pic, String Skus) {
        FbspModel.getInstance().PostAddProduct(userId,ProductName,Price,FreightTemplate,CategoryId,CategoryPath,Description,Pic,Skus, (resultCode, resultMsg, resultObject) -> {
            if (resultCode == HttpResponseCode.success) {
                FbspContract.View view = mainView.get();
                if (view == null) return;
                view.loadresult3(resultObject);
            }else {
                ToastUtils.getInstance().showToastFail(resultMsg);
            }
        });
    }

    @Override
    public void GetCategories() {
        // Fetches the full child category list from the shared publicModel, not FbspModel, and
        // shows no message when it fails.
        publicModel.getInstance().GetCategoriesChildAll( (resultCode, resultMsg, resultObject) -> {
            FbspContract.View view = mainView.get();
            if (view == null) return;
            if (resultCode == HttpResponseCode.success) {
                view.resultList3(resultObject);
            }
        });
    }
}
