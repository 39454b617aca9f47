/*
 * Gson model of a basketball standings group for IntegralBasketAdapter. Parsed team rows default
 * to itemType 3; title and column-header rows are IntegralBean objects with itemType changed to 1
 * or 2.
 */
package com.dorvivia.moduledata.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A basketball standings group: its name and its teams' rows (IntegralBasketAdapter).
 */
public class IntegralBasketballUseData {
    @SerializedName("groupName")
    public String groupName;
    /**
     * The group's rows as parsed; null when the JSON lacks list.
     */
    @SerializedName("list")
    public List<IntegralBean> list;

    /** itemType 1: group title, 2: column header, 3: team row. */
    public static class IntegralBean implements MultiItemEntity {
        /**
         * The default 3 makes every parsed row a team row without extra work.
         */
        public int itemType = 3;
        /**
         * title and winRateString have no SerializedName: Gson fills them only from JSON fields of
         * the same name, and otherwise they stay null until set.
         */
        public String title;
        public String winRateString;
        @SerializedName("rank")
        public String rank;
        @SerializedName("teamId")
        public String teamId;
        @SerializedName("teamName")
        public String teamName;
        @SerializedName("teamLogo")
        public String teamLogo;
        @SerializedName("math")
        public String math;
        /**
         * Numeric, unlike the text columns; winRateString is its separate display form when one is
         * set.
         */
        @SerializedName("winRate")
        public double winRate;
        @SerializedName("gameBehind")
        public String gameBehind;
        @SerializedName("recentTen")
        public String recentTen;
        @SerializedName("streak")
        public String streak;
        @SerializedName("winType")
        public String winType;
        @SerializedName("rankColor")
        public String rankColor;
        @SerializedName("tabType")
        public int tabType;

        /**
         * getItemType returns itemType alone, so changing a row's kind means changing that field.
         */
        @Override
        public int getItemType() {
            return itemType;
        }

        public String getTitle() {
            return title;
        }

        public String getRank() {
            return rank;
        }

        public String getTeamId() {
            return teamId;
        }

        public String getTeamName() {
            return teamName;
        }

        public String getTeamLogo() {
            return teamLogo;
        }

        public String getMath() {
            return math;
        }

        public double getWinRate() {
            return winRate;
        }

        public String getWinRateString() {
            return winRateString;
        }

        public String getGameBehind() {
            return gameBehind;
        }

        public String getRecentTen() {
            return recentTen;
        }

        public String getStreak() {
            return streak;
        }

        public String getWinType() {
            return winType;
        }

        public String getRankColor() {
            return rankColor;
        }

        public int getTabType() {
            return tabType;
        }
    }
}
