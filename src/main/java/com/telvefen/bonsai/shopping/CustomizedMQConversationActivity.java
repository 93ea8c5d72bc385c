/*
 * Extends the library's conversation screen only to change its title bar. After the parent's
 * onCreate has built the layout, it sets the title text and adds a button aligned to the right of
 * the title bar, which starts hidden.
 */
package com.telvefen.bonsai.shopping;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvefen.bonsai.R;
import com.meiqia.meiqiasdk.activity.MQConversationActivity;

public class CustomizedMQConversationActivity extends MQConversationActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The parent call must come first, because title_rl and title_tv belong to the layout that
        // the parent sets up.
        super.onCreate(savedInstanceState);

        /** 设置标题，并在标题栏右侧插入一个默认隐藏的按钮 */
        RelativeLayout titleRl = (RelativeLayout) findViewById(R.id.title_rl);
        TextView titleTv = (TextView) findViewById(R.id.title_tv);
        // The button gets no text or listener here. Since it is GONE, it takes no space until
        // something makes it visible.
        Button rightBtn = new Button(this);
        titleTv.setText("商品详情客服");
        RelativeLayout.LayoutParams rvParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rvParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        titleRl.addView(rightBtn, rvParams);
        rightBtn.setVisibility(View.GONE);
    }
}
