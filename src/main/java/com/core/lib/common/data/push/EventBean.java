package com.core.lib.common.data.push;

import com.jeremyliao.liveeventbus.LiveEventBus;

/**
 * A goal of a followed match (type 1 the host scored, 2 the guest, 0 the first score seen), with
 * both teams and the new score, posted for the app's goal notice.
 */
public class EventBean {

    public static final String KEY = "KEY_FOOTBALL_GOAL_EVENT";

    public int matchId;
    public int type;
    public String hostLabel;
    public String hostTag;
    public String hostInfo;
    public String guestLabel;
    public String guestTag;
    public String guestInfo;
    public int hostScore;
    public int guestScore;
    public long time;
    public long startTime;
    /** How long the notice stays, in seconds. */
    public int keepSeconds;

    public EventBean(int matchId, int type, String hostLabel, String hostTag, String hostInfo, String guestLabel,
                     String guestTag, String guestInfo, int hostScore, int guestScore, long time, long startTime) {
        this.matchId = matchId;
        this.type = type;
        this.hostLabel = hostLabel;
        this.hostTag = hostTag;
        this.hostInfo = hostInfo;
        this.guestLabel = guestLabel;
        this.guestTag = guestTag;
        this.guestInfo = guestInfo;
        this.hostScore = hostScore;
        this.guestScore = guestScore;
        this.time = time;
        this.startTime = startTime;
    }

    public void post(int keepSeconds) {
        this.keepSeconds = keepSeconds;
        LiveEventBus.get(KEY, EventBean.class).post(this);
    }
}
