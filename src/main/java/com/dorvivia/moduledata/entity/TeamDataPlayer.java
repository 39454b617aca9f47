/*
 * Carries one player's row for a lineup or statistics list, parsed by Gson and given to a
 * multi-type adapter through MultiItemEntity. Identity and profile fields come first, then two int
 * status flags and a float order key, then per-player basketball figures that are mostly floats.
 * Each field is public and has a getter and setter that return or assign it unchanged. The
 * itemType field chooses the row layout.
 */
package com.dorvivia.moduledata.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

public class TeamDataPlayer implements MultiItemEntity {
    @SerializedName("playerId")
    public int playerId;
    @SerializedName("playerName")
    public String playerName;
    @SerializedName("playerAvatar")
    public String playerAvatar;
    /**
     * Boxed, unlike the other numeric fields, so it is null when the key is absent or JSON null;
     * unboxing that into an int throws NullPointerException.
     */
    @SerializedName("playerAge")
    public Integer playerAge;
    @SerializedName("shirtNumber")
    public String shirtNumber;
    @SerializedName("position")
    public String position;
    // 0 首发 1 替补
    @SerializedName("orderIndex")
    public int orderIndex;
    // 0 正常比赛 1 缺阵
    @SerializedName("orderStatue")
    public int orderStatue;
    // 排序
    @SerializedName("order")
    public float order;
    // 上场场数
    @SerializedName("matches")
    public int matches;
    // 上场时间
    @SerializedName("minutesPlayed")
    public float minutesPlayed;
    // 三双
    @SerializedName("tripleDoubles")
    public int tripleDoubles;
    // 两双
    @SerializedName("doubleDoubles")
    public float doubleDoubles;
    // 得分
    @SerializedName("points")
    public float points;
    // 投篮命中率
    @SerializedName("fieldGoalsMade")
    public float fieldGoalsMade;
    // 罚球命中率
    @SerializedName("freeThrowsMade")
    public float freeThrowsMade;
    // 三分命中率
    @SerializedName("threePointersMade")
    public float threePointersMade;
    // 篮板
    @SerializedName("rebounds")
    public float rebounds;
    // 助攻
    @SerializedName("assists")
    public float assists;
    // 抢断
    @SerializedName("steals")
    public float steals;
    // 盖帽
    @SerializedName("blocks")
    public float blocks;
    // 失误
    @SerializedName("turnovers")
    public float turnovers;
    // 犯规
    @SerializedName("personalFouls")
    public float personalFouls;

    /**
     * Starts at 2 because Gson runs the implicit no-argument constructor; a JSON key named
     * itemType, matched by field name, would replace it.
     */
    public int itemType = 2;

    /**
     * Read by the multi-item adapter to pick the row's view type; call setItemType before the list
     * binds if a different layout is needed.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getPlayerId() {
        return playerId;
    }

    public void setPlayerId(int playerId) {
        this.playerId = playerId;
    }

    public String getPlayerName() {
        return playerName;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public String getPlayerAvatar() {
        return playerAvatar;
    }

    public void setPlayerAvatar(String playerAvatar) {
        this.playerAvatar = playerAvatar;
    }

    public Integer getPlayerAge() {
        return playerAge;
    }

    public void setPlayerAge(Integer playerAge) {
        this.playerAge = playerAge;
    }

    public String getShirtNumber() {
        return shirtNumber;
    }

    public void setShirtNumber(String shirtNumber) {
        this.shirtNumber = shirtNumber;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    /**
     * Only 0 and 1 carry the meanings noted on the field; other values are stored as sent, and a
     * missing key reads as 0, the same as the first case.
     */
    public int getOrderIndex() {
        return orderIndex;
    }

    public void setOrderIndex(int orderIndex) {
        this.orderIndex = orderIndex;
    }

    /**
     * A missing key also yields 0 here, so an absent status cannot be told apart from the first
     * listed status.
     */
    public int getOrderStatue() {
        return orderStatue;
    }

    public void setOrderStatue(int orderStatue) {
        this.orderStatue = orderStatue;
    }

    /**
     * A float sort key; compare with Float.compare, since subtracting and casting to int loses
     * small gaps, e.g. (int) (1.7f - 1.2f) is 0, so the two values sort as equal.
     */
    public float getOrder() {
        return order;
    }

    public void setOrder(float order) {
        this.order = order;
    }

    /**
     * An int count; anything divided by it must guard 0, which is also the value when the key is
     * missing.
     */
    public int getMatches() {
        return matches;
    }

    public void setMatches(int matches) {
        this.matches = matches;
    }

    public float getMinutesPlayed() {
        return minutesPlayed;
    }

    public void setMinutesPlayed(float minutesPlayed) {
        this.minutesPlayed = minutesPlayed;
    }

    /**
     * tripleDoubles is an int while doubleDoubles is a float, so they need different formatting,
     * and a fractional tripleDoubles value in the JSON makes Gson fail the parse.
     */
    public int getTripleDoubles() {
        return tripleDoubles;
    }

    public void setTripleDoubles(int tripleDoubles) {
        this.tripleDoubles = tripleDoubles;
    }

    public float getDoubleDoubles() {
        return doubleDoubles;
    }

    public void setDoubleDoubles(float doubleDoubles) {
        this.doubleDoubles = doubleDoubles;
    }

    public float getPoints() {
        return points;
    }

    public void setPoints(float points) {
        this.points = points;
    }

    /**
     * No conversion is applied, so display code must match whatever scale the JSON uses; the same
     * holds for freeThrowsMade and threePointersMade.
     */
    public float getFieldGoalsMade() {
        return fieldGoalsMade;
    }

    public void setFieldGoalsMade(float fieldGoalsMade) {
        this.fieldGoalsMade = fieldGoalsMade;
    }

    public float getFreeThrowsMade() {
        return freeThrowsMade;
    }

    public void setFreeThrowsMade(float freeThrowsMade) {
        this.freeThrowsMade = freeThrowsMade;
    }

    public float getThreePointersMade() {
        return threePointersMade;
    }

    public void setThreePointersMade(float threePointersMade) {
        this.threePointersMade = threePointersMade;
    }

    public float getRebounds() {
        return rebounds;
    }

    public void setRebounds(float rebounds) {
        this.rebounds = rebounds;
    }

    public float getAssists() {
        return assists;
    }

    public void setAssists(float assists) {
        this.assists = assists;
    }

    public float getSteals() {
        return steals;
    }

    public void setSteals(float steals) {
        this.steals = steals;
    }

    public float getBlocks() {
        return blocks;
    }

    public void setBlocks(float blocks) {
        this.blocks = blocks;
    }

    public float getTurnovers() {
        return turnovers;
    }

    public void setTurnovers(float turnovers) {
        this.turnovers = turnovers;
    }

    /**
     * Like every setter here, this stores any value, negative included, without checks.
     */
    public float getPersonalFouls() {
        return personalFouls;
    }

    public void setPersonalFouls(float personalFouls) {
        this.personalFouls = personalFouls;
    }
}
