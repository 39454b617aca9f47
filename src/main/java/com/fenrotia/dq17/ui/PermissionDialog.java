/*
 * Shows a centred, transparent-backed permission prompt with one button to accept and two controls
 * to decline. Clicks are passed to a SureOrCancelListener: the open text calls onSure, and both
 * the delete icon and the close text call cancel. onCreate sets the layout and window, then wires
 * the views. Outside touches and the back key do not close the dialog, so the listener has to
 * dismiss it.
 */
package com.fenrotia.dq17.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fenrotia.dq17.R;

public class PermissionDialog extends Dialog {


    /**
     * With no listener set, all three clicks do nothing and the dialog stays open.
     */
    public SureOrCancelListener listener;

    public PermissionDialog(@NonNull Context context) {
        super(context);
    }


    public final void initViews() {
        // These lookups depend on setContentView having run in onCreate first.
        TextView tv_click_open = (TextView) this.findViewById(R.id.tv_click_open);
        ImageView iv_del = (ImageView) this.findViewById(R.id.iv_del);
        TextView tv_click_close = (TextView) this.findViewById(R.id.tv_click_close);

        tv_click_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSure();
                }
            }
        });

        // The delete icon and the close text both lead to cancel, so the listener cannot tell them
        // apart.
        iv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.cancel();
                }
            }
        });

        tv_click_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.cancel();
                }
            }
        });
    }

    public void setListener(SureOrCancelListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.dialog_permission_single);
        try {
            setCanceledOnTouchOutside(false);
            Window window = this.getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
            // The transparent window background lets the layout's own shape show. WRAP_CONTENT
            // sizes the window to that layout instead of the full screen width.
            window.setBackgroundDrawableResource(com.dq17.app01.R.color.transparent);
            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
            initViews();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public interface SureOrCancelListener {
        void onSure();

        void cancel();
    }

    @Override
    public void onBackPressed() {
        // 屏蔽返回键
    }
}
