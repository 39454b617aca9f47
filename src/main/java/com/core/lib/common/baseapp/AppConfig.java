/*
 * Reads string keys from the base config held in ResourceConfigApi. Any other shape of config
 * gives "".
 */
package com.core.lib.common.baseapp;

import android.app.Application;

import com.core.lib.common.api.ResourceConfigApi;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The IM and push accounts, from the server's base config ("" until it has arrived).
 */
public class AppConfig {

    private static String baseConfigValue(String key) {
        JsonElement config = ResourceConfigApi.baseConfig;
        // This check covers a null or non-object config. A key whose value is a JSON null, an
        // object or an array still reaches getAsString, which throws for those values.
        if (config instanceof JsonObject && ((JsonObject) config).has(key)) {
            return ((JsonObject) config).get(key).getAsString();
        }
        return "";
    }

    public static String getImConfig() {
        return baseConfigValue("imAppKey");
    }

    public static String getPushConfig(Application application) {
        return baseConfigValue("pushAppKey");
    }
}
