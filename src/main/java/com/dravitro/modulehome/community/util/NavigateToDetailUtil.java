package com.dravitro.modulehome.community.util;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Opens the pages that the community screens lead to.
 */
public class NavigateToDetailUtil {

    public static void toLogin(Activity activity) {
        ARouter.getInstance().build("/mine/LoginRegisterActivity").navigation(activity, 3000);
    }
}
