package com.module.match.data.config;

import com.core.lib.utils.SpUtil;

/**
 * Which extras the football schedule rows show: the play icons (the remote switches "showVideo",
 * "showAnimation"), the anchor label and the grade.
 */
public class MatchFootballConfig {

    public static boolean isVideoEnabled(String competitionId) {
        return SpUtil.getBoolean("showVideo");
    }

    public static boolean isAnimationEnabled() {
        return SpUtil.getBoolean("showAnimation");
    }

    public static boolean isAnchorEnabled() {
        return true;
    }

    public static boolean isGradeEnabled() {
        return true;
    }

    public static boolean isGradeValueEnabled() {
        return true;
    }
}
