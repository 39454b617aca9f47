package com.module.match.data.entity;

import com.google.gson.annotations.SerializedName;

/**
 * A season of a league in the data library.
 */
public class MatchLibSeason {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
