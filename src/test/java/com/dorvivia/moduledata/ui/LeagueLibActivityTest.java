/*
 * Runs the league screen end to end against a StandInServer of its own, not the DataLibTest base.
 * setUp serves one football league with two seasons, three teams and two scored 2024 matches, and
 * points the app at it through a system property. tearDown stops the server and clears the
 * property. open goes through RouterIntent as the data tab does and builds the activity from the
 * intent that call starts. Tests may edit the store before calling open, and they wait by idling
 * the main looper until a condition holds or ten seconds pass.
 */
package com.dorvivia.moduledata.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.drawable.ColorDrawable;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.core.lib.app.config.RouterIntent;
import com.core.lib.common.base.CommonFragmentStateAdapter;
import com.dorvivia.moduledata.fragment.MatchLibFootballBestChildFragment;
import com.dorvivia.moduledata.fragment.MatchLibIntegralFragmentNewSub;
import com.dorvivia.moduledata.fragment.MatchLibIntegralFragmentNewTaoTai;
import com.dorvivia.moduledata.fragment.DataHomeFragmentTest;
import com.dravitro.moduledata.R;
import com.fenrotia.dq17.server.StandInServer;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.module.match.data.entity.MatchLibSeason;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** D3/D4: a league opened from the data tab shows its name, season and tabs, and the standings from its finished matches; a season without data shows the empty page alone. */
@RunWith(RobolectricTestRunner.class)
public class LeagueLibActivityTest {

    /**
     * A fresh server for each test: started in setUp, stopped in tearDown.
     */
    private StandInServer server;

    @Before
    public void setUp() {
        server = StandInServer.start("{\"tournaments\":[{\"tournamentId\":82,\"sportId\":1,\"cnAlias\":\"英超\","
                + "\"seasons\":[{\"id\":\"2024\",\"name\":\"2024-2025\"},{\"id\":\"2023\",\"name\":\"2023-2024\"}]}],"
                + "\"teams\":[{\"teamId\":1001,\"teamName\":\"曼城\"},{\"teamId\":1002,\"teamName\":\"阿森纳\"},{\"teamId\":1003,\"teamName\":\"利物浦\"}],"
                + "\"matches\":[{\"id\":1,\"sportId\":1,\"tournamentId\":82,\"seasonId\":\"2024\",\"homeTeamId\":1001,\"awayTeamId\":1002,"
                + "\"status\":3,\"matchTime\":\"-2d 20:00\",\"homeTeamScore\":2,\"awayTeamScore\":0},"
                + "{\"id\":2,\"sportId\":1,\"tournamentId\":82,\"seasonId\":\"2024\",\"homeTeamId\":1003,\"awayTeamId\":1001,"
                + "\"status\":3,\"matchTime\":\"-1d 20:00\",\"homeTeamScore\":1,\"awayTeamScore\":1}]}");
        // The property is how the app finds the server. Clearing it in tearDown keeps a stopped
        // server's address out of later tests.
        System.setProperty("dq17.api.host", server.baseUrl());
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("dq17.api.host");
    }

    private LeagueLibActivity open() {
        Application app = RuntimeEnvironment.getApplication();
        RouterIntent.openLeagueLibActivity(app, "英超", "2024", "82", 0, 1);
        // Robolectric records the activity start instead of performing it. The intent is therefore
        // taken from the application's shadow, and the activity is built from it with whatever
        // extras the router put on it.
        Intent intent = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(LeagueLibActivity.class, intent).setup().get();
    }

    /**
     * Polls for up to ten seconds of wall-clock time, running queued main-looper work on each
     * pass. On timeout it returns quietly, so the assertion that follows is what fails.
     */
    private static void await(java.util.function.BooleanSupplier done) {
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
    }

    @Test
    public void D3_leagueShowsNameSeasonAndTabs_D4_standings() {
        LeagueLibActivity activity = open();
        View root = activity.getWindow().getDecorView();

        assertEquals("英超", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        // The season name comes from the server, so the test waits for the text instead of reading
        // it at once.
        assertTrue(DataHomeFragmentTest.awaitText(root, "2024-2025").contains("2024-2025"));
        SlidingTabLayout tabs = activity.findViewById(R.id.tabLayout);
        // Five tabs in all; only the titles at positions 1 and 4 are checked.
        assertEquals(5, tabs.getTabCount());
        assertEquals("积分榜", tabs.getTitleView(1).getText().toString());
        assertEquals("资料", tabs.getTitleView(4).getText().toString());

        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(1);
        // 曼城: won 2-0, drew 1-1: 2 played, 1/1/0, 3:1, 4 points, first.
        List<String> texts = new ArrayList<>();
        // The standings list exists only once page 1's fragment has its view. A null table is
        // therefore skipped, and the loop idles again until 曼城 appears or ten seconds pass.
        for (long end = System.currentTimeMillis() + 10000; !texts.contains("曼城") && System.currentTimeMillis() < end; ) {
            View table = activity.findViewById(R.id.rcv_integral);
            texts = table == null ? texts : DataHomeFragmentTest.awaitText(table, "曼城");
            shadowOf(Looper.getMainLooper()).idle();
        }
        int at = texts.indexOf("曼城");
        assertTrue(texts.toString(), at > 0);
        assertEquals("1", texts.get(at - 1));
        // Worked: a 2-0 win and a 1-1 draw give 2 played, 1/1/0, goals 3:1, a difference of 3 − 1
        // = 2 and 3 + 1 = 4 points. The cell before the name is rank 1.
        assertEquals(List.of("2", "1/1/0", "3:1", "2", "4"), texts.subList(at + 1, at + 6));
    }

    @Test
    public void D4_promotionWithoutColourStillListsTheStandings() {
        // A promotion band for ranks 1 to 1 with no colour field, added to the store before the
        // screen reads it.
        server.store().getAsJsonArray("tournaments").get(0).getAsJsonObject()
                .add("promotions", new Gson().fromJson("[{\"promotionId\":1,\"promotionName\":\"欧冠\",\"ranks\":[1,1]}]", JsonArray.class));
        LeagueLibActivity activity = open();
        ViewPager pager = activity.findViewById(R.id.viewPager);
        // The pager gets its adapter only after the season list loads, so the page switch waits
        // for it.
        await(() -> pager.getAdapter() != null);
        pager.setCurrentItem(1);
        List<String> texts = new ArrayList<>();
        for (long end = System.currentTimeMillis() + 10000; !texts.contains("曼城") && System.currentTimeMillis() < end; ) {
            View table = activity.findViewById(R.id.rcv_integral);
            texts = table == null ? texts : DataHomeFragmentTest.awaitText(table, "曼城");
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(texts.toString(), texts.contains("曼城"));
    }

    @Test
    public void D4_seasonWhoseGroupTurnsKnockoutShowsTheKnockout() {
        // Both seasons get a group named 决赛圈, and only the 2023 one is flagged knockout. The child
        // fragment is found by that name as its tag, so the tag stays the same while the fragment
        // class changes.
        server.store().getAsJsonArray("tournaments").get(0).getAsJsonObject().add("groups", new Gson().fromJson(
                "[{\"seasonId\":\"2024\",\"groupId\":\"g1\",\"groupName\":\"决赛圈\"},"
                        + "{\"seasonId\":\"2023\",\"groupId\":\"g2\",\"groupName\":\"决赛圈\",\"knockout\":true}]", JsonArray.class));
        LeagueLibActivity activity = open();
        ViewPager pager = activity.findViewById(R.id.viewPager);
        await(() -> pager.getAdapter() != null);
        pager.setCurrentItem(1);
        // The standings page is taken from the pager's adapter at position 1.
        Fragment standings = ((CommonFragmentStateAdapter) pager.getAdapter()).getItem(1);
        await(() -> standings.getChildFragmentManager().findFragmentByTag("决赛圈") instanceof MatchLibIntegralFragmentNewSub);

        // Switches the season to 2023 by posting on the bus key the pages listen to.
        LiveEventBus.get("KEY_MATCH_LIB_SEASON_SELECT", MatchLibSeason.class)
                .post(new Gson().fromJson("{\"id\":\"2023\",\"name\":\"2023-2024\"}", MatchLibSeason.class));
        await(() -> standings.getChildFragmentManager().findFragmentByTag("决赛圈") instanceof MatchLibIntegralFragmentNewTaoTai);
        // Repeats the check after the wait, because await never fails on its own.
        assertTrue(standings.getChildFragmentManager().findFragmentByTag("决赛圈") instanceof MatchLibIntegralFragmentNewTaoTai);
    }

    @Test
    public void D3_seasonWithoutDataShowsTheEmptyPageAlone() {
        LeagueLibActivity activity = open();
        ViewPager pager = activity.findViewById(R.id.viewPager);
        await(() -> pager.getAdapter() != null);   // the tabs follow the season list
        pager.setCurrentItem(2);   // 球队榜
        MatchLibFootballBestChildFragment teams = (MatchLibFootballBestChildFragment) ((CommonFragmentStateAdapter) pager.getAdapter()).getItem(2);
        // The team list fills first for 2024, the season that has matches.
        await(() -> teams.adapter.getItemCount() > 0);
        assertTrue(teams.adapter.getItemCount() > 0);

        // 2023 has no matches in the store, so after this switch the list should empty and the
        // state view should show.
        LiveEventBus.get("KEY_MATCH_LIB_SEASON_SELECT", MatchLibSeason.class)
                .post(new Gson().fromJson("{\"id\":\"2023\",\"name\":\"2023-2024\"}", MatchLibSeason.class));
        await(() -> teams.stateView.isShown());
        assertTrue(teams.stateView.isShown());
        assertEquals(0, teams.adapter.getItemCount());
        // 255 is full opacity, so the empty page's background hides what is behind it.
        assertEquals(255, ((ColorDrawable) teams.stateView.getBackground()).getAlpha());
    }
}
