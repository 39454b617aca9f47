package com.dravitro.modulehome.community.data.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable holder of a circle id with its recommend status and sort value. It has no
 * accessors, so only reflection-based tools such as Gson read it.
 */
public class CircleSortBean implements Serializable {
    @SerializedName("circleId")
    private long circleId;
    @SerializedName("recommendStatus")
    private String recommendStatus;
    @SerializedName("sort")
    private String sort;
}
