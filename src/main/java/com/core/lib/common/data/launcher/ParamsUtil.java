/*
 * Pulls the Serializable stored under KEY_PARAMS out of an Intent's extras or a Bundle and returns
 * it as the requested type.
 */
package com.core.lib.common.data.launcher;

import android.content.Intent;
import android.os.Bundle;

import java.io.Serializable;

/**
 * Reads the params object a screen was started with (extra / argument "params").
 */
public class ParamsUtil {

    public static final String KEY_PARAMS = "params";

    public static <T> T parse(Intent intent, Class<T> type) {
        return intent == null ? null : getParams(intent.getExtras(), type);
    }

    public static <T> T getParams(Bundle bundle, Class<T> type) {
        if (bundle == null) {
            return null;
        }
        Serializable value = bundle.getSerializable(KEY_PARAMS);
        // A missing key or a value of another class gives null instead of a ClassCastException,
        // since isInstance(null) is false.
        return type.isInstance(value) ? type.cast(value) : null;
    }
}
