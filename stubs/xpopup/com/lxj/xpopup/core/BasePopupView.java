// Stand-in for XPopup's BasePopupView: a full-window layer, shown in a translucent dialog, holding the
// subclass's layout (getImplLayoutId) placed by getPopupGravity. A tap outside the layout dismisses it.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public abstract class BasePopupView extends FrameLayout {
    private Dialog dialog;
    private boolean created;

    public BasePopupView(@NonNull Context context) {
        super(context);
        setBackgroundColor(Color.argb(0x80, 0, 0, 0));
        setOnClickListener(v -> dismiss());
    }

    /** The popup's content layout. */
    protected abstract int getImplLayoutId();

    /** Where the content sits in the window. */
    protected int getPopupGravity() {
        return Gravity.CENTER;
    }

    /** Called once, after the content layout is inflated and before the first show. */
    protected void onCreate() {
    }

    public BasePopupView show() {
        if (!created) {
            View content = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
            // Taps on the content stay in the content.
            content.setClickable(true);
            LayoutParams params = new LayoutParams(content.getLayoutParams() != null
                    ? content.getLayoutParams() : new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            params.gravity = getPopupGravity();
            addView(content, params);
            created = true;
            onCreate();
        }
        if (dialog == null) {
            dialog = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
            dialog.setContentView(this);
        }
        dialog.show();
        return this;
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
