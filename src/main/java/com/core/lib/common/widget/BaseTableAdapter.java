package com.core.lib.common.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * Adapter of a TableList: its rows, and an optional head view and empty view.
 */
public abstract class BaseTableAdapter extends BaseAdapter {

    public boolean hasHeadView() {
        return false;
    }

    public View getHeadView(View recycledView, ViewGroup parent) {
        return null;
    }

    /** Shown instead of the rows when there are none; null shows nothing. */
    public View getEmptyView(View recycledView, ViewGroup parent) {
        return null;
    }
}
