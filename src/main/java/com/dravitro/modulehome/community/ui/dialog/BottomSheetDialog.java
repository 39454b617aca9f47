/*
 * Shows a bottom-anchored list of two fixed actions with a cancel button, and reports the chosen
 * action to a listener. onCreate sets the layout and window placement, then initViews finds the
 * views, fills the adapter from buildItems and calls bindListeners. The view and adapter fields
 * stay null until the dialog is created. A tap on a row's root view passes that row's ItemBean to
 * the listener, and any child tap or the cancel button dismisses the dialog.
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
import com.core.lib.utils.AppUtils;
import com.dravitro.lib_common.R;
import com.dravitro.modulehome.community.ui.adapter.BottomSheetAdapter;

import java.util.ArrayList;
import java.util.List;

public class BottomSheetDialog extends Dialog {

    /**
     * Kept so initViews can build the LinearLayoutManager.
     */
    public Context context;

    public TextView cancelView;
    public BottomSheetAdapter adapter;

    public BottomSheetItemClickListener itemClickListener;

    public BottomSheetDialog(@NonNull Context context) {
        super(context, R.style.common_dialog);
        this.context = context;
    }

    /**
     * Must run after adapter and cancelView are assigned, as initViews does; called earlier, it
     * throws on the null fields.
     */
    public final void bindListeners() {
        adapter.setOnItemChildClickListener((adapter, view, position) -> onChildItemClick(adapter, view, position));
        cancelView.setOnClickListener(view -> onCancelClick(view));
    }

    /**
     * Only a click on the row root view whose item is an ItemBean reaches the listener, and the
     * listener runs before the dismiss. The dialog is dismissed after every child click, whichever
     * view was hit.
     */
    private void onChildItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == com.dravitro.modulehome.R.id.ll_share_root_view) {
            Object item = adapter.getItem(position);
            if (item instanceof ItemBean) {
                if (itemClickListener != null) {
                    itemClickListener.onItemSelected((ItemBean) item);
                }
            }
        }
        dismiss();
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    public final void initViews() {
        RecyclerView recyclerView = findViewById(com.dravitro.modulehome.R.id.rv_share_item_info);
        cancelView = findViewById(com.dravitro.modulehome.R.id.tv_cancel_info_share);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        List<ItemBean> list = buildItems();
        adapter = new BottomSheetAdapter(list);
        recyclerView.setAdapter(adapter);
        bindListeners();
    }

    /**
     * Builds a fresh list on each call: index 0 gets key "0" and the save-picture title, and index
     * 1 gets key "1" and the share title, so a listener can switch on key. Titles are looked up
     * through AppUtils at call time.
     */
    public static List<ItemBean> buildItems() {
        List<ItemBean> list = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            ItemBean itemBean = new ItemBean();
            itemBean.key = String.valueOf(i);
            if (i == 0) {
                itemBean.title = AppUtils.getString(R.string.info_save_picture);
            } else if (i == 1) {
                itemBean.title = AppUtils.getString(R.string.action_share);
            }
            list.add(itemBean);
        }
        return list;
    }

    public void setItemClickListener(BottomSheetItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.dravitro.modulehome.R.layout.dialog_bottom_sheet);

        // An exception in window setup or initViews is only printed, and the dialog still shows,
        // possibly without its list or click handlers.
        try {
            setCanceledOnTouchOutside(true);

            Window window = getWindow();
            // Bottom gravity and full width make the sheet span the lower edge of the screen; the
            // changed attributes take effect only once written back with setAttributes.
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
            window.setWindowAnimations(R.style.dialog_bottom);

            initViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface BottomSheetItemClickListener {

        void onItemSelected(ItemBean bean);

    }

    /**
     * Plain holder: key identifies the action and title is the text shown.
     */
    public static class ItemBean {
        public String key;
        public String title;
    }
}
