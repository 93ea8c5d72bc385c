/*
 * Stand-in for XPopup (com.lxj.xpopup), which no registry serves: the base of every popup. It is a
 * full-screen FrameLayout that show() adds over the activity's content view (android.R.id.content) and
 * dismiss() removes. The first show() puts the implementation layout (getImplLayoutId) into it through
 * initPopupContent() and only then calls onCreate(), once; onShow()/onDismiss() follow each show/dismiss.
 * A tap on the dimmed area around the content dismisses it.
 */
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public class BasePopupView extends FrameLayout {

    public PopupInfo popupInfo = new PopupInfo();

    /** The popup's content: the inflated implementation layout, or the view a built-in popup makes. */
    View implView;

    private boolean created;

    public BasePopupView(@NonNull Context context) {
        super(context);
        setBackgroundColor(0x80000000);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupInfo.dismissOnTouchOutside) {
                    dismiss();
                }
            }
        });
    }

    protected int getImplLayoutId() {
        return 0;
    }

    /** The most height the content may take; 0 for no limit. */
    protected int getMaxHeight() {
        return 0;
    }

    /** Puts the implementation layout into the popup; the popup kinds place it. */
    protected void initPopupContent() {
        if (implView == null && getImplLayoutId() != 0) {
            View view = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
            addImplView(view, (LayoutParams) view.getLayoutParams());
        }
    }

    void addImplView(View view, LayoutParams params) {
        implView = view;
        // Taps on the content stay in it instead of reaching the dimmed area's dismiss.
        view.setClickable(true);
        addView(view, params);
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    public BasePopupView show() {
        if (getParent() != null) {
            return this;
        }
        if (!created) {
            created = true;
            initPopupContent();
            onCreate();
        }
        ViewGroup content = activityOf(getContext()).findViewById(android.R.id.content);
        content.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        onShow();
        if (popupInfo.autoOpenSoftInput) {
            final EditText editText = firstEditText(this);
            if (editText != null) {
                editText.requestFocus();
                post(new Runnable() {
                    @Override
                    public void run() {
                        inputMethodManager().showSoftInput(editText, 0);
                    }
                });
            }
        }
        return this;
    }

    public void dismiss() {
        if (getParent() == null) {
            return;
        }
        inputMethodManager().hideSoftInputFromWindow(getWindowToken(), 0);
        ((ViewGroup) getParent()).removeView(this);
        onDismiss();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int max = getMaxHeight();
        if (implView != null && max > 0 && implView.getMeasuredHeight() > max) {
            implView.measure(MeasureSpec.makeMeasureSpec(implView.getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(max, MeasureSpec.EXACTLY));
        }
    }

    int dp(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    private InputMethodManager inputMethodManager() {
        return (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    private static EditText firstEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = firstEditText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static Activity activityOf(Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }
}
