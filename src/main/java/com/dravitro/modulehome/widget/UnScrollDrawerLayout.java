/*
 * A DrawerLayout that takes no part in touch handling: it never intercepts or consumes motion
 * events. Because of this, user gestures can't drag its drawers, while its children still receive
 * touches.
 */
package com.dravitro.modulehome.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;

public class UnScrollDrawerLayout extends DrawerLayout {
    public UnScrollDrawerLayout(@NonNull Context context) {
        super(context);
    }

    public UnScrollDrawerLayout(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public UnScrollDrawerLayout(@NonNull Context context, @Nullable AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    @Override // androidx.drawerlayout.widget.DrawerLayout, android.view.ViewGroup
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // Returning false lets every touch go to the children instead of to the drawer's drag
        // handling.
        return false;
    }

    @Override // androidx.drawerlayout.widget.DrawerLayout, android.view.View
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // Events that no child consumed are declined too, so taps reaching the layout itself are
        // not handled here.
        return false;
    }
}
