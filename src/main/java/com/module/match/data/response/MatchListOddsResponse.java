/*
 * Carries odds beans in a map that MergeDataUtil looks up by match id.
 */
package com.module.match.data.response;

import com.module.match.data.entity.MatchOddsBean;

import java.util.HashMap;

public class MatchListOddsResponse {
    public HashMap<Integer, MatchOddsBean> odds;

    public void markFailed(boolean failed) {

    }
}
