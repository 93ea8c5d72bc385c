/*
 * Wraps one SubmitModelBean cart item for a sectioned list adapter and lets each non-header row
 * pick its own view type through itemstype. The header flag is fixed at construction and reported
 * by isHeader.
 */
package com.telvefen.bonsai.bean;

import com.chad.library.adapter.base.entity.JSectionEntity;
import com.chad.library.adapter.base.entity.SectionEntity;
import com.telvefen.bonsai.mvp.dd.SubmitModelBean;

public class ddCourseSection extends JSectionEntity {


    private boolean isHeader;

    private SubmitModelBean.ProductsBean.CartItemModelsBean object;
    private int itemstype;


    public ddCourseSection(boolean isHeader, int itemstype, SubmitModelBean.ProductsBean.CartItemModelsBean object) {
        this.isHeader = isHeader;
        this.object = object;
        this.itemstype = itemstype;
    }


    public SubmitModelBean.ProductsBean.CartItemModelsBean getObject() {
        return object;
    }


    @Override
    public boolean isHeader() {
        return this.isHeader;
    }

    public int getItemstype() {
        return itemstype;
    }

    public void setItemstype(int itemstype) {
        this.itemstype = itemstype;
    }

    /**
     * The header check runs first, so itemstype has no effect on a header row: a header built with
     * itemstype 2 still returns SectionEntity.HEADER_TYPE, while a non-header built with 2 returns
     * 2.
     */
    @Override
    public int getItemType() {
        if (isHeader()) {
            return SectionEntity.HEADER_TYPE;
        } else {
            return itemstype;
        }

    }
}
