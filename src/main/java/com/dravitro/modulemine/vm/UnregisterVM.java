/*
 * Runs account deletion in two steps. unregister asks the server to text a code to the given
 * mobile and area, then verify submits that code through logOffUser. Each step writes a
 * LiveDataResult to its own MutableLiveData, unregisterResult or checkResult, for the screen to
 * observe. logout signs the user out locally and broadcasts a LogoutEvent.
 */
package com.dravitro.modulemine.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.core.lib.common.base.BaseViewModel;
import com.core.lib.common.callback.ApiCallback;
import com.core.lib.common.data.entity.UserInfo;
import com.core.lib.common.data.event.LogoutEvent;
import com.core.lib.common.livedata.LiveDataResult;
import com.core.lib.common.manager.LoginManager;
import com.core.lib.utils.AppUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.module.mine.R;

public class UnregisterVM extends BaseViewModel {

    public UserHttpApi httpApi = new UserHttpApi();

    public MutableLiveData<LiveDataResult<String>> unregisterResult = new MutableLiveData<>();

    public MutableLiveData<LiveDataResult<String>> checkResult = new MutableLiveData<>();


    public UnregisterVM(@NonNull Application application) {
        super(application);

    }

    public void unregister(String mobile, String area) {
        // verify passes the same type value "6" to logOffUser, so the two calls must change
        // together.
        add(httpApi.sendSmsCode(mobile, area, "6", new ApiCallback<String>() {
            @Override
            public void onSuccess(String s) {
                LiveDataResult<String> res = new LiveDataResult<>();
                res.setData(s);
                // setValue is only allowed on the main thread, so this relies on the callback
                // being delivered there.
                unregisterResult.setValue(res);
            }

            @Override
            public void onFailed(int code, String message) {
                LiveDataResult<String> res = new LiveDataResult<>();
                // A null or empty message is replaced with local text. For example, onFailed(500,
                // "") gives code 500 with the user_net_error_connect_fail string.
                res.setError(code, TextUtils.isEmpty(message) ? AppUtils.getString(R.string.user_net_error_connect_fail) : message);
                unregisterResult.setValue(res);
            }
        }));
    }

    public void logout() {
        add(httpApi.logout(new ApiCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo result) {

            }

            @Override
            public void onFailed(int code, String message) {

            }
        }));

        // 清楚本地个人信息
        LoginManager.getUid();
        // Local sign-out runs as soon as the request is started, without waiting for its reply.
        // The reply is ignored, so the user is signed out locally even if the server call fails.
        LoginManager.logout();
        // Listeners on "KEY_LogoutEvent" learn of the sign-out. UserProvider.logout posts the same
        // key.
        LiveEventBus.get("KEY_LogoutEvent").post(new LogoutEvent());
    }

    public void verify(String code) {
        add(httpApi.logOffUser(code, "6", new ApiCallback<String>() {
            @Override
            public void onSuccess(String s) {
                LiveDataResult<String> res = new LiveDataResult<>();
                res.setData(s);
                checkResult.setValue(res);
            }

            @Override
            public void onFailed(int code, String message) {
                LiveDataResult<String> res = new LiveDataResult<>();
                // The fallback text here is user_net_exception_please_try_again, which differs
                // from the one unregister uses.
                res.setError(code, TextUtils.isEmpty(message) ? AppUtils.getString(R.string.user_net_exception_please_try_again) : message);
                checkResult.setValue(res);
            }
        }));
    }

}
