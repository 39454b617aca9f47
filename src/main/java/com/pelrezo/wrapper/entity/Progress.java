package com.pelrezo.wrapper.entity;

/**
 * Download progress: bytes written so far, total bytes (-1 if unknown) and, when done, the result.
 */
public class Progress<T> {

    public long currentSize;
    public long totalSize;
    public T result;

    public Progress(long currentSize, long totalSize) {
        this.currentSize = currentSize;
        this.totalSize = totalSize;
    }

    public void setResult(T result) {
        this.result = result;
    }
}
