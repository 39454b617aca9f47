/*
 * Sends the installed version code and the check type to the version-check endpoint, then judges
 * the reply on the main thread, where the toast and the callbacks run. One shared instance serves
 * all callers; the one-argument form passes no callback, so only the toast is seen.
 */
package com.core.lib.common.update;

import com.core.lib.common.api.BaseHttpApi;
import com.core.lib.common.callback.ApiCallback;
import com.core.lib.common.api.ErrorInfo;
import com.core.lib.utils.AppUtils;
import com.core.lib.utils.ToastUtils;
import com.google.gson.JsonObject;
import com.pelrezo.RxHttp;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Asks the server for the newest version (type 1: the silent check at start, 0: the user's
 * check). The callback hears true when this build is already the newest; when it is not, the
 * user is told which version is out.
 */
public class UpdateManager extends BaseHttpApi {

    private static final UpdateManager INSTANCE = new UpdateManager();

    public static UpdateManager getInstance() {
        return INSTANCE;
    }

    public void checkUpdate(int type) {
        checkUpdate(type, null);
    }

    public void checkUpdate(int type, ApiCallback<Boolean> callback) {
        // Stays 0 when the package lookup throws, so any reply version above 0 then counts as
        // newer.
        int current = 0;
        try {
            current = AppUtils.getContext().getPackageManager().getPackageInfo(AppUtils.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        final int versionCode = current;
        applyBaseHeaders(RxHttp.get(getApiHost() + "/qiutx-support/app/version/check"))
                .addParam("type", type)
                .addParam("versionCode", versionCode)
                .asResponse(JsonObject.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    // Newest unless the reply names a strictly higher versionCode: with 120
                    // installed, a reply of 120 or no versionCode gives true, and 121 gives false.
                    boolean newest = data == null || !data.has("versionCode") || data.get("versionCode").getAsInt() <= versionCode;
                    if (!newest && data.has("versionName")) {
                        ToastUtils.show("发现新版本 " + data.get("versionName").getAsString());
                    }
                    if (callback != null) {
                        callback.onSuccess(newest);
                    }
                }, throwable -> {
                    // Failures reach only a non-null callback, as the code and message ErrorInfo
                    // derives from the throwable; without a callback they are dropped.
                    if (callback != null) {
                        ErrorInfo info = new ErrorInfo(throwable);
                        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
                    }
                });
    }
}
