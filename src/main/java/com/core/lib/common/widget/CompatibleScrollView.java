/*
 * Forwards every scroll change, after ScrollView's own handling, to at most one listener as the
 * new x and y offsets; the old offsets are not passed on.
 */
package com.core.lib.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView that reports its scroll position to a listener.
 */
public class CompatibleScrollView extends ScrollView {

    public OnScrollistener listener;

    public CompatibleScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollistener(OnScrollistener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // With no listener there is no callback; setting a new listener replaces the old one.
        if (listener != null) {
            listener.onScroll(l, t);
        }
    }

    public interface OnScrollistener {
        void onScroll(int scrollX, int scrollY);
    }
}
