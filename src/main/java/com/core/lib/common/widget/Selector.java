package com.core.lib.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A row of options (its child views), one of them selected. A tap selects the child and tells the
 * listener its index; setSelectItemNoAction selects without telling.
 */
public class Selector extends LinearLayout {

    public OnItemClickListener listener;

    public Selector(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bindItemClickListener() {
        for (int i = 0; i < getChildCount(); i++) {
            final int index = i;
            getChildAt(i).setOnClickListener(v -> {
                setSelectItemNoAction(index);
                if (listener != null) {
                    listener.onItem(index);
                }
            });
        }
    }

    public void setSelectItemNoAction(int index) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == index);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItem(int position);
    }
}
