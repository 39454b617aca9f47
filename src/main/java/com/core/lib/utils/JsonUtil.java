package com.core.lib.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Gson to and from JSON text.
 */
public class JsonUtil {

    private static final Gson GSON = new Gson();

    public static String toJson(Object value) {
        return GSON.toJson(value);
    }

    /** The list in json, or null when json is not a list of cls. */
    public static <T> List<T> parseList(String json, Class<T> cls) {
        try {
            return GSON.fromJson(json, TypeToken.getParameterized(List.class, cls).getType());
        } catch (Exception e) {
            return null;
        }
    }
}
