/*
 * Stand-in for XPopup (com.lxj.xpopup), which no registry serves: a popup whose content sits in the middle of
 * the screen. The built-in popups (confirm, input, loading, list) build their content in code as a card.
 */
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public class CenterPopupView extends BasePopupView {

    public CenterPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        ((LayoutParams) implView.getLayoutParams()).gravity = Gravity.CENTER;
    }

    /** A vertical card with rounded corners in the given colour. */
    LinearLayout card(int color) {
        LinearLayout card = new LinearLayout(getContext());
        card.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(color);
        background.setCornerRadius(dp(10));
        card.setBackground(background);
        card.setPadding(dp(20), dp(16), dp(20), dp(12));
        return card;
    }

    /** Puts the card in the middle, at 80% of the screen width. */
    void addCard(View card) {
        addImplView(card, new LayoutParams((int) (getResources().getDisplayMetrics().widthPixels * .8f), LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    TextView text(CharSequence text, float sp, int color, boolean bold) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextSize(sp);
        view.setTextColor(color);
        if (bold) {
            view.setTypeface(Typeface.DEFAULT_BOLD);
        }
        return view;
    }
}
