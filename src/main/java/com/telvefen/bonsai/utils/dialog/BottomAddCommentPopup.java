/*
 * Shows a bottom sheet for editing one spec entry of a product: a color, size and version picked
 * from the value lists in a SkusBean, plus a sale price and a stock count typed by the user. The
 * three pickers write their choice straight into the FbspBean passed in, so a choice stays on that
 * bean even if the sheet is closed with the delete icon. The confirm button parses and checks both
 * inputs and stores them on the same bean. It then hands that bean and the row position to the
 * listener and closes the sheet.
 */
package com.telvefen.bonsai.utils.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.telvefen.bonsai.R;
import com.telvefen.bonsai.mvp.fbsp.FbspBean;
import com.telvefen.bonsai.mvp.fbsp.SkusBean;
import com.telvefen.bonsai.utils.DecimalInputTextWatcher;
import com.telvefen.bonsai.utils.DialogUtils;
import com.telvefen.bonsai.utils.HintSet;
import com.telvefen.bonsai.utils.ToastUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;

import java.util.List;

public class BottomAddCommentPopup extends BottomPopupView {


    TextView tv_gg_1;
    TextView tv_gg_2;
    TextView tv_gg_3;
    Button btn_ok;
    LinearLayout ll_gg_1;
    LinearLayout ll_gg_2;
    LinearLayout ll_gg_3;
    ImageView ivdelete;
    Context context;
    EditText edt_count;
    EditText edt_price;



    DialogUtils.addggClickListenner listenner;
    FbspBean fbspbean;
    SkusBean myskusbean;
    /**
     * Passed back unchanged to the listener on confirm. Inside the picker callbacks, the parameter
     * of the same name shadows it and is the index picked in the list dialog instead.
     */
    int position;


    /**
     * Only keeps references; the views are looked up and bound later in onCreate, so no view field
     * is usable before that runs.
     */
    public BottomAddCommentPopup(@NonNull Context context, FbspBean fbspBean, SkusBean skusBean,int pos, DialogUtils.addggClickListenner sppdclicklisten) {
        super(context);
        this.context=context;
        this.fbspbean=fbspBean;
        this.listenner=sppdclicklisten;
        this.myskusbean=skusBean;
        this.position=pos;

    }





    @Override
    protected void onCreate() {
        super.onCreate();
        btn_ok=findViewById(R.id.btn_ok);
        tv_gg_1=findViewById(R.id.tv_gg_1);
        tv_gg_2=findViewById(R.id.tv_gg_2);
        tv_gg_3=findViewById(R.id.tv_gg_3);
        ll_gg_1=findViewById(R.id.ll_gg_1);
        ll_gg_2=findViewById(R.id.ll_gg_2);
        ll_gg_3=findViewById(R.id.ll_gg_3);
        edt_price=findViewById(R.id.edt_price);
        edt_count=findViewById(R.id.edt_count);
        ivdelete=findViewById(R.id.ivdelete);


        HintSet.sethint(edt_price,"请输入");
        HintSet.sethint(edt_count,"请输入");
        edt_price.addTextChangedListener(new DecimalInputTextWatcher(edt_price,8,2));
        ivdelete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                BottomAddCommentPopup.this.dismiss();
            }
        });


        btn_ok.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // An id of 0 counts as not chosen; the ids come from the bean's prefilled values
                // or from the pickers set up below.
                int colorid=fbspbean.getColorId();
                int sizeid=fbspbean.getSizeId();
                int versionid=fbspbean.getVersionId();
                double price=0;
                int count=0;
                String countstr=edt_count.getText().toString();
                String pricestr=edt_price.getText().toString();

                // The fields are read again here. An empty field, or text such as "2.5" in the
                // count, throws NumberFormatException, which is caught so the user gets a toast
                // and the sheet stays open.
                try{
                     price=Double.parseDouble(edt_price.getText().toString());
                     count=Integer.parseInt(edt_count.getText().toString());
                }catch (Exception e){
                    ToastUtils.getInstance().showToastNormal("请输入正确的信息");
                    return ;
                }
                // Only zero is rejected, so a price of "0.00" parses to 0.0 and fails here, while
                // any non-zero price and count pass.
                if(colorid==0||sizeid==0||versionid==0||price==0||count==0){
                    ToastUtils.getInstance().showToastNormal("请先完善信息");
                    return;
                }

                // Price and stock go onto the caller's own bean before the listener receives it
                // with the position; the sheet is dismissed only after the listener returns.
                fbspbean.setSalePrice(price);
                fbspbean.setStock(count);
                listenner.onClick(fbspbean,position);
                BottomAddCommentPopup.this.dismiss();
            }
        });


        tv_gg_1.setText(fbspbean.getColor());
        tv_gg_2.setText(fbspbean.getSize());
        tv_gg_3.setText(fbspbean.getVersion());
        // Prefilled by string concatenation, so a stock of 0 shows as "0" and confirm rejects it
        // until the user changes it.
        edt_price.setText(""+fbspbean.getSalePrice());
        edt_count.setText(""+fbspbean.getStock());

        // Labels are copied once, in the same order as colorValue, so the index the list dialog
        // returns also indexes colorValue for both the value and its id.
        List<SkusBean.ColorValueBean> colorValue=myskusbean.getColorValue();
        String[]  colors=new String[colorValue.size()];
        for (int i=0;i<colorValue.size();i++){
            colors[i]=colorValue.get(i).getValue();
        }

        ll_gg_1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.getInstance().showCenterListDialog(context, colors, new DialogUtils.ICenterClickListener() {
                    @Override
                    public void onclick(int position) {

                        // The name and id are both taken from the same picked entry so they stay
                        // in step, and the label is refreshed from the bean.
                        fbspbean.setColor(colorValue.get(position).getValue());;
                        fbspbean.setColorId(colorValue.get(position).getId());
                        tv_gg_1.setText(fbspbean.getColor());
                    }
                });
            }
        });

        // Same index mapping as for colors, applied to sizes.
        List<SkusBean.SizeValueBean> sizeValue=myskusbean.getSizeValue();
        String[]  sizes=new String[sizeValue.size()];
        for (int i=0;i<sizeValue.size();i++){
            sizes[i]=sizeValue.get(i).getValue();
        }

        ll_gg_2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.getInstance().showCenterListDialog(context, sizes, new DialogUtils.ICenterClickListener() {
                    @Override
                    public void onclick(int position) {

                        fbspbean.setSize(sizeValue.get(position).getValue());
                        fbspbean.setSizeId(sizeValue.get(position).getId());
                        tv_gg_2.setText(fbspbean.getSize());
                    }
                });
            }
        });

        // Same index mapping again, applied to versions.
        List<SkusBean.VersionValueBean> versionValue=myskusbean.getVersionValue();
        String[]  versions=new String[versionValue.size()];
        for (int i=0;i<versionValue.size();i++){
            versions[i]=versionValue.get(i).getValue();
        }

        ll_gg_3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.getInstance().showCenterListDialog(context, versions, new DialogUtils.ICenterClickListener() {
                    @Override
                    public void onclick(int position) {

                        fbspbean.setVersion(versionValue.get(position).getValue());
                        fbspbean.setVersionId(versionValue.get(position).getId());
                        tv_gg_3.setText(fbspbean.getVersion());

                    }
                });
            }
        });

    }


    //设置最大高度
    @Override
    protected int getMaxHeight() {
        // 85% of the window height, truncated by the int cast; for example, a 2000 px window caps
        // the sheet at 1700 px.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .85f);
    }

    //设置弹框的 layout
    @Override
    protected int getImplLayoutId() {
        return R.layout.add_bottom_popup;
    }


}
