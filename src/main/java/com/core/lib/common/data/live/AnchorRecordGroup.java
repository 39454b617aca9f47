/*
 * Pairs a date label with that day's replays; records stays null unless filled, so check before
 * iterating.
 */
package com.core.lib.common.data.live;

import java.io.Serializable;
import java.util.List;

/**
 * An anchor's replays of one day.
 */
public class AnchorRecordGroup implements Serializable {

    public String date;
    public List<AnchorRecordBean> records;

    public String getDate() {
        return date;
    }

    public List<AnchorRecordBean> getRecords() {
        return records;
    }
}
