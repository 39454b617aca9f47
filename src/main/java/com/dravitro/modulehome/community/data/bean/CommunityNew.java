package com.dravitro.modulehome.community.data.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Fields of a new post: author, circle, text, image and video URLs, reply id and an image list.
 */
public class CommunityNew {
    @SerializedName("userId")
    public String userId ;
    @SerializedName("circleId")
    public long circleId ;
    @SerializedName("content")
    public String content ;
    @SerializedName("imgUrl")
    public String imgUrl ;
    @SerializedName("videoUrl")
    public String videoUrl ;
    @SerializedName("replyId")
    public int replyId ;
    /**
     * Starts as an empty list when built with new, so images can be added without a null check.
     */
    @SerializedName("postImgLists")
    public List<String> postImgLists = new ArrayList<>();

}
