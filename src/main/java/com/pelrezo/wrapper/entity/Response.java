/*
 * Gson fills the three fields by reflection from the JSON keys code, msg and data, and takes T
 * from the Type passed to fromJson; a missing code stays 0.
 */
package com.pelrezo.wrapper.entity;

import com.google.gson.annotations.SerializedName;

/**
 * The server's answer envelope: {code, msg, data}; code 200 is success.
 */
public class Response<T> {

    @SerializedName("code")
    private int code;
    @SerializedName("msg")
    private String msg;
    @SerializedName("data")
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
