/*
 * Groups a response's mission items into consume and cash lists, plus a money string, all filled
 * by Gson from JSON.
 */
package com.dravitro.modulemine.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MissionListBean {

    /**
     * These two lists of MissionAdapterUseDataBean also carry JSON names but, unlike consume and
     * cash, have setters, so code can replace them after parsing.
     */
    @SerializedName("consumeList")
    private List<MissionAdapterUseDataBean> consumeList;

    @SerializedName("cashList")
    private List<MissionAdapterUseDataBean> cashList;

    public List<MissionAdapterUseDataBean> getCashList() {
        return cashList;
    }

    public void setCashList(List<MissionAdapterUseDataBean> cashList) {
        this.cashList = cashList;
    }

    public void setConsumeList(List<MissionAdapterUseDataBean> consumeList) {
        this.consumeList = consumeList;
    }

    public List<MissionAdapterUseDataBean> getConsumeList() {
        return consumeList;
    }

    @SerializedName("consume")
    private List<MissionItemBean> consume;

    @SerializedName("cash")
    private List<MissionItemBean> cash;

    public List<MissionItemBean> getCash() {
        return cash;
    }

    public List<MissionItemBean> getConsume() {
        return consume;
    }

    /**
     * Kept as text; null when the key is absent.
     */
    @SerializedName("money")
    private String money;

    public String getMoney() {
        return money;
    }

}
