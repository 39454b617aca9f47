/*
 * Builds its views in onCreate from the same tip layout as CommonDialog and hides the title row
 * when the title is null or empty. When no listener is set, confirm dismisses the dialog itself
 * instead.
 */
package com.core.lib.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.fenrotia.dq17.R;

/**
 * A question with cancel and confirm; the listener hears which one was tapped. Cancel also closes
 * the dialog; confirm leaves closing to the listener.
 */
public class CommonTipDialog extends Dialog {

    public String title;
    public String message;
    public OnCloseListener listener;

    public CommonTipDialog(Context context, String title, String message) {
        super(context, R.style.common_dialog);
        this.title = title;
        this.message = message;
    }

    public void setOnCloseListener(OnCloseListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common_tip);
        TextView titleView = findViewById(R.id.tv_common_tip_title);
        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        ((TextView) findViewById(R.id.tv_common_tip_message)).setText(message);
        findViewById(R.id.tv_common_tip_cancel).setOnClickListener(v -> {
            // Cancel dismisses before calling back, so the listener need not close the dialog
            // here.
            dismiss();
            if (listener != null) {
                listener.onClick(this, false);
            }
        });
        findViewById(R.id.tv_common_tip_confirm).setOnClickListener(v -> {
            if (listener != null) {
                // Passes the dialog so the listener decides whether and when to dismiss it.
                listener.onClick(this, true);
            } else {
                dismiss();
            }
        });
    }

    public interface OnCloseListener {
        /**
         * confirm is true for the confirm button and false for cancel.
         */
        void onClick(Dialog dialog, boolean confirm);
    }
}
