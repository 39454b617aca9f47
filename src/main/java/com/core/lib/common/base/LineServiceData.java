/*
 * Gson model of line service settings, where each field is filled from the JSON key named in its
 * annotation. Only the two chat-related values have getters, and both pass through
 * DefaultV.orEmpty before they are returned.
 */
package com.core.lib.common.base;

import com.core.lib.utils.DefaultV;
import com.google.gson.annotations.SerializedName;

public class LineServiceData {
    @SerializedName("echatJumpType")
    private String echatJumpType;

    @SerializedName("echatUrl")
    private String echatUrl;

    @SerializedName("skinSwitch")
    private String skinSwitch;

    @SerializedName("isRechargeEntrance")//是否开启在线充值入口
    private String rechargeEntrance;

    @SerializedName("staticResourceUrl")
    private String staticResourceUrl;

    @SerializedName("geeTestFourId")//四代极验ID
    private String geeTestFourId;

    /**
     * Stays false when the JSON omits this key.
     */
    @SerializedName("weightFlag")
    private boolean weightFlag = false;

    @SerializedName("h5Url")
    private String h5Url;

    @SerializedName("ssrUrl")
    private String ssrUrl;

    @SerializedName("historyFlag")
    private String historyFlag;

    public String getEchatJumpType() {
        return DefaultV.orEmpty(echatJumpType);
    }

    public String getEchatUrl() {
        return DefaultV.orEmpty(echatUrl);
    }
}
