package com.telvefen.bonsai.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.telvefen.bonsai.MyApplication;

/**
 * Device helpers: the device's id (sent as unionid at login and registration) and a phone call.
 */
public class SytstemUtils {

    private SytstemUtils() {
    }

    public static SytstemUtils getInstance() {
        return SytstemUtilsBinder.instance;
    }

    private static class SytstemUtilsBinder {
        public static SytstemUtils instance = new SytstemUtils();
    }

    /**
     * The device's ANDROID_ID.
     */
    @SuppressLint("HardwareIds")
    public String getPhoneSign() {
        return Settings.Secure.getString(MyApplication.getAppContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Dials the number at once (ACTION_CALL; the caller has the CALL_PHONE permission).
     */
    @SuppressLint("MissingPermission")
    public void callPhone(Context context, String phoneNum) {
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + phoneNum));
        context.startActivity(intent);
    }
}
