package com.core.lib.common.callback;

import androidx.lifecycle.LifecycleOwner;

/**
 * A callback whose request ends with the given lifecycle owner.
 */
public abstract class LifecycleCallback<T> implements ApiCallback<T> {

    private final LifecycleOwner lifecycleOwner;

    public LifecycleCallback(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }
}
