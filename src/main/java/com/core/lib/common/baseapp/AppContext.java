/*
 * init, called from the application's onCreate, stores the application context and counts
 * activities between onStart and onStop. isForeground reads that count. The singleton only carries
 * RouteConfig.
 */
package com.core.lib.common.baseapp;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

/**
 * Holds the application context, whether an activity of the app is started (foreground), and
 * the match screens RouterIntent opens by class name.
 */
public class AppContext {

    private static final AppContext instance = new AppContext();
    private static Context context;
    /**
     * Incremented on start and decremented on stop. Switching from A to B goes 1, 2 (B started), 1
     * (A stopped), so the count does not reach zero during the switch.
     */
    private static int startedActivities;

    private final RouteConfig routeConfig = new RouteConfig();

    public static void init(Application application) {
        // getContext returns null until this has run.
        context = application.getApplicationContext();
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            public void onActivityStarted(Activity activity) {
                startedActivities++;
            }

            public void onActivityResumed(Activity activity) {
            }

            public void onActivityPaused(Activity activity) {
            }

            public void onActivityStopped(Activity activity) {
                startedActivities--;
            }

            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    public static Context getContext() {
        return context;
    }

    public static boolean isForeground() {
        return startedActivities > 0;
    }

    public static AppContext getInstance() {
        return instance;
    }

    public RouteConfig getRouteConfig() {
        return routeConfig;
    }

    /**
     * Class names are given as strings so this library needs no compile-time link to the match
     * module; LiveLauncher.startMatchLive picks one by sport type.
     */
    public static class RouteConfig {

        public String getFootballMatchClass() {
            return "com.module.match.detail.activity.FootballMatchActivity";
        }

        public String getBasketballMatchClass() {
            return "com.module.match.detail.activity.BasketballMatchActivity";
        }
    }
}
