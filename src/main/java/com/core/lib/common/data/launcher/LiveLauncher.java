/*
 * Each launch builds an intent by class name with the params as one extra. It then starts that
 * intent from a fragment, an activity or any other context. startMatchLive does the same for match
 * pages, using the class names from AppContext.
 */
package com.core.lib.common.data.launcher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.core.lib.common.baseapp.AppContext;

import androidx.fragment.app.Fragment;

/**
 * Opens an anchor's live room. The room is started by class name, so callers do not depend on it.
 */
public class LiveLauncher {

    public static final String LIVE_ROOM_CLASS = "com.dravitro.modulehome.ui.PCLiveActivity";

    public static void launch(Fragment fragment, LiveParams params) {
        // A fragment that is not attached has no context, so the launch is dropped without notice.
        if (fragment == null || fragment.getContext() == null) {
            return;
        }
        Intent intent = buildIntent(fragment.getContext(), params);
        // Only a positive request code asks for a result; 0, the default, starts normally.
        if (params.getRequestCode() > 0) {
            fragment.startActivityForResult(intent, params.getRequestCode());
        } else {
            fragment.startActivity(intent);
        }
    }

    public static void launch(Context context, LiveParams params) {
        if (context == null) {
            return;
        }
        Intent intent = buildIntent(context, params);
        // Only an Activity can start for a result or join its task. Other contexts, such as the
        // application context, get FLAG_ACTIVITY_NEW_TASK, without which startActivity throws, and
        // any request code is ignored there.
        if (context instanceof Activity) {
            if (params.getRequestCode() > 0) {
                ((Activity) context).startActivityForResult(intent, params.getRequestCode());
            } else {
                context.startActivity(intent);
            }
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public static Intent buildIntent(Context context, LiveParams params) {
        Intent intent = new Intent();
        intent.setClassName(context, LIVE_ROOM_CLASS);
        intent.putExtra(ParamsUtil.KEY_PARAMS, params);
        // Caller flags are added on top of the intent's flags, so for a non-Activity context they
        // combine with NEW_TASK.
        if (params.getFlags() != 0) {
            intent.addFlags(params.getFlags());
        }
        return intent;
    }

    /** Reopens a match page (from its small window) with what it was playing. */
    public static void startMatchLive(Context context, MatchLiveParams params) {
        // Sport type 2 opens basketball; every other value, unknown ones included, opens football.
        String className = params.getSportType() == 2
                ? AppContext.getInstance().getRouteConfig().getBasketballMatchClass()
                : AppContext.getInstance().getRouteConfig().getFootballMatchClass();
        Intent intent = new Intent();
        intent.setClassName(context, className);
        // The match id goes out twice: as its own "matchId" extra and inside the params.
        intent.putExtra("matchId", params.getMatchId());
        intent.putExtra(ParamsUtil.KEY_PARAMS, params);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
