package com.dravitro.modulehome.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dravitro.modulehome.R;
import com.dravitro.modulehome.ui.fragment.MatchFragment;
import com.dravitro.modulemine.ServerTest;
import com.dueeeke.videoplayer.videoview.DanmukuVideoView;
import com.flyco.tablayout.SlidingTabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The live room (L1-L6), opened the way the program opens it. */
@RunWith(RobolectricTestRunner.class)
public class PCLiveActivityTest extends ServerTest {

    static final String STORE = "{\"tournaments\":[{\"tournamentId\":82,\"sportId\":1,\"cnAlias\":\"英超\",\"homeLabel\":true}],"
            + "\"anchors\":[{\"anchorId\":\"5001\",\"userId\":\"5001\",\"nickname\":\"老王\",\"fans\":\"10\",\"anchorHot\":9,"
            + "\"ad\":{\"content\":\"看球送好礼\",\"link\":\"http://127.0.0.1/ad\",\"position\":\"9\"}},"
            + "{\"anchorId\":\"5002\",\"userId\":\"5002\",\"nickname\":\"小李\",\"fans\":\"3\"}],"
            + "\"liveRooms\":[{\"roomId\":\"7001\",\"anchorId\":\"5001\",\"title\":\"曼城vs阿森纳\",\"tournamentId\":82,\"matchId\":0,\"isLive\":true,"
            + "\"liveUrl\":\"{\\\"原画质\\\":\\\"http://127.0.0.1/live/7001.m3u8\\\",\\\"高清\\\":\\\"http://127.0.0.1/live/7001_hd.m3u8\\\"}\"},"
            + "{\"roomId\":\"7002\",\"anchorId\":\"5002\",\"title\":\"休息中\",\"tournamentId\":82,\"matchId\":0,\"isLive\":false}],"
            + "\"users\":[{\"uid\":\"10001\",\"token\":\"tk1\",\"nickName\":\"球迷\"}]}";

    /** Opens the first live card of the home league page and builds the room it starts. */
    static PCLiveActivity openFromLiveCard() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MatchFragment fragment = MatchFragment.newInstance(1, "英超", "82", "2024");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView cards = fragment.getView().findViewById(R.id.recyclerView_zhibo);
        await(() -> cards.getChildCount() > 0);
        cards.getChildAt(0).performClick();
        Intent intent = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(PCLiveActivity.class, intent).setup().get();
    }

    @Test
    public void L1_liveCardOpensPlayingRoomWithTabs() {
        start(STORE, null);
        PCLiveActivity room = openFromLiveCard();
        await(() -> room.danmakuVideoView != null);

        DanmukuVideoView player = (DanmukuVideoView) ((ViewGroup) room.findViewById(R.id.fl_live_video_container)).getChildAt(0);
        // Signed out, the room plays the high-definition stream.
        assertEquals("http://127.0.0.1/live/7001_hd.m3u8", player.getmUrl());
        assertTrue(player.isPlaying());
        assertEquals("曼城vs阿森纳", room.titleView.titleView.getText().toString());
        SlidingTabLayout tabs = room.findViewById(R.id.slidingTabLayout);
        assertEquals("聊天", tabs.getTitleView(0).getText().toString());
        assertEquals("主播", tabs.getTitleView(1).getText().toString());
    }
}
