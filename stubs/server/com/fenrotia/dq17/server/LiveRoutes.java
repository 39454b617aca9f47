// Stand-in server routes of the live room, the anchor zone and the VIP centre.
package com.fenrotia.dq17.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import static com.fenrotia.dq17.server.Store.arrOf;
import static com.fenrotia.dq17.server.Store.flag;
import static com.fenrotia.dq17.server.Store.mapOf;
import static com.fenrotia.dq17.server.Store.number;
import static com.fenrotia.dq17.server.Store.obj;
import static com.fenrotia.dq17.server.Store.string;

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
        long count = number(a, "fans");
        for (java.util.Map.Entry<String, JsonElement> e : st.map("follows").entrySet()) {
            JsonArray ids = e.getValue().getAsJsonArray();
            if (ids.contains(new JsonPrimitive(string(a, "userId"))) || ids.contains(new JsonPrimitive(string(a, "anchorId")))) {
                count++;
            }
        }
        return count;
    }

    static JsonObject detail(Store st, JsonObject a, String self) {
        String anchorId = string(a, "anchorId");
        JsonObject room = st.find("liveRooms", "anchorId", anchorId);
        JsonObject o = new JsonObject();
        o.addProperty("anchorId", anchorId);
        o.addProperty("anchorNo", anchorId);
        o.addProperty("roomId", string(room, "roomId"));
        o.addProperty("title", string(room, "title"));
        o.addProperty("cover", string(room, "roomImg"));
        o.addProperty("liveType", number(room, "liveType"));
        o.addProperty("notice", string(room, "notice"));
        o.addProperty("matchId", string(room, "matchId"));
        o.addProperty("living", room != null && flag(room, "isLive", true));
        o.addProperty("followCount", String.valueOf(followers(st, a)));
        o.addProperty("liveUrl", room == null ? "" : room.has("liveUrl") ? string(room, "liveUrl") : st.baseUrl + "/live/" + string(room, "roomId") + ".m3u8");
        o.addProperty("hideVideo", string(room, "hideVideo"));
        boolean followed = st.follows(self, string(a, "userId")) || st.follows(self, anchorId);
        o.add("anchorDetail", obj("uid", string(a, "userId"), "nickName", string(a, "nickname"), "avatar", string(a, "headImageUrl"),
                "intro", string(a, "intro"), "roomId", string(room, "roomId"), "followState", followed ? "1" : "0",
                "fansCount", String.valueOf(followers(st, a)), "virtual", string(a, "virtual")));
        JsonArray recommend = new JsonArray();
        for (JsonObject r : st.liveRooms(self)) {
            JsonObject other = st.anchor(string(r, "anchorId"));
            if (other != null && !string(other, "anchorId").equals(anchorId)) {
                recommend.add(obj("anchorId", string(other, "anchorId"), "nickname", string(other, "nickname"), "headImageUrl", string(other, "headImageUrl"),
                        "coverImg", string(r, "roomImg"), "videoType", string(r, "videoType"), "followNum", String.valueOf(followers(st, other))));
            }
        }
        o.add("recommendAnchors", recommend);
        return o;
    }

    /** The recharged coins of a wallet (all of its balance when it keeps no separate count). */
    static long rechargeBalance(JsonObject wallet) {
        return wallet.has("rechargeBalance") ? number(wallet, "rechargeBalance") : number(wallet, "balance");
    }

    static long parse(String time) {
        try {
            return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
        } catch (java.text.ParseException e) {
            return 0;
        }
    }

    static void register(Store st) {
        st.routes.put("/live-product/anonymous/v1/live/detail", r -> detail(st, anchorByIdOrName(st, r.param("anchorId")), st.self(r)));
        // The audience of a room: one entry per viewing session; the online count is their number.
        st.routes.put("/live-product/v1/live/join", r -> {
            JsonArray sessions = arrOf(st.map("roomSessions"), r.param("roomId"));
            if (!sessions.contains(new JsonPrimitive(r.param("sessionKey")))) {
                sessions.add(r.param("sessionKey"));
            }
            return String.valueOf(sessions.size());
        });
        st.routes.put("/live-product/anonymous/v1/live/online", r -> String.valueOf(arrOf(st.map("roomSessions"), r.param("roomId")).size()));
        // Watch time of one viewing session of an anchor's room, in ms (the latest report counts).
        st.routes.put("/live-product/v1/live/watch/report", r -> {
            JsonObject viewer = mapOf(st.map("watchTimes"), r.param("anchorId"));
            viewer.addProperty(r.param("sessionKey"), Long.parseLong(r.param("watchTime")));
            return r.param("watchTime");
        });
        st.routes.put("/live-product/anonymous/v1/live/ad", r -> {
            JsonObject a = anchorByIdOrName(st, r.param("anchorId"));
            return a.has("ad") ? a.get("ad") : obj("disabled", true);
        });
        // An anchor's posts, newest first.
        st.routes.put("/qiutx-news/app/post/anchor/list", r -> {
            java.util.List<JsonObject> list = new java.util.ArrayList<>();
            for (JsonObject p : st.all("posts", p -> string(p, "userId").equals(r.param("userId")) && !flag(p, "deleted", false))) {
                list.add(0, st.post(p, st.self(r)));
            }
            return Store.page(list, r.intParam("pageNum", 1), r.intParam("pageSize", 10));
        });
        // An anchor's replays (its "records"), newest first.
        st.routes.put("/live-product/anchor/record/list", r -> {
            java.util.List<JsonObject> list = new java.util.ArrayList<>();
            for (JsonElement e : arrOf(anchorByIdOrName(st, r.param("anchorId")), "records")) {
                list.add(e.getAsJsonObject());
            }
            list.sort(java.util.Comparator.comparingLong(o -> -number(o, "startTime")));
            return Store.page(list, r.intParam("pageNum", 1), r.intParam("pageSize", 20));
        });
        // The noble centre: the tiers ("vipTiers"), the user's tier ("vip") and wallet balances (hundredths).
        st.routes.put("/live-product/v1/vip/config", r -> {
            JsonObject o = obj("vipList", st.arr("vipTiers"), "balance", "0", "rechargeBalance", "0");
            String self = st.self(r);
            JsonObject u = self == null ? null : st.user(self);
            if (u != null) {
                JsonObject w = mapOf(u, "wallet");
                o.addProperty("balance", String.valueOf(number(w, "balance")));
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
            JsonObject tier = st.find("vipTiers", "id", r.param("vipId"));
            if (tier == null) {
                throw new Store.ApiError(404, "贵族不存在");
            }
            JsonObject held = u.has("vip") ? u.getAsJsonObject("vip") : null;
            long now = System.currentTimeMillis();
            long until = held == null ? 0 : parse(string(held, "expireTime"));
            boolean renew = held != null && string(held, "level").equals(string(tier, "level")) && until > now;
            long price = number(tier, renew ? "renewPrice" : "openPrice") * 100;
            JsonObject w = mapOf(u, "wallet");
            if (rechargeBalance(w) < price) {
                throw new Store.ApiError(400, "球钻余额不足");
            }
            w.addProperty("balance", number(w, "balance") - price);
            if (w.has("rechargeBalance")) {
                w.addProperty("rechargeBalance", number(w, "rechargeBalance") - price);
            }
            long expire = (renew ? until : now) + 30L * 86400000L;
            u.add("vip", obj("level", string(tier, "level"), "name", string(tier, "name"), "icon", string(tier, "icon"),
                    "expireTime", Store.date(expire, "yyyy-MM-dd HH:mm:ss")));
            return renew ? "续费成功" : "开通成功";
        });
        st.routes.put("/qiutx-support/app/report", r -> {
            st.arr("contentReports").add(obj("id", r.param("id"), "type", r.intParam("type", 0), "userId", String.valueOf(st.self(r))));
            return r.param("id");
        });
    }
}
