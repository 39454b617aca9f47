package com.core.lib.common.data.live;

/**
 * The names of a stream's video types: 1 standard, 2 high, 3 blu-ray definition.
 */
public class VideoType {

    public static String name(int type) {
        switch (type) {
            case 1:
                return "标清";
            case 2:
                return "高清";
            case 3:
                return "蓝光";
            default:
                return "";
        }
    }
}
