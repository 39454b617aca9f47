package com.core.lib.common.manager.suspension;

import android.app.Activity;

/**
 * The floating window of pinned entries (smallest version for the post page; helper 8 owns it).
 */
public class SuspensionWindow {

    private static final SuspensionWindow INSTANCE = new SuspensionWindow();

    public static SuspensionWindow getInstance() {
        return INSTANCE;
    }

    public static boolean checkFloatPermissionTip(Activity activity) {
        return true;
    }

    public void goSuspensionWindowDetail() {
    }
}
