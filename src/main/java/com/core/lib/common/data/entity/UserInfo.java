/*
 * Holds user account data that Gson fills from the JSON keys in the @SerializedName annotations
 * and that Android passes between components as a Parcelable. writeToParcel and the
 * UserInfo(Parcel) constructor form one path: every field is written and then read back in the
 * same sequence, and CREATOR calls that constructor when the system rebuilds an instance. There
 * are also a no-arg constructor, which Gson uses, and a positional one taking most fields. Most
 * accessors return fields untouched. getNickName, getChannelType, getUserLevel and getBalanceYuan
 * normalise or convert the stored value.
 */
package com.core.lib.common.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.core.lib.utils.DefaultV;
import com.google.gson.annotations.SerializedName;

/**
 * 用户信息
 */
public class UserInfo implements Parcelable {


    /**
     * Returning 0 declares that the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // uid is a boxed Long and writeLong cannot carry null, so a flag byte goes first: 0 for
        // null, 1 for a value. The Parcel constructor reads that flag to decide whether a long
        // follows.
        if (uid == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(uid);
        }
        // The write order here must match the read order in UserInfo(Parcel) field for field.
        // modifyPwd, amount, balance, inviteUrl, isNotify, isRes and roleType are written last.
        dest.writeString(this.userName);
        dest.writeString(this.token);
        dest.writeString(this.ticket);
        dest.writeString(this.createTs);
        dest.writeString(this.mobile);
        dest.writeString(this.email);
        dest.writeString(this.nickName);
        dest.writeString(this.trueName);
        dest.writeString(this.img);
        dest.writeString(this.status);
        dest.writeString(this.birthday);
        dest.writeString(this.sex);
        dest.writeString(this.certId);
        dest.writeString(this.updateTs);
        dest.writeString(this.userLevel);
        dest.writeString(this.lockStatus);
        dest.writeString(this.lastLoginTs);
        dest.writeString(this.loginAddress);
        dest.writeString(this.bindThirdsStr);
        // certFlag, integralAmount, amount and roleType are primitive ints, so they go through
        // writeInt and must be read with readInt at the matching position.
        dest.writeInt(this.certFlag);
        dest.writeString(this.personalDesc);
        dest.writeString(this.ryToken);
        dest.writeInt(this.integralAmount);
        dest.writeString(this.areaNo);
        dest.writeString(this.channelType);
        dest.writeString(this.modifyPwd);
        dest.writeInt(this.amount);
        dest.writeString(this.balance);
        dest.writeString(this.inviteUrl);
        // writeValue tags the value's type, so a null isNotify survives the round trip. The
        // constructor reads it back with readValue and casts it to Boolean.
        dest.writeValue(this.isNotify);
        dest.writeString(this.isRes);
        dest.writeInt(this.roleType);

    }


    /**
     * Android looks up this static field by the name CREATOR to rebuild UserInfo objects from a
     * parcel. newArray only sizes the array and leaves its slots null.
     */
    public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel source) {
            return new UserInfo(source);
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };

    /**
     * Reads fields in exactly the order writeToParcel wrote them; one read out of place shifts
     * every later value into the wrong field. For example, a parcel written with uid 42 starts
     * with byte 1 and the long 42, so uid becomes 42, while a null uid is just byte 0 and the next
     * read is userName.
     */
    public UserInfo(Parcel in) {
        if (in.readByte() == 0) {
            uid = null;
        } else {
            uid = in.readLong();
        }
        this.userName = in.readString();
        this.token = in.readString();
        this.ticket = in.readString();
        this.createTs = in.readString();
        this.mobile = in.readString();
        this.email = in.readString();
        this.nickName = in.readString();
        this.trueName = in.readString();
        this.img = in.readString();
        this.status = in.readString();
        this.birthday = in.readString();
        this.sex = in.readString();
        this.certId = in.readString();
        this.updateTs = in.readString();
        this.userLevel = in.readString();
        this.lockStatus = in.readString();
        this.lastLoginTs = in.readString();
        this.loginAddress = in.readString();
        this.bindThirdsStr = in.readString();
        this.certFlag = in.readInt();
        this.personalDesc = in.readString();
        this.ryToken = in.readString();
        this.integralAmount = in.readInt();
        this.areaNo = in.readString();
        this.channelType = in.readString();
        this.modifyPwd = in.readString();
        this.amount = in.readInt();
        this.balance = in.readString();
        this.inviteUrl = in.readString();
        this.isNotify = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.isRes = in.readString();
        this.roleType = in.readInt();
    }

    /**
     * Boxed, so a missing uid stays null instead of turning into 0.
     */
    @SerializedName(value = "uid")
    private Long uid;

    @SerializedName(value = "userName")
    private String userName;

    @SerializedName(value = "token")
    private String token;

    @SerializedName(value = "ticket")
    private String ticket;

    @SerializedName(value = "createTs")
    private String createTs;

    @SerializedName(value = "mobile")
    private String mobile;

    @SerializedName(value = "email")
    private String email;

    @SerializedName(value = "nickName")
    private String nickName;

    @SerializedName(value = "trueName")
    private String trueName;

    @SerializedName(value = "img")
    private String img;

    @SerializedName(value = "status")
    private String status;

    @SerializedName(value = "birthday")
    private String birthday;

    @SerializedName(value = "sex")
    private String sex;

    @SerializedName(value = "certId")
    private String certId;

    @SerializedName(value = "updateTs")
    private String updateTs;

    @SerializedName(value = "userLevel")
    private String userLevel;

    @SerializedName(value = "lockStatus")
    private String lockStatus;

    @SerializedName(value = "lastLoginTs")
    private String lastLoginTs;

    @SerializedName(value = "loginAddress")
    private String loginAddress;

    @SerializedName(value = "bindThirdsStr")
    private String bindThirdsStr;

    @SerializedName(value = "certFlag")
    private int certFlag;

    @SerializedName(value = "personalDesc")
    private String personalDesc;

    @SerializedName(value = "ryToken")
    private String ryToken;

    @SerializedName(value = "integralAmount")
    private int integralAmount;

    @SerializedName(value = "modifyPwd")
    private String modifyPwd;

    public void setAmount(int amount) {
        this.amount = amount;
    }

    @SerializedName(value = "areaNo")
    private String areaNo;

    @SerializedName(value = "channelType")
    private String channelType;

    @SerializedName(value = "amount")
    private int amount;

    /**
     * Kept as text; getBalanceYuan derives a figure divided by 100 from it.
     */
    @SerializedName(value = "balance")
    private String balance;

    @SerializedName(value = "inviteUrl")
    private String inviteUrl;

    /**
     * The false initializer takes effect only when the no-arg constructor runs. The positional
     * constructor or a parcel carrying null can still leave this field null.
     */
    @SerializedName(value = "isNotify")
    private Boolean isNotify = false;

    /**
     * Returns the boxed value, so a caller that unboxes it must allow for null.
     */
    public Boolean getIsNotify() {
        return isNotify;
    }
    public String getModifyPwd() {
        return modifyPwd;
    }
    public void setBindThirdsStr(String bindThirdsStr) {
        this.bindThirdsStr = bindThirdsStr;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCertFlag(int certFlag) {
        this.certFlag = certFlag;
    }

    public int getAmount() {
        return amount;
    }
    /**
     * isRes is a String rather than a boolean, so callers compare its text.
     */
    public String getIsRes() {
        return isRes;
    }
    public void setCertId(String certId) {
        this.certId = certId;
    }

    public String getAreaNo() {
        return areaNo;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    /**
     * 获取元
     */
    public String getBalanceYuan() {
        // Parses balance as a double, divides by 100 and prints the result with String.valueOf:
        // "1234" gives "12.34" and "100" gives "1.0". A null balance or text that is not a number
        // makes parseDouble throw; the exception is swallowed and the raw balance, null included,
        // is returned.
        try {
            return String.valueOf(Double.parseDouble(balance) / 100);
        } catch (Exception e) {
        }
        return balance;
    }

    public void setCreateTs(String createTs) {
        this.createTs = createTs;
    }

    public String getBindThirdsStr() {
        return bindThirdsStr;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setIntegralAmount(int integralAmount) {
        this.integralAmount = integralAmount;
    }

    public void setInviteUrl(String inviteUrl) {
        this.inviteUrl = inviteUrl;
    }

    public void setNotify(Boolean notify) {
        isNotify = notify;
    }

    @SerializedName(value = "isRes")
    private String isRes;

    public void setIsRes(String isRes) {
        this.isRes = isRes;
    }

    /** 1: a community admin (may delete others' posts and ban users). */
    @SerializedName(value = "roleType")
    private int roleType;

    /**
     * roleType has no setter, so only Gson or the Parcel constructor set it; the positional
     * constructor leaves it at 0.
     */
    public int getRoleType() {
        return roleType;
    }

    public void setLastLoginTs(String lastLoginTs) {
        this.lastLoginTs = lastLoginTs;
    }

    public void setLockStatus(String lockStatus) {
        this.lockStatus = lockStatus;
    }

    public void setLoginAddress(String loginAddress) {
        this.loginAddress = loginAddress;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setModifyPwd(String modifyPwd) {
        this.modifyPwd = modifyPwd;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPersonalDesc(String personalDesc) {
        this.personalDesc = personalDesc;
    }

    public void setRyToken(String ryToken) {
        this.ryToken = ryToken;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public int getCertFlag() {
        return certFlag;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCertId() {
        return certId;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public String getChannelType() {
        // Goes through DefaultV.orEmpty, unlike getAreaNo and most other getters here, which
        // return the stored value.
        return DefaultV.orEmpty(channelType);
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getCreateTs() {
        return createTs;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }

    public String getEmail() {
        return email;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }

    public String getImg() {
        return img;
    }

    public void setUpdateTs(String updateTs) {
        this.updateTs = updateTs;
    }

    public int getIntegralAmount() {
        return integralAmount;
    }

    public void setUserLevel(String userLevel) {
        this.userLevel = userLevel;
    }

    public String getInviteUrl() {
        return inviteUrl;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setAreaNo(String areaNo) {
        this.areaNo = areaNo;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getLastLoginTs() {
        return lastLoginTs;
    }

    public String getLockStatus() {
        return lockStatus;
    }

    public String getLoginAddress() {
        return loginAddress;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickName() {
        // Unlike most getters here, it maps a null nickName to "".
        return nickName == null ? "" : nickName;
    }

    public String getPersonalDesc() {
        return personalDesc;
    }

    public String getBalance() {
        return balance;
    }

    public String getRyToken() {
        return ryToken;
    }

    public String getSex() {
        return sex;
    }

    public String getStatus() {
        return status;
    }

    public String getTicket() {
        return ticket;
    }

    public String getToken() {
        return token;
    }

    public String getTrueName() {
        return trueName;
    }

    public Long getUid() {
        return uid;
    }

    public String getUpdateTs() {
        return updateTs;
    }

    public String getUserLevel() {
        // the server may send the literal text "null"
        if ("null".equalsIgnoreCase(userLevel)) {
            // The match ignores case, so "NULL" is cleared too. Because the field itself is
            // overwritten, writeToParcel and toString see "" only after this getter has run once.
            userLevel = "";
        }
        return userLevel;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * Parameter order differs from the field and parcel order: modifyPwd and isNotify come right
     * after loginAddress, and channelType is last. Arguments must follow this signature. roleType
     * is not a parameter and stays 0, and isNotify takes the passed value, null included.
     */
    public UserInfo(Long uid, String userName, String token, String ticket, String createTs, String mobile, String email, String nickName, String trueName, String img, String status, String birthday, String sex, String certId, String updateTs, String userLevel, String lockStatus, String lastLoginTs, String loginAddress, String modifyPwd, Boolean isNotify, String areaNo, String bindThirdsStr, int certFlag, String personalDesc, String ryToken, int integralAmount, int amount, String balance, String isRes ,String inviteUrl,String channelType) {
        this.uid = uid;
        this.userName = userName;
        this.token = token;
        this.ticket = ticket;
        this.createTs = createTs;
        this.mobile = mobile;
        this.email = email;
        this.nickName = nickName;
        this.trueName = trueName;
        this.img = img;
        this.status = status;
        this.birthday = birthday;
        this.sex = sex;
        this.certId = certId;
        this.updateTs = updateTs;
        this.userLevel = userLevel;
        this.lockStatus = lockStatus;
        this.lastLoginTs = lastLoginTs;
        this.loginAddress = loginAddress;
        this.modifyPwd = modifyPwd;
        this.isNotify = isNotify;
        this.areaNo = areaNo;
        this.bindThirdsStr = bindThirdsStr;
        this.certFlag = certFlag;
        this.personalDesc = personalDesc;
        this.ryToken = ryToken;
        this.integralAmount = integralAmount;
        this.amount = amount;
        this.balance = balance;
        this.isRes = isRes;
        this.inviteUrl = inviteUrl;
        this.channelType = channelType;
    }

    /**
     * Gson uses this constructor when it exists, so isNotify starts at false before JSON values
     * are applied.
     */
    public UserInfo(){}

    @Override
    public String toString() {
        // Reads the fields directly, so nulls print as "null" and userLevel shows whatever is
        // stored at that moment. channelType, amount, balance, inviteUrl, isRes and roleType are
        // not part of the text.
        return "UserInfo{" +
                "uid=" + uid +
                ", userName='" + userName + '\'' +
                ", token='" + token + '\'' +
                ", ticket='" + ticket + '\'' +
                ", createTs='" + createTs + '\'' +
                ", mobile='" + mobile + '\'' +
                ", email='" + email + '\'' +
                ", nickName='" + nickName + '\'' +
                ", trueName='" + trueName + '\'' +
                ", img='" + img + '\'' +
                ", status='" + status + '\'' +
                ", birthday='" + birthday + '\'' +
                ", sex='" + sex + '\'' +
                ", certId='" + certId + '\'' +
                ", updateTs='" + updateTs + '\'' +
                ", userLevel='" + userLevel + '\'' +
                ", lockStatus='" + lockStatus + '\'' +
                ", lastLoginTs='" + lastLoginTs + '\'' +
                ", loginAddress='" + loginAddress + '\'' +
                ", modifyPwd='" + modifyPwd + '\'' +
                ", isNotify=" + isNotify +
                ", areaNo='" + areaNo + '\'' +
                ", bindThirdsStr='" + bindThirdsStr + '\'' +
                ", certFlag=" + certFlag +
                ", personalDesc='" + personalDesc + '\'' +
                ", ryToken='" + ryToken + '\'' +
                ", integralAmount=" + integralAmount +
                '}';
    }

    /**
     * Declared as a non-static inner class, so any instance needs an enclosing UserInfo. It has no
     * members, and third-party binding data is carried as the plain bindThirdsStr string.
     */
    public  class BindThirdsBean {
    }
}
