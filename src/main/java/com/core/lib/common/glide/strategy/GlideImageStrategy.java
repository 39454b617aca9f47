/*
 * Saves a Glide-loadable image to storage and adapts Glide request callbacks to the module's image
 * listener. saveImage checks its inputs and the storage permission on the calling thread. On a
 * background thread it gets the cached file from Glide through the blocking downloadImage, copies
 * it to a time-named file and asks the media scanner to index it. The result is posted back to the
 * UI thread, where the listener or, when there is none, a toast reports it. The two nested
 * listeners forward Glide's success and failure to an OnImageListener, and a GIF is reduced to its
 * first frame.
 */
package com.core.lib.common.glide.strategy;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.core.lib.common.glide.progress.OnImageListener;
import com.core.lib.common.glide.progress.OnImageSaveListener;
import com.core.lib.common.glide.utils.ImageUtils;

import java.io.File;
import java.util.concurrent.ExecutionException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GlideImageStrategy implements ImageStrategy {

    @Override
    public void saveImage(@Nullable final Context context, @Nullable final Object image,
                          @Nullable final String dir, @Nullable final OnImageSaveListener listener) {
        // onStart fires before any check, so a listener sees onStart followed by onFailed even
        // when the inputs are rejected.
        if (listener != null) listener.onStart();
        if (context == null || image == null) {
            ImageUtils.logMessage("图片保存失败：context为null或者any为null");
            if (listener != null) listener.onFailed("图片保存失败：context为null或者any为null");
            return;
        }
        // Without write permission the call ends here, nothing is scheduled and no toast is shown.
        if (!ImageUtils.hasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            if (listener != null) listener.onFailed("图片保存失败：没有储存权限");
            return;
        }
        ImageUtils.runInBackground(new Runnable() {
            @Override
            public void run() {
                try {
                    final String fileName;
                    // The name is the current time in milliseconds with a .gif or .jpg extension
                    // chosen by ImageUtils.isGif, e.g. "<millis>.gif" for a GIF source.
                    if (ImageUtils.isGif(image)) fileName = "" + System.currentTimeMillis() + ".gif";
                    else fileName = "" + System.currentTimeMillis() + ".jpg";
                    final String saveDir;
                    // An empty or null dir falls back to ImageUtils.getSaveDir; otherwise a
                    // separator is appended, so dir "photos" gives "photos/" and the file
                    // "photos/<millis>.jpg".
                    if (TextUtils.isEmpty(dir)) saveDir = ImageUtils.getSaveDir(context);
                    else saveDir = dir + File.separator;
                    File file = new File(saveDir + fileName);
                    // downloadImage blocks until Glide has the file and throws on failure, which
                    // lands in the catch below; the boolean from the copy decides success.
                    final boolean saved = ImageUtils.copyFile(downloadImage(context, image), file);
                    // The scan broadcast is sent after the copy whatever its result, so the system
                    // media index can pick up the new file.
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file));
                    context.sendBroadcast(intent);
                    // Listener and toast calls are posted to the UI thread because this code runs
                    // on the background thread.
                    ImageUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (saved) {
                                if (listener == null) {
                                    ImageUtils.showToast(context, "图片已保存至 " + saveDir, Toast.LENGTH_LONG);
                                } else {
                                    listener.onSuccess(saveDir, fileName);
                                }
                            } else {
                                if (listener != null) listener.onFailed("图片保存失败");
                            }
                        }
                    });
                } catch (final Exception e) {
                    // Any exception from naming, downloading, copying or broadcasting ends here
                    // and is reported as a failure on the UI thread.
                    ImageUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) listener.onFailed("图片保存失败");
                            ImageUtils.logError("图片保存失败:" + e.getMessage());
                        }
                    });
                }
            }
        });
    }

    /**
     * Blocks until Glide has the file in its cache, so it needs a background thread. An execution
     * failure or an interrupt is printed and rethrown as an unchecked exception.
     */
    public @NotNull File downloadImage(@NotNull Context context, @Nullable Object any) {
        try {
            return Glide.with(context).download(any).submit().get();
        } catch (ExecutionException e) {
            e.printStackTrace();
            throw new IllegalStateException(e);
        } catch (InterruptedException e) {
            e.printStackTrace();
            // Restores the interrupt flag before wrapping, so code further up this thread can
            // still see the interrupt.
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        }
    }

    // 加载Bitmap监听
    static class BitmapLoadListener implements RequestListener<Bitmap>{
        /**
         * Must be assigned before the request runs; while it is null, results are dropped without
         * notice.
         */
        public OnImageListener listener;

        @Override
        public boolean onResourceReady(@Nullable Bitmap resource, @Nullable Object model, @Nullable Target<Bitmap> target, @Nullable DataSource dataSource, boolean isFirstResource) {
            if (listener != null) listener.onSuccess(resource);
            // Returning false leaves the event unhandled, so Glide still delivers the bitmap to
            // its target.
            return false;
        }

        @Override
        public boolean onLoadFailed(@Nullable GlideException e, @Nullable Object model, @Nullable Target<Bitmap> target, boolean isFirstResource) {
            if (listener != null) listener.onFailed(e == null ? null : e.getMessage());
            return false;
        }
    }

    static class GifLoadListener implements RequestListener<GifDrawable> {
        public OnImageListener listener;

        @Override
        public boolean onResourceReady(@Nullable GifDrawable resource, @Nullable Object model, @Nullable Target<GifDrawable> target, @Nullable DataSource dataSource, boolean isFirstResource) {
            // Only the first frame of the GIF is passed on, so the listener receives a Bitmap just
            // as for a still image; a null resource is passed as null.
            if (listener != null) listener.onSuccess(resource == null ? null : resource.getFirstFrame());
            return false;
        }

        @Override
        public boolean onLoadFailed(@Nullable GlideException e, @Nullable Object model, @Nullable Target<GifDrawable> target, boolean isFirstResource) {
            if (listener != null) listener.onFailed(e == null ? null : e.getMessage());
            return false;
        }
    }
}
