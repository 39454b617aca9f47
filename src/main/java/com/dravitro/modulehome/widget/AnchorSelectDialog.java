package com.dravitro.modulehome.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.core.lib.common.data.live.AnchorInfo2;
import com.core.lib.common.data.live.MatchInfo;
import com.dravitro.lib_common.R;
import com.dravitro.modulehome.ui.adapter.AnchorSelectAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Callers fill anchors and matchInfo and then show the dialog. onCreate, which runs on the first
 * show, sets the layout, docks the window full-width at the bottom and builds the list through
 * setupRecyclerView, which subclasses may replace.
 */
public class AnchorSelectDialog extends Dialog {
    public AnchorSelectAdapter adapter;
    /**
     * Read when the list is built; a null value is replaced there with a new empty list.
     */
    public List<AnchorInfo2> anchors;
    public OnItemClickListener itemClickListener;
    /**
     * Optional; only its anchor id is read, once, when the list is built.
     */
    public MatchInfo matchInfo;

    public AnchorSelectDialog(@NonNull Context context, OnItemClickListener onItemClickListener) {
        super(context, R.style.common_dialog);
        this.itemClickListener = onItemClickListener;
    }

    public void setupRecyclerView() {
        // Ids and layouts come from this module's R, while the imported R supplies the style,
        // color and animation resources, so the two are qualified apart.
        RecyclerView recyclerView = (RecyclerView) findViewById(com.dravitro.modulehome.R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        if (this.anchors == null) {
            this.anchors = new ArrayList<>();
        }
        // The adapter gets the list and the current anchor id, or an empty string when no match is
        // set.
        AnchorSelectAdapter anchorSelectAdapter = new AnchorSelectAdapter(this.anchors, this.matchInfo != null ? this.matchInfo.getAnchorId() : "");
        this.adapter = anchorSelectAdapter;
        recyclerView.setAdapter(anchorSelectAdapter);
        OnItemClickListener onItemClickListener = this.itemClickListener;
        if (onItemClickListener != null) {
            this.adapter.setOnItemClickListener(onItemClickListener);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(com.dravitro.modulehome.R.layout.dialog_anchor_select_layout);
        // Any exception in window setup or list building is printed and swallowed, which leaves
        // the dialog showing without its window styling or list.
        try {
            Window window = getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            // 80 is Gravity.BOTTOM and a width of -1 is MATCH_PARENT, so the dialog spans the
            // screen width at the bottom edge.
            attributes.gravity = 80;
            attributes.width = -1;
            window.setAttributes(attributes);
            window.setBackgroundDrawableResource(R.color.transparent);
            // Set after the attributes, so the bottom animation style governs how the window
            // enters and leaves.
            window.setWindowAnimations(R.style.dialog_bottom);
            setupRecyclerView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void show() {
        super.show();
    }
}
