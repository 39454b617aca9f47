/*
 * Single-wheel option picker. Its constructor adds one WheelView that fills the width. Its
 * listener passes each wheel stop on to the OnOptionSelectedListener, filling the unused second
 * and third wheels with -1 and null. The setters write straight into the wheel's public fields and
 * request a layout where the row height or count changes.
 */
package com.core.lib.common.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.core.lib.common.picker.listener.OnOptionSelectedListener;
import com.core.lib.common.picker.wheel.WheelView;

import java.util.List;

/**
 * An option picker of one wheel (options1); the styling setters pass through to the wheel.
 */
public class OptionPickerView<T> extends LinearLayout {
    public WheelView<T> optionsWv1;
    public OnOptionSelectedListener<T> optionSelectedListener;

    public OptionPickerView(Context context) {
        this(context, null);
    }

    public OptionPickerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        optionsWv1 = new WheelView<>(context);
        // Width 0 with weight 1 makes the wheel take all horizontal space.
        addView(optionsWv1, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        optionsWv1.wheelListener = (position, item) -> {
            if (optionSelectedListener != null) {
                // Called only when a drag moves at least one row, not when setOpt1SelectedPosition
                // changes the selection.
                optionSelectedListener.onOptionSelected(position, item, -1, null, -1, null);
            }
        };
    }

    public float toPx(float value, boolean dp) {
        // With dp true the value is scaled by screen density, so 10 at density 3 gives 30 px; with
        // dp false it is taken as pixels.
        return dp ? TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics()) : value;
    }

    public void setData(List<T> list) {
        optionsWv1.setData(list);
    }

    public void setTextSize(float size, boolean dp) {
        optionsWv1.textSize = toPx(size, dp);
        // Row height is text size plus line spacing, and that sets the wheel's measured height, so
        // a new layout is needed.
        optionsWv1.requestLayout();
    }

    public void setAutoFitTextSize(boolean autoFit) {
        optionsWv1.autoFitTextSize = autoFit;
    }

    public void setSelectedItemTextColorRes(int colorRes) {
        // The resource is resolved to a color int here; the wheel uses it on its next draw.
        optionsWv1.selectedTextColor = ContextCompat.getColor(getContext(), colorRes);
    }

    public void setNormalItemTextColorRes(int colorRes) {
        optionsWv1.normalTextColor = ContextCompat.getColor(getContext(), colorRes);
    }

    public void setLineSpacing(float spacing, boolean dp) {
        optionsWv1.lineSpacing = toPx(spacing, dp);
        optionsWv1.requestLayout();
    }

    public void setVisibleItems(int count) {
        optionsWv1.visibleItems = count;
        // visibleItems multiplies the row height in onMeasure, so the view has to be measured
        // again.
        optionsWv1.requestLayout();
    }

    public void setShowDivider(boolean show) {
        optionsWv1.showDivider = show;
    }

    public void setDividerColorRes(int colorRes) {
        optionsWv1.dividerColor = ContextCompat.getColor(getContext(), colorRes);
    }

    public void setDividerHeight(float height) {
        // Taken as pixels without conversion, unlike the text size and line spacing setters.
        optionsWv1.dividerHeight = height;
    }

    public WheelView<T> getOptionsWv1() {
        return optionsWv1;
    }

    public void setOpt1SelectedPosition(int position) {
        // The wheel wraps or clamps the position and ignores the call while it has no data.
        optionsWv1.setSelectedPosition(position);
    }

    public T getOpt1SelectedData() {
        // Null while the wheel has no data.
        return optionsWv1.getSelectedItem();
    }

    public void setOnOptionsSelectedListener(OnOptionSelectedListener<T> listener) {
        this.optionSelectedListener = listener;
    }
}
