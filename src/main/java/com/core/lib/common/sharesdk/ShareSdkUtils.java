package com.core.lib.common.sharesdk;

import android.app.Activity;

import com.core.lib.common.sharesdk.system.SystemShareManager;

/**
 * Shares a post through the system chooser (title, text and page url), or opens the topic menu.
 */
public class ShareSdkUtils {

    public static void share(Activity activity, ShareSdkParamBean bean) {
        String text = bean.content == null ? "" : bean.content;
        if (bean.url != null && !bean.url.isEmpty()) {
            text = text + "\n" + bean.url;
        }
        SystemShareManager.getInstance().share(activity, bean.title, text);
    }

    public static void showTopicShareDialog(Activity activity, ShareSdkParamBean bean, boolean isSelf, boolean isAdmin,
                                            TopicDetailShareDialog.OnOtherItemClickLister listener, boolean isAnchor) {
        new TopicDetailShareDialog(activity, bean, isSelf, isAdmin, listener).show();
    }
}
