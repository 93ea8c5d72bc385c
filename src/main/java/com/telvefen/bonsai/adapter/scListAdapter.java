/*
 * Binds each collected product from CollectionProductBean's result list to an item_child_sp_sc
 * row, showing its name, its sale price after the yuan sign, and a rounded image loaded from the
 * full URL that NetAddress builds from the image path.
 */
package com.telvefen.bonsai.adapter;

import androidx.annotation.Nullable;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telvefen.bonsai.R;
import com.telvefen.bonsai.mvp.shopdetail.CollectionProductBean;
import com.telvefen.bonsai.net.NetAddress;
import com.telvefen.bonsai.utils.ImageLoaderUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class scListAdapter extends BaseQuickAdapter<CollectionProductBean.ResultBean, BaseViewHolder> {

   public scListAdapter(@Nullable List<CollectionProductBean.ResultBean> data) {
       super(R.layout.item_child_sp_sc, data);
   }

   @Override
   protected void convert(BaseViewHolder helper, CollectionProductBean.ResultBean bean) {
       helper.setText(R.id.text_content, bean.getProductName());
       helper.setText(R.id.tvprice, "￥"+bean.getSalePrice());
    RoundedImageView head = helper.getView(R.id.iv_zp_center_header);
       RequestOptions options = new RequestOptions()
               .error(R.mipmap.cp1)
               .placeholder(R.mipmap.cp1);
       // The same drawable is placeholder and error image, so a failed load looks the same as one
       // still loading.
       ImageLoaderUtil.LoadImage(getContext(), NetAddress.getImageUrl(bean.getImage()), head, options);

   }
}
