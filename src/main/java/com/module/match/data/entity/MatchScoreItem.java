/*
 * Holds one match entry for the score list, read from JSON through Gson: teams, logos, scores,
 * status, kickoff text and replay info. getItemType gives the adapter library's MultiItemEntity
 * the sportId as the item type. getDisplayDate and getMatchTimeMillis derive display text and a
 * cached millisecond time from matchTime through TimeUtils. copyFrom refreshes an existing
 * instance in place from a newer one while keeping its playback fields.
 */
package com.module.match.data.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.core.lib.utils.DefaultV;
import com.core.lib.utils.TimeUtils;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * 赛事中心实体
 */
public class MatchScoreItem implements MultiItemEntity {
    @SerializedName("id")
    private Integer itemId;       // 比分单元id
    @SerializedName("sportId")
    private Integer sportId;        // 分类id(体育)
    @SerializedName("tournamentId")
    private Integer tournamentId;   // 赛事id
    @SerializedName("homeTeamAlias")
    private String homeTeamAlias;           // 主队名称
    @SerializedName("homeTeamId")
    private Integer homeTeamId;          // 主队id
    @SerializedName("homeTeamLogo")
    private String homeTeamLogo;            // 主队logo url
    @SerializedName("awayTeamAlias")
    private String awayTeamAlias;           // 客队名称
    @SerializedName("awayTeamId")
    private Integer awayTeamId;         // 客队id
    @SerializedName("awayTeamLogo")
    private String awayTeamLogo;            // 客队logo url
    @SerializedName("status")
    private Integer status;      // 比赛状态：1-未开始；2-进行中；3-已结束；4-取消
    @SerializedName("statusCode")
    private Integer statusCode; //statusCode：比赛状态码
    @SerializedName("matchTime")
    private String matchTime;       // 开赛时间
    @SerializedName("homeTeamScore")
    private Integer homeTeamScore;          // 主队得分
    @SerializedName("awayTeamScore")
    private Integer awayTeamScore;          // 客队得分
    @SerializedName("timePlayed")
    private Integer timePlayed;             // 已比赛时间
    @SerializedName("timeRemaining")
    private Integer timeRemaining;          // 剩余时间
    @SerializedName("updateTimestamp")
    private Integer updateTimestamp;        // 数据最后更新时间
    @SerializedName("groupName")
    private String groupName;     // 小组名称
    @SerializedName("timeRunning")
    private Integer timeRunning;          // 比赛是否正在计时
    @SerializedName("timeUpdate")
    private String timeUpdate;              // 比赛最后一次计时的时间
    /**
     * Public cache for getMatchTimeMillis. When the JSON supplies "matchTimeLong", that value is
     * used as is and matchTime is never parsed.
     */
    @SerializedName("matchTimeLong")
    public Long matchTimeMillis;
    @SerializedName("playbackAnchorId")
    private String playbackAnchorId; // 回放的主播id
    @SerializedName("playbackRecordId")
    private String playbackRecordId;// 回放的直播间id
    /**
     * Filled from "matchLiveReplayInfoVO" or setMatchLiveReplayInfo. copyFrom leaves it unchanged,
     * so replay info set locally survives a refresh.
     */
    @SerializedName("matchLiveReplayInfoVO")
    private MatchLiveBean matchLiveReplayInfo;

    public String getAwayTeamAlias() {
        return awayTeamAlias;
    }

    public String getAwayTeamLogo() {
        return awayTeamLogo;
    }

    public Integer getAwayTeamScore() {
        return awayTeamScore;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getHomeTeamAlias() {
        return homeTeamAlias;
    }

    /**
     * The item type is the sport id itself. A missing sportId falls back to type 1, so such
     * entries share the sport-1 layout.
     */
    @Override
    public int getItemType() {
        if (sportId == null) {
            return 1;
        } else {
            return sportId;
        }
    }

    public String getHomeTeamLogo() {
        return homeTeamLogo;
    }

    public Integer getHomeTeamScore() {
        return homeTeamScore;
    }

    public Integer getItemId() {
        return itemId;
    }

    /**
     * Returns "今天" when the date text equals todayDate. When only the first four characters match,
     * the first five characters are dropped, so a ten-character text keeps its last five.
     * Otherwise the whole text is returned. An empty matchTime, or a null date from TimeUtils.parseDate,
     * gives "".
     */
    public String getDisplayDate() {
        String matchDate = "";
        if (!DefaultV.orEmpty(matchTime).isEmpty()) {
            Date date = TimeUtils.parseDate(matchTime);
            if (date != null) {
                matchDate = TimeUtils.formatDate(date);
            }
        }
        // Both texts come from TimeUtils, so the equality and four-character prefix checks rely on
        // formatDate and getTodayDate producing the same layout.
        String todayDate = TimeUtils.getTodayDate();

        final String dateText;
        if (matchDate.equals(todayDate)) {
            dateText = "今天";
        } else if (matchDate.length() >= 4 && todayDate.substring(0, 4).equals(matchDate.substring(0, 4))) {
            dateText = matchDate.substring(5, matchDate.length());
        } else {
            dateText = nullToEmpty(matchDate);
        }
        return dateText;
    }

    public MatchLiveBean getMatchLiveReplayInfo() {
        return matchLiveReplayInfo;
    }

    /**
     * Computed once and cached in matchTimeMillis. Any exception, including one from a null return
     * of TimeUtils.parseDate, caches 0 and is never retried. A value sent as "matchTimeLong" skips the
     * parse entirely.
     */
    public long getMatchTimeMillis() {
        try {
            if (matchTimeMillis == null) {
                matchTimeMillis = TimeUtils.parseDate(matchTime).getTime();
            }
        } catch (Exception e) {
            e.printStackTrace();
            matchTimeMillis = 0L;
        }
        // Never null at this point: it was already set, the parse stored a value, or the catch
        // stored 0.
        return matchTimeMillis;
    }

    public Integer getSportId() {
        return sportId;
    }

    public Integer getStatus() {
        return status;
    }

    public Integer getStatusCode() {
        return statusCode;
    }

    /**
     * Any status outside 1 to 4 maps to "异常".
     */
    public String getStatusText() {//1-未开始；2-进行中；3-已结束；4-取消
        if (status == 1) {
            return "未开始";
        } else if (status == 2) {
            return "进行中";
        } else if (status == 3) {
            return "已结束";
        } else if (status == 4) {
            return "取消";
        }
        return "异常";
    }

    /**
     * Unlike the other Integer getters, this one turns a missing value into 0.
     */
    public Integer getTimePlayed() {
        return timePlayed == null ? 0 : timePlayed;
    }

    /**
     * 是否取消赛程
     * 取消：4
     */
    public boolean isCancelled() {
        return status == 4;
    }

    /**
     * 是否完场
     * 完场：3
     */
    public boolean isFinished() {
        return status == 3;
    }

    /**
     * 是否进行中
     * 进行中：2
     */
    public boolean isRunning() {
        return status == 2;
    }

    public boolean isNotStarted() {
        //1-未开始；
        return status == 1;
    }

    public void setMatchLiveReplayInfo(MatchLiveBean matchLiveReplayInfo) {
        this.matchLiveReplayInfo = matchLiveReplayInfo;
    }

    /**
     * Copies the server fields, including matchTimeMillis. The playback ids and matchLiveReplayInfo
     * keep this instance's values.
     */
    public void copyFrom(MatchScoreItem scoreItem) {
        itemId = scoreItem.itemId;
        sportId = scoreItem.sportId;
        tournamentId = scoreItem.tournamentId;
        homeTeamAlias = scoreItem.homeTeamAlias;
        homeTeamId = scoreItem.homeTeamId;
        homeTeamLogo = scoreItem.homeTeamLogo;
        awayTeamAlias = scoreItem.awayTeamAlias;
        awayTeamId = scoreItem.awayTeamId;
        awayTeamLogo = scoreItem.awayTeamLogo;
        status = scoreItem.status;
        statusCode = scoreItem.statusCode;
        matchTime = scoreItem.matchTime;
        // Copying the cache with matchTime keeps the two in step. If the source's cache is null,
        // this one becomes null too, and the next getMatchTimeMillis parses the new matchTime.
        matchTimeMillis = scoreItem.matchTimeMillis;
        homeTeamScore = scoreItem.homeTeamScore;
        awayTeamScore = scoreItem.awayTeamScore;
        timePlayed = scoreItem.timePlayed;
        timeRemaining = scoreItem.timeRemaining;
        updateTimestamp = scoreItem.updateTimestamp;
        groupName = scoreItem.groupName;
        timeRunning = scoreItem.timeRunning;
        timeUpdate = scoreItem.timeUpdate;
    }

    /**
     * Used by getDisplayDate for its fallback branch.
     */
    public final String nullToEmpty(String value) {
        return value == null ? "" : value;
    }


}
