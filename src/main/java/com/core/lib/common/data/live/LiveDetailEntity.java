package com.core.lib.common.data.live;

import java.io.Serializable;

/**
 * The anchor after a follow: id and follow state.
 */
public class LiveDetailEntity implements Serializable {

    public String anchorId;
    public String userId;
    public String followState;

    public String getAnchorId() {
        return anchorId;
    }

    public String getUserId() {
        return userId;
    }

    public String getFollowState() {
        return followState;
    }
}
