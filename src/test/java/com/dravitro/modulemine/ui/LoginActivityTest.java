package com.dravitro.modulemine.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.core.lib.common.manager.LoginManager;
import com.fenrotia.dq17.server.StandInServer;
import com.module.mine.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

/** U8: the login screen signs in with the SMS code the server issued and closes. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private StandInServer server;

    @Before
    public void setUp() {
        server = StandInServer.start("{\"users\":[{\"uid\":10001,\"mobile\":\"13900000000\",\"nickName\":\"球迷小王\"}]}");
        System.setProperty("dq17.api.host", server.baseUrl());
        LoginManager.logout();
    }

    @After
    public void tearDown() {
        LoginManager.logout();
        server.stop();
        System.clearProperty("dq17.api.host");
    }

    private static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
    }

    @Test
    public void U8_smsCodeLogin() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.cetPhoneNumber)).setText("13900000000");
        activity.findViewById(R.id.getAuthCode).performClick();
        await(() -> server.lastSmsCode("13900000000") != null);
        ((EditText) activity.findViewById(R.id.cetAuthCode)).setText(server.lastSmsCode("13900000000"));
        activity.findViewById(R.id.btSubmit).performClick();
        await(activity::isFinishing);
        assertTrue(activity.isFinishing());
        assertEquals("球迷小王", LoginManager.getUserInfo().getNickName());
    }
}
