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
import com.core.lib.common.data.entity.ReportAuthorReason;
import com.fenrotia.dq17.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The report sheet: one row per report reason; a tap tells the listener the reason and its place.
 */
public class TipOffDialog extends Dialog {

    public List<ReportAuthorReason> reasons = new ArrayList<>();
    public DialogInterface<ReportAuthorReason> listener;

    public TipOffDialog(Context context) {
        super(context, R.style.common_dialog);
    }

    public List<ReportAuthorReason> getReasons() {
        return reasons;
    }

    public void setReasons(List<ReportAuthorReason> reasons) {
        this.reasons = reasons;
    }

    public void setListener(DialogInterface<ReportAuthorReason> listener) {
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
        BaseQuickAdapter<ReportAuthorReason, BaseViewHolder> adapter = new BaseQuickAdapter<ReportAuthorReason, BaseViewHolder>(R.layout.item_dialog_text, reasons) {
            @Override
            protected void convert(BaseViewHolder holder, ReportAuthorReason item) {
                holder.setText(R.id.tv_dialog_item, item.getReason());
            }
        };
        adapter.setOnItemClickListener((a, view, position) -> {
            if (listener != null) {
                listener.onItemSelected(reasons.get(position), position);
            }
        });
        recyclerView.setAdapter(adapter);
    }
}
