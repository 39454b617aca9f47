package com.fenrotia.dq17.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Stand-in routes of the post page: the report reasons (the data file's reportReasons) and the
 * reports of posts, which the store keeps under postReports.
 */
final class CommunityRoutes {

    private CommunityRoutes() {
    }

    static void register(Store s) {
        s.routes.put("/qiutx-news/app/report/reasons", r -> s.arr("reportReasons"));
        s.routes.put("/qiutx-news/app/report", r -> {
            String self = s.needSelf(r);
            CommunityRoutes.needEntry(s, r.param("reportId"));
            s.arr("postReports").add(Store.obj("userId", self, "reportId", r.param("reportId"), "reportType", r.param("reportType"),
                    "reasonId", r.param("reasonId"), "time", Store.now()));
            return "举报成功";
        });
    }

    /** The post, or a post's comment, with this id; deleted ones are not found. */
    static JsonObject needEntry(Store s, String id) {
        for (JsonObject p : s.all("posts", p -> !Store.flag(p, "deleted", false))) {
            if (Store.string(p, "id").equals(id)) {
                return p;
            }
            for (JsonElement c : Store.arrOf(p, "comments")) {
                if (Store.string(c.getAsJsonObject(), "id").equals(id) && !Store.flag(c.getAsJsonObject(), "deleted", false)) {
                    return c.getAsJsonObject();
                }
            }
        }
        throw new Store.ApiError(404, "帖子不存在");
    }
}
