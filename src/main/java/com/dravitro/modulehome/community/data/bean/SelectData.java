/*
 * Holds a text label and its selection flag, which Gson reads from the JSON keys text and select.
 */
package com.dravitro.modulehome.community.data.bean;

import com.google.gson.annotations.SerializedName;

public class SelectData {

    @SerializedName("text")
    public String text;
    @SerializedName("select")
    public boolean selected;

    public SelectData(String text, boolean selected) {
        this.text = text;
        this.selected = selected;
    }
}
