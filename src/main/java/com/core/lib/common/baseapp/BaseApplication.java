package com.core.lib.common.baseapp;

import android.app.Application;
import android.content.Context;

/**
 * The manifest's Application.
 */
public class BaseApplication extends Application {

    private static BaseApplication instance;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppContext.init(this);
    }

    public Context getContext() {
        return getApplicationContext();
    }
}
