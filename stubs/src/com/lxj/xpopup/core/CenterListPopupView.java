/*
 * Stand-in for XPopup (com.lxj.xpopup), which no registry serves: the popup of XPopup.Builder.asCenterList, a
 * card with a title and one row per entry; tapping a row reports its index and text and closes the popup.
 */
package com.lxj.xpopup.core;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.interfaces.OnSelectListener;

/**
 * Builds its card in code, with the title only when it is non-empty and the rows inside a
 * ScrollView. A row tap hands its index and text to the listener (if set) and then dismisses.
 */
public class CenterListPopupView extends CenterPopupView {

    private final CharSequence title;
    private final String[] data;
    private final OnSelectListener selectListener;

    public CenterListPopupView(@NonNull Context context, CharSequence title, String[] data, OnSelectListener selectListener) {
        super(context);
        this.title = title;
        this.data = data;
        this.selectListener = selectListener;
    }

    @Override
    protected void initPopupContent() {
        LinearLayout card = card(0xFFFFFFFF);
        if (!TextUtils.isEmpty(title)) {
            TextView titleView = text(title, 17, 0xFF222222, true);
            titleView.setGravity(Gravity.CENTER);
            titleView.setPadding(0, 0, 0, dp(8));
            card.addView(titleView);
        }
        LinearLayout rows = new LinearLayout(getContext());
        rows.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < data.length; i++) {
            final int position = i;
            TextView row = text(data[i], 15, 0xFF333333, false);
            row.setPadding(0, dp(12), 0, dp(12));
            row.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectListener != null) {
                        selectListener.onSelect(position, data[position]);
                    }
                    dismiss();
                }
            });
            rows.addView(row);
        }
        ScrollView scroll = new ScrollView(getContext());
        scroll.addView(rows);
        card.addView(scroll);
        addCard(card);
        super.initPopupContent();
    }
}
