/*
 * Adapts CommunityPost objects to the PlayInfo interface. Each method checks that the argument is
 * a CommunityPost and returns its video URL, title or image URL. Null or any other type gives an
 * empty string.
 */
package com.dravitro.modulehome.model;

import com.core.lib.common.data.entity.CommunityPost;
import com.dravitro.modulehome.interfaces.PlayInfo;

public class CommunityPlayInfo implements PlayInfo {

    @Override
    public String getPlayUrl(Object play) {
        if (play != null && play instanceof CommunityPost) {
            CommunityPost playInfo = (CommunityPost) play;
            return playInfo.getVideoUrl();
        } else {
            // The fallback is an empty string rather than null. A null can still come back through
            // the getter call above.
            return "";
        }
    }

    @Override
    public String getPlayTitle(Object play) {
        if (play != null && play instanceof CommunityPost) {
            CommunityPost playInfo = (CommunityPost) play;
            return playInfo.getTitle();
        } else {
            return "";
        }
    }

    @Override
    public String getPlayCover(Object play) {
        // The cover image is the post's imgUrl, the same picture the post shows elsewhere.
        if (play != null && play instanceof CommunityPost) {
            CommunityPost playInfo = (CommunityPost) play;
            return playInfo.getImgUrl();
        } else {
            return "";
        }
    }
}
