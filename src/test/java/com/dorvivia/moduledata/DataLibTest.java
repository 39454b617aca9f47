package com.dorvivia.moduledata;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.core.lib.app.config.RouterIntent;
import com.dorvivia.moduledata.fragment.DataHomeFragmentTest;
import com.dorvivia.moduledata.ui.LeagueLibActivity;
import com.fenrotia.dq17.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

/**
 * Base of the league library's team, player and ranking tests: a stand-in server holding
 * datalib-store.json (英超 82 and NBA 1 with teams, players and box scores).
 */
public abstract class DataLibTest {

    protected StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start(new File(getClass().getResource("/com/dorvivia/moduledata/datalib-store.json").toURI()));
        System.setProperty("dq17.api.host", server.baseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("dq17.api.host");
    }

    /** The league screen as the data tab's league grid opens it. */
    protected static LeagueLibActivity openLeague(String name, String leagueId, int sportType) {
        Application app = RuntimeEnvironment.getApplication();
        RouterIntent.openLeagueLibActivity(app, name, "2024", leagueId, 0, sportType);
        return Robolectric.buildActivity(LeagueLibActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    /** The activity that the last tap started, built from its intent. */
    protected static <A extends Activity> A started(Class<A> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(String.valueOf(intent), intent != null && intent.getComponent().getClassName().equals(type.getName()));
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The visible texts under root once text shows (fails after 10 s). */
    protected static List<String> texts(View root, String text) {
        List<String> texts = DataHomeFragmentTest.awaitText(root, text);
        assertTrue(text + " not in " + texts, texts.contains(text));
        return texts;
    }

    protected static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        assertTrue(done.getAsBoolean());
    }

    /** The view of the activity's page of exactly this type, once it has one. */
    protected static View page(FragmentActivity activity, Class<? extends Fragment> type) {
        return page(activity, f -> f.getClass() == type);
    }

    protected static View page(FragmentActivity activity, Predicate<Fragment> which) {
        Fragment[] hit = new Fragment[1];
        await(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (which.test(f) && f.getView() != null) {
                    hit[0] = f;
                }
            }
            return hit[0] != null;
        });
        return hit[0].getView();
    }

    /** The row (the view with this id) holding view. */
    protected static View rowOf(View view, int id) {
        while (view.getId() != id) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The first view under root showing text. */
    protected static View viewWithText(View root, String text) {
        if (root instanceof android.widget.TextView && ((android.widget.TextView) root).getText().toString().equals(text) && root.isShown()) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View hit = viewWithText(((android.view.ViewGroup) root).getChildAt(i), text);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }
}
