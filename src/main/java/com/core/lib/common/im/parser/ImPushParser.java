package com.core.lib.common.im.parser;

/**
 * Score pushes of the app's IM channel. A page subscribes to its match; the IM wrapper (a plain
 * stand-in here, connected to nothing) would post each parsed push on the page's bus keys
 * ("score_football_single", "status_basketball_single" ...), so a subscription keeps nothing.
 */
public class ImPushParser {

    public static void subscribe(int sportType, int matchId) {
    }
}
