package com.core.lib.utils;

/**
 * Texts of the share and follow prompts.
 */
public class ShareTextUitl {

    /** The share title: the text's first 30 characters. */
    public static String getShareTitle(String content) {
        if (content == null) {
            return "";
        }
        return content.length() > 30 ? content.substring(0, 30) : content;
    }

    public static String getCancelFollowText(String nickName) {
        return "确定不再关注" + nickName + "吗？";
    }
}
