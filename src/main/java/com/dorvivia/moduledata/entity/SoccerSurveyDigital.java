/*
 * Groups three odds-statistic objects, host and guest average statistics, and finished and total
 * counts into one Serializable object. Gson fills it through the annotated keys, or callers build
 * it through the single constructor.
 */
package com.dorvivia.moduledata.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SoccerSurveyDigital implements Serializable {
    @SerializedName("asiaOddStat")
    public CommonSurveyDigitalOddStat asiaOddStat;
    @SerializedName("dxOddStat")
    public CommonSurveyDigitalOddStat dxOddStat;
    @SerializedName("euroOddStat")
    public CommonSurveyDigitalOddStat euroOddStat;
    @SerializedName("finishNum")
    public int finishNum;
    @SerializedName("guestAvgStat")
    public SoccerSurveyDigitalAvgStat guestAvgStat;
    @SerializedName("hostAvgStat")
    public SoccerSurveyDigitalAvgStat hostAvgStat;
    @SerializedName("totalNum")
    public int totalNum;

    /**
     * Needs all seven values, and hostAvgStat comes before guestAvgStat here, the reverse of the
     * field order, so positional calls must follow this list. Java serialization of an instance
     * also writes every non-null nested stat object, so their types must be serializable too.
     */
    public SoccerSurveyDigital(CommonSurveyDigitalOddStat asiaOddStat,
            CommonSurveyDigitalOddStat dxOddStat,
            CommonSurveyDigitalOddStat euroOddStat, int finishNum,
            SoccerSurveyDigitalAvgStat hostAvgStat,
            SoccerSurveyDigitalAvgStat guestAvgStat, int totalNum) {
        this.asiaOddStat = asiaOddStat;
        this.dxOddStat = dxOddStat;
        this.euroOddStat = euroOddStat;
        this.finishNum = finishNum;
        this.hostAvgStat = hostAvgStat;
        this.guestAvgStat = guestAvgStat;
        this.totalNum = totalNum;
    }
}
