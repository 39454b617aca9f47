/*
 * A GET request: buildGetRequest copies each parameter into the url's query string, so there is no
 * body to return, and added files are not read.
 */
package com.pelrezo.wrapper.param;

import com.pelrezo.wrapper.utils.BuildUtil;

import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * GET: the parameters go into the query string.
 */
public class GetParam extends AbstractParam {

    public GetParam(String url) {
        super(url);
    }

    public static GetParam create(String url) {
        return new GetParam(url);
    }

    @Override
    public RequestBody getRequestBody() {
        return null;
    }

    @Override
    public Request buildRequest() {
        return BuildUtil.buildGetRequest(this);
    }
}
