/*
 * Represents one player movement row in a multi-type list. It holds the player's id, names,
 * aliases, photo, height, weight and position, plus a team id and that team's names, two numeric
 * type codes, a start time and a fee. getItemType returns UIType, which starts at 2 and changes
 * only when the JSON has a "UIType" key or setUIType is called. Every parsed row therefore gets
 * view type 2 unless told otherwise. getTypeName turns the numeric type into a display label.
 */
package com.dorvivia.moduledata.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

public class PlayerTransferIn implements MultiItemEntity {

    /**
     * The default of 2 survives Gson parsing because the implicit no-arg constructor runs this
     * initializer before Gson fills the keys that are present.
     */
    @SerializedName("UIType")
    public int UIType = 2;
    @Override
    public int getItemType() {
        return UIType;
    }
    @SerializedName("playerId")
    public int playerId;
    @SerializedName("playerCnAlias")
    public String playerCnAlias;
    @SerializedName("playerEnAlias")
    public String playerEnAlias;
    @SerializedName("playerCnName")
    public String playerCnName;
    @SerializedName("playerEnName")
    public String playerEnName;
    @SerializedName("playerPicUrl")
    public String playerPicUrl;
    /**
     * Weight and height are Strings and are not parsed into numbers here, so any unit text stays
     * in the value.
     */
    @SerializedName("playerWeight")
    public String playerWeight;
    @SerializedName("playerHeight")
    public String playerHeight;
    @SerializedName("playerPosition")
    public String playerPosition;
    /**
     * transferTeamId and the four transferTeam name and alias strings describe one team record.
     * They are separate from the player fields above.
     */
    @SerializedName("transferTeamId")
    public int transferTeamId;
    @SerializedName("transferTeamCnAlias")
    public String transferTeamCnAlias;
    @SerializedName("transferTeamEnAlias")
    public String transferTeamEnAlias;
    @SerializedName("transferTeamCnName")
    public String transferTeamCnName;
    @SerializedName("transferTeamEnName")
    public String transferTeamEnName;
    /**
     * transferType and type come from two different keys. getTypeName reads only type, so setting
     * transferType leaves the label unchanged.
     */
    @SerializedName("transferType")
    public int transferType;
    /**
     * startTime is kept as the raw String from the JSON, and no date parsing happens here.
     */
    @SerializedName("startTime")
    public String startTime;
    /**
     * This is a Float, not a float, so a missing fee stays null. Unboxing it into a float without
     * a check throws NullPointerException.
     */
    @SerializedName("transferFee")
    public Float transferFee;
    @SerializedName("transferFeeUnit")
    public String transferFeeUnit;
    @SerializedName("type")
    public int type;



    public String getPlayerCnAlias() {
        return playerCnAlias;
    }

    public String getPlayerCnName() {
        return playerCnName;
    }

    public String getPlayerEnAlias() {
        return playerEnAlias;
    }

    public String getPlayerEnName() {
        return playerEnName;
    }

    public String getPlayerHeight() {
        return playerHeight;
    }

    public int getPlayerId() {
        return playerId;
    }

    public String getPlayerPicUrl() {
        return playerPicUrl;
    }

    public String getPlayerPosition() {
        return playerPosition;
    }

    public String getPlayerWeight() {
        return playerWeight;
    }

    public String getStartTime() {
        return startTime;
    }

    public Float getTransferFee() {
        return transferFee;
    }

    public String getTransferFeeUnit() {
        return transferFeeUnit;
    }

    public String getTransferTeamCnAlias() {
        return transferTeamCnAlias;
    }

    public String getTransferTeamCnName() {
        return transferTeamCnName;
    }

    public String getTransferTeamEnAlias() {
        return transferTeamEnAlias;
    }

    public String getTransferTeamEnName() {
        return transferTeamEnName;
    }

    public int getTransferTeamId() {
        return transferTeamId;
    }

    public int getTransferType() {
        return transferType;
    }

    public int getType() {
        return type;
    }

    /**
     * Maps the type values 1 through 7 to fixed Chinese labels. Any other value falls through the
     * switch and returns the empty string, including 0 when the "type" key is absent. For example,
     * type 3 returns "转会" and type 8 returns "".
     */
    public String getTypeName() {
        String name = "";
        switch (type) {
            case 1:
                name = "租借";
                break;
            case 2:
                name = "租借结束";
                break;
            case 3:
                name = "转会";
                break;
            case 4:
                name = "职业生涯结束";
                break;
            case 5:
                name = "选秀";
                break;
            case 6:
                name = "解约";
                break;
            case 7:
                name = "签约";
                break;
        }


        // There is no default branch, so name keeps its initial empty string for unmatched values.
        // Callers get a non-null String either way.
        return name;
    }

    public int getUIType() {
        return UIType;
    }

    public void setPlayerCnAlias(String playerCnAlias) {
        this.playerCnAlias = playerCnAlias;
    }

    public void setPlayerCnName(String playerCnName) {
        this.playerCnName = playerCnName;
    }

    public void setPlayerEnAlias(String playerEnAlias) {
        this.playerEnAlias = playerEnAlias;
    }

    public void setPlayerEnName(String playerEnName) {
        this.playerEnName = playerEnName;
    }

    public void setPlayerHeight(String playerHeight) {
        this.playerHeight = playerHeight;
    }

    public void setPlayerId(int playerId) {
        this.playerId = playerId;
    }

    public void setPlayerPicUrl(String playerPicUrl) {
        this.playerPicUrl = playerPicUrl;
    }

    public void setPlayerPosition(String playerPosition) {
        this.playerPosition = playerPosition;
    }

    public void setPlayerWeight(String playerWeight) {
        this.playerWeight = playerWeight;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTransferFee(Float transferFee) {
        this.transferFee = transferFee;
    }

    public void setTransferFeeUnit(String transferFeeUnit) {
        this.transferFeeUnit = transferFeeUnit;
    }

    public void setTransferTeamCnAlias(String transferTeamCnAlias) {
        this.transferTeamCnAlias = transferTeamCnAlias;
    }

    public void setTransferTeamCnName(String transferTeamCnName) {
        this.transferTeamCnName = transferTeamCnName;
    }

    public void setTransferTeamEnAlias(String transferTeamEnAlias) {
        this.transferTeamEnAlias = transferTeamEnAlias;
    }

    public void setTransferTeamEnName(String transferTeamEnName) {
        this.transferTeamEnName = transferTeamEnName;
    }

    public void setTransferTeamId(int transferTeamId) {
        this.transferTeamId = transferTeamId;
    }

    public void setTransferType(int transferType) {
        this.transferType = transferType;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * setUIType changes the value getItemType returns, and so changes which layout a multi-type
     * adapter picks for this row.
     */
    public void setUIType(int UIType) {
        this.UIType = UIType;
    }
}
