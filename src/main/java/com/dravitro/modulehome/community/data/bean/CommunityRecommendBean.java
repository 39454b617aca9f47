package com.dravitro.modulehome.community.data.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Recommendation payload with recommended authors and recommended posts as two separate lists.
 */
public class CommunityRecommendBean {

    @SerializedName("postAuthorRecommends")
    public List<CommunityPostAuthor> postAuthorRecommends;

    @SerializedName("postRecommends")
    public List<CommunityBestPost> postRecommends;
}
