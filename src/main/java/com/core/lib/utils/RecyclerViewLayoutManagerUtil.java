/*
 * Returns new vertical linear or grid layout managers; createGridLayoutManager is only another
 * name for getGridLayoutManager.
 */
package com.core.lib.utils;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Layout managers for the app's lists.
 */
public class RecyclerViewLayoutManagerUtil {

    public static LinearLayoutManager getLinearLayoutManager(Context context) {
        return new LinearLayoutManager(context);
    }

    public static GridLayoutManager getGridLayoutManager(Context context, int spanCount) {
        // GridLayoutManager rejects a spanCount below 1 with an IllegalArgumentException.
        return new GridLayoutManager(context, spanCount);
    }

    public static GridLayoutManager createGridLayoutManager(Context context, int spanCount) {
        return getGridLayoutManager(context, spanCount);
    }
}
