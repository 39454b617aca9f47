package com.core.lib.utils;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Shared jumps: the login screen, and the main screen's tab names.
 */
public class NavigationUtils {

    /** The main screen's tabs that a task can send the user to (MainTabManager's types). */
    public interface MainTab {
        String HOME = "HOME";
        String MATCH = "INTEGRAL";
        String PREDICT = "PREDICT";
        String VIP = "VIP";
    }

    public static void toLogin(Context context) {
        ARouter.getInstance().build("/mine/LoginRegisterActivity").navigation(context);
    }
}
