package com.module.match.data.entity;

import java.util.List;

/**
 * One team's player statistics of a basketball match (E49), with the team's totals.
 */
public class BasketballStatDetail {
    public int assists;
    public int blocks;
    public int threePointAttempts;
    public int threePointMade;
    public int fouls;
    public int shotAttempts;
    public int shotMade;
    public List<PlayerStatsBean> players;
    public int points;
    public int rebounds;
    public int steals;
    public int freeThrowAttempts;
    public int freeThrowMade;
    public int turnovers;

    // short names as the data tab calls them
    public int a() { return assists; }
    public int b() { return blocks; }
    public int c() { return threePointAttempts; }
    public int d() { return threePointMade; }
    public int e() { return fouls; }
    public int f() { return shotAttempts; }
    public int g() { return shotMade; }
    public List<PlayerStatsBean> h() { return players; }
    public int i() { return points; }
    public int j() { return rebounds; }
    public int k() { return steals; }
    public int l() { return freeThrowAttempts; }
    public int m() { return freeThrowMade; }
    public int n() { return turnovers; }

    /** A player's line; the page also builds the team's total line from the team's values. */
    public static class PlayerStatsBean {
        public int assists;
        public int blocks;
        public int threePointAttempts;
        public int threePointMade;
        public int fouls;
        public int shotAttempts;
        public int shotMade;
        public String logo;
        public String time;
        public int points;
        public int rebounds;
        public String name;
        public int steals;
        public int freeThrowAttempts;
        public int freeThrowMade;
        public int turnovers;

        public int a() { return assists; }
        public int b() { return blocks; }
        public int c() { return threePointAttempts; }
        public int d() { return threePointMade; }
        public int e() { return fouls; }
        public int f() { return shotAttempts; }
        public int g() { return shotMade; }
        public String h() { return logo; }
        public String i() { return time; }
        public int j() { return points; }
        public int k() { return rebounds; }
        public String l() { return name; }
        public int m() { return steals; }
        public int n() { return freeThrowAttempts; }
        public int o() { return freeThrowMade; }
        public int p() { return turnovers; }
        public void q(int v) { assists = v; }
        public void r(int v) { blocks = v; }
        public void s(int v) { threePointAttempts = v; }
        public void t(int v) { threePointMade = v; }
        public void u(int v) { fouls = v; }
        public void v(int v) { shotAttempts = v; }
        public void w(int v) { shotMade = v; }
        public void x(String v) { name = v; }
        public void y(String v) { time = v; }
        public void z(int v) { points = v; }
        public void A(int v) { rebounds = v; }
        public void B(String v) { logo = v; }
        public void C(int v) { steals = v; }
        public void D(int v) { freeThrowAttempts = v; }
        public void E(int v) { freeThrowMade = v; }
        public void F(int v) { turnovers = v; }
    }
}
