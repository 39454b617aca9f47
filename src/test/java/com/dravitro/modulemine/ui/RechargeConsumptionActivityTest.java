/*
 * Opens RechargeConsumptionActivity with indexType 0 or 1 against a server seeded with one order
 * and three spends, two dated this month and one last month. listOf builds the screen for an
 * index, waits for rows, and lays the list out so that its children exist. The tests then read the
 * row views and the fragments' state. The spend test also drives the month filter through
 * SpendFragment.selectMonth.
 */
package com.dravitro.modulemine.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravitro.modulemine.ServerTest;
import com.dravitro.modulemine.ui.fragment.RechargeFragment;
import com.dravitro.modulemine.ui.fragment.SpendFragment;
import com.module.mine.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.atomic.AtomicInteger;

/** U18: the history page lists the user's recharge orders (index 0) and spends (index 1). */
@RunWith(RobolectricTestRunner.class)
public class RechargeConsumptionActivityTest extends ServerTest {

    /**
     * setUp moves this back one month, and the spend test passes its year and month to the picker.
     */
    private final Calendar lastMonth = Calendar.getInstance();

    @Before
    public void setUp() {
        // Dates come from the clock so that this month's spends always match the page's default
        // month; e.g. run in March, two spends get March's prefix and one gets February's, and in
        // January the year rolls back as well.
        lastMonth.add(Calendar.MONTH, -1);
        String now = new SimpleDateFormat("yyyy-MM").format(new Date());
        String last = new SimpleDateFormat("yyyy-MM").format(lastMonth.getTime());
        start("{\"users\":[{\"uid\":10001,\"token\":\"tk1\",\"wallet\":{\"balance\":0,\"spends\":["
                + "{\"flowTypeName\":\"礼物\",\"createTime\":\"" + now + "-01 10:00\",\"flowStatusType\":\"2\",\"amount\":\"-10\"},"
                + "{\"flowTypeName\":\"贵族\",\"createTime\":\"" + now + "-02 10:00\",\"flowStatusType\":\"2\",\"amount\":\"-30\"},"
                + "{\"flowTypeName\":\"弹幕\",\"createTime\":\"" + last + "-20 10:00\",\"flowStatusType\":\"2\",\"amount\":\"-5\"}]}}],"
                + "\"orders\":[{\"payOrderId\":\"P1\",\"userId\":\"10001\",\"channelId\":\"KJ_H5\",\"amount\":\"600\",\"status\":\"0\",\"createTime\":\"1765000000000\"}]}", user());
    }

    /**
     * Set by listOf so the tests can reach the activity's fragments.
     */
    private RechargeConsumptionActivity activity;

    private RecyclerView listOf(int indexType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RechargeConsumptionActivity.class).putExtra("indexType", indexType);
        activity = Robolectric.buildActivity(RechargeConsumptionActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_spend);
        // Rows arrive asynchronously.
        await(() -> list.getAdapter().getItemCount() > 0);
        // Without a measure and a layout the RecyclerView has no child views, and getChildCount
        // would be 0.
        layOut(list);
        return list;
    }

    private static void layOut(RecyclerView list) {
        // Fixed 1000 by 2000 bounds give the seeded rows room to be laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
    }

    @Test
    public void U18_rechargeHistoryListsTheOrders() {
        RecyclerView list = listOf(0);
        assertEquals(1, list.getChildCount());
        assertEquals("P1", ((TextView) list.getChildAt(0).findViewById(R.id.tv_order_num)).getText().toString());
        // The order's 600 hundredths shows as +6.00.
        assertEquals("+6.00", ((TextView) list.getChildAt(0).findViewById(R.id.tv_order_amount)).getText().toString());

        // back from the recharge screen (as a pull-down): page 1 replaces the rows
        RechargeFragment fragment = (RechargeFragment) activity.getSupportFragmentManager().findFragmentByTag(RechargeFragment.class.getName());
        AtomicInteger results = new AtomicInteger();
        // The observer is added after the first load, so LiveData replays the current value at
        // once (call 1) and the reload is call 2; hence the wait for 2.
        fragment.viewModel.rechargeListLive.observeForever(result -> results.incrementAndGet());
        // Passing REQUEST_RECHARGE back stands for returning from the recharge screen, and it
        // reloads page 1.
        fragment.onActivityResult(RechargeFragment.REQUEST_RECHARGE, 0, null);
        await(() -> results.get() == 2);
        assertEquals(2, results.get());
        // Page 1 replaces the rows instead of appending, so the count stays 1.
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void U18_spendHistoryListsTheSpends() {
        RecyclerView list = listOf(1);
        // Only this month's two spends show by default; child 1 is the second seeded one, 贵族.
        assertEquals(2, list.getChildCount());
        assertEquals("贵族", ((TextView) list.getChildAt(1).findViewById(R.id.tvTypeName)).getText().toString());
        SpendFragment fragment = (SpendFragment) activity.getSupportFragmentManager().findFragmentByTag(SpendFragment.class.getName());
        assertEquals("本月", fragment.dateView.getText().toString());

        // the month picker's choice lists that month's spends only
        fragment.selectMonth(lastMonth.get(Calendar.YEAR), lastMonth.get(Calendar.MONTH) + 1);
        await(() -> list.getAdapter().getItemCount() == 1);
        // Laid out again because the adapter's data changed.
        layOut(list);
        assertEquals("弹幕", ((TextView) list.getChildAt(0).findViewById(R.id.tvTypeName)).getText().toString());
        // The placeholder stays hidden because the chosen month has a row.
        assertEquals(View.GONE, fragment.placeholderView.getVisibility());
    }
}
