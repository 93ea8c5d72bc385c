/*
 * Binds ShopProductBean items to item_flist_main cards showing a rounded image, the name, a price
 * prefixed with ￥ and a sold-count line.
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

public class ZyListAdapter extends BaseQuickAdapter<ShopProductBean, BaseViewHolder> {
    public ZyListAdapter(@Nullable List<ShopProductBean> data) {
        super(R.layout.item_flist_main, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, ShopProductBean item) {
        RoundedImageView ivTp = helper.getView(R.id.ivTp);
        TextView TvPrice = helper.getView(R.id.TvPrice);
        TextView TvYsCount = helper.getView(R.id.TvYsCount);
        TextView TvName = helper.getView(R.id.TvName);

        // cp1 as both placeholder and error image keeps a recycled card from showing the old
        // product's picture while the new one loads.
        RequestOptions options = new RequestOptions().error(R.mipmap.cp1).placeholder(R.mipmap.cp1);
        ImageLoaderUtil.LoadImage(getContext(), NetAddress.getImageUrl(item.getImg()), ivTp, options);
        TvName.setText(item.getName());
        TvPrice.setText("￥" + item.getPrice());
        // The price and the count are joined as they are, with no formatting: a sales count of 35
        // reads 已售35件, and a price of 88 reads ￥88.
        TvYsCount.setText("已售" + item.getSalesCount() + "件");
    }
}
