/*
 * Gson-mapped configuration entry whose fields are all public strings, including sort, type and
 * status.
 */
package com.dravitro.modulemine.entity;

import com.google.gson.annotations.SerializedName;

public class ConfigData {

    @SerializedName("id")
    public String configId;

    @SerializedName("groupKey")
    public String groupKey;

    @SerializedName("configKey")
    public String configKey;

    @SerializedName("value")
    public String configValue;

    /**
     * The annotation value must equal the JSON key exactly, "descrition" included, or this field
     * stays null.
     */
    @SerializedName("descrition")
    public String configDescription;

    @SerializedName("sort")
    public String configSort;

    @SerializedName("type")
    public String configType;

    @SerializedName("status")
    public String configStatus;

}
