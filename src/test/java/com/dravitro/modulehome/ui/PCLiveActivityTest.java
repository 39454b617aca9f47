/*
 * Runs the live room screen under Robolectric against a server seeded from the STORE JSON. Each
 * test calls start with that data and an optional signed-in user, then opens PCLiveActivity in one
 * of two ways: through a league page's live card, or through the intent LiveLauncher builds. It
 * then acts on views and checks both the screen and what the server stored. Asynchronous loading
 * is bridged by waiting on a condition, by idling the main looper, and in one test by replacing
 * RxJava's computation scheduler with a TestScheduler. RxJava plugin hooks and the
 * picture-in-picture manager singleton are reset after each test so their state does not carry
 * into the next.
 */
package com.dravitro.modulehome.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.core.lib.common.cast.engine.DlnaManager;
import com.core.lib.common.data.launcher.LiveLauncher;
import com.core.lib.common.data.launcher.LiveParams;
import com.core.lib.common.im.IMUtils;
import com.core.lib.common.manager.PIPManager;
import com.core.lib.common.web.WebActivity;
import com.core.lib.utils.SpUtil;
import com.dravitro.modulehome.R;
import com.dravitro.modulehome.ui.fragment.LiveChatFragment;
import com.dravitro.modulehome.ui.fragment.LiveMatchDetailFragment;
import com.dravitro.modulehome.ui.fragment.MatchFragment;
import com.dravitro.modulemine.ServerTest;
import com.dueeeke.videoplayer.videoview.DanmukuVideoView;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/** The live room (L1-L6, L12), opened the way the program opens it. */
@RunWith(RobolectricTestRunner.class)
public class PCLiveActivityTest extends ServerTest {

    /**
     * Seed data for the server. League 82 is marked as a home league and has one in-progress
     * match, 30001, between teams 1001 and 1002 with a 2-1 score. There are three anchors, and
     * only 5001 carries an ad. There are three rooms: 7001 is live, 7002 is offline, and 7003 is
     * live and tied to match 30001. Room 7001's liveUrl is itself a JSON object stored as a
     * string, which is why its quotes are escaped twice. It maps two quality names to stream URLs.
     */
    static final String STORE = "{\"tournaments\":[{\"tournamentId\":82,\"sportId\":1,\"cnAlias\":\"英超\",\"homeLabel\":true}],"
            + "\"teams\":[{\"teamId\":1001,\"teamName\":\"曼城\"},{\"teamId\":1002,\"teamName\":\"阿森纳\"}],"
            + "\"matches\":[{\"id\":30001,\"sportId\":1,\"tournamentId\":82,\"homeTeamId\":1001,\"awayTeamId\":1002,\"status\":2,\"matchTime\":\"0d 20:00\",\"homeTeamScore\":2,\"awayTeamScore\":1}],"
            + "\"anchors\":[{\"anchorId\":\"5001\",\"userId\":\"5001\",\"nickname\":\"老王\",\"fans\":\"10\",\"anchorHot\":9,"
            + "\"ad\":{\"content\":\"看球送好礼\",\"link\":\"http://127.0.0.1/ad\",\"position\":\"9\"}},"
            + "{\"anchorId\":\"5002\",\"userId\":\"5002\",\"nickname\":\"小李\",\"fans\":\"3\"},"
            + "{\"anchorId\":\"5003\",\"userId\":\"5003\",\"nickname\":\"阿强\",\"fans\":\"1\"}],"
            + "\"liveRooms\":[{\"roomId\":\"7001\",\"anchorId\":\"5001\",\"title\":\"曼城vs阿森纳\",\"tournamentId\":82,\"matchId\":0,\"isLive\":true,"
            + "\"liveUrl\":\"{\\\"原画质\\\":\\\"http://127.0.0.1/live/7001.m3u8\\\",\\\"高清\\\":\\\"http://127.0.0.1/live/7001_hd.m3u8\\\"}\"},"
            + "{\"roomId\":\"7002\",\"anchorId\":\"5002\",\"title\":\"休息中\",\"tournamentId\":82,\"matchId\":0,\"isLive\":false},"
            + "{\"roomId\":\"7003\",\"anchorId\":\"5003\",\"title\":\"边看边聊\",\"tournamentId\":82,\"matchId\":30001,\"isLive\":true}],"
            + "\"users\":[{\"uid\":\"10001\",\"token\":\"tk1\",\"nickName\":\"球迷\"}]}";

    @After
    public void resetRx() {
        // The L5 test installs a computation scheduler handler. Without this reset, later tests
        // would keep the TestScheduler and their timers would never fire.
        RxJavaPlugins.reset();
        // PIPManager is reached through getInstance, so a small window left open by an L6 test
        // would otherwise still be showing in the next test.
        PIPManager.getInstance().dismiss();
    }

    /** Opens the first live card of the home league page and builds the room it starts. */
    static PCLiveActivity openFromLiveCard() {
        // A bare host activity that only exists to hold the league page and record which activity
        // it starts.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MatchFragment fragment = MatchFragment.newInstance(1, "英超", "82", "2024");
        // commitNow attaches the fragment synchronously, so getView below is already non-null.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView cards = fragment.getView().findViewById(R.id.recyclerView_zhibo);
        // The live cards arrive from the server asynchronously, so the test waits for at least one
        // row before clicking.
        await(() -> cards.getChildCount() > 0);
        cards.getChildAt(0).performClick();
        // The card click starts the room through the host. The shadow captures that intent instead
        // of launching it, and the room is then built from it by hand.
        Intent intent = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(PCLiveActivity.class, intent).setup().get();
    }

    /** The room LiveLauncher opens for these params, once its detail has loaded. */
    static ActivityController<PCLiveActivity> room(LiveParams params) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ActivityController<PCLiveActivity> controller = Robolectric.buildActivity(PCLiveActivity.class, LiveLauncher.buildIntent(host, params)).setup();
        // setup returns before the room detail has loaded. The test waits until roomParams carries
        // a room id so callers see a fully resolved room.
        await(() -> controller.get().roomParams.getRoomId() != null);
        return controller;
    }

    @Test
    public void L1_liveCardOpensPlayingRoomWithTabs() {
        start(STORE, null);
        PCLiveActivity room = openFromLiveCard();
        // The player view is created only after the stream is known, so the test waits for it
        // before reading the container.
        await(() -> room.danmakuVideoView != null);

        // The container's first child is the player that PCLiveActivity attached.
        DanmukuVideoView player = (DanmukuVideoView) ((ViewGroup) room.findViewById(R.id.fl_live_video_container)).getChildAt(0);
        // Signed out, the room plays the high-definition stream.
        assertEquals("http://127.0.0.1/live/7001_hd.m3u8", player.getmUrl());
        assertTrue(player.isPlaying());
        assertEquals("曼城vs阿森纳", room.titleView.titleView.getText().toString());
        SlidingTabLayout tabs = room.findViewById(R.id.slidingTabLayout);
        // The tab strip lists the chat tab first and the anchor tab second.
        assertEquals("聊天", tabs.getTitleView(0).getText().toString());
        assertEquals("主播", tabs.getTitleView(1).getText().toString());
    }

    @Test
    public void L1_chatMessageGoesThroughImAndShowsAsDanmu() {
        start(STORE, user());
        // LiveParams("5001") resolves to room 7001, the only room whose anchor is 5001.
        PCLiveActivity room = room(new LiveParams("5001")).get();
        // Tapping the keyboard control opens inputDialog, and its send view posts the text.
        room.liveControlView.keyboardView.performClick();
        room.inputDialog.editText.setText("主队加油");
        room.inputDialog.sendView.performClick();
        // Idling the main looper flushes the posted work so the message reaches both the IM store
        // and the danmu layer before the checks.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        // IMUtils keeps messages per room id. The message is expected under 7001, the room
        // resolved above.
        assertTrue(IMUtils.getInstance().roomMessages.get("7001").contains("主队加油"));
        assertTrue(room.danmakuVideoView.danmuOnScreen.contains("主队加油"));
    }

    @Test
    public void L13_chatTabLoadsRoomIdentityAndVipAndListsSentMessage() {
        // The seed is edited in place. User 10001 is made a manager of room 7001, and the user is
        // given a level 1 VIP, so both the identity and the VIP lookups have something to return.
        start(STORE.replace("\"roomId\":\"7001\",", "\"roomId\":\"7001\",\"managers\":[\"10001\"],")
                .replace("\"nickName\":\"球迷\"", "\"nickName\":\"球迷\",\"vip\":{\"level\":\"1\",\"name\":\"骑士\"}"), user());
        PCLiveActivity room = room(new LiveParams("5001")).get();
        LiveChatFragment chat = (LiveChatFragment) room.tabFragments.get(0);
        // Identity and VIP data load independently, so the test waits until both LiveData values
        // are set.
        await(() -> chat.viewModel.chatIdentityData.getValue() != null && chat.viewModel.vipInfoData.getValue() != null);
        // Identity 1 is the value expected for a user listed in the room's managers.
        assertEquals(1, (int) chat.viewModel.chatIdentityData.getValue());   // a manager of the room
        assertEquals("1", chat.viewModel.vipInfoData.getValue().getLevel());

        room.liveControlView.keyboardView.performClick();
        room.inputDialog.editText.setText("主队加油");
        room.inputDialog.sendView.performClick();
        await(() -> chat.messageList.getChildCount() == 1);
        // The sent row carries the sender's role, the same "1" the identity lookup returned.
        assertEquals("1", chat.chatAdapter.getItem(0).getUserRole());
        TextView row = chat.messageList.getChildAt(0).findViewById(R.id.userMsgContent);
        // The message text is expected at the end of the row, followed by one trailing space.
        assertTrue(row.getText().toString().endsWith("主队加油 "));
    }

    @Test
    public void L1_offlineRoomShowsOfflinePanelWithLiveAnchors() {
        start(STORE, null);
        PCLiveActivity room = room(new LiveParams("5002")).get();
        // The offline panel is inflated only once the room is known to be offline, so it is absent
        // until the detail has loaded.
        await(() -> room.findViewById(com.dravitro.lib_common.R.id.layout_offline) != null);

        assertEquals(View.VISIBLE, room.findViewById(com.dravitro.lib_common.R.id.layout_offline).getVisibility());
        RecyclerView anchors = room.findViewById(com.dravitro.lib_common.R.id.rv_recommend_anchor);
        // Two of the three seeded rooms are live: 7001 (anchor 5001) and 7003 (anchor 5003). The
        // recommendation list therefore holds 2 anchors, while 5002's own room stays out.
        assertEquals(2, anchors.getAdapter().getItemCount());
        // No player is created for an offline room.
        assertEquals(null, room.danmakuVideoView);
    }

    @Test
    public void L1_matchSearchOpensRoomByTopAnchorName() {
        start(STORE, null);
        // The parameter here is an anchor nickname rather than an id, and it still resolves to
        // room 7001 and anchor 5001.
        PCLiveActivity room = room(new LiveParams("老王")).get();
        assertEquals("7001", room.roomParams.getRoomId());
        assertEquals("5001", room.roomParams.getAnchorUid());
    }

    @Test
    public void L2_followAnchorIsStoredAndShown() {
        start(STORE, user());
        PCLiveActivity room = room(new LiveParams("5001")).get();
        room.followLayout.performClick();
        // The follow request completes asynchronously, and the followed flag turns true once it
        // has.
        await(() -> room.followed);

        // The server records follows per user id, so user 10001's list must now include anchor
        // 5001.
        assertTrue(server.store().getAsJsonObject("follows").getAsJsonArray("10001").toString().contains("5001"));
        assertEquals("已关注", room.followLayout.fanTypeView.getText().toString());
    }

    @Test
    public void L3_blockAnchorIsStoredAndLeavesRoom() {
        start(STORE, user());
        PCLiveActivity room = room(new LiveParams("5001")).get();
        // The more button opens a dialog, and ShadowDialog returns the latest one shown so its
        // block entry can be clicked.
        room.titleView.getMoreView().performClick();
        ShadowDialog.getLatestDialog().findViewById(com.dravitro.lib_common.R.id.tv_block_anchor).performClick();
        // Blocking is expected to close the room, so the test waits for isFinishing.
        await(room::isFinishing);

        JsonObject block = server.store().getAsJsonObject("blocks").getAsJsonArray("10001").get(0).getAsJsonObject();
        assertEquals("5001", block.get("userId").getAsString());
        // The stored block names anchor 5001 with blockType 1.
        assertEquals(1, block.get("blockType").getAsInt());
    }

    @Test
    public void L4_castButtonOpensDeviceListForStream() {
        start(STORE, null);
        PCLiveActivity room = room(new LiveParams("5001")).get();
        room.titleView.getShareSreenView().performClick();
        // Idling lets the device list dialog fragment be added and its view created.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        View dialog = room.getSupportFragmentManager().findFragmentByTag("DeviceListDialog").getView();
        // The dialog is expected to cast the same high-definition URL the player uses.
        assertEquals("http://127.0.0.1/live/7001_hd.m3u8", ((TextView) dialog.findViewById(com.dravitro.lib_common.R.id.tv_media_url)).getText().toString());
        // Robolectric offers no casting devices, so the empty-list message is shown.
        assertEquals(View.VISIBLE, dialog.findViewById(com.dravitro.lib_common.R.id.tv_no_device).getVisibility());
    }

    @Test
    public void L5_watchTimeAndOnlineCountReachServerAndAdOpensPage() {
        TestScheduler clock = new TestScheduler();
        // Every computation scheduler lookup now returns the test clock, so the room's timers only
        // move when the test advances it.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        start(STORE, null);
        PCLiveActivity room = room(new LiveParams("5001")).get();
        // Advancing the clock by 60 s fires the watch-time report. The server stores the time in
        // milliseconds, so the test waits for 60000 under anchor 5001.
        clock.advanceTimeBy(60, TimeUnit.SECONDS);
        await(() -> server.store().has("watchTimes") && server.store().getAsJsonObject("watchTimes").getAsJsonObject("5001").toString().contains("60000"));

        // Opening the room records exactly one session for room 7001.
        assertEquals(1, server.store().getAsJsonObject("roomSessions").getAsJsonArray("7001").size());
        await(() -> room.viewModel.onlineCountData.getValue() != null);
        assertEquals("1", room.viewModel.onlineCountData.getValue().getData());
        // the count shows in the player's bottom bar
        await(() -> room.liveControlView.onlineCountView.getText().length() > 0);
        // The online count of 1 is shown with the 人在线 suffix.
        assertEquals("1人在线", room.liveControlView.onlineCountView.getText().toString());
        // The ad text comes from anchor 5001's ad entry in the seed.
        await(() -> "看球送好礼".contentEquals(room.anchorAdView.contentView.getText()));
        room.anchorAdView.contentView.performClick();
        Intent page = shadowOf(room).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        // The ad link is passed to WebActivity under the url extra.
        assertEquals("http://127.0.0.1/ad", page.getStringExtra("url"));
    }

    @Test
    public void L6_firstBackPromptsFloatPermissionOnce() {
        start(STORE, null);
        PCLiveActivity room = room(new LiveParams("5001")).get();
        // startTime is zeroed before the first back press, and the test expects the room to stay
        // open and prompt.
        room.startTime = 0;
        room.onBackPressed();
        shadowOf(android.os.Looper.getMainLooper()).idle();

        // The first back press shows the prompt instead of closing the room.
        assertFalse(room.isFinishing());
        assertNotNull(room.getSupportFragmentManager().findFragmentByTag("PromptDialog"));
        room.getSupportFragmentManager().findFragmentByTag("PromptDialog").getView().findViewById(com.dravitro.lib_common.R.id.tv_prompt_cancel).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Cancelling the prompt stores this flag, so the prompt is not shown again.
        assertTrue(SpUtil.getBoolean("SP_LIVE_FLOAT_WINDOW_PROMPT"));
        room.onBackPressed();
        // With the flag set, the second back press closes the room.
        assertTrue(room.isFinishing());
    }

    @Test
    public void L6_leavingLiveRoomStartsSmallWindowPlayer() {
        // The shadow reports overlay permission as granted, so leaving the room can open the small
        // window.
        ShadowSettings.setCanDrawOverlays(true);
        start(STORE, null);
        ActivityController<PCLiveActivity> controller = room(new LiveParams("5001"));
        DanmukuVideoView player = controller.get().danmakuVideoView;
        // Pausing the room, as leaving it does, hands the player to PIPManager under the room's
        // pipTag.
        controller.pause();

        assertTrue(PIPManager.getInstance().isShowing());
        assertEquals(player, PIPManager.getInstance().getVideoView(controller.get().pipTag));
        // The player keeps playing inside the small window rather than stopping.
        assertTrue(player.isPlaying());
    }

    @Test
    public void L6_smallWindowPlaysAgainAfterTheRoomWasReopened() {
        ShadowSettings.setCanDrawOverlays(true);
        start(STORE, null);
        ActivityController<PCLiveActivity> controller = room(new LiveParams("5001"));
        DanmukuVideoView player = controller.get().danmakuVideoView;
        // Pausing, resuming and pausing again checks that a reopened room hands the same player
        // back to the small window and that it keeps playing.
        controller.pause().resume().pause();

        assertEquals(player, PIPManager.getInstance().getVideoView(controller.get().pipTag));
        assertTrue(player.isPlaying());
    }

    @Test
    public void L1_closedRoomNoLongerListensForCasting() {
        start(STORE, null);
        ActivityController<PCLiveActivity> controller = room(new LiveParams("5001"));
        // The listener is read before destroy, so the test can afterwards check that it was
        // unregistered from the DlnaManager singleton.
        DlnaManager.OnConnectListener listener = controller.get().dlnaConnectListener;
        controller.pause().stop().destroy();

        assertFalse(DlnaManager.getInstance().listeners.contains(listener));
    }

    @Test
    public void L12_roomWithMatchShowsScoreDrawer() {
        start(STORE, null);
        // Room 7003 is the seeded room tied to match 30001, so it gets the score drawer.
        PCLiveActivity room = room(new LiveParams("5003")).get();
        // The drawer fragment is registered under its class name as the tag.
        LiveMatchDetailFragment drawer = (LiveMatchDetailFragment) room.getSupportFragmentManager().findFragmentByTag(LiveMatchDetailFragment.class.getName());
        await(() -> drawer.viewModel.sportTypeResult.getValue() != null);
        // The score page comes 3 s after the match's sport is known.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        await(() -> room.findViewById(com.dravitro.lib_common.R.id.tv_score_value) != null
                && ((TextView) room.findViewById(com.dravitro.lib_common.R.id.tv_score_value)).length() > 0);

        assertEquals(View.VISIBLE, room.findViewById(R.id.layout_parent).getVisibility());
        // Home team 1001 is 曼城, so it shows as the host.
        assertEquals("曼城", ((TextView) room.findViewById(com.dravitro.lib_common.R.id.tv_score_host)).getText().toString());
        // The home and away scores of 2 and 1 are joined as "2 - 1".
        assertEquals("2 - 1", ((TextView) room.findViewById(com.dravitro.lib_common.R.id.tv_score_value)).getText().toString());
    }
}
