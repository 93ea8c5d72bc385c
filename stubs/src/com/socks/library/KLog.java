/*
 * Stand-in for KLog (com.socks.library.KLog), which no registry serves: writes to android.util.Log under the
 * tag "KLog" while init(true) has switched it on; init(false) silences it.
 */
package com.socks.library;

import android.util.Log;

public class KLog {

    private static boolean showLog = true;

    public static void init(boolean isShowLog) {
        showLog = isShowLog;
    }

    public static void e(Object msg) {
        if (showLog) {
            Log.e("KLog", String.valueOf(msg));
        }
    }
}
