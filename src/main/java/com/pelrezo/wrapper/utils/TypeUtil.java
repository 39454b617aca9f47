/*
 * For class Foo extends Bar<User>, getActualTypeParameter(Foo.class, 0) returns User.
 */
package com.pelrezo.wrapper.utils;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Reads the generic arguments a subclass gives its superclass.
 */
public class TypeUtil {

    public static Type getActualTypeParameter(Class<?> clazz, int index) {
        Type superclass = clazz.getGenericSuperclass();
        // A non-generic or raw superclass throws here.
        if (!(superclass instanceof ParameterizedType)) {
            throw new RuntimeException("Missing type parameter.");
        }
        // An index outside the argument list throws ArrayIndexOutOfBoundsException.
        return $Gson$Types.canonicalize(((ParameterizedType) superclass).getActualTypeArguments()[index]);
    }
}
