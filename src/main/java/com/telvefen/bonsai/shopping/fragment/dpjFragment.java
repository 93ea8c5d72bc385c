/*
 * Shows one page-by-page list of the user's orders, requested with status filter 4, and lets each
 * row cancel, pay for, or confirm receipt of its order. Pull-to-refresh and load-more set PageNo
 * and then call getOrderList, and the presenter's reply lands in resultList, which either replaces
 * or appends the adapter's rows. Cancel and confirm first ask in a dialog and then call the
 * presenter; their result callbacks reload page 1 through sx. Payment goes from xdsuccess to
 * GetPaymentList, and result then runs the blocking payV2 on a new thread and posts the outcome to
 * mHandler, which shows a toast and reloads.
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

public class dpjFragment extends BaseFragment implements OrderContract.View {
    @BindView(R.id.recycler_view_test_rv)
    RecyclerView recyclerViewTestRv;
    Unbinder unbinder;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.spin_kit)
    SpinKitView spinKit;
    /**
     * PageNo is 1-based and shared by the loaders and resultList; PageSize asks for 20 rows per
     * request.
     */
    private int PageNo = 1;
    private int PageSize = 20;
    OrederPresenter _orederPresenter;
    /**
     * At first this is the adapter's own backing list; resultList replaces it with the list
     * returned for page 1.
     */
    List<OrderListBean.OrdersBean> orderlistbean;
    DDListAdapter _ddListAdapter;
    /**
     * Used as the Message.what tag that marks a payment result for mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Created without a Looper, so it is bound to the thread that constructs the fragment; the pay
     * thread hands its result here so the toasts and the reload run on that thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the Map that payV2 returned in result().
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
                    // The list is reloaded on success and on failure alike, so the rows show the
                    // server's current state either way.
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
        // The adapter starts on the same list instance that this field holds.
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
                // The page number goes up before the request, so the first load-more asks for page
                // 2; resultList reads PageNo to choose between append and replace.
                PageNo += 1;
                getOrderList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes resultList drop the old rows and take the new page in their
                // place.
                PageNo = 1;
                getOrderList();
            }
        });
        // Only these three child views fire onItemChildClick.
        _ddListAdapter.addChildClickViewIds(R.id.tv_qxdd, R.id.tv_fk, R.id.tv_qrsh);
        _ddListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                //点击只对当前行数据进行操作
                List<OrderListBean.OrdersBean> data = _ddListAdapter.getData();
                // The dialog callbacks capture the row list, position and UserId as they are at
                // click time, so a confirm acts on that row even though it is tapped later.
                String UserId = SharedPreferencesUtil.getInstance().getSP("UserId");
                switch (view.getId()) {
                    case R.id.tv_qxdd:
                        DialogUtils.getInstance().showDialog(getActivity(), "提示", "确认取消订单", new DialogUtils.IClickListener() {
                            @Override
                            public void onClick(int status) {
                                if (status == 1) {
                                    // Only status 1 from the dialog sends the request; the Long id
                                    // is turned into a string by concatenation, so 42 becomes
                                    // "42".
                                    _orederPresenter.PostCloseOrder(data.get(position).getId() + "", UserId);
                                }
                            }
                        });
                        break;
                    case R.id.tv_fk:
                        // Both the id and the amount come from the same row that was tapped.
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
        // Float.parseFloat throws on a null or non-numeric amount; "12.50" becomes 12.5f, which is
        // shown in the bottom pay dialog.
        float f = Float.parseFloat(orderTotalAmount);
        DialogUtils.getInstance().bottomzfDialog(getActivity(), f, new DialogUtils.zfClickListenner() {
            @Override
            public void onClick(int status) {
                if (status == 1) {
                    // The payment request is made only when the dialog returns status 1, with the
                    // fixed channel "Alipay_App"; the PayBean passed to result() supplies the
                    // order string for payV2.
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
        // Sends the stored user id, status filter 4 and the current page and size; the rows come
        // back in resultList.
        _orederPresenter.GetOrders(id, 4, PageNo, PageSize);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens on the root returned by super, and the Unbinder is kept so onDestroyView
        // can release it.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view references once the view is gone, after super has run.
        unbinder.unbind();
    }

    @Override
    public void exit() {

    }

    @Override
    public void resultList(OrderListBean list) {
        // On page 1 the old rows are dropped and the returned list is adopted; later pages are
        // appended through addData.
        if (PageNo == 1) {
            orderlistbean.clear();
            orderlistbean = list.getOrders();
        } else {
            _ddListAdapter.addData(list.getOrders());
        }
        // The adapter is given whatever list orderlistbean holds at this point.
        _ddListAdapter.setNewData(orderlistbean);
        try {
            // One handler serves both gestures, so both spinners are stopped; any exception from
            // stopping them is ignored.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        } catch (Exception e) {

        }
    }

    @Override
    public void resultclose(Object o) {
        ToastUtils.getInstance().showToastSuccess("删除成功");
        // Reloads from page 1 so the cancelled order shows its new state.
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
        // payV2 blocks until the Alipay flow ends, so it runs on a separate thread rather than the
        // calling one.
        final Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(getActivity());
                Map<String, String> result = alipay.payV2(bean.getUrl(), true);
                // Logs the raw result map under the tag "msp".
                Log.i("msp", result.toString());
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // Returning the map through mHandler moves the toast and the reload back onto the
                // handler's thread.
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

}
