package com.core.lib.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.fenrotia.dq17.R;

/**
 * A notice with one confirm button; a tap closes it and tells the listener.
 */
public class CommonTipSingleDialog extends Dialog {

    public String message;
    public OnCloseListener listener;

    public CommonTipSingleDialog(Context context, String message) {
        super(context, R.style.common_dialog);
        this.message = message;
    }

    public void setOnCloseListener(OnCloseListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common_tip);
        findViewById(R.id.tv_common_tip_title).setVisibility(View.GONE);
        findViewById(R.id.tv_common_tip_cancel).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.tv_common_tip_message)).setText(message);
        findViewById(R.id.tv_common_tip_confirm).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onClick(this, true);
            }
        });
    }

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }
}
