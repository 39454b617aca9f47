/*
 * Sends requests built by a Param on one static OkHttpClient, with 10-second connect, read and
 * write timeouts. fromParam runs a call synchronously inside an Observable and hands the response
 * to a Parser. download streams the body into a file, can resume from a byte offset, and emits a
 * Progress after each chunk and one final item carrying the path. Where the calls run depends on
 * the subscriber, or on the scheduler given to download.
 */
package com.pelrezo;

import com.pelrezo.wrapper.entity.Progress;
import com.pelrezo.wrapper.param.Param;
import com.pelrezo.wrapper.parse.Parser;
import com.pelrezo.wrapper.utils.LogUtil;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Runs the requests built from a Param on one shared OkHttpClient.
 */
public class HttpSender {

    /**
     * One client serves every request, so its connection pool and timeouts are shared.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .build();

    public static void setDebug(boolean debug) {
        LogUtil.setDebug(debug);
    }

    // One request per subscription; the parser turns the answer into T.
    public static <T> Observable<T> fromParam(Param param, Parser<T> parser) {
        // fromCallable builds and sends a new request on each subscription, and an exception from
        // the call or the parser reaches the subscriber as an error.
        return Observable.fromCallable(() -> {
            Request request = param.buildRequest();
            LogUtil.log(request.method() + " " + request.url());
            Response response = client.newCall(request).execute();
            return parser.onParse(response);
        });
    }

    // Writes the body to destPath, appending from startPos, and reports the progress; the last
    // item carries destPath as its result.
    public static Observable<Progress<String>> download(Param param, String destPath, long startPos, Scheduler scheduler) {
        Observable<Progress<String>> observable = Observable.create(emitter -> {
            Request request = param.buildRequest();
            // A positive startPos asks for the rest of the file with a Range header.
            if (startPos > 0) {
                request = request.newBuilder().header("Range", "bytes=" + startPos + "-").build();
            }
            try (Response response = client.newCall(request).execute()) {
                ResponseBody body = response.body();
                // A non-success code or a missing body is thrown as an IOException, which
                // Observable.create passes on as an error.
                if (!response.isSuccessful() || body == null) {
                    throw new IOException("download failed: " + response.code());
                }
                // Only a 206 answer continues from startPos in append mode. A plain 200 restarts
                // at 0 and overwrites the file. For example, startPos 1000 with a 206 of 4000
                // bytes gives total 5000, and current counts from 1000. An unknown length makes
                // total -1.
                long offset = response.code() == 206 ? startPos : 0;
                long total = body.contentLength() < 0 ? -1 : body.contentLength() + offset;
                long current = offset;
                try (InputStream in = body.byteStream();
                     OutputStream out = new FileOutputStream(new File(destPath), offset > 0)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    // Reading stops early once the subscriber has disposed, and each chunk written
                    // is reported as current over total.
                    while ((read = in.read(buffer)) != -1 && !emitter.isDisposed()) {
                        out.write(buffer, 0, read);
                        current += read;
                        emitter.onNext(new Progress<>(current, total));
                    }
                }
                Progress<String> done = new Progress<>(current, total);
                done.setResult(destPath);
                emitter.onNext(done);
                emitter.onComplete();
            }
        });
        return scheduler == null ? observable : observable.subscribeOn(scheduler);
    }
}
