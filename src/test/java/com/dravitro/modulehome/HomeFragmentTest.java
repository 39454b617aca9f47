/*
 * Checks the home tab against a ServerTest store of three leagues, two of them flagged homeLabel.
 * The router's home fragment must show those two as its tabs, and a league page must replace its
 * live cards on refresh. Once the server stops, both a channel reload and a league refresh must
 * show the network error text. Fragments are attached with commitNow, so their views exist before
 * the text waits begin.
 */
package com.dravitro.modulehome;

import static com.dorvivia.moduledata.fragment.DataHomeFragmentTest.awaitText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravitro.modulehome.ui.fragment.MatchFragment;
import com.dravitro.modulemine.ServerTest;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.jeremyliao.liveeventbus.LiveEventBus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** H1: the home tab shows the store's home labels as its tab titles; H1/H2: failed reloads show the error page. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest extends ServerTest {

    @Before
    public void setUp() {
        // 西甲 is flagged false, so it must not become a tab.
        start("{\"tournaments\":["
                + "{\"tournamentId\":82,\"sportId\":1,\"cnAlias\":\"英超\",\"homeLabel\":true},"
                + "{\"tournamentId\":5,\"sportId\":2,\"cnAlias\":\"NBA\",\"homeLabel\":true},"
                + "{\"tournamentId\":120,\"sportId\":1,\"cnAlias\":\"西甲\",\"homeLabel\":false}]}", null);
    }

    @Test
    public void H1_homeShowsStoredLabelsAsTabs() {
        // MainActivity's HOME tab takes its fragment from this router path.
        Fragment fragment = (Fragment) ARouter.getInstance().build("/home/HomeFragment").navigation();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment immediately, so getView is not null on the next line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        awaitText(fragment.getView(), "NBA");
        SlidingTabLayout tabs = fragment.getView().findViewById(R.id.tabLayout);
        // Two tabs in store order, with 西甲 left out.
        assertEquals(2, tabs.getTabCount());
        assertEquals("英超", tabs.getTitleView(0).getText().toString());
        assertEquals("NBA", tabs.getTitleView(1).getText().toString());
    }

    @Test
    public void H2_refreshReplacesTheLiveCards() {
        server.store().add("anchors", new Gson().fromJson("[{\"anchorId\":\"5001\",\"userId\":\"5001\",\"nickname\":\"老王\"}]", JsonArray.class));
        server.store().add("liveRooms", new Gson().fromJson("[{\"roomId\":\"7001\",\"anchorId\":\"5001\",\"title\":\"上半场\","
                + "\"tournamentId\":82,\"isLive\":true}]", JsonArray.class));
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Built directly rather than through the home tabs.
        MatchFragment league = MatchFragment.newInstance(1, "英超", "82", "2024");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, league).commitNow();
        RecyclerView cards = league.getView().findViewById(R.id.recyclerView_zhibo);
        awaitText(cards, "上半场");

        // The title changes in the store after the first load, so the new title can only come from
        // the refresh.
        server.store().getAsJsonArray("liveRooms").get(0).getAsJsonObject().addProperty("title", "下半场");
        league.onRefreshData();
        assertTrue(awaitText(cards, "下半场").contains("下半场"));
        // A single card after the refresh shows that the new list replaced the old card instead of
        // being added to it.
        assertEquals(1, cards.getChildCount());
    }

    @Test
    public void H1_H2_failedReloadsShowTheErrorPage() {
        HomeFragment fragment = (HomeFragment) ARouter.getInstance().build("/home/HomeFragment").navigation();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        awaitText(fragment.getView(), "NBA");

        // With the server stopped, every later request fails.
        server.stop();
        String error = "网络开了小差,连接失败~";
        // Posting true on this key makes the home fragment reload, which now fails.
        LiveEventBus.get("key_update_channel", Boolean.class).post(true);
        assertTrue(awaitText(fragment.getView().findViewById(R.id.placeholder), error).contains(error));
        // The first league page is then refreshed on its own and must show its own error page.
        MatchFragment league = (MatchFragment) fragment.fragments.get(0);
        league.onRefreshData();
        assertTrue(awaitText(league.placeholder, error).contains(error));
    }
}
