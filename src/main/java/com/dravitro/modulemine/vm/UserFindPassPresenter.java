/*
 * View model for password recovery. sendCode requests an SMS code with type "2", and resetPassword
 * sends the received code to checkFindPassword. Their replies go to codeResult and resetResult.
 * loginResult is filled by UserFindPassLoginCallback, which holds a reference to this presenter.
 */
package com.dravitro.modulemine.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.core.lib.common.base.BaseViewModel;
import com.core.lib.common.callback.ApiCallback;
import com.core.lib.common.data.entity.UserInfo;
import com.core.lib.common.livedata.LiveDataWrap;

public class UserFindPassPresenter extends BaseViewModel {

    public UserHttpApi httpApi = new UserHttpApi();

    public LiveDataWrap<String> codeResult = new LiveDataWrap<>();
    public LiveDataWrap<UserInfo> resetResult = new LiveDataWrap<>();
    /**
     * In the shown code, only UserFindPassLoginCallback writes this.
     */
    public LiveDataWrap<UserInfo> loginResult = new LiveDataWrap<>();


    public UserFindPassPresenter(@NonNull Application application) {
        super(application);

    }

    /**
     * 校验验证码
     *
     * @param mobile     手机号
     * @param verifyCode 验证码
     */
    public void resetPassword(String mobile, String area, String verifyCode) {
        // Both outcomes go to resetResult unchanged. Unlike UnregisterVM, no fallback text
        // replaces an empty message.
        add(httpApi.checkFindPassword(mobile, area, verifyCode, new ApiCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                resetResult.postSuccess(userInfo);
            }

            @Override
            public void onFailed(int code, String message) {
                resetResult.postError(code, message);
            }
        }));
    }

    /**
     * 发送短信验证码
     *
     * @param mobile 手机号
     */
    public void sendCode(String mobile, String area) {
        // The value "2" selects the SMS type for this flow. Login sends "1" and account deletion
        // sends "6".
        add(httpApi.sendSmsCode(mobile, area, "2", new ApiCallback<String>() {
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

}
