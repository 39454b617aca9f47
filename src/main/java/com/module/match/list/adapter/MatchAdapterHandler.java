/*
 * Base for the per-sport row binders. It holds the Context that subclasses use for image loading,
 * and ItemType pairs a list view type number with the layout resource inflated for it.
 */
package com.module.match.list.adapter;

import android.content.Context;

import androidx.annotation.LayoutRes;

public abstract class MatchAdapterHandler {
    public Context context;

    public MatchAdapterHandler(Context context) {
        this.context = context;
    }

    public static class ItemType {
        public int viewType;
        @LayoutRes
        public int layoutRes;

        public ItemType(int viewType, @LayoutRes int layoutRes) {
            this.viewType = viewType;
            this.layoutRes = layoutRes;
        }
    }
}
