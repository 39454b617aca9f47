/*
 * Hands out the profile that LoginManager holds, through one shared instance.
 */
package com.dravitro.modulehome.util;

import com.core.lib.common.data.entity.UserInfo;
import com.core.lib.common.manager.LoginManager;

/**
 * The signed-in user's profile (an empty one when signed out).
 */
public class PersonalInfoHelper {

    private static final PersonalInfoHelper INSTANCE = new PersonalInfoHelper();

    public static PersonalInfoHelper getInstance() {
        return INSTANCE;
    }

    public UserInfo getPersonalInfo() {
        UserInfo info = LoginManager.getUserInfo();
        // When signed out, each call builds a new empty UserInfo, so edits made to it are not
        // kept.
        return info == null ? new UserInfo() : info;
    }
}
