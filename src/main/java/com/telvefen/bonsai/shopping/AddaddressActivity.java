/*
 * Collects a shipping address and submits it through addaddressPresenter, either as a new address
 * or as an edit of an existing one. The address is made of a recipient, a phone number, a
 * province/city/area picked from a popup and a detail line. The intent extra "type" picks the
 * mode: 1 (the default) adds, and 2 edits, prefilling the form from a serialized
 * CanDeliveAddressListBean. Tapping the region row shows a loading popup and asks the presenter
 * for the area list; resultListall then dismisses the loading popup and opens an AddressPopwindow.
 * When the presenter reports a finished add or edit, an AddressMessageEvent is posted on the
 * EventBus and the screen closes.
 */
package com.telvefen.bonsai.shopping;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvefen.bonsai.R;
import com.telvefen.bonsai.base.BaseActivity;
import com.telvefen.bonsai.bean.AddressMessageEvent;
import com.telvefen.bonsai.mvp.address.CityAreaBean;
import com.telvefen.bonsai.mvp.address.addaddressContract;
import com.telvefen.bonsai.mvp.address.addaddressPresenter;
import com.telvefen.bonsai.mvp.address.addressBean;
import com.telvefen.bonsai.utils.AddressPopwindow;
import com.telvefen.bonsai.utils.HintSet;
import com.telvefen.bonsai.utils.SharedPreferencesUtil;
import com.telvefen.bonsai.utils.SoftKeyboardUtil;
import com.telvefen.bonsai.utils.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddaddressActivity extends BaseActivity implements addaddressContract.View {

    @BindView(R.id.edit_shr)
    EditText editShr;
    @BindView(R.id.edit_lxr)
    EditText editLxr;
    @BindView(R.id.tv_shdz)
    TextView tvShdz;
    @BindView(R.id.edit_xxdz)
    EditText editXxdz;

    /**
     * Created in initPresenter. Its GetAll, PostAddShippingAddress and PostEditShippingAddress
     * calls are answered through the resultListall, resultListadd and resultListedit callbacks
     * below.
     */
    addaddressPresenter _addaddressPresenter;
    /**
     * The address being edited. It is only read from the intent when type is 2, and both initData
     * and the edit branch of submit dereference it, so edit mode needs that extra to be present.
     */
    addressBean.CanDeliveAddressListBean AddressListBean;

    /**
     * Loading indicator that is shown before GetAll and dismissed when resultListall arrives.
     */
    BasePopupView popupView;
    /**
     * Last region picked in the popup. It stays null until the first pick, even in edit mode where
     * tvShdz is prefilled. It is passed back to setAddress so that a reopened popup starts from
     * the previous choice.
     */
    private String Province;
    private String City;
    private String Region;
    /**
     * 1 means add and 2 means edit. Any other value from the intent matches neither submit branch,
     * so nothing is sent.
     */
    int type = 1;

    @Override
    protected void initPresenter() {
        popupView = new XPopup.Builder(AddaddressActivity.this)
                .asLoading("正在加载中");
        // initData reads type and AddressListBean to decide whether to prefill the form, so both
        // are set here.
        type = getIntent().getIntExtra("type", 1);
        if (type == 2) {
            AddressListBean = (addressBean.CanDeliveAddressListBean) getIntent()
                    .getSerializableExtra("CanDeliveAddressListBean");
        }
        _addaddressPresenter = new addaddressPresenter(AddaddressActivity.this, this);
        HintSet.sethint(editShr, "请输入");
        HintSet.sethint(editLxr, "请输入");
        HintSet.sethint(editXxdz, "请输入详细位置");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        if (type == 2) {
            tvShdz.setText(AddressListBean.getAddress());
            editXxdz.setText(AddressListBean.getAddressDetail());
            editLxr.setText(AddressListBean.getPhone());
            editShr.setText(AddressListBean.getShipTo());
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_addaddress;
    }

    @Override
    protected void setTitle(TextView textView) {
        textView.setText("添加地址");
    }

    @Override
    public void exit() {

    }

    @Override
    public void refresh() {

    }

    @Override
    public void resultListall(List<CityAreaBean> data) {
        // The loading popup is dismissed before the picker is built, so it closes even if the
        // construction below throws and is swallowed by the catch.
        popupView.dismiss();
        try {
            AddressPopwindow addressPopwindow = new AddressPopwindow(this, data);
            addressPopwindow.setAddress(Province, City, Region);
            addressPopwindow.showAtLocation(tvShdz, Gravity.BOTTOM, 0, 0);
            addressPopwindow.setAddresskListener(new AddressPopwindow.OnAddressCListener() {
                @Override
                public void onClick(String province, String city, String area) {
                    Province = province;
                    City = city;
                    Region = area;
                    // The names are joined with single spaces, e.g. "P C A". This exact display
                    // text is what gets submitted later as Address.
                    tvShdz.setText(province + " " + city + " " + area);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void resultListadd(Object data) {
        // The toast is tied to add mode, but the event and finish run regardless. The event
        // carries an empty string and only serves as a signal to the subscribers.
        if (type == 1)
            ToastUtils.getInstance().showToastSuccess("添加成功！");
        AddressMessageEvent addressMessageEvent = new AddressMessageEvent("");
        EventBus.getDefault().post(addressMessageEvent);
        finish();
    }

    @Override
    public void resultListedit(Object data) {
        if (type == 2)
            ToastUtils.getInstance().showToastSuccess("编辑成功！");
        AddressMessageEvent addressMessageEvent = new AddressMessageEvent("");
        EventBus.getDefault().post(addressMessageEvent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.ll_xzdz, R.id.btn_addaddress})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_xzdz:
                //选择地址
                SoftKeyboardUtil.hideSoftKeyboard(AddaddressActivity.this);
                popupView.show();
                _addaddressPresenter.GetAll();
                break;
            case R.id.btn_addaddress:
                // Address is read back from the label text. In edit mode the prefilled value is
                // therefore resubmitted unchanged unless a new region is picked.
                String Address = tvShdz.getText().toString();
                String AddressDetail = editXxdz.getText().toString();
                String Phone = editLxr.getText().toString();
                String ShipTo = editShr.getText().toString();
                String UserId = SharedPreferencesUtil.getInstance().getSP("UserId");
                // The checks run in on-screen order and stop at the first empty field. Only an
                // exact empty string fails, so input made only of spaces passes.
                if ("".equals(ShipTo)) {
                    ToastUtils.getInstance().showToastNormal("请输入收货人");
                    return;
                }
                if ("".equals(Phone)) {
                    ToastUtils.getInstance().showToastNormal("请输入联系电话");
                    return;
                }
                if ("".equals(Address)) {
                    ToastUtils.getInstance().showToastNormal("请选择省市区");
                    return;
                }
                if ("".equals(AddressDetail)) {
                    ToastUtils.getInstance().showToastNormal("请输入详细位置");
                    return;
                }

                if (type == 1) {
                    // The coordinate argument is always sent as an empty string in both modes.
                    String lat = "";
                    _addaddressPresenter.PostAddShippingAddress(lat, Address, AddressDetail, Phone, ShipTo, UserId);
                }
                if (type == 2) {
                    String lat = "";

                    // The id is turned into text by string concatenation before it is passed to
                    // the edit request.
                    String Id = AddressListBean.getId() + "";

                    _addaddressPresenter.PostEditShippingAddress(Id, lat, Address, AddressDetail, Phone, ShipTo, UserId);
                }
                break;
        }
    }

}
