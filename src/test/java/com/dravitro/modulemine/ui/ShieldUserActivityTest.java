package com.dravitro.modulemine.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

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

import java.util.function.BooleanSupplier;

/** U10: the blocked list comes from the server and unblocking a row removes it there. */
@RunWith(RobolectricTestRunner.class)
public class ShieldUserActivityTest {

    private StandInServer server;

    @Before
    public void setUp() {
        server = StandInServer.start("{\"users\":[{\"uid\":10001,\"nickName\":\"球迷小王\",\"token\":\"tk1\"}],"
                + "\"blocks\":{\"10001\":[{\"userId\":\"20002\",\"nickName\":\"路人甲\",\"blockType\":2}]}}");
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
    public void U10_unblockRemovesTheUserOnTheServer() {
        ShieldUserActivity activity = Robolectric.buildActivity(ShieldUserActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        await(() -> activity.adapter.getItemCount() == 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        list.getChildAt(0).findViewById(R.id.tv_op).performClick();
        await(() -> activity.adapter.getItemCount() == 0);
        assertEquals(0, activity.adapter.getItemCount());
        assertEquals(0, server.store().getAsJsonObject("blocks").getAsJsonArray("10001").size());
    }
}
