/*
 * Strips any trailing apostrophe from the current text. When flickering, it redraws the text with
 * an apostrophe every 500 ms, alternating the mark between visible and transparent. The runnable
 * reposts itself, so only a later show call or detaching from the window stops it.
 */
package com.core.lib.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A running match's minute with a blinking "'" after it (show(true)); show(false) shows the
 * text alone.
 */
public class FlickerClock extends AppCompatTextView {

    public String baseText = "";
    public boolean tickVisible;

    private final Runnable blink = new Runnable() {
        @Override
        public void run() {
            tickVisible = !tickVisible;
            SpannableString text = new SpannableString(baseText + "'");
            if (!tickVisible) {
                // The apostrophe stays in the text but turns transparent, so the text width does
                // not jump as it blinks.
                text.setSpan(new ForegroundColorSpan(Color.TRANSPARENT), baseText.length(), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            setText(text);
            postDelayed(this, 500);
        }
    };

    public FlickerClock(Context context) {
        super(context);
    }

    public FlickerClock(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Call after setting the minute text. */
    public void show(boolean flicker) {
        // Removing the pending blink first keeps a second show call from running two loops.
        removeCallbacks(blink);
        String text = getText().toString();
        // Avoids a doubled mark: for the text 45' the base text becomes 45.
        baseText = text.endsWith("'") ? text.substring(0, text.length() - 1) : text;
        if (flicker) {
            tickVisible = false;
            blink.run();
        } else {
            setText(baseText);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(blink);
        super.onDetachedFromWindow();
    }
}
