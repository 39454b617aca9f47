/*
 * Runs a recharge through the only pay channel into BallTicketBuyActivity, then cancels the order
 * through a confirm dialog. The test waits until the server store's first order shows the new
 * status. The order page is built from the Intent that RechargeActivity started.
 */
package com.dravitro.modulemine.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.core.lib.common.dialog.CommonDialog;
import com.dravitro.modulemine.ServerTest;
import com.module.mine.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** U17: an Alipay recharge left unpaid opens its order page, which offers re-pay and cancel; cancel closes it. */
@RunWith(RobolectricTestRunner.class)
public class BallTicketBuyActivityTest extends ServerTest {

    @Test
    public void U17_unpaidAlipayOrderCanBeCancelled() {
        // One pay channel with a single fixed amount; the signed-in user's wallet balance is 0.
        start("{\"users\":[{\"uid\":10001,\"token\":\"tk1\",\"wallet\":{\"balance\":0}}],\"payChannels\":["
                + "{\"channelId\":\"ALIPAY_MOBILE\",\"showName\":\"支付宝\",\"fixedAmounts\":[\"6\"],\"minAmount\":1,\"maxAmount\":5000,\"isCustomize\":0,\"openClient\":\"1\"}]}", user());
        RechargeActivity recharge = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        // selectedTab is set once the channels load; a submit before that would have no tab to pay
        // with.
        await(() -> recharge.selectedTab != null);
        recharge.findViewById(R.id.btSubmit).performClick();
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(recharge).getNextStartedActivity()) != null);

        // Replaying the recorded Intent gives the order page the extras the recharge put in.
        BallTicketBuyActivity page = Robolectric.buildActivity(BallTicketBuyActivity.class, next[0]).setup().get();
        // order is filled asynchronously, and the action layout is checked only after that.
        await(() -> page.order != null);
        assertEquals(View.VISIBLE, page.orderActionLayout.getVisibility());
        page.cancelOrderView.performClick();
        ((CommonDialog) ShadowDialog.getLatestDialog()).sureView.performClick();
        // The first order's status must turn to the string "4", the value this test expects after
        // a cancel.
        await(() -> server.store().getAsJsonArray("orders").get(0).getAsJsonObject().get("status").getAsString().equals("4"));
        assertEquals("4", server.store().getAsJsonArray("orders").get(0).getAsJsonObject().get("status").getAsString());
    }
}
