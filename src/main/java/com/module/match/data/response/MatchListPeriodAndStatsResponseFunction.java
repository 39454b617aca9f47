/*
 * Parses raw period-and-stats lines into a response for an RxJava chain and persists each parsed
 * match through MatchPeriodAndStatsRepository. For every map entry, the bean's stats and period
 * are serialized to JSON with JsonUtil and saved as a MatchPeriodAndStatsEntity carrying the
 * bean's match id. A failure while saving one entry is printed and skipped, so the remaining
 * entries still save. Failures outside that loop are logged and swallowed. Null or empty input, or
 * a null parse result, yields a fresh response passed to markFailed(true).
 */
package com.module.match.data.response;

import com.core.lib.utils.JsonUtil;
import com.core.lib.utils.Logan;
import com.module.match.data.entity.MatchPeriodAndStatsBean;
import com.module.match.data.entity.MatchPeriodAndStatsEntity;
import com.module.match.data.repository.MatchPeriodAndStatsRepository;

import io.reactivex.functions.Function;

import java.util.List;
import java.util.Map;

public class MatchListPeriodAndStatsResponseFunction implements Function<List<String>, MatchListPeriodAndStatsResponse> {

    /**
     * Builds a new fallback response on each call; its periodAndStats map stays null.
     */
    public static MatchListPeriodAndStatsResponse emptyResponse() {
        MatchListPeriodAndStatsResponse errorResponse = new MatchListPeriodAndStatsResponse();
        errorResponse.markFailed(true);
        return errorResponse;
    }

    @Override
    public MatchListPeriodAndStatsResponse apply(List<String> strings) throws Exception {
        MatchListPeriodAndStatsResponse response = null;
        try {
            if (strings == null || strings.isEmpty()) {
                return emptyResponse();
            }
            // parse() catches its own exceptions and returns null on failure, so the null check
            // below is the normal failure path.
            response = new PeriodAndStatsStringStreamParser(strings).parse();
            if (response != null && response.periodAndStats != null) {
                for (Map.Entry<Integer, MatchPeriodAndStatsBean> entry : response.periodAndStats.entrySet()) {
                    // The per-entry try keeps one bad entry, such as a null bean value, from
                    // stopping the saves of the entries after it.
                    try {
                        MatchPeriodAndStatsBean bean = entry.getValue();
                        MatchPeriodAndStatsEntity entity = new MatchPeriodAndStatsEntity();
                        entity.matchId = bean.matchId;// match_id
                        // stats or period may be null here, because parseAll leaves period null
                        // for an empty first section and stats null when a line has no second
                        // section.
                        entity.statsJson = JsonUtil.toJson(bean.stats);
                        entity.periodJson = JsonUtil.toJson(bean.period);
                        MatchPeriodAndStatsRepository.save(entity);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logan.log("scorelist--> MatchListPeriodAndStatsResponse, e=" + e);
        }
        // Covers both a null parser result and an exception thrown before response was assigned.
        if (response == null) {
            response = emptyResponse();
        }
        return response;
    }
}
