package com.module.match.data.entity;

import com.core.lib.common.picker.wheel.IWheelEntity;
import com.google.gson.annotations.SerializedName;

/**
 * A season of a league in the data library.
 */
public class MatchLibSeason implements IWheelEntity {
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

    // The season picker shows the season's name.
    @Override
    public String getWheelText() {
        return name;
    }
}
