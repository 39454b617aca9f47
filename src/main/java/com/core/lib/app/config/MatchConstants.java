/*
 * Groups match settings as nested static classes, most of which declare no members.
 * ScoreBasketballSet holds one default value. ScoreSetConstant holds mutable public static flags
 * and counters shared across the whole process, so a change made anywhere is seen by every reader
 * until something assigns it again.
 */
package com.core.lib.app.config;

public class MatchConstants {

    public static class GoalNotice {

    }

    public static class MatchListType {

    }

    public static class ScoreDataStatus {

    }

    public static class ScoreViewType {

    }

    public static class SportType {

    }

    public static class Launguage {

    }

    /**
     * 籃球比賽設置
     */
    public static class ScoreBasketballSet {

        public static int defaultPoints = 1;
    }

    /**
     * 網球設置
     */
    public static class ScoreTennisballSet {

    }

    /**
     * 棒球比賽設置
     */
    public static class ScoreBaseballSet {

    }


    public static class ScoreSetConstant {

        /**
         * Starts with an empty label and zero set counts. The flags keep the defaults written
         * here, the unassigned ones are false, and maxSets starts at 1.
         */
        public static String setLabel = "";
        public static int homeSetCount;
        public static int awaySetCount;
        public static boolean isResultShown = true;
        public static boolean isReplayEnabled;
        public static boolean isScoreVisible = true;
        public static boolean isTimerEnabled = true;
        public static boolean isSwapSides = true;
        public static boolean isSetWinnable = true;
        public static boolean isSoundOn = true;
        public static boolean isMatchPaused;
        public static boolean isOvertime;
        public static boolean isSuddenDeath;
        public static int maxSets = 1;


    }
}
