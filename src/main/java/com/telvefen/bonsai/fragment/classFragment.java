/*
 * Shows three tabbed lists, one RecyclerView each, and fills them through ClassMainPresenter. The
 * first two tabs page through GetShopProducts, and the third loads a single list through
 * GetCraftsmanList. Tab selection, pull-to-refresh, load-more and the filter drawer all set the
 * shared tabPosition, PageNo and cid fields and then call getshoppro, which shows the matching
 * list and sends the request. The presenter answers through resultList for tabs 0 and 1,
 * resultList1 for tab 2 and resultList3 for categories. initView must run before initListener, and
 * initPresenter before initData, because those later steps use the adapters and the presenter
 * created earlier.
 */
package com.telvefen.bonsai.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.telvefen.bonsai.R;
import com.telvefen.bonsai.SearchActivity;
import com.telvefen.bonsai.adapter.JrListAdapter;
import com.telvefen.bonsai.adapter.JsListAdapter;
import com.telvefen.bonsai.adapter.ZyListAdapter;
import com.telvefen.bonsai.base.BaseFragment;
import com.telvefen.bonsai.bean.SxBean;
import com.telvefen.bonsai.jr.JrDetailActivity;
import com.telvefen.bonsai.mvp.classfrag.JrBean;
import com.telvefen.bonsai.mvp.classfrag.ShopProductBean;
import com.telvefen.bonsai.mvp.classmain.ClassMainContract;
import com.telvefen.bonsai.mvp.classmain.ClassMainPresenter;
import com.telvefen.bonsai.mvp.currency.CategoriesBean;
import com.telvefen.bonsai.mvp.gwc.addgwcPresenter;
import com.telvefen.bonsai.mvp.gwc.addgwcToastView;
import com.telvefen.bonsai.shopping.commodityDetailActivity;
import com.telvefen.bonsai.utils.DialogUtils;
import com.telvefen.bonsai.utils.SharedPreferencesUtil;
import com.telvefen.bonsai.utils.ToastUtils;
import com.telvefen.bonsai.widget.MarginDecoration;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class classFragment extends BaseFragment implements ClassMainContract.View {
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    /**
     * Set in onCreateView and released in onDestroyView; after that the bound view fields are
     * null.
     */
    Unbinder unbinder;
    @BindView(R.id.ivsx)
    ImageView ivsx;
    @BindView(R.id.zy_rv)
    RecyclerView zy_rv;
    @BindView(R.id.js_rv)
    RecyclerView js_rv;
    @BindView(R.id.jr_rv)
    RecyclerView jr_rv;
    @BindView(R.id.spin_kit)
    SpinKitView spinKit;
    ZyListAdapter _zyListAdapter;
    JsListAdapter _jsListAdapter;
    JrListAdapter _jrListAdapter;
    ClassMainPresenter _classMainPresenter;
    /**
     * Backing lists for tabs 0 and 1; resultList points them at the presenter's list on page 1 and
     * appends to them on later pages.
     */
    List<ShopProductBean> zybean, jsbean;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Categories in the order they arrived; filter entry pz[i] for i of 1 or more maps to
     * categoriesbean[i-1], which the drawer's confirm handler relies on.
     */
    List<CategoriesBean> categoriesbean = new ArrayList<>();

    /**
     * Index of the selected tab, 0, 1 or 2; getshoppro and resultList branch on it.
     */
    private int tabPosition = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.farg_class_layout;
    }

    @Override
    protected void initView() {
        // The tab listener is attached later in initListener, so adding these tabs does not run
        // onTabSelected; initData loads the first tab itself.
        tabLayout.addTab(tabLayout.newTab().setText("自营"));
        tabLayout.addTab(tabLayout.newTab().setText("集市"));
        tabLayout.addTab(tabLayout.newTab().setText("4s服务"));

        zybean = new ArrayList<>();
        jsbean = new ArrayList<>();

        ((DefaultItemAnimator) zy_rv.getItemAnimator()).setSupportsChangeAnimations(false);
        refreshLayout.setEnableRefresh(true);

        // Two columns per row for the product grid of tab 0.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false);
        zy_rv.setLayoutManager(gridLayoutManager);
        zy_rv.addItemDecoration(new MarginDecoration(getActivity()));
        // The adapter starts with the same list object as zybean.
        _zyListAdapter = new ZyListAdapter(zybean);
        zy_rv.setAdapter(_zyListAdapter);


        ((DefaultItemAnimator) js_rv.getItemAnimator()).setSupportsChangeAnimations(false);
        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false);
        js_rv.setLayoutManager(gridLayoutManager1);
        js_rv.addItemDecoration(new MarginDecoration(getActivity()));
        _jsListAdapter = new JsListAdapter(jsbean);
        js_rv.setAdapter(_jsListAdapter);


        ((DefaultItemAnimator) jr_rv.getItemAnimator()).setSupportsChangeAnimations(false);
        // Tab 2 uses a single-column list that starts empty until resultList1 replaces its data.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        jr_rv.setLayoutManager(linearLayoutManager);
        _jrListAdapter = new JrListAdapter(new ArrayList<>());
        jr_rv.setAdapter(_jrListAdapter);
    }

    @Override
    protected void initPresenter() {
        _classMainPresenter = new ClassMainPresenter(getActivity(), this);
    }

    @Override
    protected void initListener() {

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A new tab always starts again from page 1, so resultList replaces that tab's
                // list instead of appending.
                PageNo = 1;
                tabPosition = tab.getPosition();
                // Rebuilding pz drops any category chosen in the drawer, matching the reset of cid
                // below.
                pz.clear();
                pz.add(new SxBean("全部", true));
                // Until resultList3 has set categoriesbean, the list is empty and pz holds "all" only.
                for (CategoriesBean datum : categoriesbean) {
                    pz.add(new SxBean(datum.getName()));
                }
                // "0" is the value sent for no category filter, the same one the drawer uses when
                // its first entry is chosen.
                cid = "0";
                getshoppro();
                // The filter icon is hidden on tab 2, whose request takes no cid; INVISIBLE keeps
                // its space in the layout.
                if (tab.getPosition() == 2) {
                    ivsx.setVisibility(View.INVISIBLE);
                } else {
                    ivsx.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


        // Only clicks on these two child ids reach the listener below.
        _zyListAdapter.addChildClickViewIds(R.id.llcc, R.id.IvGwc);
        _zyListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // This is the list the adapter was last given through setNewData, so position
                // indexes the row that was tapped.
                List<ShopProductBean> list = adapter.getData();
                switch (view.getId()) {
                    case R.id.llcc:
                        Intent intent = new Intent();
                        intent.putExtra("spid",list.get(position).getId());
                        intent.setClass(getActivity(), commodityDetailActivity.class);
                        ActivityUtils.startActivity(intent);
                        break;
                    case R.id.IvGwc:
                        // Adds to the cart only when the dialog reports which == 1, with quantity
                        // 1 and the user id stored under "UserId"; any other value does nothing.
                        DialogUtils.getInstance().showDialog(getActivity(), "提示", "确认加入购物车", new DialogUtils.IClickListener() {

                            @Override
                            public void onClick(int which) {
                                if (which == 1) {
                                    new addgwcPresenter(getActivity(), new addgwcToastView()).PostAddProductToCart(list.get(position).getId() + "", 1, SharedPreferencesUtil.getInstance().getSP("UserId"));
                                }
                            }
                        });
                        break;
                }
            }
        });
        // Same routing as tab 0: the row body opens the product detail and the cart icon asks
        // before adding one unit.
        _jsListAdapter.addChildClickViewIds(R.id.llcc, R.id.IvGwc);
        _jsListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<ShopProductBean> list = adapter.getData();
                switch (view.getId()) {
                    case R.id.llcc:
                        Intent intent = new Intent();
                        intent.putExtra("spid",list.get(position).getId());
                        intent.setClass(getActivity(), commodityDetailActivity.class);
                        ActivityUtils.startActivity(intent);
                        break;
                    case R.id.IvGwc:
                        DialogUtils.getInstance().showDialog(getActivity(), "提示", "确认加入购物车", new DialogUtils.IClickListener() {

                            @Override
                            public void onClick(int which) {
                                if (which == 1) {
                                    new addgwcPresenter(getActivity(), new addgwcToastView()).PostAddProductToCart(list.get(position).getId() + "", 1, SharedPreferencesUtil.getInstance().getSP("UserId"));
                                }
                            }
                        });
                        break;
                }
            }
        });

        // Tab 2 rows only open JrDetailActivity, passing the row's id as "spid".
        _jrListAdapter.addChildClickViewIds(R.id.rljr);
        _jrListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<JrBean> list = adapter.getData();
                switch (view.getId()) {
                    case R.id.rljr:
                        Intent intent = new Intent();
                        intent.putExtra("spid", list.get(position).getId());
                        intent.setClass(getActivity(), JrDetailActivity.class);
                        ActivityUtils.startActivity(intent);
                        break;
                }
            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // PageNo is raised before the request so resultList appends; after page 1 with
                // PageSize 20, one load-more asks for page 2 and adds those rows to the existing
                // list.
                PageNo++;
                getshoppro();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Back to page 1, so the reply replaces the current list.
                PageNo = 1;
                getshoppro();
            }
        });
    }

    /**
     * Option lists for the filter drawer; index 0 of each is the preselected "all" entry. Only the
     * pz selection is turned into a request value (cid).
     */
    List<SxBean> hj = new ArrayList<>();
    List<SxBean> gn = new ArrayList<>();
    List<SxBean> pz = new ArrayList<>();

    @Override
    protected void initData() {
        // The categories come back through resultList3, which fills pz and categoriesbean.
        _classMainPresenter.GetCategories();

        // Fixed options, built once here; the drawer may later replace these lists with its own.
        hj.add(new SxBean("全部", true));
        hj.add(new SxBean("办公室"));
        hj.add(new SxBean("书房"));
        hj.add(new SxBean("客厅"));
        hj.add(new SxBean("卧室"));
        hj.add(new SxBean("礼品"));

        gn.add(new SxBean("全部", true));
        gn.add(new SxBean("美观"));
        gn.add(new SxBean("提神"));
        gn.add(new SxBean("吸甲醛"));
        gn.add(new SxBean("防辐射"));
        gn.add(new SxBean("杀菌"));
        // First load runs with tab 0, PageNo 1 and cid "0".
        getshoppro();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs on the view returned by super, so the @BindView fields are filled before
        // initView can use them.
        unbinder = ButterKnife.bind(this, view);

        return view;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and the click listeners set up by the binding class.
        unbinder.unbind();
    }

    @Override
    protected void setTitle(TextView tv) {

    }

    @Override
    public void refresh() {

    }


    @Override
    public void exit() {

    }


    @OnClick({R.id.ivsx, R.id.searchLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.searchLayout:
                ActivityUtils.startActivity(SearchActivity.class);
                break;
            case R.id.ivsx:
                // Cancel does nothing; confirm hands back the three lists with their selections.
                DialogUtils.getInstance().selectedDrawer(getActivity(), hj, gn, pz, new DialogUtils.DrawerQxClickListenner() {
                    @Override
                    public void onClick() {

                    }
                }, new DialogUtils.DrawerQdClickListenner() {
                    @Override
                    public void onClick(List<SxBean> hj, List<SxBean> gn, List<SxBean> pz) {
                        // Keeps the drawer's lists so the next opening shows the same selections.
                        classFragment.this.hj = hj;
                        classFragment.this.gn = gn;
                        classFragment.this.pz = pz;
                        // the last selected category wins; index 0 stands for "all"
                        int kk = 0;
                        for (int i = 0; i < pz.size(); i++) {
                            if (pz.get(i).isSelected()) {
                                kk = i;
                            }

                        }
                        // A new filter starts again from page 1 so the result replaces the list.
                        PageNo = 1;

                        // With categories [A, B, C], pz is [all, A, B, C]; choosing B gives kk = 2
                        // and cid = categoriesbean.get(1).getId(), the id of B.
                        if (kk == 0) {
                            cid = "0";
                        } else {
                            cid =  categoriesbean.get(kk-1).getId()+"";
                        }

                        getshoppro();
                    }
                });
                break;
        }
    }


    @Override
    public void resultList(List<ShopProductBean> data) {

        // Tab 2 data arrives through resultList1, so only tabs 0 and 1 are handled here.
        if (tabPosition == 0) {
            if (PageNo == 1) {
                // The old list is emptied and the field then points at the presenter's list, so
                // later pages append into that list object.
                zybean.clear();
                zybean = data;

            } else {
                zybean.addAll(data);

            }
            // The adapter is given the current list and redrawn in full.
            _zyListAdapter.setNewData(zybean);
            _zyListAdapter.notifyDataSetChanged();

        } else if (tabPosition == 1) {
            if (PageNo == 1) {
                jsbean.clear();
                jsbean = data;

            } else {
                jsbean.addAll(data);
            }

            _jsListAdapter.setNewData(jsbean);
            _jsListAdapter.notifyDataSetChanged();
        }
        // Both finish calls run because this method does not track whether a refresh or a
        // load-more was pending; any exception is ignored.
        try {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        } catch (Exception e) {

        }
    }

    /**
     * Page counter shared by all tabs; tab selection, refresh and filter reset it to 1, and
     * load-more raises it.
     */
    private int PageNo = 1;
    /**
     * Rows requested per page for tabs 0 and 1.
     */
    private int PageSize = 20;
    /**
     * Category id sent with product requests; "0" when no category is chosen.
     */
    String cid = "0";

    @Override
    public void resultList1(List<JrBean> data) {
        // No paging for tab 2: each reply replaces the whole list.
        _jrListAdapter.setNewData(data);
        try {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        } catch (Exception e) {

        }
    }

    @Override
    public void resultList3(List<CategoriesBean> data) {
        // Stores the categories and rebuilds pz, dropping any earlier selection in the drawer.
        categoriesbean = data;
        pz.clear();
        pz.add(new SxBean("全部", true));
        for (CategoriesBean datum : categoriesbean) {
            pz.add(new SxBean(datum.getName()));
        }
    }

    /**
     * Shows only the list of the current tab and sends that tab's request; a tabPosition outside 0
     * to 2 does nothing. Tabs 0 and 1 pass "1" and "2" as the first argument with the current cid
     * and page. Tab 2 turns load-more off because GetCraftsmanList takes no page.
     */
    public void getshoppro() {
        switch (tabPosition) {
            case 0:
                refreshLayout.setEnableLoadMore(true);
                zy_rv.setVisibility(View.VISIBLE);
                js_rv.setVisibility(View.GONE);
                jr_rv.setVisibility(View.GONE);
                _classMainPresenter.GetShopProducts("1",cid, PageNo, PageSize);
                break;
            case 1:
                refreshLayout.setEnableLoadMore(true);
                zy_rv.setVisibility(View.GONE);
                js_rv.setVisibility(View.VISIBLE);
                jr_rv.setVisibility(View.GONE);
                _classMainPresenter.GetShopProducts("2", cid, PageNo, PageSize);
                break;
            case 2:
                refreshLayout.setEnableLoadMore(false);
                zy_rv.setVisibility(View.GONE);
                js_rv.setVisibility(View.GONE);
                jr_rv.setVisibility(View.VISIBLE);
                _classMainPresenter.GetCraftsmanList();
                break;

        }
    }

}
