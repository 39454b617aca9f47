package com.core.lib.common.data.entity;

import com.core.lib.utils.DefaultV;
import com.google.gson.annotations.SerializedName;

/**
 * Generic holder of a code, a message and a payload read from "tag".
 */
public class EventData<T> {

    @SerializedName(value = "code")
    public int code;

    @SerializedName(value = "msg")
    public String msg;

    /**
     * The JSON key "tag" fills the field t.
     */
    @SerializedName(value = "tag")
    public T t;

    // A deleted post's id and the hash code of the page that deleted it.
    public String postId;
    public int senderHash;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return DefaultV.orEmpty(msg);
    }

    public String getPostId() {
        return postId;
    }

    public int getSenderHash() {
        return senderHash;
    }
}
