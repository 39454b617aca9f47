package com.dravitro.modulemine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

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

/** U1: the Mine tab shows the signed-in user's name as the server holds it. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    private StandInServer server;

    @Before
    public void setUp() {
        server = StandInServer.start("{\"users\":[{\"uid\":10001,\"userName\":\"13900000000\",\"mobile\":\"13900000000\","
                + "\"nickName\":\"球迷小王\",\"token\":\"tk1\",\"wallet\":{\"balance\":1250}}]}");
        System.setProperty("dq17.api.host", server.baseUrl());
        UserInfo cached = new UserInfo();
        cached.setUid(10001L);
        cached.setNickName("旧昵称");
        cached.setToken("tk1");
        LoginManager.setUserInfo(cached);
    }

    @After
    public void tearDown() {
        LoginManager.logout();
        server.stop();
        System.clearProperty("dq17.api.host");
    }

    @Test
    public void U1_showsTheUserNameFromTheServer() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MineFragment()).commitNow();
        TextView name = activity.findViewById(R.id.tv_user_name);
        long end = System.currentTimeMillis() + 10000;
        while (!"球迷小王".contentEquals(name.getText()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        assertEquals("球迷小王", name.getText().toString());
    }
}
