package com.core.lib.common.glide.progress;

/** Download progress of one url, called on the main thread. */
public interface ProgressListener {
    /** Bytes read so far. */
    void onProgress(ProgressInfo progressInfo);

    /** The download with this id failed. */
    void onError(long id, Exception e);
}
