/*
 * Asks the user to pick one block reason from a supplied list before confirming a block against a
 * named author. onCreate inflates the layout, centers the window at full width and calls
 * initViews, which binds the views, builds the adapter in its true mode and wires the clicks. Row
 * taps record selectedIndex, highlight the row and enable the confirm button. The cancel, confirm
 * and history controls each forward selectedIndex to the ClickListener. None of them dismisses the
 * dialog, so closing is left to the listener.
 */
package com.dravitro.modulehome.community.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dravitro.lib_common.R;
import com.dravitro.modulehome.community.data.bean.SelectData;
import com.dravitro.modulehome.community.ui.adapter.CommunitySelectDialogAdapter;

import java.util.List;

public class CommunityPostBlockDialog extends Dialog {

    public TextView titleView;
    public ImageView historyView;
    public TextView cancelView;
    public TextView sureView;
    public RecyclerView contentView;

    public List<SelectData> items;
    public String targetName;
    public CommunitySelectDialogAdapter adapter;

    /**
     * Starts at 0 and keeps the last tapped row, so a cancel or history click made before any row
     * tap reports 0.
     */
    public int selectedIndex;

    public ClickListener listener;

    /**
     * The list is stored as passed and the adapter is built on that same reference.
     */
    public CommunityPostBlockDialog(@NonNull Context context, List<SelectData> blockDataList, String authorName) {
        super(context, R.style.common_dialog);
        this.items = blockDataList;
        targetName = authorName;
    }

    public final void initViews() {
        titleView = findViewById(com.dravitro.modulehome.R.id.tvTitle);
        titleView.getPaint().setFakeBoldText(true);
        historyView = findViewById(com.dravitro.modulehome.R.id.ivBlockHistory);
        cancelView = findViewById(com.dravitro.modulehome.R.id.tvCancel);
        sureView = findViewById(com.dravitro.modulehome.R.id.tvSure);
        contentView = findViewById(com.dravitro.modulehome.R.id.rvContent);

        adapter = new CommunitySelectDialogAdapter(items, true);
        contentView.setAdapter(adapter);

        // The title is a literal prefix joined to the author name; a null name appears as the text
        // "null".
        titleView.setText("禁封@" + targetName);

        cancelView.setText("暂不封禁");
        // Confirm starts disabled, so onSureClick cannot fire until a row has been tapped.
        setSureButtonEnabled(false);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The index is stored before the adapter update, so a later confirm reports the
                // row that is now highlighted.
                selectedIndex = position;
                setSureButtonEnabled(true);
                // The outer field is named explicitly because the callback parameter shadows it.
                CommunityPostBlockDialog.this.adapter.selectItem(position);
            }
        });
        historyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onHistoryClick(selectedIndex);
                }
            }
        });
        cancelView.setOnClickListener(view -> onCancelClick(view));
        sureView.setOnClickListener(view -> onSureClick(view));
    }

    /**
     * The disabled state is also shown as half opacity, 0.5 against 1.0.
     */
    public final void setSureButtonEnabled(boolean enabled) {
        sureView.setEnabled(enabled);
        sureView.setAlpha(enabled ? 1.0f : 0.5f);
    }

    public void setListener(ClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.dravitro.modulehome.R.layout.dialog_community_post_block);

        try {
            // Outside touches don't close it; the user must use the buttons or the back key.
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
            listener.onConfirm(selectedIndex);
        }
    }

    public interface ClickListener {
        void onCancel(int selectedIndex);

        void onConfirm(int selectedIndex);

        void onHistoryClick(int selectedIndex);
    }
}
