/*
 * Holds up to three option texts and callbacks in parallel arrays (slot 0 first, slot 1 second,
 * slot 2 cancel) and builds a vertical layout of text views from them in onCreate. The row at
 * selectedIndex is drawn red and the rest dark grey; the default of -1 marks none. A tap only
 * calls that slot's callback, and no row dismisses the dialog by itself, so the callbacks must do
 * it.
 */
package com.core.lib.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Chooser of the player pages: a title, two options (the selected one marked) and cancel.
 */
public class VideoDialog extends Dialog {

    public interface onOnclickListener {
        void onClick();
    }

    public String title;
    /**
     * Compared against the loop index 0 to 2, so any value outside that range marks no row.
     */
    public int selectedIndex = -1;
    public final String[] texts = new String[3];
    public final onOnclickListener[] listeners = new onOnclickListener[3];

    public VideoDialog(Context context) {
        super(context);
    }

    public void setTitleText(String title) {
        this.title = title;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public void setFirstButton(String text, onOnclickListener listener) {
        texts[0] = text;
        listeners[0] = listener;
    }

    public void setSecondButton(String text, onOnclickListener listener) {
        texts[1] = text;
        listeners[1] = listener;
    }

    public void setCancelButton(String text, onOnclickListener listener) {
        texts[2] = text;
        listeners[2] = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(48, 48, 48, 48);
        TextView titleView = new TextView(getContext());
        titleView.setText(title);
        root.addView(titleView);
        // Each of the three slots gets a row even when it was never set, showing empty text with
        // no action.
        for (int i = 0; i < texts.length; i++) {
            TextView option = new TextView(getContext());
            option.setPadding(0, 24, 0, 24);
            option.setText(texts[i]);
            option.setTextColor(i == selectedIndex ? Color.RED : Color.DKGRAY);
            // The callback is captured when the view is built, so a callback set after the first
            // show is not picked up.
            onOnclickListener listener = listeners[i];
            option.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onClick();
                }
            });
            root.addView(option);
        }
        setContentView(root);
    }
}
