/*
 * Shows a product grid for one category at a time, with one scrollable tab per category taken from
 * the launching Intent. initPresenter has to run before initView, because the tabs are built from
 * the categoriesbean extra that initPresenter reads. Tab selection, pull-to-refresh and load-more
 * all go through getshoppro, which asks ClassPresenter for one page of the current category. The
 * presenter answers through resultList, which replaces or extends the shared list depending on
 * PageNo. Tapping an item either confirms and posts it to the cart or opens its detail screen.
 */
package com.telvefen.bonsai.shopping;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.telvefen.bonsai.R;
import com.telvefen.bonsai.adapter.FListAdapter;
import com.telvefen.bonsai.base.BaseActivity;
import com.telvefen.bonsai.mvp.classfrag.ClassContract;
import com.telvefen.bonsai.mvp.classfrag.ClassPresenter;
import com.telvefen.bonsai.mvp.classfrag.ShopProductBean;
import com.telvefen.bonsai.mvp.currency.CategoriesBean;
import com.telvefen.bonsai.mvp.currency.CategoriesListBean;
import com.telvefen.bonsai.mvp.gwc.addgwcPresenter;
import com.telvefen.bonsai.mvp.gwc.addgwcToastView;
import com.telvefen.bonsai.utils.DialogUtils;
import com.telvefen.bonsai.utils.SharedPreferencesUtil;
import com.telvefen.bonsai.utils.ToastUtils;
import com.telvefen.bonsai.widget.FullyGridLayoutManager;
import com.telvefen.bonsai.widget.MarginDecoration;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class classActivity extends BaseActivity implements ClassContract.View {
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.class_rv)
    RecyclerView class_rv;
    @BindView(R.id.spin_kit)
    SpinKitView spinKit;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Index of the selected tab, which is also the index into the category list; it starts from
     * the "type" extra and defaults to 0.
     */
    int type=0;
    CategoriesListBean categoriesbean;
    FListAdapter _fListAdapter;
    /**
     * List handed to the adapter; resultList either replaces it or appends to it.
     */
    List<ShopProductBean> nowbean;
    ClassPresenter _classPresenter;
    /**
     * Page number sent with each request. A value of 1 means the response replaces the grid; any
     * higher value appends to it.
     */
    private int PageNo = 1;
    /**
     * Items asked for per page, so a load-more after page 1 requests page 2 with up to 20 items.
     */
    private int PageSize = 20;

    @Override
    protected void initPresenter() {
        _classPresenter = new ClassPresenter(this, this);
        Intent intent = getIntent();
        type= intent.getIntExtra("type", 0);
        // This extra must be present, because initView and getshoppro dereference it without a
        // null check.
        categoriesbean= (CategoriesListBean) intent.getSerializableExtra("categoriesbean");
    }

    @Override
    protected void initView() {
        // Adds one tab per category in list order, so tab position N maps to category N in
        // getshoppro.
        for (CategoriesBean bean: categoriesbean.getCategoriesbean()) {
            tabLayout.addTab(tabLayout.newTab().setText(bean.getName()));
        }
        tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // type must be a valid tab index here; getTabAt returns null for any other value, and
        // select() would then fail.
        tabLayout.getTabAt(type).select();

        nowbean=new ArrayList<>();
        DefaultItemAnimator animator = (DefaultItemAnimator) class_rv.getItemAnimator();
        // Turns off change animations so items don't flash when notifyDataSetChanged runs after
        // each page.
        animator.setSupportsChangeAnimations(false);
        refreshLayout.setEnableRefresh(true);

        // Lays out the grid vertically in two columns.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(classActivity.this,2,GridLayoutManager.VERTICAL, false);
        class_rv.setLayoutManager(manager);
        class_rv.addItemDecoration(new MarginDecoration(classActivity.this));

        _fListAdapter = new FListAdapter(nowbean);
        class_rv.setAdapter(_fListAdapter);

    }
    @Override
    protected void initListener() {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Resets to page 1 before fetching, so resultList replaces the previous category's
                // products instead of appending to them.
                PageNo = 1;
                type=tab.getPosition();
                getshoppro(type);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        _fListAdapter.addChildClickViewIds(R.id.llcc, R.id.IvGwc);
        _fListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // This is the list that resultList last passed to setNewData, so position indexes
                // the products currently shown.
                List<ShopProductBean> data = adapter.getData();
                switch (view.getId()) {
                    case R.id.IvGwc:
                        DialogUtils.getInstance().showDialog(classActivity.this, "提示",
                                "确认加入购物车", new DialogUtils.IClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        // The add request is sent only when the dialog reports
                                        // choice 1; any other choice leaves the cart untouched.
                                        if (which == 1) {
                                            // Sends the product id as a string, the value 1, and
                                            // the id stored under "UserId". A new addgwcPresenter
                                            // with an addgwcToastView handles this single request.
                                            new addgwcPresenter(classActivity.this, new addgwcToastView()).PostAddProductToCart(data.get(position).getId() + "", 1, SharedPreferencesUtil.getInstance().getSP("UserId"));
                                        }
                                    }
                                });
                        break;
                    case R.id.llcc:
                        Intent intent = new Intent();
                        // The detail screen receives the product id under the "spid" key.
                        intent.putExtra("spid", data.get(position).getId());
                        intent.setClass(classActivity.this, commodityDetailActivity.class);
                        ActivityUtils.startActivity(intent);
                        break;
                }
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advanced before the request. For example, after page 1 is shown, a swipe up asks
                // for page 2, and its items are appended to the existing list.
                PageNo = PageNo + 1;
                getshoppro(type);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                PageNo = 1;
                getshoppro(type);
            }
        });
    }

    @Override
    protected void initData(Bundle bundle) {
        // First load, for the tab chosen from the "type" extra, with PageNo still 1.
        getshoppro(type);
    }


    @Override
    protected void setTitle(TextView textView) {
        textView.setText("盆景");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_class;
    }

    @Override
    public void resultList(List<ShopProductBean> data) {
        // On page 1 the old list is emptied and the field is then pointed at the response list
        // itself, so later pages are appended to that response object.
        if (PageNo == 1) {
            nowbean.clear();
            nowbean = data;
        } else {
            nowbean.addAll(data);
        }
        // On load-more, setNewData receives the same list object it already holds, now with the
        // new items added.
        _fListAdapter.setNewData(nowbean);
        _fListAdapter.notifyDataSetChanged();
        // Both finish calls run whatever started the request, which stops either indicator; any
        // exception they throw is ignored.
        try {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        } catch (Exception e) {
        }
    }

    public void getshoppro(int index) {
        try {
            // Sends "1", the selected category's id as a string, and the current page and size. If
            // the index is out of range or the category list is null, the exception is swallowed
            // and no request goes out.
            _classPresenter.GetShopProducts("1", categoriesbean.getCategoriesbean().get(index).getId() + "", PageNo, PageSize);
        } catch (Exception e) {
        }
    }

    @Override
    public void refresh() {
    }

    @Override
    public void exit() {
    }
}
