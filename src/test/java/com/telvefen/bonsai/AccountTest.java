/*
 * Drives the register, login, password-reset and logout screens under Robolectric. It types
 * straight into text views and taps with click(), which idles the main looper before and after,
 * then polls for asynchronous replies through Steps.until. Outcomes are read from
 * SharedPreferencesUtil keys (account, pwd, Usertype, Shopid, UserId) and from the alias in the
 * "jpush" preferences. The SMS code to type is fetched with Backend.smsCode for the same phone,
 * and only after the code button has started its countdown.
 */
package com.telvefen.bonsai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.telvefen.bonsai.utils.SharedPreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.Backend;

/** The account screens: register, log in, reset a forgotten password, log out. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Before
    public void setUp() {
        // Runs before each test, so every test starts from Steps.backend() with the same
        // permissions granted.
        Steps.backend();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA", // MainTab asks at start
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE");
    }

    @Test
    public void registerABuyerAndAMerchantThenLogInAsEach() {
        // Pass 1 registers through radio1 with no shop name. Pass 2 registers through radio2,
        // which must reveal the llnc row and takes a shop name built from the phone.
        for (int usertype = 1; usertype <= 2; usertype++) {
            // Each pass uses a fresh tab screen. While nobody is logged in, btnexit on the my tab
            // (bottom_5) leads to LoginActivity.
            ActivityController<MainTabActivity> tab = Robolectric.buildActivity(MainTabActivity.class).setup();
            click(tab.get(), R.id.bottom_5);
            click(tab.get(), R.id.btnexit); // shows 登录 while logged out
            LoginActivity login = Steps.open(LoginActivity.class);
            click(login, R.id.btn_zc);
            RegistActivity regist = Steps.open(RegistActivity.class);
            String phone = Steps.newPhone();
            type(regist, R.id.edt_sjhm, phone);
            click(regist, R.id.btn_yzm);
            // The label ends with 秒 once the countdown runs. Only then is the code read, so
            // smsCode is never asked before the request went out.
            Steps.until(() -> text(regist, R.id.btn_yzm).endsWith("秒"));
            type(regist, R.id.edt_yzm, Backend.smsCode(phone));
            type(regist, R.id.edt_pwd, "pw" + usertype);
            click(regist, usertype == 1 ? R.id.radio1 : R.id.radio2);
            assertEquals(usertype == 2, regist.findViewById(R.id.llnc).getVisibility() == View.VISIBLE);
            if (usertype == 2) {
                // substring(7) keeps the characters from index 7 on. For example, "13912345678"
                // gives "5678", so the name becomes 盆景铺5678.
                type(regist, R.id.edt_nc, "盆景铺" + phone.substring(7));
            }
            click(regist, R.id.btn_reg);
            // Registration ends by starting LoginActivity rather than by returning a result, so
            // the test checks the class of the started intent.
            ComponentName back = Steps.started().getComponent();
            assertEquals(LoginActivity.class.getName(), back.getClassName());
            assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, activityInfo(back).launchMode); // brings the open login screen back
            assertTrue(regist.isFinishing());
            // The same login instance comes back, so its phone field already holds the registered
            // number without any typing.
            assertEquals(phone, text(login, R.id.edt_sjhm)); // MessageEvent → updateText

            type(login, R.id.edt_pwd, "pw" + usertype);
            click(login, R.id.btn_login);
            Steps.until(login::isFinishing);
            SharedPreferencesUtil sp = SharedPreferencesUtil.getInstance();
            assertEquals(phone, sp.getSP("account"));
            assertEquals("", sp.getSP("pwd")); // the password is not kept on the device
            assertEquals("" + usertype, sp.getSP("Usertype"));
            // Usertype 1 must leave Shopid at "0", while usertype 2 must get any other value.
            assertEquals(usertype == 2, !"0".equals(sp.getSP("Shopid")));
            assertNotEquals("", sp.getSP("UserId"));
            // Logging in sets the alias in the "jpush" preferences to the phone number.
            assertEquals(phone, jpush().getString("alias", null));

            // The pause and resume act out the return from login. tvName is then polled until it
            // shows the shop name for a merchant or the phone for a buyer.
            tab.pause().resume(); // back on the my tab
            String name = usertype == 2 ? "盆景铺" + phone.substring(7) : phone;
            Steps.until(() -> name.equals(text(tab.get(), R.id.tvName)));
            assertEquals(usertype == 2 ? "商户" : "", text(tab.get(), R.id.tvtype));
        }
    }

    @Test
    public void resetTheForgottenPasswordThenLogInWithIt() {
        // signIn returns the user's JSON. Its UserId is kept to prove afterwards that the new
        // password opens the same account.
        String userId = Steps.signIn(1).get("UserId").getAsString();
        String phone = SharedPreferencesUtil.getInstance().getSP("account");
        // Blanking UserId marks the device as logged out (compare logOutFromTheMyTab), while
        // account still holds the phone.
        SharedPreferencesUtil.getInstance().putSP("UserId", "");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tv_wjmm);
        WjmmActivity wjmm = Steps.open(WjmmActivity.class);
        type(wjmm, R.id.edt_sjhm, phone);
        click(wjmm, R.id.btn_yzm);
        Steps.until(() -> text(wjmm, R.id.btn_yzm).endsWith("秒"));
        type(wjmm, R.id.edt_yzm, Backend.smsCode(phone));
        type(wjmm, R.id.edt_pwd, "new-secret");
        click(wjmm, R.id.btn_qr);
        Steps.until(wjmm::isFinishing);

        type(login, R.id.edt_pwd, "new-secret");
        click(login, R.id.btn_login);
        Steps.until(login::isFinishing);
        // The UserId matches the one from before the reset, so the new password opened the old
        // account and did not create another.
        assertEquals(userId, SharedPreferencesUtil.getInstance().getSP("UserId"));
    }

    @Test
    public void logOutFromTheMyTab() {
        Steps.signIn(2);
        jpush().edit().putString("alias", SharedPreferencesUtil.getInstance().getSP("account")).commit(); // what login's loadresult sets
        MainTabActivity tab = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        click(tab, R.id.bottom_5);
        // While logged in, btnexit reads 退    出 with its inner spaces. While logged out it reads
        // 登录.
        assertEquals("退    出", text(tab, R.id.btnexit));
        click(tab, R.id.btnexit);
        assertEquals(LoginActivity.class.getName(), Steps.started().getComponent().getClassName());
        // Logout blanks UserId and Usertype and removes the alias entirely, so getString falls
        // back to its null default.
        assertEquals("", SharedPreferencesUtil.getInstance().getSP("UserId"));
        assertEquals("", SharedPreferencesUtil.getInstance().getSP("Usertype"));
        assertNull(jpush().getString("alias", null));
    }

    @Test
    public void theScreensRefuseAShortPhoneAWrongCodeATakenPhoneAndAWrongPassword() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.btn_zc);
        RegistActivity regist = Steps.open(RegistActivity.class);
        // This is ten digits, one short of an 11-digit number. The screen toasts and keeps the
        // button at 获取验证码 without starting a countdown.
        type(regist, R.id.edt_sjhm, "1380000000");
        click(regist, R.id.btn_yzm);
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        assertEquals("获取验证码", text(regist, R.id.btn_yzm));

        String phone = Steps.newPhone();
        type(regist, R.id.edt_sjhm, phone);
        click(regist, R.id.btn_yzm);
        Steps.until(() -> text(regist, R.id.btn_yzm).endsWith("秒"));
        // Chooses a code that surely differs from the real one: if the real code is 000000 the
        // test types 111111, otherwise it types 000000.
        String wrong = Backend.smsCode(phone).equals("000000") ? "111111" : "000000";
        type(regist, R.id.edt_yzm, wrong);
        type(regist, R.id.edt_pwd, "123456");
        click(regist, R.id.radio1);
        toastAfterClick(regist, R.id.btn_reg, "验证码错误");

        // Requests a code for 13800000004 directly, so the register screen gets a valid code for a
        // number it must still refuse as already registered.
        Steps.call("BaseApi/GetPhoneOrEmailCheckCode?contact=13800000004", null);
        type(regist, R.id.edt_sjhm, "13800000004");
        type(regist, R.id.edt_yzm, Backend.smsCode("13800000004"));
        toastAfterClick(regist, R.id.btn_reg, "该手机号已注册");
        // A refused registration keeps the screen open.
        assertTrue(!regist.isFinishing());

        type(login, R.id.edt_sjhm, "13800000004");
        type(login, R.id.edt_pwd, "wrong");
        // The login uses the same taken number with a wrong password. Login must refuse, stay open
        // and store no UserId.
        toastAfterClick(login, R.id.btn_login, "密码错误");
        assertTrue(!login.isFinishing());
        assertEquals("", SharedPreferencesUtil.getInstance().getSP("UserId"));
    }

    @Test
    public void aScreenLeavesKeysOtherThanBackToTheSystem() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // For volume up, onKeyDown returns false, leaving the key to the system, and the screen
        // does not finish. For back it returns true and finishes the screen.
        assertFalse(login.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        assertFalse(login.isFinishing());
        assertTrue(login.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(login.isFinishing());
    }

    /**
     * Resetting first makes the poll wait for a toast caused by this click, not one left by an
     * earlier step.
     */
    private static void toastAfterClick(Activity screen, int id, String message) {
        ShadowToast.reset();
        click(screen, id);
        Steps.until(() -> ShadowToast.getLatestToast() != null);
        assertEquals(message, ShadowToast.getTextOfLatestToast());
    }

    /**
     * Reads the manifest entry for the activity. A missing entry fails the test as an
     * AssertionError rather than surfacing a checked exception.
     */
    private static ActivityInfo activityInfo(ComponentName screen) {
        try {
            return RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(screen, 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The idle before the click runs work an earlier step posted. The idle after runs what the
     * click posted, so results delivered on the main looper are visible when click returns.
     */
    private static void click(Activity screen, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sets the text directly, as if pasted, without sending any key events.
     */
    private static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Returns the "jpush" preferences file that holds the alias checked after login and logout.
     */
    private static android.content.SharedPreferences jpush() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("jpush", Context.MODE_PRIVATE);
    }
}
