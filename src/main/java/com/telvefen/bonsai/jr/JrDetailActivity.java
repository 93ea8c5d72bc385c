/*
 * Shows one craftsman's profile and their works. The view and an empty adapter are set up first.
 * initData then asks JrDetailPresenter for the craftsman whose id is in the int extra "spid". The
 * presenter answers through resultList, which fills the header views and hands the picture list to
 * the works grid.
 */
package com.telvefen.bonsai.jr;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.request.RequestOptions;
import com.telvefen.bonsai.R;
import com.telvefen.bonsai.adapter.ZpListAdapter;
import com.telvefen.bonsai.base.BaseActivity;
import com.telvefen.bonsai.mvp.classfrag.CraftsmanBean;
import com.telvefen.bonsai.mvp.classfrag.JrDetailContract;
import com.telvefen.bonsai.mvp.classfrag.JrDetailPresenter;
import com.telvefen.bonsai.net.NetAddress;
import com.telvefen.bonsai.utils.ImageLoaderUtil;

import java.util.ArrayList;

/**
 * A craftsman's page: the profile from Craftsman/GetCraftsmanInfo and the works gallery. The
 * craftsman's id comes in the int extra "spid".
 */
public class JrDetailActivity extends BaseActivity implements JrDetailContract.View {
    @BindView(R.id.iv_jr_bg)
    ImageView iv_jr_bg;
    @BindView(R.id.iv_jr_pic)
    ImageView iv_jr_pic;
    @BindView(R.id.tv_jr_name)
    TextView tv_jr_name;
    @BindView(R.id.tv_jr_title)
    TextView tv_jr_title;
    @BindView(R.id.tv_jr_sex)
    TextView tv_jr_sex;
    @BindView(R.id.tv_jr_workyear)
    TextView tv_jr_workyear;
    @BindView(R.id.tv_jr_region)
    TextView tv_jr_region;
    @BindView(R.id.tv_jr_prize)
    TextView tv_jr_prize;
    @BindView(R.id.tv_jr_content)
    TextView tv_jr_content;
    @BindView(R.id.zp_rv)
    RecyclerView zp_rv;

    /**
     * Created with this activity as both context and view; its reply arrives in resultList.
     */
    JrDetailPresenter _jrDetailPresenter;
    ZpListAdapter _zpListAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_jr_detail;
    }

    @Override
    protected void initPresenter() {
        _jrDetailPresenter = new JrDetailPresenter(this, this);
    }

    @Override
    protected void initView() {
        // Starts empty; resultList fills it once the reply arrives.
        _zpListAdapter = new ZpListAdapter(new ArrayList<>());
        // Works are laid out three to a row.
        zp_rv.setLayoutManager(new GridLayoutManager(this, 3));
        zp_rv.setAdapter(_zpListAdapter);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // A missing extra reads as 0, and 0 is then sent as the craftsman id.
        _jrDetailPresenter.GetCraftsmanInfo(getIntent().getIntExtra("spid", 0));
    }

    @Override
    protected void setTitle(TextView textView) {
        textView.setText("匠人详情");
    }

    @Override
    public void resultList(CraftsmanBean craftsman) {
        CraftsmanBean.CraftsmaninfoBean info = craftsman.getCraftsmaninfo();
        // One options object serves both images, so cp1 is shown in place of either one when its
        // load fails.
        RequestOptions requestOptions = new RequestOptions().error(R.mipmap.cp1);
        // Server paths are turned into full image URLs before loading.
        ImageLoaderUtil.LoadImage(this, NetAddress.getImageUrl(info.getBackpic()), iv_jr_bg, requestOptions);
        ImageLoaderUtil.LoadImage1(this, NetAddress.getImageUrl(info.getPic()), iv_jr_pic, requestOptions);
        tv_jr_name.setText(info.getName());
        tv_jr_title.setText(info.getTitle());
        // Sex 1 is shown as male and anything else as female, as on the craftsmen list.
        tv_jr_sex.setText(info.getSex() == 1 ? "男" : "女");
        // Work years, region and prize state are shown after fixed labels, for example 工龄：5 for a
        // Workyear of 5.
        tv_jr_workyear.setText("工龄：" + info.getWorkyear());
        tv_jr_region.setText("地区：" + info.getRegion());
        tv_jr_prize.setText("获奖：" + info.getPrizeState());
        tv_jr_content.setText(info.getConetent());
        // Replaces the empty list that initView gave the adapter.
        _zpListAdapter.setList(craftsman.getPiclist());
    }

    @Override
    public void refresh() {

    }

    @Override
    public void exit() {

    }
}
