/*
 * Fills item_sp_cg rows from ShopProductBean with a rounded image, the name, the price and the
 * sales count. The view ids do not match their content: createTimeTv receives the price and
 * companyNameTv the name.
 */
package com.telvefen.bonsai.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telvefen.bonsai.R;
import com.telvefen.bonsai.mvp.classfrag.ShopProductBean;
import com.telvefen.bonsai.net.NetAddress;
import com.telvefen.bonsai.utils.ImageLoaderUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class spcgListAdapter extends BaseQuickAdapter<ShopProductBean, BaseViewHolder> {

    public spcgListAdapter(@Nullable List<ShopProductBean> data) {
        super(R.layout.item_sp_cg, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopProductBean bean) {
        RoundedImageView ivAvatar = helper.getView(R.id.avatarIv);
        TextView TvTime = helper.getView(R.id.createTimeTv);
        TextView TvCount = helper.getView(R.id.tvSaleCount);
        TextView TvName = helper.getView(R.id.companyNameTv);
        RequestOptions options = new RequestOptions()
                .error(R.mipmap.cp1);
        ImageLoaderUtil.LoadImage(getContext(), NetAddress.getImageUrl(bean.getImg()), ivAvatar, options);
        TvName.setText(bean.getName());
        // The price is wrapped as "￥" + price + "元", e.g. 88 gives "￥88元"; the sales count gets
        // "颗" appended, e.g. 12 gives "12颗".
        TvTime.setText("￥"+bean.getPrice()+"元");
        TvCount.setText(bean.getSalesCount()+"颗");

    }
}
