package com.core.lib.common.data.live;

import java.io.Serializable;

/**
 * What each page of the anchor zone is opened with: the anchor, the page index and the zone page's hash code (the suffix of its bus keys).
 */
public class AnchorZoneParams implements Serializable {

    public String anchorId;
    public String userId;
    public int index;
    public int pageHashCode;
    public String pageType;

    public String getAnchorId() {
        return anchorId;
    }

    public String getUserId() {
        return userId;
    }

    public int getIndex() {
        return index;
    }

    public int getPageHashCode() {
        return pageHashCode;
    }

    public String getPageType() {
        return pageType;
    }

    public AnchorZoneParams setAnchorId(String anchorId) {
        this.anchorId = anchorId;
        return this;
    }

    public AnchorZoneParams setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public AnchorZoneParams setIndex(int index) {
        this.index = index;
        return this;
    }

    public AnchorZoneParams setPageHashCode(int pageHashCode) {
        this.pageHashCode = pageHashCode;
        return this;
    }

    // The pages read the same values under these names too.
    public String getAnchorUid() {
        return userId;
    }

    public String getOwnerUid() {
        return userId;
    }

    public int getPosition() {
        return index;
    }

    public int getZoneKey() {
        return pageHashCode;
    }

    public int getTag() {
        return pageHashCode;
    }
}
