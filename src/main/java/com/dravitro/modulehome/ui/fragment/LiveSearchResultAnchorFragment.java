/*
 * Shows the anchors found for a search keyword, lets the user follow an anchor and opens an
 * anchor's live room on a row tap. The keyword travels in the arguments to initVM, which hands it
 * to the view model; onRefreshData and loadMore ask the view model for data, and results come back
 * through listLiveData to onAnchorsResult, which fills the adapter or shows an empty or error
 * page. A follow tap stores the row in selectedAnchor and calls followAnchor; on success the row's
 * attention flag and fan count are flipped, and the change is broadcast through FollowState with
 * this fragment's hash code. The FollowState observer applies follow changes posted elsewhere to
 * matching rows.
 */
package com.dravitro.modulehome.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.core.lib.common.base.BaseRcvFragment;
import com.core.lib.common.baseapp.AppContext;
import com.core.lib.common.data.launcher.LiveLauncher;
import com.core.lib.common.data.launcher.LiveParams;
import com.core.lib.common.livedata.LiveDataObserver;
import com.core.lib.common.livedata.LiveDataResult;
import com.core.lib.common.manager.LoginManager;
import com.core.lib.utils.NetWorkUtils;
import com.core.lib.utils.StringParser;
import com.core.lib.utils.ToastUtils;
import com.dravitro.modulehome.model.LiveSearchAnchor;
import com.dravitro.modulehome.ui.adapter.LiveSearchResultAnchorAdapter;
import com.dravitro.modulehome.ui.vm.LiveSearchResultAnchorVM;
import com.dravitro.modulehome.util.FollowState;
import com.dravitro.moduleres.R;

import java.util.ArrayList;
import java.util.List;

public class LiveSearchResultAnchorFragment extends BaseRcvFragment {

    public LiveSearchResultAnchorVM viewModel;

    public LiveSearchResultAnchorAdapter adapter = new LiveSearchResultAnchorAdapter(new ArrayList<LiveSearchAnchor>());
    /**
     * The row whose follow request is in flight, read by the follow-success handler. Only the
     * latest tapped row is kept, so if two follow requests overlap, both results update that last
     * row.
     */
    public LiveSearchAnchor selectedAnchor;

    /**
     * Creates the fragment with the given search keyword.
     */
    public static LiveSearchResultAnchorFragment newInstance(String keyword) {
        Bundle bundle = new Bundle();
        // The "search" key must match the one initVM reads back.
        bundle.putString("search", keyword);
        LiveSearchResultAnchorFragment fragment = new LiveSearchResultAnchorFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void bindEvent() {
        super.bindEvent();
        // Every observer here uses this fragment as lifecycle owner, so updates stop when the
        // fragment's lifecycle ends.
        viewModel.listLiveData.observe(LiveSearchResultAnchorFragment.this, result -> LiveSearchResultAnchorFragment.this.onAnchorsResult(result));

        viewModel.getFollowResult().observe(this, new LiveDataObserver<String>() {
            @Override
            public void onError(int code, String msg) {
                hideDialogLoading();
                ToastUtils.show(msg);
            }

            @Override
            public void onSuccess(String t) {
                try {
                    hideDialogLoading();

                    List<LiveSearchAnchor> data = adapter.getData();
                    // If a new search replaced the list before the follow result arrived, the
                    // stored row is gone from the adapter and the result is ignored.
                    if (selectedAnchor == null || !data.contains(selectedAnchor)) {
                        return;
                    }
                    String isAttention = selectedAnchor.getIsAttention();
                    // Toggles rather than forcing "1": any value other than "1" becomes "1", and
                    // "1" becomes "0".
                    selectedAnchor.setIsAttention("1".equals(isAttention) ? "0" : "1");
                    boolean followed = "1".equals(selectedAnchor.getIsAttention());

                    long newFan = 0;
                    String fansStr = selectedAnchor.getFans();
                    // Worked example: fans "120" with the flag now "1" gives "121"; with the flag
                    // now "0" it gives "119".
                    long fansNum = StringParser.toLong(fansStr);
                    if (followed) {
                        newFan = fansNum + 1;
                    } else {
                        newFan = fansNum - 1;
                    }
                    selectedAnchor.setFans(String.valueOf(newFan));
                    adapter.notifyDataSetChanged();

                    boolean isFollow = "1".equals(selectedAnchor.getIsAttention());
                    // The third argument is this fragment's hash code, which the FollowState
                    // observer below compares with followState.hashCode() to drop the fragment's
                    // own posts, so the fan count is not changed twice.
                    FollowState.post(isFollow, selectedAnchor.getUserId(), LiveSearchResultAnchorFragment.this.hashCode());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        FollowState.observe(this, new Observer<FollowState>() {
            @Override
            public void onChanged(FollowState followState) {
                if (followState == null || adapter == null) {
                    return;
                }
                // Ignore changes posted by this fragment itself
                if (LiveSearchResultAnchorFragment.this.hashCode() == followState.hashCode()) {
                    return;
                }
                List<LiveSearchAnchor> data = adapter.getData();
                if (data == null) {
                    return;
                }
                if (data.size() <= 0) {
                    return;
                }
                for (LiveSearchAnchor anchor : data) {
                    if (anchor == null) {
                        continue;
                    }
                    String userId = anchor.getUserId();
                    if (TextUtils.isEmpty(userId)) {
                        continue;
                    }
                    if (!userId.equals(followState.getUserId())) {
                        continue;
                    }
                    // Rows already in the posted state are skipped, so a repeated post of the same
                    // state leaves the fan count alone.
                    if (followState.isFollow() == "1".equals(anchor.getIsAttention())) {
                        continue;
                    }
                    String followed = followState.isFollow() ? "1" : "0";
                    anchor.setIsAttention(followed);

                    long newFan = 0;
                    String fansStr = anchor.getFans();
                    long fansNum = StringParser.toLong(fansStr);
                    boolean fBool = "1".equals(anchor.getIsAttention());
                    if (fBool) {
                        newFan = fansNum + 1;
                    } else {
                        newFan = fansNum - 1;
                    }

                    anchor.setFans(String.valueOf(newFan));
                    adapter.notifyDataSetChanged();

                    // Stops at the first row with a matching user id; any later rows with the same
                    // id are left unchanged.
                    break;
                }
            }
        });
    }

    private void onAnchorsResult(LiveDataResult<List<LiveSearchAnchor>> result) {
        // Called before the null check so the loading indicator ends even when no result object
        // arrives.
        finishLoading();
        if (result == null) {
            return;
        }
        if (result.isSuccess()) {
            List<LiveSearchAnchor> anchors = result.getData();
            // Both a null list and an empty list show the empty page. The old rows are cleared from
            // the adapter in that case.
            if (anchors == null || anchors.size() <= 0) {
                // A fresh empty list is set instead of leaving old rows under the empty page.
                adapter.setNewData(new ArrayList<LiveSearchAnchor>());
                showPageEmpty("暂无相关主播");
            } else {
                adapter.setNewData(anchors);
            }
        } else {
            // A failed request while the network is connected shows the empty page; the error page
            // with the result's message appears only when offline.
            if (NetWorkUtils.isConnected(AppContext.getContext())) {
                adapter.setNewData(new ArrayList<LiveSearchAnchor>());
                showPageEmpty("暂无相关主播");
            } else {
                adapter.setNewData(new ArrayList<LiveSearchAnchor>());
                showPageError(result.getMessage());
            }
        }
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void initVM() {
        viewModel = getViewModel(LiveSearchResultAnchorVM.class);
        Bundle arguments = getArguments();
        // With no arguments the view model's keyword is never set here.
        if (arguments != null) {
            viewModel.setKeyword(arguments.getString("search"));
        }
    }

    @Override
    public void initView() {
        super.initView();
        stateView.setEmptyImage(R.drawable.bg_live_search_empty_img);
        stateView.setBackgroundResource(com.module.match.R.color.bg_f4f5f8);

        // Pull-to-refresh and load-more gestures are both turned off for this list.
        enableRefresh(false);
        enableLoadMore(false);
    }

    @Override
    public void onRefreshData() {
        viewModel.searchAnchors();
    }

    @Override
    public void onListItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            LiveSearchAnchor anchor = (LiveSearchAnchor) adapter.getData().get(position);
            int id = view.getId();
            // Only taps on the follow area are handled; other child views fall through with no
            // effect.
            if (id == com.dravitro.modulehome.R.id.layout_follow) {
                // An already-followed anchor is not unfollowed here: the tap is forwarded to the
                // adapter's item click listener, if one is set, which opens the live room.
                if ("1".equals(anchor.getIsAttention())) {
                    OnItemClickListener onItemClickListener = adapter.getOnItemClickListener();
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(adapter, view, position);
                    }
                } else {
                    if (LoginManager.getUserInfo() != null) {
                        showDialogLoading();
                        viewModel.followAnchor(anchor.getUserId());
                        // Remembered so the follow-success observer knows which row to update.
                        this.selectedAnchor = anchor;
                    } else {
                        // Without a logged-in user no request is sent and the login screen opens
                        // instead.
                        navigateToLogin();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onListItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<LiveSearchAnchor> data = ((LiveSearchResultAnchorAdapter) adapter).getData();
        // Positions past the end of the current list are ignored, so a tap on a stale position
        // does nothing.
        if (position < data.size()) {
            LiveSearchAnchor anchor = data.get(position);
            if (null != anchor) {
                // The label passed with the anchor id depends on whether the anchor's live flag is
                // "1".
                String str = "1".equals(anchor.getIsLive()) ? "聊天" : "主播";
                LiveLauncher.launch(getActivity(), new LiveParams(anchor.getAnchorId(), str));
            }
        }
    }

    @Override
    public void onLoadMoreData() {
        viewModel.loadMore();
    }


    public void updateSearch(String keyword) {
        // The new keyword replaces the one given at creation; results still return through
        // listLiveData to onAnchorsResult.
        viewModel.setKeyword(keyword);
        viewModel.loadMore();
    }

    /**
     * 跳转到登录页面
     */
    public final void navigateToLogin() {
        // Opens the login route for a result with request code 3000.
        ARouter.getInstance().build("/mine/LoginRegisterActivity").navigation(getActivity(), 3000);
    }

}
