package com.telvefen.bonsai;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.google.gson.JsonObject;
import com.luck.picture.lib.tools.DoubleUtils;
import com.google.gson.JsonParser;
import com.telvefen.bonsai.net.NetAddress;
import com.telvefen.bonsai.net.retrofit.Utils;
import com.telvefen.bonsai.utils.SharedPreferencesUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.BooleanSupplier;

import stubs.backend.Backend;

/** Steps the tests share: the backend replacement, waiting for its replies, following the screens the app opens. */
final class Steps {
    private Steps() {
    }

    /**
     * Starts the backend replacement on the port of the manifest's BASE_URL. Also lets ButterKnife take clicks again:
     * a click that a previous test left debounced was to be re-enabled by a message that the looper's reset dropped;
     * and lets the picker open at once.
     * And makes the first native graphics call on the test's thread: native graphics cache their JNI classes on first
     * use, which can abort the JVM when that happens on an image loader's thread.
     */
    static void backend() {
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(ByteBuffer.allocate(4));
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            Field lastPick = DoubleUtils.class.getDeclaredField("lastClickTime"); // the picker ignores an open within 800 ms of the last
            lastPick.setAccessible(true);
            lastPick.setLong(null, 0);
            Backend.start(Uri.parse(Utils.getMetaData(RuntimeEnvironment.getApplication(), "BASE_URL")).getPort());
        } catch (Exception startedByAnotherSandbox) {
            // the port is already served by this JVM
        }
    }

    /** Runs the main looper until cond holds; the app's requests run on real io threads meanwhile. */
    static void until(BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The intent of the next screen that the app started, waiting for it. */
    static Intent started() {
        Intent[] next = new Intent[1];
        until(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Opens the next screen the app started, as Android would, checking it is the expected one. */
    static <T extends Activity> T open(Class<T> screen) {
        Intent intent = started();
        if (!screen.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("started " + intent.getComponent().getClassName() + ", expected " + screen.getName());
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static final AtomicLong PHONES = new AtomicLong(15000000000L + System.currentTimeMillis() % 100000000L * 10);

    /** A phone number no test has registered yet. */
    static String newPhone() {
        return String.valueOf(PHONES.incrementAndGet());
    }

    /** Registers a new user of the type (1 buyer, 2 merchant) and stores what LoginActivity stores on login. */
    static JsonObject signIn(int usertype) {
        String phone = newPhone();
        call("BaseApi/GetPhoneOrEmailCheckCode?contact=" + phone, null);
        call("Register/PostRegisterUser", "userName=" + phone + "&password=123456&code=" + Backend.smsCode(phone)
                + "&usertype=" + usertype + "&platformtype=1&oauthNickName=" + enc("园丁" + phone.substring(7)));
        JsonObject user = call("Login/PostUser", "userName=" + phone + "&password=123456").getAsJsonObject("data");
        SharedPreferencesUtil.getInstance().putSP("account", phone);
        SharedPreferencesUtil.getInstance().putSP("UserId", user.get("UserId").getAsString());
        SharedPreferencesUtil.getInstance().putSP("Usertype", user.get("Usertype").getAsString());
        SharedPreferencesUtil.getInstance().putSP("Shopid", user.get("Shopid").getAsString());
        return user;
    }

    /** One request to the backend replacement, as the app's services send it: a GET, or a form POST when form is given. */
    static JsonObject call(String path, String form) {
        try {
            HttpURLConnection http = (HttpURLConnection) new URL(NetAddress.BASE_URL + path).openConnection();
            if (form != null) {
                http.setDoOutput(true);
                http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                http.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
            }
            try (InputStreamReader in = new InputStreamReader(http.getInputStream(), StandardCharsets.UTF_8)) {
                return new JsonParser().parse(in).getAsJsonObject();
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    static String enc(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The first TextView under root that shows text, or null. */
    static TextView withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
