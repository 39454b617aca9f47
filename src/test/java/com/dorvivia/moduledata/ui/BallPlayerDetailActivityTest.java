/*
 * Drives the player detail screen the way a user reaches it, through a team page's lineup, and
 * checks it for one basketball player and one football player against the fixed data that
 * DataLibTest's helpers serve. openPlayer starts the team page from a bare host activity, taps the
 * player's lineup row and returns the player page that the tap launched. Each test then reads the
 * visible texts and compares slices of them. The basketball test also opens the season picker and
 * follows the page to another season, so its steps must run in the written order.
 */
package com.dorvivia.moduledata.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dorvivia.moduledata.DataLibTest;
import com.dorvivia.moduledata.fragment.BasketBallPlayerProfileFragment;
import com.dorvivia.moduledata.fragment.BasketballPlayerGernalFragment;
import com.dorvivia.moduledata.fragment.BasketballPlayerMatchFragment;
import com.dorvivia.moduledata.fragment.FootballPlayerGernalFragment;
import com.dorvivia.moduledata.fragment.FootballPlayerMatchFragment;
import com.dorvivia.moduledata.fragment.MatchLibTeamLineupFragment;
import com.dorvivia.moduledata.util.IntentConstant;
import com.dorvivia.moduledata.widget.SeasonSelectDialog;
import com.dravitro.moduledata.R;
import com.flyco.tablayout.SlidingTabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** D5 a lineup row's player page (both sports), D6 a basketball player's matches, D8 its season picker. */
@RunWith(RobolectricTestRunner.class)
public class BallPlayerDetailActivityTest extends DataLibTest {

    /** The team page's lineup row of a player, tapped: the player page it starts. */
    private static BallPlayerDetailActivity openPlayer(String leagueId, int teamId, int sportType, String name) {
        // A static field, so the value set here outlives this call and carries into anything that
        // runs later in the same process.
        IntentConstant.leagueId = leagueId;
        MatchLibTeamDetailActivity.start(Robolectric.buildActivity(FragmentActivity.class).setup().get(), teamId, sportType);
        MatchLibTeamDetailActivity team = started(MatchLibTeamDetailActivity.class);
        View lineup = page(team, MatchLibTeamLineupFragment.class);
        texts(lineup, name);
        // The tap goes to the root_view ancestor of the name text, not to the text view itself.
        rowOf(viewWithText(lineup, name), R.id.root_view).performClick();
        return started(BallPlayerDetailActivity.class);
    }

    /**
     * Returns size cells starting at the first occurrence of first; for example, "2024-2025" with
     * size 6 gives that season's row. If first is absent, indexOf gives -1 and subList throws,
     * which fails the test.
     */
    private static List<String> row(List<String> texts, String first, int size) {
        return texts.subList(texts.indexOf(first), texts.indexOf(first) + size);
    }

    @Test
    public void D5_D6_D8_basketballPlayer_headerTabsMatchesBySeasonAndStage() {
        // Sport type 2 with league "1" opens the basketball page; the football test uses 1 with
        // "82".
        BallPlayerDetailActivity player = openPlayer("1", 2001, 2, "詹姆斯");
        texts(player.getWindow().getDecorView(), "詹姆斯");
        assertEquals("23", ((TextView) player.findViewById(R.id.tv_club_no)).getText().toString());
        SlidingTabLayout tabs = player.findViewById(R.id.x_tab);
        // Titles are compared by position. In the season row checked next, 28.8 is 115 points over
        // 4 games: 28.75, shown to one decimal.
        assertEquals(List.of("数据", "比赛", "资料"), List.of(tabs.getTitleView(0).getText().toString(),
                tabs.getTitleView(1).getText().toString(), tabs.getTitleView(2).getText().toString()));
        // 数据: per game of 2024 (4 games, 115 points) and 2023; 资料: the profile.
        assertEquals(List.of("2024-2025", "湖人", "4", "28.8", "10.0", "9.0"),
                row(texts(page(player, BasketballPlayerGernalFragment.class), "2023-2024"), "2024-2025", 6));
        assertTrue(texts(page(player, BasketBallPlayerProfileFragment.class), "球队：湖人\n身高：206cm\n体重：113kg\n国籍：美国").size() > 0);

        // D6 比赛: the regular season first (newest first: home win over 凯尔特人, away loss at 勇士, ...), then every stage.
        ((View) tabs.getTitleView(1).getParent()).performClick();
        // The match fragment is looked up only after the tab's title parent has been clicked.
        View matches = page(player, BasketballPlayerMatchFragment.class);
        List<String> regular = texts(matches, "凯尔特人");
        // A seven-cell slice that starts one cell before the first 凯尔特人, so it holds the 湖人 name,
        // the opponent and the five cells after them, ending with the scores 35 and 25.
        assertEquals(List.of("湖人", "凯尔特人", "主", "胜", "是", "35", "25"), regular.subList(regular.indexOf("凯尔特人") - 1, regular.indexOf("凯尔特人") + 6));
        // Three 湖人 cells here against four once every stage is shown, so one of the four matches
        // lies outside the regular season.
        assertEquals(3, regular.stream().filter("湖人"::equals).count());
        // Switches the list from the regular season to every stage.
        matches.findViewById(R.id.tv_season_match_tab).performClick();
        List<String> season = texts(matches, "40");
        assertEquals(4, season.stream().filter("湖人"::equals).count());

        // D8: the season picker takes the page to 2023-2024's one match.
        assertEquals(View.VISIBLE, player.findViewById(R.id.ll_detail_title_season).getVisibility());
        player.findViewById(R.id.ll_detail_title_season).performClick();
        // A one-slot array, because the lambda below can only assign through an effectively final
        // local.
        SeasonSelectDialog[] dialog = new SeasonSelectDialog[1];
        // The dialog is a fragment that appears after the click. Polling ends once its confirm
        // view exists, that is, once its view has been built.
        await(() -> {
            for (Fragment f : player.getSupportFragmentManager().getFragments()) {
                if (f instanceof SeasonSelectDialog && ((SeasonSelectDialog) f).confirmView != null) {
                    dialog[0] = (SeasonSelectDialog) f;
                }
            }
            return dialog[0] != null;
        });
        // Position 1 is the picker's second season, which the title check below shows to be
        // 2023-2024.
        dialog[0].picker.setOpt1SelectedPosition(1);
        dialog[0].confirmView.performClick();
        List<String> old = texts(matches, "38");
        assertTrue(old.contains("2023-2024赛季数据概况"));
        assertEquals(List.of("湖人", "勇士", "主", "胜", "是", "38", "28"), old.subList(old.indexOf("勇士") - 1, old.indexOf("勇士") + 6));
        assertEquals("2023-2024", ((TextView) player.findViewById(R.id.tv_time_slect)).getText().toString());
    }

    @Test
    public void D5_footballPlayer_profileCareerTransfersAndMatches() {
        BallPlayerDetailActivity player = openPlayer("82", 1001, 1, "哈兰德");
        texts(player.getWindow().getDecorView(), "Erling Haaland");
        SlidingTabLayout tabs = player.findViewById(R.id.x_tab);
        // Football gets two tabs, where basketball gets three.
        assertEquals(2, tabs.getTabCount());
        assertEquals("比赛", tabs.getTitleView(1).getText().toString());
        // 概况: profile, 2024's totals (2 games, 2 starts, 170 minutes, 2 goals, a yellow card, rated 8.0), transfers newest first.
        View general = page(player, FootballPlayerGernalFragment.class);
        texts(general, "170");
        List<String> texts = texts(general, "60m");
        assertTrue(texts.get(0).startsWith("球队：曼城"));
        // Ten cells of the 2024 row. The 170 minutes are spread over the 2 games, both of them
        // starts.
        assertEquals(List.of("2024-2025", "英超", "2", "2", "170", "2", "0", "1", "0", "8.0"), row(texts, "2024-2025", 10));
        // Each transfer is read as the two cells before its fee: date, then kind. The two fees are
        // located independently, so this checks each row's contents, not the order of the rows.
        assertEquals(List.of("2022-07-01", "转会", "60m", "2020-01-01", "转会", "20m"),
                List.of(texts.get(texts.indexOf("60m") - 2), texts.get(texts.indexOf("60m") - 1), "60m",
                        texts.get(texts.indexOf("20m") - 2), texts.get(texts.indexOf("20m") - 1), "20m"));

        // 比赛: the season's matches, newest first, with the half-time score and his rating.
        ((View) tabs.getTitleView(1).getParent()).performClick();
        List<String> matches = texts(page(player, FootballPlayerMatchFragment.class), "9.1");
        // The row starting at the first 阿森纳 cell, in this order: home side, full-time score,
        // half-time score, away side, minutes, rating.
        assertEquals(List.of("阿森纳", "0-0", "0-0", "曼城", "80", "6.8"), row(matches, "阿森纳", 6));
        // The other match is taken as the six cells that end at the rating 9.1.
        assertEquals(List.of("曼城", "2-1", "1-0", "阿森纳", "90", "9.1"), matches.subList(matches.indexOf("9.1") - 5, matches.indexOf("9.1") + 1));
    }
}
