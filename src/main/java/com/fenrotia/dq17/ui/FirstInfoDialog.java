/*
 * Shows a first-run consent dialog that the user can leave only through its two buttons: outside
 * touches are turned off and the back key is ignored. onCreate sets the layout and window, then
 * initViews looks up the views and wires their clicks. The sure button reaches the listener only
 * while the agreement checkbox is ticked. Otherwise it shows a toast and the dialog stays open.
 * Two text links open the user agreement and the privacy policy in WebActivity without closing the
 * dialog.
 */
package com.fenrotia.dq17.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.core.lib.common.api.H5UrlConstant;
import com.core.lib.common.web.WebActivity;
import com.core.lib.utils.ToastUtils;
import com.dq17.app01.R;

public class FirstInfoDialog extends Dialog {

    public View viewLine;
    public TextView cancelText, sureText;
    public SureOrCancelListener listener;
    public CheckBox agreementCheckBox;
    /**
     * Tracks the checkbox and is flipped by onReadToggled. onSureClicked reads the checkbox itself
     * rather than this flag.
     */
    public boolean agreementChecked;
    public Context context;

    public FirstInfoDialog(@NonNull Context context, String title) {
        super(context, R.style.common_dialog);
        this.context = context;
    }

    private void onSureClicked(View view) {
        // The checkbox alone decides the gate. While it is unticked, the listener is never called
        // and the dialog stays on screen.
        if (!agreementCheckBox.isChecked()) {
            ToastUtils.show("请勾选用户协议和隐私政策");
            // Resets the flag to match the unticked box, so the next tap on the row flips it to
            // true and ticks the box.
            agreementChecked = false;
            return;
        }
        if (listener != null) {
            listener.onSure();
        }
    }

    private void onCancelClicked(View view) {
        if (listener != null) {
            listener.cancel();
        }
    }

    private void onReadToggled(View view) {
        // Flips the flag and pushes it to the box. For example, false becomes true and the box is
        // ticked; a second tap makes it false and unticks the box.
        agreementChecked = !agreementChecked;
        agreementCheckBox.setChecked(agreementChecked);
    }

    public final void initViews() {
        // These lookups only work after setContentView in onCreate. Called earlier, they return
        // null and the listener setup throws.
        this.cancelText = this.findViewById(com.fenrotia.dq17.R.id.tv_title_publish_cancel);
        this.sureText = this.findViewById(com.fenrotia.dq17.R.id.tv_title_publish_sure);
        this.viewLine = this.findViewById(com.fenrotia.dq17.R.id.view_line_center);
        this.agreementCheckBox = findViewById(com.fenrotia.dq17.R.id.rbRead);
        this.sureText.setOnClickListener(this::onSureClicked);
        this.cancelText.setOnClickListener(this::onCancelClicked);
        TextView tvUserAgreement = this.findViewById(com.fenrotia.dq17.R.id.tv_title_publish01);
        TextView tvPrivacyPolicy = this.findViewById(com.fenrotia.dq17.R.id.tv_title_publish02);


        tvUserAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the agreement page over the dialog. The dialog is not dismissed, so the
                // user comes back to it.
                WebActivity.start(getContext(), H5UrlConstant.getUserAgreementUrl(), context.getString(R.string.dou_qiu_protocol), true, true, 0);
            }
        });

        tvPrivacyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebActivity.start(getContext(), H5UrlConstant.getPrivacyPolicyUrl(), context.getString(R.string.dou_qiu_privacy), true, true, 0);
            }
        });
        // The whole parent row acts as the toggle, so a tap anywhere on it flips the checkbox
        // through onReadToggled.
        this.findViewById(com.fenrotia.dq17.R.id.rbReadParent).setOnClickListener(this::onReadToggled);
    }

    public void setListener(SureOrCancelListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before initViews runs, because initViews looks its views up by
        // id.
        setContentView(com.fenrotia.dq17.R.layout.dialog_first_info);
        try {
            // With outside touches off and onBackPressed empty, the sure and cancel buttons are
            // the only ways to react.
            setCanceledOnTouchOutside(false);
            Window window = this.getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
            // Makes the dialog span the full screen width, centred on both axes.
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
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
