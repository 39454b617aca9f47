/*
 * Provides static helpers for showing match data: choosing a team's display name with fallbacks,
 * and parsing a color string with or without '#'.
 */
package com.module.match.utils;

import android.graphics.Color;
import android.text.TextUtils;

import com.core.lib.utils.AppUtils;
import com.module.match.R;

public class Utils {

    /**
     * type 为 1 时取 fullName；为 3 时优先取 abbreviation；其他优先取 name。
     * 都为空时回退到 fullName，再回退到默认文案。
     */
    public static String getTeamName(int type, String fullName, String name, String abbreviation, int teamType) {
        if (type == 1) {
            return (fullName == null || TextUtils.isEmpty(fullName)) ? AppUtils.getString(R.string.match_no_team_name_empty) : fullName;
        } else {
            if (type == 3) {
                // A blank abbreviation such as "  " fails the trim check, so this falls back to
                // fullName and, if that is also empty, to the match_no_team_name_empty string.
                return (abbreviation == null || abbreviation.trim().isEmpty()) ?
                        ((fullName == null || TextUtils.isEmpty(fullName)) ?
                                AppUtils.getString(R.string.match_no_team_name_empty) : fullName) :
                        abbreviation;
            } else {
                return (name == null || name.trim().isEmpty()) ?
                        ((fullName == null || TextUtils.isEmpty(fullName)) ?
                                AppUtils.getString(R.string.match_no_team_name_empty) : fullName) :
                        name;
            }

        }
    }

    /**
     * A string containing '#' anywhere is parsed as given, and any other string gets a '#' prefix,
     * so "ff0000" becomes "#ff0000"; a null or unparsable value returns defaultColor.
     */
    public static int parseColorOrDefault(String color, int defaultColor) {
        int colorInt = defaultColor;
        if (color == null) {
            return colorInt;
        }
        try {
            if (color.indexOf('#') >= 0) {
                colorInt = Color.parseColor(color);
            } else {
                colorInt = Color.parseColor("#" + color);
            }

            return colorInt;
        } catch (Exception e) {
        }
        return colorInt;
    }
}
