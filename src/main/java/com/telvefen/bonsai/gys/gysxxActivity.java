/*
 * Shows a form of four text fields, fills it from the shop record held on the server, and sends
 * the edited values back. initData reads the shop id from shared preferences and asks
 * GysxxPresenter for the record, which comes back through loadresult1. The save button checks the
 * fields and calls PostUpdateShop with the user id, and the presenter's success reply arrives in
 * loadresult, which closes the screen. The presenter is created in initPresenter and has to exist
 * before initData or a click uses it.
 */
package com.telvefen.bonsai.gys;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvefen.bonsai.R;
import com.telvefen.bonsai.base.BaseActivity;
import com.telvefen.bonsai.mvp.gys.GysxxBean;
import com.telvefen.bonsai.mvp.gys.GysxxPresenter;
import com.telvefen.bonsai.mvp.gys.gysxxContract;
import com.telvefen.bonsai.utils.HintSet;
import com.telvefen.bonsai.utils.SharedPreferencesUtil;
import com.telvefen.bonsai.utils.ToastUtils;

public class gysxxActivity extends BaseActivity implements gysxxContract.View {


    @BindView(R.id.edit_sjmc)
    EditText editSjmc;
    @BindView(R.id.edit_yhmc)
    EditText editYhmc;
    @BindView(R.id.edit_yhzh)
    EditText editYhzh;
    @BindView(R.id.edit_yhkh)
    EditText editYhkh;
    GysxxPresenter _gysxxPresenter;

    @Override
    protected void initListener() {

    }

    @Override
    public void refresh() {

    }

    @Override
    protected void initPresenter() {
        // The activity is passed as both the context and the view callback that receives the
        // presenter's results.
        _gysxxPresenter = new GysxxPresenter(this, this);
    }

    @Override
    protected void initView() {
        // Each of the four fields gets the same prompt as its hint.
        HintSet.sethint(editSjmc, "请输入");
        HintSet.sethint(editYhmc, "请输入");
        HintSet.sethint(editYhzh, "请输入");
        HintSet.sethint(editYhkh, "请输入");
    }

    @Override
    protected void setTitle(TextView tv) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        String shopid = SharedPreferencesUtil.getInstance().getSP("Shopid");
        _gysxxPresenter.GetShopInfo(shopid);
    }

    @Override
    public void loadresult(Object o) {
        // Runs only after a successful save: a toast confirms it and finish() returns to the
        // previous screen.
        ToastUtils.getInstance().showToastNormal("保存成功");
        finish();
    }

    @Override
    public void loadresult1(GysxxBean bean) {
        // The save call sends these same four fields back in this same order, after the user id
        // and two fixed arguments.
        editSjmc.setText(bean.getShopName());
        editYhmc.setText(bean.getBankName());
        editYhzh.setText(bean.getBankAccountName());
        editYhkh.setText(bean.getBankAccountNumber());

    }

    @Override
    public void exit() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gysxx;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the save-button click through the generated
        // gysxxActivity_ViewBinding.
        ButterKnife.bind(this);

    }

    @OnClick(R.id.btn_addaddress)
    public void onViewClicked() {
        String mc = editSjmc.getText().toString();
        String yhmc = editYhmc.getText().toString();
        String yhzh =editYhzh.getText().toString();
        String yhkh =editYhkh.getText().toString();
        // Only exactly empty text is rejected, so a field holding just spaces, such as "  ",
        // passes and is sent unchanged.
        if("".equals(mc)||"".equals(yhmc)||"".equals(yhzh)||"".equals(yhkh)){
            ToastUtils.getInstance().showToastNormal("请完善信息");
            return;
        }

        // The update is keyed by the stored user id, while the load in initData used the stored
        // shop id.
        String user = SharedPreferencesUtil.getInstance().getSP("UserId");
        _gysxxPresenter.PostUpdateShop(user, mc, "0", "", yhmc, yhzh,yhkh);
    }

}
