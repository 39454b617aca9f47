package com.core.lib.common.dialog;

import android.content.Context;

/**
 * A yes/no question: a CommonDialog without a title; both buttons report to the listener, which
 * closes the dialog.
 */
public class ChoiceDialog extends CommonDialog {

    public ChoiceDialog(Context context, String message) {
        super(context, null, message);
    }
}
