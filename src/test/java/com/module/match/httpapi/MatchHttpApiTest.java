/*
 * Calls MatchHttpApi directly against a test server loaded from the sample-data file. Each
 * callback result goes into a shared list, and await takes the results off one at a time. Success
 * adds the parsed data, while failure adds "code msg" as a String. A failed call therefore ends in
 * a ClassCastException at the test's cast rather than passing.
 */
package com.module.match.httpapi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.core.lib.common.base.BaseViewModel;
import com.core.lib.common.callback.ScopeCallback;
import com.fenrotia.dq17.server.StandInServer;
import com.module.match.data.entity.EventPhraseBean;
import com.module.match.data.entity.FootballStatisticsSoccer;
import com.module.match.data.entity.MatchPhraseBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** M14/M15 on the start's sample data: statistics, events and the phrase fallback parse as the app reads them. */
@RunWith(RobolectricTestRunner.class)
public class MatchHttpApiTest {

    private StandInServer server;
    private final MatchHttpApi api = new MatchHttpApi();
    /**
     * Every call is awaited before the next is made, so the head of this list belongs to the
     * latest call.
     */
    private final List<Object> results = new ArrayList<>();

    @Before
    public void setUp() {
        server = StandInServer.start(new File("stubs/server/sample-data.json"));
        System.setProperty("dq17.api.host", server.baseUrl());
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("dq17.api.host");
    }

    private <T> ScopeCallback<T> collect() {
        return new ScopeCallback<T>(new BaseViewModel(RuntimeEnvironment.getApplication())) {
            @Override
            public void onSuccess(T data) {
                results.add(data);
            }

            @Override
            public void onFailed(int code, String msg) {
                results.add(code + " " + msg);
            }
        };
    }

    private Object await() {
        // Drains the main looper until a result lands or 10 seconds pass. If nothing arrived,
        // remove(0) on the empty list throws IndexOutOfBoundsException and the test fails there.
        long end = System.currentTimeMillis() + 10000;
        while (results.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        return results.remove(0);
    }

    @Test
    public void M14_statisticsAndEvents_M15_phraseFallbackFromEvents() {
        api.fetchSoccerStatistics(30001, collect());
        FootballStatisticsSoccer stats = (FootballStatisticsSoccer) await();
        assertEquals(55, (int) stats.getPossession().getTeam1());
        assertEquals(45, (int) stats.getPossession().getTeam2());

        api.fetchEventPhrases(30001, collect());
        List<EventPhraseBean> events = (List<EventPhraseBean>) await();
        assertEquals(2, events.size());
        assertEquals(1, events.get(0).getSide());
        assertEquals(2, events.get(1).getSide());

        // E62, the fallback of an empty phrase feed, answers {"events":[...]}
        api.fetchMatchPhrasesByEvents(30001, collect(), 2);
        // Two events checked above give the two phrases. The existing comment's order (58' before
        // 23') puts the later minute at index 0.
        List<MatchPhraseBean> phrases = (List<MatchPhraseBean>) await();
        assertEquals(2, phrases.size());
        // the second half (58') comes before the first (23')
        assertEquals("58:00", phrases.get(0).getTimeText());
        assertEquals("进球 哈兰德", phrases.get(1).getContent());
    }
}
