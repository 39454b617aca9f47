/*
 * Holds two dozen descriptive fields for one match entry, with no JSON annotations. They are
 * filled either all at once by the long constructor or one by one through setters or direct
 * writes. A no-arg instance reads empty text for most strings, null for entityId and seasonLabel,
 * -1 for periodIndex and 0 for the other ints. Since the fields are public, the setters and
 * getters are plain pass-throughs with no checks.
 */
package com.module.match.data.entity;

public class MatchStaticInfoEntity {

    /**
     * Boxed, so it stays null until the long constructor or setEntityId supplies an id.
     */
    public Long entityId;
    /**
     * The empty-string initialisers only hold for the no-arg constructor and for fields never set.
     * A null passed to a setter or the long constructor replaces them.
     */
    public String longName = "";
    public String shortName = "";
    public String homeLabel = "";
    public String awayLabel = "";
    public String summary = "";
    public String timeLabel = "";
    public String remark = "";
    public int kindCode;
    /**
     * Starts at -1 rather than 0, unlike every other int field here, so a default instance is
     * distinguishable from the first period index.
     */
    public int periodIndex = -1;
    public int groupIndex;
    public int rank = 0;
    public int stage = 0;
    public int phase = 0;
    public String tag = "";
    public String code = "";
    public String extraNote = "";
    public String subtitle = "";
    public String detail = "";
    public String leagueLabel = "";
    /**
     * The only String field without an initialiser, so getSeasonLabel returns null on a default
     * instance.
     */
    public String seasonLabel;
    public String venueLabel = "";
    public int flagCount;
    public String title = "";

    /**
     * Assigns all 24 fields, in an order that differs from their declaration. Initialisers run
     * before this body, so any null passed in wins over the "" default. Many adjacent parameters
     * are Strings or ints, so a swapped argument compiles without warning.
     */
    public MatchStaticInfoEntity(Long entityId, int kindCode, int groupIndex, String homeLabel,
                                 String awayLabel, String timeLabel, String leagueLabel, String seasonLabel,
                                 int periodIndex, int rank, int stage, int phase, String venueLabel,
                                 int flagCount, String remark, String extraNote, String subtitle, String summary,
                                 String shortName, String detail, String longName, String tag, String code, String title) {
        this.entityId = entityId;
        this.kindCode = kindCode;
        this.groupIndex = groupIndex;
        this.homeLabel = homeLabel;
        this.awayLabel = awayLabel;
        this.timeLabel = timeLabel;
        this.leagueLabel = leagueLabel;
        this.seasonLabel = seasonLabel;
        this.periodIndex = periodIndex;
        this.rank = rank;
        this.stage = stage;
        this.phase = phase;
        this.venueLabel = venueLabel;
        this.flagCount = flagCount;
        this.remark = remark;
        this.extraNote = extraNote;
        this.subtitle = subtitle;
        this.summary = summary;
        this.shortName = shortName;
        this.detail = detail;
        this.longName = longName;
        this.tag = tag;
        this.code = code;
        this.title = title;
    }

    /**
     * Keeps every initialiser value: "" strings, periodIndex -1, other ints 0, and null entityId
     * and seasonLabel.
     */
    public MatchStaticInfoEntity() {
    }

    /**
     * Each setter stores its argument unchanged, null included, exactly as a direct write to the
     * public field would.
     */
    public void setGroupIndex(int groupIndex) {
        this.groupIndex = groupIndex;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setHomeLabel(String homeLabel) {
        this.homeLabel = homeLabel;
    }

    public void setVenueLabel(String venueLabel) {
        this.venueLabel = venueLabel;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setFlagCount(int flagCount) {
        this.flagCount = flagCount;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setLongName(String longName) {
        this.longName = longName;
    }

    public void setEntityId(Long entityId) {
        this.entityId = entityId;
    }

    public void setLeagueLabel(String leagueLabel) {
        this.leagueLabel = leagueLabel;
    }

    public void setSeasonLabel(String seasonLabel) {
        this.seasonLabel = seasonLabel;
    }

    public void setAwayLabel(String awayLabel) {
        this.awayLabel = awayLabel;
    }

    public void setPeriodIndex(int periodIndex) {
        this.periodIndex = periodIndex;
    }

    public void setKindCode(int kindCode) {
        this.kindCode = kindCode;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setExtraNote(String extraNote) {
        this.extraNote = extraNote;
    }

    public void setTimeLabel(String timeLabel) {
        this.timeLabel = timeLabel;
    }

    public void setPhase(int phase) {
        this.phase = phase;
    }

    /**
     * The getters return the stored values as they are. On a no-arg instance they give the
     * initialiser defaults above, including null from getSeasonLabel and getEntityId.
     */
    public String getTitle() {
        return title;
    }

    public String getCode() {
        return code;
    }

    public int getGroupIndex() {
        return groupIndex;
    }

    public String getSummary() {
        return summary;
    }

    public String getRemark() {
        return remark;
    }

    public String getHomeLabel() {
        return homeLabel;
    }

    public String getVenueLabel() {
        return venueLabel;
    }

    public int getStage() {
        return stage;
    }

    public String getDetail() {
        return detail;
    }

    public String getTag() {
        return tag;
    }

    public int getFlagCount() {
        return flagCount;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getLongName() {
        return longName;
    }

    public Long getEntityId() {
        return entityId;
    }

    public String getLeagueLabel() {
        return leagueLabel;
    }

    public String getSeasonLabel() {
        return seasonLabel;
    }

    public String getAwayLabel() {
        return awayLabel;
    }

    public int getPeriodIndex() {
        return periodIndex;
    }

    public int getKindCode() {
        return kindCode;
    }

    public int getRank() {
        return rank;
    }

    public String getShortName() {
        return shortName;
    }

    public String getExtraNote() {
        return extraNote;
    }

    public String getTimeLabel() {
        return timeLabel;
    }

    public int getPhase() {
        return phase;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
