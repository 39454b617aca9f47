package com.pelrezo.wrapper.param;

import android.text.TextUtils;

import com.pelrezo.wrapper.utils.BuildUtil;

import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * POST with a JSON body: the raw JSON set by setJsonParams, else the parameters as a JSON object.
 */
public class PostJsonParam extends AbstractParam {

    private String jsonParams;

    public PostJsonParam(String url) {
        super(url);
    }

    public static PostJsonParam create(String url) {
        return new PostJsonParam(url);
    }

    @Override
    public Param setJsonParams(String jsonParams) {
        this.jsonParams = jsonParams;
        return this;
    }

    @Override
    public RequestBody getRequestBody() {
        return BuildUtil.createJsonBody(TextUtils.isEmpty(jsonParams) ? BuildUtil.toJsonString(this) : jsonParams);
    }

    @Override
    public Request buildRequest() {
        return BuildUtil.buildPostRequest(this);
    }
}
