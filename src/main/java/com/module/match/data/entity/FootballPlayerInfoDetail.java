/*
 * Holds one player's profile and per-match statistics as Gson reads them from JSON, and passes
 * them between Android components as a Parcelable. Nearly every value, counts and ratings
 * included, is a String, so numbers arrive as text and need parsing before any math; only matchId,
 * playerId and teamId are ints. writeToParcel and the Parcel constructor walk the same 36 fields
 * in the same order, and that shared order is what lets a parceled instance rebuild correctly.
 */
package com.module.match.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class FootballPlayerInfoDetail implements Parcelable {

    @SerializedName("age")
    private String  age;

    @SerializedName("height")
    private String  height;

    @SerializedName("name")
    private  String name;

    @SerializedName("nationality")
    private String nationality;

    @SerializedName("picUrl")
    private String picUrl;

    @SerializedName("position")
    private String position;

    @SerializedName("rating")
    private String rating;

    @SerializedName("shirtNumber")
    private String shirtNumber;

    @SerializedName("started")
    private String started;

    @SerializedName("weight")
    private String weight;

    @SerializedName("winRate")
    private  String winRate;

    @SerializedName("positionOften")
    private String positionOften;

    @SerializedName("chuChangFZ")
    private String chuChangFZ;

    @SerializedName("chuQiu")
    private String chuQiu;

    @SerializedName("chuanQiuOrSuccess")
    private String chuanQiuOrSuccess;

    @SerializedName("duiKangOrSuccess")
    private String duiKangOrSuccess;

    @SerializedName("fanGui")
    private String fanGui;

    @SerializedName("fanGuiEd")
    private String fanGuiEd;

    @SerializedName("guanJianChuanQiu")
    private String guanJianChuanQiu;
    @SerializedName("jieWei")
    private String jieWei;

    @SerializedName("jinQiu")
    private String jinQiu;


    @SerializedName("lanJie")
    private String lanJie;

    @SerializedName("lostQiuQuan")
    private String lostQiuQuan;


    /**
     * An int, not a String like its neighbours, so a missing key leaves 0. The Parcel code must
     * use writeInt and readInt for it, at this same slot.
     */
    @SerializedName("matchId")
    private int matchId;


    @SerializedName("panDaiOrSuccess")
    private String panDaiOrSuccess;


    /**
     * Also an int. It sits between panDaiOrSuccess and puJiu in the parcel order, so moving either
     * neighbour changes what is read here.
     */
    @SerializedName("playerId")
    private int playerId;


    @SerializedName("puJiu")
    private String puJiu;

    @SerializedName("red")
    private String red;

    @SerializedName("sheMenSheZheng")
    private String sheMenSheZheng;


    /**
     * The third and last int field, under the same parcel rule as matchId.
     */
    @SerializedName("teamId")
    private int teamId;

    @SerializedName("weiXianSheMen")
    private String weiXianSheMen;

    @SerializedName("yellow")
    private String yellow;

    @SerializedName("yueWei")
    private String yueWei;


    @SerializedName("zhengDinOrSuccess")
    private String zhengDinOrSuccess;


    @SerializedName("zhuGong")
    private String zhuGong;

    @SerializedName("countryPicUrl")
    private String  countryPicUrl;


    /**
     * Getters return the stored value with no default applied, so an absent JSON key reads back as
     * null.
     */
    public String getLostQiuQuan() {
        return lostQiuQuan;
    }

    public String getName() {
        return name;
    }

    public String getNationality() {
        return nationality;
    }

    public String getPanDaiOrSuccess() {
        return panDaiOrSuccess;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getPositionOften() {
        return positionOften;
    }

    public String getPuJiu() {
        return puJiu;
    }

    public String getRating() {
        return rating;
    }

    public String getRed() {
        return red;
    }

    public String getSheMenSheZheng() {
        return sheMenSheZheng;
    }

    public String getShirtNumber() {
        return shirtNumber;
    }

    public String getStarted() {
        return started;
    }

    public String getWeiXianSheMen() {
        return weiXianSheMen;
    }

    public String getWeight() {
        return weight;
    }

    public String getWinRate() {
        return winRate;
    }

    public String getYellow() {
        return yellow;
    }

    public String getYueWei() {
        return yueWei;
    }

    public String getZhengDinOrSuccess() {
        return zhengDinOrSuccess;
    }

    public String getZhuGong() {
        return zhuGong;
    }

    public String getAge() {
        return age;
    }

    public String getChuChangFZ() {
        return chuChangFZ;
    }

    public String getChuQiu() {
        return chuQiu;
    }

    public String getChuanQiuOrSuccess() {
        return chuanQiuOrSuccess;
    }

    public String getCountryPicUrl() {
        return countryPicUrl;
    }

    public String getDuiKangOrSuccess() {
        return duiKangOrSuccess;
    }

    public String getFanGui() {
        return fanGui;
    }

    public String getFanGuiEd() {
        return fanGuiEd;
    }

    public String getGuanJianChuanQiu() {
        return guanJianChuanQiu;
    }

    public String getHeight() {
        return height;
    }

    public String getJieWei() {
        return jieWei;
    }

    public String getJinQiu() {
        return jinQiu;
    }

    public String getLanJie() {
        return lanJie;
    }

    /**
     * Needed explicitly because declaring the Parcel constructor removes Java's implicit
     * no-argument one. With it present, Gson constructs instances through it.
     */
    public FootballPlayerInfoDetail() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because only strings and ints are written, never file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is the wire format. The Parcel constructor reads values back by position,
        // so a new field must go in at the same spot in both places, or every later value shifts
        // into the wrong field.
        dest.writeString(this.age);
        dest.writeString(this.height);
        dest.writeString(this.name);
        dest.writeString(this.nationality);
        dest.writeString(this.picUrl);
        dest.writeString(this.position);
        dest.writeString(this.rating);
        dest.writeString(this.shirtNumber);
        dest.writeString(this.started);
        dest.writeString(this.weight);
        dest.writeString(this.winRate);
        dest.writeString(this.positionOften);
        dest.writeString(this.chuChangFZ);
        dest.writeString(this.chuQiu);
        dest.writeString(this.chuanQiuOrSuccess);
        dest.writeString(this.duiKangOrSuccess);
        dest.writeString(this.fanGui);
        dest.writeString(this.fanGuiEd);
        dest.writeString(this.guanJianChuanQiu);
        dest.writeString(this.jieWei);
        dest.writeString(this.jinQiu);
        dest.writeString(this.lanJie);
        dest.writeString(this.lostQiuQuan);
        // Uses writeInt, not writeString. Reading this slot with readString, or moving it, would
        // misread the rest of the parcel.
        dest.writeInt(this.matchId);
        dest.writeString(this.panDaiOrSuccess);
        dest.writeInt(this.playerId);
        dest.writeString(this.puJiu);
        dest.writeString(this.red);
        dest.writeString(this.sheMenSheZheng);
        dest.writeInt(this.teamId);
        dest.writeString(this.weiXianSheMen);
        dest.writeString(this.yellow);
        dest.writeString(this.yueWei);
        dest.writeString(this.zhengDinOrSuccess);
        dest.writeString(this.zhuGong);
        dest.writeString(this.countryPicUrl);
    }

    public FootballPlayerInfoDetail(Parcel in) {
        // Reads in exactly the order writeToParcel wrote: 36 values, with ints for matchId,
        // playerId and teamId at slots 24, 26 and 30 and strings everywhere else.
        this.age = in.readString();
        this.height = in.readString();
        this.name = in.readString();
        this.nationality = in.readString();
        this.picUrl = in.readString();
        this.position = in.readString();
        this.rating = in.readString();
        this.shirtNumber = in.readString();
        this.started = in.readString();
        this.weight = in.readString();
        this.winRate = in.readString();
        this.positionOften = in.readString();
        this.chuChangFZ = in.readString();
        this.chuQiu = in.readString();
        this.chuanQiuOrSuccess = in.readString();
        this.duiKangOrSuccess = in.readString();
        this.fanGui = in.readString();
        this.fanGuiEd = in.readString();
        this.guanJianChuanQiu = in.readString();
        this.jieWei = in.readString();
        this.jinQiu = in.readString();
        this.lanJie = in.readString();
        this.lostQiuQuan = in.readString();
        // This readInt matches the writeInt for matchId, and the two calls must stay paired at the
        // same slot.
        this.matchId = in.readInt();
        this.panDaiOrSuccess = in.readString();
        this.playerId = in.readInt();
        this.puJiu = in.readString();
        this.red = in.readString();
        this.sheMenSheZheng = in.readString();
        this.teamId = in.readInt();
        this.weiXianSheMen = in.readString();
        this.yellow = in.readString();
        this.yueWei = in.readString();
        this.zhengDinOrSuccess = in.readString();
        this.zhuGong = in.readString();
        this.countryPicUrl = in.readString();
    }

    /**
     * Android finds this static CREATOR by name when unparceling. createFromParcel hands the
     * Parcel to the reading constructor, and newArray returns a null-filled array of the given
     * size.
     */
    public static final Parcelable.Creator<FootballPlayerInfoDetail> CREATOR = new Parcelable.Creator<FootballPlayerInfoDetail>() {
        @Override
        public FootballPlayerInfoDetail createFromParcel(Parcel source) {
            return new FootballPlayerInfoDetail(source);
        }

        @Override
        public FootballPlayerInfoDetail[] newArray(int size) {
            return new FootballPlayerInfoDetail[size];
        }
    };
}
