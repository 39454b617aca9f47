/*
 * Maps one mission entry from JSON through Gson; every field, including the ids, the completion
 * state, the disable flag and the reward amount, is kept as a String, so callers compare or parse
 * the text themselves.
 */
package com.dravitro.modulemine.entity;

import com.core.lib.utils.DefaultV;
import com.google.gson.annotations.SerializedName;

public class MissionItemBean {

    @SerializedName("id")
    private String itemId;//任务ID

    @SerializedName("createDate")
    private String createDate;

    @SerializedName("disable")
    private String disable;

    @SerializedName("businessTypeId")
    private String businessTypeId;//业务类型ID

    /**
     * Text, not a boolean: getCompleted returns the server's value unchanged, or null if the key
     * is absent.
     */
    @SerializedName("completed")
    private String completed;//完成状态

    @SerializedName("updateDate")
    private String updateDate;

    @SerializedName("taskId")
    private String taskId;

    @SerializedName("taskName")
    private String taskName;

    @SerializedName("taskDesc")
    private String taskDesc;

    @SerializedName("imgUrl")
    private String imgUrl;

    @SerializedName("rewardTypeId")
    private String rewardTypeId;//奖励类型id

    @SerializedName("taskTypeId")
    private String taskTypeId; //任务类型

    @SerializedName("groupName")
    private String groupName; //任务组名称

    @SerializedName("groupType")
    private String groupType;

    /**
     * Reward amount as text; getRewardAmount returns it raw with no formatting, unlike the amount
     * getter in WallRechargeData.RecordsBean.
     */
    @SerializedName("rewardAmount")
    private String rewardAmount; //任务领取到的钱

    public String getBusinessTypeId() {
        return businessTypeId;
    }

    public String getCompleted() {
        return completed;
    }

    /**
     * Only the two group getters go through DefaultV.orEmpty. The other getters return the raw field,
     * which is null when its key is missing.
     */
    public String getGroupName() {
        return DefaultV.orEmpty(groupName);
    }

    public String getGroupType() {
        return DefaultV.orEmpty(groupType);
    }

    public String getRewardAmount() {
        return rewardAmount;
    }

    public String getRewardTypeId() {
        return rewardTypeId;
    }

    public String getTaskTypeId() {
        return taskTypeId;
    }

}
