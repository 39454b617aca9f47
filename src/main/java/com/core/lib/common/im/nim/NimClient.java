package com.core.lib.common.im.nim;

import android.app.Application;

/**
 * The NIM SDK's pre-init (allowed before the user agrees). The SDK is not served, so this
 * stand-in only records that it ran.
 */
public class NimClient {

    public static boolean preInitialized;

    public static void preInit(Application application) {
        preInitialized = true;
    }
}
