/*
 * Drives the recharge screen against a server seeded with two pay channels. It picks the second
 * channel and that channel's second fixed amount, and checks the title-bar link to the history. It
 * then submits and reads the order the server stored.
 */
package com.dravitro.modulemine.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dravitro.modulemine.ServerTest;
import com.google.gson.JsonObject;
import com.module.mine.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** U15: the channel and amount picked from the lists make an order on the server, which stays unpaid. */
@RunWith(RobolectricTestRunner.class)
public class RechargeActivityTest extends ServerTest {

    @Before
    public void setUp() {
        // KJ_H5 is at index 1 with fixed amounts 30 and 98, so tapping row 1 in each list gives
        // channel KJ_H5 and amount 98.
        start("{\"users\":[{\"uid\":10001,\"token\":\"tk1\",\"wallet\":{\"balance\":0}}],\"payChannels\":["
                + "{\"channelId\":\"WX_APP\",\"showName\":\"微信\",\"fixedAmounts\":[\"6\"],\"minAmount\":1,\"maxAmount\":5000,\"isCustomize\":1,\"openClient\":\"1\"},"
                + "{\"channelId\":\"KJ_H5\",\"showName\":\"快捷\",\"fixedAmounts\":[\"30\",\"98\"],\"minAmount\":10,\"maxAmount\":5000,\"isCustomize\":0,\"openClient\":\"1\"}]}", user());
    }

    @Test
    public void U15_pickedChannelAndAmountMakeAnUnpaidOrder() {
        RechargeActivity activity = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        // Channels come from the server, so wait until a tab is selected before tapping rows.
        await(() -> activity.selectedTab != null);
        tapRow(activity.findViewById(R.id.rv_wallet_list), 1);
        tapRow(activity.findViewById(R.id.rv_wallet_money_list), 1);
        assertEquals("98", activity.selectedAmount);

        activity.titleBar.rightTextView.performClick();
        Intent history = shadowOf(activity).getNextStartedActivity();
        assertEquals(RechargeConsumptionActivity.class.getName(), history.getComponent().getClassName());
        // The history opens on index 0, its recharge list; -1 would mean the extra was missing.
        assertEquals(0, history.getIntExtra("indexType", -1));

        activity.findViewById(R.id.btSubmit).performClick();
        // The order is written asynchronously, and the store has no orders key until the first one
        // exists.
        await(() -> server.store().has("orders") && server.store().getAsJsonArray("orders").size() > 0);
        JsonObject order = server.store().getAsJsonArray("orders").get(0).getAsJsonObject();
        assertEquals("KJ_H5", order.get("channelId").getAsString());
        // Status 0 is the unpaid state; no payment is made, so it stays that way.
        assertEquals("0", order.get("status").getAsString());
    }
}
