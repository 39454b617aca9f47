// Stand-in server routes of the live room, the anchor zone and the VIP centre.
package com.fenrotia.dq17.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import static com.fenrotia.dq17.server.Store.arrOf;
import static com.fenrotia.dq17.server.Store.flag;
import static com.fenrotia.dq17.server.Store.mapOf;
import static com.fenrotia.dq17.server.Store.n;
import static com.fenrotia.dq17.server.Store.obj;
import static com.fenrotia.dq17.server.Store.s;

class LiveRoutes {

    /** An anchor by id, or by its nickname (the search opens a match's room by its top anchor's name). */
    static JsonObject anchorByIdOrName(Store st, String key) {
        JsonObject a = st.anchor(key);
        if (a == null) {
            a = st.find("anchors", "nickname", key);
        }
        if (a == null) {
            throw new Store.ApiError(404, "主播不存在");
        }
        return a;
    }

    static long followers(Store st, JsonObject a) {
        long count = n(a, "fans");
        for (java.util.Map.Entry<String, JsonElement> e : st.map("follows").entrySet()) {
            JsonArray ids = e.getValue().getAsJsonArray();
            if (ids.contains(new JsonPrimitive(s(a, "userId"))) || ids.contains(new JsonPrimitive(s(a, "anchorId")))) {
                count++;
            }
        }
        return count;
    }

    static JsonObject detail(Store st, JsonObject a, String self) {
        String anchorId = s(a, "anchorId");
        JsonObject room = st.find("liveRooms", "anchorId", anchorId);
        JsonObject o = new JsonObject();
        o.addProperty("anchorId", anchorId);
        o.addProperty("anchorNo", anchorId);
        o.addProperty("roomId", s(room, "roomId"));
        o.addProperty("title", s(room, "title"));
        o.addProperty("cover", s(room, "roomImg"));
        o.addProperty("liveType", n(room, "liveType"));
        o.addProperty("notice", s(room, "notice"));
        o.addProperty("matchId", s(room, "matchId"));
        o.addProperty("living", room != null && flag(room, "isLive", true));
        o.addProperty("followCount", String.valueOf(followers(st, a)));
        o.addProperty("liveUrl", room == null ? "" : room.has("liveUrl") ? s(room, "liveUrl") : st.baseUrl + "/live/" + s(room, "roomId") + ".m3u8");
        o.addProperty("hideVideo", s(room, "hideVideo"));
        boolean followed = st.follows(self, s(a, "userId")) || st.follows(self, anchorId);
        o.add("anchorDetail", obj("uid", s(a, "userId"), "nickName", s(a, "nickname"), "avatar", s(a, "headImageUrl"),
                "intro", s(a, "intro"), "roomId", s(room, "roomId"), "followState", followed ? "1" : "0",
                "fansCount", String.valueOf(followers(st, a)), "virtual", s(a, "virtual")));
        JsonArray recommend = new JsonArray();
        for (JsonObject r : st.liveRooms(self)) {
            JsonObject other = st.anchor(s(r, "anchorId"));
            if (other != null && !s(other, "anchorId").equals(anchorId)) {
                recommend.add(obj("anchorId", s(other, "anchorId"), "nickname", s(other, "nickname"), "headImageUrl", s(other, "headImageUrl"),
                        "coverImg", s(r, "roomImg"), "videoType", s(r, "videoType"), "followNum", String.valueOf(followers(st, other))));
            }
        }
        o.add("recommendAnchors", recommend);
        return o;
    }

    /** The recharged coins of a wallet (all of its balance when it keeps no separate count). */
    static long rechargeBalance(JsonObject wallet) {
        return wallet.has("rechargeBalance") ? n(wallet, "rechargeBalance") : n(wallet, "balance");
    }

    static long parse(String time) {
        try {
            return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
        } catch (java.text.ParseException e) {
            return 0;
        }
    }

    static void register(Store st) {
        st.routes.put("/live-product/anonymous/v1/live/detail", r -> detail(st, anchorByIdOrName(st, r.p("anchorId")), st.self(r)));
        // The audience of a room: one entry per viewing session; the online count is their number.
        st.routes.put("/live-product/v1/live/join", r -> {
            JsonArray sessions = arrOf(st.map("roomSessions"), r.p("roomId"));
            if (!sessions.contains(new JsonPrimitive(r.p("sessionKey")))) {
                sessions.add(r.p("sessionKey"));
            }
            return String.valueOf(sessions.size());
        });
        st.routes.put("/live-product/anonymous/v1/live/online", r -> String.valueOf(arrOf(st.map("roomSessions"), r.p("roomId")).size()));
        // Watch time of one viewing session of an anchor's room, in ms (the latest report counts).
        st.routes.put("/live-product/v1/live/watch/report", r -> {
            JsonObject viewer = mapOf(st.map("watchTimes"), r.p("anchorId"));
            viewer.addProperty(r.p("sessionKey"), Long.parseLong(r.p("watchTime")));
            return r.p("watchTime");
        });
        st.routes.put("/live-product/anonymous/v1/live/ad", r -> {
            JsonObject a = anchorByIdOrName(st, r.p("anchorId"));
            return a.has("ad") ? a.get("ad") : obj("disabled", true);
        });
        // An anchor's posts, newest first.
        st.routes.put("/qiutx-news/app/post/anchor/list", r -> {
            java.util.List<JsonObject> list = new java.util.ArrayList<>();
            for (JsonObject p : st.all("posts", p -> s(p, "userId").equals(r.p("userId")) && !flag(p, "deleted", false))) {
                list.add(0, st.post(p, st.self(r)));
            }
            return Store.page(list, r.i("pageNum", 1), r.i("pageSize", 10));
        });
        // An anchor's replays (its "records"), newest first.
        st.routes.put("/live-product/anchor/record/list", r -> {
            java.util.List<JsonObject> list = new java.util.ArrayList<>();
            for (JsonElement e : arrOf(anchorByIdOrName(st, r.p("anchorId")), "records")) {
                list.add(e.getAsJsonObject());
            }
            list.sort(java.util.Comparator.comparingLong(o -> -n(o, "startTime")));
            return Store.page(list, r.i("pageNum", 1), r.i("pageSize", 20));
        });
        // The noble centre: the tiers ("vipTiers"), the user's tier ("vip") and wallet balances (hundredths).
        st.routes.put("/live-product/v1/vip/config", r -> {
            JsonObject o = obj("vipList", st.arr("vipTiers"), "balance", "0", "rechargeBalance", "0");
            String self = st.self(r);
            JsonObject u = self == null ? null : st.user(self);
            if (u != null) {
                JsonObject w = mapOf(u, "wallet");
                o.addProperty("balance", String.valueOf(n(w, "balance")));
                o.addProperty("rechargeBalance", String.valueOf(rechargeBalance(w)));
                if (u.has("vip")) {
                    o.add("userVipInfo", u.get("vip"));
                }
            }
            return o;
        });
        // Opens a tier, or renews the tier held while it runs (30 days a time), paid from the
        // recharged part of the wallet; refused when that is short.
        st.routes.put("/live-product/v1/vip/open", r -> {
            JsonObject u = st.needUser(st.needSelf(r));
            JsonObject tier = st.find("vipTiers", "id", r.p("vipId"));
            if (tier == null) {
                throw new Store.ApiError(404, "贵族不存在");
            }
            JsonObject held = u.has("vip") ? u.getAsJsonObject("vip") : null;
            long now = System.currentTimeMillis();
            long until = held == null ? 0 : parse(s(held, "expireTime"));
            boolean renew = held != null && s(held, "level").equals(s(tier, "level")) && until > now;
            long price = n(tier, renew ? "renewPrice" : "openPrice") * 100;
            JsonObject w = mapOf(u, "wallet");
            if (rechargeBalance(w) < price) {
                throw new Store.ApiError(400, "球钻余额不足");
            }
            w.addProperty("balance", n(w, "balance") - price);
            if (w.has("rechargeBalance")) {
                w.addProperty("rechargeBalance", n(w, "rechargeBalance") - price);
            }
            long expire = (renew ? until : now) + 30L * 86400000L;
            u.add("vip", obj("level", s(tier, "level"), "name", s(tier, "name"), "icon", s(tier, "icon"),
                    "expireTime", Store.date(expire, "yyyy-MM-dd HH:mm:ss")));
            return renew ? "续费成功" : "开通成功";
        });
        st.routes.put("/qiutx-support/app/report", r -> {
            st.arr("contentReports").add(obj("id", r.p("id"), "type", r.i("type", 0), "userId", String.valueOf(st.self(r))));
            return r.p("id");
        });
    }
}
