package com.core.lib.common.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A page of a list answer: its records.
 */
public class ResponseListBean<T> {

    @SerializedName("records")
    public List<T> records;
}
