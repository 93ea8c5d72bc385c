package com.telvefen.bonsai.mvp.shopdetail;

/**
 * Reply of product/PostAddFavoriteProduct, which toggles the favourite: whether it now is one.
 */
public class ScBean {

    private boolean IsFavorite;

    public boolean isIsFavorite() {
        return IsFavorite;
    }
}
