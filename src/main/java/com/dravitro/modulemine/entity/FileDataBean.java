/*
 * Gson-mapped pair of image path and image URL, of which only the URL has a getter.
 */
package com.dravitro.modulemine.entity;

import com.google.gson.annotations.SerializedName;

public class FileDataBean {

    @SerializedName("imgPath")
    private String imgPath;

    @SerializedName("imgUrl")
    private String imgUrl;

    public FileDataBean() {
    }


    public String getImgUrl() {
        return imgUrl;
    }
}
