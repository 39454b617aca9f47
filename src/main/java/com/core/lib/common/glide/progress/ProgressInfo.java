package com.core.lib.common.glide.progress;

/** A snapshot of one download: bytes read, total length (-1 when unknown) and whether it ended. */
public class ProgressInfo {
    public final long id;
    public final long currentBytes;
    public final long contentLength;
    public final boolean finish;

    public ProgressInfo(long id, long currentBytes, long contentLength, boolean finish) {
        this.id = id;
        this.currentBytes = currentBytes;
        this.contentLength = contentLength;
        this.finish = finish;
    }

    /** Total length, -1 when the server gives none. */
    public long getContentLength() {
        return contentLength;
    }

    /** Percent read, 0 while the length is unknown. */
    public int getPercent() {
        if (currentBytes <= 0 || contentLength <= 0) {
            return 0;
        }
        return (int) (100 * currentBytes / contentLength);
    }

    /** Whether the whole body has been read. */
    public boolean isFinish() {
        return finish;
    }
}
