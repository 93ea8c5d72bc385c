/*
 * Binds the shop-info screen to its presenter: PostUpdateShop's reply reaches loadresult as a
 * plain Object, and GetShopInfo's reply reaches loadresult1 as a GysxxBean.
 */
package com.telvefen.bonsai.mvp.gys;

import com.telvefen.bonsai.base.BaseView;

public class gysxxContract
{
    public interface Presenter
    {
        void PostUpdateShop(String shopId, String shopName, String address, String bankName, String bankAccountName,
                            String bankAccountNumber, String phone);

        void GetShopInfo(String shopId);
    }

    public interface View extends BaseView<Presenter>
    {
        void loadresult(Object result);

        void loadresult1(GysxxBean bean);
    }
}
