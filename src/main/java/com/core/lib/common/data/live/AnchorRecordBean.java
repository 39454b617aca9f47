/*
 * Serializable replay record with public fields and no setters; some getters alias one field so
 * different screens can read it under their own names.
 */
package com.core.lib.common.data.live;

import java.io.Serializable;

/**
 * One replay of an anchor's past live show.
 */
public class AnchorRecordBean implements Serializable {

    public String id;
    public String title;
    public String playUrl;
    public String coverUrl;
    public String startTime;
    public String duration;
    public String viewCount;
    public String danmuCount;
    /**
     * The nested title is a separate field from the top-level title, and recordInfo stays null
     * unless filled.
     */
    public RecordInfo recordInfo;

    public static class RecordInfo implements Serializable {
        public String title;

        public String getTitle() {
            return title;
        }
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    // The list shows the cover as the thumbnail.
    public String getThumbUrl() {
        return coverUrl;
    }

    public String getStartTime() {
        return startTime;
    }

    /**
     * Returns startTime, the same value getStartTime gives.
     */
    public String getRecordTime() {
        return startTime;
    }

    public String getDuration() {
        return duration;
    }

    public String getViewCount() {
        return viewCount;
    }

    public String getDanmuCount() {
        return danmuCount;
    }

    public RecordInfo getRecordInfo() {
        return recordInfo;
    }
}
