/*
 * Binds one product line inside an order: name, price after a currency sign, quantity after an X,
 * a spec string and a thumbnail loaded from the server image path.
 */
package com.telvefen.bonsai.adapter;

import androidx.annotation.Nullable;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telvefen.bonsai.R;
import com.telvefen.bonsai.mvp.dd.OrderListBean;
import com.telvefen.bonsai.net.NetAddress;
import com.telvefen.bonsai.utils.ImageLoaderUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class DDnextListAdapter extends BaseQuickAdapter<OrderListBean.OrdersBean.ItemInfoBean, BaseViewHolder> {

    public DDnextListAdapter(@Nullable List<OrderListBean.OrdersBean.ItemInfoBean> data) {
        super(R.layout.item_child_sp, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListBean.OrdersBean.ItemInfoBean item) {
        helper.setText(R.id.text_content, item.getProductName());
        helper.setText(R.id.tvprice, "￥" + item.getPrice());
        helper.setText(R.id.tvcount, "X" + item.getCount());
        // Each alias is joined to its value and closed by a semicolon, so Size: with L, Colour:
        // with Red and Ver: with 2 give Size:L;Colour:Red;Ver:2;. A null part prints as null.
        helper.setText(R.id.tvgg, item.getSizeAlias() + item.getSize() + ";" + item.getColorAlias() + item.getColor() + ";" + item.getVersionAlias() + item.getVersion() + ";");

        RoundedImageView iv = helper.getView(R.id.iv_zp_center_header);
        // cp1 shows while loading and stays if the load fails.
        RequestOptions requestOptions = new RequestOptions()
                .error(R.mipmap.cp1)
                .placeholder(R.mipmap.cp1);
        ImageLoaderUtil.LoadImage(getContext(), NetAddress.getImageUrl(item.getImage()), iv, requestOptions);
    }
}
