/*
 * Turns raw odds strings into an odds response for an RxJava chain. After parsing, it flips the
 * sign of the home and away handicaps in each match's in-play and als odds. Any exception during
 * parsing or flipping is logged and swallowed. If no response exists by then, a fresh one built by
 * emptyResponse is returned, so these paths return no null. An exception partway through the loop
 * returns the parsed response with only the matches visited so far flipped.
 */
package com.module.match.data.response;

import com.core.lib.utils.Logan;
import com.module.match.data.entity.MatchOddsItemBean;
import com.module.match.data.parser.OddsStringStreamParser;
import com.module.match.data.parser.YaPanTransformation;

import io.reactivex.functions.Function;

import java.util.List;

public class MatchListOddsResponseFunction implements Function<List<String>, MatchListOddsResponse> {

    /**
     * Shared fallback that builds a new response on each call and passes it to markFailed(true);
     * its odds map stays null, so callers must null-check it.
     */
    public static MatchListOddsResponse emptyResponse() {
        MatchListOddsResponse errorResponse = new MatchListOddsResponse();
        errorResponse.markFailed(true);
        return errorResponse;
    }

    @Override
    public MatchListOddsResponse apply(List<String> strings) throws Exception {
        MatchListOddsResponse response = null;
        try {
            if (strings == null || strings.isEmpty()) {
                return emptyResponse();
            }
            response = new OddsStringStreamParser(strings).parse();
            // Each match's bean is fetched from the map twice; a null odds map or a null bean
            // value throws here, and the outer catch absorbs it.
            for (Integer matchId : response.odds.keySet()) {
                MatchOddsItemBean thInPlay = response.odds.get(matchId).inPlayOdds;
                MatchOddsItemBean als = response.odds.get(matchId).alsOdds;
                if (thInPlay != null) {
                    // Both handicaps are replaced in place with YaPanTransformation.toggleSign of
                    // their current value; in-play and als odds are handled independently, so
                    // either may be null.
                    thInPlay.homeHandicap = YaPanTransformation.toggleSign(thInPlay.homeHandicap);
                    thInPlay.awayHandicap = YaPanTransformation.toggleSign(thInPlay.awayHandicap);
                }

                if (als != null) {
                    als.homeHandicap = YaPanTransformation.toggleSign(als.homeHandicap);
                    als.awayHandicap = YaPanTransformation.toggleSign(als.awayHandicap);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logan.log("scorelist--> MatchListOddsResponse, e=" + e);
        }
        // Reached both when the parser returned null and when an exception was thrown before
        // response was assigned.
        if (response == null) {
            response = emptyResponse();
        }
        return response;
    }
}
