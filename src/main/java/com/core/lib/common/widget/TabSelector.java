/*
 * Builds one weighted child per adapter item. A tap goes through setSelectItem, which asks the
 * adapter to restyle every child, and only then reaches the listener.
 */
package com.core.lib.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A row of equally wide tabs from a TabAdapter; one is selected at a time and a tap reports the
 * tab to the OnItemClickListener.
 */
public class TabSelector<T> extends LinearLayout {

    public TabAdapter<T> adapter;
    public OnItemClickListener<T> listener;
    public int selectedPosition = -1;

    public TabSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setAdapter(TabAdapter<T> adapter) {
        this.adapter = adapter;
        // Replaces any tabs from an earlier adapter; afterwards no tab is marked selected, since
        // onSelected is not called until setSelectItem runs.
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            View item = adapter.getView(this, position);
            item.setOnClickListener(v -> {
                setSelectItem(position);
                if (listener != null) {
                    // The listener field is read at tap time, so it may be set before or after
                    // setAdapter.
                    listener.onItem(adapter.getItem(position), position);
                }
            });
            // Width 0 with weight 1 gives each tab an equal share of the row, e.g. three tabs in
            // 300px get 100px each.
            addView(item, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        selectedPosition = -1;
    }

    public void setSelectItem(int position) {
        // Positions outside the built children, and calls made before any adapter, are ignored and
        // leave selectedPosition as it was.
        if (adapter == null || position < 0 || position >= getChildCount()) {
            return;
        }
        selectedPosition = position;
        for (int i = 0; i < getChildCount(); i++) {
            adapter.onSelected(getChildAt(i), i, i == position);
        }
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener<T> {
        void onItem(T item, int position);
    }
}
