/*
 * Loads the blocked-users list for user 10001 from a seeded server. It taps the first row's action
 * and checks that the row disappears from the adapter and from the server's block list.
 */
package com.dravitro.modulemine.ui;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dravitro.modulemine.ServerTest;
import com.module.mine.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** U10: the blocked list comes from the server and unblocking a row removes it there. */
@RunWith(RobolectricTestRunner.class)
public class ShieldUserActivityTest extends ServerTest {

    @Before
    public void setUp() {
        start("{\"users\":[{\"uid\":10001,\"nickName\":\"球迷小王\",\"token\":\"tk1\"}],"
                + "\"blocks\":{\"10001\":[{\"userId\":\"20002\",\"nickName\":\"路人甲\",\"blockType\":2}]}}", user());
    }

    @Test
    public void U10_unblockRemovesTheUserOnTheServer() {
        ShieldUserActivity activity = Robolectric.buildActivity(ShieldUserActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Wait for the one seeded block before laying out the list.
        await(() -> activity.adapter.getItemCount() == 1);
        // A measure and a layout create the row views that the click needs.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        list.getChildAt(0).findViewById(R.id.tv_op).performClick();
        await(() -> activity.adapter.getItemCount() == 0);
        assertEquals(0, activity.adapter.getItemCount());
        // The user's key stays, now holding an empty array, so the size is checked.
        assertEquals(0, server.store().getAsJsonObject("blocks").getAsJsonArray("10001").size());
    }
}
