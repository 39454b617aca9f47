/*
 * Mounts the match home fragment, taken from its ARouter path, in a bare FragmentActivity. The
 * fragment talks to a test server whose store holds four tournaments and one running basketball
 * match. The tests check the sport tabs, the basketball page's tabs, the tab rebuild after detach
 * and attach, and the rows of the ongoing list. Each test starts its own server in setUp and
 * points the app at it through the dq17.api.host system property. setUp also drops
 * MatchTabManager's cached instance, so tabs from one test cannot carry into the next. ongoingList
 * is the shared path for both M4 tests.
 */
package com.module.match.home;

import static com.dorvivia.moduledata.fragment.DataHomeFragmentTest.awaitText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenrotia.dq17.server.StandInServer;
import com.google.gson.JsonObject;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.SlidingTabLayout;
import com.module.match.R;
import com.module.match.data.manager.MatchTabManager;
import com.module.match.detail.activity.BasketballMatchActivity;
import com.module.match.list.fragment.MatchIndexFragment;
import com.module.match.list.fragment.MatchListGoingFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


/** M1/M2: the match tab shows its basketball and football pages; a page's tabs are 进行中, the store's schedule labels, 其他; M4: a row tap in 进行中 opens its match. */
@RunWith(RobolectricTestRunner.class)
public class MatchHomeFragmentTest {

    private StandInServer server;

    @Before
    public void setUp() {
        // Tournaments 5 and 6 are basketball (sportId 2) with sort 1 and 2. Tournament 7 is
        // basketball with scheduleLabel false, and 82 is football. Match 40001, between teams 2001
        // and 2002 in tournament 5, is the only match in the store.
        server = StandInServer.start("{\"tournaments\":["
                + "{\"tournamentId\":5,\"sportId\":2,\"cnAlias\":\"NBA\",\"sort\":1},"
                + "{\"tournamentId\":6,\"sportId\":2,\"cnAlias\":\"CBA\",\"sort\":2},"
                + "{\"tournamentId\":7,\"sportId\":2,\"cnAlias\":\"WNBA\",\"scheduleLabel\":false},"
                + "{\"tournamentId\":82,\"sportId\":1,\"cnAlias\":\"英超\"}],"
                + "\"teams\":[{\"teamId\":2001,\"sportId\":2,\"teamName\":\"湖人\"},{\"teamId\":2002,\"sportId\":2,\"teamName\":\"勇士\"}],"
                + "\"matches\":[{\"id\":40001,\"sportId\":2,\"tournamentId\":5,\"homeTeamId\":2001,\"awayTeamId\":2002,"
                + "\"status\":2,\"matchTime\":\"0d 00:00\",\"homeTeamScore\":45,\"awayTeamScore\":40}]}");
        // The app's requests reach this server through this property, and tearDown clears it again
        // after the server stops.
        System.setProperty("dq17.api.host", server.baseUrl());
        MatchTabManager.instance = null;   // a fresh start: no tabs cached by an earlier test
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("dq17.api.host");
    }

    @Test
    public void M1_matchTabShowsSportPages_M2_scheduleLabelsAsTabs() {
        // MainActivity's INTEGRAL tab takes its fragment from this router path.
        Fragment fragment = (Fragment) ARouter.getInstance().build("/match/MatchHomeFragment").navigation();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow runs the transaction at once, so fragment.getView() on the next line is
        // already created.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        SegmentTabLayout sports = fragment.getView().findViewById(R.id.tabLayout);
        assertEquals(2, sports.getTabCount());
        assertEquals("篮球", sports.getTitleView(0).getText().toString());
        assertEquals("足球", sports.getTitleView(1).getText().toString());

        // the basketball page shows first
        awaitText(fragment.getView(), "CBA");
        // Index 0 of fragments is the basketball page, matching the first sport tab 篮球.
        Fragment basketball = ((MatchHomeFragment) fragment).fragments.get(0);
        SlidingTabLayout tabs = basketball.getView().findViewById(R.id.tabLayout);
        // The expected count of 4 breaks down as the fixed 进行中, one tab per schedule-labelled
        // basketball tournament in sort order (NBA at 1, CBA at 2), and the fixed 其他 last. WNBA is
        // left out by scheduleLabel false, and 英超 belongs to the football page.
        assertEquals(4, tabs.getTabCount());
        String[] expected = {"进行中", "NBA", "CBA", "其他"};
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], tabs.getTitleView(i).getText().toString());
        }
    }

    @Test
    public void M2_recreatedPageKeepsOneSetOfTabs() {
        Fragment fragment = (Fragment) ARouter.getInstance().build("/match/MatchHomeFragment").navigation();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        awaitText(fragment.getView(), "CBA");
        Fragment basketball = ((MatchHomeFragment) fragment).fragments.get(0);
        // Detach followed by attach destroys and rebuilds the page's view while the same fragment
        // instance stays. The count must still be 4 afterwards, not a second set of tabs added on
        // top of the first.
        basketball.getParentFragmentManager().beginTransaction().detach(basketball).commitNow();
        basketball.getParentFragmentManager().beginTransaction().attach(basketball).commitNow();
        // Awaits on the rebuilt view, because the view found before the detach is no longer the
        // page's view.
        awaitText(basketball.getView(), "CBA");
        assertEquals(4, ((SlidingTabLayout) basketball.getView().findViewById(R.id.tabLayout)).getTabCount());
    }

    /** Opens the match tab in activity and lays out the basketball 进行中 list once its rows arrive. */
    private static RecyclerView ongoingList(FragmentActivity activity) {
        Fragment fragment = (Fragment) ARouter.getInstance().build("/match/MatchHomeFragment").navigation();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        awaitText(fragment.getView(), "CBA");
        // Index 0 of pageFragments is the 进行中 page, the first tab checked in M1.
        MatchIndexFragment basketball = (MatchIndexFragment) ((MatchHomeFragment) fragment).fragments.get(0);
        MatchListGoingFragment going = (MatchListGoingFragment) basketball.pageFragments.get(0);
        // Polls for up to 10 seconds, draining the main looper on each pass so work posted to the
        // main thread runs. The loop ends at the deadline whether or not any rows arrived.
        long end = System.currentTimeMillis() + 10000;
        while (going.adapter.getItemCount() == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        RecyclerView list = going.recyclerView;
        // An explicit measure (UNSPECIFIED in both directions) and a layout at 1080 by 1920 make
        // the RecyclerView create holders for its first rows. findViewHolderForAdapterPosition(0)
        // needs such a holder to return a row.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void M4_rowTapInOngoingListOpensItsMatch() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ongoingList(activity).findViewHolderForAdapterPosition(0).itemView.performClick();

        // Robolectric records the intent the activity was asked to start without launching it, and
        // getNextStartedActivity returns that intent.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(BasketballMatchActivity.class.getName(), opened.getComponent().getClassName());
        // 40001 is the id of the store's only match. 0 is returned when the extra is absent, so an
        // intent without matchId fails here.
        assertEquals(40001, opened.getIntExtra("matchId", 0));
    }

    @Test
    public void M4_runningMatchWithoutScoresKeepsItsRow() {
        // The scores are removed from the store before anything is mounted, so the row is built
        // from a running match that has no score fields at all.
        JsonObject match = server.store().getAsJsonArray("matches").get(0).getAsJsonObject();
        match.remove("homeTeamScore");
        match.remove("awayTeamScore");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        View row = ongoingList(activity).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("湖人", ((TextView) row.findViewById(R.id.tvTeamNameHome)).getText().toString());
        assertEquals(View.VISIBLE, row.getVisibility());
        // A missing score shows as empty text, while the row stays visible and still shows the
        // home team name.
        assertEquals("", ((TextView) row.findViewById(R.id.tvHomeTeamScore)).getText().toString());
    }
}
