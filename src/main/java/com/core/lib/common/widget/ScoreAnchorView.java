/*
 * Shows the anchor name and, when asked, runs an endless alpha pulse between 1 and 0.4 that
 * reverses every 800 ms.
 */
package com.core.lib.common.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * The label of a schedule row naming the anchor who streams the match; it pulses while live.
 */
public class ScoreAnchorView extends AppCompatTextView {

    public ObjectAnimator pulse;

    public ScoreAnchorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAnchor(String anchor) {
        setText(anchor);
    }

    public void showAnim(boolean show) {
        // Checking pulse first makes repeated showAnim(true) calls keep a single animator, and
        // repeated false calls do nothing.
        if (show && pulse == null) {
            pulse = ObjectAnimator.ofFloat(this, "alpha", 1f, 0.4f);
            pulse.setDuration(800);
            pulse.setRepeatMode(ValueAnimator.REVERSE);
            pulse.setRepeatCount(ValueAnimator.INFINITE);
            pulse.start();
        } else if (!show && pulse != null) {
            pulse.cancel();
            pulse = null;
            // Cancelling leaves alpha wherever the animation stopped, so it is reset to fully
            // opaque.
            setAlpha(1f);
        }
    }
}
