/*
 * PUT parameter type whose body is a form that BuildUtil builds from the added parameters. create
 * is a static shortcut for the constructor.
 */
package com.pelrezo.wrapper.param;

import com.pelrezo.wrapper.utils.BuildUtil;

import io.reactivex.annotations.NonNull;

import okhttp3.RequestBody;

public class PutFormParam extends AbstractPutParam {

    public PutFormParam(@NonNull String url) {
        super(url);
    }

    public static PutFormParam create(String url) {
        return new PutFormParam(url);
    }

    @Override
    public RequestBody getRequestBody() {
        return BuildUtil.createFormBody(this);
    }
}
