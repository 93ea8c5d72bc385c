/*
 * Each test drives a real request path of the app against the backend replacement that setUp
 * starts. It then checks the result through Robolectric: the latest toast, the next started
 * screen, the stored preferences or a callback.
 */
package com.telvefen.bonsai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.telvefen.bonsai.mvp.user.LoginPresenter;
import com.telvefen.bonsai.mvp.xx.XxModel;
import com.telvefen.bonsai.net.NetAddress;
import com.telvefen.bonsai.utils.SharedPreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The net layer's paths that every request rests on: BaseModel, BaseObserver, ExceptionHandler. */
@RunWith(RobolectricTestRunner.class)
public class NetTest {

    @Before
    public void setUp() {
        Steps.backend();
    }

    @Test
    public void aFailureStatusReachesThePresentersFailureBranchWithTheServersMessage() {
        // A fresh phone number has never been registered, so the login request fails and the test
        // waits for the server's message as a toast.
        new LoginPresenter(RuntimeEnvironment.getApplication(), null).PostUser(Steps.newPhone(), "123456", null, "1");
        Steps.until(() -> ShadowToast.getLatestToast() != null);
        assertEquals("该手机号未注册", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void status502LogsTheUserOutAndOpensLogin() {
        // Both keys are filled first so that the test can see them emptied afterwards.
        SharedPreferencesUtil.getInstance().putSP("UserId", "999999");
        SharedPreferencesUtil.getInstance().putSP("Usertype", "1");
        // A one-slot array lets the lambda count callbacks; the final assertion expects none.
        int[] calls = {0};
        XxModel.getInstance().GetMessagerecordList("999999", (code, message, list) -> calls[0]++);
        // Steps.started waits for the started screen, so no separate wait is needed here.
        assertEquals(LoginActivity.class.getName(), Steps.started().getComponent().getClassName());
        assertEquals("", SharedPreferencesUtil.getInstance().getSP("UserId"));
        assertEquals("", SharedPreferencesUtil.getInstance().getSP("Usertype"));
        assertEquals(0, calls[0]);
    }

    @Test
    public void aConnectionErrorReachesOnFailure() {
        // Nothing is expected to listen on port 1 of the loopback address, so the request fails
        // when connecting rather than with a server status.
        NetAddress.BASE_URL = "http://127.0.0.1:1/api/";
        int[] code = {0};
        String[] message = {null};
        XxModel.getInstance().GetMessagerecordList("1", (c, m, list) -> {
            code[0] = c;
            message[0] = m;
        });
        Steps.until(() -> message[0] != null);
        // No exact code is pinned for a connection error; any code other than 0 and 200 passes.
        assertTrue(code[0] != 0 && code[0] != 200);
    }
}
