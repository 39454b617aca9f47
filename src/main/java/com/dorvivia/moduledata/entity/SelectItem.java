/*
 * Carries one option for a selection list, read from JSON by Gson. Its three public fields can be
 * used directly or through getters and setters that only pass values through, and a missing size
 * key leaves size at 0.
 */
package com.dorvivia.moduledata.entity;

import com.google.gson.annotations.SerializedName;

public class SelectItem {
    @SerializedName("cnName")
    public String cnName;
    @SerializedName("confederation")
    public String confederation;
    @SerializedName("size")
    public int size;

    public String getCnName() {
        return this.cnName;
    }

    public String getConfederation() {
        return this.confederation;
    }

    public int getSize() {
        return this.size;
    }

    public void setCnName(String cnName) {
        this.cnName = cnName;
    }

    public void setConfederation(String confederation) {
        this.confederation = confederation;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
