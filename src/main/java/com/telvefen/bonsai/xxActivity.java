/*
 * Fills in the BaseActivity hooks: the layout and title, a presenter built with this activity as
 * its view, an empty list adapter, and a request for the stored user's messages whose answer
 * arrives in loadresult. loadresult feeds the adapter that initView creates, so initView has to
 * have run before a result comes in; refresh and exit have empty bodies.
 */
package com.telvefen.bonsai;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.telvefen.bonsai.adapter.xxListAdapter;
import com.telvefen.bonsai.base.BaseActivity;
import com.telvefen.bonsai.mvp.xx.MessageBean;
import com.telvefen.bonsai.mvp.xx.MessageContract;
import com.telvefen.bonsai.mvp.xx.MessagePresenter;
import com.telvefen.bonsai.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the stored user's messages, loaded once when the screen opens.
 */
public class xxActivity extends BaseActivity implements MessageContract.View {
    @BindView(R.id.xx_rv)
    RecyclerView xx_rv;
    MessagePresenter _messagePresenter;
    xxListAdapter _xxListAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_xx;
    }

    @Override
    protected void setTitle(TextView titleCenterTv) {
        titleCenterTv.setText("消息");
    }

    @Override
    protected void initPresenter() {
        _messagePresenter = new MessagePresenter(this, this);
    }

    @Override
    protected void initView() {
        xx_rv.setLayoutManager(new LinearLayoutManager(this));
        // Starts with an empty list, so the screen shows no rows until the presenter answers.
        _xxListAdapter = new xxListAdapter(new ArrayList<>());
        xx_rv.setAdapter(_xxListAdapter);
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Reads the user id stored under the key UserId and asks the presenter for that user's
        // messages.
        _messagePresenter.GetMessagerecordList(SharedPreferencesUtil.getInstance().getSP("UserId"));
    }

    @Override
    public void loadresult(List<MessageBean> listBeans) {
        _xxListAdapter.setNewData(listBeans);
    }

    @Override
    public void refresh() {
    }

    @Override
    public void exit() {
    }
}
