/*
 * Feeds two raw E71 lines through MatchEventListResponseFunction.apply, then reads them back from
 * the MatchEventDataManager singleton, so apply must store its parse there as a side effect.
 */
package com.module.match.manager;

import static org.junit.Assert.assertEquals;

import com.module.match.data.entity.MatchEventBean;
import com.module.match.data.response.MatchEventListResponseFunction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The E71 event lines a schedule row's event axis reads back by its match id. */
@RunWith(RobolectricTestRunner.class)
public class MatchEventDataManagerTest {

    @Test
    public void parsedEventsAreFoundByTheirMatchId() throws Exception {
        // Going by the asserts, each line is a match id, then ^, then comma-separated events. An
        // event's first field picks home (1) or away (2) and its last field is the time, as in
        // 30001's 1|9|1380 and 2|18|600.
        new MatchEventListResponseFunction().apply(Arrays.asList("30001^1|9|1380,2|18|600", "30002^2|9|300"));

        MatchEventBean first = MatchEventDataManager.getInstance().getEventBean(30001);
        assertEquals(1380, first.homeEvents.get(0).time);
        assertEquals(600, first.awayEvents.get(0).time);
        assertEquals(300, MatchEventDataManager.getInstance().getEventBean(30002).awayEvents.get(0).time);
    }
}
