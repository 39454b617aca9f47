/*
 * Rebuilds three equal-width centred cells on each setData call: the host value, the title and the
 * guest value.
 */
package com.core.lib.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

/**
 * A match statistic compared: the host's value, the name, the guest's value.
 */
public class MatchCompareView extends LinearLayout {

    public MatchCompareView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(Model model) {
        // Removing the old cells first keeps repeated calls from adding more than three.
        removeAllViews();
        for (String text : new String[]{String.valueOf(model.hostValue), model.title, String.valueOf(model.guestValue)}) {
            TextView cell = new TextView(getContext());
            cell.setGravity(Gravity.CENTER);
            cell.setText(text);
            // Zero width with weight 1 splits the row into thirds, whatever the text lengths.
            addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public static class Model {
        public String title;
        public int hostValue;
        public int guestValue;
    }
}
