/*
 * Shows a grid of picture paths. An empty or null entry draws the add-photo icon with the delete
 * mark hidden, and any other entry loads its path through GlideUtil with the delete mark shown.
 */
package com.telvefen.bonsai.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telvefen.bonsai.R;
import com.telvefen.bonsai.utils.glide.GlideUtil;

import java.util.List;

public class GridImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public GridImgAdapter(@Nullable List<String> data) {
        super(R.layout.item_grid_img_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // TextUtils.isEmpty is true for both null and an empty string, so either one takes this
        // branch.
        if (TextUtils.isEmpty(item)) {
            helper.setImageResource(R.id.imageView, R.mipmap.icon_add_photo);
            helper.setVisible(R.id.deleteIv,false);
        } else {
            GlideUtil.getInstance().showImg(getContext(), item, ((ImageView) helper.getView(R.id.imageView)));
            helper.setVisible(R.id.deleteIv,true);
        }
    }
}
