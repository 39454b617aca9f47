package com.core.lib.common.widget.chat;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.core.lib.common.data.live.ChatMsgBody;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Downloads the icons a chat message shows (badge, bubble, host image) at their sizes, keeps them
 * by URL, and tells the listener on the main thread once a message's icons are in.
 */
public class ChatImageLoader {

    public final Context context;
    public final Map<String, Drawable> cache = new ConcurrentHashMap<>();

    public interface OnRxMainListener<T> {
        void onMainThread(T value);
    }

    public static class Image {
        public final String url;
        public final int width;
        public final int height;

        public Image(String url, int width, int height) {
            this.url = url;
            this.width = width;
            this.height = height;
        }
    }

    /** The message whose icons load: its text view, the message and its row. */
    public static class ItemInfo {
        public final TextView textView;
        public final ChatMsgBody item;
        public final int position;

        public ItemInfo(TextView textView, ChatMsgBody item, int position) {
            this.textView = textView;
            this.item = item;
            this.position = position;
        }
    }

    public ChatImageLoader(Context context) {
        this.context = context.getApplicationContext();
    }

    public Drawable getDrawable(String url) {
        return url == null ? null : cache.get(url);
    }

    /** Images that fail to load are skipped. */
    public <T> Disposable load(List<Image> images, T info, OnRxMainListener<T> listener) {
        return Observable.fromIterable(images)
                .doOnNext(image -> {
                    try {
                        cache.put(image.url, Glide.with(context).asDrawable().load(image.url).submit(image.width, image.height).get());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                })
                .toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> listener.onMainThread(info), Throwable::printStackTrace);
    }

    public void cancelLoad(Disposable disposable) {
        disposable.dispose();
    }
}
