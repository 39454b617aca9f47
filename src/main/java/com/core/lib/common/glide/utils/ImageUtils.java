/*
 * Static helpers for picture files and threading. They locate Glide's cache and the public gallery
 * folder, detect GIFs by name, copy files, check permissions, run work on a shared background pool
 * or the main thread, and show toasts or write to the log. None of these helpers keeps state other
 * than the thread pool and the main-thread handler.
 */
package com.core.lib.common.glide.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Image file helpers.
 */
public class ImageUtils {
    private static final String TAG = "ImageUtils";
    /**
     * A cached pool creates threads as tasks need them and reuses idle ones; it is shared by every
     * runInBackground call.
     */
    private static final ExecutorService BACKGROUND = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** Glide's disk cache folder. */
    public static File getImageCacheDir(Context context) {
        return Glide.getPhotoCacheDir(context);
    }

    /** The gallery folder for saved pictures (Pictures/<app name>/), ending with a separator. */
    public static String getSaveDir(Context context) {
        // Uses the app's visible label as the folder name under the public Pictures directory.
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                context.getApplicationInfo().loadLabel(context.getPackageManager()).toString());
        // The result is ignored; the path is returned whether or not the folder exists.
        dir.mkdirs();
        return dir.getAbsolutePath() + File.separator;
    }

    /** Whether a url, path, file or uri names a GIF. */
    public static boolean isGif(Object image) {
        // Works on the string form, so a null becomes "null" and gives false.
        String name = String.valueOf(image).toLowerCase();
        int query = name.indexOf('?');
        return (query < 0 ? name : name.substring(0, query)).endsWith(".gif");
    }

    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Copies source to target; false when there is no source or the copy fails. */
    public static boolean copyFile(File source, File target) {
        if (source == null || !source.isFile()) {
            return false;
        }
        // Both streams close when the block exits; an existing target is overwritten.
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            return true;
        } catch (IOException e) {
            logError("copy failed: " + e.getMessage());
            return false;
        }
    }

    public static void runInBackground(Runnable runnable) {
        BACKGROUND.execute(runnable);
    }

    public static void runOnUiThread(Runnable runnable) {
        // Always posts, so even a call made from the main thread runs later rather than inline.
        MAIN.post(runnable);
    }

    public static void showToast(Context context, String text, int duration) {
        Toast.makeText(context, text, duration).show();
    }

    public static void logMessage(String message) {
        Log.d(TAG, message);
    }

    public static void logError(String message) {
        Log.e(TAG, message);
    }
}
