/*
 * Tests the noble centre, VipHomeActivity, against a server seeded with two VIP tiers and one user
 * whose wallet balance and current noble vary per test. Each test seeds the server through store,
 * signs the user in, and opens the centre with open. open starts the centre through its public
 * start entry from a headless fragment, captures the intent, builds the activity from it, and
 * waits until both tier tabs exist. The tests then check the tab order and the user's status text,
 * a tier's horn line, and buying a tier. A purchase is checked both on screen and in the server's
 * stored wallet and vip fields.
 */
package com.dravitro.modulehome.ui.activity;

import static com.dorvivia.moduledata.fragment.DataHomeFragmentTest.awaitText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.core.lib.common.data.live.VipHomeParam;
import com.dravitro.modulehome.R;
import com.dravitro.modulehome.ui.fragment.VipDataFragment;
import com.dravitro.modulemine.ServerTest;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The noble centre (H4) and buying a tier from the wallet (H5). */
@RunWith(RobolectricTestRunner.class)
public class VipHomeActivityTest extends ServerTest {

    /**
     * Two tiers with open and renew prices: v1 at level 1 and v2 at level 2.
     */
    static final String TIERS = "\"vipTiers\":[{\"id\":\"v1\",\"name\":\"骑士\",\"level\":\"1\",\"openPrice\":\"30\",\"renewPrice\":\"25\"},"
            + "{\"id\":\"v2\",\"name\":\"子爵\",\"level\":\"2\",\"openPrice\":\"100\",\"renewPrice\":\"90\"}]";

    /**
     * Builds the seed for user 10001 with the given wallet balance. A null vip leaves the field
     * out entirely, so the user starts with no noble.
     */
    static String store(long balance, String vip) {
        return "{" + TIERS + ",\"users\":[{\"uid\":\"10001\",\"token\":\"tk1\",\"nickName\":\"球迷\",\"wallet\":{\"balance\":" + balance + "}"
                + (vip == null ? "" : ",\"vip\":" + vip) + "}]}";
    }

    /** The centre as its public entry starts it, from a page of the app. */
    static VipHomeActivity open(String vipName) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment page = new Fragment();
        // The fragment is added without a container. It only needs to be attached so start can
        // launch the centre from it, and the host's shadow records the resulting intent.
        host.getSupportFragmentManager().beginTransaction().add(page, "page").commitNow();
        VipHomeParam param = new VipHomeParam();
        param.setUserId("10001");
        param.setVipName(vipName);
        VipHomeActivity.start(page, 1, param);
        Intent intent = shadowOf(host).getNextStartedActivity();
        VipHomeActivity centre = Robolectric.buildActivity(VipHomeActivity.class, intent).setup().get();
        // The tier list loads from the server, so the test waits until both tab titles are
        // present.
        await(() -> centre.tabTitles.size() == 2);
        return centre;
    }

    static TextView tap(Dialog dialog, int id) {
        // Looks the view up in the given dialog, clicks it and returns it for further checks.
        TextView view = dialog.findViewById(id);
        view.performClick();
        return view;
    }

    @Test
    public void H4_centreShowsTiersAndUsersNoble() {
        start(store(0, "{\"level\":\"1\",\"name\":\"骑士\",\"expireTime\":\"2099-01-31 10:00:00\"}"), user());
        VipHomeActivity centre = open(null);

        SlidingTabLayout tabs = centre.findViewById(R.id.tabLayout);
        // The tabs are ordered from the higher level down: level 2 first, level 1 second.
        assertEquals("子爵", tabs.getTitleView(0).getText().toString());
        assertEquals("骑士", tabs.getTitleView(1).getText().toString());
        // With no name passed to open, the selected tab follows the user's own level 1 noble,
        // which is index 1.
        assertEquals(1, tabs.getCurrentTab());
        assertEquals("您的贵族身份为：骑士", centre.vipStateView.getText().toString());
        // The expiry is shown as its date part only, with slashes in place of hyphens and the time
        // dropped.
        assertEquals("截止日期：2099/01/31", centre.vipTimeView.getText().toString());
    }

    @Test
    public void H4_hornTierShowsItsRangeOnASecondLine() {
        // The hornCount field is added only to the level 2 tier by attaching it after its
        // renewPrice.
        start(store(0, null).replace("\"renewPrice\":\"90\"", "\"renewPrice\":\"90\",\"hornCount\":3"), user());
        VipHomeActivity centre = open("子爵");
        VipDataFragment viscount = (VipDataFragment) centre.tabFragments.get(0);
        // The count and the range sit on two lines, split by a newline.
        assertEquals("3个免费发送广告弹幕\n范围：所有直播间", viscount.hornText.getText().toString());
    }

    @Test
    public void H5_openTierPaysFromWallet() {
        start(store(5000, null), user());
        // Passing a tier name opens the centre on that tier's tab.
        VipHomeActivity centre = open("骑士");
        VipDataFragment knight = (VipDataFragment) centre.tabFragments.get(1);
        knight.submitText.performClick();
        // The first dialog asks for confirmation, and its confirm view sends the purchase.
        tap(ShadowDialog.getLatestDialog(), com.fenrotia.dq17.R.id.tv_common_tip_confirm);
        // A second dialog holding tvMsg appears once the purchase has succeeded.
        await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tvMsg) != null);

        JsonObject user = server.store().getAsJsonArray("users").get(0).getAsJsonObject();
        // A balance of 5000 ends at 2000, so opening the 骑士 tier costs 3000 in stored wallet
        // units.
        assertEquals(2000, user.getAsJsonObject("wallet").get("balance").getAsLong());
        assertEquals("骑士", user.getAsJsonObject("vip").get("name").getAsString());
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvMsg)).getText().toString().contains("骑士"));
    }

    @Test
    public void H5_shortWalletIsSentToRecharge() {
        // A balance of 2000 is below the 3000 the 骑士 tier costs, as the purchase test shows.
        start(store(2000, null), user());
        VipHomeActivity centre = open("骑士");
        VipDataFragment knight = (VipDataFragment) centre.tabFragments.get(1);
        knight.submitText.performClick();

        TextView message = ShadowDialog.getLatestDialog().findViewById(com.fenrotia.dq17.R.id.tv_common_tip_message);
        // Instead of buying, the tip dialog tells the user the balance is too low and points to
        // recharge.
        assertEquals("球钻余额不足,请前往充值", message.getText().toString());
        // No vip field was written, so nothing was bought.
        assertFalse(server.store().getAsJsonArray("users").get(0).getAsJsonObject().has("vip"));
    }
}
