/*
 * Reuses CommonDialog with no title and a fixed prompt, and maps its own two-method listener onto
 * CommonDialog's, so that onSure calls sure and cancel calls cancel.
 */
package com.core.lib.common.dialog;

import android.content.Context;

/**
 * Asks a signed-out user to sign in before booking an anchor's match.
 */
public class AppointmentDialog extends CommonDialog {

    public interface SureOrCancelListener {
        void sure();

        void cancel();
    }

    public AppointmentDialog(Context context) {
        super(context, null, "登录后才能预约，去登录？");
    }

    /**
     * The listener must be non-null because both callbacks call it without a check; neither
     * callback dismisses the dialog, so the listener has to close it.
     */
    public void setListener(SureOrCancelListener listener) {
        setSureOrCancelListener(new CommonDialog.SureOrCancelListener() {
            @Override
            public void onSure() {
                listener.sure();
            }

            @Override
            public void cancel() {
                listener.cancel();
            }
        });
    }
}
