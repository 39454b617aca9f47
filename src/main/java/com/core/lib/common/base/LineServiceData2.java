/*
 * Gson model whose numeric and flag fields use boxed types, so keys missing from the JSON stay
 * null rather than becoming 0 or false. Only echatUrl is exposed, and it is returned as parsed,
 * possibly null.
 */
package com.core.lib.common.base;

import com.google.gson.annotations.SerializedName;

public class LineServiceData2 {

    @SerializedName("anchorNum")
    private Integer anchorNum;

    @SerializedName("channel")
    private String channel;

    @SerializedName("clientType")
    private Integer clientType;

    @SerializedName("echatUrl")
    private String echatUrl;

    @SerializedName("id")
    private Integer id;

    @SerializedName("isShowOdds")
    private Integer showOdds;

    /**
     * The JSON keys are spelled "lable" while the fields are spelled "label".
     */
    @SerializedName("lableIds")
    private String labelIds;

    @SerializedName("lableNames")
    private String labelNames;

    @SerializedName("leagueNum")
    private Integer leagueNum;

    @SerializedName("riskFlag")
    private Boolean riskFlag;

    @SerializedName("showAnimation")
    private Boolean showAnimation;

    @SerializedName("showLive")
    private Boolean showLive;

    @SerializedName("showVideo")
    private Boolean showVideo;

    @SerializedName("version")
    private String version;

    public String getEchatUrl() {
        return echatUrl;

    }
}
