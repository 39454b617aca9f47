package com.core.lib.common.glide.progress;

/** Download progress of one url, called on the main thread. */
public interface ProgressListener {
    /** Bytes read so far. */
    void a(ProgressInfo progressInfo);

    /** The download with this id failed. */
    void b(long id, Exception e);
}
