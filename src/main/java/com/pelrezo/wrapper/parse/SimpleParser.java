/*
 * Reads the body text and parses it directly into the target type with the shared Gson.
 */
package com.pelrezo.wrapper.parse;

import com.pelrezo.wrapper.exception.ParseException;
import com.pelrezo.wrapper.utils.GsonUtil;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.Response;

/**
 * Parses the whole body as T (no envelope); String gets the body text as is.
 */
public class SimpleParser<T> extends AbstractParser<T> {

    public SimpleParser(Type type) {
        super(type);
    }

    public static <T> SimpleParser<T> create(Class<T> type) {
        return new SimpleParser<>(type);
    }

    @SuppressWarnings("unchecked")
    @Override
    public T onParse(Response response) throws IOException {
        String text = getString(response);
        // A String target skips Gson, so a body that is not JSON still comes back as its text.
        if (type == String.class) {
            return (T) text;
        }
        T t = GsonUtil.fromJson(text, type);
        // Gson returns null for an empty body, which is reported as a parse failure with code
        // "-1".
        if (t == null) {
            throw new ParseException("data parse fail", response);
        }
        return t;
    }
}
