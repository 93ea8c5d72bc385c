/*
 * Product search screen with a search box and a result list. When the keyboard's search action
 * fires with text, SsPresenter is asked for matching products. The presenter answers through
 * resultList, which replaces the adapter's data. Tapping a row starts commodityDetailActivity with
 * that row's id as the "spid" extra. initListener uses both the presenter and the adapter, so
 * initPresenter and initView must have created them first.
 */
package com.telvefen.bonsai;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.telvefen.bonsai.adapter.SearchListAdapter;
import com.telvefen.bonsai.base.BaseActivity;
import com.telvefen.bonsai.mvp.shopdetail.SearchBean;
import com.telvefen.bonsai.mvp.ss.SsContract;
import com.telvefen.bonsai.mvp.ss.SsPresenter;
import com.telvefen.bonsai.shopping.commodityDetailActivity;

import java.util.ArrayList;

/**
 * Product search: the keyboard's search action sends the keyword, and tapping a hit opens its
 * detail screen.
 */
public class SearchActivity extends BaseActivity implements SsContract.View {
    @BindView(R.id.EdtSearch)
    EditText EdtSearch;
    @BindView(R.id.ss_rv)
    RecyclerView ss_rv;
    SsPresenter _ssPresenter;
    SearchListAdapter _searchListAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void setTitle(TextView titleCenterTv) {
        titleCenterTv.setText("搜索");
    }

    @Override
    protected void initPresenter() {
        _ssPresenter = new SsPresenter(this, this);
    }

    @Override
    protected void initView() {
        ss_rv.setLayoutManager(new LinearLayoutManager(this));
        // Starts empty, so nothing shows until the first result arrives.
        _searchListAdapter = new SearchListAdapter(new ArrayList<>());
        ss_rv.setAdapter(_searchListAdapter);
    }

    @Override
    protected void initListener() {
        EdtSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        EdtSearch.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> {
            // Only the search action is handled here; any other action returns false and is left
            // to the default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // An empty keyword consumes the search action without fetching.
                if (!TextUtils.isEmpty(EdtSearch.getText().toString())) {
                    _ssPresenter.GetSearchProducts(EdtSearch.getText().toString());
                }
                return true;
            }
            return false;
        });
        _searchListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                Intent intent = new Intent();
                // position indexes the adapter's current data, so the id comes from the row tapped
                // in the most recent result set.
                intent.putExtra("spid", _searchListAdapter.getData().get(position).getId());
                intent.setClass(SearchActivity.this, commodityDetailActivity.class);
                ActivityUtils.startActivity(intent);
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    public void resultList(SearchBean data) {
        // setNewData replaces the list instead of appending to it, so each search shows only its
        // own hits.
        _searchListAdapter.setNewData(data.getProduct());
    }

    @Override
    public void refresh() {
    }

    @Override
    public void exit() {
    }
}
