package com.core.lib.common.glide.strategy;

import android.graphics.Bitmap;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.core.lib.common.glide.progress.OnImageListener;

import org.jetbrains.annotations.Nullable;

// 加载Bitmap监听
class GlideImageStrategy$3 implements RequestListener<Bitmap>{
    /**
     * Set before the request starts. If it stays null, results are dropped.
     */
    public OnImageListener listener;

    @Override
    public boolean onResourceReady(@Nullable Bitmap resource, @Nullable Object model, @Nullable Target<Bitmap> target, @Nullable DataSource dataSource, boolean isFirstResource) {
        if (listener != null) listener.onSuccess(resource);
        // Returning false lets Glide continue and deliver the bitmap to the target as usual.
        return false;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, @Nullable Object model, @Nullable Target<Bitmap> target, boolean isFirstResource) {
        // A null exception gives onFailed a null message.
        if (listener != null) listener.onFailed(e == null ? null : e.getMessage());
        return false;
    }
}
