/*
 * Wraps one gwclistBean.ShopBean for a sectioned list adapter, with a header flag fixed at
 * construction that isHeader reports back in place of the parent's own flag.
 */
package com.telvefen.bonsai.bean;

import com.chad.library.adapter.base.entity.JSectionEntity;
import com.telvefen.bonsai.mvp.gwc.gwclistBean;

public class ExamCourseSection extends JSectionEntity {


    private boolean isHeader;
    private gwclistBean.ShopBean object;

    public ExamCourseSection(boolean isHeader, gwclistBean.ShopBean object) {
        this.isHeader = isHeader;
        this.object = object;

    }


    public gwclistBean.ShopBean getObject() {
        return object;
    }


    @Override
    public boolean isHeader() {
        return this.isHeader;
    }


}
