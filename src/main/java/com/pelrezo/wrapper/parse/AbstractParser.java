/*
 * Base parser holding the target Type. The no-argument constructor derives it from the class's
 * first generic type argument through TypeUtil, while the other canonicalizes a given type and
 * rejects null. Reading the body as text goes through ResponseParserHelper.
 */
package com.pelrezo.wrapper.parse;

import com.google.gson.internal.$Gson$Preconditions;
import com.google.gson.internal.$Gson$Types;
import com.pelrezo.wrapper.utils.TypeUtil;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.Response;

/**
 * Parser抽象类模板
 */
public abstract class AbstractParser<T> implements Parser<T> {

    public Type type;

    public AbstractParser() {
        type = TypeUtil.getActualTypeParameter(getClass(), 0);
    }

    public AbstractParser(Type type) {
        this.type = $Gson$Types.canonicalize($Gson$Preconditions.checkNotNull(type));
    }

    //将Response封装成String数据
    @Override
    public String getString(Response response) throws IOException {
        return ResponseParserHelper.getString(this, response);
    }

}
