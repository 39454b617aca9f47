/*
 * Draws a filled circle in one color, taken from the XML color attribute, the field default or
 * setColor.
 */
package com.dravitro.modulehome.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.dravitro.lib_common.R;

public class RoundShapeView extends View {
    public int color = -570425345;
    public Paint paint = new Paint();

    public RoundShapeView(Context context) {
        this(context, null);
    }

    public RoundShapeView(Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        // Reads the color attribute, falling back to the field's initial value; recycle must come
        // after the read, because it returns the TypedArray for reuse.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.RoundShapeView);
        this.color = obtainStyledAttributes.getColor(R.styleable.RoundShapeView_color, this.color);
        obtainStyledAttributes.recycle();
        this.paint.setColor(this.color);
        this.paint.setStrokeWidth(10.0f);
        this.paint.setAntiAlias(true);
    }

    @Override // android.view.View
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(0);
        // Centered in the view with a radius of half the width; integer division means a 100 by
        // 200 view gets a radius-50 circle at (50, 100), while a wider view's circle is clipped at
        // the top and bottom.
        canvas.drawCircle((float) (getWidth() / 2), (float) (getHeight() / 2), (float) (getWidth() / 2), this.paint);
    }

    public void setColor(int i) {
        this.color = i;
        // Only the paint changes and invalidate is not called, so the new color appears at the
        // next redraw.
        this.paint.setColor(i);
    }
}
