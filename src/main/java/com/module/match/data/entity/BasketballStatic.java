/*
 * Holds per-side basketball team counts for one match as public fields with matching getters, and
 * has no logic of its own.
 */
package com.module.match.data.entity;

/**
 * Basketball team statistics of a match: per side the score, timeouts left, made three- and
 * two-pointers, made and attempted free throws.
 */
public class BasketballStatic {
    /**
     * Score and timeouts are Integer and can be null when never set, while the shot counts below
     * are int and default to 0. Unboxing getHostScore or getHostPause therefore needs a null
     * check.
     */
    public Integer hostScore;
    public Integer guestScore;
    public Integer hostPause;
    public Integer guestPause;
    public int hostThreePoints;
    public int guestThreePoints;
    public int hostTwoPoints;
    public int guestTwoPoints;
    /**
     * Made free throws and attempts are kept apart, so a rate such as 7 of 10 is hostFreeThrows 7
     * over hostFreeThrowAttempts 10. Attempts of 0 must be handled before dividing.
     */
    public int hostFreeThrows;
    public int guestFreeThrows;
    public int hostFreeThrowAttempts;
    public int guestFreeThrowAttempts;

    public int getGuestFreeThrowAttempts() { return guestFreeThrowAttempts; }
    public int getGuestFreeThrows() { return guestFreeThrows; }
    public Integer getGuestPause() { return guestPause; }
    public Integer getGuestScore() { return guestScore; }
    public int getGuestThreePoints() { return guestThreePoints; }
    public int getGuestTwoPoints() { return guestTwoPoints; }
    public int getHostFreeThrowAttempts() { return hostFreeThrowAttempts; }
    public int getHostFreeThrows() { return hostFreeThrows; }
    public Integer getHostPause() { return hostPause; }
    public Integer getHostScore() { return hostScore; }
    public int getHostThreePoints() { return hostThreePoints; }
    public int getHostTwoPoints() { return hostTwoPoints; }
}
