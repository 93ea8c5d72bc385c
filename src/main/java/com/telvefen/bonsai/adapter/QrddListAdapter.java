/*
 * Shows one item_child_sp row for each string in the list; convert sets nothing, so every row
 * shows the layout exactly as it is inflated.
 */
package com.telvefen.bonsai.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telvefen.bonsai.R;

import java.util.List;

public class QrddListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public QrddListAdapter(@Nullable List<String> data) {
        super(R.layout.item_child_sp, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
