package com.core.lib.common.manager.live;

import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.TextView;

/**
 * Link taps in a chat text; a press held past the long-press time is left to the view's long-click
 * listener instead of firing the link.
 */
public class LongPressLinkMovementMethod extends LinkMovementMethod {

    private static LongPressLinkMovementMethod instance;

    public static LongPressLinkMovementMethod getInstance() {
        if (instance == null) {
            instance = new LongPressLinkMovementMethod();
        }
        return instance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP
                && event.getEventTime() - event.getDownTime() >= ViewConfiguration.getLongPressTimeout()) {
            return false;
        }
        return super.onTouchEvent(widget, buffer, event);
    }
}
