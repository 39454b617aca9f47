package com.core.lib.common.base;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.core.lib.common.api.ErrorInfo;
import com.core.lib.common.livedata.LiveDataWrap;
import com.rxjava.rxlife.Scope;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import kotlin.jvm.functions.Function1;

/**
 * Base of the view models. It is the scope of the requests it starts: they are disposed when
 * the view model is cleared.
 */
public class BaseViewModel extends AndroidViewModel implements Scope {

    private final CompositeDisposable disposables = new CompositeDisposable();

    public BaseViewModel(Application application) {
        super(application);
    }

    // Disposed when the view model is cleared.
    public void add(Disposable disposable) {
        if (disposable != null) {
            disposables.add(disposable);
        }
    }

    public void addDisposable(Disposable disposable) {
        add(disposable);
    }

    @Override
    public void onScopeStart(Disposable disposable) {
        add(disposable);
    }

    @Override
    public void onScopeEnd() {
        disposables.clear();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        onScopeEnd();
    }

    // A failed request: the error goes to liveData, and to callback when there is one.
    public static void notifyError(Function1 callback, LiveDataWrap liveData, ErrorInfo errorInfo) {
        liveData.setError(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
        if (callback != null) {
            callback.invoke(errorInfo);
        }
    }
}
