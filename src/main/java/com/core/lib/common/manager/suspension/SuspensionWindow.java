package com.core.lib.common.manager.suspension;

import android.app.Activity;
import android.content.Context;

import com.core.lib.common.manager.FloatWindowManager;
import com.core.lib.utils.ToastUtils;

import java.util.HashSet;
import java.util.Set;

/**
 * The floating favourites window over the app's pages: shown or hidden per page.
 */
public class SuspensionWindow {

    private static final SuspensionWindow INSTANCE = new SuspensionWindow();

    public final Set<Activity> hiddenOn = new HashSet<>();
    public boolean detailShown;

    public static SuspensionWindow getInstance() {
        return INSTANCE;
    }

    /** True when the app may draw the window; otherwise asks for the permission. */
    public static boolean checkFloatPermissionTip(Context context) {
        if (FloatWindowManager.getInstance().checkPermission(context)) {
            return true;
        }
        ToastUtils.show("请开启悬浮窗权限");
        return false;
    }

    public void show(Activity activity) {
        hiddenOn.remove(activity);
    }

    public void hide(Activity activity) {
        hiddenOn.add(activity);
    }

    /** Opens the window's list of entries (to clear some). */
    public void goSuspensionWindowDetail() {
        detailShown = true;
    }
}
