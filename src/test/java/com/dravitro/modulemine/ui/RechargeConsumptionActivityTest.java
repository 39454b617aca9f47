package com.dravitro.modulemine.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravitro.modulemine.ServerTest;
import com.module.mine.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** U18: the history page lists the user's recharge orders (index 0) and spends (index 1). */
@RunWith(RobolectricTestRunner.class)
public class RechargeConsumptionActivityTest extends ServerTest {

    @Before
    public void setUp() {
        start("{\"users\":[{\"uid\":10001,\"token\":\"tk1\",\"wallet\":{\"balance\":0,\"spends\":["
                + "{\"flowTypeName\":\"礼物\",\"createTime\":\"2026-12-01 10:00\",\"flowStatusType\":\"2\",\"amount\":\"-10\"},"
                + "{\"flowTypeName\":\"贵族\",\"createTime\":\"2026-12-02 10:00\",\"flowStatusType\":\"2\",\"amount\":\"-30\"}]}}],"
                + "\"orders\":[{\"payOrderId\":\"P1\",\"userId\":\"10001\",\"channelId\":\"KJ_H5\",\"amount\":\"600\",\"status\":\"0\",\"createTime\":\"1765000000000\"}]}", user());
    }

    private static RecyclerView listOf(int indexType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RechargeConsumptionActivity.class).putExtra("indexType", indexType);
        RechargeConsumptionActivity activity = Robolectric.buildActivity(RechargeConsumptionActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_spend);
        await(() -> list.getAdapter().getItemCount() > 0);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    @Test
    public void U18_rechargeHistoryListsTheOrders() {
        RecyclerView list = listOf(0);
        assertEquals(1, list.getChildCount());
        assertEquals("P1", ((TextView) list.getChildAt(0).findViewById(R.id.tv_order_num)).getText().toString());
    }

    @Test
    public void U18_spendHistoryListsTheSpends() {
        RecyclerView list = listOf(1);
        assertEquals(2, list.getChildCount());
        assertEquals("贵族", ((TextView) list.getChildAt(1).findViewById(R.id.tvTypeName)).getText().toString());
    }
}
