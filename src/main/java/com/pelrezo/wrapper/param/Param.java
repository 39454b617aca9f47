/*
 * The builder contract that the request classes implement; the mutators return the Param so calls
 * chain, and buildRequest turns the collected state into an OkHttp Request.
 */
package com.pelrezo.wrapper.param;

import java.io.File;
import java.util.Map;

import okhttp3.Request;

/**
 * One request being built: url, parameters, files and headers.
 */
public interface Param {

    Param add(String key, Object value);

    Param addAll(Map<? extends String, ?> map);

    Param addFile(String key, File file);

    Param addHeader(String key, String value);

    Param setJsonParams(String jsonParams);

    String getUrl();

    Param setUrl(String url);

    Request buildRequest();
}
