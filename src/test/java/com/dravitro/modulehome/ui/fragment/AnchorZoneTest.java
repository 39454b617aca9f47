/*
 * Tests the anchor zone fragment, AnchorInfoNewFragment, and the replay page against a server
 * seeded with one anchor, 5001. The seed gives that anchor a post, a scheduled match and one
 * recorded replay. zone builds the fragment in a bare host activity, and zone(index) also moves
 * its pager to a page and idles the looper so that page is set up. Each test then takes the page
 * from the pager adapter, waits for server text to appear, and acts on rows. The results are
 * checked in the views, in started intents, or in the server's stored likes, appointments, follows
 * and posts.
 */
package com.dravitro.modulehome.ui.fragment;

import static com.dorvivia.moduledata.fragment.DataHomeFragmentTest.awaitText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.core.lib.common.data.entity.UserInfo;
import com.core.lib.common.data.live.LiveVideoParams;
import com.dravitro.lib_common.R;
import com.dravitro.modulehome.community.ui.activity.TopicDetailActivity;
import com.dravitro.modulehome.ui.LiveVideoNewActivity;
import com.dravitro.modulemine.ServerTest;
import com.dueeeke.videoplayer.player.DKVideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

/** The anchor zone (the room's 主播 tab, L7-L10) and the replay page (L11). */
@RunWith(RobolectricTestRunner.class)
public class AnchorZoneTest extends ServerTest {

    /**
     * Seed data. Match 30002 has not started and is the only one in anchor 5001's schedule. Record
     * r1 has a duration of 3723000 ms. Post 8001 belongs to 5001 and starts with 3 likes. Two
     * users exist: a fan, 10001, and the anchor, 5001, who can sign in with tk5.
     */
    static final String STORE = "{\"tournaments\":[{\"tournamentId\":82,\"sportId\":1,\"cnAlias\":\"英超\"}],"
            + "\"teams\":[{\"teamId\":1001,\"teamName\":\"曼城\"},{\"teamId\":1002,\"teamName\":\"阿森纳\"}],"
            + "\"matches\":[{\"id\":30002,\"sportId\":1,\"tournamentId\":82,\"homeTeamId\":1001,\"awayTeamId\":1002,\"status\":1,\"matchTime\":\"2d 20:00\"}],"
            + "\"anchors\":[{\"anchorId\":\"5001\",\"userId\":\"5001\",\"nickname\":\"老王\",\"fans\":\"10\",\"schedule\":{\"matchIds\":[30002]},"
            + "\"records\":[{\"id\":\"r1\",\"title\":\"英超回放\",\"playUrl\":\"http://127.0.0.1/vod/r1.mp4\",\"startTime\":\"1717300000000\",\"duration\":\"3723000\",\"recordInfo\":{\"title\":\"英超回放\"}}]}],"
            + "\"liveRooms\":[{\"roomId\":\"7001\",\"anchorId\":\"5001\",\"title\":\"曼城vs阿森纳\",\"isLive\":true}],"
            + "\"posts\":[{\"id\":\"8001\",\"userId\":\"5001\",\"title\":\"赛前分析\",\"content\":\"今晚看好主队\",\"likeCount\":3,\"createdDate\":\"1717300000000\",\"status\":\"1\"}],"
            + "\"users\":[{\"uid\":\"10001\",\"token\":\"tk1\",\"nickName\":\"球迷\"},{\"uid\":\"5001\",\"token\":\"tk5\",\"nickName\":\"老王\"}]}";

    /** The room's 主播 tab as it opens. */
    static AnchorInfoNewFragment zone() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Both arguments name anchor 5001.
        AnchorInfoNewFragment fragment = AnchorInfoNewFragment.newInstance("5001", "5001");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /** The room's 主播 tab, showing page index. */
    static AnchorInfoNewFragment zone(int index) {
        AnchorInfoNewFragment fragment = zone();
        // Selecting the page and idling the looper lets the pager create and attach that page's
        // fragment before it is read.
        fragment.viewPager.setCurrentItem(index);
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    static Fragment page(AnchorInfoNewFragment zone, int index) {
        // Reads the page straight from the pager adapter by position.
        return zone.pagerAdapter.getItem(index);
    }

    @Test
    public void L7_zoneHasPostsScheduleAndReplaysPages() {
        start(STORE, null);
        AnchorInfoNewFragment zone = zone();
        // it opens on the page whose tab is lit (动态)
        assertEquals(0, zone.viewPager.getCurrentItem());
        assertEquals(0, zone.selectedTab);
        // The zone has three pages, in this order: posts, schedule, replays.
        assertEquals(3, zone.pagerAdapter.getCount());
        assertTrue(page(zone, 0) instanceof AnchorDynamicLIveFragment);
        assertTrue(page(zone, 1) instanceof AnchorReservationRcvFragment);
        assertTrue(page(zone, 2) instanceof AnchorRecordLiveFragment);
    }

    @Test
    public void L8_postsLikeAndOpenDetail() {
        start(STORE, user());
        AnchorDynamicFragment posts = (AnchorDynamicFragment) page(zone(0), 0);
        // awaitText waits until the page's views show the post content, and the returned texts are
        // then checked for it.
        assertTrue(awaitText(posts.getView(), "今晚看好主队").contains("今晚看好主队"));
        View row = posts.recyclerView.getChildAt(0);
        // the post's own date (createdDate)
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(1717300000000L)),
                ((TextView) row.findViewById(R.id.tv_date_info)).getText().toString());
        row.findViewById(R.id.rlLike).performClick();
        // The like count should go from the seeded 3 to 4 after one tap.
        await(() -> "4".contentEquals(((TextView) posts.recyclerView.getChildAt(0).findViewById(R.id.tv_like_count)).getText()));
        // Likes are stored per post id, and post 8001's list must now hold user 10001.
        assertTrue(server.store().getAsJsonObject("likes").getAsJsonArray("8001").toString().contains("10001"));

        posts.recyclerView.getChildAt(0).findViewById(R.id.rlComment).performClick();
        Intent detail = shadowOf(posts.getActivity()).getNextStartedActivity();
        assertEquals(TopicDetailActivity.class.getName(), detail.getComponent().getClassName());
    }

    @Test
    public void L8_anchorDeletesOwnPost() {
        UserInfo anchor = new UserInfo();
        anchor.setUid(5001L);
        anchor.setToken("tk5");
        // Signing in as 5001 makes the viewer the post's author, which brings up the delete
        // control on the row.
        start(STORE, anchor);
        AnchorDynamicFragment posts = (AnchorDynamicFragment) page(zone(0), 0);
        awaitText(posts.getView(), "今晚看好主队");
        posts.recyclerView.getChildAt(0).findViewById(R.id.layout_delete).performClick();
        // The delete control asks for confirmation first, and the confirm view sends the request.
        ShadowDialog.getLatestDialog().findViewById(com.fenrotia.dq17.R.id.tv_common_tip_confirm).performClick();
        await(() -> posts.adapter.getData().isEmpty());

        // The server keeps the post and sets its deleted flag, while the list on screen becomes
        // empty.
        assertTrue(server.store().getAsJsonArray("posts").get(0).getAsJsonObject().get("deleted").getAsBoolean());
    }

    @Test
    public void L9_reserveScheduledMatch() {
        start(STORE, user());
        AnchorReservationRcvFragment schedule = (AnchorReservationRcvFragment) page(zone(1), 1);
        // Waits until the schedule page shows the reserve label, then checks that the scheduled
        // match's home team is listed.
        java.util.List<String> texts = awaitText(schedule.getView(), "预约");
        assertTrue(texts.toString(), texts.contains("曼城"));
        View reserve = findReserveButton(schedule.recyclerView);
        reserve.performClick();
        // Appointments are stored per user, and the test waits for match 30002 to appear before
        // the detailed check.
        await(() -> server.store().getAsJsonObject("appointments").toString().contains("30002"));

        assertTrue(server.store().getAsJsonObject("appointments").getAsJsonArray("10001").toString().contains("30002"));
        // After reserving, the row is expected to show 已关注.
        assertTrue(awaitText(schedule.getView(), "已关注").contains("已关注"));
    }

    /**
     * Returns the tvReservation view of the first visible row that has one, skipping rows without
     * it. It returns null if no row has one, and the caller would then fail with an exception on
     * click.
     */
    static View findReserveButton(RecyclerView list) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View button = list.getChildAt(i).findViewById(com.dravitro.modulehome.R.id.tvReservation);
            if (button != null) {
                return button;
            }
        }
        return null;
    }

    @Test
    public void L10_replayTapOpensReplayPage() {
        start(STORE, null);
        AnchorRecordFragment replays = (AnchorRecordFragment) page(zone(2), 2);
        // The duration 3723000 ms is 3723 s, that is 1 h 2 min 3 s, so it is shown as 01:02:03.
        assertTrue(awaitText(replays.getView(), "英超回放").contains("01:02:03"));
        // Replays are nested: each outer row holds its own inner list, and its first item is the
        // r1 record.
        RecyclerView day = replays.recyclerView.getChildAt(0).findViewById(com.dravitro.modulehome.R.id.recyclerView);
        day.getChildAt(0).performClick();

        Intent intent = shadowOf(replays.getActivity()).getNextStartedActivity();
        assertEquals(LiveVideoNewActivity.class.getName(), intent.getComponent().getClassName());
        // The replay page receives a serialized LiveVideoParams under the params extra, with r1's
        // playUrl as the video URL and its id as the resource id.
        LiveVideoParams params = (LiveVideoParams) intent.getSerializableExtra("params");
        assertEquals("http://127.0.0.1/vod/r1.mp4", params.getVideoUrl());
        assertEquals("r1", params.getResourceId());
    }

    @Test
    public void L11_replayPagePlaysAndFollowsAnchor() {
        start(STORE, user());
        LiveVideoParams params = new LiveVideoParams();
        params.setAnchorId("5001");
        params.setUserId("5001");
        params.setPlayUrl("http://127.0.0.1/vod/r1.mp4");
        params.setRecordId("r1");
        // The page is opened directly with hand-built params instead of from a replay row.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), LiveVideoNewActivity.class).putExtra("params", params);
        LiveVideoNewActivity page = Robolectric.buildActivity(LiveVideoNewActivity.class, intent).setup().get();
        // The anchor id label fills only after the anchor's info loads, so the test waits for text
        // in it.
        await(() -> page.anchorIdView.length() > 0);

        DKVideoView video = page.videoView;
        assertEquals("http://127.0.0.1/vod/r1.mp4", video.getmUrl());
        assertTrue(video.isPlaying());
        assertEquals("主播ID:5001", page.anchorIdView.getText().toString());
        page.followLayout.performClick();
        // As in the live room, the follow is stored under user 10001 once the followed flag turns
        // true.
        await(() -> page.followed);
        assertTrue(server.store().getAsJsonObject("follows").getAsJsonArray("10001").toString().contains("5001"));
    }
}
