/*
 * Pairs a view that receives the raw add-to-cart result as Object with a presenter that starts
 * that request.
 */
package com.telvefen.bonsai.mvp.gwc;

import com.telvefen.bonsai.base.BaseView;

public class addgwcContract {
    public interface View extends BaseView<Presenter> {
        void resultList(Object response);
        
    }

    public interface Presenter   {

 
        void PostAddProductToCart(String skuId, int count, String UserId);
    }
}
