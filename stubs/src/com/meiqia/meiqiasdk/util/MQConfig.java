/*
 * Stand-in for Meiqia's customer-service SDK (com.meiqia.meiqiasdk.util.MQConfig), which no registry serves;
 * there is no Meiqia service here. init keeps the app key, gives this install a client id (kept in the
 * SharedPreferences file "meiqia") and reports success with it.
 */
package com.meiqia.meiqiasdk.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.meiqia.core.callback.OnInitCallback;

import java.util.UUID;

public class MQConfig {

    private static String appKey;

    public static void init(Context context, String appKey, OnInitCallback onInitCallback) {
        MQConfig.appKey = appKey;
        SharedPreferences prefs = context.getSharedPreferences("meiqia", Context.MODE_PRIVATE);
        String clientId = prefs.getString("clientId", null);
        if (clientId == null) {
            clientId = UUID.randomUUID().toString();
            prefs.edit().putString("clientId", clientId).apply();
        }
        onInitCallback.onSuccess(clientId);
    }
}
