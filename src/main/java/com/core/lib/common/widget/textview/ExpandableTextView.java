package com.core.lib.common.widget.textview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text that shows its first lines collapsed; a tap expands or collapses it and tells the listener.
 */
public class ExpandableTextView extends AppCompatTextView {

    public static final int COLLAPSED_LINES = 3;
    public StatusType status = StatusType.STATUS_CONTRACT;
    public OnExpandOrContractClickListener expandListener;

    public interface OnExpandOrContractClickListener {
        void onClick(StatusType statusType);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMaxLines(COLLAPSED_LINES);
        setOnClickListener(v -> {
            status = status == StatusType.STATUS_CONTRACT ? StatusType.STATUS_EXPAND : StatusType.STATUS_CONTRACT;
            setMaxLines(status == StatusType.STATUS_EXPAND ? Integer.MAX_VALUE : COLLAPSED_LINES);
            if (expandListener != null) {
                expandListener.onClick(status);
            }
        });
    }

    /** needRealExpandOrContract false: the tap is only reported, the text keeps its lines. */
    public void setExpandOrContractClickListener(OnExpandOrContractClickListener listener, boolean needRealExpandOrContract) {
        this.expandListener = listener;
        if (!needRealExpandOrContract) {
            setOnClickListener(v -> listener.onClick(status));
        }
    }
}
