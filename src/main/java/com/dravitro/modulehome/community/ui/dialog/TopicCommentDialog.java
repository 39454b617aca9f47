/*
 * Shows a bottom sheet that lists report reasons with a cancel button, and reports taps through
 * the shared DialogInterface. setItems may be called at any time. Before onCreate the items are
 * kept in the items field, from which initViews builds the displayed adapter; afterwards they
 * replace the adapter's data in place. A row tap is forwarded with its position and leaves the
 * dialog open, while cancel notifies the listener and then dismisses.
 */
package com.dravitro.modulehome.community.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.core.lib.common.data.entity.ReportAuthorReason;
import com.core.lib.common.dialog.DialogInterface;
import com.dravitro.lib_common.R;
import com.dravitro.modulehome.community.ui.adapter.TopicCommentAdapter;

import java.util.ArrayList;
import java.util.List;

public class TopicCommentDialog extends Dialog {

    public Context context;

    /**
     * Starts empty, so initViews can build an adapter even if setItems was never called.
     */
    public List<ReportAuthorReason> items = new ArrayList<>();

    public TextView cancelView;
    public TopicCommentAdapter adapter;

    public DialogInterface<ReportAuthorReason> listener;

    public TopicCommentDialog(@NonNull Context context) {
        super(context, R.style.common_dialog);
        this.context = context;
    }

    public final void bindListeners() {
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (listener != null) {
                    // The cast assumes every adapter item is a ReportAuthorReason, and the dialog
                    // is not dismissed here.
                    listener.onItemClick((ReportAuthorReason) adapter.getItem(position), position);
                }
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onCancel();
                }
                // Dismisses even when no listener is set.
                dismiss();
            }
        });
    }

    public final void initViews() {
        RecyclerView recyclerView = findViewById(com.dravitro.modulehome.R.id.rv_share_item_info);
        cancelView = findViewById(com.dravitro.modulehome.R.id.tv_cancel_info_share);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Replaces any adapter made earlier by setItems, carrying its data over through the items
        // field.
        adapter = new TopicCommentAdapter(items);
        recyclerView.setAdapter(adapter);
        bindListeners();
    }

    public void setItems(List<ReportAuthorReason> items) {
        try {
            // Before onCreate the adapter is null, so a temporary one is made to hold the data;
            // initViews later swaps in a new adapter built from this.items.
            if (adapter == null) adapter = new TopicCommentAdapter(new ArrayList<>());
            this.items = items;
            adapter.setNewData(this.items);
            // Exceptions are printed and dropped, leaving the previous list shown.
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setListener(DialogInterface<ReportAuthorReason> listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.dravitro.modulehome.R.layout.dialog_topic_conment_layout);
        // There is no try block here, unlike the other dialogs, so failures in window setup or
        // initViews propagate out of onCreate.
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        // The transparent background means only the layout's own drawing shows around the sheet.
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setWindowAnimations(R.style.dialog_bottom);
        initViews();
    }
}
