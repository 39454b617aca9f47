/*
 * Maps a wallet-page tab entry from JSON through Gson, with channel and trader data, amount
 * limits, a logo and fixed amounts kept as strings. Only some fields have getters. isSelect tracks
 * the tab's selection and is changed through setSelect. getFixedAmountList turns fixedAmounts into
 * WalletMoneyList items for display.
 */
package com.core.lib.common.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 钱包页选项卡集合
 */
public class WalletTabList {

    @SerializedName("minAmount")
    private int minAmount;

    @SerializedName("traderId")
    private int traderId;

    @SerializedName("channelName")
    private String channelName;

    @SerializedName("id")
    private String id;

    @SerializedName("showName")
    private String showName;

    @SerializedName("updateTime")
    private String updateTime;

    @SerializedName("customizeMsg")
    private String customizeMsg;

    @SerializedName("traderName")
    private String traderName;

    @SerializedName("typeId")
    private int typeId;

    @SerializedName("fixedAmount")
    private String fixedAmount;

    @SerializedName("gtltLevel")
    private int gtltLevel;

    @SerializedName("payUrl")
    private String payUrl;

    @SerializedName("isCustomize")
    private int isCustomize;

    @SerializedName("channelId")
    private String channelId;

    @SerializedName("maxAmount")
    private int maxAmount;

    @SerializedName("openClient")
    private String openClient;

    @SerializedName("userLevel")
    private int userLevel;

    @SerializedName("fixedAmounts")
    private List<String> fixedAmounts;

    @SerializedName("openClients")
    private List<String> openClients;

    @SerializedName("isDel")
    private int isDel;

    @SerializedName("sort")
    private int sort;

    @SerializedName("state")
    private int state;

    /**
     * Starts false when Gson builds the object through the default constructor, and takes the JSON
     * value when the key is present.
     */
    @SerializedName("isSelect")
    private boolean isSelect = false;

    @SerializedName("param")
    private String param;

    @SerializedName("logoUrl")
    private String logoUrl;

    @SerializedName("remark")
    private String remark;

    @SerializedName("createTime")
    private String createTime;

    public String getChannelId() {
        return channelId;
    }

    public int getIsCustomize() {
        return isCustomize;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public int getMaxAmount() {
        return maxAmount;
    }

    public int getMinAmount() {
        return minAmount;
    }

    public String getOpenClient() {
        return openClient;
    }

    public String getShowName() {
        return showName;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public List<WalletMoneyList> getFixedAmountList() {
        // An absent or empty list gives a new empty list, which also keeps get(0) below from
        // running on zero items.
        if (fixedAmounts == null || fixedAmounts.size() == 0) {
            return new ArrayList<>();
        }
        // Builds new items on every call, so a selection made on a returned list is not kept for
        // the next call, and duplicate strings become separate items.
        List<WalletMoneyList> fixedAmountList = new ArrayList<>();
        for (String amount : fixedAmounts) {
            fixedAmountList.add(new WalletMoneyList(amount, false));
        }
        // Pre-selects the first amount: ["10", "50", "100"] yields three items with only "10"
        // selected.
        fixedAmountList.get(0).setSelect(true);
        return fixedAmountList;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
