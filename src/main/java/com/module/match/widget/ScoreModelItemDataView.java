/*
 * A one-line text of a schedule row: half-time score and corners, such as "半1-0 角5-3".
 */
package com.module.match.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.module.match.data.entity.MatchScheduleListItemBean;

/**
 * The data line of a schedule row in the data display mode: half-time score and corners.
 */
public class ScoreModelItemDataView extends AppCompatTextView {

    public ScoreModelItemDataView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(MatchScheduleListItemBean item, int modelType) {
        // When todayStats is present, its corner counts win over the item's own homeCorner and
        // awayCorner.
        int hostCorner = item.todayStats != null ? item.todayStats.getHostCorner() : item.homeCorner;
        int guestCorner = item.todayStats != null ? item.todayStats.getGuestCorner() : item.awayCorner;
        setText("半" + item.homeHalfScore + "-" + item.awayHalfScore + " 角" + hostCorner + "-" + guestCorner);
    }
}
