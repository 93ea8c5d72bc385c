/*
 * Shows a paged, searchable community list in a fragment. initView builds the vertical list and
 * its adapter over a shared list field. initListener wires item taps, pull-to-refresh, load-more
 * and the keyboard search action, each of which calls getSqList. getSqList asks SqListPresenter
 * for page PageNo of PageSize rows, filtered by the search box text. The presenter returns rows
 * through loadresult, which replaces the list on page 1 and appends otherwise, then closes the
 * refresh and load-more indicators. PageNo is the shared state: refresh and search reset it to 1,
 * and load-more increments it.
 */
package com.telvefen.bonsai.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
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
import com.telvefen.bonsai.adapter.SqTjListAdapter;
import com.telvefen.bonsai.base.BaseFragment;
import com.telvefen.bonsai.mjx.SimplePlayer;
import com.telvefen.bonsai.mvp.sq.SqListBean;
import com.telvefen.bonsai.mvp.sq.SqListContract;
import com.telvefen.bonsai.mvp.sq.SqListPresenter;
import com.telvefen.bonsai.sq.SqTjDetailActivity;
import com.telvefen.bonsai.utils.DialogUtils;
import com.telvefen.bonsai.widget.vMarginDecoration;
import com.github.ybq.android.spinkit.SpinKitView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class communityFragment extends BaseFragment implements SqListContract.View {

    @BindView(R.id.tj_rv)
    RecyclerView tj_rv;
    @BindView(R.id.mjx_rv)
    RecyclerView mjx_rv;
    @BindView(R.id.spin_kit)
    SpinKitView spinKit;

    SqTjListAdapter _sqTjListAdapter;
    SqListPresenter _sqListPresenter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.farg_community_layout;
    }

    @Override
    protected void initView() {
        // The list must exist before the adapter below is built on it, since loadresult later
        // clears or replaces this same field.
        sqlistbean = new ArrayList<>();
        ((DefaultItemAnimator) tj_rv.getItemAnimator()).setSupportsChangeAnimations(false);
        refreshLayout.setEnableRefresh(true);
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);

        tj_rv.setLayoutManager(manager);
        tj_rv.addItemDecoration(new vMarginDecoration(getActivity()));
        _sqTjListAdapter = new SqTjListAdapter(sqlistbean);
        tj_rv.setAdapter(_sqTjListAdapter);
    }

    @Override
    protected void setTitle(TextView textview) {

    }

    @Override
    protected void initPresenter() {
        _sqListPresenter = new SqListPresenter(getActivity(), this);
    }

    @Override
    protected void initListener() {
        // Child clicks are reported only for view ids registered here, so imgLayout must be added
        // for the listener below to see it; this step also needs the adapter that initView
        // created.
        _sqTjListAdapter.addChildClickViewIds(R.id.imgLayout);
        _sqTjListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<SqListBean> sqList = adapter.getData();
                if (view.getId() == R.id.imgLayout) {
                    SqListBean item = sqList.get(position);
                    // Type 1 treats the url as a comma-separated image list, so "a.jpg,b.jpg"
                    // becomes two entries and the dialog opens at index 0. Type 2 plays the url as
                    // a video with the row title, and any other type does nothing.
                    if (item.getType() == 1) {
                        String[] urlarry = item.getUrl().split(",");
                        List<Object> tempData = new ArrayList<>();
                        for (int i = 0; i < urlarry.length; i++) {
                            tempData.add(urlarry[i]);
                        }
                        DialogUtils.getInstance().showImageDialog(getActivity(), null, 0, tempData);
                    } else if (item.getType() == 2) {
                        Intent intent = new Intent();
                        intent.putExtra("videourl", item.getUrl());
                        intent.putExtra("title", item.getTitle());
                        intent.setClass(getActivity(), SimplePlayer.class);
                        ActivityUtils.startActivity(intent);
                    }
                }

            }
        });
        // A tap elsewhere on a row opens the detail screen without passing along which row was
        // tapped.
        _sqTjListAdapter.setOnItemClickListener((adapter, view, position) -> ActivityUtils.startActivity(SqTjDetailActivity.class));
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number is raised before fetching, so loadresult sees PageNo above 1 and
                // appends instead of replacing.
                PageNo++;
                getSqList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                PageNo = 1;
                getSqList();
            }
        });

        EdtSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        EdtSearch.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                content = EdtSearch.getText().toString();
                // An empty query is consumed without fetching, so clearing the box does not reload
                // the list by itself; the next refresh then loads unfiltered, because getSqList
                // reads the box directly.
                if (TextUtils.isEmpty(content)) {
                    return true;
                }
                if (!TextUtils.isEmpty(content)) {
                    PageNo = 1;
                    getSqList();
                }
                return true;
            }
            return false;
        });
    }

    @Override
    public void refresh() {

    }

    private int PageNo = 1;
    private int PageSize = 20;
    List<SqListBean> sqlistbean;

    public void getSqList() {
        // The query is read from the box at call time, not from content, so refresh and load-more
        // keep whatever filter is currently typed.
        _sqListPresenter.GetCommunityList(PageNo, PageSize, EdtSearch.getText().toString());
    }

    private String content;

    @BindView(R.id.EdtSearch)
    EditText EdtSearch;

    @Override
    protected void initData() {
        getSqList();
    }


    @Override
    public void loadresult(List<SqListBean> sqlistbean) {
        // On page 1 the field takes the incoming list itself. Later pages are appended into that
        // list through the adapter, which holds it and shows the new rows.
        if (PageNo == 1) {
            this.sqlistbean.clear();
            this.sqlistbean = sqlistbean;
        } else {
            _sqTjListAdapter.addData(sqlistbean);
        }
        // On later pages this runs right after the append and hands the field list back to the
        // adapter.
        _sqTjListAdapter.setNewData(this.sqlistbean);
        try {
            // Both indicators are closed on every result, whichever one started the request.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        } catch (Exception ex) {
        }

    }

    @Override
    public void exit() {

    }
}
