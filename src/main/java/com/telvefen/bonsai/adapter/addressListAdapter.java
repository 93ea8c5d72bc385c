/*
 * Lists deliverable addresses as item_address rows showing the recipient, the phone, the full
 * region name followed by the street address, and a checkbox marking the default address.
 */
package com.telvefen.bonsai.adapter;

import android.widget.CheckBox;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telvefen.bonsai.R;
import com.telvefen.bonsai.mvp.address.addressBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class addressListAdapter extends BaseQuickAdapter<addressBean.CanDeliveAddressListBean, BaseViewHolder> {
    public addressListAdapter(@Nullable List<addressBean.CanDeliveAddressListBean> data) {
        super(R.layout.item_address, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, @NotNull addressBean.CanDeliveAddressListBean item) {
        helper.setText(R.id.tv_name, item.getShipTo());
        helper.setText(R.id.tv_dh, item.getPhone());
        // One space joins the region and the address, so region R with address A shows as "R A".
        helper.setText(R.id.tv_address, item.getRegionFullName() + " " + item.getAddress());
        CheckBox cb_mrdz = helper.getView(R.id.cb_mrdz);
        // Both branches set the checkbox, so a recycled row never keeps the previous address's
        // default state. convert only mirrors isIsDefault here and attaches no listener.
        if (item.isIsDefault()) {
            cb_mrdz.setChecked(true);
        } else {
            cb_mrdz.setChecked(false);
        }
    }
}
