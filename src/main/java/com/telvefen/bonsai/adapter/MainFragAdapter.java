/*
 * Binds a list of ExpoEntity rows through BaseMultiItemQuickAdapter, which picks each row's layout
 * from the item's getItemType value.
 */
package com.telvefen.bonsai.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class MainFragAdapter extends BaseMultiItemQuickAdapter<ExpoEntity,BaseViewHolder> {



    /**
     * No layout id is passed, because the multi-item base class maps each item type to a layout
     * through its own registration.
     */
    public MainFragAdapter(@Nullable List<ExpoEntity> data) {
        super(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExpoEntity item) {
        switch (item.getItemType()){

        }
    }
}
