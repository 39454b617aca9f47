/*
 * Carries one follow change over the LiveEventBus channel KEY_FOLLOW_STATE. post wraps the values
 * in a FollowState and sends it, and observe subscribes a screen, bound to that screen's
 * lifecycle.
 */
package com.dravitro.modulehome.util;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;

/**
 * A follow / unfollow of a user, broadcast to every screen showing that user. hashCode() is the
 * poster's hash code, so a screen can skip its own posts.
 */
public class FollowState {

    public static final String KEY_FOLLOW_STATE = "KEY_FOLLOW_STATE";

    private final boolean followed;
    private final String userId;
    private final int posterHash;

    public FollowState(boolean followed, String userId, int posterHash) {
        this.followed = followed;
        this.userId = userId;
        this.posterHash = posterHash;
    }

    public static void post(boolean followed, String userId, int posterHash) {
        LiveEventBus.get(KEY_FOLLOW_STATE, FollowState.class).post(new FollowState(followed, userId, posterHash));
    }

    /**
     * Same as posting with posterHash 0, as notifyFollowChanged also does.
     */
    public static void post(boolean followed, String userId) {
        post(followed, userId, 0);
    }

    public static void notifyFollowChanged(boolean followed, String userId) {
        post(followed, userId, 0);
    }

    public static void observe(LifecycleOwner owner, Observer<FollowState> observer) {
        LiveEventBus.get(KEY_FOLLOW_STATE, FollowState.class).observe(owner, observer);
    }

    public boolean isFollowed() {
        return followed;
    }

    /**
     * Returns the same value as isFollowed, just as getAnchorUid returns the same value as
     * getUserId.
     */
    public boolean isFollow() {
        return followed;
    }

    public String getUserId() {
        return userId;
    }

    public String getAnchorUid() {
        return userId;
    }

    /**
     * Events sent without a poster hash report 0 here, so they match no real poster's hash unless
     * that hash is itself 0.
     */
    @Override
    public int hashCode() {
        return posterHash;
    }
}
