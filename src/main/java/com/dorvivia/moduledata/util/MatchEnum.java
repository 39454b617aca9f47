package com.dorvivia.moduledata.util;

/**
 * The standings filters of MatchFloatTab: a code (half up / half down are 115 / 116) and its label.
 */
public enum MatchEnum {
    MATCH_FOOTBALL_ALL(111, "全部"),
    MATCH_FOOTBALL_HOST(112, "主场"),
    MATCH_FOOTBALL_AWAY(113, "客场"),
    MATCH_FOOTBALL_HALF_UP(115, "上半场"),
    MATCH_FOOTBALL_HALF_DOWN(116, "下半场"),
    MATCH_BASKETBALL_ALL(211, "全部"),
    MATCH_BASKETBALL_HOST(212, "主场"),
    MATCH_BASKETBALL_AWAY(213, "客场");

    public final int code;
    public final String desc;

    MatchEnum(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }
}
