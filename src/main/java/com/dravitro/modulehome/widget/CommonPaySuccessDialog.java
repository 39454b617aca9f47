/*
 * A centered dialog that shows a message with a confirm text and a cancel icon. The message is
 * fixed at construction. onCreate inflates the layout, stops outside taps from cancelling, widens
 * the window, and then bindViews fills in the text and routes both clicks to the optional
 * SureOrCancelListener. Neither click dismisses the dialog here, so dismissing it is left to the
 * listener.
 */
package com.dravitro.modulehome.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dravitro.lib_common.R;

public class CommonPaySuccessDialog extends Dialog {
    public ImageView cancelIcon;
    /**
     * Read at click time rather than at bind time, so setListener works before or after the dialog
     * is shown.
     */
    public SureOrCancelListener listener;
    public String message;
    public TextView messageView;
    public TextView sureView;

    /**
     * cancel fires from the cancel icon and onSure from the confirm text.
     */
    public interface SureOrCancelListener {
        void cancel();

        void onSure();
    }

    public CommonPaySuccessDialog(@NonNull Context context, String str) {
        super(context, R.style.common_dialog);
        this.message = str;
    }

    /**
     * Must run after setContentView, as it does in onCreate; a missing view id makes the calls
     * below throw, and onCreate catches that.
     */
    public final void bindViews() {
        this.messageView = (TextView) findViewById(com.dravitro.modulehome.R.id.tvMsg);
        this.cancelIcon = (ImageView) findViewById(com.dravitro.modulehome.R.id.ivCancel);
        this.sureView = (TextView) findViewById(com.dravitro.modulehome.R.id.tvSure);
        this.messageView.setText(this.message);
        this.cancelIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onCancelClicked(view);
            }
        });
        this.sureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onSureClicked(view);
            }
        });
    }

    private void onCancelClicked(View view) {
        SureOrCancelListener sureOrCancelListener = this.listener;
        // Without a listener the tap does nothing, not even dismiss the dialog.
        if (sureOrCancelListener != null) {
            sureOrCancelListener.cancel();
        }
    }

    private void onSureClicked(View view) {
        SureOrCancelListener sureOrCancelListener = this.listener;
        if (sureOrCancelListener != null) {
            sureOrCancelListener.onSure();
        }
    }

    public void setListener(SureOrCancelListener sureOrCancelListener) {
        this.listener = sureOrCancelListener;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(com.dravitro.modulehome.R.layout.dialog_common_pay_success);
        try {
            // Only outside taps are blocked; the dialog stays cancelable with the back key because
            // setCancelable is not changed.
            setCanceledOnTouchOutside(false);
            Window window = getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            // 17 is Gravity.CENTER and -1 is MATCH_PARENT, so the dialog is full-width and
            // vertically centered.
            attributes.gravity = 17;
            attributes.width = -1;
            window.setAttributes(attributes);
            bindViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
