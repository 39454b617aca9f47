/*
 * Opens football and basketball match pages the way a list row does, through
 * RouterIntent.openMatch, after the inherited start seeds the server with STORE or BASKETBALL. The
 * tests check the header, tabs, vote, related matches, event-bus pushes, the countdown and
 * casting-listener removal. open builds a bare FragmentActivity as the caller, captures the intent
 * openMatch starts and builds the page from it, so the page gets the extras a row passes.
 * Assertions wait on rendered text through awaitText, or on fields through await, because data
 * arrives after setup returns.
 */
package com.module.match.detail.activity;

import static com.dorvivia.moduledata.fragment.DataHomeFragmentTest.awaitText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.core.lib.app.config.RouterIntent;
import com.core.lib.common.api.ResourceConfigApi;
import com.core.lib.common.cast.engine.DlnaManager;
import com.core.lib.common.data.push.PushScore;
import com.core.lib.common.dialog.VideoDialog;
import com.core.lib.utils.SpUtil;
import com.dorvivia.moduledata.ui.MatchLibTeamDetailActivity;
import com.dravitro.modulemine.ServerTest;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.module.match.R;
import com.module.match.data.entity.EventPhraseBean;
import com.module.match.data.entity.MatchPeriodAndStatsEntity;
import com.module.match.data.repository.DaoRepository;
import com.module.match.dialog.MatchRelateActivityDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** M7/M8: a match opened as its list row opens it shows the server's header, tabs, vote and related matches. */
@RunWith(RobolectricTestRunner.class)
public class MatchDetailActivityTest extends ServerTest {

    /**
     * Football store. Match 30001 is live (status 2): 曼城 vs 阿森纳, 2-1 with 1-0 at half in 第30轮,
     * with stats, one text-live line, lineups, one period line and two live lines. Match 30003 is
     * in the same league with status 1, 利物浦 at home to 曼城; the related-match list and the
     * pre-match vote use it.
     */
    static final String STORE = "{\"tournaments\":[{\"tournamentId\":82,\"sportId\":1,\"cnAlias\":\"英超\"}],"
            + "\"teams\":[{\"teamId\":1001,\"teamName\":\"曼城\"},{\"teamId\":1002,\"teamName\":\"阿森纳\"},{\"teamId\":1003,\"teamName\":\"利物浦\"}],"
            + "\"matches\":[{\"id\":30001,\"sportId\":1,\"tournamentId\":82,\"homeTeamId\":1001,\"awayTeamId\":1002,\"status\":2,"
            + "\"matchTime\":\"0d 00:05\",\"homeTeamScore\":2,\"awayTeamScore\":1,\"homeHalfScore\":1,\"awayHalfScore\":0,\"timePlayed\":3900,\"subStatus\":4,"
            + "\"roundName\":\"第30轮\",\"detail\":{\"soccerStats\":{\"possession\":\"55:45\",\"cornerKicks\":\"6:2\"},"
            + "\"phrases\":[{\"id\":1,\"time\":1380,\"content\":\"进球！曼城 1-0 阿森纳\"}],"
            + "\"lineup\":{\"homeFormation\":\"4-3-3\",\"awayFormation\":\"4-2-3-1\"},"
            + "\"periodLines\":[\"30001|1|0|半场|2^30001|2|1|55|45|0|0\"],"
            + "\"liveUrl\":\"http://127.0.0.1/live/30001.m3u8\",\"lineCount\":2,\"lineTwoUrl\":\"http://127.0.0.1/live/30001_2.m3u8\"}},"
            + "{\"id\":30003,\"sportId\":1,\"tournamentId\":82,\"homeTeamId\":1003,\"awayTeamId\":1001,\"status\":1,\"matchTime\":\"0d 23:00\"}]}";

    /**
     * Basketball store. Match 40001 is live, 湖人 88 to 勇士 85, and three quarters per side add up to
     * those totals (25+30+33 = 88, 28+27+30 = 85). It also has timeouts 2 and 3, one text-live
     * line and each side's points leader (詹姆斯 30, 库里 28).
     */
    static final String BASKETBALL = "{\"tournaments\":[{\"tournamentId\":1,\"sportId\":2,\"cnAlias\":\"NBA\"}],"
            + "\"teams\":[{\"teamId\":2001,\"teamName\":\"湖人\"},{\"teamId\":2002,\"teamName\":\"勇士\"}],"
            + "\"matches\":[{\"id\":40001,\"sportId\":2,\"tournamentId\":1,\"homeTeamId\":2001,\"awayTeamId\":2002,\"status\":2,"
            + "\"statusId\":3,\"matchTime\":\"0d 00:10\",\"homeTeamScore\":88,\"awayTeamScore\":85,\"detail\":{"
            + "\"basketballScore\":{\"hostScores\":[25,30,33],\"guestScores\":[28,27,30]},"
            + "\"teamStat\":{\"hostScore\":88,\"guestScore\":85,\"hostPause\":2,\"guestPause\":3,\"hostFreeThrows\":9,\"hostFreeThrowAttempts\":10},"
            + "\"phrases\":[{\"id\":1,\"time\":600,\"period\":3,\"timeText\":\"10:00\",\"content\":\"詹姆斯 上篮得分\"}],"
            + "\"playerStat\":{\"scoreHostName\":\"詹姆斯\",\"scoreHostValue\":30,\"scoreGuestName\":\"库里\",\"scoreGuestValue\":28},"
            + "\"playerStatDetail\":[{\"teamId\":\"2001\",\"points\":88,\"players\":[{\"name\":\"詹姆斯\",\"time\":\"30:00\",\"points\":30}]},"
            + "{\"teamId\":\"2002\",\"points\":85,\"players\":[{\"name\":\"库里\",\"time\":\"32:00\",\"points\":28}]}]}}]}";

    /**
     * Fails unless openMatch starts an activity of the given type. The raw Class cast lets one
     * helper build either page type, and setup runs the page through create, start and resume.
     */
    static <T> T open(Class<T> type, int matchId, int sportType) {
        Activity list = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RouterIntent.openMatch(list, matchId, sportType);
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return (T) Robolectric.buildActivity((Class) type, intent).setup().get();
    }

    @Test
    public void M7_rowOpensFootballDetail_headerTabsVoteAndScheduleRequests() {
        start(STORE, user());
        FootballMatchActivity activity = open(FootballMatchActivity.class, 30001, 1);
        View root = activity.getWindow().getDecorView();

        // awaitText waits until 曼城 shows and returns every text on screen, so the away name is
        // checked in the same list.
        assertTrue(awaitText(root, "曼城").contains("阿森纳"));
        // The league line joins the tournament alias and the round name: 英超 + 第30轮.
        assertEquals("英超第30轮", text(activity, R.id.tvMatchLeagueName));
        assertEquals("2", text(activity, R.id.tvMatchHostScore));
        assertEquals("1", text(activity, R.id.tvMatchGuestScore));
        // Built from homeHalfScore 1 and awayHalfScore 0 behind the 半场 prefix.
        assertEquals("半场1-0", text(activity, R.id.tvMatchHalfScore));
        SlidingTabLayout tabs = activity.findViewById(R.id.tabLayout);
        assertEquals("赛况", tabs.getTitleView(0).getText().toString());
        assertEquals("阵容", tabs.getTitleView(1).getText().toString());
        // the support vote from the server (no votes yet: 50 / 50)
        awaitText(root, "50%");
        assertEquals("50%", text(activity, R.id.tx_left_support));

        // E68-E71 fired: the related matches reach the page, the periods reach the local cache (M17)
        await(() -> activity.relateMatchList != null);
        // relateMatchList is a string here, passed as the failure message too; it must name
        // 30003's home team, 利物浦.
        assertTrue(activity.relateMatchList, activity.relateMatchList.contains("利物浦"));
        // the league bar opens them; a row opens that match
        activity.findViewById(R.id.rl_scroll_top_layout).performClick();
        // The league bar starts MatchRelateActivityDialog as an activity, which the test builds
        // from that intent.
        Intent related = shadowOf(activity).getNextStartedActivity();
        MatchRelateActivityDialog dialog = Robolectric.buildActivity(MatchRelateActivityDialog.class, related).setup().get();
        assertTrue(awaitText(dialog.getWindow().getDecorView(), "利物浦").contains("曼城"));
        // adapterRoot finds the first row, which is the only related match, and opening it passes
        // matchId 30003.
        dialog.findViewById(R.id.adapterRoot).performClick();
        assertEquals(30003, shadowOf(dialog).getNextStartedActivity().getIntExtra("matchId", 0));
        // Only 30001 has period lines, so the local cache holds that one row.
        List<MatchPeriodAndStatsEntity> rows = DaoRepository.getPeriodAndStatsDao().loadAll();
        assertEquals(1, rows.size());
        assertEquals(30001, rows.get(0).matchId);

        // before kick-off a vote for the host is stored by the server and the shares reload
        FootballMatchActivity next = open(FootballMatchActivity.class, 30003, 1);
        awaitText(next.getWindow().getDecorView(), "50%");
        // A tap on the host's share is a vote for 利物浦. After the reload the host side reads 100%,
        // and the store holds choice "1" under match 30003 and user 10001.
        next.findViewById(R.id.tx_left_support).performClick();
        awaitText(next.getWindow().getDecorView(), "100%");
        assertEquals("1", server.store().getAsJsonObject("surveys").getAsJsonObject("30003").get("10001").getAsString());
    }

    @Test
    public void M7_playButtonFollowsTheSwitchAndLineOnePlaysTheServersUrl() {
        start(STORE, null);
        // as the start does: the switch config's play switch, the base config's live m3u8 base
        SpUtil.putBoolean("showVideo", true);
        // Clearing baseConfig first makes the await below wait for this request rather than pass
        // on a value left by an earlier test.
        ResourceConfigApi.baseConfig = null;
        new ResourceConfigApi().requestBaseConfig();
        await(() -> ResourceConfigApi.baseConfig != null);
        FootballMatchActivity activity = open(FootballMatchActivity.class, 30001, 1);
        awaitText(activity.getWindow().getDecorView(), "曼城");
        assertEquals(View.VISIBLE, activity.videoLiveButton.getVisibility());
        activity.videoLiveButton.performClick();
        ((VideoDialog) ShadowDialog.getLatestDialog()).listeners[0].onClick();
        // Choosing the first line in VideoDialog sets liveUrl to STORE's liveUrl, not lineTwoUrl.
        await(() -> activity.liveUrl != null);
        assertEquals("http://127.0.0.1/live/30001.m3u8", activity.liveUrl);
    }

    @Test
    public void M8_footballPushesScoreAndEventBanner_outsTabShowsStatsAndTextLive() {
        start(STORE, null);
        FootballMatchActivity activity = open(FootballMatchActivity.class, 30001, 1);
        View root = activity.getWindow().getDecorView();
        // the 赛况 tab: the server's statistics and its text live
        assertTrue(awaitText(root, "进球！曼城 1-0 阿森纳").contains("55  控球率  45"));

        // a score push as the IM wrapper posts it
        LiveEventBus.get("score_football_single", PushScore.class).post(new Gson().fromJson(
                "{\"matchId\":30001,\"sportType\":1,\"hostScore\":3,\"guestScore\":1}", PushScore.class));
        // The push for 30001 raises the host score from 2 to 3, arriving through LiveEventBus the
        // way the IM layer posts it.
        awaitText(root, "3");
        assertEquals("3", text(activity, R.id.tvMatchHostScore));

        // a goal on the event feed slides in the host's banner
        EventPhraseBean goal = new Gson().fromJson("{\"matchId\":30001,\"type\":9,\"side\":1,\"score\":\"3-1\"}", EventPhraseBean.class);
        // This event fills the left, host-side banner: its name reads 进球 and its count reads 4.
        LiveEventBus.get("eventPhrase", EventPhraseBean.class).post(goal);
        awaitText(root, "进球");
        assertEquals("进球", text(activity, R.id.txtEventNameLeft));
        assertEquals("4", text(activity, R.id.txtEventCountLeft));
        // the banner's test button stays out of sight
        assertEquals(View.GONE, activity.findViewById(R.id.button).getVisibility());

        // the host's logo opens its team page
        activity.findViewById(R.id.ivHostLogo).performClick();
        // The team page is matched by class name string, and its teamId extra is 1001, the host
        // team of 30001.
        Intent team = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.dorvivia.moduledata.ui.MatchLibTeamDetailActivity", team.getComponent().getClassName());
        assertEquals(1001, team.getIntExtra("teamId", 0));
    }

    @Test
    public void M7_countdownStartsAgainAfterAnEarlierOneEnded() {
        start(STORE, null);
        FootballMatchActivity activity = open(FootballMatchActivity.class, 30001, 1);
        // A 1 s countdown is left to run out, so countdownStarted goes back to false before the
        // second one starts.
        activity.startCountdown(System.currentTimeMillis() + 1000);
        await(() -> !activity.countdownStarted);
        activity.startCountdown(System.currentTimeMillis() + 60000);
        // With 60 s to go and a little already spent, the display reads 00:00:59 down to 00:00:50,
        // and each of these starts with 00:00:5.
        await(() -> text(activity, R.id.txtTime).startsWith("00:00:5"));
        assertTrue(activity.countdownStarted);
        assertTrue(text(activity, R.id.txtTime).startsWith("00:00:5"));
    }

    @Test
    public void M7_closedMatchPageNoLongerListensForCasting() {
        start(STORE, null);
        Activity list = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RouterIntent.openMatch(list, 30001, 1);
        // The page is built from its controller rather than through open, so the test can run it
        // through destroy.
        ActivityController<FootballMatchActivity> page = Robolectric.buildActivity(FootballMatchActivity.class, shadowOf(list).getNextStartedActivity()).setup();
        // Taken while the page is alive, so it can be looked for in DlnaManager's listeners after
        // destroy.
        DlnaManager.OnConnectListener listener = page.get().dlnaConnectListener;
        page.pause().stop().destroy();

        assertFalse(DlnaManager.getInstance().listeners.contains(listener));
    }

    @Test
    public void M9_rowOpensBasketballDetail_dataTabOnlyWithDataFlag() {
        start(BASKETBALL, null);
        BasketballMatchActivity activity = open(BasketballMatchActivity.class, 40001, 2);
        View root = activity.getWindow().getDecorView();

        assertTrue(awaitText(root, "湖人").contains("勇士"));
        assertEquals("88", text(activity, R.id.tvMatchHostScore));
        assertEquals("85", text(activity, R.id.tvMatchGuestScore));
        SlidingTabLayout tabs = activity.findViewById(R.id.tabLayout);
        // This basketball match shows two tabs, and the second is titled 数据.
        assertEquals(2, tabs.getTabCount());
        assertEquals("数据", tabs.getTitleView(1).getText().toString());

        // the host's logo opens its basketball team page (阵容 and 数据)
        activity.findViewById(R.id.ivHostLogo).performClick();
        // The basketball team page reached from the host logo is built from the started intent and
        // must show two tabs.
        MatchLibTeamDetailActivity team = Robolectric.buildActivity(MatchLibTeamDetailActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals(2, ((SlidingTabLayout) team.findViewById(com.dravitro.moduledata.R.id.tabLayout)).getTabCount());
    }

    @Test
    public void M10_basketballOutsShowsQuarterScoresTeamStatsAndTextLive() {
        start(BASKETBALL, null);
        BasketballMatchActivity activity = open(BasketballMatchActivity.class, 40001, 2);
        View root = activity.getWindow().getDecorView();

        // quarters 25 30 33, no fourth yet, total 88; the rows are crossed (guest first)
        List<String> texts = awaitText(root, "詹姆斯 上篮得分");
        // The host team shows with the [主] suffix, and 88 is the host's total.
        assertTrue(texts.toString(), texts.contains("湖人[主]"));
        assertTrue(texts.toString(), texts.contains("88"));
        // Timeouts come from teamStat: hostPause 2 and guestPause 3.
        assertEquals("2", text(activity, R.id.tv_host_pause));
        assertEquals("3", text(activity, R.id.tv_guest_pause));
    }

    @Test
    public void M11_basketballDataTabShowsBestPlayersAndStatTables() {
        start(BASKETBALL, null);
        BasketballMatchActivity activity = open(BasketballMatchActivity.class, 40001, 2);
        View root = activity.getWindow().getDecorView();
        awaitText(root, "湖人");
        ((androidx.viewpager.widget.ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(1);

        // the host's table (a player and the team's total line) and the points leaders 30 : 28
        List<String> texts = awaitText(root, "全队");
        // 全队 shows once the data tab's stat table has rendered, and the host's player 詹姆斯 is in
        // it.
        assertTrue(texts.toString(), texts.contains("詹姆斯"));
        // Inside the points-leaders view, the host's 30 comes directly before the guest's 28 in
        // tree order.
        List<String> leaders = awaitText(activity.findViewById(R.id.bpvScore), "30");
        assertEquals(leaders.toString(), "28", leaders.get(leaders.indexOf("30") + 1));
    }

    /**
     * Reads the text of the view with the given id, which must be a TextView.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
