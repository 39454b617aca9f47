package com.core.lib.common.im.parser;

import java.util.HashSet;
import java.util.Set;

/**
 * Score pushes of the app's IM channel. A page subscribes to its match; the IM wrapper (a plain
 * stand-in here, connected to nothing) posts each parsed push on the page's bus keys
 * ("score_football_single", "status_basketball_single" ...).
 */
public class ImPushParser {

    /** "sportType:matchId" of the matches whose pushes are wanted. */
    public static final Set<String> subscriptions = new HashSet<>();

    public static void subscribe(int sportType, int matchId) {
        subscriptions.add(sportType + ":" + matchId);
    }
}
