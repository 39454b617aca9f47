/*
 * Holds one odds entry whose fields are set once by a single constructor taking fourteen values in
 * a fixed order. type, playType and the two handicap strings are not among those values, so they
 * keep their defaults unless assigned directly.
 */
package com.module.match.data.entity;

/**
 * One odds entry of a play type (OddsStringStreamParser's "|"-separated fields).
 */
public class MatchOddsItemBean {
    /**
     * Not set by the constructor: these ints start at 0, and the handicap strings below start at
     * null.
     */
    public int type;
    public int playType;
    public String homeOdds;
    public String drawOdds;
    public String iorCh;
    public String iorHh;
    public String iorCc;
    public String iorHc;
    public float ioratioH;
    public int gmin;
    public float ioratioR;
    public String iorCf;
    public String states;
    public String iorMh;
    public String iorMc;
    public String xg;
    public String homeHandicap;
    public String awayHandicap;

    /**
     * The arguments are positional and many share the String type, so swapping two of them still
     * compiles. The call order must match the parameter order here, where ioratioH and ioratioR
     * are float and gmin is an int.
     */
    public MatchOddsItemBean(String homeOdds, String drawOdds, String iorCh, String iorHh, String iorCc, String iorHc,
                             float ioratioH, int gmin, float ioratioR, String iorCf, String states, String iorMh,
                             String iorMc, String xg) {
        this.homeOdds = homeOdds;
        this.drawOdds = drawOdds;
        this.iorCh = iorCh;
        this.iorHh = iorHh;
        this.iorCc = iorCc;
        this.iorHc = iorHc;
        this.ioratioH = ioratioH;
        this.gmin = gmin;
        this.ioratioR = ioratioR;
        this.iorCf = iorCf;
        this.states = states;
        this.iorMh = iorMh;
        this.iorMc = iorMc;
        this.xg = xg;
    }
}
