/*
 * Runs account deletion on UnregisterActivity for a signed-in user with a bound mobile and area
 * code. The test requests a code, types the one the server recorded, and confirms in the tip
 * dialog. It then waits until LoginManager reports logged out and checks that the server lists one
 * logged-off user.
 */
package com.dravitro.modulemine.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;

import com.core.lib.common.data.entity.UserInfo;
import com.core.lib.common.manager.LoginManager;
import com.dravitro.modulemine.ServerTest;
import com.module.mine.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** U6: the SMS code sent to the bound phone, confirmed, logs the account off on the server and locally. */
@RunWith(RobolectricTestRunner.class)
public class UnregisterActivityTest extends ServerTest {

    @Before
    public void setUp() {
        // Mobile and area number are also set on the local user, because no number is typed on
        // this screen before the code is requested.
        UserInfo user = user();
        user.setMobile("13900000000");
        user.setAreaNo("86");
        start("{\"users\":[{\"uid\":10001,\"mobile\":\"13900000000\",\"areaNo\":\"86\",\"token\":\"tk1\"}]}", user);
    }

    @Test
    public void U6_confirmedCodeLogsTheAccountOff() {
        UnregisterActivity activity = Robolectric.buildActivity(UnregisterActivity.class).setup().get();
        activity.findViewById(R.id.getAuthCode).performClick();
        await(() -> server.lastSmsCode("13900000000") != null);
        ((EditText) activity.findViewById(R.id.cetAuthCode)).setText(server.lastSmsCode("13900000000"));
        activity.findViewById(R.id.btSend).performClick();
        // btSend only opens a confirmation; the deletion runs after its confirm button.
        ShadowDialog.getLatestDialog().findViewById(com.dravitro.lib_common.R.id.tv_common_tip_confirm).performClick();
        await(() -> !LoginManager.isLogin());
        assertFalse(LoginManager.isLogin());
        // One entry for the single seeded account.
        assertEquals(1, server.store().getAsJsonArray("loggedOffUsers").size());
    }
}
