/*
 * Wraps a list of CategoriesBean records in one Serializable object. The list is stored and
 * returned exactly as given and is null until set.
 */
package com.telvefen.bonsai.mvp.currency;

import java.io.Serializable;
import java.util.List;

public class CategoriesListBean implements Serializable {

    private List<CategoriesBean> categoriesbean;

    public List<CategoriesBean> getCategoriesbean() {
        return categoriesbean;
    }

    public void setCategoriesbean(List<CategoriesBean> categoriesbean) {
        this.categoriesbean = categoriesbean;
    }
}
