/*
 * Opens the wallet for a signed-in user whose server balance is 1250 and waits until the count
 * shows 12.5, the balance divided by 100.
 */
package com.dravitro.modulemine.ui;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.dravitro.modulemine.ServerTest;
import com.module.mine.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** U14: the wallet shows the balance the server holds (1250 hundredths = 12.5). */
@RunWith(RobolectricTestRunner.class)
public class WalletActivityTest extends ServerTest {

    @Before
    public void setUp() {
        start("{\"users\":[{\"uid\":10001,\"nickName\":\"球迷小王\",\"token\":\"tk1\",\"wallet\":{\"balance\":1250}}]}", user());
    }

    @Test
    public void U14_showsTheBalance() {
        WalletActivity activity = Robolectric.buildActivity(WalletActivity.class).setup().get();
        TextView count = activity.findViewById(R.id.ticket_count);
        // The balance arrives asynchronously, and contentEquals compares the shown CharSequence
        // without converting it.
        await(() -> "12.5".contentEquals(count.getText()));
        assertEquals("12.5", count.getText().toString());
    }
}
