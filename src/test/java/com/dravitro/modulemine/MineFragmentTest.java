/*
 * Shows MineFragment in a bare activity against a server holding user 10001 and a channel page
 * URL. The app is signed in locally with a cached nickname that differs from the server's. The
 * tests wait for the server's name to appear, for the online-service row to open WebActivity, and
 * for logout to clear both the local sign-in and the server token.
 */
package com.dravitro.modulemine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.core.lib.common.data.entity.UserInfo;
import com.core.lib.common.manager.LoginManager;
import com.core.lib.common.web.WebActivity;
import com.module.mine.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** U1, U3, U4: the Mine tab for a signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest extends ServerTest {

    @Before
    public void setUp() {
        UserInfo cached = user();
        // The cached nickname differs from the stored one, so U1 can pass only once the server's
        // name is shown.
        cached.setNickName("旧昵称");
        start("{\"users\":[{\"uid\":10001,\"userName\":\"13900000000\",\"mobile\":\"13900000000\","
                + "\"nickName\":\"球迷小王\",\"token\":\"tk1\",\"wallet\":{\"balance\":1250}}],"
                + "\"channelInfo\":{\"echatUrl\":\"echat/page\"}}", cached);
    }

    private FragmentActivity showMineTab() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MineFragment()).commitNow();
        return activity;
    }

    @Test
    public void U1_showsTheUserNameFromTheServer() {
        TextView name = showMineTab().findViewById(R.id.tv_user_name);
        // Polls the TextView because the name arrives from the server asynchronously.
        await(() -> "球迷小王".contentEquals(name.getText()));
        assertEquals("球迷小王", name.getText().toString());
    }

    @Test
    public void U3_onlineServiceOpensTheChannelPage() {
        FragmentActivity activity = showMineTab();
        activity.findViewById(R.id.user_online_customer_layout).performClick();
        Intent[] next = new Intent[1];
        // A lambda cannot assign a local, so the started Intent is kept in a one-element array
        // while polling.
        await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(WebActivity.class.getName(), next[0].getComponent().getClassName());
        // The url extra is the store's echatUrl unchanged.
        assertEquals("echat/page", next[0].getStringExtra("url"));
    }

    @Test
    public void U4_logoutSignsOutHereAndOnTheServer() {
        FragmentActivity activity = showMineTab();
        TextView name = activity.findViewById(R.id.tv_user_name);
        // Waiting for the name first lets the profile load finish before logout starts.
        await(() -> "球迷小王".contentEquals(name.getText()));
        activity.findViewById(R.id.tv_login_out).performClick();
        // The tap opens a tip dialog, and only its confirm button signs out.
        ShadowDialog.getLatestDialog().findViewById(com.dravitro.lib_common.R.id.tv_common_tip_confirm).performClick();
        // The local sign-out is checked right away, while the server token removal and the hidden
        // button are awaited.
        assertFalse(LoginManager.isLogin());
        await(() -> !server.store().getAsJsonArray("users").get(0).getAsJsonObject().has("token")
                && activity.findViewById(R.id.tv_login_out).getVisibility() == View.GONE);
        assertFalse(server.store().getAsJsonArray("users").get(0).getAsJsonObject().has("token"));
        assertEquals(View.GONE, activity.findViewById(R.id.tv_login_out).getVisibility());
    }
}
