/*
 * Declares the single operation an image backend offers: saving an image to a directory while
 * reporting progress to an optional listener.
 */
package com.core.lib.common.glide.strategy;

import android.content.Context;

import com.core.lib.common.glide.progress.OnImageSaveListener;

import org.jetbrains.annotations.Nullable;

public interface ImageStrategy {
    void saveImage(@Nullable Context context,
                   @Nullable Object any,
                   @Nullable String dir,
                   @Nullable OnImageSaveListener listener);
}
