// Stand-in for RxLife's com.rxjava.rxlife.ObservableLife (library not served).
package com.rxjava.rxlife;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * An Observable bound to a scope: it is subscribed on the main thread and the subscription is
 * handed to the scope, which disposes it when it ends.
 */
public class ObservableLife<T> {

    private final Observable<T> upstream;
    private final Scope scope;

    ObservableLife(Observable<T> upstream, Scope scope) {
        this.upstream = upstream;
        this.scope = scope;
    }

    public Disposable subscribe(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        Disposable disposable = upstream.subscribe(onNext, onError);
        scope.onScopeStart(disposable);
        return disposable;
    }
}
