/*
 * Holds one row of a standings table as read from JSON by Gson. Each field is matched to the key
 * named in its @SerializedName annotation, and every annotation here repeats the field name. The
 * getters and setters only read and write those fields. About half the fields are public, so
 * callers can reach them directly or through the accessors, and both routes touch the same
 * storage. Nothing is computed, checked or cross-linked between fields, so what the server sends
 * is what the getters return.
 */
package com.dorvivia.moduledata.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Declares no constructor, so Java supplies the public no-argument one that Gson uses to create an
 * instance before filling fields. A key absent from the JSON leaves its int and double fields at 0
 * and its String fields at null.
 */
public class ScoreDataBean {
    @SerializedName("drawNum")
    public int drawNum;
    @SerializedName("enName")
    private String enName;
    /**
     * Games-behind and the two per-game point values are Strings rather than numbers, so they keep
     * the server's text and any parsing, rounding or arithmetic on them is up to the caller.
     */
    @SerializedName("gameBehind")
    private String gameBehind;
    @SerializedName("goalAvg")
    public double goalAvg;
    /**
     * Stored exactly as received, because nothing in this class derives it from goals and
     * loseGoals. With goals 30 and loseGoals 12 it stays whatever the JSON held, which need not be
     * 18.
     */
    @SerializedName("goalDifferential")
    private int goalDifferential;
    @SerializedName("goals")
    public int goals;
    @SerializedName("id")
    private int id;
    @SerializedName("leagueId")
    public int leagueId;
    @SerializedName("loseGoals")
    public int loseGoals;
    @SerializedName("loseNum")
    public int loseNum;
    @SerializedName("lostPointsPerGame")
    private String lostPointsPerGame;
    @SerializedName("pointsPerGame")
    private String pointsPerGame;
    @SerializedName("promotionCnName")
    private String promotionCnName;
    @SerializedName("promotionEnName")
    private String promotionEnName;
    @SerializedName("promotionId")
    private int promotionId;
    @SerializedName("rank")
    public int rank;
    /**
     * Recent form comes as text in recentStatus, recentTen and streak, while the last-ten win and
     * loss counts are separate ints. No code here keeps the text and the counts consistent.
     */
    @SerializedName("recentStatus")
    private String recentStatus;
    @SerializedName("recentTen")
    private String recentTen;
    @SerializedName("recentTenLose")
    public int recentTenLose;
    /**
     * recentTenWin is private but recentTenLose is public, so outside code can assign the losses
     * directly but must call setRecentTenWin for the wins.
     */
    @SerializedName("recentTenWin")
    private int recentTenWin;
    @SerializedName("score")
    public int score;
    @SerializedName("streak")
    private String streak;
    @SerializedName("teamId")
    public int teamId;
    @SerializedName("teamLogo")
    public String teamLogo;
    @SerializedName("teamName")
    public String teamName;
    @SerializedName("totalNum")
    public int totalNum;
    @SerializedName("winNum")
    public int winNum;
    /**
     * A double held as sent and never computed from winNum and totalNum, so 6 wins in 10 games
     * does not by itself make it 0.6.
     */
    @SerializedName("winRate")
    private double winRate;

    public int getDrawNum() {
        return this.drawNum;
    }

    public String getEnName() {
        return this.enName;
    }

    public String getGameBehind() {
        return this.gameBehind;
    }

    public double getGoalAvg() {
        return this.goalAvg;
    }

    public int getGoalDifferential() {
        return this.goalDifferential;
    }

    public int getGoals() {
        return this.goals;
    }

    public int getId() {
        return this.id;
    }

    public int getLeagueId() {
        return this.leagueId;
    }

    public int getLoseGoals() {
        return this.loseGoals;
    }

    public int getLoseNum() {
        return this.loseNum;
    }

    public String getLostPointsPerGame() {
        return this.lostPointsPerGame;
    }

    public String getPointsPerGame() {
        return this.pointsPerGame;
    }

    public String getPromotionCnName() {
        return this.promotionCnName;
    }

    public String getPromotionEnName() {
        return this.promotionEnName;
    }

    public int getPromotionId() {
        return this.promotionId;
    }

    public int getRank() {
        return this.rank;
    }

    public String getRecentStatus() {
        return this.recentStatus;
    }

    public String getRecentTen() {
        return this.recentTen;
    }

    public int getRecentTenLose() {
        return this.recentTenLose;
    }

    public int getRecentTenWin() {
        return this.recentTenWin;
    }

    public int getScore() {
        return this.score;
    }

    public String getStreak() {
        return this.streak;
    }

    public int getTeamId() {
        return this.teamId;
    }

    public String getTeamLogo() {
        return this.teamLogo;
    }

    public String getTeamName() {
        return this.teamName;
    }

    public int getTotalNum() {
        return this.totalNum;
    }

    public int getWinNum() {
        return this.winNum;
    }

    public double getWinRate() {
        return this.winRate;
    }

    /**
     * Every setter below assigns its argument as given, with no range or null check, so a negative
     * count or a null name is stored and later returned unchanged.
     */
    public void setDrawNum(int drawNum) {
        this.drawNum = drawNum;
    }

    public void setEnName(String enName) {
        this.enName = enName;
    }

    public void setGameBehind(String gameBehind) {
        this.gameBehind = gameBehind;
    }

    public void setGoalAvg(double goalAvg) {
        this.goalAvg = goalAvg;
    }

    public void setGoalDifferential(int goalDifferential) {
        this.goalDifferential = goalDifferential;
    }

    public void setGoals(int goals) {
        this.goals = goals;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLeagueId(int leagueId) {
        this.leagueId = leagueId;
    }

    public void setLoseGoals(int loseGoals) {
        this.loseGoals = loseGoals;
    }

    public void setLoseNum(int loseNum) {
        this.loseNum = loseNum;
    }

    public void setLostPointsPerGame(String lostPointsPerGame) {
        this.lostPointsPerGame = lostPointsPerGame;
    }

    public void setPointsPerGame(String pointsPerGame) {
        this.pointsPerGame = pointsPerGame;
    }

    public void setPromotionCnName(String promotionCnName) {
        this.promotionCnName = promotionCnName;
    }

    public void setPromotionEnName(String promotionEnName) {
        this.promotionEnName = promotionEnName;
    }

    public void setPromotionId(int promotionId) {
        this.promotionId = promotionId;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setRecentStatus(String recentStatus) {
        this.recentStatus = recentStatus;
    }

    public void setRecentTen(String recentTen) {
        this.recentTen = recentTen;
    }

    public void setRecentTenLose(int recentTenLose) {
        this.recentTenLose = recentTenLose;
    }

    public void setRecentTenWin(int recentTenWin) {
        this.recentTenWin = recentTenWin;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setStreak(String streak) {
        this.streak = streak;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public void setTeamLogo(String teamLogo) {
        this.teamLogo = teamLogo;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public void setWinNum(int winNum) {
        this.winNum = winNum;
    }

    public void setWinRate(double winRate) {
        this.winRate = winRate;
    }
}
