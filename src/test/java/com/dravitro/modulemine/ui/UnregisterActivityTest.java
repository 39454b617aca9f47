package com.dravitro.modulemine.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.core.lib.common.data.entity.UserInfo;
import com.core.lib.common.manager.LoginManager;
import com.fenrotia.dq17.server.StandInServer;
import com.module.mine.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

/** U6: the SMS code sent to the bound phone, confirmed, logs the account off on the server and locally. */
@RunWith(RobolectricTestRunner.class)
public class UnregisterActivityTest {

    private StandInServer server;

    @Before
    public void setUp() {
        server = StandInServer.start("{\"users\":[{\"uid\":10001,\"mobile\":\"13900000000\",\"areaNo\":\"86\",\"token\":\"tk1\"}]}");
        System.setProperty("dq17.api.host", server.baseUrl());
        UserInfo user = new UserInfo();
        user.setUid(10001L);
        user.setMobile("13900000000");
        user.setAreaNo("86");
        user.setToken("tk1");
        LoginManager.setUserInfo(user);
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
    public void U6_confirmedCodeLogsTheAccountOff() {
        UnregisterActivity activity = Robolectric.buildActivity(UnregisterActivity.class).setup().get();
        activity.findViewById(R.id.getAuthCode).performClick();
        await(() -> server.lastSmsCode("13900000000") != null);
        ((EditText) activity.findViewById(R.id.cetAuthCode)).setText(server.lastSmsCode("13900000000"));
        activity.findViewById(R.id.btSend).performClick();
        ShadowDialog.getLatestDialog().findViewById(com.dravitro.lib_common.R.id.tv_common_tip_confirm).performClick();
        await(() -> !LoginManager.isLogin());
        assertFalse(LoginManager.isLogin());
        assertEquals(1, server.store().getAsJsonArray("loggedOffUsers").size());
    }
}
