/*
 * Maps a wallet summary: monthly charge and consume totals as text, plus a paged
 * WalletFlowVOIPageBean of RecordsBean entries. The page extends ResponseListBean, whose records
 * list holds the parsed entries and is exposed by getRecords. The toString methods chain, so
 * printing the outer object also prints the page and each record.
 */
package com.dravitro.modulemine.entity;

import android.text.TextUtils;

import com.core.lib.common.data.entity.ResponseListBean;
import com.core.lib.utils.StringParser;
import com.core.lib.utils.StringUtils;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WallRechargeData {

    @SerializedName("chargeMonthly")
    private String chargeMonthly;
    @SerializedName("consumeMonthly")
    private String consumeMonthly;
    @SerializedName("walletFlowVOIPage")
    private WalletFlowVOIPageBean walletFlowPage;

    public WalletFlowVOIPageBean getWalletFlowPage() {
        return walletFlowPage;
    }

    /**
     * Labels the page with its JSON key walletFlowVOIPage rather than the field name, and prints
     * consumeMonthly before chargeMonthly.
     */
    @Override
    public String
    toString() {
        return "WallRechargeData{" +
                "consumeMonthly='" + consumeMonthly + '\'' +
                ", chargeMonthly='" + chargeMonthly + '\'' +
                ", walletFlowVOIPage=" + walletFlowPage +
                '}';
    }

    /**
     * total is an int while size, current and pages stay strings, so only total can be used in
     * arithmetic without parsing.
     */
    public static class WalletFlowVOIPageBean extends ResponseListBean<RecordsBean>{

        @SerializedName("total")
        private int total;
        @SerializedName("size")
        private String size;
        @SerializedName("current")
        private String current;
        @SerializedName("searchCount")
        private boolean searchCount;
        @SerializedName("pages")
        private String pages;

        /**
         * Returns the records list inherited from ResponseListBean, not a field declared in this
         * class.
         */
        public List<RecordsBean> getRecords() {
            return records;
        }

        public int getTotal() {
            return total;
        }

        @Override
        public String toString() {
            return "WalletFlowVOIPageBean{" +
                    "total=" + total +
                    ", size='" + size + '\'' +
                    ", current='" + current + '\'' +
                    ", searchCount=" + searchCount +
                    ", pages='" + pages + '\'' +
                    ", records=" + records +
                    '}';
        }
    }

    /**
     * One wallet flow record; every field is text, and some getters convert or relabel values
     * instead of returning them raw.
     */
    public static class RecordsBean {

        @SerializedName("payOrderId")
        private String payOrderId;
        @SerializedName("channelId")
        private String channelId;
        @SerializedName("amount")
        private String amount;
        @SerializedName("status")
        private String status;
        @SerializedName("flowType")
        private String flowType;
        @SerializedName("logo")
        private String logo;
        @SerializedName("businessName")
        private String businessName;
        /**
         * expireTime, codeUrl, logo and flowType have no getter; in this class only toString reads
         * them.
         */
        @SerializedName("expireTime")
        private String expireTime;
        @SerializedName("codeUrl")
        private String codeUrl;
        @SerializedName("createTime")
        private String createTime;

        /**
         * The amount goes through StringUtils.formatAmount and is not returned raw.
         */
        public String getAmount() {
            return StringUtils.formatAmount(amount);
        }

        public String getBusinessName() {
            return businessName;
        }

        /**
         * createTime is text, and StringParser.toLong turns it into the long returned here.
         */
        public long getCreateTimeMillis() {
            return StringParser.toLong(createTime);
        }

        public String getPayOrderId() {
            return payOrderId;
        }

        /**
         * Chooses a channel label: a null or empty channelId gives "微信", any id containing ALIPAY
         * gives "支付宝", and everything else falls back to "微信". The check is case-sensitive, so
         * "ALIPAY_APP" gives "支付宝" but "alipay" gives "微信".
         */
        public String getChannelName() {
            if (TextUtils.isEmpty(channelId)){
                return "微信";
            }

            if (channelId.contains("ALIPAY")){
                return "支付宝";
            }

            return "微信";
        }

        public String getStatus() {
            return status;
        }

        /**
         * Prints every field raw, so amount and createTime appear as stored, before the formatting
         * and parsing their getters apply.
         */
        @Override
        public String toString() {
            return "RecordsBean{" +
                    "payOrderId='" + payOrderId + '\'' +
                    ", channelId='" + channelId + '\'' +
                    ", amount='" + amount + '\'' +
                    ", status='" + status + '\'' +
                    ", createTime='" + createTime + '\'' +
                    ", logo='" + logo + '\'' +
                    ", flowType='" + flowType + '\'' +
                    ", businessName='" + businessName + '\'' +
                    ", codeUrl='" + codeUrl + '\'' +
                    ", expireTime='" + expireTime + '\'' +
                    '}';
        }
    }


}
