/*
 * Shows the user's orders in a paged pull-to-refresh list and lets each row cancel the order, pay
 * for it, or confirm receipt. BaseFragment's init hooks build the presenter, the list and the
 * listeners, and initData then asks OrederPresenter for page 1. Answers come back through the
 * OrderContract.View callbacks. PageNo is shared state: refresh and sx reset it to 1, load-more
 * increments it, and resultList reads it to choose between replacing and appending. Payment runs
 * in two steps: the presenter returns a PayBean, the Alipay SDK call runs on a worker thread, and
 * its result is posted back through mHandler, which then reloads page 1.
 */
package com.telvefen.bonsai.shopping.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.telvefen.bonsai.R;
import com.telvefen.bonsai.adapter.DDListAdapter;
import com.telvefen.bonsai.base.BaseFragment;
import com.telvefen.bonsai.mvp.dd.OrderContract;
import com.telvefen.bonsai.mvp.dd.OrderListBean;
import com.telvefen.bonsai.mvp.dd.OrederPresenter;
import com.telvefen.bonsai.mvp.dd.PayBean;
import com.telvefen.bonsai.utils.DialogUtils;
import com.telvefen.bonsai.utils.PayResult;
import com.telvefen.bonsai.utils.SharedPreferencesUtil;
import com.telvefen.bonsai.utils.ToastUtils;
import com.telvefen.bonsai.widget.vMarginDecoration;
import com.github.ybq.android.spinkit.SpinKitView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class dfhFragment extends BaseFragment implements OrderContract.View {

    /**
     * Created in initPresenter with this fragment as its view, so every request made here is
     * answered through this fragment's callback methods.
     */
    OrederPresenter _orederPresenter;
    @BindView(R.id.recycler_view_test_rv)
    RecyclerView recyclerViewTestRv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    DDListAdapter _ddListAdapter;
    /**
     * The adapter is built around this list, but resultList points the field at the response list
     * on page 1, so it does not stay the object created in initView.
     */
    List<OrderListBean.OrdersBean> orderlistbean;
    @BindView(R.id.spin_kit)
    SpinKitView spinKit;
    Unbinder unbinder;
    /**
     * One-based page index; the value at the time of the request is also the value resultList sees
     * when the answer arrives.
     */
    private int PageNo = 1;
    private int PageSize = 20;
    /**
     * The what-code on the Message sent from the payment thread; handleMessage acts only on this
     * value.
     */
    private static final int SDK_PAY_FLAG = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_qb_list;
    }

    @Override
    protected void setTitle(TextView mTitleTv) {

    }

    @Override
    protected void initPresenter() {
        _orederPresenter = new OrederPresenter(getActivity(), this);
    }

    @Override
    protected void initView() {
        // The list must exist before the adapter below is constructed around it.
        orderlistbean = new ArrayList<>();
        refreshLayout.setEnableRefresh(true);

        ((DefaultItemAnimator) recyclerViewTestRv.getItemAnimator()).setSupportsChangeAnimations(false);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recyclerViewTestRv.setLayoutManager(mLayoutManager);
        recyclerViewTestRv.addItemDecoration(new vMarginDecoration(getContext()));

        // The adapter starts empty; rows appear only after the first resultList call.
        _ddListAdapter = new DDListAdapter(orderlistbean);
        recyclerViewTestRv.setAdapter(_ddListAdapter);
    }

    @Override
    protected void initListener() {
        // Both gestures end in getOrderList and differ only in how they set PageNo first. For
        // example, with pages 1 and 2 shown, a load-more requests page 3 and a pull-down requests
        // page 1 again.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                PageNo = PageNo + 1;
                getOrderList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                PageNo = 1;
                getOrderList();
            }
        });
        //条目点击事件
        _ddListAdapter.addChildClickViewIds(R.id.tv_qxdd,R.id.tv_fk,R.id.tv_qrsh);
        // Only the three registered child views (cancel, pay and confirm receipt) reach this
        // listener.
        _ddListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // position indexes the adapter's current data, so the row is read from getData at
                // click time and not from the orderlistbean field.
                List<OrderListBean.OrdersBean> data = _ddListAdapter.getData();
                // The user id is read from shared preferences on each click and captured by the
                // dialog callbacks below.
                String UserId = SharedPreferencesUtil.getInstance().getSP("UserId");

                switch (view.getId()) {
                    case R.id.tv_qxdd:
                        // Cancelling asks for confirmation first: dialog result 1 closes the
                        // order, and result 2 does nothing. The numeric id becomes a String by
                        // concatenation with an empty string.
                        DialogUtils.getInstance().showDialog(getActivity(), "提示", "确认取消订单", new DialogUtils.IClickListener() {
                            @Override
                            public void onClick(int type) {
                                switch (type) {
                                    case 1:
                                        _orederPresenter.PostCloseOrder(""+ data.get(position).getId(),UserId);

                                        break;
                                    case 2:

                                        break;
                                }
                            }
                        });


                        break;
                    case R.id.tv_fk:
                        // Paying skips the confirmation dialog and opens the payment sheet
                        // directly with the row's id and total.
                        xdsuccess(data.get(position).getId(),data.get(position).getOrderTotalAmount());
                        break;
                    case R.id.tv_qrsh:
                        // Confirming receipt follows the same pattern as cancel; only choice 1
                        // calls the presenter, and the answer arrives in resultConfirm.
                        DialogUtils.getInstance().showDialog(getActivity(), "提示", "确认收货", new DialogUtils.IClickListener() {
                            @Override
                            public void onClick(int type) {
                                switch (type) {
                                    case 1:
                                        _orederPresenter.PostConfirmOrder(""+ data.get(position).getId(),UserId);

                                        break;
                                    case 2:

                                        break;
                                }
                            }
                        });

                        break;

                    default:break;
                }
            }
        });
    }

    /**
     * Parses the total to a float for the bottom payment dialog, so "12.50" becomes 12.5. A null
     * or non-numeric total throws before any dialog appears. Choice 1 requests Alipay app payment
     * data for the order, and the answer arrives in result.
     */
    public void xdsuccess(Long orderIdsStr, String OrderTotalAmount) {
        DialogUtils.getInstance().bottomzfDialog(getActivity(),Float.parseFloat(OrderTotalAmount), new DialogUtils.zfClickListenner() {
            @Override
            public void onClick(int type) {
                switch (type) {
                    case 1:
                        _orederPresenter.GetPaymentList(""+ String.valueOf(orderIdsStr),("Alipay_App"));

                        break;
                    case 2:

                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {
        // PageNo is still 1 here, so the first load requests page 1.
        getOrderList();
    }

    public void getOrderList() {
        String UserId = SharedPreferencesUtil.getInstance().getSP("UserId");
        // Sends the fixed value 2 together with the page number and the page size of 20; the
        // orders arrive in resultList.
        _orederPresenter.GetOrders(UserId, 2, PageNo, PageSize);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields to the root view that BaseFragment returns; the Unbinder is
        // kept so that onDestroyView can release those references.
        unbinder = ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void resultList(OrderListBean bean) {
        // Page 1 empties the previous list and then adopts the response list. Later pages are
        // appended through the adapter's addData.
        if (PageNo == 1) {
            orderlistbean.clear();
            orderlistbean = bean.getOrders();
        } else {
            _ddListAdapter.addData(bean.getOrders());
        }
        // Runs after both branches and hands the orderlistbean field to the adapter, so what is
        // shown is whatever list that field points at.
        _ddListAdapter.setNewData(orderlistbean);
        // Stops both the refresh and the load-more indicators, whichever gesture started the
        // request; exceptions thrown here are ignored.
        try {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        } catch (Exception e) {

        }
    }

    @Override
    public void refresh() {

    }

    @Override
    public void exit() {

    }

    @Override
    public void resultclose(Object bean) {
        // After a successful close, the list is reloaded from page 1 so the row reflects the
        // order's new state.
        ToastUtils.getInstance().showToastSuccess("删除成功");
        sx();
    }

    @Override
    public void resultConfirm(Object bean) {
        ToastUtils.getInstance().showToastSuccess("确认成功");
        sx();
    }

    /**
     * Resets paging and reloads. This is used after cancel, after confirm, and after every payment
     * outcome.
     */
    public void sx() {
        PageNo = 1;

        getOrderList();
    }

    @Override
    public void result(PayBean bean) {
        // payV2 blocks until the Alipay flow finishes, so it runs on a new thread. The second
        // argument, true, asks the SDK to show its own loading indicator.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(getActivity());
                Map<String, String> result = alipay.payV2(bean.getUrl(), true);
                Log.i("msp", result.toString());

                // The result map is sent through mHandler so that the toast and the reload happen
                // on the handler's thread, not on this worker thread.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.getInstance().showToastSuccess("支付成功");
                    } else {
                        ToastUtils.getInstance().showToastFail("支付失败，具体按照服务端支付结果为准，查看订单管理");
                    }
                    // Reloads page 1 on both success and failure, so the list shows the order
                    // state the server reports.
                    sx();

                    break;
                }
                default:
                    break;
            }
        };
    };
}
