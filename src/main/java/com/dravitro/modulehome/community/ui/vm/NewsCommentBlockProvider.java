/*
 * Opens a one-item popup below a comment's block icon; its delete button opens the same reason
 * dialog the post panel uses. The deletion is then sent for the comment id with the provider's
 * type. The server's answer is unwrapped by TopicDetailVM.deliver and shown as a toast.
 */
package com.dravitro.modulehome.community.ui.vm;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.lifecycle.LifecycleOwner;

import com.core.lib.common.callback.LifecycleCallback;
import com.core.lib.utils.ToastUtils;
import com.dravitro.modulehome.R;
import com.dravitro.modulehome.community.api.CommunityHttpApi;
import com.dravitro.modulehome.community.data.bean.SelectData;
import com.dravitro.modulehome.community.ui.dialog.CommunityPostDeleteDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The admin menu of a comment (its block icon): delete the comment with a reason. type is the
 * post kind sent as deletedType (1 community post, 2 anchor post).
 */
public class NewsCommentBlockProvider {

    public Context context;
    public LifecycleOwner owner;
    /**
     * Sent as text through String.valueOf, so 2 becomes "2".
     */
    public int type;
    public CommunityHttpApi httpApi = new CommunityHttpApi();

    public NewsCommentBlockProvider(Context context, LifecycleOwner owner, int type) {
        this.context = context;
        this.owner = owner;
        this.type = type;
    }

    public void showBlockMenu(String nickName, String userId, View target, String commentId) {
        View menu = LayoutInflater.from(context).inflate(R.layout.view_news_comment_pop_win, null);
        // The last argument makes the popup focusable, and the menu is sized to its content.
        PopupWindow popup = new PopupWindow(menu, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        menu.findViewById(R.id.tvDelete).setOnClickListener(v -> {
            popup.dismiss();
            // The popup is closed before the dialog opens.
            showDeleteDialog(commentId);
        });
        popup.showAsDropDown(target);
    }

    public void showDeleteDialog(String commentId) {
        List<SelectData> reasons = new ArrayList<>();
        // Built from CommunityBlockProvider.DELETE_REASONS, so the dialog's selectedIndex maps
        // back to the same list below.
        for (String reason : CommunityBlockProvider.DELETE_REASONS) {
            reasons.add(new SelectData(reason, false));
        }
        CommunityPostDeleteDialog dialog = new CommunityPostDeleteDialog(context, reasons);
        dialog.setListener(new CommunityPostDeleteDialog.SureOrCancelListener() {
            @Override
            public void onCancel(int selectedIndex) {
                dialog.dismiss();
            }

            @Override
            public void onSure(int selectedIndex) {
                dialog.dismiss();
                // The post delete call is reused with the comment's id, and the reason is sent as
                // its text.
                httpApi.deletePost(commentId, CommunityBlockProvider.DELETE_REASONS.get(selectedIndex), String.valueOf(type),
                        new LifecycleCallback<String>(owner) {
                            @Override
                            public void onSuccess(String body) {
                                // Code 200 toasts data or msg and other codes toast msg. Unlike
                                // the post delete, no event is posted here.
                                TopicDetailVM.deliver(body, CommunityBlockProvider.toast());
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
}
