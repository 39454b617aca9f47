package com.dorvivia.moduledata.entity;

import com.google.gson.annotations.SerializedName;

/**
 * The ranking rules shown under a season's standings.
 */
public class IntegralAppendInfo {
    @SerializedName("cnRankingRule")
    public String cnRankingRule = "";
    @SerializedName("enRankingRule")
    public String enRankingRule = "";
}
