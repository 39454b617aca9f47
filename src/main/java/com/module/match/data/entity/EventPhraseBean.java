package com.module.match.data.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A football event (goal 9, corner 30, yellow 18, second yellow 21, red 22) of a match: the side
 * (1 host, 2 guest), the text, and after a goal the score "h-g".
 */
public class EventPhraseBean implements MultiItemEntity {
    public int matchId;
    public int type;
    public int side;
    public String content;
    public String score;
    /** As the header row (item type 4) of the basketball statistics: both teams. */
    public transient int itemType;
    public transient String hostName;
    public transient String hostLogo;
    public transient String guestName;
    public transient String guestLogo;

    @Override
    public int getItemType() { return itemType; }
    public void setItemType(int itemType) { this.itemType = itemType; }
    public void setHostName(String hostName) { this.hostName = hostName; }
    public void setHostLogo(String hostLogo) { this.hostLogo = hostLogo; }
    public void setGuestName(String guestName) { this.guestName = guestName; }
    public void setGuestLogo(String guestLogo) { this.guestLogo = guestLogo; }

    public int getMatchId() { return matchId; }
    public void setMatchId(int matchId) { this.matchId = matchId; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public int getSide() { return side; }
    public void setSide(int side) { this.side = side; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getScore() { return score; }
}
