package com.core.lib.rxjava;

import com.core.lib.rxjava.task.RxAsyncTask;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs an RxAsyncTask: the work on the io scheduler, the result on the main thread.
 */
public class RxJavaUtils {

    public static <T, R> Disposable executeAsyncTask(RxAsyncTask<T, R> task) {
        return Observable.fromCallable(() -> task.doInThread(task.getInput()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(task::doInUIThread, Throwable::printStackTrace);
    }
}
