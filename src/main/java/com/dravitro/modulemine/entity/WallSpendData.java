/*
 * A paged list of spend entries: it extends ResponseListBean with WallSpendListData as the item
 * type, so the list itself lives in the superclass and each entry is mapped by Gson.
 */
package com.dravitro.modulemine.entity;

import com.core.lib.common.data.entity.ResponseListBean;
import com.core.lib.utils.DefaultV;
import com.google.gson.annotations.SerializedName;

public class WallSpendData extends ResponseListBean<WallSpendData.WallSpendListData> {

    /**
     * Inner (non-static) class whose fields, including the amount and the time, are all text.
     */
    public class WallSpendListData {

        @SerializedName("flowTypeName")
        private String flowTypeName;//消费类型文案
        @SerializedName("createTime")
        private String createTime;//消费时间
        @SerializedName("flowStatus")
        private String flowStatus;//消费状态文案
        @SerializedName("amount")
        private String amount;//消费金额
        @SerializedName("flowType")
        private String flowType;//消费类型
        @SerializedName("flowTypeImg")
        private String flowTypeImg;//消费类型的图标
        @SerializedName("flowStatusType")
        private String flowStatusType;//消费状态
        @SerializedName("id")
        private String id;//消费id

        public String getAmount() {
            return amount;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getFlowTypeImg() {
            return flowTypeImg;
        }

        /**
         * Only flowTypeName goes through DefaultV.orEmpty. The other getters return null when their key
         * is missing.
         */
        public String getFlowTypeName() {
            return DefaultV.orEmpty(flowTypeName);
        }

        public String getFlowStatusType() {
            return flowStatusType;
        }

        /**
         * The only setter in this class; it lets a caller change an entry's status type after
         * parsing.
         */
        public void setFlowStatusType(String flowStatusType) {
            this.flowStatusType = flowStatusType;
        }

    }
}
