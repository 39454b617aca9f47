package com.core.lib.common.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A prompt with a message, a confirm and a cancel button.
 */
public class PromptDialog extends BaseDialogFragment {

    public interface OnConfirmListener {
        void onConfirm();
    }

    public String content;
    public String confirmText;
    public String cancelText;
    public OnConfirmListener confirmListener;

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
    public int getLayoutId() {
        return 0;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(48, 48, 48, 48);
        TextView message = new TextView(inflater.getContext());
        message.setGravity(Gravity.CENTER);
        message.setText(content);
        root.addView(message);
        TextView cancel = new TextView(inflater.getContext());
        cancel.setText(cancelText);
        cancel.setOnClickListener(v -> dismiss());
        root.addView(cancel);
        TextView confirm = new TextView(inflater.getContext());
        confirm.setText(confirmText);
        confirm.setOnClickListener(v -> {
            dismiss();
            if (confirmListener != null) {
                confirmListener.onConfirm();
            }
        });
        root.addView(confirm);
        rootView = root;
        return root;
    }
}
