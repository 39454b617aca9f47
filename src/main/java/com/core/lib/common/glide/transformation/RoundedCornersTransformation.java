/*
 * Glide bitmap transformation that rounds a chosen set of corners and leaves the rest square.
 * transform sets up a paint whose shader is the source image. drawCorners then uses roundType to
 * pick which shapes to fill with it: a rounded rectangle for the rounded corners plus plain
 * rectangles that cover the other corners. Only the painted union is visible, and pixels outside
 * it stay transparent. cornerRadius, cornerWidth and roundType must be set before transform runs.
 */
package com.core.lib.common.glide.transformation;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.core.lib.common.glide.utils.RoundType;

import java.security.MessageDigest;

import org.jetbrains.annotations.NotNull;

public final class RoundedCornersTransformation extends BitmapTransformation {
    /**
     * Radius of the rounded corners; the plain rectangles also start or stop this far from an
     * edge.
     */
    public int cornerRadius;
    public RoundType roundType;
    /**
     * Size of the rounded square or band drawn at the rounded side; the examples below use twice
     * cornerRadius.
     */
    public int cornerWidth;

    // 画上左角
    public final void drawTopLeft(Canvas canvas, Paint paint, float width, float height) {
        // With width 200, height 100, radius 10 and cornerWidth 20: the rounded 20x20 square, the
        // strip x 0..10 below y 10 and the block from x 10 rightward cover everything except the
        // part of the top-left 10x10 outside the arc.
        canvas.drawRoundRect(new RectF(0F,0F,(float) cornerWidth,(float) cornerWidth), (float) cornerRadius, (float) cornerRadius, paint);
        canvas.drawRect(new RectF(0F,(float) cornerRadius,(float) cornerRadius,(float) height), paint);
        canvas.drawRect(new RectF((float) cornerRadius,0F,(float) width,(float) height), paint);
    }

    // 画上右角
    public final void drawTopRight(Canvas canvas, Paint paint, float width, float height) {
        // Mirrors drawTopLeft: the block left of width minus radius and the strip below radius on
        // the right leave only the top-right corner to the rounded square.
        canvas.drawRoundRect(new RectF((float) width - (float) cornerWidth,0F,(float) width,(float) cornerWidth), (float) cornerRadius, (float) cornerRadius, paint);
        canvas.drawRect(new RectF(0F,0F,(float) width - (float) cornerRadius,(float) height), paint);
        canvas.drawRect(new RectF((float) width - (float) cornerRadius,(float) cornerRadius,(float) width,(float) height), paint);
    }

    // 画上边角
    public final void drawTop(Canvas canvas, Paint paint, float width, float height) {
        // A rounded band of height cornerWidth runs across the top, then a rectangle from y radius
        // downward squares off both bottom corners.
        canvas.drawRoundRect(new RectF(0F,0F,(float) width,(float) cornerWidth), (float) cornerRadius, (float) cornerRadius, paint);
        canvas.drawRect(new RectF(0F,(float) cornerRadius,(float) width,(float) height), paint);
    }

    // 画下左角
    public final void drawBottomLeft(Canvas canvas, Paint paint, float width, float height) {
        canvas.drawRoundRect(new RectF(0F,(float) height - (float) cornerWidth,(float) cornerWidth,(float) height), (float) cornerRadius, (float) cornerRadius, paint);
        // This strip spans x 0 to cornerWidth rather than radius; together with the block from x
        // radius it still leaves only the bottom-left corner to the arc.
        canvas.drawRect(new RectF(0F,0F,(float) cornerWidth,(float) height - (float) cornerRadius), paint);
        canvas.drawRect(new RectF((float) cornerRadius,0F,(float) width,(float) height), paint);
    }

    // 画下右角
    public final void drawBottomRight(Canvas canvas, Paint paint, float width, float height) {
        // Both rectangles stop short of the bottom-right corner by radius on one axis, leaving
        // that corner to the rounded square.
        canvas.drawRoundRect(new RectF((float) width - (float) cornerWidth,(float) height - (float) cornerWidth,(float) width,(float) height), (float) cornerRadius, (float) cornerRadius, paint);
        canvas.drawRect(new RectF(0F,0F,(float) width - (float) cornerRadius,(float) height), paint);
        canvas.drawRect(new RectF((float) width - (float) cornerRadius,0F,(float) width,(float) height - (float) cornerRadius), paint);
    }

    // 画下边角
    public final void drawBottom(Canvas canvas, Paint paint, float width, float height) {
        // Same layout as drawTop, flipped so the rounded band lies along the bottom.
        canvas.drawRoundRect(new RectF(0F,(float) height - (float) cornerWidth,(float) width,(float) height), (float) cornerRadius, (float) cornerRadius, paint);
        canvas.drawRect(new RectF(0F,0F,(float) width,(float) height - (float) cornerRadius), paint);
    }

    // 画左边角
    public final void drawLeft(Canvas canvas, Paint paint, float width, float height) {
        // A rounded band of width cornerWidth runs down the left side, plus a block from x radius,
        // so both right corners are square.
        canvas.drawRoundRect(new RectF(0F,0F,(float) cornerWidth,(float) height), (float) cornerRadius, (float) cornerRadius, paint);
        canvas.drawRect(new RectF((float) cornerRadius,0F,(float) width,(float) height), paint);
    }

    // 画右边角
    public final void drawRight(Canvas canvas, Paint paint, float width, float height) {
        canvas.drawRoundRect(new RectF((float) width - (float) cornerWidth,0F,(float) width,(float) height), (float) cornerRadius, (float) cornerRadius, paint);
        canvas.drawRect(new RectF(0F,0F,(float) width - (float) cornerRadius,(float) height), paint);
    }

    // 画左右上右下左全部角
    public final void drawCorners(Canvas canvas, Paint paint, float width, float height) {
        // TOP_LEFT through RIGHT each select a helper, while ALL and any other value round all
        // four corners with one rounded rectangle.
        switch (roundType) {
            case ALL :
                canvas.drawRoundRect(new RectF((float) 0,(float) 0,(float) width,(float) height), (float) cornerRadius, (float) cornerRadius, paint);
                break;
            case TOP_LEFT :
                drawTopLeft(canvas, paint, width, height);
                break;
            case TOP_RIGHT :
                drawTopRight(canvas, paint, width, height);
                break;
            case BOTTOM_LEFT :
                drawBottomLeft(canvas, paint, width, height);
                break;
            case BOTTOM_RIGHT :
                drawBottomRight(canvas, paint, width, height);
                break;
            case TOP :
                drawTop(canvas, paint, width, height);
                break;
            case BOTTOM :
                drawBottom(canvas, paint, width, height);
                break;
            case LEFT :
                drawLeft(canvas, paint, width, height);
                break;
            case RIGHT :
                drawRight(canvas, paint, width, height);
                break;
            default :
                canvas.drawRoundRect(new RectF((float) 0,(float) 0,(float) width,(float) height), (float) cornerRadius, (float) cornerRadius, paint);
                break;
        }

    }

    @Override
    @NotNull
    public Bitmap transform(@NotNull BitmapPool pool, @NotNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // The output keeps the source size; outWidth and outHeight are not used.
        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        // Alpha is enabled so the pixels outside the drawn shapes remain transparent in the
        // result.
        bitmap.setHasAlpha(true);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();;
        paint.setAntiAlias(true);
        Bitmap temp = toTransform;
        // With no shader matrix and a canvas of the same size, source pixels map one to one onto
        // the output, so each shape drawn with this paint shows the matching part of the image.
        BitmapShader shader = new BitmapShader(temp, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint.setShader(shader);
        drawCorners(canvas, paint, width, height);
        return bitmap;
    }

    @Override
    public void updateDiskCacheKey(@NotNull MessageDigest messageDigest) {
    }
}
