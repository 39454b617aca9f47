/*
 * Carries each side's leading player in each of three basketball categories: points, rebounds and
 * assists. Every category has a name, a logo and a value for the host and for the guest, so the
 * class has eighteen public fields and eighteen getters. Nothing here computes or checks anything,
 * and each getter returns its field as stored.
 */
package com.module.match.data.entity;

/**
 * Basketball best players of a match: for points, rebounds and assists, the host's and the
 * guest's leader (name, logo, value).
 */
public class BasketballPlayerStatBean {
    public String scoreHostName;
    public String scoreHostLogo;
    /**
     * The values are boxed Integer, so a value that was never set stays null rather than 0, and
     * code that unboxes a getter result must check for null first.
     */
    public Integer scoreHostValue;
    public String scoreGuestName;
    public String scoreGuestLogo;
    public Integer scoreGuestValue;
    public String reboundHostName;
    public String reboundHostLogo;
    public Integer reboundHostValue;
    public String reboundGuestName;
    public String reboundGuestLogo;
    public Integer reboundGuestValue;
    public String assistHostName;
    public String assistHostLogo;
    public Integer assistHostValue;
    public String assistGuestName;
    public String assistGuestLogo;
    public Integer assistGuestValue;

    /**
     * These getters add no defaults, so every value getter, such as getAssistHostValue, can return
     * null, and the name and logo getters can return null too.
     */
    public Integer getAssistHostValue() { return assistHostValue; }
    public String getAssistHostLogo() { return assistHostLogo; }
    public String getAssistHostName() { return assistHostName; }
    public Integer getReboundHostValue() { return reboundHostValue; }
    public String getReboundHostLogo() { return reboundHostLogo; }
    public String getReboundHostName() { return reboundHostName; }
    public Integer getScoreHostValue() { return scoreHostValue; }
    public String getScoreHostLogo() { return scoreHostLogo; }
    public String getScoreHostName() { return scoreHostName; }
    public Integer getAssistGuestValue() { return assistGuestValue; }
    public String getAssistGuestLogo() { return assistGuestLogo; }
    public String getAssistGuestName() { return assistGuestName; }
    public Integer getReboundGuestValue() { return reboundGuestValue; }
    public String getReboundGuestLogo() { return reboundGuestLogo; }
    public String getReboundGuestName() { return reboundGuestName; }
    public Integer getScoreGuestValue() { return scoreGuestValue; }
    public String getScoreGuestLogo() { return scoreGuestLogo; }
    public String getScoreGuestName() { return scoreGuestName; }
}
