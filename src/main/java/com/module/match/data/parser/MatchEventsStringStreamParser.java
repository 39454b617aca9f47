/*
 * Turns raw event lines into a MatchEventListResponse keyed by match id. Each line is split on the
 * caret into match id and event list, the list on commas, and each event on the vertical line into
 * side, type and time. Events go to home or away lists, which are then sorted by time. parse()
 * runs parseEvents on the constructor's lines and catches failures.
 */
package com.module.match.data.parser;

import com.module.match.data.entity.MatchEventBean;
import com.module.match.data.response.MatchEventListResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class MatchEventsStringStreamParser {
    public List<String> lines;

    public MatchEventsStringStreamParser(List<String> lines) {
        this.lines = lines;
    }

    public final MatchEventListResponse parseEvents(List<String> lines) {
        MatchEventBean matchEventBean = null;
        List<MatchEventBean.EventBean> homeEvents = null;
        List<MatchEventBean.EventBean> awayEvents = null;
        MatchEventBean.EventBean event = null;
        MatchEventListResponse response = null;
        HashMap<Integer, MatchEventBean> map = new HashMap<>();
        // A later line with the same match id replaces the earlier entry in the map.
        for (String line : lines) {
            matchEventBean = new MatchEventBean();
            // Example: "101^1|3|25,2|1|40,1|1|10" gives match 101 with home events at times 10 and
            // 25 and one away event at 40.
            String[] items = ParserUtil.split(line, KeyConst.SEPARATOR_CARET);
            if (items.length > 0) {
                String matchId = items[0];
                matchEventBean.matchId = ParserUtil.toInt(matchId);
            }
            homeEvents = new ArrayList<>();
            awayEvents = new ArrayList<>();
            if (items.length > 1) {
                String eventStr = items[1];
                String[] each = ParserUtil.split(eventStr, KeyConst.SEPARATOR_COMMA);
                if (each != null && each.length > 0) {
                    for (String oneEvent : each) {
                        String[] eventInfo = ParserUtil.split(oneEvent, KeyConst.SEPARATOR_VERTICAL_LINE);
                        if (eventInfo.length > 0) {
                            // Side 1 goes to home and 2 to away; any other value, including the 0
                            // that toInt returns for blank or non-numeric text, drops the event.
                            int homeOrAway = ParserUtil.toInt(eventInfo[0]);
                            event = new MatchEventBean.EventBean();
                            // Missing type or time fields leave the EventBean defaults.
                            if (eventInfo.length > 1) {
                                event.type = ParserUtil.toInt(eventInfo[1]);
                            }
                            if (eventInfo.length > 2) {
                                event.time = ParserUtil.toInt(eventInfo[2]);
                            }
                            if (homeOrAway == 1) {
                                homeEvents.add(event);
                            } else if (homeOrAway == 2) {
                                awayEvents.add(event);
                            }
                        }
                    }
                }
            }
            matchEventBean.homeEvents = homeEvents;
            matchEventBean.awayEvents = awayEvents;
            sortByTime(homeEvents);
            sortByTime(matchEventBean.awayEvents);
            map.put(matchEventBean.matchId, matchEventBean);
        }
        response = new MatchEventListResponse(map);
        return response;
    }

    /**
     * Sorts ascending by time using subtraction; Collections.sort is stable, so events with equal
     * times keep their input order.
     */
    public final void sortByTime(List<MatchEventBean.EventBean> events) {
        if (events != null) {
            Collections.sort(events, new Comparator<MatchEventBean.EventBean>() {
                @Override
                public int compare(MatchEventBean.EventBean l, MatchEventBean.EventBean r) {
                    return l.time - r.time;
                }
            });
        }
    }

    /**
     * Any exception while parsing the batch is logged, and null is returned rather than a partial
     * response.
     */
    public MatchEventListResponse parse() {
        MatchEventListResponse state = null;
        try {
            state = parseEvents(lines);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return state;
    }
}
