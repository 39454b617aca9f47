/*
 * Holds one match's per-period and summary scores, with Gson mapping each field from the
 * capitalised JSON keys named in its annotation. Period1 to Period10 use the item bean, which
 * carries ids and a type alongside the two team scores. The summary scores (normal time, overtime,
 * current, aggregated, Extra1, penalties, ot and pt) use the smaller score bean, which holds only
 * the two team scores. The "penalty" key carries card and corner counts. Every field starts null,
 * and matchId starts at 0, until Gson, a setter or a direct write fills it.
 */
package com.module.match.data.entity;

import com.google.gson.annotations.SerializedName;

public class MatchScheduleTodayPeriodBean {
    /**
     * Stored as a long here, while both the item bean and the stats bean use int for matchId. No
     * constructor parameter or setter touches it, so it is only filled by Gson or a direct write.
     */
    @SerializedName("matchId")
    public long matchId;
    /**
     * The ten period slots are separate fields rather than a list. A period absent from the JSON
     * stays null, so code that walks them must check each one.
     */
    @SerializedName("Period1")
    public MatchScheduleTodayPeriodItemBean period1;
    @SerializedName("Period2")
    public MatchScheduleTodayPeriodItemBean period2;
    @SerializedName("Period3")
    public MatchScheduleTodayPeriodItemBean period3;
    @SerializedName("Period4")
    public MatchScheduleTodayPeriodItemBean period4;
    @SerializedName("Period5")
    public MatchScheduleTodayPeriodItemBean period5;
    @SerializedName("Period6")
    public MatchScheduleTodayPeriodItemBean period6;
    @SerializedName("Period7")
    public MatchScheduleTodayPeriodItemBean period7;
    @SerializedName("Period8")
    public MatchScheduleTodayPeriodItemBean period8;
    @SerializedName("Period9")
    public MatchScheduleTodayPeriodItemBean period9;
    @SerializedName("Period10")
    public MatchScheduleTodayPeriodItemBean period10;
    /**
     * Six summary scores (Normaltime to Penalties) share the two-score bean. Call its
     * zeroNullScores before doing arithmetic, because a team score missing from the JSON arrives
     * as null.
     */
    @SerializedName("Normaltime")
    public MatchScheduleTodayPeriodItemScoreBean normaltime;
    @SerializedName("Overtime")
    public MatchScheduleTodayPeriodItemScoreBean overtime;
    @SerializedName("Current")
    public MatchScheduleTodayPeriodItemScoreBean current;
    @SerializedName("Aggregated")
    public MatchScheduleTodayPeriodItemScoreBean aggregated;
    /**
     * The JSON key is "Extra1", and toString prints it under that label, not under the field name.
     */
    @SerializedName("Extra1")
    public MatchScheduleTodayPeriodItemScoreBean extra1Score;
    @SerializedName("Penalties")
    public MatchScheduleTodayPeriodItemScoreBean penalties;

    /**
     * The lowercase keys "ot" and "pt" are separate fields from "Overtime" and "Penalties", so one
     * payload may fill both pairs independently.
     */
    @SerializedName("ot")
    public MatchScheduleTodayPeriodItemScoreBean otScore;
    @SerializedName("pt")
    public MatchScheduleTodayPeriodItemScoreBean ptScore;

    /**
     * Unlike "Penalties", this key holds the stats bean with yellow, red and corner counts per
     * side, not a score.
     */
    @SerializedName("penalty")
    public MatchScheduleTodayStatsResponseItemBean penaltyStats;

    /**
     * Passes twelve nulls to the full constructor, leaving every field null and matchId at 0. When
     * Gson builds through this constructor, only keys present in the JSON overwrite those nulls.
     */
    public MatchScheduleTodayPeriodBean() {
        this(null, null, null, null, null, null, null, null, null, null, null, null);
    }

    /**
     * The only getter. Since every field is public, other values are read directly.
     */
    public MatchScheduleTodayPeriodItemScoreBean getCurrent() {
        return current;
    }

    /**
     * Each setter stores its argument as given, null included. matchId and penaltyStats have no
     * setter.
     */
    public void setAggregated(MatchScheduleTodayPeriodItemScoreBean aggregated) {
        this.aggregated = aggregated;
    }

    public void setCurrent(MatchScheduleTodayPeriodItemScoreBean current) {
        this.current = current;
    }

    public void setExtra1Score(MatchScheduleTodayPeriodItemScoreBean extra1Score) {
        this.extra1Score = extra1Score;
    }

    public void setNormaltime(MatchScheduleTodayPeriodItemScoreBean normaltime) {
        this.normaltime = normaltime;
    }

    public void setOtScore(MatchScheduleTodayPeriodItemScoreBean otScore) {
        this.otScore = otScore;
    }

    public void setOvertime(MatchScheduleTodayPeriodItemScoreBean overtime) {
        this.overtime = overtime;
    }

    public void setPenalties(MatchScheduleTodayPeriodItemScoreBean penalties) {
        this.penalties = penalties;
    }

    public void setPeriod1(MatchScheduleTodayPeriodItemBean period1) {
        this.period1 = period1;
    }

    public void setPeriod10(MatchScheduleTodayPeriodItemBean period10) {
        this.period10 = period10;
    }

    public void setPeriod2(MatchScheduleTodayPeriodItemBean period2) {
        this.period2 = period2;
    }

    public void setPeriod3(MatchScheduleTodayPeriodItemBean period3) {
        this.period3 = period3;
    }

    public void setPeriod4(MatchScheduleTodayPeriodItemBean period4) {
        this.period4 = period4;
    }

    public void setPeriod5(MatchScheduleTodayPeriodItemBean period5) {
        this.period5 = period5;
    }

    public void setPeriod6(MatchScheduleTodayPeriodItemBean period6) {
        this.period6 = period6;
    }

    public void setPeriod7(MatchScheduleTodayPeriodItemBean period7) {
        this.period7 = period7;
    }

    public void setPeriod8(MatchScheduleTodayPeriodItemBean period8) {
        this.period8 = period8;
    }

    public void setPeriod9(MatchScheduleTodayPeriodItemBean period9) {
        this.period9 = period9;
    }

    public void setPtScore(MatchScheduleTodayPeriodItemScoreBean ptScore) {
        this.ptScore = ptScore;
    }

    /**
     * Labels use the JSON key names (Period1, Extra1, ot, pt, penalty) rather than the field
     * names. The nested beans do not override toString, so each one prints as its class name and
     * hash.
     */
    @Override
    public String toString() {
        return "MatchScheduleTodayPeriodBean{" +
                "matchId=" + matchId +
                ", Period1=" + period1 +
                ", Period2=" + period2 +
                ", Period3=" + period3 +
                ", Period4=" + period4 +
                ", Period5=" + period5 +
                ", Period6=" + period6 +
                ", Period7=" + period7 +
                ", Period8=" + period8 +
                ", Period9=" + period9 +
                ", Period10=" + period10 +
                ", Normaltime=" + normaltime +
                ", Overtime=" + overtime +
                ", Current=" + current +
                ", Aggregated=" + aggregated +
                ", Extra1=" + extra1Score +
                ", Penalties=" + penalties +
                ", ot=" + otScore +
                ", pt=" + ptScore +
                ", penalty=" + penaltyStats +
                '}';
    }

    /**
     * Takes period1 to period7 and five of the summary scores, with normaltime last instead of in
     * field order. Because the last five parameters share one type, swapped arguments still
     * compile. period8 to period10, extra1Score, otScore, ptScore and penaltyStats are not
     * parameters and stay null.
     */
    public MatchScheduleTodayPeriodBean(MatchScheduleTodayPeriodItemBean period1,
                                        MatchScheduleTodayPeriodItemBean period2,
                                        MatchScheduleTodayPeriodItemBean period3,
                                        MatchScheduleTodayPeriodItemBean period4,
                                        MatchScheduleTodayPeriodItemBean period5,
                                        MatchScheduleTodayPeriodItemBean period6,
                                        MatchScheduleTodayPeriodItemBean period7,
                                        MatchScheduleTodayPeriodItemScoreBean overtime,
                                        MatchScheduleTodayPeriodItemScoreBean current,
                                        MatchScheduleTodayPeriodItemScoreBean aggregated,
                                        MatchScheduleTodayPeriodItemScoreBean penalties,
                                        MatchScheduleTodayPeriodItemScoreBean normaltime) {
        this.period1 = period1;
        this.period2 = period2;
        this.period3 = period3;
        this.period4 = period4;
        this.period5 = period5;
        this.period6 = period6;
        this.period7 = period7;
        this.overtime = overtime;
        this.current = current;
        this.aggregated = aggregated;
        this.penalties = penalties;
        this.normaltime = normaltime;
    }
}
