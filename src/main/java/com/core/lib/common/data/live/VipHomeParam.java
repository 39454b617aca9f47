/*
 * Four plain string fields with getters and setters and no checks, so any of them may stay null;
 * being Serializable, the object can be put whole into an Intent or Bundle extra.
 */
package com.core.lib.common.data.live;

import java.io.Serializable;

/**
 * What the noble centre is opened with: the user and the tier to show first.
 */
public class VipHomeParam implements Serializable {

    /**
     * The fields are public, so callers may set them directly as well as through the setters.
     */
    public String userId;
    public String nickName;
    public String avatar;
    public String vipName;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getVipName() {
        return vipName;
    }

    public void setVipName(String vipName) {
        this.vipName = vipName;
    }
}
