/*
 * Checks the ranking pages of the league screen, each opened through DataLibTest's openLeague on
 * its shared fixture data. It covers the basketball standings and their team link, the football
 * info tab with team values and club ranking and its link to the full ranking, and the best lists
 * and where their rows lead. The rank picker dialog is also tested on its own. Each league test
 * picks a pager page by index, then reads text slices from the fragment on that page.
 */
package com.dorvivia.moduledata.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.dorvivia.moduledata.DataLibTest;
import com.dorvivia.moduledata.fragment.MatchLibBasketRankingFragment;
import com.dorvivia.moduledata.fragment.MatchLibBasketballBestChildFragment;
import com.dorvivia.moduledata.fragment.MatchLibFootballBestChildFragment;
import com.dorvivia.moduledata.fragment.MatchLibRankFragment;
import com.dorvivia.moduledata.widget.RankSelectDialog;
import com.dravitro.moduledata.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The league screen's ranking tabs: basketball 排名, football 资料 and its full ranking, and the rank picker (D9). */
@RunWith(RobolectricTestRunner.class)
public class LeagueLibRankingsTest extends DataLibTest {

    @Test
    public void basketballStandings_winLossGamesBehindStreak_teamOpensTeamPage() {
        LeagueLibActivity league = openLeague("NBA", "1", 2);
        ((ViewPager) league.findViewById(R.id.viewPager)).setCurrentItem(1);
        View root = page(league, MatchLibBasketRankingFragment.class);
        // 湖人 won 3 of 4 (the last two), 勇士 1 of 3: 1.5 games behind.
        List<String> texts = texts(root, "湖人");
        int at = texts.indexOf("湖人");
        // Worked: 3 wins of 4 is 75.0%. The leader's games-behind cell is "-", and the last two
        // results being wins gives 2连胜.
        assertEquals(List.of("1", "湖人", "3/1", "75.0%", "-", "3-1", "2连胜"), texts.subList(at - 1, at + 6));
        int behind = texts.indexOf("勇士");
        // Worked: games behind = ((3 − 1) + (2 − 1)) / 2 = 1.5, and 1 win of 3 is 33.3%.
        assertEquals(List.of("勇士", "1/2", "33.3%", "1.5"), texts.subList(behind, behind + 4));

        // Tapping the team name opens its team page, which the test waits on by name.
        viewWithText(root, "湖人").performClick();
        MatchLibTeamDetailActivity team = started(MatchLibTeamDetailActivity.class);
        texts(team.getWindow().getDecorView(), "湖人");
    }

    @Test
    public void footballInfoTab_teamValuesAndClubRanking_footerOpensFullRanking() {
        LeagueLibActivity league = openLeague("英超", "82", 1);
        ((ViewPager) league.findViewById(R.id.viewPager)).setCurrentItem(4);
        View root = page(league, MatchLibRankFragment.class);
        // 曼城's two players are worth 180 + 150; 阿森纳 climbed from third to first in the club ranking.
        texts(root, "330.0M");
        List<String> texts = texts(root, "完整排名");
        int city = texts.indexOf("曼城");
        // Two players: 180 + 150 = 330.0M in total, and 330 / 2 = 165.0M on average.
        assertEquals(List.of("曼城", "2", "330.0M", "165.0M"), texts.subList(city, city + 4));
        // lastIndexOf is used because 阿森纳 also appears in the team value list above the club
        // ranking.
        int arsenal = texts.lastIndexOf("阿森纳");
        // Rank 1, two point cells, then +2 for rising from third to first.
        assertEquals(List.of("1", "阿森纳", "2100", "1800", "+2"), texts.subList(arsenal - 1, arsenal + 4));
        assertTrue(texts.contains("#为球队在俱乐部排名，点击查看完整排名"));

        viewWithText(root, "完整排名").performClick();
        MatchLibDetailRankActivity ranking = started(MatchLibDetailRankActivity.class);
        List<String> all = texts(ranking.getWindow().getDecorView(), "皇马");
        assertEquals("俱乐部排名", all.get(0));
        int real = all.indexOf("皇马");
        // In the full ranking, 皇马 stands third with -2, two places down by the same rule.
        assertEquals(List.of("3", "皇马", "1950", "2000", "-2"), all.subList(real - 1, real + 4));
    }

    @Test
    public void bestLists_basketballTeamRowOpensTeam_footballPlayerRowOpensPlayer() {
        LeagueLibActivity nba = openLeague("NBA", "1", 2);
        ((ViewPager) nba.findViewById(R.id.viewPager)).setCurrentItem(2);
        // 湖人 scored 110 + 105 + 99 + 101 in the season.
        View teams = page(nba, f -> f instanceof MatchLibBasketballBestChildFragment && ((MatchLibBasketballBestChildFragment) f).type == 1);
        List<String> texts = texts(teams, "湖人");
        // 110 + 105 + 99 + 101 = 415.
        assertEquals(List.of("1", "湖人", "415"), texts.subList(texts.indexOf("湖人") - 1, texts.indexOf("湖人") + 2));
        rowOf(viewWithText(teams, "湖人"), R.id.fl_body).performClick();
        // The team page is not built here; only the started intent's class and teamId extra are
        // checked.
        Intent team = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MatchLibTeamDetailActivity.class.getName(), team.getComponent().getClassName());
        assertEquals(2001, team.getIntExtra("teamId", 0));

        LeagueLibActivity epl = openLeague("英超", "82", 1);
        ((ViewPager) epl.findViewById(R.id.viewPager)).setCurrentItem(3);
        View players = page(epl, f -> f instanceof MatchLibFootballBestChildFragment && ((MatchLibFootballBestChildFragment) f).type == 2);
        texts(players, "哈兰德 · 曼城");
        ((View) viewWithText(players, "哈兰德 · 曼城").getParent()).performClick();
        BallPlayerDetailActivity player = started(BallPlayerDetailActivity.class);
        // The football player's page carries playerId "10" and isBasketball false.
        assertEquals("10", player.playerId);
        assertEquals(false, player.isBasketball);
    }

    @Test
    public void D9_rankSelectDialogShowsBothListsAndHandsOnThePick() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<String> picked = new ArrayList<>();
        // The dialog starts preselected on 国家队 and 2024-11. The callback records both picks and
        // returns 0, and the last argument is null.
        RankSelectDialog dialog = new RankSelectDialog(List.of("俱乐部", "国家队"), List.of("2024-12", "2024-11"), "国家队", "2024-11",
                (a, b) -> {
                    picked.add(a);
                    picked.add(b);
                    return 0;
                }, null);
        dialog.show(host.getSupportFragmentManager(), "rank");
        // The dialog is shown as a fragment, so its views exist only after the looper has run.
        await(() -> dialog.confirmView != null);
        assertEquals("国家队", dialog.picker1.getOpt1SelectedData());
        // Moves the second list from 2024-11 to position 0, 2024-12, and leaves the first list on
        // its preselection, so the callback receives 国家队 and 2024-12.
        dialog.picker2.setOpt1SelectedPosition(0);
        dialog.confirmView.performClick();
        assertEquals(List.of("国家队", "2024-12"), picked);
    }
}
