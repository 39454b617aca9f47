/*
 * Shows the current avatar and fills a four-column grid with default avatar URLs from
 * fetchDefaultAvatarList. A tap saves that URL through fetchPersonalInfo as "headImg". A
 * successful save updates the cached LoginManager user, posts two events so other screens can
 * refresh, and returns RESULT_OK for request 998.
 */
package com.dravitro.modulemine.ui;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.core.lib.common.base.SystemBarActivity;
import com.core.lib.common.callback.LifecycleCallback;
import com.core.lib.common.data.entity.UserInfo;
import com.core.lib.common.manager.LoginManager;
import com.core.lib.common.widget.CommonTitleBar;
import com.core.lib.utils.ImgLoadUtil;
import com.dravitro.modulemine.entity.UpdateUserInfo;
import com.dravitro.modulemine.vm.UserHttpApi;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.module.mine.R;

import java.util.HashMap;
import java.util.List;

/**
 * Opened when the account may not upload its own avatar: picks one of the server's default
 * avatars and saves it as the profile image.
 */
public class AlterUserIconActivity extends SystemBarActivity {

    public UserHttpApi httpApi = new UserHttpApi();
    /**
     * One adapter instance is filled by initData and also read by the item-click handler, so a
     * clicked position maps to the list last loaded.
     */
    public IconAdapter adapter = new IconAdapter();
    public ImageView previewView;

    public static void start(Activity activity) {
        activity.startActivityForResult(new Intent(activity, AlterUserIconActivity.class), 998);
    }

    @Override
    public int getLayoutId() {
        return R.layout.alter_user_icon_activity;
    }

    @Override
    public void initView() {
        previewView = findViewById(R.id.stc_alter_user_icon);
        UserInfo info = LoginManager.getUserInfo();
        if (info != null) {
            // The preview shows only the cached avatar. It does not change when a new one is
            // picked, because a successful save closes the screen.
            ImgLoadUtil.loadImage(mContext, info.getImg(), previewView);
        }
        RecyclerView recyclerView = findViewById(R.id.rv_alter_user_icon_list);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        recyclerView.setAdapter(adapter);
        CommonTitleBar titleBar = findViewById(R.id.commonTitleBar);
        titleBar.setListener((v, action, extra) -> {
            if (action == 2) {
                finish();
            }
        });
    }

    @Override
    public void bindEvent() {
        // A tap saves right away with no confirm step, and each tap starts its own request.
        adapter.setOnItemClickListener((a, view, position) -> saveAvatar(adapter.getItem(position)));
    }

    @Override
    public void initData() {
        httpApi.fetchDefaultAvatarList(new LifecycleCallback<List<String>>(this) {
            @Override
            public void onSuccess(List<String> data) {
                // setNewInstance replaces the adapter's list with the server's list. On failure
                // the grid stays empty and only the message is shown.
                adapter.setNewInstance(data);
            }

            @Override
            public void onFailed(int code, String errMsg) {
                showToastMsgShort(errMsg);
            }
        });
    }

    public void saveAvatar(String url) {
        HashMap<String, String> map = new HashMap<>();
        map.put("headImg", url);
        showDialogLoading();
        httpApi.fetchPersonalInfo(map, new LifecycleCallback<String>(this) {
            @Override
            public void onSuccess(String data) {
                hideDialogLoading();
                UserInfo info = LoginManager.getUserInfo();
                if (info != null) {
                    // The cached user is patched in place, and the chosen URL itself becomes the
                    // image.
                    info.setImg(url);
                    LoginManager.setUserInfo(info);
                }
                showToastMsgShort(getString(R.string.user_setting_user_success));
                // Type 4 carries the URL in the fifth slot of UpdateUserInfo. KEY_UserUpdateAvatar
                // receives the bare URL for listeners that need only the avatar.
                LiveEventBus.get("KEY_UpdateUserInfo").post(new UpdateUserInfo(4, "", "", "", url, ""));
                LiveEventBus.get("KEY_UserUpdateAvatar").post(url);
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFailed(int code, String errMsg) {
                hideDialogLoading();
                showToastMsgShort(errMsg);
            }
        });
    }

    /**
     * Binds each default avatar URL to the iv_user_icon view of user_list_item through
     * ImgLoadUtil.loadAvatar, passing along the common ic_user_default drawable.
     */
    public static class IconAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public IconAdapter() {
            super(R.layout.user_list_item);
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, String url) {
            ImgLoadUtil.loadAvatar(getContext(), url, (ImageView) holder.getView(R.id.iv_user_icon), com.dravitro.lib_common.R.drawable.ic_user_default);
        }
    }
}
