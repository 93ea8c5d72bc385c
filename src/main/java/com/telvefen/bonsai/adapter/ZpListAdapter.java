/*
 * Shows each CraftsmanBean.PiclistBean as one rounded image in an item_zp_main row, loaded from
 * its url through NetAddress.getImageUrl.
 */
package com.telvefen.bonsai.adapter;

import androidx.annotation.Nullable;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telvefen.bonsai.R;
import com.telvefen.bonsai.mvp.classfrag.CraftsmanBean;
import com.telvefen.bonsai.net.NetAddress;
import com.telvefen.bonsai.utils.ImageLoaderUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class ZpListAdapter extends BaseQuickAdapter<CraftsmanBean.PiclistBean, BaseViewHolder> {

    public ZpListAdapter(@Nullable List<CraftsmanBean.PiclistBean> data) {
        super(R.layout.item_zp_main, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CraftsmanBean.PiclistBean item) {
        RoundedImageView ivLeft = helper.getView(R.id.iv_person_center_header);
        // Only the image is bound. cp1 replaces it when the load fails, and since no placeholder
        // is given, the view has no set image to show while the load runs.
        RequestOptions options = new RequestOptions().error(R.mipmap.cp1);
        ImageLoaderUtil.LoadImage(getContext(), NetAddress.getImageUrl(item.getUrl()), ivLeft, options);
    }
}
