/*
 * A search suggestion holding one name.
 */
package com.dravitro.modulehome.model;

import com.google.gson.annotations.SerializedName;

public class SearchGuessData {
    @SerializedName("name")
    public String name;

    /**
     * The no-arg form leaves name null; the other constructor sets it.
     */
    public SearchGuessData() {
    }

    public SearchGuessData(String name) {
        this.name = name;
    }
}
