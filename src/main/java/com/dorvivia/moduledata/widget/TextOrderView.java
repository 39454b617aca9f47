package com.dorvivia.moduledata.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.jvm.functions.Function2;

/**
 * A sortable column title of a stats header. Status 0: not sortable; 1: sortable, not sorted;
 * 2: sorted descending; 3: ascending. A tap on a sortable title hands (new status, index) to the
 * order listener: descending first, then it flips.
 */
public class TextOrderView extends TextView {
    public int index;
    public int statue;
    public String title = "";
    public Function2<Integer, Integer, Integer> orderListener;

    public TextOrderView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextSize(12);
        setOnClickListener(v -> {
            if (statue != 0 && orderListener != null) {
                orderListener.invoke(statue == 2 ? 3 : 2, index);
            }
        });
    }

    public void setItemWidth(int width) {
        setLayoutParams(new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setStatue(int statue) {
        this.statue = statue;
    }

    public void setText(String title) {
        this.title = title;
    }

    public void setOrderListener(Function2<Integer, Integer, Integer> orderListener) {
        this.orderListener = orderListener;
    }

    public void refresh() {
        super.setText(statue == 2 ? title + "↓" : statue == 3 ? title + "↑" : title);
        setTextColor(Color.parseColor(statue >= 2 ? "#4e58df" : "#959db0"));
    }
}
