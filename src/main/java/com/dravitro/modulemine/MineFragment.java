/*
 * Drives the account screen: a header that shows the cached user's nickname and avatar or a login
 * prompt, plus rows that open other screens, contact online service, clear the cache or log out.
 * initView looks up the three header views, bindEvent wires each row's clicks and the LiveEventBus
 * observers, and initData, onResume and loadOnResume fill the header from LoginManager and, when
 * logged in, from the server. The cache figures are shared across threads: calculateCacheSize
 * records photoFile, loadCacheSize stores cacheSize, the clear dialog reads cacheSize and
 * clearCache uses photoFile. The view fields stay null until initView runs, and the methods that
 * touch them depend on that.
 */
package com.dravitro.modulemine;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bfw.tydomain.provider.TYDomainProviderSDK;
import com.core.lib.app.config.RouterIntent;
import com.core.lib.common.base.BaseFragment;
import com.core.lib.common.base.LineServiceData2;
import com.core.lib.common.callback.LifecycleCallback;
import com.core.lib.common.data.entity.UserAnchor;
import com.core.lib.common.data.entity.UserInfo;
import com.core.lib.common.data.event.LogoutEvent;
import com.core.lib.common.dialog.CommonTipDialog;
import com.core.lib.common.glide.utils.ImageUtils;
import com.core.lib.common.manager.LoginManager;
import com.core.lib.common.web.WebActivity;
import com.core.lib.common.widget.STCircleImageView;
import com.core.lib.utils.AppUtils;
import com.core.lib.utils.FileUtils;
import com.core.lib.utils.ImgLoadUtil;
import com.core.lib.utils.PhotoUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.module.mine.R;
import com.pelrezo.SchedulersUtils;
import com.dravitro.modulemine.entity.UpdateUserInfo;
import com.dravitro.modulemine.ui.AboutUsActivity;
import com.dravitro.modulemine.ui.AccountInfoActivity;
import com.dravitro.modulemine.ui.CommonProblemActivity;
import com.dravitro.modulemine.ui.LoginActivity;
import com.dravitro.modulemine.ui.PersonalizedPushActivity;
import com.dravitro.modulemine.ui.ShieldUserActivity;
import com.dravitro.modulemine.vm.UserHttpApi;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.io.File;

@Route(path = "/mine/MineFragment")
public class MineFragment extends BaseFragment {

    /**
     * Cleared in onDestroy, which disposes the logout request and any cache-size computation still
     * pending; clear rather than dispose leaves the container usable afterwards.
     */
    public CompositeDisposable disposables = new CompositeDisposable(); // 创建一个 CompositeDisposable 实例，用于管理多个 Disposable(订阅)

    public TextView userNameView;

    public STCircleImageView headImageView;

    public TextView logoutView;

    public UserHttpApi userApi = new UserHttpApi();


    /**
     * Set by each calculateCacheSize run to the image cache directory; while it is still null,
     * clearCache skips that directory and deletes only the other caches.
     */
    public File photoFile = null;


    /**
     * Last total from calculateCacheSize, written on the main thread; it stays 0 until the first
     * computation finishes, and at 0 or below the clear-cache row shows only the cleared toast
     * instead of a dialog.
     */
    public long cacheSize = 0;

    /**
     * Runs on the worker thread started by clearCacheInBackground. It deletes the image cache
     * directory, the temporary photo directory, the app's external cache directory and the domain
     * provider SDK's cache in that order; an exception at any step skips the remaining steps,
     * including the size reload and toast, and is only printed.
     */
    private void clearCache() {
        try {
            if (photoFile != null) {
                FileUtils.INSTANCE.deleteDir(photoFile);  // 删除图片缓存
            }
            PhotoUtils photoUtils = PhotoUtils.INSTANCE;
            FileUtils.INSTANCE.deleteFile(photoUtils.getPhotoCacheDir());
            FileUtils.INSTANCE.deleteDir(getContext().getExternalCacheDir());
            TYDomainProviderSDK.clearCache();
            // View.post moves the follow-up onto the main thread, where the toast is shown and
            // loadCacheSize starts its subscription; the reload updates cacheSize so the next tap
            // on the row sees the reduced figure.
            logoutView.post(() -> {
                loadCacheSize();  // 重新计算缓存大小
                showToast(getString(R.string.user_cache_clear));  // 提示缓存已清理
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Emits one total and then completes. It also stores the image cache directory in photoFile
     * for clearCache. For example, 3,000,000 bytes of images plus 500,000 of temp photos emits
     * 3,500,000.
     */
    public final Observable<Long> calculateCacheSize() {
        // The lambda runs anew on each subscription, on whatever scheduler the subscriber chose
        // (io in loadCacheSize), so the folder walks stay off the main thread and photoFile is
        // reassigned every time.
        return Observable.create(emitter -> {
            photoFile = ImageUtils.getImageCacheDir(getContext());
            FileUtils fileUtils = FileUtils.INSTANCE;
            long photoSize = fileUtils.getFolderSize(photoFile);  // Calculate size of photo cache
            long tempSize = fileUtils.getFileSize(PhotoUtils.INSTANCE.getPhotoCacheDir());
            emitter.onNext(photoSize + tempSize);
            emitter.onComplete();
        });
    }

    /**
     * Ignores the posted UserInfo and reads the stored user from LoginManager instead, also
     * reloading the anchor details and the avatar.
     */
    private void onUserLoggedIn(UserInfo info) {
        loadUserAnchor();
        updateUserView(true);
    }

    private void onUserInfoUpdated(UpdateUserInfo info) {
        updateUserView(true);
    }

    /**
     * Drops the cached wealth and anchor data, then redraws from whatever user LoginManager still
     * holds; performLogout posts this event only after its own LoginManager calls.
     */
    private void onLogoutEvent(LogoutEvent event) {
        LoginManager.setUserWealth(null);
        LoginManager.setUserAnchor(null);
        updateUserView(true);
    }

    /**
     * When logged in with a cached user, it fetches that uid's latest profile and the anchor
     * details as two independent requests; a failed profile fetch is ignored and the header keeps
     * the cached data. Otherwise it just redraws from the cache, which gives the logged-out header
     * when no user is stored.
     */
    public final void refreshUserInfo() {
        UserInfo userInfo = LoginManager.getUserInfo();
        if (LoginManager.isLogin() && userInfo != null) {
            userApi.fetchUserInfoById(userInfo.getUid(), new LifecycleCallback<UserInfo>(getViewLifecycleOwner()) {
                @Override
                public void onSuccess(UserInfo info) {
                    try {
                        LoginManager.setUserInfo(info);
                        // The new info is stored even when the fragment is not active, so the next
                        // onResume draws it; this redraw skips the avatar reload.
                        if (MineFragment.this.isActive()) {
                            updateUserView(false);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                @Override
                public void onFailed(int code, String message) {
                }
            });
            loadUserAnchor();
        } else {
            updateUserView(false);
        }
    }

    /**
     * With a stored user it sets the nickname, shows the logout text and reloads the avatar only
     * when refreshAvatar is true; without one it always resets the avatar to the default and hides
     * the logout text, whatever the flag.
     */
    public final void updateUserView(boolean refreshAvatar) {
        UserInfo userInfo = LoginManager.getUserInfo();
        if (userInfo != null) {
            userInfo.getUid().longValue();
            userNameView.setText(userInfo.getNickName());
            if (refreshAvatar) {
                ImgLoadUtil.loadAvatar(getContext(), userInfo.getImg(), headImageView, com.dravitro.lib_common.R.drawable.ic_user_default);
            }
            logoutView.setVisibility(View.VISIBLE);
        } else {
            userNameView.setText(AppUtils.getString(R.string.user_login_or_register));
            headImageView.setImageResource(com.dravitro.lib_common.R.drawable.ic_user_default);  // 默认头像
            logoutView.setVisibility(View.GONE);
        }
    }

    /**
     * Reads cacheSize from the last loadCacheSize run rather than measuring again. For example, a
     * cacheSize of 3,500,000 builds the message from the footprint text plus FileUtils.formatSize
     * of that value, while 0 skips the dialog entirely.
     */
    public final void showClearCacheDialog() {
        if (cacheSize <= 0L) {
            showToast(getString(R.string.user_cache_clear));
        } else {
            String title = getString(R.string.user_clear_cache);
            String message = getString(R.string.user_current_cache_footprint) + FileUtils.INSTANCE.formatSize(cacheSize);
            CommonTipDialog dialog = new CommonTipDialog(getContext(), title, message);
            dialog.setOnCloseListener(new CommonTipDialog.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean confirm) {
                    // Only confirmation is handled here; on cancel this listener does nothing.
                    // After confirming, deletion runs off the main thread.
                    if (confirm) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        clearCacheInBackground();
                    }
                }
            });
            dialog.show();
        }
    }

    /**
     * Shows a confirmation dialog with an empty title; confirming dismisses it and calls logout.
     */
    public final void showLogoutDialog() {
        String emptyTitle = "";
        String confirmationMessage = AppUtils.getString(R.string.user_sure_exit_login);
        CommonTipDialog dialog = new CommonTipDialog(getContext(), emptyTitle, confirmationMessage);
        dialog.setOnCloseListener(new CommonTipDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    logout();
                }
            }
        });
        dialog.show();
    }

    public final void navigateToLogin() {
        Intent intent = new Intent(getContext(), LoginActivity.class);
        startActivity(intent);
    }

    /**
     * Every row registers this fragment as its click listener, so one handler branches on the view
     * id; each bus observer is tied to this fragment's lifecycle, receiving events only while it
     * is active and removed on destroy.
     */
    @Override
    public void bindEvent() {
        headImageView.setOnClickListener(this);
        findViewById(R.id.user_profile_layout).setOnClickListener(this);
        findViewById(R.id.user_common_quetion_layout).setOnClickListener(this);
        findViewById(R.id.user_version_info_layout).setOnClickListener(this);
        findViewById(R.id.user_clear_cache_layout).setOnClickListener(this);
        findViewById(R.id.user_online_customer_layout).setOnClickListener(this);
        findViewById(R.id.user_block_user_layout).setOnClickListener(this);
        findViewById(R.id.user_push_manager_layout).setOnClickListener(this);
        findViewById(R.id.user_wallet).setOnClickListener(this);
        logoutView.setOnClickListener(this);

        // The key strings must match those used by the posters; performLogout posts
        // KEY_LogoutEvent itself, so logging out here also reaches onLogoutEvent.
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observe(this, this::onUserLoggedIn);
        LiveEventBus.get("KEY_UpdateUserInfo", UpdateUserInfo.class).observe(this, this::onUserInfoUpdated);
        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class).observe(this, this::onLogoutEvent);
        // Any string posted on this key triggers a full redraw with avatar; the value itself is
        // ignored.
        LiveEventBus.get("KEY_LOGOUT_CODE_9530__SUB", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                updateUserView(true);
            }
        });
    }



    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    /**
     * First fill of the header from the cached user, plus an anchor fetch that needs the view
     * lifecycle owner to exist.
     */
    @Override
    public void initData() {
        updateUserView(true);
        loadUserAnchor();
    }

    @Override
    public void initView() {
        headImageView = findViewById(R.id.iv_head_img);
        userNameView = findViewById(R.id.tv_user_name);
        logoutView = findViewById(R.id.tv_login_out);
    }

    /**
     * Refreshes from the server, whereas onResume redraws only from cached data.
     */
    @Override
    public void loadOnResume() {
        refreshUserInfo();
    }

    /**
     * Disposes pending Rx work before the base class teardown runs.
     */
    @Override
    public void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }

    /**
     * Recomputes the cache size on every resume so the clear dialog shows a current figure, then
     * redraws the header with avatar from the cache.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadCacheSize();
        updateUserView(true);
    }

    @Override
    public void processClick(View view) {
        int viewId = view.getId();

        // Consolidated checks for user login status
        if (viewId == R.id.iv_head_img || viewId == R.id.user_profile_layout || viewId == R.id.user_block_user_layout || viewId == R.id.tv_login_out) {
            // Avatar, profile, block list and logout require login and send a logged-out user to
            // the login screen; every other row, wallet included, opens without this check.
            if (!LoginManager.isLogin()) {
                navigateToLogin();
                return;  // Exit the method if the user is not logged in
            }
        }

        if (viewId == R.id.user_profile_layout) {
            startActivity(new Intent(getContext(), AccountInfoActivity.class));
        } else if (viewId == R.id.user_common_quetion_layout) {
            startActivity(new Intent(getContext(), CommonProblemActivity.class));
        } else if (viewId == R.id.user_version_info_layout) {
            startActivity(new Intent(getContext(), AboutUsActivity.class));
        } else if (viewId == R.id.user_clear_cache_layout) {
            showClearCacheDialog();
        } else if (viewId == R.id.user_online_customer_layout) {
            contactOnlineService();
        } else if (viewId == R.id.user_block_user_layout) {
            startActivity(new Intent(getContext(), ShieldUserActivity.class));
        } else if (viewId == R.id.tv_login_out) {
            showLogoutDialog();
        } else if (viewId == R.id.user_push_manager_layout) {
            PersonalizedPushActivity.start(getContext());
        }else if (viewId == R.id.user_wallet) {
            RouterIntent.openWallet(getActivity());
        }
    }

    /**
     * Sends the logout request and runs performLogout at once without waiting for its result; both
     * callbacks are empty, so a failed request does not stop the local logout.
     */
    public void logout() {
        disposables.add(userApi.logout(new LifecycleCallback<UserInfo>(this) {
            @Override
            public void onSuccess(UserInfo info) {}

            @Override
            public void onFailed(int code, String message) {}
        }));
        performLogout();
    }

    /**
     * Clears the stored user only when LoginManager reports a nonzero uid, then logs out of
     * LoginManager and posts true on the H5 result key and a LogoutEvent, which onLogoutEvent here
     * also receives.
     */
    public final void performLogout() {
        if (LoginManager.getUid() != 0) {
            LoginManager.setUserInfo(null);
        }
        LoginManager.logout();
        LiveEventBus.get("KEY_H5_ACTIVITIES_RESULT", Boolean.class).post(true);
        LiveEventBus.get("KEY_LogoutEvent").post(new LogoutEvent());
    }

    /**
     * A plain thread keeps file deletion off the main thread; clearCache posts back to the view
     * when it is done.
     */
    public final void clearCacheInBackground() {
        new Thread(() -> {
            clearCache();
        }).start();
    }

    /**
     * Computes on the io scheduler and writes cacheSize on the main thread; the subscription is
     * kept in disposables so onDestroy can cancel it.
     */
    public final void loadCacheSize() {
        disposables.add(calculateCacheSize()
                .subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long size) throws Exception {
                        cacheSize = size;  // Update cache size with the calculated result
                    }
                }));
    }


    /**
     * Opens the online service page with the URL from the channel response, or shows an error
     * toast.
     */
    public final void contactOnlineService() {
        userApi.fetchChannelInfo(new LifecycleCallback<LineServiceData2>(this) {
            @Override
            public void onSuccess(LineServiceData2 data) {
                if (data != null) {
                    WebActivity.start(MineFragment.this.getContext(), data.getEchatUrl(), AppUtils.getString(R.string.user_online_service), true, false, 1);
                } else {
                    // A successful response with null data is routed to onFailed with code 110 and
                    // an empty message, which then shows the generic network-error text.
                    onFailed(110, "");
                }
            }
            @Override
            public void onFailed(int code, String message) {
                // For example, onFailed(110, "") shows the localized retry text, while a nonempty
                // server message is shown as is.
                String displayMessage = TextUtils.isEmpty(message) ? AppUtils.getString(R.string.user_net_exception_please_try_again) : message;
                MineFragment.this.showToast(displayMessage);
            }
        });
    }



    public final void loadUserAnchor() { // Loads the user's anchor info
        // getViewLifecycleOwner requires the fragment's view to exist, so this must be called
        // between view creation and destruction; the result is stored in LoginManager and failures
        // are ignored.
        userApi.fetchAnchorLevelDetails(new LifecycleCallback<UserAnchor>(getViewLifecycleOwner()) {
            @Override
            public void onSuccess(UserAnchor anchor) {
                LoginManager.setUserAnchor(anchor);
            }

            @Override
            public void onFailed(int code, String message) {
            }
        });
    }
}
