/*
 * PUT parameter type with a JSON body. A string given to setJsonParams is sent as is, while a null
 * or empty one makes BuildUtil serialize the added parameters to JSON instead.
 */
package com.pelrezo.wrapper.param;

import android.text.TextUtils;

import com.pelrezo.wrapper.utils.BuildUtil;

import okhttp3.RequestBody;

public class PutJsonParam extends AbstractPutParam {

    private String jsonParams;

    protected PutJsonParam() {
        super(null);
    }

    @Override
    public Param setJsonParams(String jsonParams) {
        this.jsonParams = jsonParams;
        return this;
    }

    @Override
    public RequestBody getRequestBody() {
        String jsonParams = this.jsonParams;
        if (TextUtils.isEmpty(jsonParams)) {
            jsonParams = BuildUtil.toJsonString(this);
        }
        return BuildUtil.createJsonBody(jsonParams);
    }
}
