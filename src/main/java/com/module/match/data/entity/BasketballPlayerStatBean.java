package com.module.match.data.entity;

/**
 * Basketball best players of a match (E65): for points, rebounds and assists, the host's and the
 * guest's leader (name, logo, value).
 */
public class BasketballPlayerStatBean {
    public String scoreHostName;
    public String scoreHostLogo;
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

    // short names as the data tab calls them
    public Integer a() { return assistHostValue; }
    public String b() { return assistHostLogo; }
    public String c() { return assistHostName; }
    public Integer d() { return reboundHostValue; }
    public String e() { return reboundHostLogo; }
    public String f() { return reboundHostName; }
    public Integer g() { return scoreHostValue; }
    public String h() { return scoreHostLogo; }
    public String i() { return scoreHostName; }
    public Integer j() { return assistGuestValue; }
    public String k() { return assistGuestLogo; }
    public String l() { return assistGuestName; }
    public Integer m() { return reboundGuestValue; }
    public String n() { return reboundGuestLogo; }
    public String o() { return reboundGuestName; }
    public Integer p() { return scoreGuestValue; }
    public String q() { return scoreGuestLogo; }
    public String r() { return scoreGuestName; }
}
