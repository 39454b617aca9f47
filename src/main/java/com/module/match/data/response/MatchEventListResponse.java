/*
 * Carries parsed match event beans in a map keyed by integer, set through the constructor or
 * assigned to the field directly.
 */
package com.module.match.data.response;

import com.module.match.data.entity.MatchEventBean;

import java.util.HashMap;

public class MatchEventListResponse {
    public HashMap<Integer, MatchEventBean> events;

    public MatchEventListResponse() {
    }

    public MatchEventListResponse(HashMap<Integer, MatchEventBean> events) {
        this.events = events;
    }

    public void markFailed(boolean failed) {

    }
}
