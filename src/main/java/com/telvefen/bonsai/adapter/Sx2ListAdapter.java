/*
 * Shows each SxBean's name in an item_sx row and styles the row by the bean's selected flag. A
 * selected row gets the select_view_bg_1 background with gys_color text; any other row gets
 * select_view_bg with base_text_black.
 */
package com.telvefen.bonsai.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telvefen.bonsai.R;
import com.telvefen.bonsai.bean.SxBean;

import java.util.List;

public class Sx2ListAdapter extends BaseQuickAdapter<SxBean, BaseViewHolder> {
    public Sx2ListAdapter(@Nullable List<SxBean> data) {
        super(R.layout.item_sx, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SxBean item) {
        TextView TvName = helper.getView(R.id.TvName);
        LinearLayout llcc = helper.getView(R.id.llcc);
        TvName.setText(item.getName());

        // Both branches set the background and the text colour, because a recycled holder would
        // otherwise keep the look of the previous item. Selection lives in the bean, so a change
        // only shows once the row is bound again.
        if (item.isSelected()) {
            llcc.setBackground(getContext().getResources().getDrawable(R.drawable.select_view_bg_1));
            TvName.setTextColor(getContext().getResources().getColor(R.color.gys_color));

        } else {
            llcc.setBackground(getContext().getResources().getDrawable(R.drawable.select_view_bg));
            TvName.setTextColor(getContext().getResources().getColor(R.color.base_text_black));
        }
    }
}
