/*
 * Holds a request's pieces as mutable builder state, and each add method returns this so calls
 * chain. Subclasses turn that state into a request through BuildUtil, which reads getParams,
 * getFiles, getHeaders and getRequestBody.
 */
package com.pelrezo.wrapper.param;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.RequestBody;

/**
 * Keeps the url, the key-value parameters (in the order added), the files and the headers.
 * Subclasses build the request from them.
 */
public abstract class AbstractParam implements Param {

    private String url;
    /**
     * LinkedHashMap keeps insertion order, so query and form fields go out in the order they were
     * added; adding a key again replaces its value but keeps its first position.
     */
    private final Map<String, Object> params = new LinkedHashMap<>();
    private final Map<String, File> files = new LinkedHashMap<>();
    /**
     * Headers.Builder.add keeps duplicates, so the same header name can be sent more than once.
     */
    private final Headers.Builder headers = new Headers.Builder();

    public AbstractParam(String url) {
        this.url = url;
    }

    @Override
    public Param add(String key, Object value) {
        params.put(key, value);
        return this;
    }

    @Override
    public Param addAll(Map<? extends String, ?> map) {
        params.putAll(map);
        return this;
    }

    @Override
    public Param addFile(String key, File file) {
        files.put(key, file);
        return this;
    }

    @Override
    public Param addHeader(String key, String value) {
        // A null value becomes an empty string, because OkHttp's header builder does not accept
        // null.
        headers.add(key, value == null ? "" : value);
        return this;
    }

    // Only JSON params take a raw JSON body.
    @Override
    public Param setJsonParams(String jsonParams) {
        // Every subclass that does not override this throws; PostJsonParam overrides it.
        throw new UnsupportedOperationException("setJsonParams needs a JSON request");
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public Param setUrl(String url) {
        this.url = url;
        return this;
    }

    public Map<String, Object> getParams() {
        // Returns the live map, not a copy, so changes made through it reach the built request.
        return params;
    }

    public Map<String, File> getFiles() {
        return files;
    }

    public Headers getHeaders() {
        // Builds a fresh Headers snapshot on each call.
        return headers.build();
    }

    public abstract RequestBody getRequestBody();
}
