/*
 * Event badge that inflates view_football_event_left and keeps the base class's icon mapping. It
 * differs from its siblings only in layout.
 */
package com.module.match.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.module.match.R;

public class FootballEventLeftView extends FootballEventBaseView {

    public FootballEventLeftView(Context context) {
        this(context, null);
    }

    public FootballEventLeftView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FootballEventLeftView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.view_football_event_left;
    }
}
