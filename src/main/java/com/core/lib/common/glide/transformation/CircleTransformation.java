/*
 * Glide bitmap transformation that crops the input to a centred square and paints it as a circle,
 * then draws a border circle with borderPaint. The disk cache key is built from the class name and
 * the border settings, while equality is by identity.
 */
package com.core.lib.common.glide.transformation;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.util.Util;

import java.security.MessageDigest;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CircleTransformation extends BitmapTransformation {
    public final String className;
    public Paint borderPaint;
    public int borderWidth;

    public CircleTransformation() {
        this.className = this.getClass().getName();
        this.borderWidth = 0;
    }

    public final Bitmap cropCircle(BitmapPool pool, Bitmap source) {
        // The square side is the shorter edge and the offsets centre it: a 300x200 source gives
        // side 200, x 50 and y 0.
        int squaredSize = Math.min(source.getWidth(), source.getHeight());
        int x = (source.getWidth() - squaredSize) / 2;
        int y = (source.getHeight() - squaredSize) / 2;
        Bitmap squaredBitmap = Bitmap.createBitmap(source, x, y, squaredSize, squaredSize);
        Bitmap bitmap = pool.get(squaredSize, squaredSize, Bitmap.Config.ARGB_8888);
        // A new bitmap of the square size is created when the pool returns nothing.
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(squaredSize, squaredSize, Bitmap.Config.ARGB_8888);
        }
        if (bitmap != null) {
            Canvas canvas = new Canvas(bitmap);
            Paint paint = new Paint();
            BitmapShader bitmapShader = new BitmapShader(squaredBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            paint.setShader(bitmapShader);
            paint.setAntiAlias(true);
            float r = squaredSize / 2.0F;
            // The clamped shader fills the circle with the square's pixels, so only the area
            // within radius r of the centre is painted.
            canvas.drawCircle(r, r, r, paint);
            // The border circle is inset by half of borderWidth using integer division, so a width
            // of 5 insets it by 2 pixels.
            canvas.drawCircle(r, r, r - borderWidth / 2, borderPaint);
        }
        return bitmap;
    }

    @Override
    public boolean equals(Object o) {
        // Only the same instance counts as equal, even though every instance shares the class-name
        // hash.
        return o instanceof CircleTransformation && this == o;
    }

    @Override
    public int hashCode() {
        return Util.hashCode(this.className.hashCode());
    }

    @Override
    @Nullable
    public Bitmap transform(@NotNull BitmapPool pool, @NotNull Bitmap toTransform, int outWidth, int outHeight) {
        return this.cropCircle(pool, toTransform);
    }

    @Override
    public void updateDiskCacheKey(@NotNull MessageDigest digest) {
        // The key holds the class name, the border width and the border paint's drawing settings.
        String key = this.className + "|" + this.borderWidth;
        if (this.borderPaint != null) {
            key = key + "|" + this.borderPaint.getColor() + "|" + this.borderPaint.getStrokeWidth()
                    + "|" + this.borderPaint.getStyle() + "|" + this.borderPaint.getAlpha()
                    + "|" + this.borderPaint.isAntiAlias();
        }
        byte[] bytes = key.getBytes(Key.CHARSET);
        digest.update(bytes);
    }
}
