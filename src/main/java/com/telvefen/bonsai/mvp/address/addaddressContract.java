/*
 * Pairs the add/edit-address screen with its presenter: the presenter posts new or edited shipping
 * addresses and loads the region list, and each result returns through its own View callback.
 */
package com.telvefen.bonsai.mvp.address;

import com.telvefen.bonsai.base.BaseView;

import java.util.List;

public class addaddressContract {
    public interface View extends BaseView<Presenter> {
        void resultListadd(Object s);
        void resultListall(List<CityAreaBean> s);
        void resultListedit(Object s);

    }


    public interface Presenter {

 void PostAddShippingAddress(String regionId,String address,String addressDetail,String phone,String shipTo,String userid);


        void PostEditShippingAddress(String id,String regionId,String address,String addressDetail,String phone,String shipTo,String userid);

        void GetAll();
    }
}
