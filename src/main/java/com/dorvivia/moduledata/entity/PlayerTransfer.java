/*
 * Summarizes a team's transfers in both directions. For incoming and outgoing players it holds a
 * count, a fee total with its unit string, and a per-player list. Both lists hold PlayerTransferIn
 * rows, so one row type serves both directions. The public fields are also reachable through plain
 * getters and setters.
 */
package com.dorvivia.moduledata.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PlayerTransfer implements Serializable{

    @SerializedName("inPlayerNum")
    public int inPlayerNum;
    /**
     * Fees are floats, and their units are separate Strings. No conversion between units happens
     * here, so a total must be shown with its own unit.
     */
    @SerializedName("inTransferFee")
    public float inTransferFee;
    @SerializedName("inTransferFeeUnit")
    public String inTransferFeeUnit;
    public List<PlayerTransferIn> inList;  //转会
    public List<PlayerTransferIn> outList; //离队


    /**
     * outPlayerNum is read from its own key and is not derived from the size of outList, so the
     * two can differ.
     */
    @SerializedName("outPlayerNum")
    public int outPlayerNum;
    @SerializedName("outTransferFee")
    public float outTransferFee;
    @SerializedName("outTransferFeeUnit")
    public String outTransferFeeUnit;




    public List<PlayerTransferIn> getInList() {
        return inList;
    }

    public int getInPlayerNum() {
        return inPlayerNum;
    }

    public float getInTransferFee() {
        return inTransferFee;
    }

    public String getInTransferFeeUnit() {
        return inTransferFeeUnit;
    }

    public List<PlayerTransferIn> getOutList() {
        return outList;
    }

    public int getOutPlayerNum() {
        return outPlayerNum;
    }

    public float getOutTransferFee() {
        return outTransferFee;
    }

    public String getOutTransferFeeUnit() {
        return outTransferFeeUnit;
    }



    public void setInList(List<PlayerTransferIn> inList) {
        this.inList = inList;
    }

    public void setInPlayerNum(int inPlayerNum) {
        this.inPlayerNum = inPlayerNum;
    }

    public void setInTransferFee(float inTransferFee) {
        this.inTransferFee = inTransferFee;
    }

    public void setInTransferFeeUnit(String inTransferFeeUnit) {
        this.inTransferFeeUnit = inTransferFeeUnit;
    }

    public void setOutList(List<PlayerTransferIn> outList) {
        this.outList = outList;
    }

    public void setOutPlayerNum(int outPlayerNum) {
        this.outPlayerNum = outPlayerNum;
    }

    public void setOutTransferFee(float outTransferFee) {
        this.outTransferFee = outTransferFee;
    }

    public void setOutTransferFeeUnit(String outTransferFeeUnit) {
        this.outTransferFeeUnit = outTransferFeeUnit;
    }

}
