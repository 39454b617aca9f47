package com.fenrotia.dq17.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Stand-in server routes of the chat rooms' support (L13): the user's wealth, the gift list and
 * gift sending (paid from the backpack, the points or the coins of the sender's wallet), the
 * backpack and the user's role in a room.
 */
final class ChatRoutes {

    private ChatRoutes() {
    }

    static void register(Store s) {
        s.routes.put("/live-product/v1/user/wealth", r -> {
            JsonObject w = Store.mapOf(s.needUser(s.needSelf(r)), "wallet");
            return Store.obj("balance", Store.n(w, "balance"), "integral", Store.n(w, "integral"));
        });
        s.routes.put("/live-product/anonymous/v1/gift/list", r -> s.arr("gifts"));
        s.routes.put("/live-product/v1/package/list", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : Store.arrOf(s.needUser(s.needSelf(r)), "packages")) {
                JsonObject p = e.getAsJsonObject().deepCopy();
                p.addProperty("type", 3);
                p.addProperty("status", Store.n(p, "count") > 0 ? 1 : 0);
                out.add(p);
            }
            return out;
        });
        s.routes.put("/live-product/v1/gift/send", r -> sendGift(s, r));
        s.routes.put("/live-product/v1/chatroom/identity", r -> {
            JsonObject room = s.find("liveRooms", "roomId", r.p("roomId"));
            if (room == null) {
                throw new Store.ApiError(404, "房间不存在");
            }
            JsonObject anchor = s.anchor(Store.s(room, "anchorId"));
            String uid = r.p("uid");
            boolean manager = false;
            for (JsonElement m : Store.arrOf(room, "managers")) {
                manager |= m.getAsString().equals(uid);
            }
            return Store.obj("anchorFlag", String.valueOf(anchor != null && Store.s(anchor, "userId").equals(uid)),
                    "ownerFlag", String.valueOf(Store.s(room, "ownerUid").equals(uid)), "managerFlag", String.valueOf(manager));
        });
    }

    /** A gift held in the backpack is taken from it; otherwise price x num is paid in the gift's currency. */
    static JsonObject sendGift(Store s, Store.Req r) {
        JsonObject user = s.needUser(s.needSelf(r));
        JsonObject gift = s.find("gifts", "giftId", r.p("giftId"));
        long num = Math.max(1, r.i("num", 1));
        for (JsonElement e : Store.arrOf(user, "packages")) {
            JsonObject p = e.getAsJsonObject();
            if (Store.s(p, "giftId").equals(r.p("giftId")) && Store.n(p, "count") >= num) {
                p.addProperty("count", Store.n(p, "count") - num);
                record(s, r, "package");
                return Store.obj("giftId", r.p("giftId"), "leftPoint", String.valueOf(Store.n(p, "count")));
            }
        }
        if (gift == null) {
            throw new Store.ApiError(404, "礼物不存在");
        }
        String currency = Store.n(gift, "type") == 1 ? "integral" : "balance";
        JsonObject wallet = Store.mapOf(user, "wallet");
        long cost = Store.n(gift, "price") * num;
        if (Store.n(wallet, currency) < cost) {
            throw new Store.ApiError(400, "余额不足");
        }
        wallet.addProperty(currency, Store.n(wallet, currency) - cost);
        record(s, r, currency);
        return Store.obj("giftId", r.p("giftId"), "leftPoint", String.valueOf(Store.n(wallet, currency)));
    }

    static void record(Store s, Store.Req r, String paidWith) {
        s.arr("giftRecords").add(Store.obj("from", s.needSelf(r), "to", r.p("toUid"), "roomId", r.p("roomId"),
                "giftId", r.p("giftId"), "num", r.p("num"), "paidWith", paidWith));
    }
}
