/*
 * Opens the missions page the way the app does, through RouterIntent.openMissionDetails from a
 * running MainActivity, against a server seeded from STORE, and checks its newbie, daily and
 * author tabs. setUp builds the main screen, open() captures the intent it fires and builds the
 * page from it, tab() switches the pager and waits for rows, and row() finds a row by its title
 * prefix. Every controller built is kept in started so destroy can tear each one down after the
 * test.
 */
package com.dravitro.modulemine.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.core.lib.app.config.RouterIntent;
import com.core.lib.common.data.launcher.LiveLauncher;
import com.core.lib.common.data.launcher.LiveParams;
import com.core.lib.common.data.launcher.ParamsUtil;
import com.core.lib.common.web.WebActivity;
import com.core.lib.common.widget.TableList;
import com.dravitro.modulemine.ServerTest;
import com.dravitro.modulemine.ui.fragment.MissionAuthorFragment;
import com.dravitro.modulemine.ui.fragment.MissionListFragment;
import com.fenrotia.dq17.service.HandlerTimerService;
import com.fenrotia.dq17.ui.MainActivity;
import com.module.mine.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** X4, U19, U20, U21: the missions page from RouterIntent.openMissionDetails against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MissionDetailsActivityTest extends ServerTest {

    /**
     * User 10001 has invite code QM77 and has already done task 1. Missions with taskTypeId 1
     * appear on tab 0 and those with 2 on tab 1, and the tests find rewardTypeId 3 in moneyTable
     * and the rest in ticketTable. Amounts read as hundredths: task 1's 150 shows as 1.5 and task
     * 2's 100 as +1.0. Of the two rooms only 7001, anchor 5001, is live.
     */
    private static final String STORE = "{\"users\":[{\"uid\":10001,\"token\":\"tk1\",\"mobile\":\"13900000000\",\"inviteCode\":\"QM77\"}],"
            + "\"missions\":["
            + "{\"taskId\":\"1\",\"taskTypeId\":\"1\",\"groupType\":\"1\",\"groupName\":\"完善资料\",\"businessTypeId\":\"5\",\"rewardTypeId\":\"3\",\"rewardAmount\":\"150\"},"
            + "{\"taskId\":\"2\",\"taskTypeId\":\"1\",\"groupType\":\"5\",\"groupName\":\"查看钱包\",\"businessTypeId\":\"6\",\"rewardTypeId\":\"1\",\"rewardAmount\":\"100\"},"
            + "{\"taskId\":\"3\",\"taskTypeId\":\"2\",\"groupType\":\"3\",\"groupName\":\"观看直播\",\"businessTypeId\":\"3\",\"rewardTypeId\":\"2\",\"rewardAmount\":\"5\"},"
            + "{\"taskId\":\"4\",\"taskTypeId\":\"2\",\"groupType\":\"15\",\"groupName\":\"邀请好友\",\"businessTypeId\":\"6\",\"rewardTypeId\":\"3\",\"rewardAmount\":\"500\"},"
            + "{\"taskId\":\"5\",\"taskTypeId\":\"2\",\"groupType\":\"1\",\"groupName\":\"看比赛\",\"businessTypeId\":\"1\",\"rewardTypeId\":\"2\",\"rewardAmount\":\"2\"}],"
            + "\"missionDone\":{\"10001\":[\"1\"]},"
            + "\"liveRooms\":[{\"roomId\":\"7001\",\"anchorId\":\"5001\",\"isLive\":true},{\"roomId\":\"7002\",\"anchorId\":\"5002\",\"isLive\":false}],"
            + "\"channelInfo\":{\"echatJumpType\":\"0\",\"echatUrl\":\"http://127.0.0.1/echat/dq17\"},"
            + "\"authorMissions\":[{\"name\":\"发布文章\",\"totalNumberOfGoals\":5,\"content\":[\"发布原创文章5篇\"],\"groupType\":1}],"
            + "\"posts\":[{\"id\":\"8001\",\"userId\":\"10001\",\"pageViews\":3,\"likeCount\":2,\"comments\":[{\"id\":\"1\"}]}]}";

    /**
     * Holds the main screen's controller and every page controller, so destroy walks each one
     * through its lifecycle.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();
    /**
     * The screen that opens the missions page; U19 also reads its pager and the activities it
     * starts.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        start(STORE, user());
        // Resets a static instance that an earlier test may have left behind, before MainActivity
        // is set up again.
        HandlerTimerService.instance = null;
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        started.add(c);
        main = c.get();
        // Drops what MainActivity started during setup, so open() and U19 read only the starts the
        // test itself causes.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    @After
    public void destroy() {
        // the event bus outlives a test: destroyed screens leave it
        for (ActivityController<?> c : started) {
            // Pause and stop run before destroy, in lifecycle order.
            c.pause().stop().destroy();
        }
    }

    /** X4's start: RouterIntent.openMissionDetails from the main screen, then the page it opened. */
    private MissionDetailsActivity open() {
        RouterIntent.openMissionDetails(main);
        // getNextStartedActivity also removes the intent from the queue, so later reads see only
        // newer starts.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(MissionDetailsActivity.class.getName(), intent.getComponent().getClassName());
        // Building from the captured intent gives the page the extras the router put there.
        ActivityController<MissionDetailsActivity> c = Robolectric.buildActivity(MissionDetailsActivity.class, intent).setup();
        started.add(c);
        return c.get();
    }

    /**
     * Waits on moneyTable only, which works because tabs 0 and 1 each have a rewardTypeId 3
     * mission; a tab without one would time out here.
     */
    private static MissionListFragment tab(MissionDetailsActivity page, int index) {
        page.viewPager.setCurrentItem(index);
        // The cast holds for indices 0 and 1 only; index 2 is a MissionAuthorFragment, see U21.
        MissionListFragment tab = (MissionListFragment) page.pagerAdapter.getItem(index);
        await(() -> tab.moneyTable != null && tab.moneyTable.getChildCount() > 0);
        return tab;
    }

    /**
     * Matches by prefix because titles carry a progress suffix, e.g. 完善资料 matches 完善资料(1/1); a
     * missing row fails the test with its name.
     */
    private static View row(TableList table, String name) {
        for (int i = 0; i < table.getChildCount(); i++) {
            TextView title = table.getChildAt(i).findViewById(R.id.tv_mission_title);
            if (title.getText().toString().startsWith(name)) {
                return table.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + name);
    }

    @Test
    public void X4_opensTheNewbieTasksWithTheEarnedCash() {
        MissionDetailsActivity page = open();
        MissionListFragment newbie = tab(page, 0);
        TextView money = page.findViewById(R.id.tv_mission_get_money);
        // The header is filled asynchronously, so wait for any text before comparing.
        await(() -> money.getText().length() > 0);
        assertEquals("已获得1.5现金", money.getText().toString());
        View done = row(newbie.moneyTable, "完善资料");
        assertEquals("完善资料(1/1)", ((TextView) done.findViewById(R.id.tv_mission_title)).getText().toString());
        assertEquals("已完成", ((TextView) done.findViewById(R.id.tv_mission_ok)).getText().toString());
        assertEquals("+1.0球钻", ((TextView) row(newbie.ticketTable, "查看钱包").findViewById(R.id.tv_mission_spend)).getText().toString());
    }

    @Test
    public void U19_taskJumpsGoWhereTheirTypeSays() {
        MissionDetailsActivity page = open();
        MissionListFragment daily = tab(page, 1);

        // a watch-live task: a random anchor on air, whose room the main screen opens through LiveLauncher
        row(daily.ticketTable, "观看直播").performClick();
        // The live jump first fetches rooms, so wait for the start; 5001 is expected because 7001
        // is the only live room.
        await(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent live = shadowOf(main).getNextStartedActivity();
        assertEquals(LiveLauncher.LIVE_ROOM_CLASS, live.getComponent().getClassName());
        assertEquals("5001", ((LiveParams) live.getSerializableExtra(ParamsUtil.KEY_PARAMS)).getAnchorId());

        // a main-screen task: back to the main screen, on the tab it names (首页)
        main.viewPager.setCurrentItem(3);
        row(daily.ticketTable, "看比赛").performClick();
        // This start is read from the application rather than from an activity.
        Intent home = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // CLEAR_TOP brings back the existing main screen instead of stacking a new one.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        await(() -> main.viewPager.getCurrentItem() == 0);
        assertEquals(0, main.viewPager.getCurrentItem());

        // the online service: the channel's page
        page.moneyLayout.performClick();
        await(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent service = shadowOf(page).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), service.getComponent().getClassName());
        assertEquals("http://127.0.0.1/echat/dq17", service.getStringExtra("url"));

        // the wallet task opens the wallet and closes the page
        MissionListFragment newbie = tab(page, 0);
        row(newbie.ticketTable, "查看钱包").performClick();
        assertEquals(WalletActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        // Besides starting WalletActivity, the jump finishes the missions page.
        assertTrue(page.isFinishing());
    }

    @Test
    public void U20_inviteTaskShowsTheLinkAndItsQrCode() {
        MissionDetailsActivity page = open();
        // The invite mission is task 4, which has rewardTypeId 3 and so sits in the daily tab's
        // money table.
        row(tab(page, 1).moneyTable, "邀请好友").performClick();
        MissionAddFriendDialog dialog = page.addFriendDialog;
        // The QR bitmap is built asynchronously; the image is checked only once it exists.
        await(() -> dialog.qrBitmap != null);
        assertTrue(dialog.isShowing());
        assertTrue(dialog.codeImage.getDrawable() instanceof BitmapDrawable);

        dialog.copyButton.performClick();
        ClipboardManager clipboard = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied link is the server base url plus /i/ plus the user's invite code QM77.
        assertEquals(server.baseUrl() + "/i/QM77", clipboard.getText().toString());
        // The toast uses a custom view, so its text is found by tag.
        TextView toast = ShadowToast.getLatestToast().getView().findViewWithTag("tv_toast");
        assertEquals("链接已复制成功\n去微信分享给好友吧～", toast.getText().toString());

        // A long press asks to save the code; confirming the shared tip dialog saves it into
        // saveDirectory, toasts 保存成功 and dismisses the invite dialog.
        dialog.findViewById(R.id.rl_dialog_mission_layout).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(com.dravitro.lib_common.R.id.tv_common_tip_confirm).performClick();
        await(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // Checks only that some file is present, since the directory is not emptied beforehand.
        assertTrue(new File(MissionAddFriendDialog.saveDirectory).list().length > 0);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void U21_authorTasksShowTheUsersCountsAndTheirJumpsToAnotherPackageOpenNothing() {
        MissionDetailsActivity page = open();
        // Tab 2 is the author tab, not a list tab.
        page.viewPager.setCurrentItem(2);
        MissionAuthorFragment authors = (MissionAuthorFragment) page.pagerAdapter.getItem(2);
        await(() -> authors.taskList != null && authors.taskList.getChildCount() > 0);
        ViewGroup table = (ViewGroup) authors.taskList.getChildAt(0);
        // The header pairs the goal's name with the user's count of 3 against totalNumberOfGoals
        // 5.
        assertEquals("发布文章 (3/5)", ((TextView) table.findViewById(R.id.tv_author_header_title)).getText().toString());
        assertEquals("发布原创文章5篇", ((TextView) table.findViewById(R.id.tv_description)).getText().toString());

        table.findViewById(R.id.tv_author_header_ok).performClick();
        authors.applyButton.performClick();
        // Neither tap started an activity from the page, so the queue is empty.
        assertNull(shadowOf(page).getNextStartedActivity());
    }
}
