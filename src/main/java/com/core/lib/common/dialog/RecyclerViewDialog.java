/*
 * onCreate sets the window to full width at the bottom and lists the strings in a vertical
 * RecyclerView through a BaseQuickAdapter. A tap calls the listener's onItemSelected with the
 * tapped string and its position as the type. The list passed in is held by reference, not copied,
 * so items added to it before onCreate still appear.
 */
package com.core.lib.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenrotia.dq17.R;

import java.util.List;

/**
 * A bottom list of text choices; a tap reports the text and its position.
 */
public class RecyclerViewDialog extends Dialog {

    public List<String> items;
    public DialogInterface<String> listener;

    public RecyclerViewDialog(Context context, List<String> items) {
        super(context, R.style.common_dialog);
        this.items = items;
    }

    public void setOnItemListener(DialogInterface<String> listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_recycler_view);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);
        RecyclerView recyclerView = findViewById(R.id.rv_dialog_items);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter shares the items list, so its contents when onCreate runs decide the rows.
        BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_dialog_text, items) {
            @Override
            protected void convert(BaseViewHolder holder, String item) {
                holder.setText(R.id.tv_dialog_item, item);
            }
        };
        adapter.setOnItemClickListener((a, view, position) -> {
            if (listener != null) {
                // The item is looked up by position in items, so the list must not shrink while
                // the dialog is showing.
                listener.onItemSelected(items.get(position), position);
            }
        });
        recyclerView.setAdapter(adapter);
    }
}
