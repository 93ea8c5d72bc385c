/*
 * Stand-in for the JPush Android client (cn.jpush.android.api.JPushInterface), which no registry serves (the
 * served io.github.jpush:jiguang-sdk is the server-side API). There is no push service here: init records that
 * the app started push, setAlias/deleteAlias keep the alias the app registers in the SharedPreferences file
 * "jpush" under the key "alias" (where a test or the push driver can read it). Pushes reach the app as
 * broadcasts to its JPushMessageReceiver (see that class).
 */
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

public class JPushInterface {

    private static boolean debugMode;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        prefs(context).edit().putBoolean("initialized", true).apply();
        if (debugMode) {
            Log.d("JPush", "init");
        }
    }

    public static void setAlias(Context context, int sequence, String alias) {
        prefs(context).edit().putString("alias", alias).apply();
        if (debugMode) {
            Log.d("JPush", "setAlias " + sequence + " " + alias);
        }
    }

    public static void deleteAlias(Context context, int sequence) {
        prefs(context).edit().remove("alias").apply();
        if (debugMode) {
            Log.d("JPush", "deleteAlias " + sequence);
        }
    }

    private static android.content.SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences("jpush", Context.MODE_PRIVATE);
    }
}
