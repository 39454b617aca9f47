// Stand-in for the app's own HTTP API server: the JSON store and the answer of every endpoint.
package com.fenrotia.dq17.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.Headers;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * Holds the data file as one JsonObject and writes the app's changes into it, so later reads
 * (and tests, through StandInServer.store()) see them. Callers synchronise on the store.
 */
public class Store {

    public static class Req {
        public String path;
        public String tail = "";
        public Headers headers;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, byte[]> files = new HashMap<>();

        String param(String k) {
            String v = params.get(k);
            return v == null ? "" : v.trim();
        }

        int intParam(String k, int def) {
            try {
                return Integer.parseInt(param(k));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        String header(String k) {
            String v = headers == null ? null : headers.getFirst(k);
            return v == null ? "" : v.trim();
        }
    }

    public static class Reply {
        public int status = 200;
        public String contentType = "application/json; charset=utf-8";
        public String body;
        public byte[] bytes;
    }

    /** An answer with an envelope code other than 200. */
    static class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** A body sent as is, without the envelope (the pay and stream calls parse the whole body). */
    static class Raw {
        final String body;
        final String type;
        byte[] bytes;

        Raw(Object body, String type) {
            this.body = body instanceof String ? (String) body : GSON.toJson(body);
            this.type = type;
        }

        Raw(byte[] bytes, String type) {
            this("", type);
            this.bytes = bytes;
        }
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    final JsonObject root;
    final String baseUrl;
    final SecureRandom random = new SecureRandom();
    final Map<String, Function<Req, Object>> routes = new HashMap<>();
    /** Uploaded files by the path they are served at (kept out of the JSON store). */
    final Map<String, byte[]> uploads = new HashMap<>();

    Store(JsonObject root, String baseUrl) {
        this.root = root;
        this.baseUrl = baseUrl;
        routeHome();
        routeCommunity();
        routeUser();
        routePay();
        routeMatch();
        routeData();
        routeLeague();
        routeHidden();
        routeApp();
        LiveRoutes.register(this);
        DataLibRoutes.register(this);
        MissionRoutes.register(this);
        MineRoutes.register(this);
        CommunityRoutes.register(this);
        MatchDetailRoutes.register(this);
        ChatRoutes.register(this);
    }

    Reply handle(Req req) {
        Reply reply = new Reply();
        Function<Req, Object> route = routes.get(req.path);
        if (route == null) {
            int cut = req.path.lastIndexOf('/');
            if (cut > 0) {
                route = routes.get(req.path.substring(0, cut) + "/*");
                req.tail = req.path.substring(cut + 1);
            }
        }
        JsonObject env = new JsonObject();
        try {
            if (route == null) {
                reply.status = 404;
                throw new ApiError(404, "not found: " + req.path);
            }
            Object data = route.apply(req);
            if (data instanceof Raw) {
                reply.body = ((Raw) data).body;
                reply.contentType = ((Raw) data).type;
                reply.bytes = ((Raw) data).bytes;
                return reply;
            }
            env.addProperty("code", 200);
            env.addProperty("msg", "success");
            env.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        } catch (ApiError e) {
            env.addProperty("code", e.code);
            env.addProperty("msg", e.getMessage());
            env.add("data", JsonNull.INSTANCE);
        }
        reply.body = env.toString();
        return reply;
    }

    // ---- store helpers ----

    JsonArray arr(String key) {
        if (!root.has(key) || !root.get(key).isJsonArray()) {
            root.add(key, new JsonArray());
        }
        return root.getAsJsonArray(key);
    }

    JsonObject map(String key) {
        if (!root.has(key) || !root.get(key).isJsonObject()) {
            root.add(key, new JsonObject());
        }
        return root.getAsJsonObject(key);
    }

    static JsonArray arrOf(JsonObject o, String key) {
        if (!o.has(key) || !o.get(key).isJsonArray()) {
            o.add(key, new JsonArray());
        }
        return o.getAsJsonArray(key);
    }

    static JsonObject mapOf(JsonObject o, String key) {
        if (!o.has(key) || !o.get(key).isJsonObject()) {
            o.add(key, new JsonObject());
        }
        return o.getAsJsonObject(key);
    }

    static String string(JsonObject o, String k) {
        if (o == null || !o.has(k) || o.get(k).isJsonNull()) {
            return "";
        }
        JsonElement e = o.get(k);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static long number(JsonObject o, String k) {
        try {
            return (long) Double.parseDouble(string(o, k));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static boolean flag(JsonObject o, String k, boolean def) {
        String v = string(o, k);
        return v.isEmpty() ? def : v.equals("true") || v.equals("1");
    }

    List<JsonObject> all(String key, Predicate<JsonObject> filter) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : arr(key)) {
            if (e.isJsonObject() && filter.test(e.getAsJsonObject())) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    JsonObject find(String key, String field, String value) {
        if (value == null || value.isEmpty()) {
            return null;
        }
        List<JsonObject> hit = all(key, o -> string(o, field).equals(value));
        return hit.isEmpty() ? null : hit.get(0);
    }

    static JsonArray toArray(List<? extends JsonElement> list) {
        JsonArray a = new JsonArray();
        list.forEach(a::add);
        return a;
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.add((String) kv[i], kv[i + 1] instanceof JsonElement ? (JsonElement) kv[i + 1] : GSON.toJsonTree(kv[i + 1]));
        }
        return o;
    }

    /** One page of a list as {pageNum, pageSize, totalCount, totalPage, list} (pageNum from 1). */
    static JsonObject page(List<? extends JsonElement> list, int pageNum, int pageSize) {
        pageNum = Math.max(pageNum, 1);
        pageSize = pageSize <= 0 ? 20 : pageSize;
        int from = Math.min((pageNum - 1) * pageSize, list.size());
        int to = Math.min(from + pageSize, list.size());
        return obj("pageNum", pageNum, "pageSize", pageSize, "totalCount", list.size(),
                "totalPage", (list.size() + pageSize - 1) / pageSize, "list", toArray(list.subList(from, to)));
    }

    static boolean contains(String text, String keyword) {
        return !keyword.isEmpty() && text.toLowerCase().contains(keyword.toLowerCase());
    }

    static String now() {
        return String.valueOf(System.currentTimeMillis());
    }

    static String date(long millis, String pattern) {
        return new SimpleDateFormat(pattern).format(millis);
    }

    // ---- identity and sign-in ----

    /** The calling user: token header, then user-id headers, then a userId/uid param. */
    String self(Req r) {
        String token = r.header("token").isEmpty() ? r.header("Authorization").replace("Bearer ", "") : r.header("token");
        JsonObject byToken = token.isEmpty() ? null : find("users", "token", token);
        if (byToken != null) {
            return string(byToken, "uid");
        }
        for (String v : new String[]{r.header("userId"), r.header("uid"), r.param("userId"), r.param("uid")}) {
            if (v.matches("[1-9]\\d*")) {
                return v;
            }
        }
        return null;
    }

    String needSelf(Req r) {
        String uid = self(r);
        if (uid == null) {
            throw new ApiError(401, "请先登录");
        }
        return uid;
    }

    JsonObject user(String uid) {
        return find("users", "uid", uid);
    }

    JsonObject needUser(String uid) {
        JsonObject u = user(uid);
        if (u == null) {
            throw new ApiError(404, "用户不存在");
        }
        return u;
    }

    static String phone(String p) {
        return p.replaceFirst("^0+", "");
    }

    JsonObject userByPhone(String phone) {
        String p = phone(phone);
        List<JsonObject> hit = all("users", u -> !p.isEmpty() && (phone(string(u, "mobile")).equals(p) || phone(string(u, "userName")).equals(p)));
        return hit.isEmpty() ? null : hit.get(0);
    }

    String lastSmsCode(String phone) {
        String code = null;
        for (JsonObject e : all("smsCodes", e -> string(e, "phone").equals(phone(phone)))) {
            code = string(e, "code");
        }
        return code;
    }

    /** Accepts only an unused code this server issued for the phone (and type, if both are known). */
    void useSmsCode(String phone, String code, String type) {
        for (JsonObject e : all("smsCodes", e -> string(e, "phone").equals(phone(phone)) && string(e, "code").equals(code))) {
            if (!flag(e, "used", false) && (type.isEmpty() || !type.matches("\\d+") || string(e, "type").equals(type))) {
                e.addProperty("used", true);
                return;
            }
        }
        throw new ApiError(400, "验证码错误");
    }

    JsonObject userView(JsonObject u, boolean own) {
        JsonObject o = u.deepCopy();
        o.remove("passWord");
        o.remove("wallet");
        o.remove("packages");
        if (!own) {
            o.remove("token");
            o.remove("ticket");
            o.remove("mobile");
        }
        return o;
    }

    JsonObject signIn(JsonObject u) {
        u.addProperty("token", "tk" + string(u, "uid") + "x" + Long.toHexString(random.nextLong()));
        u.addProperty("lastLoginTs", now());
        return userView(u, true);
    }

    String issueTicket(JsonObject u) {
        String ticket = Long.toHexString(random.nextLong());
        u.addProperty("ticket", ticket);
        return ticket;
    }

    void useTicket(JsonObject u, String ticket) {
        if (u == null || ticket.isEmpty() || !ticket.equals(string(u, "ticket"))) {
            throw new ApiError(400, "票据无效");
        }
        u.remove("ticket");
    }

    void report(Req r) {
        arr("reports").add(obj("path", r.path, "time", now(), "params", r.params));
    }

    // ---- leagues, labels, live rooms, search ----

    JsonObject tournament(String id) {
        return find("tournaments", "tournamentId", id);
    }

    JsonObject channel(JsonObject t, int sort) {
        return obj("sportId", number(t, "sportId"), "sort", sort, "tournamentId", string(t, "tournamentId"), "cnAlias", string(t, "cnAlias"),
                "tournamentLogoUrl", string(t, "tournamentLogoUrl"), "currentSeasonId", string(t, "currentSeasonId"));
    }

    List<String> labelIds(String key) {
        JsonObject saved = map("labels");
        if (!key.isEmpty() && saved.has(key)) {
            return Arrays.asList(string(saved, key).split(","));
        }
        List<String> ids = new ArrayList<>();
        for (JsonObject t : all("tournaments", t -> flag(t, "homeLabel", false))) {
            ids.add(string(t, "tournamentId"));
        }
        return ids;
    }

    JsonObject anchor(String anchorId) {
        return find("anchors", "anchorId", anchorId);
    }

    boolean blocked(String self, String userId, int type) {
        if (self == null) {
            return false;
        }
        for (JsonElement e : arrOf(map("blocks"), self)) {
            if (string(e.getAsJsonObject(), "userId").equals(userId) && number(e.getAsJsonObject(), "blockType") == type) {
                return true;
            }
        }
        return false;
    }

    boolean follows(String self, String anchorId) {
        return self != null && arrOf(map("follows"), self).contains(new JsonPrimitive(anchorId));
    }

    JsonObject room(JsonObject room) {
        JsonObject a = anchor(string(room, "anchorId"));
        JsonObject o = room.deepCopy();
        o.addProperty("nickName", string(a, "nickname"));
        o.addProperty("nickname", string(a, "nickname"));
        o.addProperty("headImageUrl", string(a, "headImageUrl"));
        o.addProperty("anchorHot", number(room, "anchorHot") > 0 ? number(room, "anchorHot") : number(a, "anchorHot"));
        o.addProperty("leagueId", string(room, "tournamentId"));
        return o;
    }

    JsonObject anchorView(JsonObject a, String self) {
        JsonObject o = a.deepCopy();
        o.remove("schedule");
        o.addProperty("isAttention", follows(self, string(a, "anchorId")) ? "1" : "0");
        o.addProperty("isLive", all("liveRooms", r -> string(r, "anchorId").equals(string(a, "anchorId")) && flag(r, "isLive", true)).isEmpty() ? "0" : "1");
        return o;
    }

    List<JsonObject> liveRooms(String self) {
        List<JsonObject> rooms = all("liveRooms", r -> flag(r, "isLive", true) && !flag(r, "isHide", false)
                && !blocked(self, string(anchor(string(r, "anchorId")), "userId"), 1));
        rooms.sort(Comparator.comparingLong(r -> -number(room(r), "anchorHot")));
        return rooms;
    }

    void routeHome() {
        Function<Req, Object> labels = r -> {
            String key = r.param("userIdOrDeviceId").isEmpty() ? String.valueOf(self(r)) : r.param("userIdOrDeviceId");
            JsonArray out = new JsonArray();
            for (String id : labelIds(key)) {
                JsonObject t = tournament(id.trim());
                if (t != null) {
                    out.add(channel(t, out.size() + 1));
                }
            }
            return out;
        };
        routes.put("/qiutx-score/app/speed/tournament/label/userIdOrDeviceId/v2/query", labels);
        routes.put("/qiutx-score/app/speed/tournament/label/query", r -> {
            JsonArray soccer = new JsonArray();
            JsonArray basket = new JsonArray();
            for (JsonObject t : all("tournaments", t -> true)) {
                JsonArray into = number(t, "sportId") == 2 ? basket : soccer;
                into.add(channel(t, into.size() + 1));
            }
            return obj("soccerTournamentLabel", soccer, "basketballTournamentLabel", basket);
        });
        routes.put("/qiutx-score/app/speed/tournament/label/save", r -> {
            String key = r.param("userIdOrDeviceId").isEmpty() ? self(r) : r.param("userIdOrDeviceId");
            if (key == null || key.isEmpty()) {
                throw new ApiError(400, "缺少 userIdOrDeviceId");
            }
            for (String id : r.param("tournamentIds").split(",")) {
                if (!id.isEmpty() && tournament(id.trim()) == null) {
                    throw new ApiError(400, "未知赛事 " + id);
                }
            }
            map("labels").addProperty(key, r.param("tournamentIds"));
            return r.param("tournamentIds");
        });
        routes.put("/qiutx-score/v10/followTournament/hot", r -> {
            JsonArray out = new JsonArray();
            all("tournaments", t -> flag(t, "hot", false)).forEach(t -> out.add(string(t, "cnAlias")));
            return out;
        });
        routes.put("/live-product/anonymous/new/app/live/list", r -> {
            List<JsonObject> rooms = new ArrayList<>();
            liveRooms(self(r)).forEach(x -> rooms.add(room(x)));
            return page(rooms, r.intParam("pageNum", 1), r.intParam("pageSize", 15));
        });
        routes.put("/qiutx-score/app/speed/match/index", r -> {
            List<JsonObject> list = matches(m -> string(m, "tournamentId").equals(r.param("tournamentId")));
            list.sort(Comparator.comparingLong(m -> {
                long st = number(m, "status");
                return st == 2 ? Long.MIN_VALUE + time(m) : st == 1 ? time(m) : Long.MAX_VALUE - time(m);
            }));
            JsonArray out = new JsonArray();
            list.stream().limit(10).forEach(m -> out.add(matchItem(m)));
            return obj("count", list.size(), "matchList", out);
        });
        routes.put("/live-product/anonymous/v1/appstoresearch", r -> {
            String k = r.param("keyword");
            String type = r.param("searchType").isEmpty() ? "1" : r.param("searchType");
            String self = self(r);
            JsonArray anchors = new JsonArray();
            JsonArray rooms = new JsonArray();
            JsonArray found = new JsonArray();
            JsonArray teams = new JsonArray();
            JsonArray posts = new JsonArray();
            if (type.equals("1") || type.equals("2")) {
                all("anchors", a -> contains(string(a, "nickname"), k)).forEach(a -> anchors.add(anchorView(a, self)));
            }
            if (type.equals("1") || type.equals("3")) {
                liveRooms(self).stream().map(this::room).filter(x -> contains(string(x, "title") + " " + string(x, "nickname"), k)).forEach(rooms::add);
            }
            if (type.equals("1") || type.equals("4")) {
                matches(m -> contains(teamName(m, "homeTeamId") + " " + teamName(m, "awayTeamId") + " " + string(tournament(string(m, "tournamentId")), "cnAlias"), k))
                        .forEach(m -> found.add(matchInfo(m, self)));
            }
            if (type.equals("1") || type.equals("8")) {
                all("teams", t -> contains(string(t, "teamName") + " " + string(t, "enTeamName"), k)).forEach(teams::add);
            }
            if (type.equals("1")) {
                all("posts", p -> !flag(p, "deleted", false) && contains(string(p, "title") + " " + string(p, "content"), k)).forEach(p -> posts.add(post(p, self)));
            }
            return obj("anchors", anchors, "liveRooms", rooms, "matchList", found, "teamList", teams, "postList", posts);
        });
    }

    // ---- community ----

    JsonObject post(JsonObject p, String self) {
        JsonObject o = p.deepCopy();
        o.remove("comments");
        o.remove("vote");
        JsonArray likes = arrOf(map("likes"), string(p, "id"));
        o.addProperty("likeCount", number(p, "likeCount") + likes.size());
        o.addProperty("isLike", self != null && likes.contains(new JsonPrimitive(self)));
        o.addProperty("isAttention", follows(self, string(p, "userId")));
        o.addProperty("sonNum", arrOf(p, "comments").asList().stream().filter(c -> !flag(c.getAsJsonObject(), "deleted", false)).count());
        JsonObject author = user(string(p, "userId"));
        if (author != null) {
            o.addProperty("nickname", string(author, "nickName"));
            o.addProperty("headImgUrl", string(author, "img"));
        }
        return o;
    }

    JsonObject needPost(String id) {
        JsonObject p = find("posts", "id", id);
        if (p == null || flag(p, "deleted", false)) {
            throw new ApiError(404, "帖子不存在");
        }
        return p;
    }

    JsonObject voteView(JsonObject post, String self) {
        JsonObject v = mapOf(post, "vote");
        JsonObject ballots = mapOf(map("votes"), string(v, "id"));
        JsonArray options = new JsonArray();
        for (JsonElement e : arrOf(v, "optionList")) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            long count = ballots.entrySet().stream().filter(b -> b.getValue().getAsString().equals(string(o, "id"))).count();
            o.addProperty("voteNum", count);
            o.addProperty("ifVote", self != null && string(ballots, self).equals(string(o, "id")));
            options.add(o);
        }
        long end = number(v, "endDate");
        return obj("id", string(v, "id"), "voteTitle", string(v, "voteTitle"), "voteSum", String.valueOf(ballots.size()),
                "ifVote", self != null && ballots.has(self), "userId", self == null ? "" : self, "endDate", string(v, "endDate"),
                "currentTime", now(), "enableVote", end == 0 || end > System.currentTimeMillis(),
                "isExpire", end != 0 && end < System.currentTimeMillis(), "postId", string(post, "id"),
                "createdBy", string(post, "userId"), "optionList", options);
    }

    void routeCommunity() {
        routes.put("/qiutx-news/app/post/like/*", r -> {
            String self = needSelf(r);
            JsonObject p = CommunityRoutes.needEntry(this, r.tail);
            JsonArray likes = arrOf(map("likes"), string(p, "id"));
            if (!likes.remove(new JsonPrimitive(self))) {
                likes.add(self);
            }
            return string(post(p, self), "likeCount");
        });
        routes.put("/qiutx-news/app/post/vote", r -> {
            String self = needSelf(r);
            List<JsonObject> hit = all("posts", p -> p.has("vote") && string(p.getAsJsonObject("vote"), "id").equals(r.param("voteId")));
            if (hit.isEmpty()) {
                throw new ApiError(404, "投票不存在");
            }
            JsonObject post = hit.get(0);
            JsonObject view = voteView(post, self);
            if (view.get("ifVote").getAsBoolean() || !view.get("enableVote").getAsBoolean()) {
                throw new ApiError(400, "不能重复投票或投票已结束");
            }
            boolean known = false;
            for (JsonElement o : view.getAsJsonArray("optionList")) {
                known |= string(o.getAsJsonObject(), "id").equals(r.param("voteOptionId"));
            }
            if (!known) {
                throw new ApiError(400, "选项不存在");
            }
            mapOf(map("votes"), r.param("voteId")).addProperty(self, r.param("voteOptionId"));
            return voteView(post, self);
        });
        routes.put("/qiutx-news/v1/app/banned/popup", r -> {
            JsonObject target = needUser(r.param("userId"));
            JsonObject me = user(self(r));
            JsonObject ban = map("bans").has(r.param("userId")) ? map("bans").getAsJsonObject(r.param("userId")) : null;
            long until = ban == null ? 0 : number(ban, "time") + number(ban, "dayNum") * 86400000L;
            return obj("userId", string(target, "uid"), "nickname", string(target, "nickName"), "headImgUrl", string(target, "img"),
                    "isNewsAdmin", me == null ? 0 : number(me, "isNewsAdmin"), "isBanned", until > System.currentTimeMillis() ? 1 : 0,
                    "bannedTime", string(ban, "time"), "dayNum", string(ban, "dayNum"), "removeBannedTime", ban == null ? "" : String.valueOf(until),
                    "time", now());
        });
        routes.put("/qiutx-news/v1/app/banned", r -> {
            JsonObject me = needUser(needSelf(r));
            if (number(me, "isNewsAdmin") != 1) {
                throw new ApiError(403, "无权限");
            }
            needUser(r.param("userId"));
            map("bans").add(r.param("userId"), obj("bannedType", r.param("bannedType"), "dayNum", r.param("dayNum"), "time", now(), "by", string(me, "uid")));
            return "封禁成功";
        });
        routes.put("/qiutx-news/app/v1/post/delete/*", r -> {
            JsonObject me = needUser(needSelf(r));
            JsonObject p = CommunityRoutes.needEntry(this, r.tail);
            if (!string(p, "userId").equals(string(me, "uid")) && number(me, "isNewsAdmin") != 1) {
                throw new ApiError(403, "无权限");
            }
            p.addProperty("deleted", true);
            p.addProperty("deletedReason", r.param("deletedReason"));
            p.addProperty("deletedType", r.param("deletedType"));
            return "删除成功";
        });
    }

    // ---- user, sign-in, wallet ----

    void routeUser() {
        routes.put("/qiutx-usercenter/v1/user/info/*", r -> userView(needUser(r.tail), r.tail.equals(self(r))));
        routes.put("/qiutx-usercenter/v1/user/is/can/upload/avatar", r -> String.valueOf(flag(needUser(needSelf(r)), "canUploadAvatar", true)));
        routes.put("/qiutx-usercenter/user/allBlockInfo", r -> {
            JsonArray users = new JsonArray();
            JsonArray anchors = new JsonArray();
            for (JsonElement e : arrOf(map("blocks"), needSelf(r))) {
                (number(e.getAsJsonObject(), "blockType") == 1 ? anchors : users).add(e);
            }
            return obj("blockUserList", users, "blockAnchorList", anchors);
        });
        routes.put("/live-product/anchor/level/Details", r -> {
            String uid = r.param("userId").isEmpty() ? needSelf(r) : r.param("userId");
            JsonObject a = find("anchors", "userId", uid);
            return a != null ? a : obj("userId", uid, "anchorLevel", 0);
        });
        routes.put("/qiutx-usercenter/user/delBlockInfo", r -> {
            JsonArray list = arrOf(map("blocks"), needSelf(r));
            for (int i = list.size() - 1; i >= 0; i--) {
                JsonObject b = list.get(i).getAsJsonObject();
                if (string(b, "userId").equals(r.param("blockId")) && string(b, "blockType").equals(r.param("blockType"))) {
                    list.remove(i);
                }
            }
            return r.param("blockId");
        });
        routes.put("/qiutx-sms/sms/send/code", r -> {
            String phone = phone(r.param("phone"));
            if (!phone.matches("\\d{5,}")) {
                throw new ApiError(400, "手机号错误");
            }
            // No SMS is sent here, unlike a real SMS send: the six-digit code, zero-padded so that
            // 42 becomes 000042, is only stored in smsCodes and printed to standard output, where
            // a test can read it through StandInServer.lastSmsCode.
            String code = String.format("%06d", random.nextInt(1000000));
            arr("smsCodes").add(obj("phone", phone, "type", r.param("type"), "areaNo", r.param("areaNo"), "code", code, "time", now(), "used", false));
            System.out.println("[stand-in server] SMS code for +" + r.param("areaNo") + " " + phone + " (type " + r.param("type") + "): " + code);
            return "发送成功";
        });
        routes.put("/qiutx-support/cms/config/list", r -> toArray(all("configs", c ->
                (r.param("type").isEmpty() || string(c, "type").equals(r.param("type"))) && (r.param("groupKey").isEmpty() || string(c, "groupKey").equals(r.param("groupKey"))))));
        routes.put("/qiutx-integral/app/wallet/currentAmount", r -> {
            JsonObject u = needUser(needSelf(r));
            JsonObject w = mapOf(u, "wallet");
            return obj("userId", number(u, "uid"), "balance", number(w, "balance"), "integral", number(w, "integral"), "description", string(w, "description"));
        });
        Function<Req, Object> ticket = r -> {
            JsonObject u = needUser(needSelf(r));
            return obj("uid", number(u, "uid"), "userName", string(u, "userName"), "ticket", issueTicket(u));
        };
        routes.put("/qiutx-usercenter/app/setpwd/ticket", ticket);
        routes.put("/qiutx-usercenter/v2/app/setpwd/ticket", ticket);
        routes.put("/qiutx-passport/app/login", r -> {
            String name = phone(r.param("userName"));
            JsonObject u = userByPhone(name);
            if (!r.param("passWord").isEmpty()) {
                if (u == null || string(u, "passWord").isEmpty() || !string(u, "passWord").equals(r.param("passWord"))) {
                    throw new ApiError(400, "账号或密码错误");
                }
                return signIn(u);
            }
            useSmsCode(name, r.param("code"), "");
            if (u == null) {
                long uid = 10001;
                for (JsonObject x : all("users", x -> true)) {
                    uid = Math.max(uid, number(x, "uid") + 1);
                }
                u = obj("uid", uid, "userName", name, "mobile", name, "areaNo", r.param("areaNo"), "nickName", "用户" + name.substring(Math.max(0, name.length() - 4)),
                        "createTs", now(), "inviteCode", r.param("inviteCode"), "wallet", obj("balance", 0, "integral", 0));
                arr("users").add(u);
            }
            return signIn(u);
        });
        routes.put("/qiutx-usercenter/app/findpwd/check", r -> {
            useSmsCode(r.param("userName"), r.param("code"), "");
            JsonObject u = userByPhone(r.param("userName"));
            if (u == null) {
                throw new ApiError(404, "用户不存在");
            }
            return obj("uid", number(u, "uid"), "userName", string(u, "userName"), "ticket", issueTicket(u));
        });
        routes.put("/qiutx-passport/app/findpwd/reset", r -> {
            JsonObject u = userByPhone(r.param("userName"));
            useTicket(u, r.param("ticket"));
            u.addProperty("passWord", r.param("passWord"));
            return "修改成功";
        });
        routes.put("/qiutx-usercenter/v2/app/findpwd/reset", r -> {
            JsonObject u = userByPhone(r.param("userName"));
            useSmsCode(r.param("userName"), r.param("code"), "");
            useTicket(u, r.param("ticket"));
            u.addProperty("passWord", r.param("passWord"));
            return "修改成功";
        });
        routes.put("/qiutx-usercenter/log/off/user", r -> {
            JsonObject u = needUser(needSelf(r));
            useSmsCode(string(u, "mobile").isEmpty() ? string(u, "userName") : string(u, "mobile"), r.param("code"), r.param("type"));
            arr("users").remove(u);
            u.remove("token");
            u.addProperty("logOffTime", now());
            arr("loggedOffUsers").add(u);
            return "注销成功";
        });
        routes.put("/qiutx-usercenter/user/default/avatar/list", r -> arr("defaultAvatars"));
        routes.put("/qiutx-support/upload/file", r -> {
            JsonObject u = find("users", "token", r.header("token"));  // an upload is signed in by its token alone
            if (u == null) {
                throw new ApiError(401, "请先登录");
            }
            String uid = string(u, "uid");
            byte[] file = r.files.get("file");
            if (file == null) {
                throw new ApiError(400, "没有文件");
            }
            String name = "/upload/" + uid + "-" + now() + ".png";
            uploads.put(name, file);
            arr("uploads").add(obj("uid", uid, "path", name, "size", file.length, "type", r.param("type")));
            return obj("imgPath", name, "imgUrl", baseUrl + name);
        });
        routes.put("/qiutx-passport/auth/logout", r -> {
            JsonObject u = needUser(needSelf(r));
            u.remove("token");
            return userView(u, false);
        });
        routes.put("/qiutx-usercenter/v1/user/personal/*", r -> {
            JsonObject u = needUser(r.tail);
            if (!r.tail.equals(self(r))) {
                throw new ApiError(403, "无权限");
            }
            for (String k : new String[]{"nickName", "sex", "birthday", "personalDesc", "img"}) {
                if (r.params.containsKey(k)) {
                    u.addProperty(k, r.param(k));
                }
            }
            if (r.params.containsKey("headImg")) {
                u.addProperty("img", r.param("headImg"));
            }
            return "修改成功";
        });
        routes.put("/qiutx-usercenter/v2/user/personal", r -> {
            JsonObject u = userByPhone(r.param("mobile"));
            return u == null ? "" : userView(u, false).toString();
        });
        routes.put("/qiutx-support/v1/add/agent/access/log", r -> {
            report(r);
            return "ok";
        });
        routes.put("/qiutx-support/client/active/user/report", r -> {
            report(r);
            return "ok";
        });
        routes.put("/qiutx-support/anonymous/emiSystem/report", r -> {
            report(r);
            return "ok";
        });
        routes.put("/qiutx-support/anonymous/oppoSystem/report", r -> {
            report(r);
            return "ok";
        });
    }

    // ---- billing stand-in: orders are created and stay unpaid ----

    JsonObject needOrder(Req r) {
        JsonObject o = find("orders", "payOrderId", r.param("payOrderId"));
        if (o == null) {
            throw new ApiError(404, "订单不存在");
        }
        return o;
    }

    /** The status of an unpaid order, per channel as the order page reads it (Alipay 1, others 0). */
    static String unpaid(String channelId) {
        return channelId.equals("ALIPAY_MOBILE") ? "1" : "0";
    }

    void routePay() {
        routes.put("/qiutx-pay/app/paychannel/findPayChannelDetailLikeList", r -> arr("payChannels"));
        routes.put("/qiutx-pay/api/pay/recharge", r -> {
            String uid = needSelf(r);
            if (find("payChannels", "channelId", r.param("channelId")) == null || r.intParam("amount", 0) <= 0) {
                return new Raw(obj("retCode", "FAIL", "retMsg", "支付方式或金额无效"), "application/json");
            }
            String id = "P" + date(System.currentTimeMillis(), "yyyyMMddHHmmss") + String.format("%04d", arr("orders").size() + 1);
            arr("orders").add(obj("payOrderId", id, "userId", uid, "channelId", r.param("channelId"), "amount", r.param("amount"),
                    "subject", r.param("subject"), "body", r.param("body"), "currency", r.param("currency"), "status", unpaid(r.param("channelId")), "createTime", now()));
            String url = baseUrl + "/qiutx-pay/stand-in/pay?payOrderId=" + id;
            String payParams = obj("prepayId", id, "nonceStr", Long.toHexString(random.nextLong()), "timeStamp", now()).toString();
            return new Raw(obj("retCode", "SUCCESS", "retMsg", "下单成功", "payOrderId", id, "payParams", payParams,
                    "data", obj("payUrl", url, "pay_url", url)), "application/json");
        });
        routes.put("/qiutx-pay/stand-in/pay", r -> new Raw("<html><body>订单 " + string(needOrder(r), "payOrderId")
                + " 待付款：这是支付的替身页面，不会收款。</body></html>", "text/html; charset=utf-8"));
        routes.put("/qiutx-pay/api/pay/query_order", r -> new Raw(obj("retCode", "SUCCESS", "result", needOrder(r)), "application/json"));
        routes.put("/qiutx-pay/api/pay/close_order", r -> {
            needOrder(r).addProperty("status", "4");
            return new Raw(obj("retCode", "SUCCESS", "retMsg", "订单已关闭"), "application/json");
        });
        routes.put("/qiutx-pay/api/pay/paying_order", r -> {
            JsonObject o = needOrder(r);
            return new Raw(obj("retCode", string(o, "status").equals(unpaid(string(o, "channelId"))) ? "SUCCESS" : "FAIL", "retMsg", "待付款"), "application/json");
        });
        routes.put("/qiutx-pay/app/wallet/queryFlow", r -> {
            String uid = needSelf(r);
            List<JsonObject> orders = all("orders", o -> string(o, "userId").equals(uid));
            orders.sort(Comparator.comparingLong(o -> -number(o, "createTime")));
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject o : orders) {
                // orders keep fen; the history rows show yuan
                JsonObject row = o.deepCopy();
                row.addProperty("amount", String.format("%.2f", number(o, "amount") / 100.0));
                mine.add(row);
            }
            int size = r.intParam("pageSize", r.intParam("size", 20));
            JsonObject pg = page(mine, r.intParam("pageNum", r.intParam("current", 1)), size);
            pg.add("records", pg.get("list"));
            pg.addProperty("total", mine.size());
            pg.addProperty("size", size);
            pg.add("current", pg.get("pageNum"));
            pg.add("pages", pg.get("totalPage"));
            long paid = orders.stream().filter(o -> string(o, "status").equals("2")).mapToLong(o -> number(o, "amount")).sum();
            return obj("chargeMonthly", String.valueOf(paid), "consumeMonthly", "0", "walletFlowVOIPage", pg);
        });
        routes.put("/qiutx-integral/app/wallet/v1/detail", r -> {
            List<JsonObject> spends = new ArrayList<>();
            // the chosen month only: createTime is the shown "yyyy-MM-dd HH:mm"
            String month = r.param("year").isEmpty() ? "" : String.format("%s-%02d", r.param("year"), r.intParam("month", 0));
            arrOf(mapOf(needUser(needSelf(r)), "wallet"), "spends").forEach(e -> {
                if (string(e.getAsJsonObject(), "createTime").startsWith(month)) {
                    spends.add(e.getAsJsonObject());
                }
            });
            JsonObject pg = page(spends, r.intParam("pageNum", 1), r.intParam("pageSize", 20));
            pg.add("records", pg.get("list"));  // WallSpendData reads "records"
            return pg;
        });
    }

    // ---- calls whose paths the first commit does not show (made inside missing classes): paths chosen here ----

    /** Adds or removes value in the per-user list key[uid]; returns "1" when it is now in the list. */
    String toggle(String key, String uid, String value, boolean on) {
        JsonArray list = arrOf(map(key), uid);
        list.remove(new JsonPrimitive(value));
        if (on) {
            list.add(value);
        }
        return on ? "1" : "0";
    }

    void routeHidden() {
        // Channel config (online customer service page for the Mine tab); the page defaults to a stand-in one.
        routes.put("/qiutx-support/app/channel/info", r -> {
            JsonObject c = map("channelInfo").deepCopy();
            if (!c.has("echatUrl")) {
                c.addProperty("echatUrl", baseUrl + "/qiutx-support/stand-in/echat");
            }
            return c;
        });
        routes.put("/qiutx-support/stand-in/echat", r -> new Raw("<html><body>在线客服</body></html>", "text/html; charset=utf-8"));
        routes.put("/qiutx-usercenter/v1/user/follow", r -> {
            String id = r.param("anchorId").isEmpty() ? r.param("followedUserId") : r.param("anchorId");
            if (anchor(id) == null && user(id) == null) {
                throw new ApiError(404, "用户不存在");
            }
            return toggle("follows", needSelf(r), id, !r.param("type").equals("0"));
        });
        routes.put("/qiutx-usercenter/v1/user/follow/status", r -> follows(self(r), r.param("anchorId")) ? "1" : "0");
        routes.put("/qiutx-usercenter/user/addBlockInfo", r -> {
            JsonArray list = arrOf(map("blocks"), needSelf(r));
            if (!blocked(self(r), r.param("blockId"), r.intParam("blockType", 2))) {
                list.add(obj("userId", r.param("blockId"), "blockType", r.intParam("blockType", 2), "nickName", r.param("nickName"), "userHeadImgUrl", r.param("userHeadImgUrl")));
            }
            return r.param("blockId");
        });
        routes.put("/qiutx-news/app/post/detail/*", r -> {
            JsonObject p = needPost(r.tail);
            JsonObject o = post(p, self(r));
            if (p.has("vote")) {
                o.add("vote", voteView(p, self(r)));
            }
            return o;
        });
        routes.put("/qiutx-news/app/post/comments", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : arrOf(needPost(r.param("postId")), "comments")) {
                if (!flag(e.getAsJsonObject(), "deleted", false)) {
                    list.add(post(e.getAsJsonObject(), self(r)));
                }
            }
            if (r.param("sort").equals("desc")) {
                java.util.Collections.reverse(list);
            }
            return page(list, r.intParam("pageNum", 1), r.intParam("pageSize", 20));
        });
        routes.put("/live-product/anchor/appointment/list", r -> {
            String self = self(r);
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement id : arrOf(mapOf(needAnchor(r.param("anchorId")), "schedule"), "matchIds")) {
                JsonObject m = matchInfo(needMatch(id.getAsString()), self);
                m.addProperty("isAppointment", self != null && arrOf(map("appointments"), self).contains(new JsonPrimitive(id.getAsString())) ? 1 : 0);
                list.add(m);
            }
            return page(list, r.intParam("pageNum", 1), r.intParam("pageSize", 20));
        });
        routes.put("/live-product/anchor/appointment/change", r -> toggle("appointments", needSelf(r), string(needMatch(r.param("matchId")), "id"), !r.param("type").equals("0")));
        routes.put("/qiutx-integral/app/mission/list", r -> {
            String self = needSelf(r);
            JsonArray done = arrOf(map("missionDone"), self);
            JsonArray consume = new JsonArray();
            JsonArray cash = new JsonArray();
            long money = 0;
            for (JsonObject m : all("missions", m -> r.param("type").isEmpty() || string(m, "taskTypeId").equals(r.param("type")))) {
                JsonObject o = m.deepCopy();
                boolean completed = done.contains(new JsonPrimitive(string(m, "taskId")));
                o.addProperty("completed", completed ? "1" : "0");
                (string(m, "rewardTypeId").equals("3") ? cash : consume).add(o);
                money += completed && string(m, "rewardTypeId").equals("3") ? number(m, "rewardAmount") : 0;
            }
            return obj("consume", consume, "cash", cash, "money", String.valueOf(money));
        });
    }

    JsonObject needAnchor(String id) {
        JsonObject a = anchor(id);
        if (a == null) {
            throw new ApiError(404, "主播不存在");
        }
        return a;
    }

    // ---- matches ----

    static final Pattern RELATIVE = Pattern.compile("([+-]?\\d+)d(?:\\s+(\\d{1,2}):(\\d{2}))?");

    /** matchTime in the data file: millis, "yyyy-MM-dd HH:mm", or "Nd HH:mm" (N days from today). */
    static long time(JsonObject m) {
        String t = string(m, "matchTime");
        Matcher rel = RELATIVE.matcher(t);
        if (rel.matches()) {
            Calendar c = Calendar.getInstance();
            c.set(Calendar.HOUR_OF_DAY, rel.group(2) == null ? 12 : Integer.parseInt(rel.group(2)));
            c.set(Calendar.MINUTE, rel.group(3) == null ? 0 : Integer.parseInt(rel.group(3)));
            c.set(Calendar.SECOND, 0);
            c.set(Calendar.MILLISECOND, 0);
            c.add(Calendar.DAY_OF_MONTH, Integer.parseInt(rel.group(1)));
            return c.getTimeInMillis();
        }
        if (t.matches("\\d+")) {
            return Long.parseLong(t);
        }
        try {
            return new SimpleDateFormat(t.length() > 16 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd HH:mm").parse(t).getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    List<JsonObject> matches(Predicate<JsonObject> filter) {
        List<JsonObject> list = all("matches", filter);
        list.sort(Comparator.comparingLong(Store::time));
        return list;
    }

    JsonObject needMatch(String id) {
        JsonObject m = find("matches", "id", id);
        if (m == null) {
            throw new ApiError(404, "比赛不存在");
        }
        return m;
    }

    String teamName(JsonObject m, String key) {
        return string(find("teams", "teamId", string(m, key)), "teamName");
    }

    String teamLogo(JsonObject m, String key) {
        return string(find("teams", "teamId", string(m, key)), "teamLogo");
    }

    /** A match in the list-row shape (MatchScoreItem, RecentlyMatchData). */
    JsonObject matchItem(JsonObject m) {
        JsonObject o = m.deepCopy();
        o.remove("detail");
        long t = time(m);
        o.addProperty("homeTeamAlias", teamName(m, "homeTeamId"));
        o.addProperty("homeTeamLogo", teamLogo(m, "homeTeamId"));
        o.addProperty("awayTeamAlias", teamName(m, "awayTeamId"));
        o.addProperty("awayTeamLogo", teamLogo(m, "awayTeamId"));
        o.addProperty("matchTime", String.valueOf(t));
        o.addProperty("matchTimeLong", t);
        if (!o.has("statusCode")) {
            o.addProperty("statusCode", number(m, "status"));
        }
        return o;
    }

    /** A match in the search and detail shape (host/guest names). */
    JsonObject matchInfo(JsonObject m, String self) {
        JsonObject o = matchItem(m);
        JsonObject t = tournament(string(m, "tournamentId"));
        o.addProperty("matchId", number(m, "id"));
        o.addProperty("matchStatus", number(m, "status"));
        o.addProperty("hostId", string(m, "homeTeamId"));
        o.addProperty("hostName", teamName(m, "homeTeamId"));
        o.addProperty("hostLogo", teamLogo(m, "homeTeamId"));
        o.addProperty("hostScore", string(m, "homeTeamScore"));
        o.addProperty("hostHalfScore", string(m, "homeHalfScore"));
        o.addProperty("guestId", string(m, "awayTeamId"));
        o.addProperty("guestName", teamName(m, "awayTeamId"));
        o.addProperty("guestLogo", teamLogo(m, "awayTeamId"));
        o.addProperty("guestScore", string(m, "awayTeamScore"));
        o.addProperty("guestHalfScore", string(m, "awayHalfScore"));
        o.addProperty("leagueId", string(m, "tournamentId"));
        o.addProperty("leagueName", string(t, "cnAlias"));
        o.addProperty("leagueLogo", string(t, "tournamentLogoUrl"));
        o.addProperty("competitionId", string(m, "tournamentId"));
        o.addProperty("competitionName", string(t, "cnAlias"));
        o.addProperty("startTime", o.get("matchTime").getAsString());
        o.addProperty("timeTitle", date(time(m), "MM-dd HH:mm"));
        JsonArray anchors = new JsonArray();
        for (JsonObject room : all("liveRooms", x -> string(x, "matchId").equals(string(m, "id")) && flag(x, "isLive", true))) {
            JsonObject a = anchor(string(room, "anchorId"));
            if (a != null) {
                anchors.add(anchorView(a, self));
            }
        }
        o.add("anchors", anchors);
        o.addProperty("isLive", anchors.size() > 0 ? 1 : 0);
        return o;
    }

    /** A stored part of a match's "detail" (stats, lineup, events ...), or an empty value. */
    JsonElement detail(Req r, String key, boolean list) {
        JsonObject d = mapOf(needMatch(r.param("matchId")), "detail");
        return d.has(key) ? d.get(key) : list ? new JsonArray() : JsonNull.INSTANCE;
    }

    JsonElement person(String key, Req r, String idParam) {
        JsonObject p = find(key, "id", r.param(idParam));
        if (p == null) {
            throw new ApiError(404, "未找到");
        }
        return p;
    }

    JsonObject tab(JsonObject t) {
        return obj("tabId", string(t, "tournamentId"), "title", string(t, "cnAlias"), "name", string(t, "cnAlias"), "tabType", 0,
                "sportType", number(t, "sportId"), "sportId", number(t, "sportId"), "tournamentId", number(t, "tournamentId"),
                "leagueId", number(t, "tournamentId"), "seasonId", string(t, "currentSeasonId"), "date", string(t, "currentSeasonId"),
                "logo", string(t, "tournamentLogoUrl"));
    }

    JsonArray items(List<JsonObject> list) {
        JsonArray out = new JsonArray();
        list.forEach(m -> out.add(matchItem(m)));
        return out;
    }

    void routeMatch() {
        routes.put("/qiutx-score/app/speed/match/schedule/label/query", r -> {
            JsonArray out = new JsonArray();
            all("tournaments", t -> string(t, "sportId").equals(r.param("sportId")) && flag(t, "scheduleLabel", true))
                    .stream().sorted(Comparator.comparingLong(t -> number(t, "sort"))).forEach(t -> out.add(tab(t)));
            return out;
        });
        routes.put("/qiutx-score/app/speed/match/page/query", r -> {
            // tournamentId may also carry a sport id (the list tabs send MatchTabEntity.getSportId()).
            String id = r.param("tournamentId");
            boolean isTournament = tournament(id) != null;
            boolean forward = !r.param("queryDateDirection").equals("-1");
            Calendar c = Calendar.getInstance();
            c.set(Calendar.HOUR_OF_DAY, 0);
            c.set(Calendar.MINUTE, 0);
            c.set(Calendar.SECOND, 0);
            c.set(Calendar.MILLISECOND, 0);
            long today = c.getTimeInMillis();
            List<JsonObject> list = matches(m -> (id.isEmpty() || id.equals("0") || (isTournament ? string(m, "tournamentId") : string(m, "sportId")).equals(id))
                    && (r.param("seasonId").isEmpty() || !m.has("seasonId") || string(m, "seasonId").equals(r.param("seasonId")))
                    && (r.param("teamId").isEmpty() || string(m, "homeTeamId").equals(r.param("teamId")) || string(m, "awayTeamId").equals(r.param("teamId")))
                    && (forward ? time(m) >= today : time(m) < today));
            if (!forward) {
                list.sort(Comparator.comparingLong(m -> -time(m)));
            }
            JsonObject pg = page(list.stream().map(this::matchItem).collect(Collectors.toList()), r.intParam("pageNum", 1), r.intParam("pageSize", 20));
            JsonArray groups = new JsonArray();
            Map<String, JsonArray> byDate = new LinkedHashMap<>();
            for (JsonElement e : pg.getAsJsonArray("list")) {
                byDate.computeIfAbsent(date(number(e.getAsJsonObject(), "matchTimeLong"), "yyyy-MM-dd"), k -> new JsonArray()).add(e);
            }
            byDate.forEach((k, v) -> groups.add(obj(k, v)));
            pg.add("groups", groups);
            return pg;
        });
        routes.put("/qiutx-score/app/speed/match/live/query", r -> items(matches(m -> number(m, "status") == 2
                && (r.param("sportId").isEmpty() || string(m, "sportId").equals(r.param("sportId"))))));
        Function<String, Function<Req, Object>> others = sport -> r -> obj("items", items(matches(m -> string(m, "sportId").equals(sport)
                && !flag(tournament(string(m, "tournamentId")), "scheduleLabel", true))));
        routes.put("/qiutx-score/app/speed/match/foot/others", others.apply("1"));
        routes.put("/qiutx-score/app/speed/match/basket/others", others.apply("2"));
        routes.put("/qiutx-score/match/getMatchSurvey", r -> survey(needMatch(r.param("matchId")), self(r)));
        routes.put("/qiutx-score/match/setMatchSurveyVote", r -> {
            String self = needSelf(r);
            JsonObject m = needMatch(r.param("matchId"));
            if (!r.param("type").equals("1") && !r.param("type").equals("2")) {
                throw new ApiError(400, "type 应为 1 或 2");
            }
            JsonObject votes = mapOf(map("surveys"), string(m, "id"));
            if (votes.has(self)) {
                throw new ApiError(400, "已投票");
            }
            votes.addProperty(self, r.param("type"));
            return "投票成功";
        });
        routes.put("/qiutx-score/v4/matchLineup/getMatchLineup/getPlayerInfo", r -> person("players", r, "playerId"));
        routes.put("/qiutx-score/v4/matchLineup/getMatchLineup/getMatchInfoDetails", r -> person("players", r, "playerId"));
        routes.put("/qiutx-score/v4/matchLineup/getMatchLineup/getRefereeInfo", r -> person("referees", r, "refereeId"));
        routes.put("/qiutx-score/v4/matchLineup/getMatchLineup/getCoachInfo", r -> person("coaches", r, "coachId"));
        routes.put("/qiutx-score/v9/info/match/player/stat/detail", r -> {
            JsonElement all = detail(r, "playerStatDetail", true);
            if (!all.isJsonArray()) {
                return all;
            }
            JsonArray out = new JsonArray();
            all.getAsJsonArray().forEach(e -> {
                if (r.param("teamId").isEmpty() || string(e.getAsJsonObject(), "teamId").equals(r.param("teamId"))) {
                    out.add(e);
                }
            });
            return out;
        });
        routes.put("/qiutx-score/app/soccer/match/trendChart", r -> detail(r, "trendChart", false));
        routes.put("/qiutx-score/soccer/match/lineup/new", r -> detail(r, "lineup", false));
        routes.put("/qiutx-score/v1/increment/queryMatchPhrase", r -> {
            JsonArray out = new JsonArray();
            detail(r, "phrases", true).getAsJsonArray().forEach(e -> {
                if (number(e.getAsJsonObject(), "id") > r.intParam("id", 0)) {
                    out.add(e);
                }
            });
            return out;
        });
        routes.put("/qiutx-score/v7/queryBasketballPlayerStat", r -> detail(r, "playerStat", false));
        routes.put("/qiutx-score/v7/queryBasketballTeamStat", r -> detail(r, "teamStat", false));
        routes.put("/qiutx-score/v2/app/getLeagueList", r -> {
            JsonObject t = tournament(r.param("leagueId"));
            String sport = string(t, "sportId");
            return obj("relatedMatches", items(matches(m -> string(m, "tournamentId").equals(r.param("leagueId")))),
                    "otherMatches", items(matches(m -> string(m, "sportId").equals(sport) && !string(m, "tournamentId").equals(r.param("leagueId")))));
        });
        // The period / odds / follow-events feeds are lines of text stored per match under detail.
        for (String[] feed : new String[][]{{"list/period", "periodLines"}, {"list/odds", "oddsLines"}, {"follow/events", "eventLines"}}) {
            routes.put("/qiutx-score/v1/app/match/" + feed[0], r -> {
                JsonArray out = new JsonArray();
                String day = r.param("date");
                for (JsonObject m : matches(m -> (r.param("sportType").isEmpty() || string(m, "sportId").equals(r.param("sportType")))
                        && (day.isEmpty() || date(time(m), "yyyy-MM-dd").equals(day) || date(time(m), "yyyyMMdd").equals(day)))) {
                    arrOf(mapOf(m, "detail"), feed[1]).forEach(out::add);
                }
                return out;
            });
        }
        routes.put("/live/m3u8", r -> {
            JsonObject m = needMatch(r.param("vid"));
            return new Raw(obj("code", 200, "msg", "success", "vid", string(m, "id"), "playUrl", string(mapOf(m, "detail"), "liveUrl")), "application/json");
        });
    }

    // ---- data library (paths chosen for the calls of DataHomeVM / MatchLibDetailVM) ----

    /** A league in the MatchLib shape (DataTopTabFragment's grid). */
    JsonObject league(JsonObject t) {
        return obj("tournamentId", number(t, "tournamentId"), "seasonId", number(t, "currentSeasonId"), "cnName", string(t, "cnAlias"),
                "cnAlias", string(t, "cnAlias"), "logo", string(t, "tournamentLogoUrl"), "sportType", number(t, "sportId"));
    }

    void routeData() {
        // Recommended leagues of a sport: the tournaments marked "hot", as tabs.
        routes.put("/qiutx-score/app/matchLib/recommend", r -> {
            JsonArray out = new JsonArray();
            all("tournaments", t -> string(t, "sportId").equals(r.param("sportId")) && flag(t, "hot", false))
                    .stream().sorted(Comparator.comparingLong(t -> number(t, "sort"))).forEach(t -> out.add(tab(t)));
            return out;
        });
        // The leagues of one area (continent), grouped by their "category" (country or cup family).
        routes.put("/qiutx-score/app/matchLib/area/group", r -> {
            Map<String, JsonObject> groups = new LinkedHashMap<>();
            all("tournaments", t -> string(t, "sportId").equals(r.param("sportId")) && string(t, "area").equals(r.param("area")))
                    .stream().sorted(Comparator.comparingLong(t -> number(t, "sort"))).forEach(t -> {
                        JsonObject g = groups.computeIfAbsent(string(t, "category"), c -> obj("categoryId", c, "cnName", c,
                                "logo", string(t, "categoryLogo"), "sportType", string(t, "sportId"), "list", new JsonArray()));
                        g.getAsJsonArray("list").add(league(t));
                    });
            return toArray(new ArrayList<>(groups.values()));
        });
        // Seasons of a league, newest first: its "seasons" list, else its current season.
        routes.put("/qiutx-score/app/matchLib/season/list", r -> {
            JsonObject t = needTournament(r);
            JsonArray seasons = t.has("seasons") ? arrOf(t, "seasons").deepCopy() : new JsonArray();
            if (seasons.size() == 0 && !string(t, "currentSeasonId").isEmpty()) {
                seasons.add(obj("id", string(t, "currentSeasonId"), "name", string(t, "currentSeasonId")));
            }
            return obj("seasons", seasons);
        });
    }

    // ---- league library: standings, best lists, team values (paths chosen for MatchLibIntegralVM / MatchLibDetailVM) ----

    JsonObject needTournament(Req r) {
        JsonObject t = tournament(r.param("leagueId"));
        if (t == null) {
            throw new ApiError(404, "联赛不存在");
        }
        return t;
    }

    List<JsonObject> seasonMatches(JsonObject t, String season) {
        return matches(m -> string(m, "tournamentId").equals(string(t, "tournamentId")) && (!m.has("seasonId") || string(m, "seasonId").equals(season)));
    }

    /** A season's groups: the league's stored "groups" of that season, else one group of every team that plays in it. */
    List<JsonObject> groups(JsonObject t, String season) {
        List<JsonObject> out = new ArrayList<>();
        arrOf(t, "groups").forEach(e -> {
            if (string(e.getAsJsonObject(), "seasonId").equals(season)) {
                out.add(e.getAsJsonObject());
            }
        });
        if (out.isEmpty()) {
            JsonArray teams = new JsonArray();
            for (JsonObject m : seasonMatches(t, season)) {
                for (String side : new String[]{"homeTeamId", "awayTeamId"}) {
                    if (!teams.contains(m.get(side))) {
                        teams.add(m.get(side));
                    }
                }
            }
            out.add(obj("groupId", string(t, "tournamentId") + "-" + season, "seasonId", season, "groupName", string(t, "cnAlias"), "teams", teams));
        }
        return out;
    }

    /** played, won, drawn, lost, scored, conceded */
    static void tally(long[] r, long scored, long conceded) {
        r[0]++;
        r[scored > conceded ? 1 : scored == conceded ? 2 : 3]++;
        r[4] += scored;
        r[5] += conceded;
    }

    /**
     * A group's table from its finished matches. rankType 1/10 all, 2/11 home games, 3/12 away games,
     * 4 first-half and 5 second-half scores. Football scores 3 a win and 1 a draw, basketball 1 a win.
     */
    JsonObject table(JsonObject t, JsonObject g, String season, int rankType) {
        Map<String, long[]> rows = new LinkedHashMap<>();
        arrOf(g, "teams").forEach(id -> rows.put(id.getAsString(), new long[6]));
        boolean homeOnly = rankType == 2 || rankType == 11;
        boolean awayOnly = rankType == 3 || rankType == 12;
        for (JsonObject m : seasonMatches(t, season)) {
            long[] home = rows.get(string(m, "homeTeamId"));
            long[] away = rows.get(string(m, "awayTeamId"));
            if (number(m, "status") != 3 || home == null || away == null) {
                continue;
            }
            long h = number(m, "homeTeamScore");
            long a = number(m, "awayTeamScore");
            if (rankType == 4 || rankType == 5) {
                long hh = number(m, "homeHalfScore");
                long ah = number(m, "awayHalfScore");
                h = rankType == 4 ? hh : h - hh;
                a = rankType == 4 ? ah : a - ah;
            }
            if (!awayOnly) {
                tally(home, h, a);
            }
            if (!homeOnly) {
                tally(away, a, h);
            }
        }
        boolean football = number(t, "sportId") == 1;
        List<JsonObject> stat = new ArrayList<>();
        rows.forEach((id, r) -> {
            JsonObject team = find("teams", "teamId", id);
            stat.add(obj("teamId", Long.parseLong(id), "teamName", string(team, "teamName"), "teamLogo", string(team, "teamLogo"),
                    "totalNum", r[0], "winNum", r[1], "drawNum", r[2], "loseNum", r[3], "goals", r[4], "loseGoals", r[5],
                    "goalDifferential", r[4] - r[5], "score", football ? 3 * r[1] + r[2] : r[1],
                    "winRate", r[0] == 0 ? 0 : (double) r[1] / r[0]));
        });
        stat.sort(Comparator.comparingLong((JsonObject o) -> -number(o, "score")).thenComparingLong(o -> -number(o, "goalDifferential"))
                .thenComparingLong(o -> -number(o, "goals")));
        for (int i = 0; i < stat.size(); i++) {
            stat.get(i).addProperty("rank", i + 1);
            for (JsonElement p : arrOf(t, "promotions")) {
                JsonArray ranks = arrOf(p.getAsJsonObject(), "ranks");
                if (ranks.size() == 2 && i + 1 >= ranks.get(0).getAsInt() && i + 1 <= ranks.get(1).getAsInt()) {
                    stat.get(i).addProperty("promotionId", number(p.getAsJsonObject(), "promotionId"));
                }
            }
        }
        return obj("groupName", string(g, "groupName"), "promotions", arrOf(t, "promotions"), "stat", toArray(stat));
    }

    void routeLeague() {
        routes.put("/qiutx-score/app/matchLib/integral/tabs", r -> {
            JsonArray out = new JsonArray();
            groups(needTournament(r), r.param("seasonId")).forEach(g -> out.add(obj("groupId", string(g, "groupId"),
                    "groupName", string(g, "groupName"), "promotionFlag", flag(g, "knockout", false))));
            return out;
        });
        // One group's table, or every group's when no groupId is sent.
        routes.put("/qiutx-score/app/matchLib/integral/score", r -> {
            JsonObject t = needTournament(r);
            JsonArray out = new JsonArray();
            groups(t, r.param("seasonId")).stream().filter(g -> r.param("groupId").isEmpty() || string(g, "groupId").equals(r.param("groupId")))
                    .forEach(g -> out.add(table(t, g, r.param("seasonId"), r.intParam("rankType", 1))));
            return out;
        });
        routes.put("/qiutx-score/app/matchLib/integral/append", r -> {
            JsonObject t = needTournament(r);
            return obj("cnRankingRule", string(t, "rankingRule"), "enRankingRule", string(t, "rankingRuleEn"));
        });
        // A knockout stage's matches: the season's matches whose groupName is the stage's name.
        routes.put("/qiutx-score/app/matchLib/integral/knockout", r -> {
            JsonObject t = needTournament(r);
            JsonArray out = new JsonArray();
            for (JsonObject g : groups(t, r.param("seasonId"))) {
                if (!string(g, "groupId").equals(r.param("groupId"))) {
                    continue;
                }
                for (JsonObject m : seasonMatches(t, r.param("seasonId"))) {
                    if (string(m, "groupName").equals(string(g, "groupName"))) {
                        out.add(obj("id", string(m, "id"), "sportId", number(m, "sportId"), "matchTime", date(time(m), "MM-dd HH:mm"),
                                "homeTeamId", string(m, "homeTeamId"), "homeTeamName", teamName(m, "homeTeamId"), "homeTeamScore", string(m, "homeTeamScore"),
                                "awayTeamId", string(m, "awayTeamId"), "awayTeamName", teamName(m, "awayTeamId"), "awayTeamScore", string(m, "awayTeamScore")));
                    }
                }
            }
            return out;
        });
        // type 1: the season's teams by goals (points) scored; type 2: the league teams' players by their "goals".
        routes.put("/qiutx-score/app/matchLib/best/list", r -> {
            JsonObject t = needTournament(r);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject g : groups(t, r.param("seasonId"))) {
                table(t, g, r.param("seasonId"), 1).getAsJsonArray("stat").forEach(e -> rows.add(e.getAsJsonObject()));
            }
            List<JsonObject> best = new ArrayList<>();
            if (r.param("type").equals("2")) {
                for (JsonObject team : rows) {
                    all("players", p -> string(p, "teamId").equals(string(team, "teamId"))).forEach(p -> best.add(obj("teamOrPlayerId", string(p, "id"),
                            "name", string(p, "name"), "logo", string(p, "logo"), "teamName", string(team, "teamName"), "teamLogo", string(team, "teamLogo"),
                            "total", string(p, "goals").isEmpty() ? "0" : string(p, "goals"))));
                }
            } else {
                rows.forEach(o -> best.add(obj("teamOrPlayerId", string(o, "teamId"), "name", string(o, "teamName"), "logo", string(o, "teamLogo"),
                        "total", string(o, "goals"), "extraTotal", string(o, "loseGoals"))));
            }
            best.sort(Comparator.comparingLong(o -> -number(o, "total")));
            for (int i = 0; i < best.size(); i++) {
                best.get(i).addProperty("rank", String.valueOf(i + 1));
            }
            return toArray(best);
        });
        // The season's teams by their players' total "marketValue" (millions of euros).
        routes.put("/qiutx-score/app/matchLib/team/value", r -> {
            JsonObject t = needTournament(r);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject g : groups(t, r.param("seasonId"))) {
                arrOf(g, "teams").forEach(id -> {
                    JsonObject team = find("teams", "teamId", id.getAsString());
                    List<JsonObject> players = all("players", p -> string(p, "teamId").equals(id.getAsString()));
                    double total = players.stream().mapToDouble(p -> number(p, "marketValue")).sum();
                    out.add(obj("teamId", id.getAsLong(), "teamName", string(team, "teamName"), "teamLogo", string(team, "teamLogo"),
                            "playerNum", players.size(), "totalValue", total, "totalValueUnit", "M",
                            "avgValue", players.isEmpty() ? 0 : total / players.size(), "avgValueUnit", "M"));
                });
            }
            out.sort(Comparator.comparingDouble(o -> -o.get("totalValue").getAsDouble()));
            for (int i = 0; i < out.size(); i++) {
                out.get(i).addProperty("rank", i + 1);
            }
            return toArray(out);
        });
        routes.put("/qiutx-score/app/matchLib/team/info", r -> {
            JsonObject team = find("teams", "teamId", r.param("teamId"));
            if (team == null) {
                throw new ApiError(404, "球队不存在");
            }
            return obj("teamId", number(team, "teamId"), "cnName", string(team, "teamName"), "enName", string(team, "enTeamName"),
                    "logoUrl", string(team, "teamLogo"), "sportId", number(team, "sportId"));
        });
    }

    JsonObject survey(JsonObject m, String self) {
        JsonObject votes = mapOf(map("surveys"), string(m, "id"));
        long host = votes.entrySet().stream().filter(e -> e.getValue().getAsString().equals("1")).count();
        long guest = votes.size() - host;
        int hostRate = votes.size() == 0 ? 50 : (int) Math.round(host * 100.0 / votes.size());
        String mine = self == null ? "" : string(votes, self);
        return obj("matchId", string(m, "id"), "hostNum", host, "guestNum", guest, "hostRate", hostRate, "guestRate", 100 - hostRate,
                "supportSide", mine.isEmpty() ? 0 : Integer.parseInt(mine), "voteStatus", mine.isEmpty() ? 0 : 1);
    }

    // ---- remote config and version check (called in ResourceConfigApi and UpdateManager) ----

    void routeApp() {
        for (String kind : new String[]{"switch", "resource", "settings", "extra", "resource/list"}) {
            routes.put("/qiutx-support/app/config/" + kind, r -> mapOf(map("appConfig"), kind));
        }
        // the live base url (BaseAppConfig.getLiveUrl) is this server unless the data file names one
        routes.put("/qiutx-support/app/config/base", r -> {
            JsonObject base = mapOf(map("appConfig"), "base").deepCopy();
            if (!base.has("baseUrl")) {
                base.addProperty("baseUrl", baseUrl);
            }
            return base;
        });
        // the newest version published ({} when none)
        routes.put("/qiutx-support/app/version/check", r -> map("appVersion"));
    }
}
