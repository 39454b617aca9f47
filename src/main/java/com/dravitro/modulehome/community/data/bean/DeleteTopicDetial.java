package com.dravitro.modulehome.community.data.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Immutable pair of a type code and a topic id. Both are set only through the constructor and are
 * readable only by reflection, for example by Gson.
 */
public class DeleteTopicDetial {
    @SerializedName("type")
    private int type;

    @SerializedName(value = "topicId")
    private String topicId;

    public DeleteTopicDetial(int type, String topicId) {
        this.type = type;
        this.topicId = topicId;
    }
}
