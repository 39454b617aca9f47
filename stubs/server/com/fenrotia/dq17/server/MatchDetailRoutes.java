package com.fenrotia.dq17.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Stand-in server routes of the match detail pages: the detail header and the shapes that
 * the statistics, events, phrase, phrase fallback and basketball
 * score callers read.
 */
final class MatchDetailRoutes {

    private MatchDetailRoutes() {
    }

    /** Play lines and pages a match's stored detail may name; the detail header hands them on as they are. */
    static final String[] PLAY_KEYS = {"liveType", "lineCount", "lineTwoUrl", "castUrl", "streamUrl", "liveSourceId",
            "liveSourceType", "animUrl", "webAnimUrl", "animType", "animationUrl", "textLiveUrl", "flatViewUrl", "stereoViewUrl"};

    static void register(Store s) {
        s.routes.put("/qiutx-score/v5/match/match", r -> detailHeader(s, s.needMatch(r.param("id")), s.self(r)));
        s.routes.put("/qiutx-score/v5/match/contrast/soccer", r -> statistics(s.detail(r, "soccerStats", false)));
        s.routes.put("/qiutx-score/soccer/match/events", r -> events(s, r));
        s.routes.put("/qiutx-score/v7/queryMatchPhrase", r -> phrases(s.detail(r, "phrases", true)));
        s.routes.put("/qiutx-score/v8/queryMatchPhrase", r -> phrases(s.detail(r, "phrases", true)));
        s.routes.put("/qiutx-score/v1/match/event/prase", r -> Store.obj("events", events(s, r)).toString());
        s.routes.put("/qiutx-score/v6/match/contrast/basketball", r -> basketballScore(s.detail(r, "basketballScore", false)));
    }

    /** The detail header: the search shape plus numeric scores, the status codes, the clock and the play lines. */
    static JsonObject detailHeader(Store s, JsonObject m, String self) {
        JsonObject o = s.matchInfo(m, self);
        JsonObject d = Store.mapOf(m, "detail");
        long kickOff = Store.time(m);
        boolean football = Store.number(m, "sportId") == 1;
        o.addProperty("hostScore", Store.number(m, "homeTeamScore"));
        o.addProperty("guestScore", Store.number(m, "awayTeamScore"));
        o.addProperty("hostHalfScore", Store.number(m, "homeHalfScore"));
        o.addProperty("guestHalfScore", Store.number(m, "awayHalfScore"));
        o.addProperty("subStatus", Store.number(m, "subStatus"));
        o.addProperty("statusId", Store.number(m, "statusId"));
        // football's clock is the time played (seconds); basketball's matchTime is the kick-off
        o.addProperty("matchTime", football ? Store.number(m, "timePlayed") : kickOff);
        o.addProperty("periodTime", Store.number(m, "periodTime"));
        o.addProperty("startTime", kickOff);
        o.addProperty("scheduleId", Store.string(m, "id"));
        o.addProperty("roundName", Store.string(m, "roundName"));
        o.addProperty("lineupType", d.has("lineup") ? "1" : "0");
        o.addProperty("dataFlag", d.has("playerStat") ? "1" : "0");
        if (d.has("liveUrl")) {
            // line one: the live id the m3u8 request (/live/m3u8) resolves
            o.addProperty("liveId", Store.string(m, "id"));
        }
        for (String key : PLAY_KEYS) {
            if (d.has(key)) {
                o.add(key, d.get(key));
            }
        }
        return o;
    }

    /** Statistics: "host:guest" values as the {team1, team2} objects FootballStatisticsSoccer reads. */
    static JsonElement statistics(JsonElement stored) {
        if (!stored.isJsonObject()) {
            return stored;
        }
        JsonObject out = new JsonObject();
        for (java.util.Map.Entry<String, JsonElement> e : stored.getAsJsonObject().entrySet()) {
            String value = e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : "";
            String[] pair = value.split(":");
            if (pair.length == 2 && pair[0].trim().matches("\\d+") && pair[1].trim().matches("\\d+")) {
                out.add(e.getKey(), Store.obj("team1", Integer.parseInt(pair[0].trim()), "team2", Integer.parseInt(pair[1].trim())));
            } else {
                out.add(e.getKey(), e.getValue());
            }
        }
        return out;
    }

    /** Events and the phrase fallback: the match's events, each with its side (1 host, 2 guest) and half. */
    static JsonArray events(Store s, Store.Req r) {
        JsonObject m = s.needMatch(r.param("matchId"));
        JsonArray out = new JsonArray();
        for (JsonElement e : s.detail(r, "events", true).getAsJsonArray()) {
            JsonObject ev = e.getAsJsonObject().deepCopy();
            int side = Store.string(ev, "teamId").equals(Store.string(m, "awayTeamId")) ? 2 : 1;
            ev.addProperty("matchId", Store.number(m, "id"));
            ev.addProperty("side", side);
            ev.addProperty("teamType", side);
            if (!ev.has("periodName")) {
                ev.addProperty("periodName", Store.number(ev, "time") <= 45 * 60 ? "上半场" : "下半场");
            }
            out.add(ev);
        }
        return out;
    }

    /** Phrases keep their time in seconds; timeText is the minute when not stored. */
    static JsonArray phrases(JsonElement stored) {
        JsonArray out = new JsonArray();
        for (JsonElement e : stored.getAsJsonArray()) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            if (!p.has("timeText")) {
                p.addProperty("timeText", String.valueOf(Store.number(p, "time") / 60));
            }
            out.add(p);
        }
        return out;
    }

    /** Basketball score: stored per-quarter lists (hostScores, guestScores) as quarters {team1, team2} and the total. */
    static JsonElement basketballScore(JsonElement stored) {
        if (!stored.isJsonObject() || !stored.getAsJsonObject().has("hostScores")) {
            return stored;
        }
        JsonArray host = stored.getAsJsonObject().getAsJsonArray("hostScores");
        JsonArray guest = stored.getAsJsonObject().getAsJsonArray("guestScores");
        JsonObject out = Store.obj("periodCount", 4);
        int hostTotal = 0;
        int guestTotal = 0;
        for (int i = 0; i < host.size() && i < 4; i++) {
            out.add("period" + (i + 1), Store.obj("team1", host.get(i).getAsInt(), "team2", guest.get(i).getAsInt()));
            hostTotal += host.get(i).getAsInt();
            guestTotal += guest.get(i).getAsInt();
        }
        out.add("total", Store.obj("team1", hostTotal, "team2", guestTotal));
        return out;
    }
}
