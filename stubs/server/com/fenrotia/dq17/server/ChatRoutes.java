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
            return Store.obj("balance", Store.number(w, "balance"), "integral", Store.number(w, "integral"));
        });
        s.routes.put("/live-product/anonymous/v1/gift/list", r -> s.arr("gifts"));
        s.routes.put("/live-product/v1/package/list", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : Store.arrOf(s.needUser(s.needSelf(r)), "packages")) {
                JsonObject p = e.getAsJsonObject().deepCopy();
                p.addProperty("type", 3);
                p.addProperty("status", Store.number(p, "count") > 0 ? 1 : 0);
                out.add(p);
            }
            return out;
        });
        s.routes.put("/live-product/v1/gift/send", r -> sendGift(s, r));
        s.routes.put("/live-product/v1/chatroom/identity", r -> {
            JsonObject room = s.find("liveRooms", "roomId", r.param("roomId"));
            if (room == null) {
                throw new Store.ApiError(404, "房间不存在");
            }
            JsonObject anchor = s.anchor(Store.string(room, "anchorId"));
            String uid = r.param("uid");
            boolean manager = false;
            for (JsonElement m : Store.arrOf(room, "managers")) {
                manager |= m.getAsString().equals(uid);
            }
            return Store.obj("anchorFlag", String.valueOf(anchor != null && Store.string(anchor, "userId").equals(uid)),
                    "ownerFlag", String.valueOf(Store.string(room, "ownerUid").equals(uid)), "managerFlag", String.valueOf(manager));
        });
    }

    /** A gift held in the backpack is taken from it; otherwise price x num is paid in the gift's currency. */
    static JsonObject sendGift(Store s, Store.Req r) {
        JsonObject user = s.needUser(s.needSelf(r));
        JsonObject gift = s.find("gifts", "giftId", r.param("giftId"));
        long num = Math.max(1, r.intParam("num", 1));
        for (JsonElement e : Store.arrOf(user, "packages")) {
            JsonObject p = e.getAsJsonObject();
            if (Store.string(p, "giftId").equals(r.param("giftId")) && Store.number(p, "count") >= num) {
                p.addProperty("count", Store.number(p, "count") - num);
                record(s, r, "package");
                return Store.obj("giftId", r.param("giftId"), "leftPoint", String.valueOf(Store.number(p, "count")));
            }
        }
        if (gift == null) {
            throw new Store.ApiError(404, "礼物不存在");
        }
        String currency = Store.number(gift, "type") == 1 ? "integral" : "balance";
        JsonObject wallet = Store.mapOf(user, "wallet");
        long cost = Store.number(gift, "price") * num;
        if (Store.number(wallet, currency) < cost) {
            throw new Store.ApiError(400, "余额不足");
        }
        wallet.addProperty(currency, Store.number(wallet, currency) - cost);
        record(s, r, currency);
        return Store.obj("giftId", r.param("giftId"), "leftPoint", String.valueOf(Store.number(wallet, currency)));
    }

    static void record(Store s, Store.Req r, String paidWith) {
        s.arr("giftRecords").add(Store.obj("from", s.needSelf(r), "to", r.param("toUid"), "roomId", r.param("roomId"),
                "giftId", r.param("giftId"), "num", r.param("num"), "paidWith", paidWith));
    }
}
