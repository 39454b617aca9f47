/*
 * Matches downloads to listeners by their full url string. The interceptor wraps each successful
 * body in a ProgressBody that counts bytes as Glide reads them. Progress, completion and failure
 * are handed to the main thread. Access to the listener map is synchronized on the map, because
 * the interceptor runs on OkHttp's threads while addListener is usually called from the UI.
 */
package com.core.lib.common.glide.progress;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

/**
 * Reports download progress per url. Listeners are added before the load starts ({@link #addListener});
 * {@link #interceptor} (put into Glide's OkHttp client by ProgressGlideModule) counts the bytes of
 * each response whose url has listeners. A url's listeners are dropped once its download ends or
 * fails.
 */
public class ProgressManager {
    /**
     * Eager singleton; ProgressGlideModule and callers share this instance and its listener map.
     */
    private static final ProgressManager INSTANCE = new ProgressManager();

    /**
     * Url to listeners; guarded by synchronizing on the map itself, and a url's entry is removed
     * on finish or error.
     */
    private final Map<String, List<ProgressListener>> listeners = new HashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Runs on OkHttp's thread for every Glide network request, whether or not the url has
     * listeners.
     */
    public final Interceptor interceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            String url = chain.request().url().toString();
            // Tags every ProgressInfo and onError call for this request with the time the request
            // started.
            long id = System.currentTimeMillis();
            Response response;
            try {
                response = chain.proceed(chain.request());
            } catch (IOException e) {
                // Reports a network failure to the url's listeners, then rethrows so Glide still
                // sees the failure.
                error(url, id, e);
                throw e;
            }
            if (!response.isSuccessful()) {
                // A non-2xx reply counts as an error for the listeners, but the response itself is
                // returned unchanged to Glide.
                error(url, id, new IOException("HTTP " + response.code()));
                return response;
            }
            // Bodies are wrapped only when someone is listening, so other downloads skip the
            // counting.
            if (response.body() == null || listenersOf(url) == null) {
                return response;
            }
            return response.newBuilder().body(new ProgressBody(url, id, response.body())).build();
        }
    };

    public static ProgressManager getInstance() {
        return INSTANCE;
    }

    /** Adds a listener for the download of this url. */
    public void addListener(String url, ProgressListener listener) {
        synchronized (listeners) {
            List<ProgressListener> list = listeners.get(url);
            if (list == null) {
                list = new ArrayList<>();
                listeners.put(url, list);
            }
            list.add(listener);
        }
    }

    private List<ProgressListener> listenersOf(String url) {
        synchronized (listeners) {
            List<ProgressListener> list = listeners.get(url);
            // Returns a copy so the main-thread loop can iterate without the lock while
            // addListener keeps changing the live list.
            return list == null ? null : new ArrayList<>(list);
        }
    }

    private List<ProgressListener> removeListeners(String url) {
        synchronized (listeners) {
            // Removing and returning in one locked step means a url's finish or error reaches its
            // listeners at most once.
            return listeners.remove(url);
        }
    }

    private void progress(String url, final ProgressInfo info) {
        // The final report detaches the listeners, so any later reads of the same body find none
        // and post nothing.
        final List<ProgressListener> list = info.isFinish() ? removeListeners(url) : listenersOf(url);
        if (list == null) {
            return;
        }
        // Runs the callbacks on the main looper, matching the contract stated in ProgressListener.
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (ProgressListener listener : list) {
                    listener.onProgress(info);
                }
            }
        });
    }

    private void error(String url, final long id, final Exception e) {
        final List<ProgressListener> list = removeListeners(url);
        if (list == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (ProgressListener listener : list) {
                    listener.onError(id, e);
                }
            }
        });
    }

    /** A response body that reports each read of its source. */
    private class ProgressBody extends ResponseBody {
        private final String url;
        private final long id;
        private final ResponseBody body;
        /**
         * Built lazily once, so repeated source() calls share a single running byte count.
         */
        private BufferedSource source;

        ProgressBody(String url, long id, ResponseBody body) {
            this.url = url;
            this.id = id;
            this.body = body;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() {
            return body.contentLength();
        }

        @Override
        public BufferedSource source() {
            if (source == null) {
                source = Okio.buffer(new ForwardingSource(body.source()) {
                    // Running total of the bytes read across every read call on this body.
                    private long read;

                    @Override
                    public long read(Buffer sink, long byteCount) throws IOException {
                        long count;
                        try {
                            count = super.read(sink, byteCount);
                        } catch (IOException e) {
                            error(url, id, e);
                            throw e;
                        }
                        // -1 marks end of stream and adds nothing to the total.
                        if (count != -1) {
                            read += count;
                        }
                        // contentLength() is the wrapped body's length, which is -1 when unknown;
                        // then only the end of stream can mark the download finished.
                        long length = contentLength();
                        // With a length of 1000, reads of 600 and then 400 report 60% and then
                        // 100% with finish set, which removes the listeners.
                        progress(url, new ProgressInfo(id, read, length, count == -1 || (length > 0 && read >= length)));
                        return count;
                    }
                });
            }
            return source;
        }
    }
}
