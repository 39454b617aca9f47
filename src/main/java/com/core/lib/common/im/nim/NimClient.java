package com.core.lib.common.im.nim;

import android.app.Application;

/**
 * The NIM SDK's pre-init (allowed before the user agrees). The SDK is not served, so this
 * stand-in does nothing.
 */
public class NimClient {

    public static void preInit(Application application) {
    }
}
