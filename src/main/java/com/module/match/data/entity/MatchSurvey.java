package com.module.match.data.entity;

/**
 * Support vote of a match: each side's share and the signed-in user's vote.
 */
public class MatchSurvey {
    public int hostRate;
    public int guestRate;
    public int supportSide;
    public int voteStatus;

    public int getHostRate() { return hostRate; }
    public int getGuestRate() { return guestRate; }
    public int getSupportSide() { return supportSide; }
    public int getVoteStatus() { return voteStatus; }
}
