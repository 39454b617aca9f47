package com.dravitro.modulemine.ui;

import static org.junit.Assert.assertEquals;

import com.dravitro.modulemine.ServerTest;
import com.google.gson.JsonObject;
import com.module.mine.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** U15: submitting a recharge creates an order on the server, which stays unpaid. */
@RunWith(RobolectricTestRunner.class)
public class RechargeActivityTest extends ServerTest {

    @Before
    public void setUp() {
        start("{\"users\":[{\"uid\":10001,\"token\":\"tk1\",\"wallet\":{\"balance\":0}}],"
                + "\"payChannels\":[{\"channelId\":\"KJ_H5\",\"fixedAmounts\":[\"30\"],\"minAmount\":10,\"maxAmount\":5000,\"isCustomize\":0,\"openClient\":\"1\"}]}", user());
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
