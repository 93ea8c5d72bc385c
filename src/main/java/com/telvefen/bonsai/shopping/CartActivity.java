/*
 * Shows the user's shopping cart as a sectioned list: each shop gets a header row followed by its
 * item rows. All rows live in one flat list of ExamCourseSection, and that same list backs the
 * adapter. The row checkboxes, the select-all box and the plus/minus buttons change the selected
 * flag or the count on entries of this list. After each change the adapter is refreshed and jsjg
 * recomputes the total from the selected item rows. The title's right text switches the bottom bar
 * between checkout, which opens XDActivity with the selected cart item ids, and delete, which
 * sends the selected SKU ids to the presenter. The cart reloads on start, after a delete, and on
 * each gwcMessageEvent.
 */
package com.telvefen.bonsai.shopping;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.telvefen.bonsai.R;
import com.telvefen.bonsai.adapter.ExamCourseAdapter;
import com.telvefen.bonsai.base.BaseActivity;
import com.telvefen.bonsai.bean.ExamCourseSection;
import com.telvefen.bonsai.bean.gwcMessageEvent;
import com.telvefen.bonsai.mvp.gwc.gwclistBean;
import com.telvefen.bonsai.mvp.gwc.gwclistContract;
import com.telvefen.bonsai.mvp.gwc.gwclistPresenter;
import com.telvefen.bonsai.utils.SharedPreferencesUtil;
import com.telvefen.bonsai.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CartActivity extends BaseActivity implements gwclistContract.View {

    @BindView(R.id.gwc_rv)
    RecyclerView gwc_rv;
    @BindView(R.id.cball)
    CheckBox cball;
    @BindView(R.id.tvallprice)
    TextView tvallprice;
    @BindView(R.id.lljs)
    LinearLayout lljs;
    @BindView(R.id.llsc)
    LinearLayout llsc;

    gwclistPresenter _gwclistPresenter;

    ExamCourseAdapter _examCourseAdapter;

    /**
     * Flat list of rows: a header entry for each shop, followed by that shop's items. A header
     * wraps a fresh ShopBean holding only the name and id, and its selected flag is kept on that
     * bean. Because the adapter receives this same instance, a click position indexes it directly.
     */
    List<ExamCourseSection> list = new ArrayList<>();

    @Override
    protected void initPresenter() {
        // The guard avoids registering twice, which EventBus rejects with an exception. The
        // matching unregister is in onDestroy.
        if (!EventBus.getDefault().isRegistered(CartActivity.this)) {
            EventBus.getDefault().register(CartActivity.this);
        }
        _gwclistPresenter = new gwclistPresenter(CartActivity.this, this);
        // Starts empty; resultList fills it.
        _examCourseAdapter = new ExamCourseAdapter(R.layout.item_child, R.layout.item_header, new ArrayList());
        gwc_rv.setLayoutManager(new LinearLayoutManager(CartActivity.this));
        gwc_rv.setAdapter(_examCourseAdapter);
    }

    /**
     * Delivered on the main thread, and used by other screens to make the cart reload from the
     * server.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateText(gwcMessageEvent messageEvent) {
        String UserId = SharedPreferencesUtil.getInstance().getSP("UserId");
        _gwclistPresenter.GetCartProduct(UserId);
    }

    @Override
    protected void initListener() {
        _examCourseAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {

                switch (view.getId()) {
                    // A header tap flips the shop's flag and copies the new value onto every item
                    // of that shop.
                    case R.id.cbheader:
                        if (list.get(position).getObject().isIsselected()) {
                            list.get(position).getObject().setIsselected(false);
                            gxdpsp(list.get(position).getObject().getShopId(), false);
                        } else {
                            list.get(position).getObject().setIsselected(true);
                            gxdpsp(list.get(position).getObject().getShopId(), true);
                        }
                        _examCourseAdapter.notifyDataSetChanged();
                        jsjg();
                        break;
                    // An item tap flips only that item. gxdp then recomputes the header from the
                    // shop's items.
                    case R.id.cbchild:
                        if (list.get(position).getObject().isIsselected()) {
                            list.get(position).getObject().setIsselected(false);
                        } else {
                            list.get(position).getObject().setIsselected(true);
                        }
                        gxdp(list.get(position).getObject().getShopId());
                        _examCourseAdapter.notifyDataSetChanged();
                        jsjg();
                        break;
                    case R.id.tvadd:
                        String SkuId = list.get(position).getObject().getSkuId();
                        // The count is raised locally and a delta of "1" is sent to the server,
                        // e.g. "2" becomes "3". resultListupdate ignores the reply, so the local
                        // value stays on screen.
                        int kcsl = Integer.parseInt(list.get(position).getObject().getCount()) + 1;
                        list.get(position).getObject().setCount(kcsl + "");
                        String UserId = SharedPreferencesUtil.getInstance().getSP("UserId");
                        _gwclistPresenter.PostUpdateCartItem(UserId, SkuId, "1");
                        _examCourseAdapter.notifyDataSetChanged();
                        jsjg();
                        break;
                    case R.id.tvjian:
                        String SkuId1 = list.get(position).getObject().getSkuId();
                        int kcsl1 = Integer.parseInt(list.get(position).getObject().getCount());
                        // The minus button stops at 1: with a count of "1" nothing changes and no
                        // request is sent, so removing an item goes through delete.
                        if (kcsl1 > 1) {
                            kcsl1 = kcsl1 - 1;
                            list.get(position).getObject().setCount(kcsl1 + "");
                            String UserId1 = SharedPreferencesUtil.getInstance().getSP("UserId");
                            _gwclistPresenter.PostUpdateCartItem(UserId1, SkuId1, "-1");
                            _examCourseAdapter.notifyDataSetChanged();
                            jsjg();
                        }
                        break;
                }
            }
        });
    }

    /**
     * Marks a shop's header as selected when at least one of its items is selected, not only when
     * all are. For example, a shop with two items and one of them checked ends with its header
     * checked.
     */
    public void gxdp(String id) {
        boolean isall = false;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isHeader()) {

            } else {
                if (id.equals(list.get(i).getObject().getShopId())) {
                    if (list.get(i).getObject().isIsselected()) {
                        isall = true;//有选中
                    }
                }
            }
        }
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isHeader()) {
                if (id.equals(list.get(i).getObject().getShopId())) {
                    list.get(i).getObject().setIsselected(isall);
                }
            } else {

            }
        }
    }

    /**
     * Sets every item row of the given shop to the given state and leaves header rows untouched.
     */
    public void gxdpsp(String id, boolean selected) {

        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isHeader()) {

            } else {
                if (id.equals(list.get(i).getObject().getShopId())) {
                    list.get(i).getObject().setIsselected(selected);
                }
            }
        }

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_cart;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        String UserId = SharedPreferencesUtil.getInstance().getSP("UserId");
        _gwclistPresenter.GetCartProduct(UserId);
    }

    @Override
    protected void setTitle(TextView textView) {
        textView.setText("购物车");
    }


    /**
     * Captured in getRightTvText so that rightLayoutClick can read and flip the label.
     */
    TextView textView;

    @Override
    protected String getRightTvText(TextView textView) {
        this.textView = textView;
        return "管理";
    }

    /**
     * The label alternates between its two texts, and each switch swaps the checkout bar (lljs)
     * and the delete bar (llsc).
     */
    @Override
    protected void rightLayoutClick() {
        super.rightLayoutClick();
        if ("管理".equals(textView.getText().toString())) {
            textView.setText("完成");
            lljs.setVisibility(View.GONE);
            llsc.setVisibility(View.VISIBLE);
        } else {
            textView.setText("管理");
            lljs.setVisibility(View.VISIBLE);
            llsc.setVisibility(View.GONE);
        }
    }

    @Override
    public void exit() {

    }

    @Override
    public void refresh() {

    }

    @Override
    public void resultList(gwclistBean data) {
        // The server groups the cart as one list of items per shop.
        List<List<gwclistBean.ShopBean>> lists = data.getShop();

        // The rows are rebuilt from the new data, so selections and counts changed locally on the
        // old rows are not carried over.
        list.clear();
        if (lists.size() != 0) {
            for (int i = 0; i < lists.size(); i++) {
                // Empty shop groups are skipped, so a header never appears without items. The
                // header takes its name and id from the group's first item.
                if (lists.get(i).size() != 0) {
                    gwclistBean.ShopBean shopBean = new gwclistBean.ShopBean();
                    shopBean.setShopName(lists.get(i).get(0).getShopName());
                    shopBean.setShopId(lists.get(i).get(0).getShopId());
                    ExamCourseSection s = new ExamCourseSection(true, shopBean);
                    list.add(s);
                    for (int j = 0; j < lists.get(i).size(); j++) {
                        ExamCourseSection c = new ExamCourseSection(false, lists.get(i).get(j));
                        list.add(c);
                    }
                }
            }
        }
        _examCourseAdapter.setNewData(list);
        _examCourseAdapter.notifyDataSetChanged();
        // Recomputes the total for the freshly loaded rows.
        jsjg();
    }

    @Override
    public void resultListupdate(Object data) {

    }

    @Override
    public void resultListdelete(Object data) {
        //刷新
        String UserId = SharedPreferencesUtil.getInstance().getSP("UserId");
        _gwclistPresenter.GetCartProduct(UserId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.cball, R.id.tvsubmit, R.id.tvdelete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cball:
                // Select-all writes the checkbox's new state onto headers and items alike.
                boolean isall = cball.isChecked();
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).getObject().setIsselected(isall);
                }
                _examCourseAdapter.notifyDataSetChanged();
                jsjg();
                break;
            case R.id.tvsubmit:
                //去下单
                String cartItemIds = getspidlistStr();
                // An empty string means no item is selected.
                if (cartItemIds.length() > 0) {
                    Intent intent = new Intent();
                    intent.putExtra("type", "gwc");
                    intent.putExtra("cartItemIds", cartItemIds);
                    intent.setClass(CartActivity.this, XDActivity.class);
                    ActivityUtils.startActivity(intent);
                } else {
                    ToastUtils.getInstance().showToastFail("请先选择商品");
                }
                break;
            case R.id.tvdelete:
                //删除
                String splist = getsplistStr();
                if (splist.length() > 0) {
                    String UserId = SharedPreferencesUtil.getInstance().getSP("UserId");
                    _gwclistPresenter.PostDeleteCartProduct(UserId, splist);
                } else {
                    ToastUtils.getInstance().showToastFail("请先选择删除的商品");
                }
                break;
        }
    }


    /**
     * Sums count × price over the selected item rows, skipping headers. For example, count "2" at
     * "9.5" plus count "1" at "3" gives 22.0, which is shown as the float text "22.0".
     */
    public void jsjg() {
        float total = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isHeader()) {

            } else {
                if (list.get(i).getObject().isIsselected()) {
                    total = total + Integer.parseInt(list.get(i).getObject().getCount()) * Float.parseFloat(list.get(i).getObject().getPrice());
                }
            }
        }
        tvallprice.setText(total + "");
    }

    /**
     * Joins the SKU ids of the selected items with commas and removes the trailing comma, so ids a
     * and b give "a,b". The delete request uses this string.
     */
    public String getsplistStr() {
        String s = "";
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isHeader()) {

            } else {
                if (list.get(i).getObject().isIsselected()) {
                    s = s + list.get(i).getObject().getSkuId() + ",";
                }
            }
        }
        if (s.length() > 0) {
            s = s.substring(0, s.length() - 1);
        }
        return s;
    }

    /**
     * Same joining as getsplistStr, but with cart item ids, which checkout passes on to
     * XDActivity.
     */
    public String getspidlistStr() {
        String s = "";
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isHeader()) {

            } else {
                if (list.get(i).getObject().isIsselected()) {
                    s = s + list.get(i).getObject().getCartItemId() + ",";
                }
            }
        }
        if (s.length() > 0) {
            s = s.substring(0, s.length() - 1);
        }
        return s;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initPresenter so the closed screen no longer receives
        // reload events.
        EventBus.getDefault().unregister(CartActivity.this);//解绑
    }
}
