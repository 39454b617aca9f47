/*
 * Drives the login screen under Robolectric against a test server seeded with one user. It types
 * the phone number, taps for a code and waits until the server has recorded one for that number.
 * It then types that code back, submits, and checks that the screen finishes and that the saved
 * user carries the seeded nickname.
 */
package com.dravitro.modulemine.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.core.lib.common.manager.LoginManager;
import com.dravitro.modulemine.ServerTest;
import com.module.mine.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** U8: the login screen signs in with the SMS code the server issued and closes. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends ServerTest {

    @Before
    public void setUp() {
        // One user record keyed by mobile; null goes where the signed-in tests pass user().
        start("{\"users\":[{\"uid\":10001,\"mobile\":\"13900000000\",\"nickName\":\"球迷小王\"}]}", null);
    }

    @Test
    public void U8_smsCodeLogin() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.cetPhoneNumber)).setText("13900000000");
        activity.findViewById(R.id.getAuthCode).performClick();
        // The code request is asynchronous, so the code is read only once the server holds one for
        // this number.
        await(() -> server.lastSmsCode("13900000000") != null);
        ((EditText) activity.findViewById(R.id.cetAuthCode)).setText(server.lastSmsCode("13900000000"));
        activity.findViewById(R.id.btSubmit).performClick();
        // The screen finishes only after the login response arrives, so wait before asserting.
        await(activity::isFinishing);
        assertTrue(activity.isFinishing());
        assertEquals("球迷小王", LoginManager.getUserInfo().getNickName());
    }
}
