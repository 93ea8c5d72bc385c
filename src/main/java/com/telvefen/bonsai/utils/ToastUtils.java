package com.telvefen.bonsai.utils;

import android.widget.Toast;

import com.telvefen.bonsai.MyApplication;

/**
 * Short toasts through the application context. A success, a failure and a plain notice show the
 * same way; only the callers' wording differs.
 */
public class ToastUtils {

    private ToastUtils() {
    }

    public static ToastUtils getInstance() {
        return ToastUtilsBinder.instance;
    }

    private static class ToastUtilsBinder {
        public static ToastUtils instance = new ToastUtils();
    }

    public void showToastNormal(String msg) {
        show(msg);
    }

    public void showToastSuccess(String msg) {
        show(msg);
    }

    public void showToastFail(String msg) {
        show(msg);
    }

    private void show(String msg) {
        Toast.makeText(MyApplication.getAppContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
