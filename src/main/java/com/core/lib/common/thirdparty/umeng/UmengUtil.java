package com.core.lib.common.thirdparty.umeng;

import com.core.lib.common.baseapp.AppContext;
import com.umeng.commonsdk.UMConfigure;

/**
 * UMeng analytics: pre-init before the user agrees, full init after.
 */
public class UmengUtil {

    private static final String APP_KEY = "YOUR_UMENG_APP_KEY";
    private static final String CHANNEL = "official";

    public static void preInit() {
        UMConfigure.preInit(AppContext.getContext(), APP_KEY, CHANNEL);
    }

    public static void init() {
        UMConfigure.init(AppContext.getContext(), APP_KEY, CHANNEL, UMConfigure.DEVICE_TYPE_PHONE, "");
    }
}
