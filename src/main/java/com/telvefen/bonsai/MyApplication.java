/*
 * Sets up process-wide libraries when the app process starts, and keeps static references to
 * itself and its application context for code outside components. onCreate runs its steps in one
 * sequence: utility init, a VM policy, the static fields, the server base URL and crash key read
 * from manifest meta-data, logging, network utilities, crash reporting, the X5 web core, push, and
 * the Unicorn and MQConfig SDKs.
 */
package com.telvefen.bonsai;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.StrictMode;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.multidex.MultiDexApplication;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.Utils;
import com.telvefen.bonsai.net.NetAddress;
import com.meiqia.core.callback.OnInitCallback;
import com.meiqia.meiqiasdk.util.MQConfig;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.qiyukf.unicorn.api.ImageLoaderListener;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.UnicornImageLoader;
import com.qiyukf.unicorn.api.YSFOptions;
import com.socks.library.KLog;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.smtt.sdk.QbSdk;

public class MyApplication extends MultiDexApplication {

    private static Context sContext;
    private static MyApplication MyApp;

    /**
     * Both static getters return null until onCreate has run.
     */
    public static MyApplication getInstance() {
        return MyApp;
    }

    public static Context getAppContext() {
        return sContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        com.blankj.utilcode.util.Utils.init(this);
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
        MyApp = this;
        sContext = getApplicationContext();

        // The base URL comes from the manifest meta-data key "BASE_URL" and the crash key below
        // from "Crash", so changing them means editing the manifest rather than this code.
        NetAddress.BASE_URL = com.telvefen.bonsai.net.retrofit.Utils.getMetaData(this, "BASE_URL");
        // KLog is initialised with its show-log switch set to false.
        KLog.init(false);

        com.telvefen.bonsai.net.retrofit.Utils.init(this);

        //初始化
        CrashReport.initCrashReport(getApplicationContext(), com.telvefen.bonsai.net.retrofit.Utils.getMetaData(this, "Crash"), false);
        initX5WebView();

        // 设置开启日志,发布时请关闭日志
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);

        Unicorn.init(this, "YOUR_QIYU_APP_KEY", options(), new UnicornImageLoader() {
            @Override
            @Nullable
            public Bitmap loadImageSync(String uri, int width, int height) {
                return null;
            }

            @Override
            public void loadImage(String uri, int width, int height, ImageLoaderListener listener) {

            }
        });
        MQConfig.init(this, "YOUR_MEIQIA_APP_KEY", new OnInitCallback() {
            @Override
            public void onSuccess(String clientId) {

            }

            @Override
            public void onFailure(int code, String message) {

            }
        });
    }

    /**
     * The Unicorn options carry only a new StatusBarNotificationConfig; every other option keeps
     * its default.
     */
    private YSFOptions options() {
        YSFOptions options = new YSFOptions();
        options.statusBarNotificationConfig=new StatusBarNotificationConfig();
        return options;
    }

    private void initX5WebView(){
        // The callback only logs the view-init result; the core-init notice is ignored.
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {

            }

            @Override
            public void onViewInitFinished(boolean isX5Core) {
                // isX5Core is true when the X5 core loaded.
                Log.d("app", " onViewInitFinished is " + isX5Core);
            }
        };
        QbSdk.initX5Environment(getApplicationContext(),cb);
    }


}
