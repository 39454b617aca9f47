/*
 * Keeps the signed-in user in static fields. The user info is stored as Gson JSON and read back
 * lazily on first access. The token is read from and written to the preferences on every call.
 * Wealth, anchor, ticket, phone number and the logout-event flag live only in memory, and logout
 * clears the stored user, the token and part of that memory.
 */
package com.core.lib.common.manager;

import android.text.TextUtils;

import com.core.lib.common.data.entity.UserAnchor;
import com.core.lib.common.data.entity.UserInfo;
import com.core.lib.common.data.live.UserWealth;
import com.core.lib.utils.SpUtil;
import com.google.gson.Gson;

/**
 * The signed-in user. The user info and the token are kept in the preferences, so a sign-in
 * survives a restart; the rest lives for the process.
 */
public class LoginManager {

    private static final String KEY_USER_INFO = "login_user_info";
    private static final String KEY_TOKEN = "login_token";

    private static UserInfo userInfo;
    /**
     * Set once the stored user has been read or replaced, so preferences are parsed at most once
     * per process.
     */
    private static boolean loaded;
    private static UserWealth userWealth;
    private static UserAnchor userAnchor;
    private static String ticket;
    private static String phoneNum;
    private static boolean sendLogoutEvent;

    public static UserInfo getUserInfo() {
        if (!loaded) {
            loaded = true;
            String json = SpUtil.getString(KEY_USER_INFO, "");
            // An empty string, which is what sign-out stores, means no user.
            userInfo = TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, UserInfo.class);
        }
        return userInfo;
    }

    // Null signs out. A user with a token also sets the token.
    public static void setUserInfo(UserInfo info) {
        userInfo = info;
        // Marks the cache as loaded so a later getUserInfo does not overwrite this value with the
        // stored one.
        loaded = true;
        SpUtil.putString(KEY_USER_INFO, info == null ? "" : new Gson().toJson(info));
        if (info != null && !TextUtils.isEmpty(info.getToken())) {
            // A user without a token leaves the stored token as it was.
            setToken(info.getToken());
        }
    }

    public static boolean isLogin() {
        return getUserInfo() != null;
    }

    // The user's id, 0 when signed out.
    public static Long getUid() {
        UserInfo info = getUserInfo();
        // Returns 0 both when nobody is signed in and when the user has no uid.
        return info == null || info.getUid() == null ? 0L : info.getUid();
    }

    public static String getToken() {
        return SpUtil.getString(KEY_TOKEN, "");
    }

    public static void setToken(String token) {
        SpUtil.putString(KEY_TOKEN, token);
    }

    public static void setTicket(String ticket) {
        LoginManager.ticket = ticket;
    }

    public static void setPhoneNum(String phoneNum) {
        LoginManager.phoneNum = phoneNum;
    }

    public static void setUserWealth(UserWealth wealth) {
        userWealth = wealth;
    }

    public static void setUserAnchor(UserAnchor anchor) {
        userAnchor = anchor;
    }

    public static boolean isSendLogoutEvent() {
        return sendLogoutEvent;
    }

    public static void setSendLogoutEvent(boolean send) {
        sendLogoutEvent = send;
    }

    // Forgets the user and the token.
    public static void logout() {
        setUserInfo(null);
        // Needed because setUserInfo(null) leaves the token in place.
        setToken("");
        userWealth = null;
        userAnchor = null;
        ticket = null;
    }
}
