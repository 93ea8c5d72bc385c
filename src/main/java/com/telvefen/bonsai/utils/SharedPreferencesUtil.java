package com.telvefen.bonsai.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.telvefen.bonsai.MyApplication;

/**
 * String settings of the app (UserId, Usertype, Shopid, account, pwd). A key never written reads
 * as "", the same as a logged-out user.
 */
public class SharedPreferencesUtil {

    private static final String FILE_NAME = "bonsai_sp";

    private SharedPreferencesUtil() {
    }

    public static SharedPreferencesUtil getInstance() {
        return SharedPreferencesUtilBinder.instance;
    }

    private static class SharedPreferencesUtilBinder {
        public static SharedPreferencesUtil instance = new SharedPreferencesUtil();
    }

    private SharedPreferences sp() {
        return MyApplication.getAppContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public void putSP(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public String getSP(String key) {
        return sp().getString(key, "");
    }
}
