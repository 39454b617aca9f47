package com.pelrezo.wrapper.parse;

import com.pelrezo.wrapper.exception.ParseException;
import com.pelrezo.wrapper.utils.LogUtil;

import java.io.IOException;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Reads a response body as text; an HTTP error status fails with that status as the code.
 */
public class ResponseParserHelper {

    public static String getString(Parser<?> parser, Response response) throws IOException {
        try (ResponseBody body = response.body()) {
            String text = body == null ? "" : body.string();
            LogUtil.log(response.request().url() + " -> " + response.code() + " " + text);
            if (!response.isSuccessful()) {
                throw new ParseException(String.valueOf(response.code()), response.message(), response);
            }
            return text;
        }
    }
}
