/*
 * Home screen fragment: it builds two grids, two banners, an article ticker, category tabs and two
 * fixed blocks of four products, and fills each from a mainFragPresenter callback. initData and
 * pull-to-refresh issue the same requests, and the replies arrive in loadDetail_hhtj,
 * loadDetail_xsqg, loadDetail_banner, loadDetail_banner2, resultList, resultList2 and resultList3.
 * The callbacks store hhtjbean, xsqgbean and categoriesbean, and the click handlers read them. A
 * countdown thread posts a tick each second to a handler, which redraws the countdown from
 * endTime. initListener uses both adapters and the presenter, so initView and initPresenter must
 * have run before it.
 */
package com.telvefen.bonsai.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.telvefen.bonsai.LoginActivity;
import com.telvefen.bonsai.R;
import com.telvefen.bonsai.SearchActivity;
import com.telvefen.bonsai.WebviewActivity;
import com.telvefen.bonsai.adapter.FListAdapter;
import com.telvefen.bonsai.adapter.MClassListAdapter;
import com.telvefen.bonsai.adapter.MainFragAdapter;
import com.telvefen.bonsai.base.BaseFragment;
import com.telvefen.bonsai.mvp.classfrag.ShopProductBean;
import com.telvefen.bonsai.mvp.currency.CategoriesBean;
import com.telvefen.bonsai.mvp.currency.CategoriesListBean;
import com.telvefen.bonsai.mvp.gwc.addgwcPresenter;
import com.telvefen.bonsai.mvp.gwc.addgwcToastView;
import com.telvefen.bonsai.mvp.mainfrag.ArticleBean;
import com.telvefen.bonsai.mvp.mainfrag.BannerListBean;
import com.telvefen.bonsai.mvp.mainfrag.HomeProductsBean;
import com.telvefen.bonsai.mvp.mainfrag.LismitBuyBean;
import com.telvefen.bonsai.mvp.mainfrag.mainFragContract;
import com.telvefen.bonsai.mvp.mainfrag.mainFragPresenter;
import com.telvefen.bonsai.net.NetAddress;
import com.telvefen.bonsai.shopping.classActivity;
import com.telvefen.bonsai.shopping.commodityDetailActivity;
import com.telvefen.bonsai.utils.DialogUtils;
import com.telvefen.bonsai.utils.ImageLoaderUtil;
import com.telvefen.bonsai.utils.SharedPreferencesUtil;
import com.telvefen.bonsai.utils.TimeUtils;
import com.telvefen.bonsai.utils.ToastUtils;
import com.telvefen.bonsai.utils.glide.GlideUtil;
import com.telvefen.bonsai.widget.FullyGridLayoutManager;
import com.telvefen.bonsai.widget.MarginDecoration;
import com.telvefen.bonsai.xxActivity;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * @描述 主界面
 */
public class mainFragment extends BaseFragment implements mainFragContract.View {
    /**
     * Top carousel; it starts with an empty image list in initData and gets real images only when
     * loadDetail_banner calls start().
     */
    @BindView(R.id.banner)
    Banner banner;//轮播图

    /**
     * Second carousel; it is filled by loadDetail_banner2, loads through GlideImage1Loader and
     * switches every 10000 ms instead of 5000.
     */
    @BindView(R.id.banner1)
    Banner banner1;//轮播图


    @BindView(R.id.spin_kit)
    SpinKitView spinKit;//加载

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;//刷新控件

    /**
     * Two-column grid of the selected category's products, driven by _fListAdapter and replaced
     * wholesale by resultList.
     */
    @BindView(R.id.class_rv)
    RecyclerView class_rv;//商品数据列表

    /**
     * Three-column grid of categories, driven by _fclassListAdapter; tapping a cell opens
     * classActivity with the tapped position.
     */
    @BindView(R.id.RvGrid)
    RecyclerView RvGrid;//商品分类列表

    /**
     * Rebuilt from scratch by startFlipping on every article reply, one notice_item view per
     * article.
     */
    @BindView(R.id.vf_notice_scroll)
    ViewFlipper vf_notice_scroll;//文章公告


    /**
     * The four hh_ image, name and price groups show entries 0 to 3 of the list passed to
     * loadDetail_hhtj; the second group's price view is hh_2_pprice.
     */
    @BindView(R.id.hh_1_iv)
    ImageView hh_1_iv;
    @BindView(R.id.hh_1_name)
    TextView hh_1_name;
    @BindView(R.id.hh_1_price)
    TextView hh_1_price;

    @BindView(R.id.hh_2_iv)
    ImageView hh_2_iv;
    @BindView(R.id.hh_2_name)
    TextView hh_2_name;
    @BindView(R.id.hh_2_pprice)
    TextView hh_2_pprice;

    @BindView(R.id.hh_3_iv)
    ImageView hh_3_iv;
    @BindView(R.id.hh_3_name)
    TextView hh_3_name;
    @BindView(R.id.hh_3_price)
    TextView hh_3_price;

    @BindView(R.id.hh_4_iv)
    ImageView hh_4_iv;
    @BindView(R.id.hh_4_name)
    TextView hh_4_name;
    @BindView(R.id.hh_4_price)
    TextView hh_4_price;

    /**
     * The four qg_ image and price groups show entries 0 to 3 of xsqgbean.getList(), with the
     * price taken from getMinPrice.
     */
    @BindView(R.id.qg_1_iv)
    ImageView qg_1_iv;
    @BindView(R.id.qg_1_tv)
    TextView qg_1_tv;

    @BindView(R.id.qg_2_iv)
    ImageView qg_2_iv;
    @BindView(R.id.qg_2_tv)
    TextView qg_2_tv;

    @BindView(R.id.qg_3_iv)
    ImageView qg_3_iv;
    @BindView(R.id.qg_3_tv)
    TextView qg_3_tv;

    @BindView(R.id.qg_4_iv)
    ImageView qg_4_iv;
    @BindView(R.id.qg_4_tv)
    TextView qg_4_tv;


    /**
     * Written only by the handler: the three comma-separated parts of gethhmmss(endTime) in order,
     * or "00" in each when that result is empty.
     */
    @BindView(R.id.tvhh)
    TextView tvhh;
    @BindView(R.id.tvmm)
    TextView tvmm;
    @BindView(R.id.tvss)
    TextView tvss;


    /**
     * 业务
     */
    mainFragPresenter _mainFragPresenter;
    /**
     * 首页列表
     */
    MainFragAdapter _mainfragadapter;
    /**
     * 首页商品列表
     */
    FListAdapter _fListAdapter;

    /**
     * 首页分类列表
     */
    MClassListAdapter _fclassListAdapter;


    /**
     * Opens the login screen or xxActivity, depending on whether a UserId is stored.
     */
    @BindView(R.id.xx)
    ImageView xx;
    @BindView(R.id.searchLayout)
    LinearLayout searchLayout;

    /**
     * One tab per category from resultList3; selecting a tab reloads class_rv with that category's
     * products.
     */
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    /**
     * Set by loadDetail_hhtj and indexed 0 to 3 by onViewClicked, so a tap on an hh_ block expects
     * this list to be set and to hold at least four items.
     */
    List<HomeProductsBean> hhtjbean;
    /**
     * Set by loadDetail_xsqg; onViewClicked reads entries 0 to 3 of its list under the same rule
     * as hhtjbean.
     */
    LismitBuyBean xsqgbean;
    @Override
    protected void initView() {

        ((DefaultItemAnimator) class_rv.getItemAnimator()).setSupportsChangeAnimations(false);

        // Only pull-down refresh is enabled, so the empty onLoadMore below is never triggered.
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);

        //首页列表
        FullyGridLayoutManager li = new FullyGridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false);
        class_rv.setLayoutManager(li);
        class_rv.addItemDecoration(new MarginDecoration(getActivity()));
        // Starts empty; resultList swaps in each category's products through setNewData.
        _fListAdapter = new FListAdapter(new ArrayList<>());
        class_rv.setAdapter(_fListAdapter);


        ((DefaultItemAnimator) RvGrid.getItemAnimator()).setSupportsChangeAnimations(false);

        //首页分类列表
        FullyGridLayoutManager li1 = new FullyGridLayoutManager(getActivity(), 3, GridLayoutManager.VERTICAL, false);
        RvGrid.setLayoutManager(li1);
        RvGrid.addItemDecoration(new MarginDecoration(getActivity()));
        // Starts empty; resultList3 fills it with the category list.
        _fclassListAdapter = new MClassListAdapter(new ArrayList<>());
        RvGrid.setAdapter(_fclassListAdapter);

    }


    @Override
    protected void initPresenter() {
        // The fragment passes itself as the contract view, so every presenter reply comes back to
        // the callbacks in this class.
        _mainFragPresenter = new mainFragPresenter(getActivity(), this);
    }

    @Override
    protected void initListener() {

        // A pull-down refresh reissues all six home requests. Only the four loadDetail_ callbacks
        // call finishRefresh, and the first of them to arrive ends the spinner.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Categories are requested last here; their reply rebuilds the tabs and reloads
                // the first category's products, as on first load.
                _mainFragPresenter.GetMobileHomeProducts();
                _mainFragPresenter.GetLismitBuyList();
                _mainFragPresenter.GetBannerList("1");
                _mainFragPresenter.GetBannerList2("2");
                _mainFragPresenter.GetArticleList("1");
                _mainFragPresenter.GetCategories();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }
        });


        // BaseQuickAdapter sends onItemChildClick only for child views registered here, so a new
        // clickable view in the item layout must be added to this list.
        _fListAdapter.addChildClickViewIds(R.id.llcc, R.id.IvGwc);
        _fListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter's current data, so position points at the same product the row is
                // showing.
                List<ShopProductBean> listBeans = adapter.getData();
                switch (view.getId()) {
                    case R.id.llcc:
                        Intent intent = new Intent();
                        // The detail screen receives the product id under the key "spid", as the
                        // hh_ and qg_ taps also send it.
                        intent.putExtra("spid", listBeans.get(position).getId());
                        intent.setClass(getActivity(), commodityDetailActivity.class);
                        ActivityUtils.startActivity(intent);
                        break;
                    case R.id.IvGwc:
                        // The cart request is sent only after the dialog reports which == 1; any
                        // other value leaves the cart untouched.
                        DialogUtils.getInstance().showDialog(getActivity(), "提示", "确认加入购物车", new DialogUtils.IClickListener() {
                            @Override
                            public void onClick(int which) {
                                if (which == 1) {
                                    // A new presenter is built per confirmation and adds quantity
                                    // 1 of the product id, sent as a string, for the UserId stored
                                    // in shared preferences.
                                    new addgwcPresenter(getActivity(), new addgwcToastView()).PostAddProductToCart(listBeans.get(position).getId() + "", 1, SharedPreferencesUtil.getInstance().getSP("UserId"));
                                }
                            }
                        });
                        break;

                }
            }
        });

        // Only the llcc view of each category cell is registered, so taps elsewhere in the cell do
        // nothing.
        _fclassListAdapter.addChildClickViewIds(R.id.llcc);
        _fclassListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                switch (view.getId()) {
                    case R.id.llcc:
                        // categoriesbean stays null until resultList3 has run, so taps on the
                        // category grid before that are ignored.
                        if (categoriesbean == null) return;
                        Intent intent = new Intent();
                        // classActivity gets the tapped index as "type" together with the whole
                        // category list, so the index has to stay aligned with the list order set
                        // in resultList3.
                        intent.putExtra("type", position);
                        intent.putExtra("categoriesbean", categoriesbean);
                        intent.setClass(getActivity(), classActivity.class);
                        ActivityUtils.startActivity(intent);
                        break;
                }
            }
        });


        // Tab positions follow the order of categoriesbean, because resultList3 adds one tab per
        // category in list order.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Any exception, such as categoriesbean still being null or the position beyond
                // the list, is swallowed, and the tab change then loads nothing.
                try {
                    int categoryId = categoriesbean.getCategoriesbean().get(tab.getPosition()).getId();
                    // The same fixed arguments as the first-category request in resultList3; only
                    // the category id changes.
                    _mainFragPresenter.GetShopProducts("1", "" + categoryId, 1, 4);
                } catch (Exception e) {

                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }
    /**
     * Set by resultList3 before the tabs are added, so tab selection events raised while they are
     * built already find the list.
     */
    CategoriesListBean categoriesbean;
    @Override
    protected void initData() {
        _mainFragPresenter.GetCategories();
        _mainFragPresenter.GetMobileHomeProducts();
        _mainFragPresenter.GetLismitBuyList();
        _mainFragPresenter.GetBannerList("1");
        _mainFragPresenter.GetBannerList2("2");
        _mainFragPresenter.GetArticleList("1");
        // Each banner is first given an empty image list; the images come later from
        // loadDetail_banner and loadDetail_banner2.
        banner.setImageLoader(new GlideImageLoader());
        // One empty list serves both banners until their callbacks set their own lists.
        List<String> imgs = new ArrayList<String>();
        banner.setImages(imgs);
        // Indicator position and a 5000 ms switch interval for the top banner.
        banner.setIndicatorGravity(6);
        banner.setDelayTime(5000);
        // Both banner click listeners do nothing, so tapping a slide has no effect.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
            }
        });


        banner1.setImageLoader(new GlideImage1Loader());
        banner1.setImages(imgs);
        banner1.setDelayTime(10000);
        banner1.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
            }
        });

    }

    /**
     * Turns each banner entry, a URL string from loadDetail_banner, into a full address with
     * NetAddress.getImageUrl and shows R.mipmap.banner as its fallback; GlideImage1Loader differs
     * only in using R.mipmap.banner1.
     */
    public class GlideImageLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {

            GlideUtil.getInstance().showImg(context, NetAddress.getImageUrl(String.valueOf(path)), imageView, R.mipmap.banner);
        }

        @Override
        public ImageView createImageView(Context context) {
            // The view is built from the fragment's activity, not from the context the banner
            // passes in.
            ImageView imageView = new ImageView(getActivity());
            return imageView;
        }
    }

    public class GlideImage1Loader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {

            GlideUtil.getInstance().showImg(context, NetAddress.getImageUrl(String.valueOf(path)), imageView, R.mipmap.banner1);
        }

        @Override
        public ImageView createImageView(Context context) {
            ImageView imageView = new ImageView(getActivity());
            return imageView;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.farg_main_layout;
    }

    @Override
    protected void setTitle(TextView mTitleText) {
    }

    @Override
    public void exit() {

    }

    @Override
    public void refresh() {

    }



    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding after the base class returns the inflated root sets every @BindView field and
        // wires onViewClicked; before this call those fields are null.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // After unbinding, the bound views are no longer reachable through their fields, which is
        // why the handler's work is wrapped in try/catch.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The countdown thread would otherwise tick on and keep this fragment through the handler.
        if (countdown != null) {
            countdown.interrupt();
        }
    }

    @OnClick({R.id.hh_1, R.id.hh_2, R.id.hh_3, R.id.hh_4,
            R.id.qg_1, R.id.qg_2, R.id.qg_3, R.id.qg_4,R.id.xx,R.id.searchLayout
    })
    public void onViewClicked(View view) {
        // A single intent serves every product case; the xx and searchLayout cases start their
        // screens by class and do not use it.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.hh_1:
                // Each hh_N block opens entry N-1 of hhtjbean; the qg_N cases below do the same
                // with xsqgbean's list.
                intent.putExtra("spid", hhtjbean.get(0).getProductId());
                intent.setClass(getActivity(), commodityDetailActivity.class);
                ActivityUtils.startActivity(intent);
                break;
            case R.id.hh_2:
                intent.putExtra("spid", hhtjbean.get(1).getProductId());
                intent.setClass(getActivity(), commodityDetailActivity.class);
                ActivityUtils.startActivity(intent);
                break;
            case R.id.hh_3:
                intent.putExtra("spid", hhtjbean.get(2).getProductId());
                intent.setClass(getActivity(), commodityDetailActivity.class);
                ActivityUtils.startActivity(intent);
                break;
            case R.id.hh_4:
                intent.putExtra("spid", hhtjbean.get(3).getProductId());
                intent.setClass(getActivity(), commodityDetailActivity.class);
                ActivityUtils.startActivity(intent);

                break;
            case R.id.qg_1:
                intent.putExtra("spid", xsqgbean.getList().get(0).getProductId());
                intent.setClass(getActivity(), commodityDetailActivity.class);
                ActivityUtils.startActivity(intent);


                break;
            case R.id.qg_2:
                intent.putExtra("spid", xsqgbean.getList().get(1).getProductId());
                intent.setClass(getActivity(), commodityDetailActivity.class);
                ActivityUtils.startActivity(intent);
                break;
            case R.id.qg_3:
                intent.putExtra("spid", xsqgbean.getList().get(2).getProductId());
                intent.setClass(getActivity(), commodityDetailActivity.class);
                ActivityUtils.startActivity(intent);
                break;
            case R.id.qg_4:
                intent.putExtra("spid", xsqgbean.getList().get(3).getProductId());
                intent.setClass(getActivity(), commodityDetailActivity.class);
                ActivityUtils.startActivity(intent);
                break;
            case R.id.xx:
                // When the stored UserId equals the empty string, the login screen opens instead
                // of xxActivity.
                if ("".equals(SharedPreferencesUtil.getInstance().getSP("UserId"))) {
                    ActivityUtils.startActivity(LoginActivity.class);
                } else {
                    ActivityUtils.startActivity(xxActivity.class);
                }
                break;

            case R.id.searchLayout:
                ActivityUtils.startActivity(SearchActivity.class);
                break;
        }
    }

    @Override
    public void loadDetail_hhtj(List<HomeProductsBean> listBeans) {
        // Kept so that onViewClicked can look up the product ids of the four blocks.
        hhtjbean = listBeans;
        // The same default background serves as both placeholder and error image for the four
        // product pictures.
        RequestOptions options = new RequestOptions()
                .error(R.drawable.default_view_bg)
                .placeholder(R.drawable.default_view_bg);
        ImageLoaderUtil.LoadImage(getActivity(), NetAddress.getImageUrl(listBeans.get(0).getImage()), hh_1_iv, options);
        hh_1_name.setText(listBeans.get(0).getName());
        // The price is shown with a yuan sign before it and "/盆" after it; a price of 12.5 gives
        // "￥12.5/盆".
        hh_1_price.setText("￥"+listBeans.get(0).getPrice()+"/盆");

        ImageLoaderUtil.LoadImage(getActivity(),NetAddress.getImageUrl(listBeans.get(1).getImage()), hh_2_iv, options);
        hh_2_name.setText(listBeans.get(1).getName());
        hh_2_pprice.setText("￥"+listBeans.get(1).getPrice()+"/盆");

        ImageLoaderUtil.LoadImage(getActivity(),  NetAddress.getImageUrl(listBeans.get(2).getImage()), hh_3_iv, options);
        hh_3_name.setText(listBeans.get(2).getName());
        hh_3_price.setText("￥"+listBeans.get(2).getPrice()+"/盆");

        ImageLoaderUtil.LoadImage(getActivity(),  NetAddress.getImageUrl(listBeans.get(3).getImage()), hh_4_iv, options);
        hh_4_name.setText(listBeans.get(3).getName());
        hh_4_price.setText("￥"+listBeans.get(3).getPrice()+"/盆");
        // Each loadDetail_ callback ends the refresh and load-more states, and any exception from
        // that is ignored.
        try {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        } catch (Exception e) {

        }
    }

    @Override
    public void loadDetail_xsqg(LismitBuyBean listBeans) {
        xsqgbean=listBeans;
        // A T in the reply's time becomes a space, so a value of the form date T time takes the
        // date-space-time layout of endTime's initial value; the next tick uses it.
        endTime=listBeans.getTime().replace("T"," ");

        // One countdown thread serves every load; a refresh only moves endTime.
        if (countdown == null) {
            countdown = new Thread(new MyThread());
            countdown.start();
        }

        RequestOptions options = new RequestOptions()
                .error(R.drawable.default_view_bg)
                .placeholder(R.drawable.default_view_bg);
        ImageLoaderUtil.LoadImage(getActivity(), NetAddress.getImageUrl(listBeans.getList().get(0).getProductImg()), qg_1_iv, options);
        // Only the minimum price is shown; a value of 9.9 gives "￥9.9".
        qg_1_tv.setText("￥"+listBeans.getList().get(0).getMinPrice());

        ImageLoaderUtil.LoadImage(getActivity(), NetAddress.getImageUrl(listBeans.getList().get(1).getProductImg()), qg_2_iv, options);
        qg_2_tv.setText("￥"+listBeans.getList().get(1).getMinPrice());

        ImageLoaderUtil.LoadImage(getActivity(),NetAddress.getImageUrl(listBeans.getList().get(2).getProductImg()), qg_3_iv, options);
        qg_3_tv.setText("￥"+listBeans.getList().get(2).getMinPrice());

        ImageLoaderUtil.LoadImage(getActivity(),  NetAddress.getImageUrl(listBeans.getList().get(3).getProductImg()), qg_4_iv, options);
        qg_4_tv.setText("￥"+listBeans.getList().get(3).getMinPrice());

        try {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        } catch (Exception e) {

        }
    }

    @Override
    public void loadDetail_banner(List<BannerListBean> listBeans) {
        // The slide order follows the reply order, and only each entry's getUrl value is kept.
        List<String> imgs = new ArrayList<String>();
        for (BannerListBean item : listBeans) {
            imgs.add(item.getUrl());
        }
        banner.setImages(imgs);
        // start() puts the newly set list on screen; setImages alone leaves the carousel as it
        // was.
        banner.start();
        try {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        } catch (Exception e) {

        }
    }

    @Override
    public void loadDetail_banner2(List<BannerListBean> listBeans) {
        List<String> imgs = new ArrayList<String>();
        for (BannerListBean item : listBeans) {
            imgs.add(item.getUrl());
        }
        banner1.setImages(imgs);
        banner1.start();

        try {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        } catch (Exception e) {

        }
    }

    @Override
    public void resultList(List<ShopProductBean> listBeans) {
        // Replaces the whole list, so products of the previously selected category are not kept.
        _fListAdapter.setNewData(listBeans);
    }
    @Override
    public void resultList2(List<ArticleBean> listBeans) {
        startFlipping(getActivity(), vf_notice_scroll, listBeans);
    }
    /**
     * Clears the flipper and adds one notice_item per article, so a repeated reply does not
     * duplicate entries. mContext must be an Activity because of the cast used to get its
     * inflater.
     */
    public void startFlipping(Context mContext, final ViewFlipper flipper, List<ArticleBean> infos) {
        flipper.setInAnimation(mContext, R.anim.notice_in);
        flipper.setOutAnimation(mContext, R.anim.notice_out);
        flipper.removeAllViews();
        for (int i = 0, len = infos.size(); i < len; i++) {
            View myInfo = ((Activity) mContext).getLayoutInflater().inflate(R.layout.notice_item, null);
            LinearLayout llonclick=((LinearLayout) myInfo.findViewById(R.id.llonclick));
            // The loop index is copied into a final local so each click listener keeps its own
            // article.
            final int finalI = i;
            llonclick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Articles with an empty url do nothing on tap; the others open in
                    // WebviewActivity, with the article title sent as "title".
                    if(!"".equals(infos.get(finalI).getUrl())){
                        Intent intent=new Intent();
                        intent.setClass(getActivity(),WebviewActivity.class);
                        intent.putExtra("url",infos.get(finalI).getUrl());
                        intent.putExtra("title",infos.get(finalI).getTitle());
                        startActivity(intent);
                    }
                }
            });

            ((TextView) myInfo.findViewById(R.id.tv_notice_item_title)).setText(infos.get(i).getTitle());
            ((TextView) myInfo.findViewById(R.id.tv_notice_item_time)).setText("");
            flipper.addView(myInfo);
        }
        // Flipping restarts with the notice_in and notice_out animations set above.
        flipper.startFlipping();
    }


    @Override
    public void resultList3(List<CategoriesBean> listBeans) {
        // The category grid and categoriesbean share one list, so grid positions and tab positions
        // refer to the same categories.
        _fclassListAdapter.setNewData(listBeans);
        categoriesbean=new CategoriesListBean();
        categoriesbean.setCategoriesbean(listBeans);
        // Old tabs are removed first, so a refresh does not add a second set.
        tabLayout.removeAllTabs();
        for(CategoriesBean item:listBeans){
            tabLayout.addTab(tabLayout.newTab().setText(item.getName()));
        }
        tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // listBeans.get(0) means this callback expects at least one category; the first category's
        // products then fill class_rv.
        _mainFragPresenter.GetShopProducts("1", "" + listBeans.get(0).getId(), 1, 4);
    }

    /**
     * Posts what = 1 to the handler once per second, so the countdown text is only touched on the
     * handler's thread and never from this worker; onDestroy's interrupt ends it.
     */
    public class MyThread implements Runnable {
        @Override
        public void run() {
            while (true) {
                try {
                    Thread.sleep(1000);
                    Message msg = new Message();
                    msg.what = 1;  //消息(一个整型值)
                    handler.sendMessage(msg);// 每隔1秒发送一个msg给handler
                } catch (InterruptedException e) {
                    // An interrupt during sleep lands here and ends the loop. An interrupt that
                    // arrives during sendMessage only sets the flag, and the next sleep then
                    // throws at once.
                    return;
                }
            }
        }
    }

    /**
     * The countdown target. It is replaced by each loadDetail_xsqg reply and read on every tick.
     */
    public String endTime="2020-04-13 12:12:12";
    /**
     * Stays null until the first limited-buy reply starts it; onDestroy interrupts it if it
     * exists.
     */
    Thread countdown;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the fragment, so
     * handleMessage runs on that thread, not on the countdown worker.
     */
    final Handler handler= new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                //判断标志位
                case 1:
                    // A non-empty result is split on commas into three parts; for "1,5,30" the
                    // parts "1", "5" and "30" go through gettwohms to the hour, minute and second
                    // views.
                    String time = TimeUtils.getInstance().gethhmmss(endTime);
                    try {
                        if("".equals(time)){
                            tvhh.setText("00");
                            tvmm.setText("00");
                            tvss.setText("00");
                        }else{
                            String[] split=time.split(",");
                            tvhh.setText(TimeUtils.getInstance().gettwohms(split[0]));
                            tvmm.setText(TimeUtils.getInstance().gettwohms(split[1]));
                            tvss.setText(TimeUtils.getInstance().gettwohms(split[2]));
                        }
                    } catch (Exception e) {
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };
    /**
     * On the next pre-draw, sets the view's height to three fifths of its measured width, rounded
     * half up.
     */
    public void setViewWidthByHeight(View targetView) {
        ViewTreeObserver observer = targetView.getViewTreeObserver();
        observer.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                int width = targetView.getMeasuredWidth();
                int height = targetView.getMeasuredHeight();
                ViewGroup.LayoutParams params = targetView.getLayoutParams();
                // A width of 1080 gives 3240 / 5 = 648; a width of 1081 gives 3243 / 5 = 648.6,
                // which rounds to 649.
                params.height = divide(width * 3, 5.0);

                targetView.setLayoutParams(params);
                // The listener removes itself so the resize happens once; if it stayed, every
                // pre-draw would set the layout params again.
                targetView.getViewTreeObserver().removeOnPreDrawListener(this);
                return true;
            }
        });
    }

    /**
     * Divides to zero decimal places, rounding half up before the cast, so 3 / 2 gives 2 rather
     * than the 1 that integer division would give.
     */
    public int divide(double sum, double division) {
        return (int) new BigDecimal(sum).divide(new BigDecimal(division), 0, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
