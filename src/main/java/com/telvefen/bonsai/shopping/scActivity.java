/*
 * Shows the user's collected products in a paged pull-to-refresh list and opens a product's detail
 * screen when its row is tapped. BaseActivity's hooks create the ScPresenter, the adapter and the
 * listeners, and initData requests page 1. The presenter answers in resultList. PageNo is shared
 * between the refresh listener, getCollectionList and resultList: page 1 replaces the list, and
 * any later page is appended.
 */
package com.telvefen.bonsai.shopping;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.telvefen.bonsai.R;
import com.telvefen.bonsai.adapter.scListAdapter;
import com.telvefen.bonsai.base.BaseActivity;
import com.telvefen.bonsai.mvp.sc.ScContract;
import com.telvefen.bonsai.mvp.sc.ScPresenter;
import com.telvefen.bonsai.mvp.shopdetail.CollectionProductBean;
import com.telvefen.bonsai.utils.SharedPreferencesUtil;
import com.telvefen.bonsai.widget.v1MarginDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class scActivity extends BaseActivity implements ScContract.View {

    ScPresenter _scPresenter;
    @BindView(R.id.recycler_view_test_rv)
    RecyclerView recycler_view_test_rv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    scListAdapter _scListAdapter;
    private int PageNo = 1;
    private int PageSize = 20;
    /**
     * Given to the adapter in initView; on page 1 resultList points this field at the response
     * list.
     */
    List<CollectionProductBean.ResultBean> result = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sc;
    }

    @Override
    protected void setTitle(TextView mTitleTv) {

    }

    @Override
    protected void initPresenter() {
        _scPresenter = new ScPresenter(this,this);
    }

    @Override
    protected void initView() {
        ((DefaultItemAnimator) recycler_view_test_rv.getItemAnimator()).setSupportsChangeAnimations(false);
        // A vertical list, with each item spaced by v1MarginDecoration.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recycler_view_test_rv.setLayoutManager(mLayoutManager);
        recycler_view_test_rv.addItemDecoration(new v1MarginDecoration(this));

        _scListAdapter = new scListAdapter(result);
        recycler_view_test_rv.setAdapter(_scListAdapter);
    }

    @Override
    protected void initListener() {
        // Refresh sets PageNo to 1 and load-more adds 1, then both call getCollectionList. For
        // example, after page 2 a load-more requests page 3.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                PageNo = PageNo + 1;
                getCollectionList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                PageNo = 1;
                getCollectionList();
            }
        });
        //条目点击事件
        _scListAdapter.addChildClickViewIds(R.id.llcc);
        // Only the llcc child view is registered, so the switch has a single case.
        _scListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                List<CollectionProductBean.ResultBean> data = _scListAdapter.getData();
                String UserId = SharedPreferencesUtil.getInstance().getSP("UserId");

                switch (view.getId()) {
                    case R.id.llcc:
                        Intent intent = new Intent();
                        // Sends the row's id to commodityDetailActivity as the "spid" extra; the
                        // row is read from the adapter's current data at the clicked position.
                        intent.putExtra("spid",data.get(position).getId());
                        intent.setClass(scActivity.this, commodityDetailActivity.class);
                        ActivityUtils.startActivity(intent);
                        break;


                }
            }
        });

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        getCollectionList();
    }

    public void getCollectionList() {
        String UserId = SharedPreferencesUtil.getInstance().getSP("UserId");
        // Requests the current page of 20 collected products for the stored user id; the answer
        // arrives in resultList.
        _scPresenter.GetUserCollectionProduct(UserId, PageNo, PageSize);
    }

    @Override
    public void resultList(CollectionProductBean bean) {
        // Page 1 empties the old list and adopts the response list. Later pages are added to the
        // list the field holds, which setNewData then passes to the adapter. For example, after
        // two full pages of 20 the list holds 40 items.
        if (PageNo == 1) {
            result.clear();
            result = bean.getResult();
        } else {
            result.addAll(bean.getResult());
        }
        _scListAdapter.setNewData(result);
        // Stops both indicators whichever gesture started the request; any exception thrown here
        // is ignored.
        try {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        } catch (Exception e) {

        }
    }

    @Override
    public void exit() {

    }

    @Override
    public void refresh() {

    }
}
