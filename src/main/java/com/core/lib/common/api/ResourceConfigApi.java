package com.core.lib.common.api;

import com.core.lib.utils.SpUtil;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelrezo.RxHttp;

/**
 * The app's remote configuration: base, switch, resource, settings and extra config and the
 * resource list, each fetched from the server and kept for the whole process.
 */
public class ResourceConfigApi extends BaseHttpApi {

    private static ResourceConfigApi instance;

    public static volatile JsonElement baseConfig;
    public static volatile JsonElement switchConfig;
    public static volatile JsonElement resourceConfig;
    public static volatile JsonElement appSettings;
    public static volatile JsonElement extraConfig;
    public static volatile JsonElement resourceList;

    public ResourceConfigApi() {
        instance = this;
    }

    public static ResourceConfigApi getInstance() {
        return instance;
    }

    /** The "baseUrl" of the base config, null until it has arrived. */
    public String getBaseUrl() {
        JsonElement config = baseConfig;
        if (config instanceof JsonObject && ((JsonObject) config).has("baseUrl")) {
            return ((JsonObject) config).get("baseUrl").getAsString();
        }
        return null;
    }

    private void request(String path, java.util.function.Consumer<JsonElement> sink) {
        applyBaseHeaders(RxHttp.get(getApiHost() + path))
                .asResponse(JsonElement.class)
                .subscribe(sink::accept, Throwable::printStackTrace);
    }

    public void requestBaseConfig() {
        request("/qiutx-support/app/config/base", data -> baseConfig = data);
    }

    public void requestSwitchConfig() {
        request("/qiutx-support/app/config/switch", data -> {
            switchConfig = data;
            // the play switches the match pages, schedule rows and live room read from SpUtil
            if (data instanceof JsonObject) {
                for (String key : new String[]{"showVideo", "showAnimation"}) {
                    JsonElement value = ((JsonObject) data).get(key);
                    SpUtil.putBoolean(key, value != null && value.getAsBoolean());
                }
            }
        });
    }

    public void requestResourceConfig() {
        request("/qiutx-support/app/config/resource", data -> resourceConfig = data);
    }

    public void requestAppSettings() {
        request("/qiutx-support/app/config/settings", data -> appSettings = data);
    }

    public void requestExtraConfig() {
        request("/qiutx-support/app/config/extra", data -> extraConfig = data);
    }

    public void requestResourceList() {
        request("/qiutx-support/app/config/resource/list", data -> resourceList = data);
    }
}
