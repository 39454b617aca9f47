/*
 * Base for PUT parameter types. Subclasses only supply the request body, while the final
 * buildRequest always hands this Param to BuildUtil to build the PUT request.
 */
package com.pelrezo.wrapper.param;

import com.pelrezo.wrapper.param.request.PutRequest;
import com.pelrezo.wrapper.utils.BuildUtil;

import io.reactivex.annotations.NonNull;

import okhttp3.Request;

public abstract class AbstractPutParam extends AbstractParam implements PutRequest {

    public AbstractPutParam(@NonNull String url) {
        super(url);
    }

    //生成request内部参数
    @Override
    public final Request buildRequest() {
        return BuildUtil.buildPutRequest(this);
    }
}
