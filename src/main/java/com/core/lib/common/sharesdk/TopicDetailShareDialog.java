package com.core.lib.common.sharesdk;

import android.app.Activity;
import android.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Topic menu: share, report (7), delete (8, own post or admin) and block (10, others' posts, admin).
 * Share is handled here; the other items go to the listener with their position number.
 */
public class TopicDetailShareDialog {

    public interface OnOtherItemClickLister {
        void onOtherItemClick(int position);
    }

    private final AlertDialog dialog;

    public TopicDetailShareDialog(Activity activity, ShareSdkParamBean bean, boolean isSelf, boolean isAdmin, OnOtherItemClickLister listener) {
        List<String> names = new ArrayList<>();
        List<Integer> positions = new ArrayList<>();
        names.add("分享");
        positions.add(0);
        names.add("举报");
        positions.add(7);
        if (isSelf || isAdmin) {
            names.add("删除");
            positions.add(8);
        }
        if (!isSelf && isAdmin) {
            names.add("屏蔽");
            positions.add(10);
        }
        dialog = new AlertDialog.Builder(activity).setItems(names.toArray(new String[0]), (d, which) -> {
            if (positions.get(which) == 0) {
                ShareSdkUtils.share(activity, bean);
            } else {
                listener.onOtherItemClick(positions.get(which));
            }
        }).create();
    }

    public void show() {
        dialog.show();
    }
}
