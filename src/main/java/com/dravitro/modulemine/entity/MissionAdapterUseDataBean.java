/*
 * Gson-mapped task group for a user, with progress as step out of stepSum and the group's items in
 * useList; plain getters and setters expose every field.
 */
package com.dravitro.modulemine.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 用户任务列表
 */
public class MissionAdapterUseDataBean {

    @SerializedName("businessTypeId")
    private String businessTypeId;//任务业务类型ID
    @SerializedName("groupName")
    private String groupName;//任务分组名称
    @SerializedName("groupId")
    private String groupId;//任务分组ID
    /**
     * The reward amount and all ids arrive as Strings, so any numeric use needs parsing by the
     * caller.
     */
    @SerializedName("rewardAmount")
    private String rewardAmount;//任务奖励金额
    @SerializedName("rewardTypeId")
    private String rewardTypeId;//任务奖励类型ID
    /**
     * Nothing here ties step to stepSum: the pair can hold 5 and 3, or 0 and 0 when both keys are
     * missing.
     */
    @SerializedName("step")
    private int step;//当前任务完成进度
    @SerializedName("stepSum")
    private int stepSum;//任务总步数
    @SerializedName("taskTypeId")
    private String taskTypeId;//任务分组类型ID
    @SerializedName("useList")
    private List<MissionItemBean> useList;

    public String getBusinessTypeId() {
        return businessTypeId;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getRewardAmount() {
        return rewardAmount;
    }

    public String getRewardTypeId() {
        return rewardTypeId;
    }

    public int getStep() {
        return step;
    }

    public int getStepSum() {
        return stepSum;
    }

    public String getTaskTypeId() {
        return taskTypeId;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it show in this bean; it
     * is null when the JSON lacks useList.
     */
    public List<MissionItemBean> getUseList() {
        return useList;
    }

    public void setBusinessTypeId(String businessTypeId) {
        this.businessTypeId = businessTypeId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setRewardAmount(String rewardAmount) {
        this.rewardAmount = rewardAmount;
    }

    public void setRewardTypeId(String rewardTypeId) {
        this.rewardTypeId = rewardTypeId;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public void setStepSum(int stepSum) {
        this.stepSum = stepSum;
    }

    public void setTaskTypeId(String taskTypeId) {
        this.taskTypeId = taskTypeId;
    }

    /**
     * Keeps the caller's list reference rather than copying it.
     */
    public void setUseList(List<MissionItemBean> useList) {
        this.useList = useList;
    }

}
