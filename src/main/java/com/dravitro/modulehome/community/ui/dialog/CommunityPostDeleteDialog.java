/*
 * Lets the user choose one delete reason from a supplied list, then confirm or cancel. onCreate
 * sets the layout and a centered full-width window, then initViews binds the views, creates the
 * adapter in its false mode and wires the clicks. Tapping a row stores its position, highlights it
 * through selectItem and enables the confirm button. The cancel and confirm buttons pass the
 * stored index to SureOrCancelListener without dismissing the dialog.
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
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dravitro.lib_common.R;
import com.dravitro.modulehome.community.data.bean.SelectData;
import com.dravitro.modulehome.community.ui.adapter.CommunitySelectDialogAdapter;

import java.util.List;

public class CommunityPostDeleteDialog extends Dialog {

    public TextView titleView;
    public TextView cancelView;
    public TextView sureView;
    public RecyclerView contentView;

    public List<SelectData> items;
    public CommunitySelectDialogAdapter adapter;

    /**
     * Defaults to 0, so a cancel before any row tap reports 0.
     */
    public int selectedIndex;

    public SureOrCancelListener listener;

    public CommunityPostDeleteDialog(@NonNull Context context, List<SelectData> items) {
        super(context, R.style.common_dialog);
        this.items = items;
    }

    public final void initViews() {
        titleView = findViewById(com.dravitro.modulehome.R.id.tvTitle);
        titleView.getPaint().setFakeBoldText(true);
        cancelView = findViewById(com.dravitro.modulehome.R.id.tvCancel);
        sureView = findViewById(com.dravitro.modulehome.R.id.tvSure);
        contentView = findViewById(com.dravitro.modulehome.R.id.rvContent);

        // The false argument selects a different adapter mode from the block dialog, which passes
        // true.
        adapter = new CommunitySelectDialogAdapter(items, false);
        contentView.setAdapter(adapter);

        // Confirm stays disabled until a row is picked, so onSure always receives a tapped
        // position.
        setSureButtonEnabled(false);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Recorded before the highlight so later button callbacks report this row.
                selectedIndex = position;
                setSureButtonEnabled(true);
                CommunityPostDeleteDialog.this.adapter.selectItem(position);
            }
        });
        cancelView.setOnClickListener(view -> onCancelClick(view));
        sureView.setOnClickListener(view -> onSureClick(view));
    }

    /**
     * Half opacity marks the disabled state.
     */
    public final void setSureButtonEnabled(boolean enabled) {
        sureView.setEnabled(enabled);
        sureView.setAlpha(enabled ? 1.0f : 0.5f);
    }

    public void setListener(SureOrCancelListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.dravitro.modulehome.R.layout.dialog_community_post_delete);

        // Failures in window setup or view binding are printed and swallowed, and the dialog shows
        // without its handlers.
        try {
            setCanceledOnTouchOutside(false);
            Window window = getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
            initViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onCancelClick(View view) {
        if (listener != null) {
            listener.onCancel(selectedIndex);
        }
    }

    private void onSureClick(View view) {
        if (listener != null) {
            listener.onSure(selectedIndex);
        }
    }

    /**
     * Both callbacks receive the current selectedIndex; closing the dialog is up to the
     * implementer.
     */
    public interface SureOrCancelListener {
        void onCancel(int selectedIndex);

        void onSure(int selectedIndex);
    }
}
