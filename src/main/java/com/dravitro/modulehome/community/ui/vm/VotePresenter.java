/*
 * Handles a vote tap. A signed-out user is sent to the sign-in page instead; a signed-in vote goes
 * to the server, and the vote it answers with replaces the item's vote and redraws that one
 * layout. On return from sign-in, onActivityResult redraws the whole list.
 */
package com.dravitro.modulehome.community.ui.vm;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.LifecycleOwner;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.core.lib.common.callback.LifecycleCallback;
import com.core.lib.common.data.entity.VoteContainer;
import com.core.lib.common.data.entity.VoteItem;
import com.core.lib.common.data.entity.VoteResult;
import com.core.lib.common.manager.LoginManager;
import com.core.lib.common.widget.VoteLayout;
import com.core.lib.utils.ToastUtils;
import com.dravitro.modulehome.community.api.CommunityHttpApi;
import com.dravitro.modulehome.community.util.NavigateToDetailUtil;

/**
 * Sends a vote for the option tapped in an item's vote (CommunityHttpApi.votePost) and shows the
 * vote the server answers with. The activity is the requests' lifecycle owner.
 */
public class VotePresenter<T extends VoteContainer> {

    public Activity activity;
    public BaseQuickAdapter adapter;
    public CommunityHttpApi httpApi = new CommunityHttpApi();

    public VotePresenter(Activity activity, BaseQuickAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    public void onVoteItemClick(VoteLayout voteLayout, T item, VoteItem voteItem) {
        // No request is sent while signed out; NavigateToDetailUtil opens sign-in with request
        // code 3000.
        if (!LoginManager.isLogin()) {
            NavigateToDetailUtil.toLogin(activity);
            return;
        }
        httpApi.votePost(String.valueOf(LoginManager.getUid()), item.getVote().getId(), voteItem.getId(),
                new LifecycleCallback<VoteResult>((LifecycleOwner) activity) {
                    @Override
                    public void onSuccess(VoteResult result) {
                        // A delivered answer can still be a refusal. Any code other than 200, or
                        // an answer without data, only toasts msg and leaves the vote as drawn.
                        if (result.getCode() != 200 || result.getData() == null) {
                            ToastUtils.show(result.getMsg());
                            return;
                        }
                        item.setVote(result.getData());
                        voteLayout.setData(item, null);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        ToastUtils.show(msg);
                    }
                });
    }

    /** Back from the sign-in page: the rows are drawn again for the signed-in user. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Runs for any request and result code.
        adapter.notifyDataSetChanged();
    }
}
