/*
 * Recomputes its single centred label whenever the selection or the theme changes, so callers only
 * call setSelected and setTextTheme.
 */
package com.core.lib.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A follow button: "关注" when not selected, "已关注" when selected.
 */
public class FollowLayout extends FrameLayout {

    public TextView textView;
    public int textTheme;

    /**
     * Chains to the attribute constructor with null attributes, so both constructors build the
     * same label.
     */
    public FollowLayout(Context context) {
        this(context, null);
    }

    public FollowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(12);
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        updateText();
    }

    /** 1: the light theme of list rows (grey when followed); otherwise white text. */
    public void setTextTheme(int theme) {
        textTheme = theme;
        updateText();
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        updateText();
    }

    private void updateText() {
        if (textView == null) {
            return;
        }
        textView.setText(isSelected() ? "已关注" : "关注");
        // Theme 1 gives grey text when followed and orange when not; any other theme gives white
        // in both states, e.g. theme 0 when followed shows white 已关注.
        textView.setTextColor(textTheme == 1 && isSelected() ? Color.GRAY : textTheme == 1 ? Color.parseColor("#FF5A00") : Color.WHITE);
    }
}
