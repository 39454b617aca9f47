package com.dravitro.modulemine;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.core.lib.common.data.entity.UserInfo;
import com.core.lib.common.manager.LoginManager;
import com.fenrotia.dq17.server.StandInServer;

import org.junit.After;

import java.util.function.BooleanSupplier;

/** Base of the Mine tests: the app points at a stand-in server holding the test's store. */
public abstract class ServerTest {

    protected StandInServer server;

    /** Starts the server; user, when given, is the signed-in user (uid 10001, token tk1 in the stores). */
    protected void start(String store, UserInfo user) {
        server = StandInServer.start(store);
        System.setProperty("dq17.api.host", server.baseUrl());
        if (user != null) {
            LoginManager.setUserInfo(user);
        } else {
            LoginManager.logout();
        }
    }

    protected static UserInfo user() {
        UserInfo user = new UserInfo();
        user.setUid(10001L);
        user.setToken("tk1");
        return user;
    }

    @After
    public void tearDown() {
        LoginManager.logout();
        server.stop();
        System.clearProperty("dq17.api.host");
    }

    protected static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
    }

    /** Lays the list out at 1000x2000 and taps its row. */
    protected static void tapRow(RecyclerView list, int row) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        list.getChildAt(row).performClick();
    }
}
