package com.core.lib.common.widget;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Makes the item views of a TabSelector and marks them selected or not.
 */
public abstract class TabAdapter<T> {

    public List<T> data = new ArrayList<>();

    public void setData(List<T> data) {
        this.data = data;
    }

    public int getCount() {
        return data == null ? 0 : data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public abstract View getView(ViewGroup parent, int position);

    public abstract void onSelected(View view, int position, boolean selected);
}
