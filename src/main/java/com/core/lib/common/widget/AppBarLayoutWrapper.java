/*
 * Turns the bar's raw vertical offset into three states and calls back only when the state
 * changes. The listener keeps the last state itself, so one instance serves one bar.
 */
package com.core.lib.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.appbar.AppBarLayout;

/**
 * An AppBarLayout that reports its offset and whether it is expanded, collapsed or between.
 */
public class AppBarLayoutWrapper extends AppBarLayout {

    public AppBarLayoutWrapper(@NonNull Context context) {
        super(context);
    }

    public AppBarLayoutWrapper(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAppBarStateChangeListener(AppBarStateChangeListener listener) {
        addOnOffsetChangedListener(listener);
    }

    public abstract static class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

        public enum State {
            EXPANDED, COLLAPSED, IDLE
        }

        public State currentState = State.IDLE;

        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            // An offset of 0 is fully expanded, an absolute offset reaching the total scroll range
            // is collapsed, and anything between is IDLE: with a range of 300, offsets 0, -150 and
            // -300 give EXPANDED, IDLE and COLLAPSED.
            State state = verticalOffset == 0 ? State.EXPANDED
                    : Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange() ? State.COLLAPSED : State.IDLE;
            // Starting from IDLE means a bar first seen midway reports nothing until it reaches an
            // end.
            if (state != currentState) {
                currentState = state;
                onStateChanged(appBarLayout, state);
            }
        }

        public abstract void onStateChanged(AppBarLayout appBarLayout, State state);
    }
}
