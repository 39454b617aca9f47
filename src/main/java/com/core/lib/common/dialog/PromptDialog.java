/*
 * Settings are chained through setters that return this and must be made before the view is built,
 * since initView reads them only once. Confirm dismisses and then calls the listener; cancel only
 * dismisses.
 */
package com.core.lib.common.dialog;

import android.widget.TextView;

import com.dravitro.lib_common.R;

/**
 * A prompt with a message, a confirm and a cancel button; either button closes it.
 */
public class PromptDialog extends BaseDialogFragment {

    public String content;
    public String confirmText;
    public String cancelText;
    public OnConfirmListener confirmListener;

    public interface OnConfirmListener {
        void onConfirm();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_prompt;
    }

    public PromptDialog setContent(String content) {
        this.content = content;
        return this;
    }

    public PromptDialog setConfirmText(String confirmText) {
        this.confirmText = confirmText;
        return this;
    }

    public PromptDialog setCancelText(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public PromptDialog setOnConfirmListener(OnConfirmListener listener) {
        this.confirmListener = listener;
        return this;
    }

    @Override
    public void initView() {
        ((TextView) findView(R.id.tv_prompt_content)).setText(content);
        TextView confirm = findView(R.id.tv_prompt_confirm);
        // A null text is set as given, which leaves the button blank rather than keeping the
        // layout's label.
        confirm.setText(confirmText);
        confirm.setOnClickListener(v -> {
            // dismissAllowingStateLoss avoids an exception when the tap comes after the host has
            // saved its state.
            dismissAllowingStateLoss();
            if (confirmListener != null) {
                confirmListener.onConfirm();
            }
        });
        TextView cancel = findView(R.id.tv_prompt_cancel);
        cancel.setText(cancelText);
        cancel.setOnClickListener(v -> dismissAllowingStateLoss());
    }
}
