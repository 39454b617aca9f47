// Stand-in server routes of the missions page: author tasks, the invite link and a random anchor on air.
package com.fenrotia.dq17.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

class MissionRoutes {

    static void register(Store s) {
        // The data file's author task groups (authorMissions), with the counters of the user's posts.
        s.routes.put("/qiutx-integral/app/mission/author/list", r -> {
            String uid = r.param("userId").isEmpty() ? s.needSelf(r) : r.param("userId");
            JsonObject u = s.needUser(uid);
            long reads = 0;
            long comments = 0;
            long likes = 0;
            long shares = 0;
            for (JsonObject p : s.all("posts", p -> Store.string(p, "userId").equals(uid) && !Store.flag(p, "deleted", false))) {
                reads += Store.number(p, "pageViews");
                comments += p.has("comments") ? p.getAsJsonArray("comments").size() : 0;
                likes += Store.number(p, "likeCount");
                shares += Store.number(p, "shareCount");
            }
            JsonArray out = new JsonArray();
            for (JsonObject m : s.all("authorMissions", m -> true)) {
                JsonObject o = m.deepCopy();
                o.addProperty("isAuthor", Store.flag(u, "isAuthor", false));
                o.addProperty("readPlayCount", reads);
                o.addProperty("commendCount", comments);
                o.addProperty("likeCount", likes);
                o.addProperty("shareCount", shares);
                out.add(o);
            }
            return out;
        });
        // The signed-in user's invite link (their invite code, else their uid).
        s.routes.put("/qiutx-integral/app/mission/other", r -> {
            JsonObject u = s.needUser(s.needSelf(r));
            String code = Store.string(u, "inviteCode").isEmpty() ? Store.string(u, "uid") : Store.string(u, "inviteCode");
            return Store.obj("url", s.baseUrl + "/h5/invite.html?inviteCode=" + code, "shortUrl", s.baseUrl + "/i/" + code);
        });
        // One live room on air, picked at random.
        s.routes.put("/live-product/anchor/random", r -> {
            List<JsonObject> live = s.all("liveRooms", room -> Store.flag(room, "isLive", false));
            if (live.isEmpty()) {
                throw new Store.ApiError(404, "暂无主播开播");
            }
            JsonObject room = live.get(s.random.nextInt(live.size()));
            return Store.obj("id", Store.string(room, "anchorId"), "roomId", Store.string(room, "roomId"));
        });
    }
}
