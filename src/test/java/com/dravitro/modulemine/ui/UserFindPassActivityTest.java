/*
 * Walks through the password reset. The login screen's forgot link gives the intent for
 * UserFindPassActivity, which requests a code of type 2 and refuses a wrong one. On the right code
 * it starts AccountSetPwdActivity for request 1100. That screen stores a new password on the
 * server and returns RESULT_OK, which the test feeds back so that the reset page finishes.
 */
package com.dravitro.modulemine.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.dravitro.modulemine.ServerTest;
import com.module.mine.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** U7: from the login screen's forgot-password entry, an SMS code (type 2), its check, then a new password. */
@RunWith(RobolectricTestRunner.class)
public class UserFindPassActivityTest extends ServerTest {

    @Before
    public void setUp() {
        // Seeded with old12345 so the final check shows the password actually changed.
        start("{\"users\":[{\"uid\":10001,\"userName\":\"13900000000\",\"mobile\":\"13900000000\",\"passWord\":\"old12345\"}]}", null);
    }

    @Test
    public void U7_findPasswordSetsANewOne() throws InterruptedException {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tvForgetPassword).performClick();
        Intent intent = shadowOf(login).getNextStartedActivity();
        shadowOf(login).clearNextStartedActivities();
        UserFindPassActivity page = Robolectric.buildActivity(UserFindPassActivity.class, intent).setup().get();

        ((EditText) page.findViewById(R.id.cetInputPhone)).setText("13900000000");
        page.findViewById(R.id.getAuthCode).performClick();
        await(() -> server.lastSmsCode("13900000000") != null);
        String code = server.lastSmsCode("13900000000");
        // This is the only code requested so far, so index 0 is this request; the sign-in call in
        // UserHttpApiTest sends type 1 instead.
        assertEquals("2", server.store().getAsJsonArray("smsCodes").get(0).getAsJsonObject().get("type").getAsString());

        // a code the server did not issue is refused, and the screen says so
        EditText codeInput = page.findViewById(R.id.cetAuthCode);
        // Picking by the first digit guarantees a value that differs from the issued code, e.g.
        // issued 123456 gives 200000.
        codeInput.setText(code.startsWith("1") ? "200000" : "100000");
        page.findViewById(R.id.btSubmitForget).performClick();
        await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());

        Thread.sleep(600); // a second tap on the button within 500 ms is dropped as a double tap
        codeInput.setText(code);
        page.findViewById(R.id.btSubmitForget).performClick();
        // The code is checked with the server first, so wait for the start.
        await(() -> shadowOf(page).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult setPwd = shadowOf(page).getNextStartedActivityForResult();
        // 1100 is the request code the reset page gets back when the new password is set.
        assertEquals(1100, setPwd.requestCode);

        AccountSetPwdActivity set = Robolectric.buildActivity(AccountSetPwdActivity.class, setPwd.intent).setup().get();
        ((EditText) set.findViewById(R.id.edtNewPassword)).setText("new67890");
        ((EditText) set.findViewById(R.id.edtNewPassword_repeat)).setText("new67890");
        set.findViewById(R.id.btSubmit).performClick();
        await(set::isFinishing);
        // The seeded user's password is replaced.
        assertEquals("new67890", server.store().getAsJsonArray("users").get(0).getAsJsonObject().get("passWord").getAsString());
        // The set-password screen returns RESULT_OK once it has saved the password.
        assertEquals(Activity.RESULT_OK, shadowOf(set).getResultCode());

        // receiveResult matches the intent to the pending request 1100; RESULT_OK on it finishes
        // the reset page.
        shadowOf(page).receiveResult(setPwd.intent, Activity.RESULT_OK, null);
        assertTrue(page.isFinishing());
    }
}
