/*
 * Holds one fixed amount as text plus a selection flag. WalletTabList.getFixedAmountList creates
 * these, marking only the first as selected.
 */
package com.core.lib.common.data.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 钱包页选择金额集合
 */
public class WalletMoneyList {

    @SerializedName("money")
    private String money;

    @SerializedName("isSelect")
    private boolean isSelect;

    public String getMoney() {
        return money;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public WalletMoneyList(String money, boolean isSelect) {
        this.money = money;
        this.isSelect = isSelect;
    }
}
