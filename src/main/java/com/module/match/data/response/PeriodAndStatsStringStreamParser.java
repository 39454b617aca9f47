/*
 * Parses lines of a text stream into period-and-stats beans keyed by match id. Each line is split
 * on '^': the first section is a comma-separated list of period and score slots, and the second is
 * a pipe-separated stats record. parseAll builds one MatchPeriodAndStatsBean per line and fills
 * its period and stats through parsePeriod, parsePeriodScore and parseStats. Each of these also
 * writes the match id it read onto that shared bean, so the last call that reaches its assignment
 * decides the map key. parse wraps parseAll and returns null instead of throwing.
 */
package com.module.match.data.response;

import android.text.TextUtils;

import com.module.match.data.entity.MatchPeriodAndStatsBean;
import com.module.match.data.entity.MatchScheduleTodayPeriodBean;
import com.module.match.data.entity.MatchScheduleTodayPeriodItemBean;
import com.module.match.data.entity.MatchScheduleTodayPeriodItemScoreBean;
import com.module.match.data.entity.MatchScheduleTodayStatsResponseItemBean;
import com.module.match.data.parser.ParserUtil;

import java.util.HashMap;
import java.util.List;

public class PeriodAndStatsStringStreamParser {

    /**
     * Lines that parse hands to parseAll, one match record per line.
     */
    public List<String> lines;

    public PeriodAndStatsStringStreamParser(List<String> lines) {
        this.lines = lines;
    }

    /**
     * parse one period, fields separated by '|'
     */
    public final MatchScheduleTodayPeriodItemBean parsePeriod(String source, MatchPeriodAndStatsBean bean) {
        // An empty slot, or the literal text "null" in any letter case, means the period is
        // absent, and the shared bean's match id is left unchanged.
        if (TextUtils.isEmpty(source) || "null".equalsIgnoreCase(source)) {
            return null;
        }
        String[] values = ParserUtil.split(source, "\\|");

        // A null split result is treated as an unparsable slot.
        if (values == null) {
            return null;
        }

        // Fields are read by position: match id, home score, away score, score text, status. For
        // "12|3|1|Q1|2", "12" goes to matchId, "Q1" is kept as scoreText and "2" goes to status.
        // Trailing fields that are missing are simply not set.
        MatchScheduleTodayPeriodItemBean todayPeriodItemBean = new MatchScheduleTodayPeriodItemBean();
        if (values.length > 0) {
            todayPeriodItemBean.matchId = ParserUtil.toInt(values[0]);
        }

        if (values.length > 1) {
            todayPeriodItemBean.homeScore = ParserUtil.toInt(values[1]);
        }

        if (values.length > 2) {
            todayPeriodItemBean.awayScore = ParserUtil.toInt(values[2]);
        }

        if (values.length > 3) {
            todayPeriodItemBean.scoreText = values[3];
        }

        if (values.length > 4) {
            todayPeriodItemBean.status = ParserUtil.toInt(values[4]);
        }

        // Every slot that gets this far overwrites the shared bean's id, so later slots win over
        // earlier ones.
        bean.matchId = todayPeriodItemBean.matchId;
        return todayPeriodItemBean;
    }


    /**
     * parse one score item: match id, then the two scores
     */
    public final MatchScheduleTodayPeriodItemScoreBean parsePeriodScore(String source, MatchPeriodAndStatsBean bean) {
        // Only empty text is rejected here. A score slot carries id, home score and away score,
        // and the id goes only to the shared bean, not to the returned item.
        if (TextUtils.isEmpty(source)) {
            return null;
        }

        MatchScheduleTodayPeriodItemScoreBean itemScoreBean = new MatchScheduleTodayPeriodItemScoreBean();
        String[] values = ParserUtil.split(source, "\\|");

        // Stays 0 when the slot has no fields, and that 0 still overwrites the bean's id below.
        int matchId = 0;
        if (values.length > 0) {
            matchId = ParserUtil.toInt(values[0]);
        }

        if (values.length > 1) {
            itemScoreBean.homeScore = ParserUtil.toInt(values[1]);
        }

        if (values.length > 2) {
            itemScoreBean.awayScore = ParserUtil.toInt(values[2]);
        }

        bean.matchId = matchId;
        return itemScoreBean;
    }

    /**
     * 数据字段按管道符号分隔
     */
    public final MatchScheduleTodayStatsResponseItemBean parseStats(String source, MatchPeriodAndStatsBean bean) {

        // Every field defaults to 0, so a null or empty source still yields a stats item with all
        // values 0 and sets the bean's id to 0.
        int matchId = 0;
        int homeScore = 0;
        int awayScore = 0;
        int home = 0;
        int away = 0;
        int audienceColum = 0;
        int odds = 0;

        if (!TextUtils.isEmpty(source)) {
            String[] values = ParserUtil.split(source, "\\|");
            if (values != null && values.length > 0) {
                matchId = ParserUtil.toInt(values[0]);
                // Positions after the id are home score, away score, home, away, audience column
                // and odds; a short record like "7|2|1" leaves the last four at 0.
                homeScore = values.length > 1 ? ParserUtil.toInt(values[1]) : homeScore;
                awayScore = values.length > 2 ? ParserUtil.toInt(values[2]) : awayScore;
                home = values.length > 3 ? ParserUtil.toInt(values[3]) : home;
                away = values.length > 4 ? ParserUtil.toInt(values[4]) : away;
                audienceColum = values.length > 5 ? ParserUtil.toInt(values[5]) : audienceColum;
                odds = values.length > 6 ? ParserUtil.toInt(values[6]) : odds;
            }
        }

        bean.matchId = matchId;
        // Constructor argument order differs from parse order: home, away, audience column and
        // odds come before the two scores.
        return new MatchScheduleTodayStatsResponseItemBean(matchId, home, away,
                audienceColum, odds, homeScore, awayScore);
    }

    public final MatchListPeriodAndStatsResponse parseAll(List<String> source) {
        // Keyed by each line's final matchId. Two lines ending with the same id keep only the
        // later bean, and lines whose id stays 0 share key 0.
        HashMap<Integer, MatchPeriodAndStatsBean> periodAndStats = new HashMap<Integer, MatchPeriodAndStatsBean>();

        for (String s : source) {
            MatchPeriodAndStatsBean periodAndStatsBean = new MatchPeriodAndStatsBean();

            String[] systemSplit = ParserUtil.split(s, "\\^");

            // A line the splitter returns null for is skipped entirely and gets no map entry.
            if (systemSplit == null) {
                continue;
            }

            //parse periods, separated by ','
            if (systemSplit.length > 0) {
                String periods = systemSplit[0];

                // This holder is attached to the bean only when the periods section is non-empty
                // and splits, so otherwise the bean's period stays null.
                MatchScheduleTodayPeriodBean todayPeriodBean = new MatchScheduleTodayPeriodBean();

                if (!TextUtils.isEmpty(periods)) {
                    String[] periodsSplit = ParserUtil.split(periods, ",");
                    if (periodsSplit != null) {
                        // Slot positions are fixed. Slots 0 to 3 hold periods 4 down to 1, and
                        // slots 4 to 6 hold the normal time, overtime and current scores. Slots 7
                        // to 12 hold periods 5 to 10, and slots 13 to 17 go to setAggregated,
                        // setExtra1Score, setPenalties, setOtScore and setPtScore. Reordering
                        // these checks would send slots to the wrong setter.
                        if (periodsSplit.length > 0) {
                            todayPeriodBean.setPeriod4(parsePeriod(periodsSplit[0], periodAndStatsBean));
                        }
                        if (periodsSplit.length > 1) {
                            todayPeriodBean.setPeriod3(parsePeriod(periodsSplit[1], periodAndStatsBean));
                        }
                        if (periodsSplit.length > 2) {
                            todayPeriodBean.setPeriod2(parsePeriod(periodsSplit[2], periodAndStatsBean));
                        }
                        if (periodsSplit.length > 3) {
                            todayPeriodBean.setPeriod1(parsePeriod(periodsSplit[3], periodAndStatsBean));
                        }
                        if (periodsSplit.length > 4) {
                            // Score slots go through parsePeriodScore, which keeps only the two
                            // scores on the item.
                            todayPeriodBean.setNormaltime(parsePeriodScore(periodsSplit[4], periodAndStatsBean));
                        }
                        if (periodsSplit.length > 5) {
                            todayPeriodBean.setOvertime(parsePeriodScore(periodsSplit[5], periodAndStatsBean));
                        }
                        if (periodsSplit.length > 6) {
                            todayPeriodBean.setCurrent(parsePeriodScore(periodsSplit[6], periodAndStatsBean));
                        }
                        if (periodsSplit.length > 7) {
                            todayPeriodBean.setPeriod5(parsePeriod(periodsSplit[7], periodAndStatsBean));
                        }
                        if (periodsSplit.length > 8) {
                            todayPeriodBean.setPeriod6(parsePeriod(periodsSplit[8], periodAndStatsBean));
                        }
                        if (periodsSplit.length > 9) {
                            todayPeriodBean.setPeriod7(parsePeriod(periodsSplit[9], periodAndStatsBean));
                        }
                        if (periodsSplit.length > 10) {
                            todayPeriodBean.setPeriod8(parsePeriod(periodsSplit[10], periodAndStatsBean));
                        }
                        if (periodsSplit.length > 11) {
                            todayPeriodBean.setPeriod9(parsePeriod(periodsSplit[11], periodAndStatsBean));
                        }
                        if (periodsSplit.length > 12) {
                            todayPeriodBean.setPeriod10(parsePeriod(periodsSplit[12], periodAndStatsBean));
                        }
                        if (periodsSplit.length > 13) {
                            todayPeriodBean.setAggregated(parsePeriodScore(periodsSplit[13], periodAndStatsBean));
                        }
                        if (periodsSplit.length > 14) {
                            todayPeriodBean.setExtra1Score(parsePeriodScore(periodsSplit[14], periodAndStatsBean));
                        }
                        if (periodsSplit.length > 15) {
                            todayPeriodBean.setPenalties(parsePeriodScore(periodsSplit[15], periodAndStatsBean));
                        }
                        if (periodsSplit.length > 16) {
                            todayPeriodBean.setOtScore(parsePeriodScore(periodsSplit[16], periodAndStatsBean));
                        }
                        if (periodsSplit.length > 17) {
                            todayPeriodBean.setPtScore(parsePeriodScore(periodsSplit[17], periodAndStatsBean));
                        }

                        periodAndStatsBean.period = todayPeriodBean;
                    }
                }
            }

            //parse stats
            if (systemSplit.length > 1) {
                // Parsed after the periods, and parseStats always assigns an id, so whenever a
                // second section exists its id decides the map key, even when that id is 0.
                String stats = systemSplit[1];
                periodAndStatsBean.stats = parseStats(stats, periodAndStatsBean);
            }

            periodAndStats.put(periodAndStatsBean.matchId, periodAndStatsBean);
        }

        return new MatchListPeriodAndStatsResponse(periodAndStats);
    }

    /**
     * @return the parsed response, or null if parsing failed
     */
    public MatchListPeriodAndStatsResponse parse() {
        // Any exception from parseAll, including a NullPointerException when lines is null, is
        // printed and turned into a null return.
        MatchListPeriodAndStatsResponse result = null;
        try {
            result = parseAll(this.lines);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

}
