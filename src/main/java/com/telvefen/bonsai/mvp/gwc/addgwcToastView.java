package com.telvefen.bonsai.mvp.gwc;

import com.telvefen.bonsai.utils.ToastUtils;

/**
 * The view that the list cards hand to addgwcPresenter: it shows 购物车+1 once the add went through.
 */
public class addgwcToastView implements addgwcContract.View {
    @Override
    public void resultList(Object response) {
        ToastUtils.getInstance().showToastSuccess("购物车+1");
    }

    @Override
    public void refresh() {
    }

    @Override
    public void exit() {
    }
}
