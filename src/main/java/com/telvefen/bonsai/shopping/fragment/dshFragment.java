/*
 * Lists the user's orders requested with status filter 3, one page at a time, with per-row buttons
 * to cancel, pay, or confirm receipt. Refresh and load-more adjust PageNo and call getOrderList,
 * and resultList then replaces or extends the adapter's rows depending on PageNo. Cancel and
 * confirm are gated by a dialog, and their presenter replies reload page 1 via sx. Payment passes
 * from xdsuccess through GetPaymentList to result, which calls the blocking payV2 on a new thread
 * and sends its map to mHandler for a toast and a reload.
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

public class dshFragment extends BaseFragment implements OrderContract.View {
    @BindView(R.id.recycler_view_test_rv)
    RecyclerView recyclerViewTestRv;
    Unbinder unbinder;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.spin_kit)
    SpinKitView spinKit;
    /**
     * PageNo is 1-based and shared by the loaders and resultList; each request asks for PageSize,
     * 20, rows.
     */
    private int PageNo = 1;
    private int PageSize = 20;
    OrederPresenter _orederPresenter;
    /**
     * Starts out as the adapter's backing list and is swapped for the returned page-1 list in
     * resultList.
     */
    List<OrderListBean.OrdersBean> orderlistbean;
    DDListAdapter _ddListAdapter;
    /**
     * Message.what value that mHandler treats as a payment result.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * With no Looper given, this handler belongs to the thread that constructs the fragment; the
     * pay thread posts its result here.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj holds the Map from payV2 in result().
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        ToastUtils.getInstance().showToastSuccess("支付成功");
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        ToastUtils.getInstance().showToastFail("支付失败，具体按照服务端支付结果为准，查看订单管理");
                    }
                    // Reloads whatever the status, so the rows follow the server's state.
                    sx();
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.layout_qb_list;
    }

    @Override
    protected void initView() {
        orderlistbean = new ArrayList<>();
        refreshLayout.setEnableRefresh(true);
        ((DefaultItemAnimator) recyclerViewTestRv.getItemAnimator()).setSupportsChangeAnimations(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerViewTestRv.setLayoutManager(layoutManager);
        recyclerViewTestRv.addItemDecoration(new vMarginDecoration(getContext()));
        // The adapter shares this list instance until resultList replaces it.
        _ddListAdapter = new DDListAdapter(orderlistbean);
        recyclerViewTestRv.setAdapter(_ddListAdapter);
    }

    @Override
    protected void setTitle(TextView text) {

    }

    @Override
    public void refresh() {

    }

    @Override
    protected void initPresenter() {
        _orederPresenter = new OrederPresenter(getActivity(), this);
    }

    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The increment comes before the request, so the first load-more fetches page 2
                // and resultList appends it.
                PageNo += 1;
                getOrderList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // With PageNo back at 1, resultList discards the old rows.
                PageNo = 1;
                getOrderList();
            }
        });
        // Only taps on these three child ids reach onItemChildClick.
        _ddListAdapter.addChildClickViewIds(R.id.tv_qxdd, R.id.tv_fk, R.id.tv_qrsh);
        _ddListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                //点击只对当前行数据进行操作
                List<OrderListBean.OrdersBean> data = _ddListAdapter.getData();
                // The row data, position and UserId are captured now and used later inside the
                // dialog callbacks.
                String UserId = SharedPreferencesUtil.getInstance().getSP("UserId");
                switch (view.getId()) {
                    case R.id.tv_qxdd:
                        DialogUtils.getInstance().showDialog(getActivity(), "提示", "确认取消订单", new DialogUtils.IClickListener() {
                            @Override
                            public void onClick(int status) {
                                if (status == 1) {
                                    // Runs only for dialog status 1; the Long id is turned into
                                    // text, so 7 becomes "7".
                                    _orederPresenter.PostCloseOrder(data.get(position).getId() + "", UserId);
                                }
                            }
                        });
                        break;
                    case R.id.tv_fk:
                        // The id and total are read from the tapped row.
                        xdsuccess(data.get(position).getId(), data.get(position).getOrderTotalAmount());
                        break;
                    case R.id.tv_qrsh:
                        DialogUtils.getInstance().showDialog(getActivity(), "提示", "确认收货", new DialogUtils.IClickListener() {
                            @Override
                            public void onClick(int status) {
                                if (status == 1) {
                                    _orederPresenter.PostConfirmOrder(data.get(position).getId() + "", UserId);
                                }
                            }
                        });
                        break;
                    default:
                        break;
                }
            }
        });
    }

    public void xdsuccess(Long id,String orderTotalAmount) {
        // Float.parseFloat throws on a null or non-numeric amount; "8" becomes 8.0f, which is
        // shown in the pay dialog.
        float f = Float.parseFloat(orderTotalAmount);
        DialogUtils.getInstance().bottomzfDialog(getActivity(), f, new DialogUtils.zfClickListenner() {
            @Override
            public void onClick(int status) {
                if (status == 1) {
                    // Requests payment data for the order on the "Alipay_App" channel only after
                    // confirmation; result() later uses the PayBean's order string.
                    _orederPresenter.GetPaymentList(id+"", "Alipay_App");
                }
            }
        });
    }


    @Override
    protected void initData() {
        getOrderList();
    }


    /**
     * 获取用户订单列表
     **/
    public void getOrderList() {
        String id = SharedPreferencesUtil.getInstance().getSP("UserId");
        // Status filter 3, the page number and the page size go to the presenter; the reply
        // arrives in resultList.
        _orederPresenter.GetOrders(id, 3, PageNo, PageSize);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the views of the root that super returns and keeps the Unbinder for onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views after super.onDestroyView has run.
        unbinder.unbind();
    }

    @Override
    public void exit() {

    }

    @Override
    public void resultList(OrderListBean list) {
        // Page 1 replaces the rows with the returned list; later pages are appended with addData.
        if (PageNo == 1) {
            orderlistbean.clear();
            orderlistbean = list.getOrders();
        } else {
            _ddListAdapter.addData(list.getOrders());
        }
        // Hands the adapter the list currently held in orderlistbean.
        _ddListAdapter.setNewData(orderlistbean);
        try {
            // Stops both spinners, since one handler serves both gestures; any exception raised
            // here is ignored.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        } catch (Exception e) {

        }
    }

    @Override
    public void resultclose(Object o) {
        ToastUtils.getInstance().showToastSuccess("删除成功");
        // Reloads from page 1 after a cancel.
        sx();
    }

    @Override
    public void resultConfirm(Object o) {
        ToastUtils.getInstance().showToastSuccess("确认成功");
        sx();
    }

    /**
     * 重新加载订单
     **/
    public void sx() {
        PageNo = 1;
        getOrderList();
    }


    @Override
    public void result(PayBean bean) {
        // payV2 blocks until the payment flow ends, hence the separate thread.
        final Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(getActivity());
                Map<String, String> result = alipay.payV2(bean.getUrl(), true);
                // Writes the raw result map to the log under "msp".
                Log.i("msp", result.toString());
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // mHandler takes the map back to its own thread for the toast and the reload.
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
}
