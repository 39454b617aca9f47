/*
 * Groups three nested row types used for ranking data. PlayerRank carries a team's rank with
 * average and total values, each paired with a unit string. FifaRank carries a points-based rank
 * with previous points and rank change. Extend carries an update time and an isCountry flag. The
 * outer class has no fields of its own.
 */
package com.dorvivia.moduledata.entity;

import com.google.gson.annotations.SerializedName;

public class MatchLibRankData {
    /**
     * A non-static inner class, so creating one in Java needs an enclosing MatchLibRankData
     * instance. avgValue and totalValue are doubles, each with its own unit string. playerNum is
     * an int count.
     */
    public class PlayerRank {
        @SerializedName(value = "avgValue") public double avgValue;
        @SerializedName(value = "avgValueUnit") public String avgValueUnit;
        @SerializedName(value = "teamId") public int teamId;
        @SerializedName(value = "rank") public int rank;
        @SerializedName(value = "playerNum") public int playerNum;
        @SerializedName(value = "teamLogo") public String teamLogo;
        @SerializedName(value = "teamName") public String teamName;
        @SerializedName(value = "totalValue") public double totalValue;
        @SerializedName(value = "totalValueUnit") public String totalValueUnit;
    }

    /**
     * Each row pairs point with prePoint, and rankChange is a separate int. No method here
     * computes one value from the others.
     */
    public class FifaRank {
        @SerializedName(value = "point") public int point;
        @SerializedName(value = "prePoint") public int prePoint;
        @SerializedName(value = "rank") public int rank;
        @SerializedName(value = "rankChange") public int rankChange;
        @SerializedName(value = "teamId") public int teamId;
        @SerializedName(value = "teamLogo") public String teamLogo;
        @SerializedName(value = "teamName") public String teamName;
    }

    /**
     * Holds dataUpdateTime as a long and isCountry as an int flag, with plain getters and setters.
     * The class does not convert either value.
     */
    public class Extend {
        @SerializedName(value = "dataUpdateTime") public long dataUpdateTime;
        @SerializedName(value = "isCountry") public int isCountry;

        public long getDataUpdateTime() {
            return dataUpdateTime;
        }

        public void setDataUpdateTime(long dataUpdateTime) {
            this.dataUpdateTime = dataUpdateTime;
        }

        public int getIsCountry() {
            return isCountry;
        }

        public void setIsCountry(int isCountry) {
            this.isCountry = isCountry;
        }
    }
}
