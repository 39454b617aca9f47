/*
 * Converts a list of raw strings into a match event response as an RxJava Function step. A null or
 * empty list, and a parse result of null, each produce a fresh response passed to
 * markFailed(true). A successful parse also pushes every event bean into the shared
 * MatchEventDataManager singleton before the response is returned.
 */
package com.module.match.data.response;

import androidx.annotation.NonNull;

import com.module.match.data.entity.MatchEventBean;
import com.module.match.data.parser.MatchEventsStringStreamParser;
import com.module.match.manager.MatchEventDataManager;

import io.reactivex.functions.Function;

import java.util.List;
import java.util.Map;

public class MatchEventListResponseFunction implements Function<List<String>, MatchEventListResponse> {
    @Override
    public MatchEventListResponse apply(@NonNull List<String> strings) throws Exception {
        if (strings == null || strings.isEmpty()) {
            MatchEventListResponse errorResponse = new MatchEventListResponse();
            errorResponse.markFailed(true);
            return errorResponse;
        }

        // Parsing is handed to MatchEventsStringStreamParser, and a null result from it is handled
        // further down.
        MatchEventListResponse response = new MatchEventsStringStreamParser(strings).parse();

        // Caching runs before the null fallback, so a failed parse caches nothing, and a response
        // with a null map is returned as is.
        if (response != null && response.events != null) {
            for (Map.Entry<Integer, MatchEventBean> entry : response.events.entrySet()) {
                MatchEventDataManager.getInstance().putEventBean(entry.getValue());
            }
        }

        if (response == null) {
            response = new MatchEventListResponse();
            //parse error
            response.markFailed(true);
        }
        return response;
    }
}
