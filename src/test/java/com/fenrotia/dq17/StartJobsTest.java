/*
 * Drives the splash screen, the main host and the WeChat entry under Robolectric against a
 * StandInServer seeded with DATA, with a fresh server for every test. Each test builds its screens
 * through splash() or main(), which record their controllers so tearDown can destroy them before
 * the server stops. The dq17.api.host property points the app at the server for the length of the
 * test. await turns the main looper until a condition holds, since server replies arrive after
 * setup returns. reported and texts read back what reached the server's store or the view tree.
 */
package com.fenrotia.dq17;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.core.lib.common.api.H5UrlConstant;
import com.core.lib.common.api.ResourceConfigApi;
import com.core.lib.common.data.entity.UserInfo;
import com.core.lib.common.im.IMUtils;
import com.core.lib.common.manager.BlockUserManager;
import com.core.lib.common.manager.LoginManager;
import com.core.lib.common.web.WebActivity;
import com.core.lib.utils.AndroidSpUtils;
import com.core.lib.utils.SpUtil;
import com.dorvivia.moduledata.fragment.DataHomeFragment;
import com.dravitro.modulehome.HomeFragment;
import com.dravitro.modulemine.MineFragment;
import com.dravitro.modulemine.ui.LoginActivity;
import com.fenrotia.dq17.model.MainHttpApi;
import com.fenrotia.dq17.server.StandInServer;
import com.fenrotia.dq17.service.HandlerTimerService;
import com.fenrotia.dq17.service.IMMessageService;
import com.fenrotia.dq17.service.PushMessageService;
import com.fenrotia.dq17.ui.FirstInfoDialog;
import com.fenrotia.dq17.ui.MainActivity;
import com.fenrotia.dq17.ui.PermissionDialog;
import com.fenrotia.dq17.ui.SplashActivity;
import com.fenrotia.dq17.utils.PermissionUtils;
import com.fenrotia.dq17.wxapi.WXEntryActivity;
import com.google.gson.JsonElement;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.module.match.home.MatchHomeFragment;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** A1-A12: the start screens and the main host against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    /**
     * Seed data the tests check against. Tournament 82 carries homeLabel, and a5 waits to see it
     * as a label. User 10001 has two blocks, of types 1 and 2, which a6 expects to sync. appConfig
     * gives the base key "im-key" and the switches showVideo true and showAnimation false, which
     * a2 reads back.
     */
    private static final String DATA = "{\"tournaments\":[{\"tournamentId\":82,\"sportId\":1,\"cnAlias\":\"英超\",\"homeLabel\":true}],"
            + "\"users\":[{\"uid\":10001,\"mobile\":\"13800000001\",\"nickName\":\"小张\"}],"
            + "\"blocks\":{\"10001\":[{\"userId\":\"5002\",\"blockType\":1},{\"userId\":\"6001\",\"blockType\":2}]},"
            + "\"appConfig\":{\"base\":{\"imAppKey\":\"im-key\"},\"switch\":{\"showVideo\":true,\"showAnimation\":false}}}";

    /**
     * Started anew in setUp and stopped in tearDown, so no test sees another test's reports or
     * data.
     */
    private StandInServer server;
    /**
     * Every controller built by splash() or main(); tearDown walks this list to destroy those
     * screens.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // The property below is set before any screen is built, because the screens send their
        // requests to the address it names.
        server = StandInServer.start(DATA);
        System.setProperty("dq17.api.host", server.baseUrl());
        // Clears a user that an earlier test may have left in the static LoginManager. Each test
        // starts logged out unless it sets a user itself, as a6 does.
        LoginManager.setUserInfo(null);
        LoginManager.setSendLogoutEvent(false);
        // Drops the static service instance that an earlier test may have left behind.
        HandlerTimerService.instance = null;
    }

    @After
    public void tearDown() {
        // the event bus outlives a test: destroyed screens leave it
        for (ActivityController<?> c : started) {
            // Runs each screen through pause, stop and destroy, so its observers leave the event
            // bus before the next test posts to it.
            c.pause().stop().destroy();
        }
        server.stop();
        // Clearing the property keeps a later test from reaching this stopped server's address.
        System.clearProperty("dq17.api.host");
    }

    /**
     * Turns the main looper until done holds or 10 s of wall time pass, then asserts done, so a
     * timeout fails the test right here. Thread.yield gives the threads carrying server replies
     * room to post back.
     */
    private void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Builds SplashActivity with the launcher intent and runs setup (create, start, resume), so
     * its first-run dialogs are already showing when this returns.
     */
    private SplashActivity splash() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        ActivityController<SplashActivity> c = Robolectric.buildActivity(SplashActivity.class, launcher).setup();
        started.add(c);
        return c.get();
    }

    /**
     * Builds MainActivity directly, without passing through the splash.
     */
    private MainActivity main() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        started.add(c);
        return c.get();
    }

    /**
     * True when the server's reports array holds an entry with a matching path and, if key is not
     * null, whose params hold value under key. The comparison is on the string form of the stored
     * value. A store with no reports key yet gives false.
     */
    private boolean reported(String path, String key, String value) {
        if (!server.store().has("reports")) return false;
        for (JsonElement e : server.store().getAsJsonArray("reports")) {
            if (e.getAsJsonObject().get("path").getAsString().equals(path)
                    && (key == null || value.equals(e.getAsJsonObject().getAsJsonObject("params").get(key).getAsString()))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Collects the text of every TextView below v, depth-first in child order, hidden views
     * included, so a test can look for a label anywhere on a screen.
     */
    private static void texts(View v, List<String> out) {
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
    }

    private static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        texts(v, out);
        return out;
    }

    /**
     * With no stored agreement the splash shows FirstInfoDialog. The test opens the agreement page
     * and checks that agreeing with the box unticked is refused. It then agrees and checks the SDK
     * flags, IM init, both configs from DATA and the permission prompt that follows.
     */
    @Test
    public void a2_a4_agreementGatesSdkInitAndOpensItsPages() {
        SplashActivity splash = splash();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof FirstInfoDialog && dialog.isShowing());

        // The first link opens WebActivity on the user-agreement URL taken from H5UrlConstant.
        dialog.findViewById(R.id.tv_title_publish01).performClick();
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(H5UrlConstant.getUserAgreementUrl(), page.getStringExtra("url"));

        // While the box is unticked, agree only raises a toast and stores nothing.
        dialog.findViewById(R.id.tv_title_publish_sure).performClick();   // box not ticked
        assertEquals("请勾选用户协议和隐私政策", ShadowToast.getTextOfLatestToast());
        assertFalse(AndroidSpUtils.getBoolean("key_agreement_state", false));

        dialog.findViewById(R.id.rbReadParent).performClick();
        dialog.findViewById(R.id.tv_title_publish_sure).performClick();
        assertTrue(AndroidSpUtils.getBoolean("key_agreement_state", false));
        assertTrue(AndroidSpUtils.getBoolean("init_thirdsdk_key", false));
        assertTrue(IMUtils.getInstance().initialized);
        // Waits for the base config fetched from the server; "im-key" is DATA's
        // appConfig.base.imAppKey.
        await(() -> ResourceConfigApi.baseConfig != null && ResourceConfigApi.baseConfig.toString().contains("im-key"));
        // the switch config's play switches, where the match pages and the live room read them
        await(() -> SpUtil.getBoolean("showVideo"));
        assertTrue(SpUtil.getBoolean("showVideo"));
        assertFalse(SpUtil.getBoolean("showAnimation"));
        // Agreeing moves straight on to the phone-permission prompt.
        assertTrue(ShadowDialog.getLatestDialog() instanceof PermissionDialog);
    }

    /**
     * With the agreement already stored, the splash opens on PermissionDialog, and closing it
     * records the refusal. After 200 ms of looper time the splash starts MainActivity and
     * finishes. A second launch within 24 h shows no new prompt.
     */
    @Test
    public void a1_a3_agreedLaunchAsksPermissionOnceThenOpensMain() {
        AndroidSpUtils.putBoolean("key_agreement_state", true);
        SplashActivity splash = splash();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PermissionDialog && dialog.isShowing());
        dialog.findViewById(R.id.tv_click_close).performClick();
        // Closing the prompt stores the refusal, so shouldRequestPermission turns false.
        assertFalse(PermissionUtils.shouldRequestPermission());

        // Advances the looper clock past the splash's 200 ms delay, after which it has started
        // MainActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());

        splash();   // within 24 h of the refusal: no new prompt
        // Getting the same dialog object as before means the second splash showed no prompt of its
        // own.
        assertTrue(ShadowDialog.getLatestDialog() == dialog);
        // Backdates the stored refusal by 25 h (25 × 3600 × 1000 = 90,000,000 ms), past the 24 h
        // window, so the prompt is due again.
        AndroidSpUtils.putLong("Perimission_Time", System.currentTimeMillis() - 25 * 3600 * 1000L);
        assertTrue(PermissionUtils.shouldRequestPermission());
    }

    /**
     * MainActivity's fragments list holds the four tabs in the order home, match, data, mine. The
     * bottom labels are present once setup returns, while 英超 appears only after DATA's tournament
     * list has loaded.
     */
    @Test
    public void a5_mainHostsFourRoutedTabsWithHomeLabelsFromServer() {
        MainActivity main = main();
        assertTrue(main.fragments.get(0) instanceof HomeFragment);
        assertTrue(main.fragments.get(1) instanceof MatchHomeFragment);
        assertTrue(main.fragments.get(2) instanceof DataHomeFragment);
        assertTrue(main.fragments.get(3) instanceof MineFragment);
        View root = main.getWindow().getDecorView();
        assertTrue(texts(root).containsAll(List.of("首页", "比分", "数据", "我的")));
        await(() -> texts(root).contains("英超"));
    }

    @Test
    public void a6_a7_blockListSyncsAndForcedLogoutClearsIt() {
        // Logs in as DATA's user 10001 before MainActivity is built, so its start fetches that
        // user's block list.
        UserInfo user = new UserInfo();
        user.setUid(10001L);
        LoginManager.setUserInfo(user);
        MainActivity main = main();
        // Both of user 10001's blocks in DATA must arrive: 5002 of type 1 and 6001 of type 2.
        await(() -> BlockUserManager.getInstance().isContainUser("5002", true)
                && BlockUserManager.getInstance().isContainUser("6001", true));

        // A post on this key acts as a forced logout. After one looper turn the user is logged out
        // and the block list is emptied. The message is shown as a toast, and LoginActivity is
        // started for result with request code 3000.
        LiveEventBus.get("KEY_LOGOUT_CODE_9530__", String.class).post("账号已在其他设备登录");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(LoginManager.isLogin());
        assertFalse(BlockUserManager.getInstance().isContainUser("5002", true));
        assertEquals("账号已在其他设备登录", ShadowToast.getTextOfLatestToast());
        ShadowActivity.IntentForResult login = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        assertEquals(3000, login.requestCode);
    }

    @Test
    public void a8_a9_a11_mainStartsServicesReportsInstallAndBeats() {
        // Observes the refresh event before main() is built, so no tick posted during startup is
        // missed.
        List<Object> ticks = new ArrayList<>();
        LiveEventBus.get("KEY_REFRESH_RATE_30S").observeForever(ticks::add);
        main();
        // getNextStartedService returns services in start order, so the push service must have
        // started before the IM service.
        assertEquals(PushMessageService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(IMMessageService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        // The first launch sends an install report with convType APP_ACTIVE_NEW and stores the
        // first-launch flag.
        await(() -> reported("/qiutx-support/anonymous/emiSystem/report", "convType", "APP_ACTIVE_NEW"));
        await(() -> SpUtil.getBoolean("SP_IS_LAUNCHED_FIRST"));

        // Moves the looper clock 10 s on. After that the active-user report reaches the server and
        // at least one refresh tick is observed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        await(() -> reported("/qiutx-support/client/active/user/report", null, null) && !ticks.isEmpty());
    }

    @Test
    public void a10_oppoReportReachesServer() {
        // Calls the report directly, with no screen built; the server must record dataType with
        // the string form "2".
        new MainHttpApi().reportOppoSystem(2);
        await(() -> reported("/qiutx-support/anonymous/oppoSystem/report", "dataType", "2"));
    }

    @Test
    public void a12_wechatEntryStartsAndHandlesNothing() {
        // Builds WXEntryActivity with no extras; an empty SendAuth.Resp must leave it open and
        // start nothing.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        entry.onResp(new SendAuth.Resp());
        assertFalse(entry.isFinishing());
        assertNotNull(entry.getWindow());
        assertEquals(null, shadowOf(entry).getNextStartedActivity());
    }
}
