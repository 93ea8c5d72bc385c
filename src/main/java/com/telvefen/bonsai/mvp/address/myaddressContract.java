/*
 * Pairs the saved-address screen with its presenter: loading a user's addresses, deleting one and
 * setting the default, each answered by its own numbered View callback.
 */
package com.telvefen.bonsai.mvp.address;

import com.telvefen.bonsai.base.BaseView;

public class myaddressContract {
    public interface View extends BaseView<Presenter> {
        void resultList1(addressBean s);
        void resultList2(Object s);
        void resultList3(Object s);

    }


    public interface Presenter {

        void GetShippingAddressList(String userid);
        void PostDeleteShippingAddress(String addId,String user);
        void PostSetDefaultAddress(String id,String user);
    }
}
