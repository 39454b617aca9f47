package com.pelrezo.wrapper.param;

import com.pelrezo.wrapper.utils.BuildUtil;

import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * POST with a form body, or a multipart body once a file is added.
 */
public class PostFormParam extends AbstractParam {

    public PostFormParam(String url) {
        super(url);
    }

    public static PostFormParam create(String url) {
        return new PostFormParam(url);
    }

    @Override
    public RequestBody getRequestBody() {
        return BuildUtil.createFormBody(this);
    }

    @Override
    public Request buildRequest() {
        return BuildUtil.buildPostRequest(this);
    }
}
