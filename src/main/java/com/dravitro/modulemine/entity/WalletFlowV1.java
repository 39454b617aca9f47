/*
 * Maps one page of wallet flow records with its paging counts; only the record list and totalPage
 * are exposed, and the int counts default to 0 when absent.
 */
package com.dravitro.modulemine.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 钱包流水 V1版本
 */
public class WalletFlowV1 {

    @SerializedName("totalCount")
    private int totalCount;
    @SerializedName("pageNum")
    private int pageNum;
    @SerializedName("pageSize")
    private int pageSize;
    @SerializedName("totalPage")
    private int totalPage;

    @SerializedName("list")
    private List<WalletRecordDetail> walletRecords;

    public List<WalletRecordDetail> getWalletRecords() {
        return walletRecords;
    }

    public int getTotalPage() {
        return totalPage;
    }
}
