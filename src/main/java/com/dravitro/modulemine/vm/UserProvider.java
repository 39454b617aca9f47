/*
 * Implementation of IUserProvider registered with ARouter at /mine/UserProvider, through which
 * other modules log the user out and open the login screen. logout needs a LifecycleOwner set
 * earlier through setLifecycleOwner. The two login starters return early when a user is already
 * logged in or no host is given, and otherwise navigate to /mine/LoginRegisterActivity with the
 * caller's request code.
 */
package com.dravitro.modulemine.vm;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.core.lib.common.callback.LifecycleCallback;
import com.core.lib.common.data.entity.UserInfo;
import com.core.lib.common.data.event.LogoutEvent;
import com.core.lib.common.manager.LoginManager;
import com.core.lib.routerApi.IUserProvider;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.HashMap;
import java.util.List;

@Route(path = "/mine/UserProvider")
public class UserProvider implements IUserProvider {

    public UserHttpApi httpApi = new UserHttpApi();
    /**
     * Set only through setLifecycleOwner. While it is null, logout does nothing at all.
     */
    public LifecycleOwner lifecycleOwner;

    @Override
    public void init(Context context) {

    }

    @Override
    public void setList(List<HashMap<String, Object>> list) {

    }

    @Override
    public void logout() {

        // 清楚本地个人信息
        if (LoginManager.isLogin() && lifecycleOwner != null) {

            // The reply is ignored, and local state is cleared below without waiting for it.
            httpApi.logout(new LifecycleCallback<UserInfo>(lifecycleOwner) {
                @Override
                public void onSuccess(UserInfo result) {

                }

                @Override
                public void onFailed(int code, String message) {

                }
            });
            LoginManager.logout();
            // Posts the same "KEY_LogoutEvent" key that UnregisterVM.logout uses, so listeners
            // react the same way to either path.
            LiveEventBus.get("KEY_LogoutEvent").post(new LogoutEvent());
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }


    @Override
    public void startLoginFromFragment(Fragment fragment, Intent intent, int requestCode) {
        if (LoginManager.isLogin()) {
            return;
        }
        if (fragment == null) {
            return;
        }
        // navigation(activity, requestCode) starts the screen from the fragment's host activity,
        // so the result is delivered to that activity.
        ARouter.getInstance().build("/mine/LoginRegisterActivity").navigation(fragment.getActivity(), requestCode);
    }


    @Override
    public void startLoginFromActivity(Activity activity, Intent intent, int requestCode) {
        if (LoginManager.isLogin()) {
            return;
        }
        if (activity == null) {
            return;
        }
        // The requestCode is passed through unchanged, so the caller matches the result by it.
        ARouter.getInstance().build("/mine/LoginRegisterActivity").navigation(activity, requestCode);
    }


}
