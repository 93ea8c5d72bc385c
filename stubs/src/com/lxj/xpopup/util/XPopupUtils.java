/*
 * Stand-in for XPopup (com.lxj.xpopup), which no registry serves: the helper the app's popups size themselves with.
 */
package com.lxj.xpopup.util;

import android.content.Context;

public class XPopupUtils {

    /** Height of the window (the display) in pixels. */
    public static int getWindowHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
