package com.core.lib.common.glide.strategy;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.core.lib.common.glide.progress.OnImageListener;

import org.jetbrains.annotations.Nullable;

class GlideImageStrategy$4 implements RequestListener<GifDrawable> {
    /**
     * Set before the request starts. If it stays null, results are dropped.
     */
    public OnImageListener listener;

    @Override
    public boolean onResourceReady(@Nullable GifDrawable resource, @Nullable Object model, @Nullable Target<GifDrawable> target, @Nullable DataSource dataSource, boolean isFirstResource) {
        // Only the first frame of the GIF is handed on, so callers always get a still Bitmap.
        if (listener != null) listener.onSuccess(resource == null ? null : resource.getFirstFrame());
        return false;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, @Nullable Object model, @Nullable Target<GifDrawable> target, boolean isFirstResource) {
        if (listener != null) listener.onFailed(e == null ? null : e.getMessage());
        // Returning false lets Glide continue with its normal failure handling on the target.
        return false;
    }
}
