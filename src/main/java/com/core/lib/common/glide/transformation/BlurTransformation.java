/*
 * Glide bitmap transformation that shrinks the input by sampleSize and then blurs it with
 * BlurUtils at the given radius. Its public fields must be set before it is used.
 */
package com.core.lib.common.glide.transformation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.util.Util;
import com.core.lib.common.glide.utils.BlurUtils;

import java.security.MessageDigest;

public class BlurTransformation extends BitmapTransformation {
    public int radius;
    public int sampleSize;
    public String name;
    public Context context;

    @Override
    public boolean equals(Object o) {
        // Equality compares radius and sampleSize only, while hashCode also mixes in name.
        return o instanceof BlurTransformation &&
                ((BlurTransformation) o).radius == radius &&
                ((BlurTransformation) o).sampleSize == sampleSize;
    }

    @Override
    public int hashCode() {
        return Util.hashCode(name.hashCode(), Util.hashCode(radius, Util.hashCode(sampleSize)));
    }

    @RequiresApi(17)
    @Override
    public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap in, int outWidth, int outHeight) {
        // The output is the input size divided by sampleSize, e.g. 400x300 with sampleSize 4 gives
        // 100x75, and the scaled canvas draws the whole input into it.
        Bitmap bitmap = pool.get(in.getWidth() / sampleSize, in.getHeight() / sampleSize, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.scale(1/(float)sampleSize, 1/(float)sampleSize);
        Paint paint = new Paint();
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(in, 0, 0, paint);
        // On API 17 and above the BlurUtils overload that takes a context is used, so context must
        // be set there.
        return Build.VERSION.SDK_INT >= 17 ? BlurUtils.blur(context, bitmap, radius) : BlurUtils.blur(bitmap, radius);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The string is name, then radius times ten, then sampleSize: name "blur", radius 25 and
        // sampleSize 1 give "blur2501".
        String key = this.name + this.radius * 10 + this.sampleSize;
        byte[] bytes = key.getBytes(Key.CHARSET);
        messageDigest.update(bytes);
    }
}
