package com.core.lib.rxjava.task;

/**
 * Work on an input: doInThread runs on a worker thread, doInUIThread gets its result on the
 * main thread.
 */
public abstract class RxAsyncTask<T, R> {

    private final T input;

    public RxAsyncTask(T input) {
        this.input = input;
    }

    public T getInput() {
        return input;
    }

    public abstract R doInThread(T t);

    public abstract void doInUIThread(R r);
}
