package com.dorvivia.moduledata.util;

/**
 * Values the data-library screens share: the league LeagueLibActivity opened.
 */
public class IntentConstant {
    public static String leagueId;
}
