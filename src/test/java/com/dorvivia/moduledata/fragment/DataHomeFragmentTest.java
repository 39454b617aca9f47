package com.dorvivia.moduledata.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorvivia.moduledata.entity.MatchLib;
import com.dorvivia.moduledata.entity.MatchLibGroup;
import com.fenrotia.dq17.server.StandInServer;
import com.flyco.tablayout.SegmentTabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** D1/D2: the data tab shows its basketball and football pages; the first lists the store's recommended leagues; the area's groups get their scroll targets. */
@RunWith(RobolectricTestRunner.class)
public class DataHomeFragmentTest {

    private StandInServer server;

    @Before
    public void setUp() {
        server = StandInServer.start("{\"tournaments\":["
                + "{\"tournamentId\":1,\"sportId\":2,\"cnAlias\":\"NBA\",\"hot\":true,\"area\":\"北美洲\",\"category\":\"美国\"},"
                + "{\"tournamentId\":82,\"sportId\":1,\"cnAlias\":\"英超\",\"hot\":true,\"area\":\"欧洲\",\"category\":\"英格兰\"}]}");
        System.setProperty("dq17.api.host", server.baseUrl());
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("dq17.api.host");
    }

    public static void collectTexts(View view, List<String> out) {
        // isShown leaves out views hidden by themselves or by an ancestor, so text on a page that
        // is not visible is not counted.
        if (view instanceof TextView && view.isShown()) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Depth-first, so out lists the texts in view-tree order.
                collectTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    public static List<String> awaitText(View root, String text) {
        List<String> texts = new ArrayList<>();
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            // Runs the results posted to the main thread, such as a server response reaching the
            // list.
            shadowOf(Looper.getMainLooper()).idle();
            // Cleared on each pass, so the returned list is a single snapshot rather than every
            // pass added together.
            texts.clear();
            collectTexts(root, texts);
            if (texts.contains(text)) {
                break;
            }
            Thread.yield();
        }
        // Returns the last snapshot even after a timeout, so the caller must assert that the text
        // is there.
        return texts;
    }

    @Test
    public void D1_dataTabShowsBasketballAndFootballPages() {
        // MainActivity's DATA tab takes its fragment from this router path.
        Fragment fragment = (Fragment) ARouter.getInstance().build("/data/DataHomeFragmentTest").navigation();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment at once, so getView is non-null on the next line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        SegmentTabLayout tabs = fragment.getView().findViewById(com.dravitro.moduledata.R.id.tabLayout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("篮球", tabs.getTitleView(0).getText().toString());
        assertEquals("足球", tabs.getTitleView(1).getText().toString());

        // League names only appear after the server answers, so the test waits for them instead of
        // reading the view once.
        List<String> texts = awaitText(fragment.getView(), "NBA");
        assertTrue(texts.toString(), texts.contains("NBA"));
        assertTrue(texts.toString(), awaitText(fragment.getView(), "英超").contains("英超"));
    }

    @Test
    public void D2_groupWithoutLeaguesKeepsLaterHeadersScrollTargets() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DataTopTabFragment fragment = DataTopTabFragment.create(1);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // The anonymous TypeToken keeps List<MatchLibGroup> in its generic superclass, so Gson
        // knows the element type. The first group has no list and the second has two leagues.
        fragment.populateGroups(new Gson().fromJson("[{\"cnName\":\"国际\"},{\"cnName\":\"英格兰\",\"list\":[{\"cnName\":\"英超\"},{\"cnName\":\"英冠\"}]}]",
                new TypeToken<List<MatchLibGroup>>() { }.getType()));

        // tapping the second left tab scrolls the right list to that group's own header
        MatchLib header = fragment.getLeftItems().get(1);
        // The leagueless first group is the case under test: the second header's scorllPos must
        // still index that same header in the right list.
        assertEquals(header, fragment.getRightItems().get(header.scorllPos));
    }
}
