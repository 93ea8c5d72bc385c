/*
 * Stand-in for XPopup (com.lxj.xpopup), which no registry serves: the popup of XPopup.Builder.asConfirm, a
 * card with a title, a message and cancel/confirm buttons. A button calls its listener and closes the popup.
 */
package com.lxj.xpopup.core;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

/**
 * Builds its card in code: the title and the message, each only when non-empty, then a
 * right-aligned row with cancel before confirm. The button texts keep their fixed defaults unless
 * the setters run before the first show. Confirm goes through onConfirmClick so the input popup
 * can report its own value, and either button then dismisses.
 */
public class ConfirmPopupView extends CenterPopupView {

    CharSequence title;
    CharSequence content;
    CharSequence confirmText = "确定";
    CharSequence cancelText = "取消";
    OnConfirmListener confirmListener;
    OnCancelListener cancelListener;

    /** The card's rows; the input popup puts its text box above the buttons. */
    LinearLayout card;
    LinearLayout buttons;

    public ConfirmPopupView(@NonNull Context context, CharSequence title, CharSequence content,
                            OnConfirmListener confirmListener, OnCancelListener cancelListener) {
        super(context);
        this.title = title;
        this.content = content;
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
    }

    public ConfirmPopupView setConfirmText(CharSequence confirmText) {
        this.confirmText = confirmText;
        return this;
    }

    public ConfirmPopupView setCancelText(CharSequence cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    @Override
    protected void initPopupContent() {
        card = card(0xFFFFFFFF);
        if (!TextUtils.isEmpty(title)) {
            TextView titleView = text(title, 18, 0xFF222222, true);
            titleView.setGravity(Gravity.CENTER);
            card.addView(titleView);
        }
        if (!TextUtils.isEmpty(content)) {
            TextView contentView = text(content, 15, 0xFF555555, false);
            contentView.setPadding(0, dp(12), 0, dp(4));
            card.addView(contentView);
        }
        buttons = new LinearLayout(getContext());
        buttons.setGravity(Gravity.END);
        buttons.setPadding(0, dp(12), 0, 0);
        TextView cancel = text(cancelText, 15, 0xFF888888, false);
        TextView confirm = text(confirmText, 15, 0xFF1E88E5, true);
        cancel.setPadding(dp(12), dp(8), dp(12), dp(8));
        confirm.setPadding(dp(12), dp(8), dp(12), dp(8));
        cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelListener != null) {
                    cancelListener.onCancel();
                }
                dismiss();
            }
        });
        confirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onConfirmClick();
                dismiss();
            }
        });
        buttons.addView(cancel);
        buttons.addView(confirm);
        card.addView(buttons);
        addCard(card);
        super.initPopupContent();
    }

    void onConfirmClick() {
        if (confirmListener != null) {
            confirmListener.onConfirm();
        }
    }
}
