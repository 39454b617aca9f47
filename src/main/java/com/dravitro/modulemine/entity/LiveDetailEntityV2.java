/*
 * Gson-mapped details of a live room: stream addresses, the anchor's profile, room texts, and
 * lists of anchors, past broadcasts and recommendations. Nested beans model the nested JSON
 * objects, and every type implements Serializable because Java serialization of the outer object
 * writes these field values too. None of the fields has an accessor here, so they are reached
 * through reflection, and toString is the only behavior.
 */
package com.dravitro.modulemine.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class LiveDetailEntityV2 implements Serializable {

    /**
     * matchId, anchorId and chatId are Strings here although AnchorItemEntity declares matchId as
     * int and chatId as long; Gson's String adapter also accepts a JSON number, turning 12 into
     * "12".
     */
    @SerializedName("matchId")
    private String matchId;		            //赛事ID
    @SerializedName("anchorId")
    private String anchorId;	            //主播ID
    @SerializedName("roomId")
    private String roomId;                  //房间ID
    @SerializedName("liveTitle")
    private String liveTitle;				//直播间标题
    @SerializedName("liveType")
    private int liveType; //直播类型
    @SerializedName("liveImage")
    private String liveImage;               //直播封面图
    /**
     * Parsed into the fixed rtmp, flv and m3u8 fields of PlayAddrBean; any other keys in the JSON
     * object are dropped.
     */
    @SerializedName("playAddr")
    private PlayAddrBean playAddr;          //直播拉流地址
    @SerializedName("scanCount")
    private String scanCount;               //人气/浏览人数
    @SerializedName("chatId")
    private String chatId;                  //聊天室ID
    /**
     * isShow, status and level are ints, so a missing key leaves them at 0, indistinguishable from
     * an explicit 0.
     */
    @SerializedName("isShow")
    private int isShow;
    @SerializedName("anchorDetail")
    private AnchorDetailBean anchorDetail;  //主播详情
    @SerializedName("roomDesc")
    private String roomDesc;                //直播间介绍
    @SerializedName("systemDesc")
    private String systemDesc;              //系统通知内容
    /**
     * Declared as Object, so Gson fills it with whatever the JSON holds: maps for objects, lists
     * for arrays and Double for numbers, so 5 becomes 5.0.
     */
    @SerializedName("rankList")
    private Object rankList;
    @SerializedName("status")
    private int status;                     //主播开播状态
    /**
     * toString prints these elements through AnchorItemEntity's inherited Object.toString, since
     * that class defines none.
     */
    @SerializedName("list")
    private List<AnchorItemEntity> list;                      //主播列表
    @SerializedName("liveRecord")
    private List<LiveRecordBean> liveRecord;                  //直播记录
    @SerializedName("level")
    private int level;
    @SerializedName("onLineCount")
    private int onLineCount;                              //房间在线人数
    @SerializedName("shareUrl")
    private String shareUrl;                              //直播间分享链接
    /**
     * Builds the text by concatenation and covers every field except level, onLineCount and
     * shareUrl; nested values print through their own toString, which for LiveRecordBean and
     * RecommendAnchorBean is Object's default.
     */
    @Override
    public String toString() {
        return "LiveDetailEntityV2{" +
                "matchId='" + matchId + '\'' +
                ", anchorId='" + anchorId + '\'' +
                ", roomId='" + roomId + '\'' +
                ", liveTitle='" + liveTitle + '\'' +
                ", liveType=" + liveType +
                ", liveImage='" + liveImage + '\'' +
                ", playAddr=" + playAddr +
                ", scanCount='" + scanCount + '\'' +
                ", chatId='" + chatId + '\'' +
                ", isShow=" + isShow +
                ", anchorDetail=" + anchorDetail +
                ", roomDesc='" + roomDesc + '\'' +
                ", systemDesc='" + systemDesc + '\'' +
                ", rankList=" + rankList +
                ", status=" + status +
                ", list=" + list +
                ", liveRecord=" + liveRecord +
                ", noPlayRecommendList=" + noPlayRecommendList +
                '}';
    }

    /**
     * A null or missing list leaves this null, and toString then prints "null" rather than
     * failing.
     */
    @SerializedName("noPlayRecommendList")
    private List<RecommendAnchorBean> noPlayRecommendList;  //推荐主播列表

    /**
     * Holds the three stream URLs named by protocol; toString prints all three, with null for any
     * the JSON lacked.
     */
    public static class PlayAddrBean implements Serializable {
        @SerializedName("rtmp")
        private String rtmp;
        @SerializedName("flv")
        private String flv;
        @SerializedName("m3u8")
        private String m3u8;    //直播m3u8协议播放

        @Override
        public String toString() {
            return "PlayAddrBean{" +
                    "rtmp='" + rtmp + '\'' +
                    ", flv='" + flv + '\'' +
                    ", m3u8='" + m3u8 + '\'' +
                    '}';
        }
    }

    /**
     * Most fields are Object, so Gson stores raw values (maps, lists, strings, or Double for
     * numbers); only the ids, nickname, profile and headImageUrl are Strings, and fans, roomStatus
     * and fansType are numeric.
     */
    public static class AnchorDetailBean implements Serializable {

        @SerializedName("anchorId")
        private String anchorId;    //主播ID
        @SerializedName("userId")
        private String userId;          //用户ID
        @SerializedName("nickname")
        private String nickname;        //主播昵称
        @SerializedName("status")
        private Object status;          //开播状态
        @SerializedName("liveType")
        private Object liveType; //直播类型
        /**
         * As a long, a JSON value with a fractional part fails to parse instead of being rounded.
         */
        @SerializedName("fans")
        private long fans;              //主播粉丝数
        @SerializedName("profile")
        private String profile; //主播签名/简介
        @SerializedName("roomStatus") //房间状态
        private int roomStatus;
        @SerializedName("msgGroupNum")
        private Object msgGroupNum;
        @SerializedName("msgGroupStatus")
        private Object msgGroupStatus;
        @SerializedName("roomId")
        private Object roomId;
        @SerializedName("headImageUrl")
        private String headImageUrl;
        @SerializedName("userName")
        private Object userName;
        @SerializedName("title")
        private Object title;
        @SerializedName("matchType")
        private Object matchType;
        @SerializedName("openDate")
        private Object openDate;
        @SerializedName("liveCount")
        private Object liveCount;
        @SerializedName("totalTime")
        private Object totalTime;
        @SerializedName("isHot")
        private Object isHot;
        @SerializedName("creatDate")
        private Object creatDate;
        @SerializedName("mobile")
        private Object mobile;
        @SerializedName("email")
        private Object email;
        @SerializedName("fansType")
        private int fansType;	//主播粉丝档次
        @SerializedName("totalCount")
        private Object totalCount;
        @SerializedName("modifyDate")
        private Object modifyDate;
        @SerializedName("registerIp")
        private Object registerIp;

        /**
         * Prints all 26 fields, though in a different order from their declarations, with Object
         * fields shown through their runtime type's toString.
         */
        @Override
        public String toString() {
            return "AnchorDetailBean{" +
                    "anchorId='" + anchorId + '\'' +
                    ", userId='" + userId + '\'' +
                    ", nickname='" + nickname + '\'' +
                    ", status=" + status +
                    ", liveType=" + liveType +
                    ", fans=" + fans +
                    ", profile='" + profile + '\'' +
                    ", roomStatus=" + roomStatus +
                    ", msgGroupNum=" + msgGroupNum +
                    ", msgGroupStatus=" + msgGroupStatus +
                    ", roomId=" + roomId +
                    ", headImageUrl='" + headImageUrl + '\'' +
                    ", userName=" + userName +
                    ", title=" + title +
                    ", matchType=" + matchType +
                    ", openDate=" + openDate +
                    ", modifyDate=" + modifyDate +
                    ", registerIp=" + registerIp +
                    ", email=" + email +
                    ", mobile=" + mobile +
                    ", liveCount=" + liveCount +
                    ", totalTime=" + totalTime +
                    ", fansType=" + fansType +
                    ", totalCount=" + totalCount +
                    ", isHot=" + isHot +
                    ", creatDate=" + creatDate +
                    '}';
        }
    }

    /**
     * 直播记录
     */
    public static class LiveRecordBean implements Serializable {

        private String anchorId;
        private long barrageCount;
        private String browseNum;
        private String endDate;
        private String headImageUrl;
        private int liveType;
        private String nickname;
        private String openDate;
        /**
         * Uses the nested PlayAddrBeanX, a separate type from the outer PlayAddrBean with the same
         * three fields.
         */
        private PlayAddrBeanX playAddr;
        private String pushUrl;
        private RecordAddrBean recordAddr;
        private String recordImg;
        private String roomId;
        private String roomRecordId;
        private int status;
        private String title;
        private String totalTime;
        private int videoType;

        public static class RecordAddrBean implements Serializable {
            private String flv;
            private String m3u8;
            private String mp4;

        }

        public static class PlayAddrBeanX implements Serializable {

            private String flv;
            private String m3u8;
            private String rtmp;

        }
    }

    /**
     * 推荐主播列表
     */
    public static class RecommendAnchorBean implements Serializable {

        /**
         * As in LiveRecordBean, field names double as JSON keys; counts such as scanCount, fans
         * and barrageCount are Strings, while videoType and isShow are ints that default to 0 when
         * absent.
         */
        private String anchorId;
        private String liveTitle;
        private String liveType;
        private String appImage;
        private String nickname;
        private String openDate;
        private String liveImage;
        private String webImage;
        private String streamServerType;
        private int videoType;
        private String liveHeadImage;
        private String scanCount;
        private String fans;
        private String roomId;
        private String matchId;
        private String chatId;
        /**
         * Resolves to RecommendAnchorBean's own nested PlayAddrBean, since a member class shadows
         * the outer one with the same simple name; the two are distinct types.
         */
        private PlayAddrBean playAddr;
        private String isHot;
        private String barrageCount;
        private int isShow;

        public static class PlayAddrBean implements Serializable {

            private String flv;
            private String m3u8;
            private String rtmp;

        }
    }
}
