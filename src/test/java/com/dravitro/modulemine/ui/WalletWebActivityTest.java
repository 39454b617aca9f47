/*
 * Builds WalletWebActivity from the extras the pay flow passes and checks that the web view loaded
 * the pay url. It then plays the page's file chooser: it calls onShowFileChooser and checks that
 * the started chooser wraps an image picker. Finally it answers with one picture and checks that
 * the page's callback receives that uri.
 */
package com.dravitro.modulemine.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** X5: the wallet's H5 page (WalletWebFragment, an H5WebFragment) loads its url and answers the page's file chooser (rc 1001). */
@RunWith(RobolectricTestRunner.class)
public class WalletWebActivityTest {

    @Test
    public void X5_h5PageLoadsItsUrlAndHandsTheChosenFileToThePage() {
        String payUrl = "http://pay.example/qiutx-pay/stand-in/pay?payOrderId=7";
        // RechargeActivity opens the pay page by WalletWebActivity.start(activity, payUrl, amount, orderId).
        Intent intent = new Intent().putExtra("wallUrl", payUrl).putExtra("amount", "30").putExtra("recharge", "7");
        WalletWebActivity activity = Robolectric.buildActivity(WalletWebActivity.class, intent).setup().get();
        // Runs pending main-thread work so the fragment's web view has loaded the url.
        shadowOf(Looper.getMainLooper()).idle();
        WebView webView = activity.webFragment.getWebView();
        assertEquals(payUrl, shadowOf(webView).getLastLoadedUrl());

        // A one-slot array lets the lambda store its value; the slot stays null until the callback
        // fires.
        Uri[][] chosen = new Uri[1][];
        // Passing null for the chooser params is enough here.
        shadowOf(webView).getWebChromeClient().onShowFileChooser(webView, value -> chosen[0] = value, null);
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The started intent is a chooser that wraps the GET_CONTENT pick in EXTRA_INTENT.
        Intent pick = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());

        Uri picture = Uri.parse("content://media/external/images/media/5");
        // receiveResult matches the chooser to its pending request and delivers the picked uri.
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picture));
        assertArrayEquals(new Uri[]{picture}, chosen[0]);
    }
}
