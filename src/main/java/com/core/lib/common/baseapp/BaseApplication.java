package com.core.lib.common.baseapp;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.module.match.data.repository.DaoManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * The manifest's Application.
 */
public class BaseApplication extends Application {

    /**
     * Route classes arouter-compiler writes: ARouter's own and this app's (module name "app").
     */
    private static final String[] ROUTE_CLASSES = {
            "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Interceptors$$app"
    };

    private static BaseApplication instance;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppContext.init(this);
        registerRoutes();
        initRouter();
        // like ARouter, the match database binds to the current Application
        DaoManager.instance = null;
        DaoManager.initInstance(this);
    }

    public Context getContext() {
        return getApplicationContext();
    }

    /**
     * ARouter binds to the first Application of a process. A host that creates one per test in the same
     * process (Robolectric) gets it bound to the current one.
     */
    private void initRouter() {
        try {
            Field hasInit = ARouter.class.getDeclaredField("hasInit");
            hasInit.setAccessible(true);
            hasInit.setBoolean(null, false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("ARouter init failed", e);
        }
        ARouter.init(this);
    }

    /**
     * Hands the generated route classes to LogisticsCenter's register path, as ARouter's Gradle
     * plugin does: without dex files ARouter's own class scan finds none. Runs before ARouter.init,
     * so the interceptor service that init looks up is already known. A class the build did not
     * generate (no interceptors, or no @Route class compiled) is skipped.
     */
    private static void registerRoutes() {
        try {
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String name : ROUTE_CLASSES) {
                try {
                    Class.forName(name);
                } catch (ClassNotFoundException e) {
                    continue;
                }
                register.invoke(null, name);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("ARouter route registration failed", e);
        }
    }
}
