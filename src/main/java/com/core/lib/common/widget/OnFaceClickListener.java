package com.core.lib.common.widget;

/**
 * A tap on an emoji or image face of a post's content (its drawable).
 */
public interface OnFaceClickListener {

    void onFaceClick(int drawable);
}
