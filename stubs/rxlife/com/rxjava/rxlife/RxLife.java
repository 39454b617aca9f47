// Stand-in for RxLife's com.rxjava.rxlife.RxLife (library not served).
package com.rxjava.rxlife;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.ObservableConverter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Converters for Observable.as(...) that deliver on the main thread and dispose when the
 * lifecycle owner is destroyed or the scope ends.
 */
public class RxLife {

    // Not an asOnMain overload: a class that is both a Scope and a LifecycleOwner would make asOnMain(this) ambiguous.
    public static <T> ObservableConverter<T, ObservableLife<T>> asOnMainUntilDestroy(LifecycleOwner owner) {
        return asOnMain(new LifecycleScope(owner.getLifecycle()));
    }

    public static <T> ObservableConverter<T, ObservableLife<T>> asOnMain(Scope scope) {
        return upstream -> new ObservableLife<>(upstream.observeOn(AndroidSchedulers.mainThread()), scope);
    }

    // Disposes its requests when the lifecycle reaches DESTROYED.
    static final class LifecycleScope implements Scope, LifecycleEventObserver {

        private final Lifecycle lifecycle;
        private final CompositeDisposable disposables = new CompositeDisposable();

        LifecycleScope(Lifecycle lifecycle) {
            this.lifecycle = lifecycle;
        }

        @Override
        public void onScopeStart(Disposable disposable) {
            if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
                disposable.dispose();
                return;
            }
            disposables.add(disposable);
            lifecycle.addObserver(this);
        }

        @Override
        public void onScopeEnd() {
            disposables.dispose();
        }

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                lifecycle.removeObserver(this);
                onScopeEnd();
            }
        }
    }
}
