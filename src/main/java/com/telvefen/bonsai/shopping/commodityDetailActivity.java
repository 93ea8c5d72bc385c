/*
 * Shows one product's detail and lets the user choose a spec to add to the cart or buy, toggle the
 * favourite, open the shop's page, or open CustomizedMQConversationActivity. initData sends two
 * requests, one for the detail and one for the SKU list. Their replies arrive in resultList and
 * resultList2 and are kept in spDetailBean and skuarraylist. The spec sheet and the shop link read
 * spDetailBean, so both need the detail reply to have come first. The chosen spec indices carry
 * over from one sheet opening to the next.
 */
package com.telvefen.bonsai.shopping;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.telvefen.bonsai.LoginActivity;
import com.telvefen.bonsai.R;
import com.telvefen.bonsai.base.BaseActivity;
import com.telvefen.bonsai.gys.spcgActivity;
import com.telvefen.bonsai.mvp.shopdetail.ScBean;
import com.telvefen.bonsai.mvp.shopdetail.SkuArrayBean;
import com.telvefen.bonsai.mvp.shopdetail.SpDetailBean;
import com.telvefen.bonsai.mvp.shopdetail.SpDetailContract;
import com.telvefen.bonsai.mvp.shopdetail.SpDetailPresenter;
import com.telvefen.bonsai.net.NetAddress;
import com.telvefen.bonsai.utils.DialogUtils;
import com.telvefen.bonsai.utils.SharedPreferencesUtil;
import com.telvefen.bonsai.utils.ToastUtils;
import com.telvefen.bonsai.utils.glide.GlideUtil;
import com.tencent.smtt.sdk.WebView;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.util.List;

/**
 * Product detail for the "spid" extra: pictures, name, price, description page and the spec sheet
 * that adds the chosen SKU to the cart or buys it now.
 */
public class commodityDetailActivity extends BaseActivity implements SpDetailContract.View {
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.llGg)
    LinearLayout llGg;
    @BindView(R.id.btn_ljgm)
    Button btn_ljgm;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.TvPrice)
    TextView TvPrice;
    @BindView(R.id.TvBy)
    TextView TvBy;
    @BindView(R.id.tvXl)
    TextView tvXl;
    @BindView(R.id.tv_kf)
    TextView tvKf;
    @BindView(R.id.tv_sc)
    TextView tvSc;
    @BindView(R.id.tv_fblist)
    TextView tv_fblist;
    @BindView(R.id.TvGg)
    TextView TvGg;
    @BindView(R.id.webView1)
    FrameLayout mViewParent;
    /**
     * Created in code in initView and placed inside the mViewParent frame; resultList loads the
     * description HTML into it.
     */
    WebView webView;
    SpDetailPresenter _spDetailPresenter;
    /**
     * Product id from the "spid" extra, 0 when absent; it is sent in both requests and in the
     * favourite toggle, and it is the first part of every SKU key.
     */
    int spid;
    SpDetailBean spDetailBean;
    /**
     * Null until resultList2 runs; handed as is to the spec sheet on each opening.
     */
    List<SkuArrayBean> skuarraylist;
    /**
     * List indices of the chosen spec values, -1 until the sheet reports a choice. They reopen the
     * sheet on the same tags.
     */
    int colorid = -1;
    int sizeid = -1;
    int versionid = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_commodity_detail;
    }

    @Override
    protected void setTitle(TextView titleCenterTv) {
        titleCenterTv.setText("商品详情");
    }

    @Override
    protected int getRightIvResourceId() {
        return R.drawable.shape_icon_cart;
    }

    /** The title bar's cart icon opens the cart. */
    @Override
    protected void rightLayoutClick() {
        ActivityUtils.startActivity(CartActivity.class);
    }

    @Override
    protected void initPresenter() {
        _spDetailPresenter = new SpDetailPresenter(this, this);
        // A missing extra leaves spid at 0, which is still sent as the product id.
        spid = getIntent().getIntExtra("spid", 0);
    }

    @Override
    protected void initView() {
        banner.setImageLoader(new GlideImageLoader());
        webView = new WebView(this);
        mViewParent.addView(webView);
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Read from shared preferences each time initData runs; both requests are sent even when
        // the id is empty.
        String UserId = SharedPreferencesUtil.getInstance().getSP("UserId");
        _spDetailPresenter.GetProductDetail(spid, UserId);
        _spDetailPresenter.GetSKUInfo(spid, UserId);
    }

    public class GlideImageLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // path is one element of the list given to banner.setImages; it is made a String and
            // passed through NetAddress.getImageUrl before loading.
            GlideUtil.getInstance().showImg(context, NetAddress.getImageUrl(String.valueOf(path)), imageView, R.mipmap.cp1);
        }
    }

    @OnClick({R.id.llGg, R.id.btn_jrgwc, R.id.btn_ljgm, R.id.tv_sc, R.id.tv_fblist, R.id.tv_kf})
    public void onViewClicked(View view) {
        // Read on every click, so a login made after this page opened is picked up.
        String UserId = SharedPreferencesUtil.getInstance().getSP("UserId");
        switch (view.getId()) {
            case R.id.llGg:
            case R.id.btn_jrgwc:
            case R.id.btn_ljgm:
                // The sheet takes (picture, product id, ..., base price) in the slots that
                // bottomDialog names (goodimg, spid, ..., price), and reports (colour,
                // size, version, count, 1 = add to cart | 2 = buy now) in the slots that
                // spggClickListenner names (colorIndex, sizeIndex, versionIndex, count, type).
                DialogUtils.getInstance().bottomDialog(this, spDetailBean.getImagePath().get(0), spid,
                        spDetailBean.getColor(), spDetailBean.getSize(), spDetailBean.getVersion(),
                        colorid, sizeid, versionid, skuarraylist, spDetailBean.getMinSalePrice(),
                        (color, size, version, count, type) -> {
                            // The indices are stored before the login check, so the sheet reopens
                            // on the same choice even when the user is sent to log in.
                            colorid = color;
                            sizeid = size;
                            versionid = version;
                            SpDetailBean.ColorBean c = spDetailBean.getColor().get(color);
                            SpDetailBean.SizeBean s = spDetailBean.getSize().get(size);
                            SpDetailBean.VersionBean v = spDetailBean.getVersion().get(version);
                            // Example: aliases Colour, Size and Version with values Red, L and Pro
                            // give "Colour：Red Size：L Version：Pro".
                            TvGg.setText(spDetailBean.getColorAlias() + "：" + c.getValue() + " " + spDetailBean.getSizeAlias() + "：" + s.getValue() + " " + spDetailBean.getVersionAlias() + "：" + v.getValue());
                            if ("".equals(UserId)) {
                                ActivityUtils.startActivity(LoginActivity.class);
                                return;
                            }
                            // Example: spid 12 with value SkuIds 3, 7 and 1 gives "12_3_7_1", the
                            // same form as SkuArrayBean's key.
                            String skuId = spid + "_" + c.getSkuId() + "_" + s.getSkuId() + "_" + v.getSkuId();
                            // Only 1 adds to the cart; any other type opens XDActivity with type
                            // "ljgm", the SKU key and the count.
                            if (type == 1) {
                                _spDetailPresenter.PostAddProductToCart(skuId, count, UserId);
                            } else {
                                Intent intent = new Intent(this, XDActivity.class);
                                intent.putExtra("type", "ljgm");
                                intent.putExtra("skuId", skuId);
                                intent.putExtra("count", count);
                                ActivityUtils.startActivity(intent);
                            }
                        });
                break;
            case R.id.tv_sc:
                // Favouriting needs a login; resultList3 then sets the label from the reply's new
                // state.
                if ("".equals(UserId)) {
                    ActivityUtils.startActivity(LoginActivity.class);
                    return;
                }
                _spDetailPresenter.PostAddFavoriteProduct(UserId, spid + "");
                break;
            case R.id.tv_fblist:
                Intent intent = new Intent(this, spcgActivity.class);
                // The shop id comes from the detail reply, so this needs resultList to have run.
                intent.putExtra("shopid", spDetailBean.getShopId() + "");
                ActivityUtils.startActivity(intent);
                break;
            case R.id.tv_kf:
                ActivityUtils.startActivity(CustomizedMQConversationActivity.class);
                break;
        }
    }

    @Override
    public void resultList(SpDetailBean data) {
        // Kept for onViewClicked, which reads the images, spec lists, aliases, price and shop id
        // from it.
        spDetailBean = data;
        banner.setImages(data.getImagePath());
        // start shows the images passed to setImages, so it must follow that call.
        banner.start();
        tvName.setText(data.getProductName());
        TvPrice.setText("￥" + data.getMinSalePrice());
        TvBy.setText(data.getFreightText());
        tvXl.setText("销量：" + data.getSaleCounts());
        // Same label rule as resultList3, so the text follows whichever of the two replies arrived
        // last.
        tvSc.setText(data.isIsFavorite() ? "已收藏" : "收藏");
        webView.loadDataWithBaseURL(null, data.getDescription(), "text/html", "utf-8", null);
    }

    @Override
    public void resultList1(Object data) {
        ToastUtils.getInstance().showToastSuccess("加入购物车成功");
    }

    @Override
    public void resultList2(List<SkuArrayBean> data) {
        // Only stored; a spec sheet opened before this reply receives null in its place.
        skuarraylist = data;
    }

    @Override
    public void resultList3(ScBean data) {
        tvSc.setText(data.isIsFavorite() ? "已收藏" : "收藏");
    }

    /**
     * refresh and exit of BaseView do nothing on this screen.
     */
    @Override
    public void refresh() {
    }

    @Override
    public void exit() {
    }
}
