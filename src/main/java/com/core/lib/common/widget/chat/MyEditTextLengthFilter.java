package com.core.lib.common.widget.chat;

import android.text.InputFilter;

/**
 * Caps an input at a number of characters.
 */
public class MyEditTextLengthFilter extends InputFilter.LengthFilter {

    public MyEditTextLengthFilter(int max) {
        super(max);
    }
}
