/*
 * An XPopup view shown from the bottom with its own layout. In onCreate each of the three option
 * rows gets a handler that dismisses and then reports the row's index, while the cancel row only
 * dismisses.
 */
package com.core.lib.common.dialog;

import android.content.Context;
import android.view.Gravity;

import androidx.annotation.NonNull;

import com.dravitro.lib_common.R;
import com.lxj.xpopup.core.BasePopupView;

/**
 * A live room's feedback sheet: block the room (0), block the anchor (1) or report (2).
 */
public class LiveFeedbackDialog extends BasePopupView {

    public OnClickListeners listener;

    public interface OnClickListeners {
        void onItemClick(int type);
    }

    public LiveFeedbackDialog(@NonNull Context context) {
        super(context);
    }

    public void setOnclickListener(OnClickListeners listener) {
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_live_feedback;
    }

    @Override
    protected int getPopupGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected void onCreate() {
        // The order of this array fixes the type numbers: the row at index 0, 1 or 2 is reported
        // as that type.
        int[] ids = {R.id.tv_block_room, R.id.tv_block_anchor, R.id.tv_report};
        for (int i = 0; i < ids.length; i++) {
            // Copied into an effectively final local because the lambda cannot capture the
            // changing loop variable.
            int type = i;
            findViewById(ids[i]).setOnClickListener(v -> {
                dismiss();
                if (listener != null) {
                    listener.onItemClick(type);
                }
            });
        }
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }
}
