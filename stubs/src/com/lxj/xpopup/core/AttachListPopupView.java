/*
 * Stand-in for XPopup (com.lxj.xpopup), which no registry serves: the popup of XPopup.Builder.atView(..)
 * .asAttachList, a small list shown just below the anchor view (above it when the anchor is in the lower half
 * of the screen); rows carry an icon where one is given, and tapping a row reports its index and text.
 */
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.interfaces.OnSelectListener;

/**
 * Builds its list in code as a white rounded card of TextView rows. A row gets the icon at the
 * same index when iconIds has one, and a tap calls the listener (if set) and then dismisses. On
 * each layout the card is placed at the anchor's left edge. It goes below the anchor when the
 * anchor's centre is above the popup's middle, and above it otherwise, clamped to stay inside the
 * popup.
 */
public class AttachListPopupView extends BasePopupView {

    private final String[] data;
    private final int[] iconIds;
    private final OnSelectListener selectListener;

    public AttachListPopupView(@NonNull Context context, String[] data, int[] iconIds, OnSelectListener selectListener) {
        super(context);
        this.data = data;
        this.iconIds = iconIds;
        this.selectListener = selectListener;
        setBackgroundColor(0x00000000);
    }

    @Override
    protected void initPopupContent() {
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xFFFFFFFF);
        background.setCornerRadius(dp(6));
        background.setStroke(dp(1), 0xFFDDDDDD);
        list.setBackground(background);
        for (int i = 0; i < data.length; i++) {
            final int position = i;
            TextView row = new TextView(getContext());
            row.setText(data[i]);
            row.setTextSize(15);
            row.setTextColor(0xFF333333);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(dp(16), dp(10), dp(24), dp(10));
            if (iconIds != null && i < iconIds.length) {
                row.setCompoundDrawablesWithIntrinsicBounds(iconIds[i], 0, 0, 0);
                row.setCompoundDrawablePadding(dp(8));
            }
            row.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectListener != null) {
                        selectListener.onSelect(position, data[position]);
                    }
                    dismiss();
                }
            });
            list.addView(row);
        }
        addImplView(list, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        super.initPopupContent();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View anchor = popupInfo.atView;
        if (anchor == null) {
            return;
        }
        int[] anchorAt = new int[2];
        int[] selfAt = new int[2];
        anchor.getLocationInWindow(anchorAt);
        getLocationInWindow(selfAt);
        int x = anchorAt[0] - selfAt[0];
        int y = anchorAt[1] - selfAt[1];
        int width = implView.getMeasuredWidth();
        int height = implView.getMeasuredHeight();
        int l = Math.max(0, Math.min(x, getWidth() - width));
        int t = y + anchor.getHeight() / 2 < getHeight() / 2 ? y + anchor.getHeight() : y - height;
        t = Math.max(0, Math.min(t, getHeight() - height));
        implView.layout(l, t, l + width, t + height);
    }
}
