/*
 * Opens the team page as a standings or ranking row does, from a bare host activity, through
 * openTeam. It checks the football lineup with its season numbers and column sort, the basketball
 * lineup, the 数据 tab with its season switch, and the error page for an id the fixture data lacks.
 * Every test reads text slices from the page's lists.
 */
package com.dorvivia.moduledata.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.dorvivia.moduledata.DataLibTest;
import com.dorvivia.moduledata.fragment.MatchLibTeamDetailDataBasketBallFragment;
import com.dorvivia.moduledata.fragment.MatchLibTeamLineupFragment;
import com.dravitro.moduledata.R;
import com.flyco.tablayout.SlidingTabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;

import java.util.List;

/** A team row's page: its name, 阵容 (football numbers, sortable; basketball profile) and D7 the basketball 数据 tab; an unknown team shows the error page. */
@RunWith(RobolectricTestRunner.class)
public class MatchLibTeamDetailActivityTest extends DataLibTest {

    private static MatchLibTeamDetailActivity openTeam(int teamId, int sportType) {
        // As a standings or ranking row starts it.
        MatchLibTeamDetailActivity.start(Robolectric.buildActivity(FragmentActivity.class).setup().get(), teamId, sportType);
        return started(MatchLibTeamDetailActivity.class);
    }

    @Test
    public void footballTeam_lineupWithSeasonNumbers_sortsByTappedColumn() {
        MatchLibTeamDetailActivity team = openTeam(1001, 1);
        texts(team.getWindow().getDecorView(), "曼城");
        // Football has one tab; basketball adds 数据 at position 1.
        assertEquals(1, ((SlidingTabLayout) team.findViewById(R.id.tabLayout)).getTabCount());
        View lineup = page(team, MatchLibTeamLineupFragment.class);
        // 哈兰德: rated 9.1 and 6.8, 2 goals, 2 games, 170 minutes, a yellow card, 5 shots, worth 180 M€.
        List<String> left = texts(lineup.findViewById(R.id.rc_player), "福登");
        // Names and numbers sit in separate lists, rc_player and rc_info, and are read separately.
        assertTrue(left.indexOf("哈兰德") < left.indexOf("福登"));
        assertEquals("24岁、前锋", left.get(left.indexOf("哈兰德") + 1));
        List<String> right = texts(lineup.findViewById(R.id.rc_info), "180.0M");
        // The 13 cells after the last header, 身价/€, form the first player's row, ending with his
        // value 180.0M.
        assertEquals(List.of("8.00", "2", "0", "2", "2", "170", "1", "0", "5.0", "-", "-", "-", "180.0M"),
                right.subList(right.indexOf("身价/€") + 1, right.indexOf("身价/€") + 14));

        // Tapping a header sorts by that column in descending order and marks the header with ↓.
        // That sort is what moves 福登 ahead.
        viewWithText(lineup, "助攻").performClick();
        left = texts(lineup.findViewById(R.id.rc_player), "福登");
        assertTrue(left.toString(), left.indexOf("福登") < left.indexOf("哈兰德"));
        assertTrue(texts(lineup, "助攻↓").contains("助攻↓"));
    }

    @Test
    public void D7_basketballTeamDataTab_seasonsTeamAveragesAndPlayers() {
        MatchLibTeamDetailActivity team = openTeam(2001, 2);
        SlidingTabLayout tabs = team.findViewById(R.id.tabLayout);
        assertEquals("数据", tabs.getTitleView(1).getText().toString());
        List<String> lineup = texts(page(team, MatchLibTeamLineupFragment.class), "詹姆斯");
        assertEquals(List.of("詹姆斯", "40岁、F", "206cm", "113kg", "22"), lineup.subList(lineup.indexOf("詹姆斯"), lineup.indexOf("詹姆斯") + 5));

        ((ViewPager) team.findViewById(R.id.viewPager)).setCurrentItem(1);
        View data = page(team, MatchLibTeamDetailDataBasketBallFragment.class);
        // 2024: 110, 105, 99 and 101 points in 4 games; 53 of 96 shots made.
        List<String> texts = texts(data, "103.8");
        assertTrue(texts.containsAll(List.of("2024-2025", "2023-2024", "55.2%", "13.0")));
        List<String> players = texts(data.findViewById(R.id.rc_info), "28.8");
        // The cells after the last header, 三双, are the first player's: 4 games, then his averages.
        assertEquals(List.of("4", "36.3", "28.8", "10.0"), players.subList(players.indexOf("三双") + 1, players.indexOf("三双") + 5));
        assertTrue(texts(data.findViewById(R.id.rc_player), "戴维斯").contains("詹姆斯"));

        // Tapping the season name reloads the tab for 2023-2024.
        viewWithText(data, "2023-2024").performClick();
        assertTrue(texts(data, "100.0").contains("100.0"));
        // and that season's players: 詹姆斯 played one game
        players = texts(data.findViewById(R.id.rc_info), "38.0");
        assertEquals(List.of("1", "38.0", "28.0", "7.0"), players.subList(players.indexOf("三双") + 1, players.indexOf("三双") + 5));
    }

    @Test
    public void unknownTeamShowsTheErrorPage() {
        MatchLibTeamDetailActivity team = openTeam(9999, 1);
        // Id 9999 is absent from the data, so the placeholder shows 球队不存在.
        texts(team.findViewById(R.id.placeholder), "球队不存在");
    }
}
