/*
 * Pairs the product-publishing presenter with its view. The presenter asks for freight templates,
 * sku attributes, a photo upload, product submission and the category list; loadresult through
 * loadresult3 receive the first four results in that order and resultList3 receives the
 * categories.
 */
package com.telvefen.bonsai.mvp.fbsp;

import com.telvefen.bonsai.base.BaseView;
import com.telvefen.bonsai.mvp.currency.CategoriesBean;

import java.util.List;

/**
 * 契约类
 */

public class FbspContract {


    public interface Presenter  {
        /**
         * 逻辑处理
         */
        void GetFreightTemplate(String shopId);
        void GetSkus(String id);
        void UploadPhoto(String strPhoto);
        void PostAddProduct(String userId,String ProductName,String Price,int FreightTemplate,int CategoryId,String CategoryPath,
                            String Description,String Pic,String Skus);
        void GetCategories();
    }


    public interface View extends BaseView<Presenter> {
        /**
         * 视图相关
         */
        void loadresult(YfBean obj);
        void loadresult1(SkusBean obj);
        void loadresult2(ImgBean obj);
        void loadresult3(Object obj);
        void resultList3(List<CategoriesBean> result);
    }
}
