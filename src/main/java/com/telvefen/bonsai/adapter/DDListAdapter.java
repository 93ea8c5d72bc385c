/*
 * Binds each order row: shop name, status text, a summary of item count and total, and a nested
 * vertical list of the order's products drawn by DDnextListAdapter. Three action views are shown
 * or hidden by matching the status against five fixed strings.
 */
package com.telvefen.bonsai.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telvefen.bonsai.R;
import com.telvefen.bonsai.mvp.dd.OrderListBean;

import java.util.List;

public class DDListAdapter extends BaseQuickAdapter<OrderListBean.OrdersBean, BaseViewHolder> {

    public DDListAdapter(@Nullable List<OrderListBean.OrdersBean> data) {
        super(R.layout.mydd_view_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListBean.OrdersBean item) {
        RecyclerView rc = helper.getView(R.id.recycler_view_test_rv);
        // The cast relies on the nested list keeping RecyclerView's default animator; turning off
        // change animations avoids the cross-fade when an item changes in place.
        DefaultItemAnimator animator = (DefaultItemAnimator) rc.getItemAnimator();
        animator.setSupportsChangeAnimations(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rc.setLayoutManager(linearLayoutManager);
        // Every bind builds a fresh layout manager and inner adapter over item.getItemInfo(), so a
        // recycled row never shows the previous order's products.
        DDnextListAdapter nextListAdapter = new DDnextListAdapter(item.getItemInfo());
        rc.setAdapter(nextListAdapter);

        TextView tvshopname = helper.getView(R.id.tvshopname);
        tvshopname.setText(item.getShopname());
        TextView tv_ddh = helper.getView(R.id.tv_ddh);
        tv_ddh.setText(item.getStatus());
        TextView tv_zfbjyh = helper.getView(R.id.tv_zfbjyh);
        // For example, a product count of 3 and a total of 59.9 put 3 and ￥59.9 into the fixed
        // template.
        tv_zfbjyh.setText("共计" + item.getProductCount() + "件商品  合计：￥" + item.getOrderTotalAmount());

        TextView tv_qxdd = helper.getView(R.id.tv_qxdd);
        TextView tv_fk = helper.getView(R.id.tv_fk);
        TextView tv_qrsh = helper.getView(R.id.tv_qrsh);

        // tv_qxdd and tv_fk show only for this first status and tv_qrsh only for the third, while
        // the other two hide all three; a status matching none of the five leaves the three views
        // as this recycled row last had them.
        if ("待付款".equals(item.getStatus())) {
            tv_qxdd.setVisibility(View.VISIBLE);
            tv_fk.setVisibility(View.VISIBLE);
            tv_qrsh.setVisibility(View.GONE);
        }
        if ("待发货".equals(item.getStatus())) {
            tv_qxdd.setVisibility(View.GONE);
            tv_fk.setVisibility(View.GONE);
            tv_qrsh.setVisibility(View.GONE);
        }
        if ("待收货".equals(item.getStatus())) {
            tv_qrsh.setVisibility(View.VISIBLE);
            tv_qxdd.setVisibility(View.GONE);
            tv_fk.setVisibility(View.GONE);
        }
        if ("已关闭".equals(item.getStatus())) {
            tv_qrsh.setVisibility(View.GONE);
            tv_qxdd.setVisibility(View.GONE);
            tv_fk.setVisibility(View.GONE);
        }
        if ("已完成".equals(item.getStatus())) {
            tv_qrsh.setVisibility(View.GONE);
            tv_qxdd.setVisibility(View.GONE);
            tv_fk.setVisibility(View.GONE);
        }

    }
}
