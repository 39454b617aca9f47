/*
 * Shows each side's event minutes in two equal-width texts of a schedule row. setEventData writes
 * one string per side, and a null event set clears both.
 */
package com.module.match.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.module.match.data.entity.MatchEventBean;

import java.util.List;

/**
 * The event axis of a followed match's schedule row: each side's event minutes up to the time
 * played.
 */
public class ScoreListEventLayout extends LinearLayout {

    public final TextView hostEvents;
    public final TextView guestEvents;

    public ScoreListEventLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        hostEvents = new TextView(context);
        guestEvents = new TextView(context);
        addView(hostEvents, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(guestEvents, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public void setEventData(String homeTeamId, String awayTeamId, int matchId, long runningTime, MatchEventBean events) {
        hostEvents.setText(events == null ? "" : minutes(events.homeEvents, runningTime));
        guestEvents.setText(events == null ? "" : minutes(events.awayEvents, runningTime));
    }

    private static String minutes(List<MatchEventBean.EventBean> events, long runningTime) {
        StringBuilder text = new StringBuilder();
        if (events != null) {
            for (MatchEventBean.EventBean event : events) {
                // A running time of 0 or less shows every event; otherwise only events at or
                // before it are kept. Both values are compared in the same unit.
                if (runningTime <= 0 || event.time <= runningTime) {
                    text.append(event.time / 60).append("' ");
                }
            }
        }
        // time / 60 gives the minute shown, such as 1530 → "25'"; the trim drops the trailing
        // space.
        return text.toString().trim();
    }
}
