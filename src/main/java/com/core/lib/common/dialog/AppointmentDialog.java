package com.core.lib.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.fenrotia.dq17.R;

/**
 * Asks a signed-out user to sign in before booking an anchor's match.
 */
public class AppointmentDialog extends Dialog {

    public SureOrCancelListener listener;

    public interface SureOrCancelListener {
        void sure();

        void cancel();
    }

    public AppointmentDialog(Context context) {
        super(context, R.style.common_dialog);
    }

    public void setListener(SureOrCancelListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_choice);
        ((TextView) findViewById(R.id.tv_choice_message)).setText("登录后才能预约，去登录？");
        findViewById(R.id.tv_choice_sure).setOnClickListener(v -> listener.sure());
        findViewById(R.id.tv_choice_cancel).setOnClickListener(v -> listener.cancel());
    }
}
