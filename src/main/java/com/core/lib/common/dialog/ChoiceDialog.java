package com.core.lib.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.fenrotia.dq17.R;

/**
 * A yes/no question; both buttons report to the listener, which closes the dialog.
 */
public class ChoiceDialog extends Dialog {

    public String message;
    public SureOrCancelListener listener;

    public ChoiceDialog(Context context, String message) {
        super(context, R.style.common_dialog);
        this.message = message;
    }

    public void setSureOrCancelListener(SureOrCancelListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_choice);
        ((TextView) findViewById(R.id.tv_choice_message)).setText(message);
        findViewById(R.id.tv_choice_sure).setOnClickListener(v -> {
            if (listener != null) {
                listener.onSure();
            }
        });
        findViewById(R.id.tv_choice_cancel).setOnClickListener(v -> {
            if (listener != null) {
                listener.cancel();
            }
        });
    }

    public interface SureOrCancelListener {
        void onSure();

        void cancel();
    }
}
