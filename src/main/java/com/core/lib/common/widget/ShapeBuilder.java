/*
 * Collects shape settings into one GradientDrawable. Shape type and fill colour go to the drawable
 * at once, but the corner radii are held in an array and applied only in toDrawable, so every
 * corner setter must run before it.
 */
package com.core.lib.common.widget;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/**
 * Builds a GradientDrawable: shape, corner radii (top-left, top-right, bottom-right, bottom-left)
 * and fill colour.
 */
public class ShapeBuilder {

    private final GradientDrawable drawable = new GradientDrawable();
    /**
     * Eight floats, an x and y radius per corner in the order GradientDrawable.setCornerRadii
     * reads them; each corner setter fills its pair with one value, and unset corners stay 0
     * (square).
     */
    private final float[] radii = new float[8];

    public ShapeBuilder setShapeType(int shape) {
        drawable.setShape(shape);
        return this;
    }

    public ShapeBuilder setShapeCornersTopLeftRadius(float radius) {
        radii[0] = radii[1] = radius;
        return this;
    }

    public ShapeBuilder setShapeCornersTopRightRadius(float radius) {
        radii[2] = radii[3] = radius;
        return this;
    }

    public ShapeBuilder setShapeCornersBottomRightRadius(float radius) {
        radii[4] = radii[5] = radius;
        return this;
    }

    public ShapeBuilder setShapeCornersBottomLeftRadius(float radius) {
        radii[6] = radii[7] = radius;
        return this;
    }

    public ShapeBuilder setShapeSolidColor(int color) {
        drawable.setColor(color);
        return this;
    }

    public Drawable toDrawable() {
        // Each call returns the same drawable instance, carrying the radii as they stand now.
        drawable.setCornerRadii(radii);
        return drawable;
    }
}
