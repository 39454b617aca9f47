/*
 * Serializable snapshot of a live room: the room's own fields, a nested AnchorDetailBean for the
 * anchor and a list of RecommendAnchorBean entries. Every value is a public field behind a plain
 * getter, so nothing is computed or validated here, and callers decide what each string flag
 * means.
 */
package com.core.lib.common.data.live;

import java.io.Serializable;
import java.util.List;

/**
 * A live room's detail: the room, its stream, the anchor and the anchors recommended when it is off air.
 */
public class LiveDetailEntityV4 implements Serializable {

    /**
     * roomId also appears inside anchorDetail; the two are separate fields and nothing here keeps
     * them equal.
     */
    public String anchorId;
    public String anchorNo;
    public String roomId;
    public String title;
    public String cover;
    /**
     * liveType is an int while most flags here are strings; it defaults to 0 when unset.
     */
    public int liveType;
    public String notice;
    public String matchId;
    public String tags;
    public String category;
    /**
     * living is a real boolean, unlike the string-valued hideVideo.
     */
    public boolean living;
    /**
     * followCount is a string, so any counting or formatting is left to the caller.
     */
    public String followCount;
    public String liveUrl;
    /**
     * hideVideo, maskUrl, virtualUrl and virtualPlayerType are plain strings; none is checked
     * against liveUrl here.
     */
    public String hideVideo;
    public String maskUrl;
    public String virtualUrl;
    public String virtualPlayerType;
    /**
     * Both stay null when the payload omits them, so readers check before use.
     */
    public AnchorDetailBean anchorDetail;
    public List<RecommendAnchorBean> recommendAnchors;

    public static class AnchorDetailBean implements Serializable {
        public String uid;
        public String nickName;
        public String avatar;
        public String intro;
        public String roomId;
        /**
         * followState and fansCount are strings, like the top-level followCount.
         */
        public String followState;
        public String fansCount;
        /**
         * virtual is a string rather than a boolean.
         */
        public String virtual;

        public String getUid() {
            return uid;
        }

        public String getNickName() {
            return nickName;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getIntro() {
            return intro;
        }

        public String getRoomId() {
            return roomId;
        }

        public String getFollowState() {
            return followState;
        }

        public String getFansCount() {
            return fansCount;
        }

        public String getVirtual() {
            return virtual;
        }
    }

    public static class RecommendAnchorBean implements Serializable {
        public String anchorId;
        public String nickname;
        public String headImageUrl;
        public String coverImg;
        /**
         * videoType is a string, whereas VideoType.name takes an int, so it must be parsed before
         * that lookup.
         */
        public String videoType;
        public String followNum;

        public String getAnchorId() {
            return anchorId;
        }

        public String getNickname() {
            return nickname;
        }

        public String getHeadImageUrl() {
            return headImageUrl;
        }

        public String getCoverImg() {
            return coverImg;
        }

        public String getVideoType() {
            return videoType;
        }

        public String getFollowNum() {
            return followNum;
        }
    }

    public String getAnchorId() {
        return anchorId;
    }

    public String getAnchorNo() {
        return anchorNo;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }

    public int getLiveType() {
        return liveType;
    }

    public String getNotice() {
        return notice;
    }

    public String getMatchId() {
        return matchId;
    }

    public String getTags() {
        return tags;
    }

    public String getCategory() {
        return category;
    }

    public boolean isLiving() {
        return living;
    }

    public String getFollowCount() {
        return followCount;
    }

    public String getLiveUrl() {
        return liveUrl;
    }

    public String getHideVideo() {
        return hideVideo;
    }

    public String getMaskUrl() {
        return maskUrl;
    }

    public String getVirtualUrl() {
        return virtualUrl;
    }

    public String getVirtualPlayerType() {
        return virtualPlayerType;
    }

    public AnchorDetailBean getAnchorDetail() {
        return anchorDetail;
    }

    public List<RecommendAnchorBean> getRecommendAnchors() {
        return recommendAnchors;
    }
}
