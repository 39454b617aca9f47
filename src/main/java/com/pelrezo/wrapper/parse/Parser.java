package com.pelrezo.wrapper.parse;

import java.io.IOException;

import okhttp3.Response;

/**
 * Turns an OkHttp response into T.
 */
public interface Parser<T> {

    T onParse(Response response) throws IOException;

    String getString(Response response) throws IOException;
}
