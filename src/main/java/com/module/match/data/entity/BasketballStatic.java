package com.module.match.data.entity;

/**
 * Basketball team statistics of a match (E66): per side the score, timeouts left, made three- and
 * two-pointers, made and attempted free throws.
 */
public class BasketballStatic {
    public Integer hostScore;
    public Integer guestScore;
    public Integer hostPause;
    public Integer guestPause;
    public int hostThreePoints;
    public int guestThreePoints;
    public int hostTwoPoints;
    public int guestTwoPoints;
    public int hostFreeThrows;
    public int guestFreeThrows;
    public int hostFreeThrowAttempts;
    public int guestFreeThrowAttempts;

    // short names as the detail page calls them
    public int b() { return guestFreeThrowAttempts; }
    public int c() { return guestFreeThrows; }
    public Integer d() { return guestPause; }
    public Integer e() { return guestScore; }
    public int g() { return guestThreePoints; }
    public int h() { return guestTwoPoints; }
    public int i() { return hostFreeThrowAttempts; }
    public int j() { return hostFreeThrows; }
    public Integer k() { return hostPause; }
    public Integer l() { return hostScore; }
    public int n() { return hostThreePoints; }
    public int o() { return hostTwoPoints; }
}
