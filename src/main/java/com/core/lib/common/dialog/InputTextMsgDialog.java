/*
 * Builds its layout in code in the constructor: an EditText that takes all spare width and a
 * padded send label, set as the content with the window pinned to the bottom. A tap on send trims
 * the text and passes it on only when it is non-empty and a listener is set, then clears the box
 * and dismisses.
 */
package com.core.lib.common.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The chat input of a live room: a text box and a send button at the bottom of the screen.
 */
public class InputTextMsgDialog extends Dialog {

    public EditText editText;
    public TextView sendView;
    public OnTextSendListener textSendListener;
    public boolean keyboard;

    public interface OnTextSendListener {
        void onTextSend(String msg);
    }

    public InputTextMsgDialog(Activity activity) {
        super(activity);
        LinearLayout layout = new LinearLayout(activity);
        editText = new EditText(activity);
        editText.setHint("说点什么吧");
        layout.addView(editText, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        sendView = new TextView(activity);
        sendView.setText("发送");
        sendView.setPadding(24, 24, 24, 24);
        sendView.setOnClickListener(v -> {
            String msg = editText.getText().toString().trim();
            // Input that is only whitespace trims to empty and is ignored, so the dialog stays
            // open and the text stays in the box; with no listener set, a tap does nothing either.
            if (!TextUtils.isEmpty(msg) && textSendListener != null) {
                textSendListener.onTextSend(msg);
                editText.setText("");
                dismiss();
            }
        });
        layout.addView(sendView);
        setContentView(layout);
        if (getWindow() != null) {
            getWindow().setGravity(Gravity.BOTTOM);
        }
    }

    public void setOnTextSendListener(OnTextSendListener listener) {
        this.textSendListener = listener;
    }

    /** Opens the input with the keyboard (true) or the emoji panel (false). */
    public void showInput(boolean keyboard) {
        this.keyboard = keyboard;
        show();
        // Focus is requested after show so the EditText is in a visible window when it takes
        // focus.
        editText.requestFocus();
    }
}
