/*
 * Sends one like request for a post not yet liked and keeps the tapped view disabled until the
 * server answers. On success it broadcasts the post id.
 */
package com.dravitro.modulehome.community.util;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.core.lib.common.callback.LifecycleCallback;
import com.core.lib.common.data.entity.CommunityPost;
import com.core.lib.utils.ToastUtils;
import com.dravitro.modulehome.community.api.CommunityHttpApi;
import com.jeremyliao.liveeventbus.LiveEventBus;

/**
 * Likes a post once: the server records the like and "KEY_TOPIC_LIKE" tells the lists showing it.
 */
public class CommunityLikeUtil {

    public static void like(String postId, View view, CommunityPost post, LifecycleOwner owner) {
        // An already liked post sends nothing. The post's isLike flag is not changed here.
        if (post.isLike()) {
            return;
        }
        // Blocks repeat taps while the request runs; both outcomes enable the view again.
        view.setEnabled(false);
        new CommunityHttpApi().likePost(postId, new LifecycleCallback<String>(owner) {
            @Override
            public void onSuccess(String s) {
                view.setEnabled(true);
                LiveEventBus.get("KEY_TOPIC_LIKE", String.class).post(postId);
            }

            @Override
            public void onFailed(int code, String msg) {
                view.setEnabled(true);
                ToastUtils.showToast(msg);
            }
        });
    }
}
