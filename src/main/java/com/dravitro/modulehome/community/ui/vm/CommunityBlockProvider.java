/*
 * Drives the admin's choices for one post through a chain of dialogs. show opens a bottom sheet,
 * and each button closes it before the next step starts. Ban goes through fetchBannedPopup, which
 * asks the server about the author and then either shows the ban record or opens the day picker,
 * whose confirm calls banUser. Delete opens the reason picker and calls deletePost. Every step
 * reads the shared blockBean, so setBlockBean must run before show, and server answers are
 * unwrapped by TopicDetailVM.deliver into toasts.
 */
package com.dravitro.modulehome.community.ui.vm;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager;

import androidx.lifecycle.LifecycleOwner;

import com.core.lib.common.callback.ApiCallback;
import com.core.lib.common.callback.LifecycleCallback;
import com.core.lib.common.dialog.CommonTipSingleDialog;
import com.core.lib.utils.ToastUtils;
import com.dravitro.modulehome.R;
import com.dravitro.modulehome.community.api.CommunityHttpApi;
import com.dravitro.modulehome.community.data.bean.CommunityBlockBean;
import com.dravitro.modulehome.community.data.bean.CommunityBlockPop;
import com.dravitro.modulehome.community.data.bean.SelectData;
import com.dravitro.modulehome.community.ui.dialog.CommunityPostBlockDialog;
import com.dravitro.modulehome.community.ui.dialog.CommunityPostDeleteDialog;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The admin panel of a post (block bean: author and post): ban the author for a number of days
 * (CommunityPostBlockDialog, after the ban popup call tells whether a ban is running) or delete
 * the post with a reason (CommunityPostDeleteDialog), which posts KEY_COMMUNITY_ADMIN_POST_DELETE.
 */
public class CommunityBlockProvider {

    /**
     * Labels offered in the ban dialog. The picked label itself, not its index, is stored as
     * dayNum, so the last one, which is not a number, is sent as text like the others.
     * selectedIndex is looked up here, so the dialog's list must keep this order.
     */
    public static final List<String> DAYS = Arrays.asList("1", "3", "7", "30", "永久");
    /**
     * Shared with NewsCommentBlockProvider. Both dialogs look their selectedIndex up in this list
     * and send the chosen text to the server, so its order matters.
     */
    public static final List<String> DELETE_REASONS = Arrays.asList("广告引流", "低俗色情", "人身攻击", "违法违规", "其他");

    public Context context;
    public LifecycleOwner owner;
    public CommunityBlockBean blockBean;
    public CommunityHttpApi httpApi = new CommunityHttpApi();

    public CommunityBlockProvider(Context context, LifecycleOwner owner) {
        this.context = context;
        this.owner = owner;
    }

    public void setBlockBean(CommunityBlockBean blockBean) {
        this.blockBean = blockBean;
    }

    /**
     * The sheet is pinned to the bottom edge at full width by changing the window's layout params
     * after setContentView.
     */
    public void show(Activity activity) {
        Dialog panel = new Dialog(activity, com.dravitro.lib_common.R.style.common_dialog);
        panel.setContentView(R.layout.community_block_del);
        WindowManager.LayoutParams params = panel.getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        panel.getWindow().setAttributes(params);
        panel.findViewById(R.id.tvBlock).setOnClickListener(v -> {
            // The sheet is dismissed before the ban lookup starts.
            panel.dismiss();
            fetchBannedPopup(activity);
        });
        panel.findViewById(R.id.tvDelete).setOnClickListener(v -> {
            panel.dismiss();
            showDeleteDialog(activity);
        });
        panel.findViewById(R.id.tvCancel).setOnClickListener(v -> panel.dismiss());
        panel.show();
    }

    public void fetchBannedPopup(Activity activity) {
        // blockBean must already be set; a null bean throws here before any request is made.
        httpApi.fetchBannedPopup(blockBean.getUserId(), new LifecycleCallback<CommunityBlockPop>(owner) {
            @Override
            public void onSuccess(CommunityBlockPop pop) {
                // isBanned 1 means a ban is running, so the record is shown instead of the picker
                // and no second ban can be started; any other value opens the picker.
                if (pop.getIsBanned() == 1) {
                    new CommonTipSingleDialog(activity, banText(pop)).show();
                } else {
                    showBlockDialog(activity, pop);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                ToastUtils.show(msg);
            }
        });
    }

    public void showBlockDialog(Activity activity, CommunityBlockPop pop) {
        // A fresh list is built each time, with no day preselected.
        List<SelectData> days = new ArrayList<>();
        for (String day : DAYS) {
            days.add(new SelectData(day, false));
        }
        CommunityPostBlockDialog dialog = new CommunityPostBlockDialog(activity, days, blockBean.getNickName());
        dialog.setListener(new CommunityPostBlockDialog.ClickListener() {
            @Override
            public void onCancel(int selectedIndex) {
                dialog.dismiss();
            }

            @Override
            public void onConfirm(int selectedIndex) {
                dialog.dismiss();
                // This writes into the shared blockBean, so the chosen days and ban type stay on
                // it until setBlockBean replaces it.
                blockBean.setDayNum(DAYS.get(selectedIndex));
                blockBean.setBannedType("1");
                httpApi.banUser(blockBean, new LifecycleCallback<String>(owner) {
                    @Override
                    public void onSuccess(String body) {
                        // body is the full response text. deliver toasts data or msg on code 200
                        // and msg on any other code.
                        TopicDetailVM.deliver(body, toast());
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        ToastUtils.show(msg);
                    }
                });
            }

            @Override
            public void onHistoryClick(int selectedIndex) {
                // Shows the same record text as a running ban, which is the fixed "no record" text
                // when bannedTime is empty.
                new CommonTipSingleDialog(activity, banText(pop)).show();
            }
        });
        dialog.show();
    }

    public void showDeleteDialog(Activity activity) {
        List<SelectData> reasons = new ArrayList<>();
        for (String reason : DELETE_REASONS) {
            reasons.add(new SelectData(reason, false));
        }
        CommunityPostDeleteDialog dialog = new CommunityPostDeleteDialog(activity, reasons);
        dialog.setListener(new CommunityPostDeleteDialog.SureOrCancelListener() {
            @Override
            public void onCancel(int selectedIndex) {
                dialog.dismiss();
            }

            @Override
            public void onSure(int selectedIndex) {
                dialog.dismiss();
                // deletedType "1" marks a community post, as in NewsCommentBlockProvider, and the
                // reason is sent as its text.
                httpApi.deletePost(blockBean.getPostId(), DELETE_REASONS.get(selectedIndex), "1", new LifecycleCallback<String>(owner) {
                    @Override
                    public void onSuccess(String body) {
                        TopicDetailVM.deliver(body, new ApiCallback<String>() {
                            @Override
                            public void onSuccess(String msg) {
                                ToastUtils.show(msg);
                                // This is sent only on a code-200 answer. Observers of this key
                                // receive the deleted post's id.
                                LiveEventBus.get("KEY_COMMUNITY_ADMIN_POST_DELETE", String.class).post(blockBean.getPostId());
                            }

                            @Override
                            public void onFailed(int code, String msg) {
                                ToastUtils.show(msg);
                            }
                        });
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        ToastUtils.show(msg);
                    }
                });
            }
        });
        dialog.show();
    }

    /** The author's ban record: when, for how many days, and until when. */
    public static String banText(CommunityBlockPop pop) {
        // A null or empty bannedTime counts as no record. Otherwise dayNum 7 and removeBannedTime
        // T give the ban label, then 7, the days label, and T after the unban label.
        if (pop.getBannedTime() == null || pop.getBannedTime().isEmpty()) {
            return "暂无封禁记录";
        }
        return "封禁" + pop.getDayNum() + "天，解除时间 " + pop.getRemoveBannedTime();
    }

    /**
     * Shared with NewsCommentBlockProvider. Both outcomes just toast the message that deliver
     * picked.
     */
    static ApiCallback<String> toast() {
        return new ApiCallback<String>() {
            @Override
            public void onSuccess(String msg) {
                ToastUtils.show(msg);
            }

            @Override
            public void onFailed(int code, String msg) {
                ToastUtils.show(msg);
            }
        };
    }
}
