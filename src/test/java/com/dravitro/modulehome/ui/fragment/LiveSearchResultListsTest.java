/*
 * Drives the home module's search-result tabs against a server seeded with tournaments, teams,
 * matches, one anchor and two live rooms, and checks what the live, match and team lists show.
 * setUp starts that server through ServerTest.start with no user, so every test runs signed out. A
 * tab fragment is shown either inside SearchResultActivity or alone in a bare FragmentActivity
 * through show. The await helper polls until the server's answer reaches an adapter. The
 * assertions read adapter data and laid-out row views, and one test follows a row tap to the
 * Intent it starts.
 */
package com.dravitro.modulehome.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.core.lib.common.data.live.MatchInfo;
import com.core.lib.common.widget.sticky.PowerfulStickyDecoration;
import com.dravitro.modulehome.R;
import com.dorvivia.moduledata.ui.MatchLibTeamDetailActivity;
import com.dravitro.modulehome.model.LiveSearchLive;
import com.dravitro.modulehome.model.Teams;
import com.dravitro.modulehome.ui.activity.SearchResultActivity;
import com.dravitro.modulemine.ServerTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** S2: a re-search reaches the pages not created yet; S6/S7: the match and team tabs of the search results show what the server finds for the keyword; a team row opens the team page. */
@RunWith(RobolectricTestRunner.class)
public class LiveSearchResultListsTest extends ServerTest {

    @Before
    public void setUp() {
        // Two sports are seeded so filtering can be seen: the keyword 曼城 hits team 1001 (sport 1)
        // and team 3001 (sport 3), and match 30001, whose home team is 1001; team 1001 alone
        // carries win, draw and lost counts; the null user means signed out.
        start("{\"tournaments\":[{\"tournamentId\":82,\"sportId\":1,\"cnAlias\":\"英超\"},"
                + "{\"tournamentId\":5,\"sportId\":2,\"cnAlias\":\"NBA\"}],"
                + "\"teams\":[{\"teamId\":1001,\"sportId\":1,\"teamName\":\"曼城\",\"win\":20,\"draw\":5,\"lost\":3},"
                + "{\"teamId\":1002,\"sportId\":1,\"teamName\":\"阿森纳\"},"
                + "{\"teamId\":3001,\"sportId\":3,\"teamName\":\"曼城电竞\"},"
                + "{\"teamId\":2001,\"sportId\":2,\"teamName\":\"湖人\"},{\"teamId\":2002,\"sportId\":2,\"teamName\":\"勇士\"}],"
                + "\"matches\":[{\"id\":30001,\"sportId\":1,\"tournamentId\":82,\"homeTeamId\":1001,\"awayTeamId\":1002,"
                + "\"status\":1,\"matchTime\":\"1d 19:30\"},"
                + "{\"id\":40001,\"sportId\":2,\"tournamentId\":5,\"homeTeamId\":2001,\"awayTeamId\":2002,\"status\":1,\"matchTime\":\"1d 10:00\"}],"
                + "\"anchors\":[{\"anchorId\":\"5001\",\"userId\":\"5001\",\"nickname\":\"球评老王\"}],"
                + "\"liveRooms\":[{\"roomId\":\"7001\",\"anchorId\":\"5001\",\"title\":\"曼城vs阿森纳\"},"
                + "{\"roomId\":\"7002\",\"anchorId\":\"5001\",\"title\":\"湖人vs勇士\"}]}", null);
    }

    /**
     * Hosts the fragment in a fresh activity, waits for the list's first rows, then lays the list
     * out so getChildAt returns row views; a RecyclerView that was never laid out has no children.
     */
    private RecyclerView show(Fragment fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow makes the fragment's view exist before findViewById runs on the next line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // The list id comes from lib_common's resources, so the fragment's layout must contain
        // that shared list.
        RecyclerView list = fragment.getView().findViewById(com.dravitro.lib_common.R.id.recyclerView);
        // If the list never fills, await gives up after ten seconds and the caller's assertions
        // fail instead.
        await(() -> list.getAdapter().getItemCount() > 0);
        // measure(0, 0) passes a spec of mode UNSPECIFIED and size 0; the layout call then fixes
        // the bounds at 1080x1920.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void s2ReSearchReachesLiveMatchAndTeamPages() {
        FragmentActivity search = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // start only records the Intent on the plain activity; the next line replays that recorded
        // Intent, so the result activity gets exactly the extras start put in.
        SearchResultActivity.start(search, "曼城", 1000);
        SearchResultActivity activity = Robolectric.buildActivity(SearchResultActivity.class,
                shadowOf(search).getNextStartedActivity()).setup().get();
        // Typing a new keyword and firing IME_ACTION_SEARCH runs a second search while tabs 2 to 4
        // have not been created yet.
        activity.searchInput.setText("湖人");
        activity.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(2);   // 直播, and 赛程 beside it
        // The casts fix the tab order (2 live, 3 match, 4 team); if the tabs are reordered, these
        // casts throw ClassCastException.
        LiveSearchResultLiveFragment live = (LiveSearchResultLiveFragment) activity.tabFragments.get(2);
        LiveSearchResultMatchFragment match = (LiveSearchResultMatchFragment) activity.tabFragments.get(3);
        // Both lists load independently, so the wait covers both before any assertion.
        await(() -> live.adapter.getItemCount() > 0 && match.adapter.getItemCount() > 0);
        List<String> titles = new ArrayList<>();
        for (LiveSearchLive room : live.adapter.getData()) {
            titles.add(room.getTitle());
        }
        // Only 湖人vs勇士 remains and 曼城vs阿森纳 is gone, which shows the second keyword replaced the
        // first.
        assertEquals(List.of("湖人vs勇士"), titles);
        assertEquals(1, match.adapter.getData().size());
        // The adapter's items need a cast to MatchInfo; the host 湖人 is home team 2001 of match
        // 40001.
        assertEquals("湖人", ((MatchInfo) match.adapter.getData().get(0)).getHostName());

        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(4);   // 球队
        // Page 4 is created only by this selection, so it must also pick up the second keyword.
        LiveSearchResultTeamFragment team = (LiveSearchResultTeamFragment) activity.tabFragments.get(4);
        await(() -> team.adapter.getItemCount() > 0);
        assertEquals("湖人", team.adapter.getData().get(0).getTeamName());
    }

    @Test
    public void s6MatchTabShowsTheFoundMatchUnderItsDate() {
        LiveSearchResultMatchFragment fragment = LiveSearchResultMatchFragment.newInstance("曼城");
        RecyclerView list = show(fragment);
        List<MatchInfo> rows = fragment.adapter.getData();
        assertEquals(1, rows.size());
        // Only the four-two-two digit shape is checked, not a fixed date.
        assertTrue(rows.get(0).getTimeTitle().matches("\\d{4}-\\d{2}-\\d{2}"));
        // the sticky header over the row shows that date
        PowerfulStickyDecoration sticky = (PowerfulStickyDecoration) list.getItemDecorationAt(0);
        // getGroupView(0) builds the sticky header for position 0, and its text must equal row 0's
        // time title.
        assertEquals(rows.get(0).getTimeTitle(), ((TextView) sticky.listener.getGroupView(0)).getText().toString());
        // getChildAt(0) returns a row only because show laid the list out.
        TextView host = list.getChildAt(0).findViewById(R.id.tv_name_host);
        assertEquals("曼城", host.getText().toString());
    }

    @Test
    public void s7TeamTabDropsTeamsOfOtherSports() {
        LiveSearchResultTeamFragment fragment = LiveSearchResultTeamFragment.newInstance("曼城");
        RecyclerView list = show(fragment);
        List<String> names = new ArrayList<>();
        for (Teams team : fragment.adapter.getData()) {
            names.add(team.getTeamName());
        }
        // 曼城电竞 also holds the keyword but belongs to sport 3, and it must not appear.
        assertEquals(List.of("曼城"), names);
        TextView wdl = list.getChildAt(0).findViewById(R.id.wdl);
        // The text joins the stored counts 20, 5 and 3 in that order.
        assertEquals("20胜5平3负", wdl.getText().toString());
        // a tap on the row opens the team page
        list.getChildAt(0).performClick();
        // The fragment starts the team page through its host activity, so that activity's shadow
        // records the Intent.
        Intent opened = shadowOf(fragment.getActivity()).getNextStartedActivity();
        assertEquals(MatchLibTeamDetailActivity.class.getName(), opened.getComponent().getClassName());
        // The default 0 would show up if the teamId extra were missing; the expected 1001 is the
        // 曼城 row's id.
        assertEquals(1001, opened.getIntExtra("teamId", 0));
    }
}
