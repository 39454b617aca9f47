package com.core.lib.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * A content Uri another app (camera, cropper) may write to: through the app's FileProvider from
 * Android 7 on, a file Uri before.
 */
public class FileProvider7 {

    public static final FileProvider7 INSTANCE = new FileProvider7();

    public Uri getUriForFile(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        }
        return Uri.fromFile(file);
    }
}
