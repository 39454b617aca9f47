package com.fenrotia.dq17.service;

import com.core.lib.common.service.BaseService;

/**
 * Keeps the push message channel's process alive while the app runs; isRunning tells the
 * heartbeat whether it has to be started again.
 */
public class PushMessageService extends BaseService {

    private static boolean running;

    public static boolean isRunning() {
        return running;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        running = true;
    }

    @Override
    public void onDestroy() {
        running = false;
        super.onDestroy();
    }
}
