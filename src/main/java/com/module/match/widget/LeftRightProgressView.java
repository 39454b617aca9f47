/*
 * One stat line as a vertical layout: a row of three equal-width texts (host value, title, guest
 * value) above an 8-pixel bar. The bar is rebuilt on each set call as two colored parts weighted
 * by the two values.
 */
package com.module.match.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

/**
 * A team-stat line: the host value, the title, the guest value, and a bar split between the two.
 */
public class LeftRightProgressView extends LinearLayout {

    public final TextView leftText;
    public final TextView titleText;
    public final TextView rightText;
    public final LinearLayout bar;

    public LeftRightProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout line = new LinearLayout(context);
        // The three texts get weight 1 each, so the title stays centered whatever the value
        // widths.
        leftText = text(line, Gravity.START);
        titleText = text(line, Gravity.CENTER);
        rightText = text(line, Gravity.END);
        addView(line);
        bar = new LinearLayout(context);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, 8));
    }

    private TextView text(LinearLayout line, int gravity) {
        TextView view = new TextView(getContext());
        view.setGravity(gravity);
        // A zero width with weight 1 makes the LinearLayout share the row equally.
        line.addView(view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return view;
    }

    /** Values as they are (points). */
    public void setValues(int width, String title, int left, int right) {
        setValuesWithLabels(width, title, left, right, String.valueOf(left), String.valueOf(right));
    }

    /** Values with their own labels (a rate such as "87.8"). */
    public void setValuesWithLabels(int width, String title, int left, int right, String leftLabel, String rightLabel) {
        titleText.setText(title);
        leftText.setText(leftLabel);
        rightText.setText(rightLabel);
        bar.removeAllViews();
        // The parts are weighted by the raw values, so left 30 and right 10 give a 3:1 blue-to-red
        // split. When both are 0, the weights become 1 and 1 and the bar is shown half and half.
        int total = left + right;
        addPart(Color.parseColor("#4185ff"), total == 0 ? 1 : left);
        addPart(Color.parseColor("#f26161"), total == 0 ? 1 : right);
    }

    private void addPart(int color, int weight) {
        TextView part = new TextView(getContext());
        part.setBackgroundColor(color);
        bar.addView(part, new LayoutParams(0, LayoutParams.MATCH_PARENT, weight));
    }
}
