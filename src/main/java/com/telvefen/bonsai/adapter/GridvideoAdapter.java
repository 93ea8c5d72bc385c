/*
 * Uses the same cell logic and layout as GridImgAdapter, except that an empty or null entry shows
 * the j image instead of the add-photo icon. Non-empty entries still load as images through
 * GlideUtil, with the delete mark visible.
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

public class GridvideoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public GridvideoAdapter(@Nullable List<String> data) {
        super(R.layout.item_grid_img_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        if (TextUtils.isEmpty(item)) {
            helper.setImageResource(R.id.imageView, R.mipmap.j);
            // Hiding the delete mark here and showing it in the other branch keeps recycled cells
            // from holding on to the previous entry's state.
            helper.setVisible(R.id.deleteIv,false);
        } else {
            GlideUtil.getInstance().showImg(getContext(), item, ((ImageView) helper.getView(R.id.imageView)));
            helper.setVisible(R.id.deleteIv,true);
        }
    }
}
