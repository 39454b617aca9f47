/*
 * Holds a url and its short form from JSON; only shortUrl has a getter, which returns null if the
 * key is absent.
 */
package com.dravitro.modulemine.entity;

import com.google.gson.annotations.SerializedName;

public class MissionOtherBean {

    @SerializedName("url")
    private String url;

    @SerializedName("shortUrl")
    private String shortUrl;

    public String getShortUrl() {
        return shortUrl;
    }
}
