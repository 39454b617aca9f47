package com.core.lib.common.widget.baserx;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs work on an io thread and hands its result to the main thread; a failure is printed and
 * delivers nothing.
 */
public class RxScheduler {

    public static <T> void execute(OnRxSubListener<T> sub, OnRxMainListener<T> main) {
        Observable.fromCallable(sub::onSubThread)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (main != null) {
                        main.onMainThread(result);
                    }
                }, Throwable::printStackTrace);
    }
}
