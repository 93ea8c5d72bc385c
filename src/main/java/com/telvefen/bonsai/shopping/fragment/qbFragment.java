/*
 * Shows the current user's orders in a paged, pull-to-refresh list and lets each row cancel,
 * confirm receipt of, or pay for its order. Loading goes through OrederPresenter.GetOrders with
 * the shared PageNo and PageSize, and the presenter answers through the OrderContract.View
 * callbacks. There, resultList either replaces or extends the adapter's data depending on whether
 * PageNo is 1. Cancelling and confirming ask first in a dialog, and their success callbacks reload
 * from page 1 through sx. Payment runs the Alipay SDK on a worker thread and reports back through
 * mHandler, which shows the outcome and also reloads from page 1.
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

public class qbFragment extends BaseFragment implements OrderContract.View {
    /**
     * Page counter shared by refresh, load-more and every reload; a value of 1 makes resultList
     * replace the list rather than append to it.
     */
    private int PageNo = 1;// 第几页
    private int PageSize = 20;// 每页条数
    /**
     * The adapter is given this list when it is built, and resultList reassigns the field to the
     * orders of each page-1 response.
     */
    List<OrderListBean.OrdersBean> orderlistbean;

    DDListAdapter _ddListAdapter;
    @BindView(R.id.spin_kit)
    SpinKitView spinKit;
    @BindView(R.id.recycler_view_test_rv)
    RecyclerView recyclerViewTestRv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    /**
     * Created in initPresenter with this fragment as its view, so its answers reach the result
     * callbacks below.
     */
    OrederPresenter _orederPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_qb_list;
    }

    @Override
    protected void initView() {
        orderlistbean = new ArrayList<>();

        refreshLayout.setEnableRefresh(true);

        // Turning off change animations stops a row from cross-fading when it is rebound with new
        // data; the cast relies on the RecyclerView still having its default animator.
        DefaultItemAnimator animator = (DefaultItemAnimator) recyclerViewTestRv.getItemAnimator();
        animator.setSupportsChangeAnimations(false);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recyclerViewTestRv.setLayoutManager(linearLayoutManager);
        recyclerViewTestRv.addItemDecoration(new vMarginDecoration(getContext()));
        _ddListAdapter = new DDListAdapter(orderlistbean);
        recyclerViewTestRv.setAdapter(_ddListAdapter);

    }




    @Override
    protected void initPresenter() {
        _orederPresenter=new OrederPresenter(getActivity(), this);

    }



    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Each load-more moves on from the current counter, so after a refresh three
                // load-mores request pages 2, 3 and 4.
                PageNo++;
                getOrderList();

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-down restarts at page 1 so resultList clears and replaces the list instead
                // of appending.
                PageNo = 1;
                getOrderList();
            }
        });
        // Only these three child ids deliver clicks to the listener below: tv_fk pays, tv_qxdd
        // cancels and tv_qrsh confirms receipt.
        _ddListAdapter.addChildClickViewIds( R.id.tv_qxdd, R.id.tv_fk, R.id.tv_qrsh);
        _ddListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // The list object and position are captured here and read again when a dialog
                // answers, so the order id comes from this same list at that later moment.
                List<OrderListBean.OrdersBean> data = _ddListAdapter.getData();
                String UserId = SharedPreferencesUtil.getInstance().getSP("UserId");
                switch (view.getId()) {
                    case R.id.tv_fk:
                        xdsuccess(data.get(position).getId(), data.get(position).getOrderTotalAmount());
                        break;
                    case R.id.tv_qxdd:
                        DialogUtils.getInstance().showDialog(getActivity(), "提示", "确认取消订单", new DialogUtils.IClickListener() {
                            @Override
                            public void onClick(int code) {
                                // Only a dialog code of 1 sends the close request; any other code
                                // leaves the order as it is.
                                if (code == 1) {
                                    _orederPresenter.PostCloseOrder("" + data.get(position).getId(), UserId);
                                }
                            }
                        });
                        break;

                    case R.id.tv_qrsh:
                        DialogUtils.getInstance().showDialog(getActivity(), "提示", "确认收货", new DialogUtils.IClickListener() {
                            @Override
                            public void onClick(int code) {
                                if (code == 1) {
                                    _orederPresenter.PostConfirmOrder("" + data.get(position).getId(), UserId);
                                }
                            }
                        });
                        break;
                }

            }
        });


    }

    /**
     * 支付
     * @param orderIdsStr
     * @param amount
     */
    public void xdsuccess(Long orderIdsStr, String amount){
        // Float.parseFloat throws on a null or non-numeric amount before the dialog opens; an
        // amount of "12.50" is passed as 12.5f.
        DialogUtils.getInstance().bottomzfDialog(getActivity(), Float.parseFloat(amount), new DialogUtils.zfClickListenner() {
            @Override
            public void onClick(int code) {
                if (code == 1) {//支付宝支付
                    // The order id goes out as its decimal string, so 1024L becomes "1024".
                    _orederPresenter.GetPaymentList(String.valueOf(orderIdsStr), "Alipay_App");
                }
            }
        });
    }


    @Override
    protected void initData() {
        // The first load uses PageNo's initial value of 1.
        getOrderList();
    }

    @Override
    public void refresh() {
    }

    /**
     * 获取列表
     */
    public void getOrderList() {
       String  userId=SharedPreferencesUtil.getInstance().getSP("UserId");
        // The request carries whatever PageNo holds now, so callers set the page before calling.
        _orederPresenter.GetOrders(userId, 0, PageNo, PageSize);

    }


    @Override
    protected void setTitle(TextView titleTv) {

    }

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs on the root view the base class inflates, and the Unbinder is kept so
        // onDestroyView can release the views.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views, so no view code may run after this point.
        unbinder.unbind();
    }

    @Override
    public void resultList(OrderListBean body) {
        // Page 1 replaces the list field with the response's orders; later pages append through
        // the adapter before the adapter is given orderlistbean.
        if (PageNo == 1) {
            orderlistbean.clear();
            orderlistbean = body.getOrders();
        } else {
            _ddListAdapter.addData(body.getOrders());
        }
        _ddListAdapter.setNewData(orderlistbean);
        try {
            // Both finish calls are made whichever gesture started the request, so one path covers
            // refresh, load-more and the initial load.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        } catch (Exception e) {

        }
    }

    @Override
    public void resultclose(Object data) {
        ToastUtils.getInstance().showToastSuccess("删除成功");
        // A successful close reloads from page 1 so the list shows fresh data for the changed
        // order.
        sx();

    }

    @Override
    public void resultConfirm(Object data) {
        ToastUtils.getInstance().showToastSuccess("确认成功");
        sx();
    }

    @Override
    public void exit() {

    }

    public void sx() {
        // Resets to the first page and reloads; close, confirm and every payment outcome end here.
        PageNo = 1;
        getOrderList();
    }

    @Override
    public void result(PayBean body) {
        // payV2 blocks until the payment screen returns, so it runs on a new thread; its result
        // map goes back through mHandler as an SDK_PAY_FLAG message.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(getActivity());
                Map<String, String> result = alipay.payV2(body.getUrl(), true);
                Log.i("msp", result.toString());

                // The result map travels as msg.obj and is cast back in handleMessage, so both
                // sides must agree on its type.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 在子线程中调用支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
    /**
     * The what value that lets handleMessage recognise payment results; messages with other values
     * are ignored.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * A Handler built without arguments is tied to the looper of the thread that creates the
     * fragment, so the toasts and the reload run there rather than on the payment thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.getInstance().showToastSuccess("支付成功");
                    } else {
                        ToastUtils.getInstance().showToastFail("支付失败，具体按照服务端支付结果为准，" + "查看订单管理");
                    }
                    // The list reloads from page 1 on success and failure alike.
                    sx();
                    break;
                }
            }
        }
    };


}
