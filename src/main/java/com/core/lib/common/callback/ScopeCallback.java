package com.core.lib.common.callback;

import com.rxjava.rxlife.Scope;

/**
 * A callback whose request ends with the given scope (a view model).
 */
public abstract class ScopeCallback<T> implements ApiCallback<T> {

    private final Scope scope;

    public ScopeCallback(Scope scope) {
        this.scope = scope;
    }

    public Scope getScope() {
        return scope;
    }
}
