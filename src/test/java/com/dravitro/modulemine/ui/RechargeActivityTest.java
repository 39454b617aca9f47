package com.dravitro.modulemine.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.core.lib.common.data.entity.UserInfo;
import com.core.lib.common.manager.LoginManager;
import com.fenrotia.dq17.server.StandInServer;
import com.google.gson.JsonObject;
import com.module.mine.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

/** U15: submitting a recharge creates an order on the server, which stays unpaid. */
@RunWith(RobolectricTestRunner.class)
public class RechargeActivityTest {

    private StandInServer server;

    @Before
    public void setUp() {
        server = StandInServer.start("{\"users\":[{\"uid\":10001,\"token\":\"tk1\",\"wallet\":{\"balance\":0}}],"
                + "\"payChannels\":[{\"channelId\":\"KJ_H5\",\"fixedAmounts\":[\"30\"],\"minAmount\":10,\"maxAmount\":5000,\"isCustomize\":0,\"openClient\":\"1\"}]}");
        System.setProperty("dq17.api.host", server.baseUrl());
        UserInfo user = new UserInfo();
        user.setUid(10001L);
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
    public void U15_rechargeCreatesAnUnpaidOrder() {
        RechargeActivity activity = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        await(() -> activity.selectedTab != null);
        activity.findViewById(R.id.btSubmit).performClick();
        await(() -> server.store().has("orders") && server.store().getAsJsonArray("orders").size() > 0);
        JsonObject order = server.store().getAsJsonArray("orders").get(0).getAsJsonObject();
        assertEquals("KJ_H5", order.get("channelId").getAsString());
        assertEquals("0", order.get("status").getAsString());
    }
}
