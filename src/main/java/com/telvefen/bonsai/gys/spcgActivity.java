/*
 * Lists the products of one shop, whose id arrives as the "shopid" intent extra, and opens a
 * product's detail screen when its row is tapped. initPresenter creates FbListPresenter, reads the
 * shop id and sets up the RecyclerView with an empty spcgListAdapter. initData requests the
 * products by that id, and the presenter hands them back through resultList, which replaces the
 * adapter's data. initListener and initData both use objects built in initPresenter, so
 * initPresenter has to run before either.
 */
package com.telvefen.bonsai.gys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.telvefen.bonsai.R;
import com.telvefen.bonsai.adapter.spcgListAdapter;
import com.telvefen.bonsai.base.BaseActivity;
import com.telvefen.bonsai.mvp.classfrag.ShopProductBean;
import com.telvefen.bonsai.mvp.fblist.FbListContract;
import com.telvefen.bonsai.mvp.fblist.FbListPresenter;
import com.telvefen.bonsai.shopping.commodityDetailActivity;
import com.telvefen.bonsai.widget.vMarginDecoration;

import java.util.ArrayList;
import java.util.List;

public class spcgActivity extends BaseActivity implements FbListContract.View {


    @BindView(R.id.tj_rv)
    RecyclerView tj_rv;
    FbListPresenter _fbListPresenter;
    String shopid;
    spcgListAdapter _spcgListAdapter;
    @Override
    protected void initListener() {
        // Child clicks are reported only for ids registered here, so llcc must be added before the
        // listener can fire for it.
        _spcgListAdapter.addChildClickViewIds(R.id.llcc);
        _spcgListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, which is the list most recently set
                // by resultList.
                List<ShopProductBean> list = adapter.getData();
                int id = view.getId();
                if (id == R.id.llcc) {

                    Intent it = new Intent();
                    // The tapped product's id is passed to commodityDetailActivity as the "spid"
                    // extra.
                    it.putExtra("spid", list.get(position).getId());
                    it.setClass(spcgActivity.this, commodityDetailActivity.class);
                    ActivityUtils.startActivity(it);

                }
            }
        });
    }

    @Override
    public void refresh() {

    }

    @Override
    protected void initPresenter() {
        _fbListPresenter = new FbListPresenter(this, this);
        shopid = this.getIntent().getStringExtra("shopid");

        ((DefaultItemAnimator) tj_rv.getItemAnimator()).setSupportsChangeAnimations(false);
        // A vertical list that is not reversed, with spacing between rows added by
        // vMarginDecoration.
        LinearLayoutManager manager1 = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        tj_rv.setLayoutManager(manager1);
        tj_rv.addItemDecoration(new vMarginDecoration(this));
        // The adapter starts with an empty list so the RecyclerView can be attached before any
        // data arrives.
        _spcgListAdapter = new spcgListAdapter(new ArrayList<>());
        tj_rv.setAdapter(_spcgListAdapter);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void setTitle(TextView tv) {
        tv.setText("Ta发布的");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // shopid is null if the intent carried no "shopid" extra, and it is passed on as is.
        _fbListPresenter.GetShopProductsById(shopid);

    }

    @Override
    public void exit() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_spcg;
    }

    @Override
    public void resultList(List<ShopProductBean> list) {
        // setNewData replaces the whole list instead of appending to it, so each reply shows only
        // its own products.
        _spcgListAdapter.setNewData(list);
    }
}
