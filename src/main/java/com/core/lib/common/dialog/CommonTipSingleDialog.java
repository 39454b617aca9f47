package com.core.lib.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A tip with one button; closing it reports to the listener.
 */
public class CommonTipSingleDialog extends Dialog {

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }

    public String content;
    public OnCloseListener listener;

    public CommonTipSingleDialog(Context context, String content) {
        super(context);
        this.content = content;
    }

    public void setOnCloseListener(OnCloseListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(48, 48, 48, 48);
        TextView text = new TextView(getContext());
        text.setText(content);
        root.addView(text);
        TextView button = new TextView(getContext());
        button.setText("确定");
        button.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onClick(this, true);
            }
        });
        root.addView(button);
        setContentView(root);
    }
}
