package com.core.lib.common.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A vertical list that lays out all of its adapter's rows (no scrolling, no recycling), for
 * short tables inside a scrolling page. It is rebuilt whenever the adapter's data changes.
 */
public class TableList extends LinearLayout {

    public BaseTableAdapter adapter;

    public final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            rebuild();
        }
    };

    public TableList(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setAdapter(BaseTableAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        adapter.registerDataSetObserver(observer);
        rebuild();
    }

    public void rebuild() {
        removeAllViews();
        if (adapter.hasHeadView()) {
            addView(adapter.getHeadView(null, this));
        }
        if (adapter.getCount() == 0) {
            View empty = adapter.getEmptyView(null, this);
            if (empty != null) {
                addView(empty);
            }
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            addView(adapter.getView(i, null, this));
        }
    }
}
