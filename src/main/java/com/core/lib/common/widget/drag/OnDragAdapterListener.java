package com.core.lib.common.widget.drag;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * Presses on a draggable row, for the host to start the drag.
 */
public interface OnDragAdapterListener {
    void onLongPress(BaseViewHolder holder, int position);

    void onPress(BaseViewHolder holder, int position);
}
