/*
 * Lists the user's shipping addresses and lets them set a default, edit, delete or add one. When
 * started with sfonclick set to true, it also works as a picker that returns the chosen address to
 * its caller. Every list load calls myaddressPresenter.GetShippingAddressList with the "UserId"
 * stored in SharedPreferencesUtil, and the result arrives in resultList1. resultList2 and
 * resultList3 each trigger a fresh reload, as does any AddressMessageEvent posted on EventBus. The
 * EventBus registration made in initPresenter is removed in onDestroy.
 */
package com.telvefen.bonsai.shopping;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.telvefen.bonsai.R;
import com.telvefen.bonsai.adapter.addressListAdapter;
import com.telvefen.bonsai.base.BaseActivity;
import com.telvefen.bonsai.bean.AddressMessageEvent;
import com.telvefen.bonsai.mvp.address.addressBean;
import com.telvefen.bonsai.mvp.address.myaddressContract;
import com.telvefen.bonsai.mvp.address.myaddressPresenter;
import com.telvefen.bonsai.utils.DialogUtils;
import com.telvefen.bonsai.utils.SharedPreferencesUtil;
import com.telvefen.bonsai.widget.v1MarginDecoration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class myaddressActivity extends BaseActivity implements myaddressContract.View {
    @BindView(R.id.recycler_view_test_rv)
    RecyclerView recyclerViewTestRv;
    @BindView(R.id.btn_addaddress)
    Button btnAddaddress;
    addressListAdapter _addressListAdapter;
    myaddressPresenter _myaddressPresenter;
    /**
     * Picker-mode flag read from the "sfonclick" extra, false when the extra is absent. It decides
     * whether tapping a card returns that address and what the back action sends.
     */
    boolean sfonclick;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_myaddress;
    }

    @Override
    protected void initPresenter() {
        // The check prevents a second registration, which EventBus rejects with an exception for
        // the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        _myaddressPresenter = new myaddressPresenter(this, this);
        sfonclick = getIntent().getBooleanExtra("sfonclick",false);
    }

    /**
     * Runs on the main thread for each AddressMessageEvent and refetches the list; the event's
     * contents are never read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateText(AddressMessageEvent addressMessageEvent) {
        String UserId = SharedPreferencesUtil.getInstance().getSP("UserId");
        _myaddressPresenter.GetShippingAddressList(UserId);
    }

    @Override
    protected void initView() {
        DefaultItemAnimator animator = (DefaultItemAnimator) recyclerViewTestRv.getItemAnimator();
        animator.setSupportsChangeAnimations(false);
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerViewTestRv.setLayoutManager(manager);
        recyclerViewTestRv.addItemDecoration(new v1MarginDecoration(this));
        // The adapter starts empty; resultList1 fills it.
        _addressListAdapter = new addressListAdapter(new ArrayList<>());
        recyclerViewTestRv.setAdapter(_addressListAdapter);

    }

    @Override
    protected void initListener() {
        // Only these four child views report clicks to the listener below.
        _addressListAdapter.addChildClickViewIds(R.id.cb_mrdz, R.id.tv_bj, R.id.tv_sc, R.id.card_view);
        _addressListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                List<addressBean.CanDeliveAddressListBean> data = adapter.getData();
                switch (view.getId()) {
                    case R.id.cb_mrdz:
                        String UserId = SharedPreferencesUtil.getInstance().getSP("UserId");
                        // Sends the row's id as a string together with the stored user id. The
                        // list on screen doesn't change until a reload comes back through
                        // resultList1.
                        _myaddressPresenter.PostSetDefaultAddress(data.get(position).getId() + "", UserId);
                        break;
                    case R.id.tv_bj:
                        Intent intent = new Intent();
                        // type 2 plus the row's bean opens the edit form; the add button sends
                        // type 1 with no bean.
                        intent.putExtra("type", 2);
                        // The row object must be Serializable, otherwise this cast throws
                        // ClassCastException.
                        intent.putExtra("CanDeliveAddressListBean", (Serializable) data.get(position));
                        intent.setClass(myaddressActivity.this, AddaddressActivity.class);
                        ActivityUtils.startActivity(intent);
                        break;
                    case R.id.tv_sc:
                        DialogUtils.getInstance().showDialog(myaddressActivity.this, "提示",
                                "删除地址", new DialogUtils.IClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        // The delete request is sent only when the dialog reports
                                        // choice 1.
                                        if (which == 1) {
                                            String UserId = SharedPreferencesUtil.getInstance().getSP("UserId");
                                            _myaddressPresenter.PostDeleteShippingAddress(data.get(position).getId() + "", UserId);
                                        }
                                    }
                                });
                        break;
                    case R.id.card_view:
                        // Outside picker mode, tapping a card does nothing.
                        if (sfonclick) {
                            Intent intent2 = new Intent();
                            intent2.putExtra("ID",data.get(position).getId() );
                            intent2.putExtra("ShipTo",data.get(position).getShipTo() );
                            intent2.putExtra("Address",data.get(position).getAddress() );
                            intent2.putExtra("AddressDetail",data.get(position).getAddressDetail() );
                            intent2.putExtra("Phone",data.get(position).getPhone() );
                            // Returns the address fields with result code 0, which is the value of
                            // RESULT_CANCELED, so the caller has to check the extras rather than
                            // expect RESULT_OK.
                            setResult(0, intent2);
                            finish();
                        }
                        break;
                }
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        String UserId = SharedPreferencesUtil.getInstance().getSP("UserId");
        _myaddressPresenter.GetShippingAddressList(UserId);
    }

    @Override
    protected void setTitle(TextView textView) {
        textView.setText("我的地址");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler through
        // myaddressActivity_ViewBinding, after super.onCreate has run.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btn_addaddress)
    public void onViewClicked() {
        Intent intent = new Intent();
        intent.putExtra("type", 1);
        intent.setClass(this, AddaddressActivity.class);
        ActivityUtils.startActivity(intent);
    }

    @Override
    public void resultList1(addressBean data) {
        // Replaces the adapter's contents with the address list from the response.
        _addressListAdapter.setNewData(data.getCanDeliveAddressList());
    }

    @Override
    public void resultList2(Object data) {
        // Refetches the whole list with the stored user id, so the screen shows the server's
        // current state.
        String UserId = SharedPreferencesUtil.getInstance().getSP("UserId");
        _myaddressPresenter.GetShippingAddressList(UserId);
    }

    @Override
    public void resultList3(Object data) {
        // Same full reload as resultList2.
        String UserId = SharedPreferencesUtil.getInstance().getSP("UserId");
        _myaddressPresenter.GetShippingAddressList(UserId);
    }

    @Override
    public void refresh() {

    }

    @Override
    public void exit() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void backListener(int id) {
        if (sfonclick){
            // The second setResult call replaces the data with null, so in picker mode the caller
            // gets RESULT_OK with no Intent. That is how it can tell a plain back apart from a
            // picked address, which arrives with code 0 and extras.
            setResult(RESULT_OK, new Intent());
            setResult(RESULT_OK);
            finish();
        }else {
            finish();
        }
        // super.backListener still runs after finish in both branches.
        super.backListener(id);
    }
}
