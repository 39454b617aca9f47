/*
 * Taps the privacy row in AboutUsActivity, then fetches the URL handed to WebActivity over real
 * HTTP. It checks that the page comes back with status 200 as UTF-8 HTML.
 */
package com.dravitro.modulemine.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.core.lib.common.web.WebActivity;
import com.dravitro.modulemine.ServerTest;
import com.module.mine.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.HttpURLConnection;
import java.net.URL;

/** U12: the privacy row opens the privacy page, which the app's host serves. */
@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest extends ServerTest {

    @Test
    public void U12_privacyPageIsServed() throws Exception {
        // The store has no users and the null user signs out, so the page needs no sign-in.
        start("{\"users\":[]}", null);
        AboutUsActivity activity = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        activity.findViewById(R.id.tv_private_pocy).performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());

        // The url extra is opened exactly as given, so it must be absolute and point at the
        // running server.
        HttpURLConnection page = (HttpURLConnection) new URL(web.getStringExtra("url")).openConnection();
        assertEquals(200, page.getResponseCode());
        assertEquals("text/html; charset=utf-8", page.getContentType());
    }
}
