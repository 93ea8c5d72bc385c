/*
 * Stand-in for XPopup (com.lxj.xpopup), which no registry serves: the popup of XPopup.Builder.asLoading, a
 * dark card with a spinning progress bar and the given text. Taps outside do not close it; the caller does.
 */
package com.lxj.xpopup.core;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

public class LoadingPopupView extends CenterPopupView {

    private final CharSequence title;

    public LoadingPopupView(@NonNull Context context, CharSequence title) {
        super(context);
        this.title = title;
    }

    @Override
    protected void initPopupContent() {
        LinearLayout card = card(0xCC000000);
        card.setGravity(Gravity.CENTER_HORIZONTAL);
        card.addView(new ProgressBar(getContext()));
        if (!TextUtils.isEmpty(title)) {
            TextView text = text(title, 14, 0xFFFFFFFF, false);
            text.setPadding(0, dp(8), 0, 0);
            card.addView(text);
        }
        addImplView(card, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        super.initPopupContent();
    }
}
