/*
 * Event badge that inflates view_football_event_right_share and keeps the base class's
 * event-to-icon mapping, so it differs from its siblings only in the layout it supplies.
 */
package com.module.match.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.module.match.R;

public class FootballEventRightShareView extends FootballEventBaseView {

    public FootballEventRightShareView(Context context) {
        this(context, null);
    }

    public FootballEventRightShareView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FootballEventRightShareView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.view_football_event_right_share;
    }
}
