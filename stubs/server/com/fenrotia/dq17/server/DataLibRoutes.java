// Stand-in server: the data library's team, player, basketball standings and ranking answers.
package com.fenrotia.dq17.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import static com.fenrotia.dq17.server.Store.arrOf;
import static com.fenrotia.dq17.server.Store.number;
import static com.fenrotia.dq17.server.Store.obj;
import static com.fenrotia.dq17.server.Store.string;
import static com.fenrotia.dq17.server.Store.toArray;

/**
 * Computed from the store: "teams" (rankPoints / preRankPoints / isCountry for the world ranking),
 * "players" (teamId, profile, marketValue, ballAge, transfers) and "playerStats", one box score per
 * player and match (matchId, teamId, minutes, started, points, rebounds, assists, steals, blocks,
 * turnovers, fouls, fgm/fga, tpm/tpa, ftm/fta, goals, yellow, red, shots, rating). Only finished
 * matches (status 3) count.
 */
class DataLibRoutes {

    static final String[] BOX = {"points", "rebounds", "assists", "steals", "blocks", "turnovers", "fouls"};

    static double decimal(JsonObject o, String k) {
        try {
            return Double.parseDouble(string(o, k));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static double round1(double v) {
        return Math.round(v * 10) / 10.0;
    }

    /** Made / attempted as a percentage with one decimal, 0 with no attempts. */
    static double percent(List<JsonObject> boxes, String made, String tried) {
        double m = boxes.stream().mapToDouble(b -> decimal(b, made)).sum();
        double t = boxes.stream().mapToDouble(b -> decimal(b, tried)).sum();
        return t == 0 ? 0 : round1(m * 100 / t);
    }

    static double avg(List<JsonObject> boxes, String key) {
        return boxes.isEmpty() ? 0 : round1(boxes.stream().mapToDouble(b -> decimal(b, key)).sum() / boxes.size());
    }

    static long sum(List<JsonObject> boxes, String key) {
        return boxes.stream().mapToLong(b -> number(b, key)).sum();
    }

    /** The box scores of finished matches, of a season when seasonId is not empty. */
    static List<JsonObject> boxes(Store st, String field, String id, String seasonId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : st.all("playerStats", b -> string(b, field).equals(id))) {
            JsonObject m = st.find("matches", "id", string(b, "matchId"));
            if (m != null && number(m, "status") == 3 && (seasonId.isEmpty() || string(m, "seasonId").equals(seasonId))) {
                out.add(b);
            }
        }
        return out;
    }

    static String seasonName(Store st, JsonObject m) {
        JsonObject t = st.tournament(string(m, "tournamentId"));
        for (JsonElement e : t == null ? new JsonArray() : arrOf(t, "seasons")) {
            if (string(e.getAsJsonObject(), "id").equals(string(m, "seasonId"))) {
                return string(e.getAsJsonObject(), "name");
            }
        }
        return string(m, "seasonId");
    }

    static JsonObject needPlayer(Store st, String id) {
        JsonObject p = st.find("players", "id", id);
        if (p == null) {
            throw new Store.ApiError(404, "球员不存在");
        }
        return p;
    }

    /** The season a team id plays in ("" param: the newest one it has a match in). */
    static String teamSeason(Store st, String teamId, String seasonId) {
        if (!seasonId.isEmpty()) {
            return seasonId;
        }
        List<JsonObject> ms = st.matches(m -> string(m, "homeTeamId").equals(teamId) || string(m, "awayTeamId").equals(teamId));
        return ms.isEmpty() ? "" : string(ms.get(ms.size() - 1), "seasonId");
    }

    static void register(Store st) {
        // A basketball season's standings by group: win/loss, win rate, games behind the leader, last ten, streak.
        st.routes.put("/qiutx-score/app/matchLib/integral/basketball", r -> {
            JsonObject t = st.needTournament(r);
            String season = r.param("seasonId");
            JsonArray out = new JsonArray();
            for (JsonObject g : st.groups(t, season)) {
                JsonObject table = st.table(t, g, season, 10);
                List<JsonObject> rows = new ArrayList<>();
                JsonObject leader = table.getAsJsonArray("stat").size() == 0 ? null : table.getAsJsonArray("stat").get(0).getAsJsonObject();
                for (JsonElement e : table.getAsJsonArray("stat")) {
                    JsonObject row = e.getAsJsonObject();
                    String id = string(row, "teamId");
                    List<Boolean> results = new ArrayList<>();
                    for (JsonObject m : st.seasonMatches(t, season)) {
                        boolean home = string(m, "homeTeamId").equals(id);
                        if (number(m, "status") == 3 && (home || string(m, "awayTeamId").equals(id))) {
                            results.add(home == number(m, "homeTeamScore") > number(m, "awayTeamScore"));
                        }
                    }
                    List<Boolean> last = results.subList(Math.max(0, results.size() - 10), results.size());
                    long lastWins = last.stream().filter(w -> w).count();
                    int streak = 0;
                    for (int i = results.size() - 1; i >= 0 && results.get(i) == results.get(results.size() - 1); i--) {
                        streak++;
                    }
                    boolean winning = !results.isEmpty() && results.get(results.size() - 1);
                    double behind = ((number(leader, "winNum") - number(row, "winNum")) + (number(row, "loseNum") - number(leader, "loseNum"))) / 2.0;
                    String color = "";
                    for (JsonElement p : arrOf(t, "promotions")) {
                        if (string(p.getAsJsonObject(), "promotionId").equals(string(row, "promotionId"))) {
                            color = string(p.getAsJsonObject(), "color");
                        }
                    }
                    rows.add(obj("rank", string(row, "rank"), "teamId", id, "teamName", string(row, "teamName"), "teamLogo", string(row, "teamLogo"),
                            "math", number(row, "winNum") + "/" + number(row, "loseNum"), "winRate", decimal(row, "winRate"),
                            "gameBehind", behind <= 0 ? "-" : (behind == Math.floor(behind) ? String.valueOf((long) behind) : String.valueOf(behind)),
                            "recentTen", lastWins + "-" + (last.size() - lastWins),
                            "streak", results.isEmpty() ? "-" : (winning ? "" : "-") + streak,
                            "winType", results.isEmpty() ? "-" : streak + (winning ? "连胜" : "连败"), "rankColor", color, "tabType", 1));
                }
                out.add(obj("groupName", string(g, "groupName"), "list", toArray(rows)));
            }
            return out;
        });
        // Whether a league's teams are national teams, and when the world ranking was updated.
        st.routes.put("/qiutx-score/app/matchLib/rank/extend", r -> {
            JsonObject t = st.needTournament(r);
            return obj("isCountry", Store.flag(t, "isCountry", false) ? 1 : 0, "dataUpdateTime", number(st.root, "rankUpdateTime"));
        });
        // The world ranking of clubs or national teams by rankPoints; rankChange against the ranking by preRankPoints.
        st.routes.put("/qiutx-score/app/matchLib/rank/list", r -> {
            boolean country = r.param("isCountry").equals("1");
            List<JsonObject> teams = st.all("teams", tm -> tm.has("rankPoints") && Store.flag(tm, "isCountry", false) == country);
            List<JsonObject> before = new ArrayList<>(teams);
            before.sort(Comparator.comparingLong(tm -> -number(tm, "preRankPoints")));
            teams.sort(Comparator.comparingLong(tm -> -number(tm, "rankPoints")));
            List<String> league = new ArrayList<>();
            if (!r.param("leagueId").isEmpty()) {
                JsonObject t = st.needTournament(r);
                st.groups(t, string(t, "currentSeasonId")).forEach(g -> arrOf(g, "teams").forEach(id -> league.add(id.getAsString())));
            }
            JsonArray out = new JsonArray();
            for (int i = 0; i < teams.size(); i++) {
                JsonObject tm = teams.get(i);
                if (league.isEmpty() && !r.param("leagueId").isEmpty() || !league.isEmpty() && !league.contains(string(tm, "teamId"))) {
                    continue;
                }
                out.add(obj("rank", i + 1, "teamId", number(tm, "teamId"), "teamName", string(tm, "teamName"), "teamLogo", string(tm, "teamLogo"),
                        "point", number(tm, "rankPoints"), "prePoint", number(tm, "preRankPoints"), "rankChange", before.indexOf(tm) - i));
            }
            return out;
        });
        // A team's players with their season numbers (football) and profile (both sports).
        st.routes.put("/qiutx-score/app/matchLib/team/lineup", r -> {
            String season = teamSeason(st, r.param("teamId"), "");
            JsonArray out = new JsonArray();
            for (JsonObject p : st.all("players", p -> string(p, "teamId").equals(r.param("teamId")))) {
                List<JsonObject> bs = boxes(st, "playerId", string(p, "id"), season);
                JsonObject row = obj("playerId", number(p, "id"), "teamId", number(p, "teamId"), "cnName", string(p, "name"), "name", string(p, "name"),
                        "picUrl", string(p, "logo"), "shirtNumber", string(p, "shirtNumber"), "position", string(p, "position"), "age", number(p, "age"),
                        "height", string(p, "height"), "weight", string(p, "weight"), "ballAge", number(p, "ballAge"),
                        "matches", bs.size(), "started", sum(bs, "started"), "minutesPlayed", sum(bs, "minutes"),
                        "goals", sum(bs, "goals"), "assist", sum(bs, "assists"), "yellow", sum(bs, "yellow"), "red", sum(bs, "red"),
                        "totalShots", sum(bs, "shots"));
                if (!bs.isEmpty() && bs.get(0).has("rating")) {
                    row.addProperty("rating", avg(bs, "rating"));
                }
                if (p.has("marketValue")) {
                    row.addProperty("marketvalue", decimal(p, "marketValue"));
                    row.addProperty("marketvalueUnit", "M€");
                }
                out.add(row);
            }
            return out;
        });
        // The seasons a team has matches in, newest first (the asked one first).
        st.routes.put("/qiutx-score/app/matchLib/team/season/tabs", r -> {
            Map<String, JsonObject> tabs = new LinkedHashMap<>();
            List<JsonObject> ms = st.matches(m -> string(m, "homeTeamId").equals(r.param("teamId")) || string(m, "awayTeamId").equals(r.param("teamId")));
            for (int i = ms.size() - 1; i >= 0; i--) {
                JsonObject m = ms.get(i);
                tabs.putIfAbsent(string(m, "seasonId"), obj("seasonIdArray", string(m, "seasonId"), "selectName", seasonName(st, m)));
            }
            List<JsonObject> out = new ArrayList<>(tabs.values());
            out.sort(Comparator.comparing(tab -> !string(tab, "seasonIdArray").equals(r.param("seasonId"))));
            return toArray(out);
        });
        // A team's season per match: points scored, its players' boxes added up, shooting percentages.
        st.routes.put("/qiutx-score/app/matchLib/team/data", r -> {
            String id = r.param("teamId");
            String season = teamSeason(st, id, r.param("seasonId"));
            List<JsonObject> ms = st.matches(m -> number(m, "status") == 3 && string(m, "seasonId").equals(season)
                    && (string(m, "homeTeamId").equals(id) || string(m, "awayTeamId").equals(id)));
            List<JsonObject> bs = boxes(st, "teamId", id, season);
            double games = Math.max(ms.size(), 1);
            JsonObject out = obj("points", ms.isEmpty() ? 0 : round1(ms.stream().mapToLong(m ->
                    number(m, string(m, "homeTeamId").equals(id) ? "homeTeamScore" : "awayTeamScore")).sum() / games),
                    "fieldGoalsMade", percent(bs, "fgm", "fga"), "threePointersMade", percent(bs, "tpm", "tpa"),
                    "freeThrowsMade", percent(bs, "ftm", "fta"));
            for (String k : BOX) {
                if (!k.equals("points")) {
                    out.addProperty(k.equals("fouls") ? "personalFouls" : k, round1(sum(bs, k) / games));
                }
            }
            return out;
        });
        // A team's players' season per match, with double- and triple-doubles counted.
        st.routes.put("/qiutx-score/app/matchLib/team/players", r -> {
            String season = teamSeason(st, r.param("teamId"), r.param("seasonId"));
            JsonArray out = new JsonArray();
            for (JsonObject p : st.all("players", p -> string(p, "teamId").equals(r.param("teamId")))) {
                List<JsonObject> bs = boxes(st, "playerId", string(p, "id"), season);
                long doubles = 0;
                long triples = 0;
                for (JsonObject b : bs) {
                    long tens = Stream.of("points", "rebounds", "assists", "steals", "blocks").filter(k -> number(b, k) >= 10).count();
                    doubles += tens >= 2 ? 1 : 0;
                    triples += tens >= 3 ? 1 : 0;
                }
                JsonObject row = obj("playerId", number(p, "id"), "playerName", string(p, "name"), "playerAvatar", string(p, "logo"), "playerAge", number(p, "age"),
                        "shirtNumber", string(p, "shirtNumber"), "position", string(p, "position"), "matches", bs.size(), "minutesPlayed", avg(bs, "minutes"),
                        "doubleDoubles", doubles, "tripleDoubles", triples, "fieldGoalsMade", percent(bs, "fgm", "fga"),
                        "threePointersMade", percent(bs, "tpm", "tpa"), "freeThrowsMade", percent(bs, "ftm", "fta"));
                for (String k : BOX) {
                    row.addProperty(k.equals("fouls") ? "personalFouls" : k, avg(bs, k));
                }
                out.add(row);
            }
            return out;
        });
        st.routes.put("/qiutx-score/app/matchLib/player/info", r -> {
            JsonObject p = needPlayer(st, r.param("playerId"));
            return obj("playerLogo", string(p, "logo"), "cnPlayerName", string(p, "name"), "enPlayerName", string(p, "enName"),
                    "shirtNumber", string(p, "shirtNumber"), "position", string(p, "position"), "teamId", number(p, "teamId"), "teamName", st.teamName(p, "teamId"),
                    "height", string(p, "height"), "weight", string(p, "weight"), "nationality", string(p, "nationality"));
        });
        // A player's matches, newest first; matchType 1 keeps the regular season (matches without another "stage").
        st.routes.put("/qiutx-score/app/matchLib/player/matches", r -> {
            needPlayer(st, r.param("playerId"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject b : boxes(st, "playerId", r.param("playerId"), r.param("seasonId"))) {
                JsonObject m = st.find("matches", "id", string(b, "matchId"));
                if (r.param("matchType").equals("1") && !string(m, "stage").isEmpty() && !string(m, "stage").equals("常规赛")) {
                    continue;
                }
                boolean football = number(m, "sportId") == 1;
                out.add(obj("matchId", number(m, "id"), "matchTime", Store.time(m), "teamId", number(b, "teamId"), "homeTeamId", string(m, "homeTeamId"),
                        "homeTeamName", st.teamName(m, "homeTeamId"), "awayTeamName", st.teamName(m, "awayTeamId"),
                        "homeTeamScore", string(m, "homeTeamScore"), "awayTeamScore", string(m, "awayTeamScore"),
                        "homeTeamHalfTimeScore", string(m, "homeHalfScore"), "awayTeamHalfTimeScore", string(m, "awayHalfScore"),
                        "startedFlag", number(b, "started") == 1, "playerTime", string(b, "minutes"), "points", string(b, football ? "rating" : "points")));
            }
            out.sort(Comparator.comparingLong(o -> -number(o, "matchTime")));
            return toArray(out);
        });
        // A player's seasons, one row per season and team: totals (football) or per-match averages (basketball).
        st.routes.put("/qiutx-score/app/matchLib/player/career", r -> {
            needPlayer(st, r.param("playerId"));
            Map<String, List<JsonObject>> seasons = new LinkedHashMap<>();
            for (JsonObject b : boxes(st, "playerId", r.param("playerId"), "")) {
                JsonObject m = st.find("matches", "id", string(b, "matchId"));
                seasons.computeIfAbsent(string(m, "seasonId") + "/" + string(b, "teamId"), k -> new ArrayList<>()).add(b);
            }
            List<JsonObject> out = new ArrayList<>();
            seasons.forEach((key, bs) -> {
                JsonObject m = st.find("matches", "id", string(bs.get(0), "matchId"));
                JsonObject team = st.find("teams", "teamId", string(bs.get(0), "teamId"));
                JsonObject t = st.tournament(string(m, "tournamentId"));
                boolean football = number(m, "sportId") == 1;
                JsonObject row = obj("seasonName", seasonName(st, m), "teamName", string(team, "teamName"), "teamLogo", string(team, "teamLogo"),
                        "tournamentName", string(t, "cnAlias"), "playerCount", String.valueOf(bs.size()),
                        "firstCount", String.valueOf(sum(bs, "started")), "playerTime", sum(bs, "minutes"),
                        "goals", String.valueOf(sum(bs, "goals")), "yellowCards", String.valueOf(sum(bs, "yellow")),
                        "redCards", String.valueOf(sum(bs, "red")), "score", avg(bs, "rating"), "seasonId", string(m, "seasonId"));
                for (String k : BOX) {
                    row.addProperty(k.equals("fouls") ? "personalFouls" : k, football && k.equals("assists")
                            ? String.valueOf(sum(bs, k)) : String.valueOf(avg(bs, k)));
                }
                out.add(row);
            });
            out.sort(Comparator.comparing((JsonObject o) -> string(o, "seasonId")).reversed());
            return toArray(out);
        });
        // A player's transfers, newest first.
        st.routes.put("/qiutx-score/app/matchLib/player/transfer", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement e : arrOf(needPlayer(st, r.param("playerId")), "transfers")) {
                JsonObject tr = e.getAsJsonObject();
                out.add(obj("typeReason", string(tr, "typeReason"), "startTime", string(tr, "startTime"), "transferFee", string(tr, "transferFee"),
                        "fromTeamLogo", st.teamLogo(tr, "fromTeamId"), "teamLogo", st.teamLogo(tr, "teamId")));
            }
            out.sort(Comparator.comparing((JsonObject o) -> string(o, "startTime")).reversed());
            return toArray(out);
        });
    }
}
