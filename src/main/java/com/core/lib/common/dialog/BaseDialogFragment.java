/*
 * Subclasses supply a layout id. onCreateView inflates it into rootView, and onViewCreated then
 * calls initView, initData and initListener in that order, so views found with findView already
 * exist when any of the three runs. onStart applies the two flags on each start: cancelOutside,
 * which defaults to true, and fixedWidth, which sets the window to full width with wrapped height.
 * A dismissal reaches the optional OnDismissListener after the framework's own handling.
 */
package com.core.lib.common.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * A dialog built from getLayoutId(): initView, initData and initListener run once its view exists.
 */
public abstract class BaseDialogFragment extends DialogFragment {
    public View rootView;
    public boolean cancelOutside = true;
    // Spread the dialog over the screen width.
    public boolean fixedWidth;
    public OnDismissListener dismissListener;

    public interface OnDismissListener {
        void onDismiss();
    }

    public abstract int getLayoutId();

    public void initView() {
    }

    public void initData() {
    }

    public void initListener() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because DialogFragment places the returned view in the dialog
        // itself.
        rootView = inflater.inflate(getLayoutId(), container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
        initListener();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        // Applied here because getDialog has the dialog by onStart, and it is applied again on
        // every start, so a flag changed later takes effect the next time the dialog starts.
        dialog.setCanceledOnTouchOutside(cancelOutside);
        Window window = dialog.getWindow();
        if (fixedWidth && window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Returns null before onCreateView has run; the generic result is cast unchecked to whatever
     * type the caller assigns it to.
     */
    public <T extends View> T findView(int id) {
        return rootView == null ? null : rootView.findViewById(id);
    }

    public void setCancelOutside(boolean cancelOutside) {
        this.cancelOutside = cancelOutside;
    }

    public void setFixedWidth(boolean fixedWidth) {
        this.fixedWidth = fixedWidth;
    }

    public void setOnDismissListener(OnDismissListener listener) {
        this.dismissListener = listener;
    }

    @Override
    public void onDismiss(@NonNull android.content.DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    public void showDialog(FragmentManager manager) {
        // The simple class name is used as the fragment tag, so two instances of the same subclass
        // share one tag.
        show(manager, getClass().getSimpleName());
    }
}
