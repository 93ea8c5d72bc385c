/*
 * Inflates item_dynamic_replay_layout once per string; convert writes nothing, so every row shows
 * the layout as inflated, whatever its string.
 */
package com.telvefen.bonsai.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telvefen.bonsai.R;

import java.util.List;

public class DynamicReplayAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public DynamicReplayAdapter(@Nullable List<String> data) {
        super(R.layout.item_dynamic_replay_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }


}
