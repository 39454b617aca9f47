package com.core.lib.routerApi;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.HashMap;
import java.util.List;

/**
 * The user module's services reached through the router: sign-out and starting the login screen.
 */
public interface IUserProvider extends IProvider {

    void setList(List<HashMap<String, Object>> list);

    void logout();

    void setLifecycleOwner(LifecycleOwner lifecycleOwner);

    void startLoginFromFragment(Fragment fragment, Intent intent, int requestCode);

    void startLoginFromActivity(Activity activity, Intent intent, int requestCode);
}
