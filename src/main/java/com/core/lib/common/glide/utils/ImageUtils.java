package com.core.lib.common.glide.utils;

import android.content.Context;

import com.bumptech.glide.Glide;

import java.io.File;

/**
 * Image file helpers.
 */
public class ImageUtils {

    /** Glide's disk cache folder. */
    public static File getImageCacheDir(Context context) {
        return Glide.getPhotoCacheDir(context);
    }
}
