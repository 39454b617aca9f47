/*
 * Gson fills matchId and the three ScoreBean fields from the annotated JSON keys, and only getters
 * read them; any score object absent from the message stays null, so callers must check it before
 * reading its numbers.
 */
package com.core.lib.common.data.push;

import com.google.gson.annotations.SerializedName;

/**
 * A pushed football score: current, half-time and full-time.
 */
public class FootballScore {

    @SerializedName("matchId")
    private int matchId;
    @SerializedName("score")
    private ScoreBean score;
    @SerializedName("halfScore")
    private ScoreBean halfScore;
    @SerializedName("fullScore")
    private ScoreBean fullScore;

    public int getMatchId() {
        return matchId;
    }

    public ScoreBean getScore() {
        return score;
    }

    public ScoreBean getHalfScore() {
        return halfScore;
    }

    public ScoreBean getFullScore() {
        return fullScore;
    }
}
