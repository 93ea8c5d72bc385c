/*
 * Binds search-result products to item_flist_search rows. Each row shows a rounded product image
 * loaded from the product's image path, the product name, and a price line.
 */
package com.telvefen.bonsai.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telvefen.bonsai.R;
import com.telvefen.bonsai.mvp.shopdetail.SearchBean;
import com.telvefen.bonsai.net.NetAddress;
import com.telvefen.bonsai.utils.ImageLoaderUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class SearchListAdapter extends BaseQuickAdapter<SearchBean.ProductBean, BaseViewHolder> {

    public SearchListAdapter(@Nullable List<SearchBean.ProductBean> data) {
        super(R.layout.item_flist_search, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchBean.ProductBean item) {
        RoundedImageView ivLeft = helper.getView(R.id.ivLeft);
        TextView SpName = helper.getView(R.id.SpName);
        TextView SpPrice = helper.getView(R.id.SpPrice);

        // cp1 serves as both the placeholder while the load runs and the error image, so a
        // recycled row does not go on showing the previous product's picture.
        RequestOptions options = new RequestOptions().error(R.mipmap.cp1).placeholder(R.mipmap.cp1);
        ImageLoaderUtil.LoadImage(getContext(), NetAddress.getImageUrl(item.getImagePath()), ivLeft, options);
        SpName.setText(item.getProductName());
        // The sale price is joined as it is, with no rounding or formatting: a sale price of 120
        // reads ￥120/株.
        SpPrice.setText("￥" + item.getSalePrice()+"/株");
    }
}
