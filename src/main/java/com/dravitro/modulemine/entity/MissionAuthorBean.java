/*
 * Holds an author's mission data mapped by Gson from the JSON keys in the annotations, and reduces
 * its four engagement counts to their largest value.
 */
package com.dravitro.modulemine.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MissionAuthorBean {

    @SerializedName("isAuthor")
    private Boolean author;

    public Boolean getAuthor() {
        return author;
    }

    @SerializedName("totalNumberOfGoals")
    private int totalGoals;

    @SerializedName("readPlayCount")
    private int readPlayCount;

    @SerializedName("commendCount")
    private int commendCount;

    @SerializedName("likeCount")
    private int likeCount;

    @SerializedName("shareCount")
    private int shareCount;

    @SerializedName("name")
    private String userName;

    @SerializedName("content")
    private List<String> content;

    @SerializedName("groupType")
    private int groupType;

    public List<String> getContent() {
        return content;
    }

    public String getUserName() {
        return userName;
    }

    public int getTotalGoals() {
        return totalGoals;
    }

    /**
     * Copies the read-play, commend, like and share counts into an array and keeps a running
     * maximum; a tie just reassigns the same value. Example: counts 3, 7, 7, 2 leave max at 7.
     */
    public int getMaxCount() {
        int[] array = new int[4];
        array[0] = readPlayCount;
        array[1] = commendCount;
        array[2] = likeCount;
        array[3] = shareCount;
        int max = array[0];
        for (int i = 1; i < array.length; i ++) {
            if (max >array[i])
                continue;
            max = array[i];
        }
        return max;
    }

}
