/*
 * Calls HomeHttpApi directly against a StandInServer whose store marks which tournaments are home
 * labels. Each callback outcome is written as a string into result, so both content and order can
 * be asserted. This class does not extend ServerTest, so it starts and stops the server and sets
 * the dq17.api.host property itself. A success appends each label's cnAlias and then "done"; a
 * failure appends its code and message.
 */
package com.dravitro.modulehome.ui.vm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.core.lib.common.base.BaseViewModel;
import com.core.lib.common.callback.ScopeCallback;
import com.dravitro.modulehome.model.HomeLableData;
import com.fenrotia.dq17.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** H1/H3: the home channel labels come from the server's store, and a save changes them. */
@RunWith(RobolectricTestRunner.class)
public class HomeHttpApiTest {

    private StandInServer server;
    private final HomeHttpApi api = new HomeHttpApi();
    private final List<String> result = new ArrayList<>();

    @Before
    public void setUp() {
        // Tournaments 82 and 120 have homeLabel true and 5 has false, so the first query should
        // return two labels.
        server = StandInServer.start("{\"tournaments\":["
                + "{\"tournamentId\":82,\"sportId\":1,\"cnAlias\":\"英超\",\"homeLabel\":true},"
                + "{\"tournamentId\":120,\"sportId\":1,\"cnAlias\":\"西甲\",\"homeLabel\":true},"
                + "{\"tournamentId\":5,\"sportId\":2,\"cnAlias\":\"NBA\",\"homeLabel\":false}]}");
        // The API takes its host from this property; tearDown clears it so a later test does not
        // keep this test's host.
        System.setProperty("dq17.api.host", server.baseUrl());
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("dq17.api.host");
    }

    private ScopeCallback<List<HomeLableData>> labelsCallback() {
        // ScopeCallback needs a view model, so each callback gets a fresh BaseViewModel on the
        // test application.
        return new ScopeCallback<List<HomeLableData>>(new BaseViewModel(RuntimeEnvironment.getApplication())) {
            @Override
            public void onSuccess(List<HomeLableData> labels) {
                for (HomeLableData label : labels) {
                    result.add(label.cnAlias);
                }
                // "done" closes one success, so its entry count is the number of labels plus one;
                // this is what await counts.
                result.add("done");
            }

            @Override
            public void onFailed(int code, String msg) {
                result.add(code + " " + msg);
            }
        };
    }

    private ScopeCallback<String> saveCallback() {
        return new ScopeCallback<String>(new BaseViewModel(RuntimeEnvironment.getApplication())) {
            @Override
            public void onSuccess(String saved) {
                result.add("saved " + saved);
            }

            @Override
            public void onFailed(int code, String msg) {
                result.add(code + " " + msg);
            }
        };
    }

    /**
     * Polls until result holds size entries or ten seconds pass, idling the main looper each time
     * so callbacks posted there run; on timeout it returns quietly and the assertion reports the
     * gap.
     */
    static void await(List<String> result, int size) {
        long end = System.currentTimeMillis() + 10000;
        while (result.size() < size && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
    }

    @Test
    public void queryHomeLabelsReturnsTheStoredLabels() {
        api.queryHomeLabels(labelsCallback());
        // Three entries: two labels and "done".
        await(result, 3);
        assertEquals(List.of("英超", "西甲", "done"), result);
    }

    @Test
    public void saveTournamentLabelsChangesWhatALaterQueryReturns() {
        // The ids are comma-separated; the later query returns NBA before 英超, which follows the
        // saved order 5 then 82.
        api.saveTournamentLabels("5,82", saveCallback());
        await(result, 1);
        api.queryHomeLabels(labelsCallback());
        // Four entries: the save's one plus two labels and "done".
        await(result, 4);
        assertEquals(List.of("saved 5,82", "NBA", "英超", "done"), result);
    }

    @Test
    public void aCodeOtherThan200ReachesOnFailedWithItsCodeAndMessage() {
        // Tournament 999 is not in the store; the server's 400 code and message reach onFailed
        // unchanged.
        api.saveTournamentLabels("999", saveCallback());
        await(result, 1);
        assertEquals(List.of("400 未知赛事 999"), result);
    }
}
