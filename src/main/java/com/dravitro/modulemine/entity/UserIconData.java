/*
 * Holds one selectable icon image and whether it was clicked; the setters let the click flag and
 * the image change after parsing.
 */
package com.dravitro.modulemine.entity;

import com.google.gson.annotations.SerializedName;

public class UserIconData{

    @SerializedName("strImage")
    private String image;//图片地址
    @SerializedName("isClick")
    private boolean isClick = false;


    public String getImage() {
        return image;
    }

    public boolean isClicked() {
        return isClick;
    }

    public void setClicked(boolean clicked) {
        isClick = clicked;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
