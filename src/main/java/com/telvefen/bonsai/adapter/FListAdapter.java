/*
 * Binds a product cell from ShopProductBean: an image from the server path, the name, the price
 * after a currency sign, and the sales count wrapped in a fixed prefix and suffix.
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

public class FListAdapter extends BaseQuickAdapter<ShopProductBean, BaseViewHolder> {
    public FListAdapter(@Nullable List<ShopProductBean> data) {
        super(R.layout.item_flist_main, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopProductBean item) {

        RoundedImageView iv = helper.getView(R.id.ivTp);
        TextView TvPrice=helper.getView(R.id.TvPrice);
        TextView TvYsCount=helper.getView(R.id.TvYsCount);
        TextView TvName=helper.getView(R.id.TvName);
        // cp1 stands in while the image loads and stays if the load fails.
        RequestOptions requestOptions=new RequestOptions()
                .error(R.mipmap.cp1)
                .placeholder(R.mipmap.cp1);
        ImageLoaderUtil.LoadImage(getContext(), NetAddress.getImageUrl(item.getImg()),iv,requestOptions);
        TvName.setText(item.getName());
        TvPrice.setText("￥"+item.getPrice());
        // With a sales count of 12 the cell reads 已售12件.
        TvYsCount.setText("已售"+item.getSalesCount()+"件");
    }


}
