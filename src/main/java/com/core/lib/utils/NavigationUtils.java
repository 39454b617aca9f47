package com.core.lib.utils;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Opens the app's shared pages.
 */
public class NavigationUtils {

    public static void toLogin(Context context) {
        ARouter.getInstance().build("/mine/LoginRegisterActivity").navigation(context);
    }
}
