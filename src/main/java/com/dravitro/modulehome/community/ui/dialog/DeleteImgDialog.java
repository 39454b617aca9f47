/*
 * Shows a centered, full-width confirm dialog whose text is the message given at construction, and
 * forwards confirm and cancel button taps to a listener. onCreate sets the layout, turns off
 * closing by outside touch and calls initViews to bind the views and clicks. Neither button
 * dismisses the dialog itself, so the listener decides whether it closes.
 */
package com.dravitro.modulehome.community.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dravitro.lib_common.R;

/**
 * @description: 删除确认Dialog
 */
public class DeleteImgDialog extends Dialog {

    public TextView titleView, cancelView, sureView;

    public View dividerView;

    /**
     * Applied once in initViews, so changing it after creation doesn't update the shown text.
     */
    public String message;
    public SureOrCancelListener listener;

    public DeleteImgDialog(@NonNull Context context, String message) {
        super(context, R.style.common_dialog);
        this.message = message;
    }

    public final void initViews() {
        titleView = findViewById(com.dravitro.modulehome.R.id.tv_title_publish_del);
        cancelView = findViewById(com.dravitro.modulehome.R.id.tv_title_publish_cancel);
        sureView = findViewById(com.dravitro.modulehome.R.id.tv_title_publish_sure);
        dividerView = findViewById(com.dravitro.modulehome.R.id.view_line_center);

        // A null message leaves the title empty, per TextView handling of null text.
        titleView.setText(message);

        sureView.setOnClickListener(this::onSureClick);
        cancelView.setOnClickListener(this::onCancelClick);
    }

    public void setListener(SureOrCancelListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.dravitro.modulehome.R.layout.dialog_del);

        // Exceptions from window setup or view binding are printed only, and the dialog may show
        // without click handlers.
        try {
            setCanceledOnTouchOutside(false);
            Window window = getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);

            initViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onSureClick(View view) {
        if (listener != null) {
            listener.onSure();
        }
    }

    private void onCancelClick(View view) {
        if (listener != null) {
            listener.cancel();
        }
    }

    /**
     * Both callbacks take no arguments; the implementer must call dismiss if the dialog should
     * close.
     */
    public interface SureOrCancelListener {
        void onSure();

        void cancel();
    }

}
