/*
 * Lists a product's spec variants as item_child_sp_gg rows, one per FbspBean, each with three
 * labelled attribute lines, a price and a stock count.
 */
package com.telvefen.bonsai.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telvefen.bonsai.R;
import com.telvefen.bonsai.mvp.fbsp.FbspBean;

import java.util.List;

public class SpggAdapter extends BaseQuickAdapter<FbspBean, BaseViewHolder> {

    public SpggAdapter(@Nullable List<FbspBean> data) {
        super(R.layout.item_child_sp_gg, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FbspBean item) {
        TextView tv_gg_1 = helper.getView(R.id.tv_gg_1);
        TextView tv_gg_2 = helper.getView(R.id.tv_gg_2);
        TextView tv_gg_3 = helper.getView(R.id.tv_gg_3);
        TextView tv_price = helper.getView(R.id.tv_price);
        TextView tv_count = helper.getView(R.id.tv_count);

        // The captions are fixed text joined to the getters in this order: 径高 takes getColor, 盆径
        // takes getSize and 树龄 takes getVersion.
        tv_gg_1.setText("径高:" + item.getColor());
        tv_gg_2.setText("盆径:" + item.getSize());
        tv_gg_3.setText("树龄:" + item.getVersion());

        tv_price.setText("价格:" + item.getSalePrice());
        // The stock follows an X, so a stock of 3 reads 数量:X3.
        tv_count.setText("数量:X" + item.getStock());
    }
}
