/*
 * Draws a ring for one stat: a full red circle, then a blue arc for the host's share over it.
 */
package com.module.match.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * A ring of a team-stat rate (host share drawn in blue over the guest's red).
 */
public class FootballMatchArcView extends View {

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float hostShare = 0.5f;

    public FootballMatchArcView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(8);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The inset keeps the 8-pixel stroke, centered on the arc's path, inside the view.
        float inset = 8;
        paint.setColor(Color.parseColor("#f26161"));
        canvas.drawArc(inset, inset, getWidth() - inset, getHeight() - inset, -90, 360, false, paint);
        paint.setColor(Color.parseColor("#4185ff"));
        // The blue arc starts at the top (-90°) and sweeps 360 × hostShare clockwise, so 0.25 ends
        // at the right edge; the red shows through for the rest.
        canvas.drawArc(inset, inset, getWidth() - inset, getHeight() - inset, -90, 360 * hostShare, false, paint);
    }
}
