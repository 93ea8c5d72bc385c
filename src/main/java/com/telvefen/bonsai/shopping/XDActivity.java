/*
 * Confirms an order and pays for it with Alipay, either for one SKU bought directly ("ljgm") or
 * for chosen cart items ("gwc"), as given by the "type" extra. initData requests the submit model,
 * and resultList turns it into per-shop header, product and footer rows plus the default address
 * and total. Submitting needs an address id in shdzid and, on the first tap, posts the orders;
 * resultorder records the returned ids in orderIdsStr and opens the payment dialog. result runs
 * the Alipay task on a worker thread and hands the outcome to mHandler, which reports it on the
 * main thread.
 */
package com.telvefen.bonsai.shopping;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ActivityUtils;
import com.telvefen.bonsai.R;
import com.telvefen.bonsai.adapter.ddCourseAdapter;
import com.telvefen.bonsai.base.BaseActivity;
import com.telvefen.bonsai.bean.ddCourseSection;
import com.telvefen.bonsai.bean.gwcMessageEvent;
import com.telvefen.bonsai.mvp.dd.OrderResultBean;
import com.telvefen.bonsai.mvp.dd.PayBean;
import com.telvefen.bonsai.mvp.dd.SubmitModelBean;
import com.telvefen.bonsai.mvp.dd.ddContract;
import com.telvefen.bonsai.mvp.dd.ddPresenter;
import com.telvefen.bonsai.utils.DialogUtils;
import com.telvefen.bonsai.utils.PayResult;
import com.telvefen.bonsai.utils.SharedPreferencesUtil;
import com.telvefen.bonsai.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class XDActivity extends BaseActivity implements ddContract.View {


    /**
     * Presenter for this screen, created in initPresenter; every server request goes through it.
     */
    ddPresenter _ddPresenter;
    /**
     * Chosen delivery address id; 0 means none, and submitting is refused until resultList or
     * onActivityResult sets it.
     */
    int shdzid = 0;
    @BindView(R.id.tv_shr)
    TextView tvShr;
    @BindView(R.id.tv_dh)
    TextView tvDh;
    @BindView(R.id.tv_dz)
    TextView tvDz;
    @BindView(R.id.recycler_view_test_rv)
    RecyclerView recyclerViewTestRv;
    @BindView(R.id.tv_hjprice)
    TextView tvHjprice;
    @BindView(R.id.rl_shinfo_1)
    RelativeLayout rl_shinfo_1;
    @BindView(R.id.rl_shinfo)
    RelativeLayout rl_shinfo;
    ddCourseAdapter _ddCourseAdapter;
    /**
     * Flat rows for the adapter: for each shop a header (type 0), its products (type 1) and a
     * footer (type 2) carrying shop id, total and freight.
     */
    List<ddCourseSection> list = new ArrayList<>();

    /**
     * skuId and count are set only for "ljgm", cartItemIds only for "gwc"; initData and the submit
     * branch pick their request by the same type test.
     */
    String skuId;
    int count;
    String type = "";
    String cartItemIds;
    /**
     * Comma-joined ids of orders already created; empty until resultorder fills it, and while
     * non-empty a submit tap goes straight to payment.
     */
    String orderIdsStr = "";
    /**
     * Total from the submit model, shown in the payment dialog by xdsuccess.
     */
    float totalAmount;
    /**
     * msg.what value that marks a payment-result message for mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    String textview = "";
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        ToastUtils.getInstance().showToastSuccess("支付成功");
                        textview = "支付成功";
                    } else {

                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        ToastUtils.getInstance().showToastFail("支付失败");
                        textview = "支付失败，具体按照服务端支付结果为准，查看订单管理";
                    }
                    // Both choices finish this screen; pos 1 first opens MyddActivity with type 2,
                    // which MyddActivity uses as the index of the tab to select.
                    DialogUtils.getInstance().showzfDialog(XDActivity.this, "支付结果", textview, new DialogUtils.IClickListener() {
                        @Override
                        public void onClick(int pos) {
                            if (pos == 1) {
                                Intent it = new Intent();
                                it.putExtra("type",2);
                                it.setClass(XDActivity.this, MyddActivity.class);
                                ActivityUtils.startActivity(it);
                                finish();
                            } else {
                                finish();
                            }
                        }
                    });

                    break;
                }
                default:
                    break;
            }
        }
    };



    @Override
    protected int getLayoutId() {
        return R.layout.activity_xd;
    }

    @Override
    protected void initPresenter() {
        _ddPresenter = new ddPresenter(this, this);

        type = getIntent().getStringExtra("type");
        // count falls back to 1 when the extra is missing; any other type, including null, reads
        // no item extras and later sends no request.
        if("ljgm".equals(type)){
            count = getIntent().getIntExtra("count", 1);
            skuId = getIntent().getStringExtra("skuId");
        }else if("gwc".equals(type)){
            cartItemIds = getIntent().getStringExtra("cartItemIds");
        }

    }

    @Override
    protected void setTitle(TextView title) {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        _ddCourseAdapter = new ddCourseAdapter(R.layout.item_child_sp,R.layout.item_child_yf, R.layout.item_header, list);
        recyclerViewTestRv.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewTestRv.setAdapter(_ddCourseAdapter);


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The user id is read from shared preferences under "UserId" and passed with each request.
        String uid = SharedPreferencesUtil.getInstance().getSP("UserId");
        if("ljgm".equals(type)){
            _ddPresenter.GetSubmitModel(skuId, count, uid);
        }else if("gwc".equals(type)){
            _ddPresenter.GetSubmitByCartModel(cartItemIds, uid);
        }
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.rl_shinfo,  R.id.tv_submit, R.id.rl_shinfo_1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_shinfo :
                Intent mIntent = new Intent(XDActivity.this,myaddressActivity.class);
                mIntent.putExtra("sfonclick",true);
                startActivityForResult(mIntent, 1);
                break;
            case R.id.rl_shinfo_1 :
                 Intent mIntent1 = new Intent(XDActivity.this,myaddressActivity.class);
                mIntent1.putExtra("sfonclick",true);
                startActivityForResult(mIntent1, 1);
                break;

            case R.id.tv_submit:
                String uid = SharedPreferencesUtil.getInstance().getSP("UserId");
                if(shdzid == 0){
                    ToastUtils.getInstance().showToastNormal("请先选择收货人信息");
                    return;
                }
                // Orders already exist from an earlier tap, so only the payment dialog is reopened
                // and no second order is posted.
                if(!"".equals(orderIdsStr)){
                    xdsuccess();
                }else{
                    //下单
                    //row.ShopId,row.Remark, DeliveryType： values: [ 0]
                    List<ddCourseSection> list3 = _ddCourseAdapter.getData();
                    JSONArray orders = new JSONArray();
                    // Only footer rows (not a header, item type 2) produce an entry, one per shop,
                    // e.g. two shops give two objects of ShopId, Remark and DeliveryType 0; a
                    // JSONException is printed and the partly filled object is still added.
                    for(int k = 0;k < list3.size();k++){
                        if((!list.get(k).isHeader()) && list.get(k).getItemType() == 2){
                            JSONObject dt = new JSONObject();
                            try {
                                dt.put("ShopId", list3.get(k).getObject().getShopId());
                                dt.put("Remark", list3.get(k).getObject().getRemark());
                                dt.put("DeliveryType", 0);
                            } catch (JSONException e) {e.printStackTrace();}
                            orders.put(dt);
                        }
                    }
                    String ds = orders.toString();
                    if("ljgm".equals(type)){
                        // count and shdzid are sent as strings; the direct purchase sends skuId,
                        // while the cart path sends cartItemIds.
                        _ddPresenter.PostSubmitOrder(uid, skuId, count + "", shdzid + "", "0", ds, "1");
                    }else if("gwc".equals(type)){
                        getspidlistStr();
                        getspcountlistStr();
                        _ddPresenter.PostSubmitOrderByCart(uid, cartItemIds, shdzid + "", "0", ds, "1");
                    }
                }

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Applies only a reply with resultCode 0 to request 1 that carries data; it shows the
        // filled panel rl_shinfo, hides rl_shinfo_1 and stores ID as shdzid, where a missing ID
        // stays 0 and keeps submission blocked.
        if (resultCode == 0 && requestCode == 1 && data != null) {
            rl_shinfo.setVisibility(View.VISIBLE);
            rl_shinfo_1.setVisibility(View.GONE);
            int id = data.getIntExtra("ID", 0);
            String ShipTo = data.getStringExtra("ShipTo");
            String Address = data.getStringExtra("Address");
            String AddressDetail = data.getStringExtra("AddressDetail");
            String Phone = data.getStringExtra("Phone");
            shdzid = id;
            tvShr.setText("收货人:"+ShipTo);
            tvDh.setText(Phone);
            tvDz.setText("收货地址:"+Address+AddressDetail);


        }
    }

    @Override
    public void refresh() {

    }

    @Override
    public void resultList(SubmitModelBean data) {
        // Without an address in the model, shdzid keeps its previous value, 0 on first load.
        if(data.getAddress() != null){
            shdzid = data.getAddress().getId();
            tvShr.setText("收货人:"+data.getAddress().getShipTo());
            tvDh.setText(data.getAddress().getPhone());
            tvDz.setText("收货地址:"+data.getAddress().getAddress());
        }
        List<SubmitModelBean.ProductsBean> list2 = data.getProducts();
        // The list is rebuilt from scratch on each reply; e.g. one shop with two products yields
        // four rows: header, two products, footer.
        list.clear();
        if(list2.size() != 0){
            for(int i =0;i < list2.size();i++) {
                if(list2.size() == 0){return;}
                SubmitModelBean.ProductsBean.CartItemModelsBean shopHeader = new SubmitModelBean.ProductsBean.CartItemModelsBean();
                shopHeader.setShopName(list2.get(i).getShopName());
                shopHeader.setShopId(list2.get(i).getShopId());
                // The header row carries only the shop name and id in a fresh bean.
                ddCourseSection tpv = new ddCourseSection( true,0, shopHeader );
                list.add(tpv);

                for(int j =0;j < list2.get(i).getCartItemModels().size();j ++){
                    ddCourseSection tpv_1 = new ddCourseSection( false,1, list2.get(i).getCartItemModels().get(j) );
                    list.add(tpv_1);
                }
                SubmitModelBean.ProductsBean.CartItemModelsBean shopFooter = new SubmitModelBean.ProductsBean.CartItemModelsBean();
                shopFooter.setShopTotal(list2.get(i).getShopTotal());
                shopFooter.setFreight(list2.get(i).getFreight());
                shopFooter.setShopId(list2.get(i).getShopId());
                // The footer row holds the shop total, freight and shop id; the submit step reads
                // ShopId and Remark from these rows.
                ddCourseSection tpv_2 = new ddCourseSection( false,2, shopFooter );
                list.add(tpv_2);
            }
        }
        _ddCourseAdapter.setNewData(list);
        _ddCourseAdapter.notifyDataSetChanged();

        // The same total is kept for the payment dialog and shown here with a ￥ prefix.
        totalAmount = data.getTotalAmount();
        tvHjprice.setText("￥"+data.getTotalAmount());
    }

    @Override
    public void exit() {
    }

    @Override
    public void resultorder(OrderResultBean data) {
        //{"orderIds":[100003,100023]}
        List<Long> orderIds = data.getOrderIds();
        // Ids are joined with commas and the trailing comma cut, e.g. [100003,100023] gives
        // "100003,100023".
        if(orderIds.size()>0){
            for(int i = 0;i < orderIds.size();i++){
                Long orderId = orderIds.get(i);
                orderIdsStr += orderId +",";
            }
            if(orderIdsStr.length()>0){
                orderIdsStr = orderIdsStr.substring(0,orderIdsStr.length()-1);
            }
            // Only the cart path posts a gwcMessageEvent with empty text on the default EventBus,
            // for its subscribers to act on.
            if("gwc".equals(type)){
                gwcMessageEvent message = new gwcMessageEvent("");
                EventBus.getDefault().post(message);
            }
            xdsuccess();
        }else{
            // An empty id list leaves orderIdsStr empty, so the next submit tap posts the orders
            // again.
            ToastUtils.getInstance().showToastFail("下单失败");
        }
    }

    @Override
    public void result(PayBean data) {
        // payV2 blocks until the Alipay flow ends, so it runs on a new thread and its result map
        // returns to mHandler as an SDK_PAY_FLAG message.
        final Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(XDActivity.this);
                Map<String, String> result = alipay.payV2(data.getUrl(), true);
                Log.i("msp", result.toString());

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Joins the SkuId of every product row (item type 1) with commas, e.g. skus a and b give
     * "a,b"; returns an empty string when there are no product rows.
     */
    public String getspidlistStr(){
        String spidlist = "";
        for(int k = 0;k < list.size();k++){
            if((!list.get(k).isHeader()) && list.get(k).getItemType() == 1){
                spidlist += list.get(k).getObject().getSkuId() + ",";
            }
        }
        if(spidlist.length()>0){
            spidlist = spidlist.substring(0,spidlist.length()-1);
        }
        return spidlist;
    }

    /**
     * Same walk as getspidlistStr but joins each product row's count, e.g. counts 2 and 3 give
     * "2,3".
     */
    public String getspcountlistStr(){
        String spcountlist = "";
        for(int k = 0;k < list.size();k++){
            if((!list.get(k).isHeader()) && list.get(k).getItemType() == 1){
                spcountlist += list.get(k).getObject().getCount() + ",";
            }
        }
        if(spcountlist.length()>0){
            spcountlist = spcountlist.substring(0,spcountlist.length()-1);
        }
        return spcountlist;
    }

    /**
     * Opens the bottom payment dialog with totalAmount; choosing pos 1 asks the presenter for
     * Alipay_App payment of every id in orderIdsStr, and other choices do nothing here.
     */
    public void xdsuccess(){
        DialogUtils.getInstance().bottomzfDialog(XDActivity.this,totalAmount, new DialogUtils.zfClickListenner() {
            @Override
            public void onClick(int pos) {
                if(pos == 1){
                    _ddPresenter.GetPaymentList(orderIdsStr,"Alipay_App");
                }

            }
        });
    }
}
