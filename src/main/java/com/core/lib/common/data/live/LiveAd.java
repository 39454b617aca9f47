package com.core.lib.common.data.live;

import java.io.Serializable;

/**
 * The ad text a live room lays over its video: where, how it looks and the page it opens.
 */
public class LiveAd implements Serializable {

    public boolean disabled;
    public String position;
    public String content;
    public String textColor;
    public String backgroundColor;
    public String link;
    public String linkType;

    public boolean isDisabled() {
        return disabled;
    }

    public String getPosition() {
        return position;
    }

    public String getContent() {
        return content;
    }

    public String getTextColor() {
        return textColor;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getLink() {
        return link;
    }

    public String getLinkType() {
        return linkType;
    }
}
