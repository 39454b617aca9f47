package com.dravitro.modulehome.community.data.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one post image: image id, owning post id and image URL.
 */
public class CommunityPostImage {
    @SerializedName("id")
    public int id;

    @SerializedName("postId")
    public String postId;

    @SerializedName("imgUrl")
    public String imgUrl;
}
