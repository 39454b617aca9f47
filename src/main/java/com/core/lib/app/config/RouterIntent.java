/*
 * Opens match, league, wallet and mission screens. For match screens, openMatchWithTab takes a
 * class name from the app's route config by sport type. buildIntent then loads that class with
 * Class.forName and adds the match id, and the tab name is added before the activity starts.
 * League, wallet and mission screens go through ARouter paths. Wallet and mission first send users
 * who are not signed in to the login screen with request code 3000. The remaining methods only
 * forward to these entry points.
 */
package com.core.lib.app.config;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.core.lib.common.baseapp.AppContext;
import com.core.lib.common.manager.LoginManager;

public class RouterIntent {

    public static void openMatch(Context context, int matchId, int sportType) {
        // Passes an empty tab name, so the "tabName" extra is always present, just blank.
        openMatchWithTab(context, matchId, sportType, "");
    }

    /**
     * 打开比赛
     *
     * @param sportType 运动类型，1 或 2
     * @param tabName   要打开的TAB名字
     */
    public static void openMatchWithTab(Context context, int matchId, int sportType,
                                        String tabName) {
        Intent intent = null;
        // Sport types other than 1 and 2 leave intent null, so nothing starts and no error is
        // raised.
        if (sportType == 1) {
            intent = buildIntent(context, AppContext.getInstance().getRouteConfig().getFootballMatchClass(), matchId);
        } else if (sportType == 2) {
            intent = buildIntent(context, AppContext.getInstance().getRouteConfig().getBasketballMatchClass(), matchId);
        }
        // intent is also null when the configured class name cannot be loaded.
        if (intent != null) {
            intent.putExtra("tabName", tabName);
            context.startActivity(intent);
        }
    }

    public static void openMatchDetail(Context context, int matchId, int sportType) {
        openMatch(context, matchId, sportType);
    }

    public static void openMatchDetailTab(Context context, int matchId, int sportType, String tabName) {
        openMatchWithTab(context, matchId, sportType, tabName);
    }

    // The search pages pass the sport first.
    public static void startMatchDetail(Context context, int sportType, int matchId, String tabName) {
        openMatchWithTab(context, matchId, sportType, tabName);
    }

    /**
     * Same sport-first argument order as startMatchDetail.
     */
    public static void startMatchDetailActivity(Context context, int sportType, int matchId, String tabName) {
        openMatchWithTab(context, matchId, sportType, tabName);
    }

    /**
     * Returns null instead of throwing when the class cannot be found, so callers must check the
     * result. The match id is stored as an int under "matchId".
     */
    public static Intent buildIntent(Context context, String className, int matchId) {
        Intent intent = null;
        try {
            intent = new Intent();
            // 传入类的全路径
            intent.setClass(context, Class.forName(className));
            intent.putExtra("matchId", matchId);
            return intent;
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 跳转联赛资料库
     *
     * @param leagueName        联赛名字
     * @param seasonId          赛季id
     * @param leagueId          联赛id
     * @param tabIndex          tab下标
     * @param matchLibSportType 运动类型
     */
    public static void openLeagueLibActivity(Context context,
                                             String leagueName,
                                             String seasonId,
                                             String leagueId, int tabIndex
            , int matchLibSportType
    ) {
        // Extra keys are case-sensitive and must match what the target screen reads; the season
        // and league ids travel as strings, not numbers.
        ARouter.getInstance().build("/data/LeagueLibActivity")
                .withString("MATCH_SEASON_ID", seasonId)
                .withString("MATCH_LIB_LEAGUE_ID", leagueId)
                .withInt("MATCH_LIB_SPORT_TYPE", matchLibSportType)
                .withInt("tabIndex", tabIndex)
                .withString("leagueName", leagueName)
                .navigation(context);
    }

    public static void openTournamentDetail(Context context, String leagueName, String seasonId,
                                            String leagueId, int tabIndex, int matchLibSportType) {
        openLeagueLibActivity(context, leagueName, seasonId, leagueId, tabIndex, matchLibSportType);
    }

    /**
     * 打开钱包
     */
    public static void openWallet(Activity activity) {
        try {
            // Sign-in is judged here by non-null user info, while openMissionDetails uses
            // LoginManager.isLogin(). Request code 3000 routes the login result back to this
            // activity's onActivityResult. Any exception is printed and dropped, so a failed
            // navigation shows the user nothing.
            if (LoginManager.getUserInfo() == null) {
                ARouter.getInstance().build("/mine/LoginRegisterActivity").navigation(activity, 3000);
            } else {
                ARouter.getInstance().build("/mine/WalletActivity")
                        .navigation(activity);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开任务详情
     */
    public static void openMissionDetails(Activity activity) {
        // There is no try block here, so an exception from navigation reaches the caller.
        if (!LoginManager.isLogin()) {
            ARouter.getInstance().build("/mine/LoginRegisterActivity").navigation(activity, 3000);
        } else {
            ARouter.getInstance().build("/mine/MissionDetailsActivity").navigation(activity);
        }
    }
}
