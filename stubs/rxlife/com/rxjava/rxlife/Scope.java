// Stand-in for RxLife's com.rxjava.rxlife.Scope (library not served).
package com.rxjava.rxlife;

import io.reactivex.disposables.Disposable;

/**
 * Something that owns requests: told of each one as it starts, and ends them all at its end.
 */
public interface Scope {

    void onScopeStart(Disposable disposable);

    void onScopeEnd();
}
