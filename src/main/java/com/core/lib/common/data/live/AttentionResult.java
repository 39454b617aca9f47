package com.core.lib.common.data.live;

/**
 * The answer to a follow request: the follow state after it ("1" followed, "0" not).
 */
public class AttentionResult {

    public String state;

    public AttentionResult(String state) {
        this.state = state;
    }
}
