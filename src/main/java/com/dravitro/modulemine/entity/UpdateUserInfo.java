/*
 * Carries a profile change as a LiveEventBus payload: type says which edit happened and the
 * matching field holds its new value, with unrelated fields left empty, as AccountResetPwdActivity
 * does for a password change.
 */
package com.dravitro.modulemine.entity;

/**
 * Posted on KEY_UpdateUserInfo after a profile edit. type: 1 nickname, 2 phone, 4 avatar, 6 password.
 */
public class UpdateUserInfo {

    public int type;
    public String nickName;
    public String mobile;
    public String areaNo;
    public String headImg;
    public String password;

    public UpdateUserInfo(int type, String nickName, String mobile, String areaNo, String headImg, String password) {
        this.type = type;
        this.nickName = nickName;
        this.mobile = mobile;
        this.areaNo = areaNo;
        this.headImg = headImg;
        this.password = password;
    }

    public int getType() {
        return type;
    }
}
