// Stand-in for the app's own HTTP API server: the Mine area's files and H5 pages.
package com.fenrotia.dq17.server;

class MineRoutes {

    static void register(Store s) {
        // An uploaded file (the avatar) at the path the upload answered.
        s.routes.put("/upload/*", r -> {
            byte[] file = s.uploads.get(r.path);
            if (file == null) {
                throw new Store.ApiError(404, "not found: " + r.path);
            }
            return new Store.Raw(file, "application/octet-stream");
        });
    }
}
