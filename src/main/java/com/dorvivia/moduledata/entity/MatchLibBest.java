/*
 * Holds one row of a ranked list read from JSON. A row has a rank, the id, name and logo of a team
 * or player, a team name and logo, and up to three totals. The rank and every total are strings,
 * so any numeric sort or arithmetic on them needs parsing first. order is the only numeric field,
 * kept as a float.
 */
package com.dorvivia.moduledata.entity;

import com.google.gson.annotations.SerializedName;

public class MatchLibBest {
    /**
     * A string, not a number. Comparing two ranks as text puts "10" before "9".
     */
    @SerializedName(value = "rank") private String rank; // 排名
    /**
     * One field serves as the id of either a team or a player, and nothing in the class records
     * which.
     */
    @SerializedName(value = "teamOrPlayerId") private String teamOrPlayerId;
    @SerializedName(value = "name") private String name;
    @SerializedName(value = "logo") private String logo;
    @SerializedName(value = "teamLogo") private String teamLogo;
    @SerializedName(value = "teamName") private String teamName;
    @SerializedName(value = "total") private String total;
    @SerializedName(value = "extraTotal") private String extraTotal;
    @SerializedName(value = "thirdTotal") private String thirdTotal;
    /**
     * Public and also reachable through the getter and setter. As a primitive it reads 0.0 when
     * the JSON has no order key.
     */
    @SerializedName(value = "order") public float order;

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getTeamOrPlayerId() {
        return teamOrPlayerId;
    }

    public void setTeamOrPlayerId(String teamOrPlayerId) {
        this.teamOrPlayerId = teamOrPlayerId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getTeamLogo() {
        return teamLogo;
    }

    public void setTeamLogo(String teamLogo) {
        this.teamLogo = teamLogo;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getExtraTotal() {
        return extraTotal;
    }

    public void setExtraTotal(String extraTotal) {
        this.extraTotal = extraTotal;
    }

    public String getThirdTotal() {
        return thirdTotal;
    }

    public void setThirdTotal(String thirdTotal) {
        this.thirdTotal = thirdTotal;
    }

    public float getOrder() {
        return order;
    }

    public void setOrder(float order) {
        this.order = order;
    }

    /**
     * Prints every string field, with rank last, but leaves out order.
     */
    @Override public String toString() {
        return "MatchLibBest{" + "teamOrPlayerId='" + teamOrPlayerId + '\'' + ", name='" + name + '\'' + ", logo='" + logo + '\''
                + ", teamLogo='" + teamLogo + '\'' + ", teamName='" + teamName + '\'' + ", total='" + total + '\'' + ", extraTotal='" + extraTotal
                + '\'' + ", thirdTotal='" + thirdTotal + '\'' + ", rank='" + rank + '\'' + '}';
    }
}
