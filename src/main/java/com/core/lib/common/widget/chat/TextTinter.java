package com.core.lib.common.widget.chat;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;

/**
 * Builds chat spans: a text in one colour, or a placeholder text drawn as an image (the drawable
 * keeps the bounds its caller set).
 */
public class TextTinter {

    public static SpannableString tint(CharSequence text, int color) {
        SpannableString span = new SpannableString(text == null ? "" : text);
        span.setSpan(new ForegroundColorSpan(color), 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    public static SpannableString imageSpan(CharSequence placeholder, Drawable drawable) {
        SpannableString span = new SpannableString(placeholder);
        span.setSpan(new ImageSpan(drawable), 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }
}
