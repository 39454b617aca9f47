package com.core.lib.common.widget.drag;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * The row holder of a draggable list.
 */
public class DragViewHolder extends BaseViewHolder {

    public DragViewHolder(@NonNull View view) {
        super(view);
    }
}
