/*
 * Holds a combined search result: anchors, live rooms, matches, community posts and teams. When a
 * user is logged in, getAnchors and getLiveRooms remove entries from blocked users before
 * returning. They remove them from the stored list itself, so every later call sees the filtered
 * list. The other three getters return their lists untouched.
 */
package com.dravitro.modulehome.model;

import com.core.lib.common.data.entity.CommunityPost;
import com.core.lib.common.data.live.MatchInfo;
import com.core.lib.common.manager.BlockUserManager;
import com.core.lib.common.manager.LoginManager;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LiveSearch {

    @SerializedName("anchors")
    private List<LiveSearchAnchor> anchors;
    @SerializedName("liveRooms")
    private List<LiveSearchLive> liveRooms;
    @SerializedName("matchList")
    private List<MatchInfo> matchList;

    @SerializedName("postList")
    private List<CommunityPost> postList;

    @SerializedName("teamList")
    private List<Teams> teamList;

    public List<LiveSearchAnchor> getAnchors() {
        // When logged out, or when the list is null or empty, the list is returned as parsed,
        // which may be null.
        if (LoginManager.isLogin() && anchors != null && anchors.size() > 0) {
            // The loop walks backward, so a removal only shifts elements already checked. For size
            // 3, removing index 2 still leaves indices 1 and 0 in place for the next checks.
            int i = anchors.size() - 1;
            while (i >= 0) {
                LiveSearchAnchor liveSearchAnchor = anchors.get(i);
                // Anchors are matched by userId with the flag true, while live rooms below are
                // matched by anchorId with false.
                if (BlockUserManager.getInstance().isContainUser(liveSearchAnchor.getUserId(), true)) {
                    anchors.remove(i);
                }
                i--;
            }
        }
        return anchors;
    }

    public List<LiveSearchLive> getLiveRooms() {
        if (LoginManager.isLogin() && liveRooms != null && liveRooms.size() > 0) {
            int i = liveRooms.size() - 1;
            while (i >= 0) {
                LiveSearchLive liveSearchLive = liveRooms.get(i);
                if (BlockUserManager.getInstance().isContainUser(liveSearchLive.getAnchorId(), false)) {
                    liveRooms.remove(i);
                }
                i--;
            }
        }
        return liveRooms;
    }

    public List<MatchInfo> getMatchList() {
        return matchList;
    }

    public List<CommunityPost> getPostList() {
        return postList;
    }

    public List<Teams> getTeamList() {
        return teamList;
    }

}
