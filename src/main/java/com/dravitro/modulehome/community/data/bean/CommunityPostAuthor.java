package com.dravitro.modulehome.community.data.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

/**
 * Recommended post author with profile counts, follow state and sort order.
 */
public class CommunityPostAuthor implements MultiItemEntity {
    @SerializedName("id")
    public String id;
    @SerializedName("userId")
    public String userId;
    @SerializedName("nickname")
    public String nickname;
    @SerializedName("headImgUrl")
    public String headImgUrl;
    @SerializedName("sex")
    public int sex;
    @SerializedName("followerCount")
    public int followerCount;// 粉丝
    @SerializedName("focusCount")
    public int focusCount;// 关注
    @SerializedName("postCount")
    public int postCount;
    @SerializedName("attentionStatus")
    public boolean attentionStatus;// 是否关注
    @SerializedName("sorted")
    public int sorted;

    @Override
    public int getItemType() {
        // Always 1000, whatever the JSON holds, which keeps author rows apart from
        // CommunityBestPost rows that default to 1.
        return 1000;
    }

}
