/*
 * Describes a generic type such as Response<List<User>> at run time, so Gson can read a generic
 * envelope whose argument is only known as a Class value; ResponseListParser nests two of these.
 * equals and hashCode accept any ParameterizedType that has the same raw type and arguments and no
 * owner, so an instance can match one that reflection produced.
 */
package com.pelrezo.wrapper.entity;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;

/**
 * A parameterized type built at run time, e.g. Response&lt;User&gt; for Gson.
 */
public class ParameterizedTypeImpl implements ParameterizedType {

    private final Type rawType;
    private final Type[] actualTypeArguments;

    public ParameterizedTypeImpl(Type rawType, Type... actualTypeArguments) {
        this.rawType = rawType;
        this.actualTypeArguments = actualTypeArguments;
    }

    public static ParameterizedTypeImpl create(Type rawType, Type... actualTypeArguments) {
        return new ParameterizedTypeImpl(rawType, actualTypeArguments);
    }

    @Override
    public Type[] getActualTypeArguments() {
        // Returns a clone, so a caller that edits the returned array cannot change this type's
        // arguments.
        return actualTypeArguments.clone();
    }

    @Override
    public Type getRawType() {
        return rawType;
    }

    @Override
    public Type getOwnerType() {
        // This type has no owner, and equals only matches other types that have none either.
        return null;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ParameterizedType
                && rawType.equals(((ParameterizedType) o).getRawType())
                && ((ParameterizedType) o).getOwnerType() == null
                && Arrays.equals(actualTypeArguments, ((ParameterizedType) o).getActualTypeArguments());
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(actualTypeArguments) ^ rawType.hashCode();
    }
}
