/*
 * Stores the texts and the single flag at construction, builds the views in onCreate from the
 * shared tip layout and wires both buttons to the listener. Sure and cancel texts may be set
 * before or after the dialog is shown: before, they wait in sureText and cancelText and are
 * applied in onCreate; after, the setter writes straight to the view. Neither button dismisses the
 * dialog by itself.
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
 * A titled question with cancel and sure buttons (or only sure when single); both report to the
 * listener, which closes the dialog.
 */
public class CommonDialog extends Dialog {

    public String title;
    public String message;
    public boolean single;
    public String sureText;
    public String cancelText;
    /**
     * Both views are null until onCreate runs, which is why the text setters check them.
     */
    public TextView sureView;
    public TextView cancelView;
    public SureOrCancelListener listener;

    public CommonDialog(Context context, String title, String message) {
        this(context, title, message, false);
    }

    public CommonDialog(Context context, String title, String message, boolean single) {
        super(context, R.style.common_dialog);
        this.title = title;
        this.message = message;
        this.single = single;
    }

    public void setSureOrCancelListener(SureOrCancelListener listener) {
        this.listener = listener;
    }

    public void setSureText(String text) {
        sureText = text;
        if (sureView != null) {
            sureView.setText(text);
        }
    }

    public void setCancelText(String text) {
        cancelText = text;
        if (cancelView != null) {
            cancelView.setText(text);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common_tip);
        TextView titleView = findViewById(R.id.tv_common_tip_title);
        titleView.setText(title);
        // A null or empty title hides the title row; AppointmentDialog passes null for this.
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        ((TextView) findViewById(R.id.tv_common_tip_message)).setText(message);
        sureView = findViewById(R.id.tv_common_tip_confirm);
        cancelView = findViewById(R.id.tv_common_tip_cancel);
        cancelView.setVisibility(single ? View.GONE : View.VISIBLE);
        // A text overrides the layout's default button label only when one was set; null keeps the
        // default.
        if (sureText != null) {
            sureView.setText(sureText);
        }
        if (cancelText != null) {
            cancelView.setText(cancelText);
        }
        // The listener is read at tap time, so it may be set even after the dialog is shown.
        sureView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onSure();
            }
        });
        cancelView.setOnClickListener(v -> {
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
