/*
 * Puts a badge showing the pinned-entry count from SuspensionManager over the activity's content
 * view. show always removes the previous badge first, and hide removes it and forgets it. A tap
 * replaces the count with the entry titles.
 */
package com.core.lib.common.manager.suspension;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.core.lib.common.manager.FloatWindowManager;
import com.core.lib.utils.ToastUtils;

/**
 * The floating badge of pinned entries, laid over the page that shows it; a tap (or
 * goSuspensionWindowDetail) lists the entries.
 */
public class SuspensionWindow {

    private static final SuspensionWindow INSTANCE = new SuspensionWindow();
    /**
     * The single badge currently attached, or null; only one exists across all activities.
     */
    public TextView badge;

    public static SuspensionWindow getInstance() {
        return INSTANCE;
    }

    /** Whether the float permission is granted; without it the user is told to grant it. */
    public static boolean checkFloatPermissionTip(Activity activity) {
        if (FloatWindowManager.getInstance().checkPermission(activity)) {
            return true;
        }
        // Shows a toast and then opens the permission request, returning false so the caller can
        // stop.
        ToastUtils.showToast("请开启悬浮窗权限");
        FloatWindowManager.getInstance().applyPermission(activity);
        return false;
    }

    public void show(Activity activity) {
        // The count is read before hiding, and the badge is removed even when nothing new will be
        // shown.
        int count = SuspensionManager.getInstance().getSuspensionCount();
        hide(activity);
        // With no pinned entries or no activity, any old badge is gone and none is added.
        if (count == 0 || activity == null) {
            return;
        }
        badge = new TextView(activity);
        badge.setBackgroundColor(Color.DKGRAY);
        badge.setTextColor(Color.WHITE);
        badge.setText("浮窗 " + count);
        badge.setOnClickListener(v -> goSuspensionWindowDetail());
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(badge, lp);
    }

    public void hide(Activity activity) {
        if (badge != null && badge.getParent() instanceof ViewGroup) {
            ((ViewGroup) badge.getParent()).removeView(badge);
        }
        // Cleared even when the badge had no parent, so a later show starts fresh.
        badge = null;
    }

    /** Lists the pinned entries in the badge. */
    public void goSuspensionWindowDetail() {
        // Does nothing when no badge is attached.
        if (badge == null) {
            return;
        }
        StringBuilder text = new StringBuilder();
        for (SuspensionData data : SuspensionManager.getInstance().getAll()) {
            text.append(data.title).append('\n');
        }
        // Trimming drops the last newline. With titles "A" and "B" the badge reads "A\nB".
        badge.setText(text.toString().trim());
    }
}
