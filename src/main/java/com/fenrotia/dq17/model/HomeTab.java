package com.fenrotia.dq17.model;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of the main tab bar: its type (HOME, INTEGRAL, DATA, MINE), its label and its icons.
 */
public class HomeTab {

    @SerializedName("type")
    public String type;
    @SerializedName("name")
    public String name;
    public int normalIcon;
    public int selectedIcon;

    public HomeTab(String type, String name, int normalIcon, int selectedIcon) {
        this.type = type;
        this.name = name;
        this.normalIcon = normalIcon;
        this.selectedIcon = selectedIcon;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
