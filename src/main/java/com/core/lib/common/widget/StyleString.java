package com.core.lib.common.widget;

/**
 * A text with its colour, one cell of a MultTextView.
 */
public class StyleString {

    public final String text;
    public final int color;

    public StyleString(String text, int color) {
        this.text = text;
        this.color = color;
    }
}
