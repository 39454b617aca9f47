package com.core.lib.common.widget.placeholder;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The placeholder used inside a smaller area of a page (e.g. one list among others).
 */
public class PlaceholderSmallView extends PlaceholderView {

    public PlaceholderSmallView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
