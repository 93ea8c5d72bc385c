/*
 * Stand-in for Qiyu's customer-service SDK (com.qiyukf.unicorn.api.Unicorn), which no registry serves; there
 * is no Qiyu service here. init keeps the app key, options and image loader it is given and reports success.
 */
package com.qiyukf.unicorn.api;

import android.content.Context;

public class Unicorn {

    private static String appKey;
    private static YSFOptions options;
    private static UnicornImageLoader imageLoader;

    public static boolean init(Context context, String appKey, YSFOptions options, UnicornImageLoader imageLoader) {
        Unicorn.appKey = appKey;
        Unicorn.options = options;
        Unicorn.imageLoader = imageLoader;
        return true;
    }
}
