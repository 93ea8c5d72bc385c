/*
 * Pixel conversions from the display metrics, through one lazily created shared instance.
 */
package com.telvefen.bonsai.utils;

import android.content.Context;

import com.telvefen.bonsai.MyApplication;

public class WindowUtil {

    private WindowUtil() {
    }

    public static WindowUtil getInstance() {
        return WindowUtilBinder.instance;
    }

    private static class WindowUtilBinder {
        public static WindowUtil instance = new WindowUtil();
    }

    public int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel for non-negative input: 10 dp at
        // density 2.625 is 26.25, plus 0.5 gives 26.75, and the cast makes that 26.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Screen width in pixels.
     */
    public int getScreenWidth() {
        return MyApplication.getAppContext().getResources().getDisplayMetrics().widthPixels;
    }
}
