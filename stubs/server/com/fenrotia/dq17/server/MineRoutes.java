// Stand-in for the app's own HTTP API server: uploaded files and the H5 pages the app opens on its host.
package com.fenrotia.dq17.server;

import java.util.Map;

class MineRoutes {

    /** The H5 pages the app opens on its own host (H5UrlConstant), by file name. */
    static final Map<String, String> PAGES = Map.of("user.html", "用户协议", "privacy.html", "隐私政策", "recharge.html", "充值服务协议");

    static void register(Store s) {
        // An uploaded file (the avatar) at the path the upload answered.
        s.routes.put("/upload/*", r -> {
            byte[] file = s.uploads.get(r.path);
            if (file == null) {
                throw new Store.ApiError(404, "not found: " + r.path);
            }
            return new Store.Raw(file, "application/octet-stream");
        });
        s.routes.put("/h5/agreement/*", r -> {
            String title = PAGES.get(r.tail);
            if (title == null) {
                throw new Store.ApiError(404, "not found: " + r.path);
            }
            return new Store.Raw("<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title
                    + "</h1><p>替身服务器的页面：正式文本由应用的服务器提供。</p></body></html>", "text/html; charset=utf-8");
        });
    }
}
