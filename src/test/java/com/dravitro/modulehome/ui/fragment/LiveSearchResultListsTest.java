package com.dravitro.modulehome.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.core.lib.common.data.live.MatchInfo;
import com.core.lib.common.widget.sticky.PowerfulStickyDecoration;
import com.dravitro.modulehome.R;
import com.dorvivia.moduledata.ui.MatchLibTeamDetailActivity;
import com.dravitro.modulehome.model.Teams;
import com.fenrotia.dq17.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** S6/S7: the match and team tabs of the search results show what the server finds for the keyword; a team row opens the team page. */
@RunWith(RobolectricTestRunner.class)
public class LiveSearchResultListsTest {

    private StandInServer server;

    @Before
    public void setUp() {
        server = StandInServer.start("{\"tournaments\":[{\"tournamentId\":82,\"sportId\":1,\"cnAlias\":\"英超\"}],"
                + "\"teams\":[{\"teamId\":1001,\"sportId\":1,\"teamName\":\"曼城\",\"win\":20,\"draw\":5,\"lost\":3},"
                + "{\"teamId\":1002,\"sportId\":1,\"teamName\":\"阿森纳\"},"
                + "{\"teamId\":3001,\"sportId\":3,\"teamName\":\"曼城电竞\"}],"
                + "\"matches\":[{\"id\":30001,\"sportId\":1,\"tournamentId\":82,\"homeTeamId\":1001,\"awayTeamId\":1002,"
                + "\"status\":1,\"matchTime\":\"1d 19:30\"}]}");
        System.setProperty("dq17.api.host", server.baseUrl());
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("dq17.api.host");
    }

    private RecyclerView show(Fragment fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView list = fragment.getView().findViewById(com.dravitro.lib_common.R.id.recyclerView);
        long end = System.currentTimeMillis() + 10000;
        while (list.getAdapter().getItemCount() == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void s6MatchTabShowsTheFoundMatchUnderItsDate() {
        LiveSearchResultMatchFragment fragment = LiveSearchResultMatchFragment.newInstance("曼城");
        RecyclerView list = show(fragment);
        List<MatchInfo> rows = fragment.adapter.getData();
        assertEquals(1, rows.size());
        assertTrue(rows.get(0).getTimeTitle().matches("\\d{4}-\\d{2}-\\d{2}"));
        // the sticky header over the row shows that date
        PowerfulStickyDecoration sticky = (PowerfulStickyDecoration) list.getItemDecorationAt(0);
        assertEquals(rows.get(0).getTimeTitle(), ((TextView) sticky.listener.getGroupView(0)).getText().toString());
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
        assertEquals(List.of("曼城"), names);
        TextView wdl = list.getChildAt(0).findViewById(R.id.wdl);
        assertEquals("20胜5平3负", wdl.getText().toString());
        // a tap on the row opens the team page
        list.getChildAt(0).performClick();
        Intent opened = shadowOf(fragment.getActivity()).getNextStartedActivity();
        assertEquals(MatchLibTeamDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(1001, opened.getIntExtra("teamId", 0));
    }
}
