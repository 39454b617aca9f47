/*
 * Holds one keyed odds snapshot: a key, a type and three string values, all reached through plain
 * getters and setters with no logic.
 */
package com.module.match.data.entity;

/**
 * The last odds seen of a match (BasketBallOddsManager compares a push against it).
 */
public class MatchOddsTag {
    private String key;
    private int type;
    /**
     * The values are strings, so comparing a new push with them is a text comparison, and a value
     * that was never set is null.
     */
    private String value0;
    private String value1;
    private String value2;

    public String getKey() { return key; }
    public void setKey(String key) { this.key = key; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public String getValue0() { return value0; }
    public void setValue0(String value0) { this.value0 = value0; }
    public String getValue1() { return value1; }
    public void setValue1(String value1) { this.value1 = value1; }
    public String getValue2() { return value2; }
    public void setValue2(String value2) { this.value2 = value2; }
}
