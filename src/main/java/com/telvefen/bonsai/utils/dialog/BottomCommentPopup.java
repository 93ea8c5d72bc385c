/*
 * Lets the user pick one color, size and version for a product in a bottom sheet, shows the price
 * and stock of the matching SKU, and sets a quantity. Each of the three flow layouts has a
 * position field and a chosen flag. Every selection change rebuilds a key from the product id and
 * the three picked entries' SKU ids, and skudetail looks that key up in skuarray. The two action
 * buttons pass the three positions, the quantity and an action code to the listener, but only
 * while all three flags are set. All three lists must be non-empty, because onCreate already reads
 * an entry of each.
 */
package com.telvefen.bonsai.utils.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.request.RequestOptions;
import com.telvefen.bonsai.R;
import com.telvefen.bonsai.mvp.shopdetail.SkuArrayBean;
import com.telvefen.bonsai.mvp.shopdetail.SpDetailBean;
import com.telvefen.bonsai.net.NetAddress;
import com.telvefen.bonsai.utils.DialogUtils;
import com.telvefen.bonsai.utils.ImageLoaderUtil;
import com.telvefen.bonsai.utils.ToastUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;
import java.util.Set;

public class BottomCommentPopup extends BottomPopupView {


    private TagAdapter<SpDetailBean.ColorBean> tagAdapter;
    private TagAdapter<SpDetailBean.SizeBean> tagAdapter1;
    private TagAdapter<SpDetailBean.VersionBean> tagAdapter2;

    TagFlowLayout id_flowlayout_1;
    TagFlowLayout id_flowlayout_2;
    TagFlowLayout id_flowlayout_3;

    Button btn_jrgwc;
    Button btn_ljgm;
    TextView tvCount;
    TextView tvjian;
    TextView tvAdd;
    TextView tvPrice;
    TextView tvStock;

    ImageView ivdelete;
    ImageView iv_person_center_header;


    Context context;
    DialogUtils.spggClickListenner listenner;
    String ggpic;
    String TvPrice;
    int spid;
    /**
     * Priced variants searched by skudetail. If it is null, only the default price and an unknown
     * stock are shown.
     */
    List<SkuArrayBean> skuarray;
    List<SpDetailBean.ColorBean> NColor;
    List<SpDetailBean.SizeBean> NSize;
    List<SpDetailBean.VersionBean> NVersion;

    /**
     * Selected index into NColor, NSize and NVersion. A value of -1 means none was given and
     * becomes 0 in onCreate; a deselect leaves the last index in place.
     */
    private int NColor_position=-1;
    private int NSize_position=-1;
    private int NVersion_position=-1;

    /**
     * Set to false only when the user deselects every tag in that layout. They start true because
     * onCreate preselects one tag in each layout.
     */
    private boolean NColor_bl=true;
    private boolean NSize_bl=true;
    private boolean NVersion_bl=true;



    /**
     * The colorid, sizeid and versionid arguments are stored as list positions and index the three
     * lists directly. The price argument is the text shown when no SKU matches.
     */
    public BottomCommentPopup(@NonNull Context context,String ggpic,int spid,List<SpDetailBean.ColorBean> colorBean,List<SpDetailBean.SizeBean> sizeBean,List<SpDetailBean.VersionBean> versionBean,int colorid,int sizeid,int versionid,List<SkuArrayBean> skuarray,String price,DialogUtils.spggClickListenner sppdclicklisten) {
        super(context);
        this.context=context;
        this.NColor=colorBean;
        this.NSize=sizeBean;
        this.NVersion=versionBean;
        this.NColor_position=colorid;
        this.NSize_position=sizeid;
        this.NVersion_position=versionid;

        this.listenner=sppdclicklisten;
        this.skuarray=skuarray;
        this.spid=spid;
        this.TvPrice=price;
        this.ggpic=ggpic;

    }





    @Override
    protected void onCreate() {
        super.onCreate();

        id_flowlayout_1=findViewById(R.id.id_flowlayout_1);
        id_flowlayout_2=findViewById(R.id.id_flowlayout_2);
        id_flowlayout_3=findViewById(R.id.id_flowlayout_3);
        btn_jrgwc=findViewById(R.id.btn_jrgwc);
        btn_ljgm=findViewById(R.id.btn_ljgm);
        tvCount=findViewById(R.id.tvCount);
        tvjian=findViewById(R.id.tvjian);
        tvAdd=findViewById(R.id.tvAdd);
        tvPrice=findViewById(R.id.tvPrice);
        tvStock=findViewById(R.id.tvStock);
        ivdelete=findViewById(R.id.ivdelete);
        iv_person_center_header=findViewById(R.id.iv_person_center_header);

        // These options request a fixed drawable when the header image fails to load.
        RequestOptions options = new RequestOptions().error(R.mipmap.cp1);
        ImageLoaderUtil.LoadImage(getContext(), NetAddress.getImageUrl(ggpic),iv_person_center_header, options);


        LayoutInflater mInflater = LayoutInflater.from(context);
        tagAdapter = new TagAdapter<SpDetailBean.ColorBean>(NColor)
        {
            @SuppressLint("NewApi")
            @Override
            public View getView(FlowLayout parent, int position, SpDetailBean.ColorBean s)
            {
                TextView tv = (TextView) mInflater.inflate(R.layout.flag_adapter,id_flowlayout_1, false);
                tv.setText(s.getValue());
                return tv;
            }
        };
        id_flowlayout_1.setAdapter(tagAdapter);
        // -1 becomes 0 so the first color is preselected. A position past the list end would fail
        // when the first key is built further down.
        NColor_position= NColor_position==-1?0:NColor_position;
        tagAdapter.setSelectedList(new int[]{NColor_position});
        id_flowlayout_1.setOnSelectListener(new TagFlowLayout.OnSelectListener() {

            @Override
            public void onSelected(Set<Integer> selectPosSet) {


                // The loop leaves the position visited last in the set. When the set is empty, the
                // old position is kept.
                for (int position: selectPosSet) {

                    NColor_position=position;

                }
                // An empty set means the selected tag was tapped off. The flag then blocks both
                // action buttons, and price and stock keep showing the last lookup.
                if(selectPosSet.size()==0){
                    NColor_bl=false;
                }else {
                    NColor_bl=true;
                    // The key is spid and the three SKU ids joined by "_". For example, product 12
                    // with SKU ids 3, 7 and 9 gives "12_3_7_9", which skudetail compares with each
                    // SkuArrayBean's getSkuId.
                    String  checksku=spid+"_"+NColor.get(NColor_position).getSkuId()+"_"+NSize.get(NSize_position).getSkuId()+"_"+NVersion.get(NVersion_position).getSkuId();
                    skudetail(checksku);
                }

            }
        });



        tagAdapter1 = new TagAdapter<SpDetailBean.SizeBean>(NSize)
        {
            @SuppressLint("NewApi")
            @Override
            public View getView(FlowLayout parent, int position, SpDetailBean.SizeBean s)
            {
                TextView tv = (TextView) mInflater.inflate(R.layout.flag_adapter,id_flowlayout_2, false);
                tv.setText(s.getValue());
                return tv;
            }
        };
        id_flowlayout_2.setAdapter(tagAdapter1);
        // Same preselect rule as for color, so the positions read by any listener are never -1 by
        // the time a tag can be tapped.
        NSize_position= NSize_position==-1?0:NSize_position;
        tagAdapter1.setSelectedList(new int[]{NSize_position});
        id_flowlayout_2.setOnSelectListener(new TagFlowLayout.OnSelectListener() {

            @Override
            public void onSelected(Set<Integer> selectPosSet) {


                for (int position: selectPosSet) {

                    NSize_position=position;
                }
                if(selectPosSet.size()==0){
                    NSize_bl=false;

                }else {
                    NSize_bl=true;
                    String  checksku=spid+"_"+NColor.get(NColor_position).getSkuId()+"_"+NSize.get(NSize_position).getSkuId()+"_"+NVersion.get(NVersion_position).getSkuId();
                    skudetail(checksku);

                }


            }
        });


        tagAdapter2 = new TagAdapter<SpDetailBean.VersionBean>(NVersion)
        {
            @SuppressLint("NewApi")
            @Override
            public View getView(FlowLayout parent, int position, SpDetailBean.VersionBean s)
            {
                TextView tv = (TextView) mInflater.inflate(R.layout.flag_adapter,id_flowlayout_3, false);
                tv.setText(s.getValue());
                return tv;
            }
        };
        id_flowlayout_3.setAdapter(tagAdapter2);
        NVersion_position= NVersion_position==-1?0:NVersion_position;
        tagAdapter2.setSelectedList(new int[]{NVersion_position});
        id_flowlayout_3.setOnSelectListener(new TagFlowLayout.OnSelectListener() {

            @Override
            public void onSelected(Set<Integer> selectPosSet) {


                for (int position: selectPosSet) {

                    NVersion_position=position;
                }
                if(selectPosSet.size()==0){
                    NVersion_bl=false;
                }else {
                    NVersion_bl=true;
                    String  checksku=spid+"_"+NColor.get(NColor_position).getSkuId()+"_"+NSize.get(NSize_position).getSkuId()+"_"+NVersion.get(NVersion_position).getSkuId();
                    skudetail(checksku);
                }
            }
        });

        // Initial lookup, so price and stock match the preselected combination as soon as the
        // sheet opens.
        String  checksku=spid+"_"+NColor.get(NColor_position).getSkuId()+"_"+NSize.get(NSize_position).getSkuId()+"_"+NVersion.get(NVersion_position).getSkuId();
        skudetail(checksku);




        ivdelete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                BottomCommentPopup.this.dismiss();
            }
        });

        btn_jrgwc.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
               // Action code 1 here and 2 on the buy button tell the listener which button was
               // used. The quantity is read back from the tvCount text.
               if(NColor_bl&&NSize_bl&&NVersion_bl){
                listenner.onClick(NColor_position,NSize_position,NVersion_position, Integer.parseInt(tvCount.getText().toString()),1);
                BottomCommentPopup.this.dismiss();
               }else {
                ToastUtils.getInstance().showToastNormal("请先选择规格");
               }
            }
        });

        btn_ljgm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(NColor_bl&&NSize_bl&&NVersion_bl){
                    listenner.onClick(NColor_position,NSize_position,NVersion_position, Integer.parseInt(tvCount.getText().toString()),2);
                    BottomCommentPopup.this.dismiss();
                }else {
                    ToastUtils.getInstance().showToastNormal("请先选择规格");
                }
            }
        });

        tvjian.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Minus stops at 1, so the quantity never goes below 1.
                int count= Integer.parseInt(tvCount.getText().toString());

               if(count>1){
                   tvCount.setText(""+(count-1));
               }

            }
        });

        tvAdd.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Plus has no upper limit and no check against the stock shown.
                int count= Integer.parseInt(tvCount.getText().toString());

                   tvCount.setText(""+(count+1));


            }
        });

    }


    //设置最大高度
    @Override
    protected int getMaxHeight() {
        // 85% of the window height, truncated by the int cast; for example, a 1600 px window gives
        // 1360 px.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .85f);
    }

    //设置弹框的 layout
    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_bottom_popup;
    }


    /**
     * Price and stock are reset to the default price and a placeholder first, so a key with no
     * match, or a null skuarray, never leaves the previous SKU's values on screen.
     */
    public void skudetail(String check){

        tvPrice.setText("￥"+TvPrice);
        tvStock.setText("库存：--颗");

        if(skuarray!=null){
            // The loop does not stop at a match, so if several entries share the key, the last
            // one's price and stock are the ones shown.
            for (SkuArrayBean sku:skuarray){
                if (check.equals(sku.getSkuId())){
                    tvPrice.setText("￥"+sku.getPrice());
                    tvStock.setText("库存："+sku.getStock() +"颗");
                }
            }

        }

    }

}
