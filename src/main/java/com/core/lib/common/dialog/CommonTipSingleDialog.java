/*
 * Lets the parent build the views, then hides cancel and replaces the confirm handler so that a
 * tap dismisses first and then reports true.
 */
package com.core.lib.common.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.fenrotia.dq17.R;

/**
 * A notice with one confirm button; a tap closes it and tells the listener.
 */
public class CommonTipSingleDialog extends CommonTipDialog {

    public CommonTipSingleDialog(Context context, String message) {
        super(context, null, message);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.tv_common_tip_cancel).setVisibility(View.GONE);
        // The new click listener replaces the one the parent installed, so the parent's rule of
        // leaving confirm open when a listener exists does not apply here.
        findViewById(R.id.tv_common_tip_confirm).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onClick(this, true);
            }
        });
    }
}
