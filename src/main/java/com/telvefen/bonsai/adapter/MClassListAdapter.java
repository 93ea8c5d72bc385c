/*
 * Binds each CategoriesBean to an item_fclass_main row, showing its image in ivTp and its name in
 * TvName.
 */
package com.telvefen.bonsai.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telvefen.bonsai.R;
import com.telvefen.bonsai.mvp.currency.CategoriesBean;
import com.telvefen.bonsai.net.NetAddress;
import com.telvefen.bonsai.utils.ImageLoaderUtil;

import java.util.List;

public class MClassListAdapter extends BaseQuickAdapter<CategoriesBean, BaseViewHolder> {
    public MClassListAdapter(@Nullable List<CategoriesBean> data) {
        super(R.layout.item_fclass_main, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, CategoriesBean item) {
        ImageView ivTp = helper.getView(R.id.ivTp);
        TextView TvName = helper.getView(R.id.TvName);
        // Only an error image is set: cp1 replaces the picture when the load fails, and no
        // placeholder is given, unlike the adapters that pass cp1 for both.
        RequestOptions options = new RequestOptions().error(R.mipmap.cp1);
        // The bean's image value goes through NetAddress.getImageUrl before ImageLoaderUtil loads
        // it into the view.
        ImageLoaderUtil.LoadImage(getContext(), NetAddress.getImageUrl(item.getImage()),ivTp,options);
        TvName.setText(item.getName());
    }
}
