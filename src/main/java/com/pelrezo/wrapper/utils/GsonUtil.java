/*
 * One Gson instance, created once and shared, since Gson is thread-safe; the parsers read with it
 * and BuildUtil writes JSON bodies.
 */
package com.pelrezo.wrapper.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * The Gson instance the parsers share.
 */
public class GsonUtil {

    private static final Gson gson = new Gson();

    public static <T> T fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }

    public static String toJson(Object object) {
        return gson.toJson(object);
    }
}
