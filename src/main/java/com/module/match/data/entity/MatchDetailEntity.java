/*
 * Holds one match's detail as Gson maps it from the detail response. It travels between components
 * as a Parcelable by writing its whole JSON as a single string. Several fields overlap: matchId
 * falls back to id, and matchStatus and status stand in for each other. initData settles these
 * overlaps once, and the getters apply the same fallbacks every time they are read. Derived checks
 * such as hasVideo, hasAnimation, hasOvertime and the status tests read only the stored fields.
 */
package com.module.match.data.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * Match detail (header, teams, scores, play lines) as the detail request answers it.
 * status is the category (1 not started, 2 live, 3 finished, 4 cancelled); matchStatus the same for
 * the header; subStatus / statusId the detailed code. Football's matchTime is the time played in
 * seconds, basketball's the kick-off millis (periodTime is its clock).
 */
public class MatchDetailEntity implements Parcelable {
    public int id;
    public int matchId;
    public int status;
    public int matchStatus;
    public int subStatus;
    public int statusId;
    public int statusCategory;
    public int matchType;
    public long matchTime;
    public long startTime;
    public long periodTime;
    public long updateTime;
    public long beginTime;
    public String statusText;
    public String scheduleId;
    public String leagueId;
    public int seasonId;
    public String leagueName;
    public String leagueLogo;
    public String roundName;
    public String competitionId;
    public String competitionName;
    /**
     * The JSON keys are hostId and guestId while the Java names differ. Renaming these fields
     * keeps the wire name, but removing the annotation would change it.
     */
    @SerializedName("hostId")
    public String hostTeamId;
    @SerializedName("guestId")
    public String guestTeamId;
    public String hostName;
    public String guestName;
    public String hostLogo;
    public String guestLogo;
    public String hostRank;
    public String guestRank;
    public String hostLabel;
    public String guestLabel;
    public String hostTag;
    public String guestTag;
    public String hostInfo;
    public String guestInfo;
    /**
     * Scores are int, so a score that never arrived reads as 0, and a missing score looks the same
     * as a real 0.
     */
    public int hostScore;
    public int guestScore;
    public int hostHalfScore;
    public int guestHalfScore;
    public int hostOvertimeScore;
    public int guestOvertimeScore;
    public int hostPenaltyScore;
    public int guestPenaltyScore;
    public String lineupType;
    public String dataFlag;
    // play lines
    public String liveId;
    public int liveType;
    public int lineCount;
    public String liveUrl;
    public String streamUrl;
    public String lineTwoUrl;
    public String castUrl;
    public String rtmpUrl;
    public String flvUrl;
    public String m3u8Url;
    public String liveSourceId;
    public String liveSourceType;
    public int liveSourceCount;
    public int sourceType;
    public String animUrl;
    public String webAnimUrl;
    public boolean animType;
    public String animationUrl;
    public boolean animationType;
    public String textLiveUrl;
    public String flatViewUrl;
    public String stereoViewUrl;

    /** Fills the values the header reads from others the server may leave out. */
    public void initData() {
        // Each fallback runs only when its target is 0, the int default for a key missing from the
        // JSON. The order matters: matchStatus is filled from status first, then status from
        // matchStatus, so if only one arrives both end up equal. For example, status 0 with
        // matchStatus 2 gives status 2.
        if (matchId == 0) {
            matchId = id;
        }
        if (matchStatus == 0) {
            matchStatus = status;
        }
        if (status == 0) {
            status = matchStatus;
        }
    }

    /**
     * Applies the same fallbacks as initData without changing any field, so callers get an id and
     * a status even if initData was never called.
     */
    public int getMatchId() { return matchId != 0 ? matchId : id; }
    public int getMatchStatus() { return matchStatus != 0 ? matchStatus : status; }
    /**
     * Writes both status fields so that getMatchStatus and any direct reader of status agree after
     * an update.
     */
    public void setMatchStatus(int matchStatus) { this.matchStatus = matchStatus; this.status = matchStatus; }
    public int getSubStatus() { return subStatus; }
    public void setSubStatus(int subStatus) { this.subStatus = subStatus; }
    public int getStatusId() { return statusId; }
    public void setStatusId(int statusId) { this.statusId = statusId; }
    public void setStatusCategory(int statusCategory) { this.statusCategory = statusCategory; }
    public int getMatchType() { return matchType; }
    public long getMatchTime() { return matchTime; }
    public void setMatchTime(long matchTime) { this.matchTime = matchTime; }
    public long getStartTime() { return startTime; }
    public long getPeriodTime() { return periodTime; }
    public void setPeriodTime(long periodTime) { this.periodTime = periodTime; }
    public String getStatusText() { return statusText; }
    public void setStatusText(String statusText) { this.statusText = statusText; }
    public String getScheduleId() { return scheduleId; }
    public String getLeagueName() { return leagueName; }
    public String getLeagueLogo() { return leagueLogo; }
    /**
     * Only this getter turns null into an empty string. The other text getters can return null.
     */
    public String getRoundName() { return roundName == null ? "" : roundName; }
    public String getCompetitionId() { return competitionId; }
    public String getCompetitionName() { return competitionName; }
    public String getHostName() { return hostName; }
    public String getGuestName() { return guestName; }
    public String getHostLogo() { return hostLogo; }
    public String getGuestLogo() { return guestLogo; }
    public String getHostRank() { return hostRank; }
    public String getGuestRank() { return guestRank; }
    public String getHostLabel() { return hostLabel; }
    public String getGuestLabel() { return guestLabel; }
    public String getHostTag() { return hostTag; }
    public String getGuestTag() { return guestTag; }
    public String getHostInfo() { return hostInfo; }
    public String getGuestInfo() { return guestInfo; }
    public int getHostScore() { return hostScore; }
    public void setHostScore(int hostScore) { this.hostScore = hostScore; }
    public int getGuestScore() { return guestScore; }
    public void setGuestScore(int guestScore) { this.guestScore = guestScore; }
    /**
     * Boxes the int score, so the result is never null.
     */
    public Integer getHostCurrentScore() { return hostScore; }
    public Integer getGuestCurrentScore() { return guestScore; }
    public int getHostHalfScore() { return hostHalfScore; }
    public void setHostHalfScore(int hostHalfScore) { this.hostHalfScore = hostHalfScore; }
    public int getGuestHalfScore() { return guestHalfScore; }
    public void setGuestHalfScore(int guestHalfScore) { this.guestHalfScore = guestHalfScore; }
    public int getHostOvertimeScore() { return hostOvertimeScore; }
    public int getGuestOvertimeScore() { return guestOvertimeScore; }
    public int getHostPenaltyScore() { return hostPenaltyScore; }
    public int getGuestPenaltyScore() { return guestPenaltyScore; }
    /**
     * Overtime counts only when the two overtime scores add up to more than 0, so an overtime that
     * ended 0-0 reads as none. hasPenalty follows the same rule.
     */
    public boolean hasOvertime() { return hostOvertimeScore + guestOvertimeScore > 0; }
    public boolean hasPenalty() { return hostPenaltyScore + guestPenaltyScore > 0; }
    public String getLineupType() { return lineupType; }
    public String getDataFlag() { return dataFlag; }

    public String getLiveId() { return liveId; }
    public int getLiveType() { return liveType; }
    public int getLineCount() { return lineCount; }
    public String getLiveUrl() { return liveUrl; }
    public String getStreamUrl() { return streamUrl; }
    public String getLineTwoUrl() { return lineTwoUrl; }
    public String getCastUrl() { return castUrl; }
    public String getRtmpUrl() { return rtmpUrl; }
    public String getFlvUrl() { return flvUrl; }
    public String getM3u8Url() { return m3u8Url; }
    public String getLiveSourceId() { return liveSourceId; }
    public String getLiveSourceType() { return liveSourceType; }
    public int getLiveSourceCount() { return liveSourceCount; }
    public int getSourceType() { return sourceType; }
    /**
     * Line one depends on liveId, not on a URL. TextUtils.isEmpty treats null and the empty string
     * alike.
     */
    public boolean hasLineOne() { return !TextUtils.isEmpty(liveId); }
    public boolean hasLineTwo() { return !TextUtils.isEmpty(lineTwoUrl); }
    /**
     * A match with neither line but a non-empty liveUrl still counts as having video.
     */
    public boolean hasVideo() { return hasLineOne() || hasLineTwo() || !TextUtils.isEmpty(liveUrl); }
    public String getAnimUrl() { return animUrl; }
    public String getWebAnimUrl() { return webAnimUrl; }
    public boolean getAnimType() { return animType; }
    public String getAnimationUrl() { return animationUrl; }
    public boolean getAnimationType() { return animationType; }
    public String getTextLiveUrl() { return textLiveUrl; }
    public String getFlatViewUrl() { return flatViewUrl; }
    public String getStereoViewUrl() { return stereoViewUrl; }
    /**
     * Any one of five addresses is enough. The animType and animationType flags are not consulted.
     */
    public boolean hasAnimation() {
        return !TextUtils.isEmpty(animUrl) || !TextUtils.isEmpty(webAnimUrl) || !TextUtils.isEmpty(animationUrl)
                || !TextUtils.isEmpty(textLiveUrl) || !TextUtils.isEmpty(flatViewUrl);
    }

    /**
     * Each status test goes through getMatchStatus, so it falls back to status when matchStatus is
     * 0. A value outside 1 to 4, including 0, makes all of these tests false.
     */
    public boolean isNotStarted() { return getMatchStatus() == 1; }
    public boolean isLiving() { return getMatchStatus() == 2; }
    /**
     * An alias of isLiving.
     */
    public boolean isPlaying() { return isLiving(); }
    public boolean isFinished() { return getMatchStatus() == 3; }
    public boolean isCancelled() { return getMatchStatus() == 4; }
    /** Not started yet but scores may already stand (a delayed or resumed match). */
    public boolean isPending() { return getMatchStatus() == 1; }

    /** Handed to the tab fragments in their arguments, as its JSON. */
    public static final Creator<MatchDetailEntity> CREATOR = new Creator<MatchDetailEntity>() {
        @Override
        public MatchDetailEntity createFromParcel(Parcel in) {
            // Reads back the single string that writeToParcel wrote, so the two methods must stay
            // symmetric. Because the whole object travels as JSON, a new field is carried across
            // as long as Gson can map it.
            return new Gson().fromJson(in.readString(), MatchDetailEntity.class);
        }

        @Override
        public MatchDetailEntity[] newArray(int size) {
            return new MatchDetailEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Serialises the whole object with a new Gson instance. The keys follow the SerializedName
        // annotations, so hostTeamId travels as hostId and is read back under that same key.
        dest.writeString(new Gson().toJson(this));
    }
}
