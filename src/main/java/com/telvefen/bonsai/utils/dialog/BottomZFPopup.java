/*
 * Shows a bottom sheet, capped at half the window height, that displays a price and two radio
 * options and reports a purchase tap through the callback given to the constructor. The view
 * references are looked up in onCreate, so they are null until the XPopup framework has created
 * the popup. Checking a radio button records 1 or 2 in usertype. The buy button passes 1 to the
 * listener and then closes the sheet.
 */
package com.telvefen.bonsai.utils.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.telvefen.bonsai.R;
import com.telvefen.bonsai.utils.DialogUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;

public class BottomZFPopup extends BottomPopupView {
    Context context;
    float price;
    Button btn_ljgm;
    TextView tvprice;
    RadioButton radio1;
    RadioGroup group1;
    RadioButton radio2;
    ImageView ivdelete;
    int spid;
    DialogUtils.zfClickListenner listenner;
    /**
     * Stays 0 until a radio button in group1 is checked; radio1 sets it to 1 and radio2 sets it to
     * 2.
     */
    int usertype = 0;
    public BottomZFPopup(@NonNull Context context, float price, DialogUtils.zfClickListenner listenner) {
        super(context);
        this.context = context;
        this.price = price;
        this.listenner = listenner;
    }

    @Override
    protected int getMaxHeight() {
        // Half the window height, truncated to int: a 1920 px window gives a 960 px cap.
        return (int) (XPopupUtils.getWindowHeight(getContext())  * .5f);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.zf_bottom_popup;
    }
    @Override
    protected void onCreate() {
        super.onCreate();
        btn_ljgm = findViewById(R.id.btn_ljgm);
        tvprice = findViewById(R.id.tvprice);
        radio1 = findViewById(R.id.radio1);
        radio2 = findViewById(R.id.radio2);
        group1 = findViewById(R.id.group1);
        ivdelete = findViewById(R.id.ivdelete);
        // Float concatenation uses Float.toString, so 10f shows as ￥10.0 and 12.5f as ￥12.5.
        tvprice.setText("￥"+price);
        ivdelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        btn_ljgm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // The listener is called before dismiss, so it runs while the popup is still
                    // showing.
                    listenner.onClick(1);
                    dismiss();
            }
        });
        group1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == radio1.getId()) {
                    usertype = 1;
                }
                if (checkedId == radio2.getId()) {
                    usertype = 2;
                }
            }
        });
    }


}
