/*
 * View model behind the login screen. It offers SMS-code login, username/password login, one-click
 * login through fetchUserInfo, and code sending. Each public method starts a UserHttpApi request,
 * passes it to add, and reports the reply on its own LiveDataWrap. The two credential logins pass
 * oldApi=false through an Impl method that callers may also use with true, and their failures
 * carry the submitted inputs as extra data.
 */
package com.dravitro.modulemine.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.core.lib.common.base.BaseViewModel;
import com.core.lib.common.callback.ApiCallback;
import com.core.lib.common.data.entity.UserInfo;
import com.core.lib.common.entity.LoginParams;
import com.core.lib.common.livedata.LiveDataWrap;

import java.util.HashMap;
import java.util.Map;

public class UserLoginPresenter extends BaseViewModel {

    public UserHttpApi httpApi = new UserHttpApi();
    /**
     * These four wrappers are assigned in the constructor, so they are ready before any request is
     * made.
     */
    public LiveDataWrap<String> codeResult;
    public LiveDataWrap<UserInfo> phoneLoginResult;
    public LiveDataWrap<UserInfo> usernameLoginResult;
    public LiveDataWrap<UserInfo> oneClickLoginResult;

    public UserLoginPresenter(@NonNull Application application) {
        super(application);
        new MutableLiveData<>();
        codeResult = new LiveDataWrap<>();
        phoneLoginResult = new LiveDataWrap<>();
        usernameLoginResult = new LiveDataWrap<>();
        oneClickLoginResult = new LiveDataWrap<>();
    }

    /**
     * Takes no inputs and sends no credentials. The outcome is whatever fetchUserInfo returns,
     * posted to oneClickLoginResult.
     */
    public void oneClickLogin() {
        add(httpApi.fetchUserInfo(new ApiCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo result) {
                oneClickLoginResult.postSuccess(result);
            }

            @Override
            public void onFailed(int code, String message) {
                oneClickLoginResult.postError(code, message);
            }
        }));
    }

    /**
     * 发送短信验证码
     *
     * @param phone 手机号
     */
    public void sendCode(String phone, String area) {
        // The value "1" selects the SMS type for login. Password recovery sends "2" and account
        // deletion sends "6".
        add(httpApi.sendSmsCode(phone, area, "1", new ApiCallback<String>() {
            @Override
            public void onSuccess(String result) {
                codeResult.postSuccess(result);
            }

            @Override
            public void onFailed(int code, String message) {
                codeResult.postError(code, message);
            }
        }));
    }

    /**
     * 短信验证注册
     *
     * @param phoneNum 手机号
     * @param code     验证码
     * @param area     区域码
     */
    public void loginByPhone(String phoneNum, String code, String area, LoginParams loginParams, String invite) {
        // The public entry point always uses the new API (oldApi=false). Use loginByPhoneImpl
        // directly to send true.
        loginByPhoneImpl(phoneNum, code, area, loginParams, false, invite);
    }

    public final void loginByPhoneImpl(String phoneNum, String code, String area, LoginParams loginParams, boolean oldApi,
                                  String invite) {
        // invite is sent with the request but, unlike the other inputs, is not added to the
        // failure extra.
        add(httpApi.loginByPhone(phoneNum, code, area, loginParams, oldApi, invite, new ApiCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo result) {
                phoneLoginResult.postSuccess(result);
            }

            @Override
            public void onFailed(int errorCode, String message) {
                // The extra lets the observer read back what was submitted. The SMS code is stored
                // under KEY_PASSWORD, the same key the username flow uses for its password, so
                // observers reading that key get either value.
                Map<String, Object> extra = new HashMap<>();
                extra.put("KEY_PHONE_NUM", phoneNum);
                extra.put("KEY_PASSWORD", code);
                extra.put("KEY_AREA_NO", area);
                extra.put("KEY_LOGIN_PARAMS", loginParams);
                phoneLoginResult.postErrorWithExtra(errorCode, message, extra);
            }
        }));
    }

    /**
     * 账号密码注册
     *
     * @param username 用户名
     * @param password 密码
     */
    public void loginByUsername(String username, String password, String area) {
        // Like loginByPhone, this fixes oldApi to false.
        loginByUsernameImpl(username, password, area, false);
    }

    public void loginByUsernameImpl(String username, String password, String area, boolean oldApi) {
        add(httpApi.loginByPassword(username, password, area, oldApi, new ApiCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo result) {
                usernameLoginResult.postSuccess(result);
            }

            @Override
            public void onFailed(int code, String message) {
                // On failure the observer gets the username, password and area under these keys,
                // alongside the server's code and message.
                Map<String, Object> extra = new HashMap<>();
                extra.put("KEY_USERNAME", username);
                extra.put("KEY_PASSWORD", password);
                extra.put("KEY_AREA_NO", area);
                usernameLoginResult.postErrorWithExtra(code, message, extra);
            }
        }));
    }

    /**
     * Only calls httpApi.reportAgentAccess. No local cache or LiveData is touched here.
     */
    public void clearCache() {
        httpApi.reportAgentAccess();
    }

}
