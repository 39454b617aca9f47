/*
 * Shows an anchor's community posts in a refreshable, paged list and keeps that list in step with
 * events from elsewhere in the app. initVM reads the arguments into params and isHomePageJump and
 * hands params to the AnchorDynamicPresenter. initView then builds the list, adapter and refresh
 * layout, and bindEvent wires up clicks plus LiveEventBus and LiveData observers. Refresh and
 * load-more go through the presenter, and its refreshResult and loadMoreResult replace or extend
 * the adapter's rows. Bus events for likes, comments, publishes and deletions patch single rows in
 * place. The AutoPlayPresenter is created in initVM, attached to the list in initView, paused when
 * the page is hidden or paused, and released on destroy.
 */
package com.dravitro.modulehome.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.core.lib.common.base.BaseRefreshFragment;
import com.core.lib.common.data.entity.CommunityPost;
import com.core.lib.common.data.entity.EventData;
import com.core.lib.common.data.entity.UserInfo;
import com.core.lib.common.data.event.LogoutEvent;
import com.core.lib.common.data.live.AnchorZoneParams;
import com.core.lib.common.dialog.ChoiceDialog;
import com.core.lib.common.livedata.LiveDataResult;
import com.core.lib.common.manager.LoginManager;
import com.core.lib.common.sharesdk.ShareSdkParamBean;
import com.core.lib.common.sharesdk.ShareSdkUtils;
import com.core.lib.common.widget.placeholder.PlaceholderView;
import com.core.lib.common.widget.recycler.CustomClassicsFooter;
import com.core.lib.utils.ShareTextUitl;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dravitro.lib_common.R;
import com.dravitro.modulehome.community.ui.activity.TopicDetailActivity;
import com.dravitro.modulehome.community.util.CommunityLikeUtil;
import com.dravitro.modulehome.model.CommunityPlayInfo;
import com.dravitro.modulehome.ui.adapter.AnchorDynamicPostAdapter;
import com.dravitro.modulehome.util.AutoPlayPresenter;
import com.dravitro.modulehome.vm.AnchorDynamicPresenter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses hook in through onRefreshFinished, onLoadMoreFinished and playVideo, which run after
 * the presenter's results and on player-container taps.
 */
public class AnchorDynamicFragment extends BaseRefreshFragment {

    /**
     * Obtained in initVM through getViewModel; every reload, page fetch and delete in this class
     * goes through it.
     */
    public AnchorDynamicPresenter mPresenter;

    public SmartRefreshLayout refreshLayout;

    public RecyclerView recyclerView;

    public PlaceholderView placeholderView;

    public AnchorDynamicPostAdapter adapter;

    public LinearLayoutManager layoutManager;
    public AutoPlayPresenter autoPlayPresenter;
    /**
     * Taken from the "params" argument, or a fresh AnchorZoneParams when that argument is missing
     * or of another type; it stays null when the fragment has no arguments at all.
     */
    public AnchorZoneParams params;
    /**
     * Read from the "isHomePageJump" argument, defaulting to false, and exposed through
     * isFromHomePage.
     */
    public boolean isHomePageJump;

    @Override
    public int getLayoutId() {
        return com.dravitro.modulehome.R.layout.fragment_anchor_dynamic;
    }

    @Override
    public boolean enableLazyData() {
        return true;
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    public void processClick(View view) {

    }

    /**
     * Dispatches taps on views inside a post row by the tapped view's id. The whole body sits in a
     * try, so a stale position or a failing handler only logs.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        try {
            List<CommunityPost> data = this.adapter.getData();
            if (data == null || data.isEmpty()) {
                return;
            }

            final CommunityPost post = data.get(position);
            if (post == null) {
                return;
            }

            // Liking needs a signed-in user; without one the login route is opened and nothing is
            // sent.
            if (view.getId() == R.id.rlLike) {

                if (LoginManager.getUserInfo() == null) {

                    ARouter.getInstance()
                            .build("/mine/LoginRegisterActivity")
                            .navigation(getContext());

                } else {
                    // The like counter shown in the list is raised by updateLikeState when a
                    // KEY_TOPIC_LIKE event arrives, not in this branch.
                    CommunityLikeUtil.like(post.getId(), view, post, this);
                }
            } else if (view.getId() == R.id.rlShare) {
                try {

                    // The share title is derived from the post content, while the post title fills
                    // both the second and fifth slots. Any failure here is logged, so a share
                    // error leaves the list usable.
                    ShareSdkParamBean bean = new ShareSdkParamBean(ShareTextUitl.getShareTitle(post.getContent()),
                            post.getTitle(),
                            post.getContent(),
                            post.getImgUrl(),
                            post.getTitle(),//微信 社区同分享标题,
                            post.getId(),
                            "3");
                    ShareSdkUtils.share(getActivity(), bean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (view.getId() == R.id.iv_user_head_info || view.getId() == R.id.tv_name_info || view.getId() == R.id.tv_date_info) {

                TextUtils.isEmpty(post.getUserId());
            } else if (view.getId() == R.id.player_container) {
                // Goes through playVideo so subclasses can change what a player tap does; here it
                // starts playback at the row position.
                playVideo(adapter, view, position);
            } else if (view.getId() == R.id.rlComment) {
                //跳到详情
                TopicDetailActivity.start(mContext,
                        "" + post.getId(), 10086);
            } else if (view.getId() == R.id.layout_delete) {
                // Deletion waits for confirmation: only onSure reaches the presenter, and the row
                // is removed later, when deleteResult reports success.
                ChoiceDialog dialog = new ChoiceDialog(getActivity(), "确认删除");
                dialog.show();
                dialog.setSureOrCancelListener(new ChoiceDialog.SureOrCancelListener() {
                    @Override
                    public void onSure() {
                        dialog.dismiss();
                        //call delete fun
                        mPresenter.deletePost(post.getId());
                    }

                    @Override
                    public void cancel() {
                        dialog.dismiss();
                    }
                });
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void playVideo(BaseQuickAdapter adapter, View view, int position) {
        if (autoPlayPresenter != null) {
            autoPlayPresenter.playAt(position);
        }
    }

    /**
     * Marks the first post whose id equals the given id as liked, adds one to its likeCount and
     * redraws only that row. For example, a count of 4 shows 5. The loop stops at the first match,
     * and an empty list returns at once.
     */
    private void updateLikeState(String id) {
        final List<CommunityPost> data = adapter.getData();
        if (data == null || data.size() == 0) {
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            CommunityPost post = data.get(i);
            //判断是否是自己喜欢的动态
            if (id.equals(post.getId())) {
                post.setLike(true);
                post.setLikeCount(post.getLikeCount() + 1);
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }


    @Override
    public void initData() {
        // Shows the full-page loader first; the refreshResult observer hides it however the
        // request ends.
        showPageLoading();
        mPresenter.refresh();
    }

    @Override
    public void initVM() {
        super.initVM();
        Bundle arguments = getArguments();
        if (arguments != null) {
            Serializable serializable = arguments.getSerializable("params");
            isHomePageJump = arguments.getBoolean("isHomePageJump", false);
            if (serializable != null && serializable instanceof AnchorZoneParams) {
                params = (AnchorZoneParams) serializable;
            } else {
                params = new AnchorZoneParams();
            }
        }
        // Params are handed to the presenter here, before initData or the retry listener can call
        // refresh.
        mPresenter = getViewModel(AnchorDynamicPresenter.class);
        mPresenter.setParams(params);

        // Created here rather than in initView because initView attaches it to the list. Autoplay
        // is off, so playback is driven by playAt from player taps.
        autoPlayPresenter = new AutoPlayPresenter(new CommunityPlayInfo());
        autoPlayPresenter.setAutoPlay(false);


    }

    @Override
    public void bindEvent() {
        // The error page's retry button reruns a full refresh.
        placeholderView.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.refresh();
            }
        });


        //监听别人回复了 本人的动态
        observeAuthorReply();

        adapter.setOnItemChildClickListener((baseQuickAdapter, view, i) -> onItemChildClick(baseQuickAdapter, view, i));

        // Tapping a row opens its detail at the anchor entry point. The lookup and cast sit in a
        // try, so a stale position only logs.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //跳到详情界面
                try {
                    final CommunityPost post = (CommunityPost) AnchorDynamicFragment.this.adapter.getData().get(position);
                    TopicDetailActivity.startAtAnchor(getHostContext(AnchorDynamicFragment.this), "" + post.getId());

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // A newly published post is inserted at index 0 with view type 2, the whole list is
        // redrawn, and the placeholder's loading state is hidden.
        LiveEventBus
                .get("KEY_LIVE_ANCHOR_PUBLISH", CommunityPost.class)
                .observe(this, new Observer<CommunityPost>() {
                    @Override
                    public void onChanged(CommunityPost communityPost) {
                        //在第0的位置 插入
                        communityPost.setItemViewType(2);
                        adapter.addData(0, communityPost);
                        adapter.notifyDataSetChanged();
                        getEmptyPlaceholder(AnchorDynamicFragment.this).hideLoading();
                    }
                });

        // Counts a new comment against a post. For commentType 1, a reply inside a reply, the
        // parent id is matched; otherwise the comment's own id is used. The first matching row's
        // sonNum then goes up by one. For example, parentId 42 gives id "42" and bumps the row
        // whose id is "42".
        LiveEventBus
                .get("KEY_TOPIC_LIKE_PUBLIC_COMMENT", CommunityPost.class)
                .observe(this, new Observer<CommunityPost>() {
                    @Override
                    public void onChanged(CommunityPost communityPost) {
                        String id = "";
                        if (communityPost.getCommentType() == 1) {
                            //楼中楼 直接更新楼中楼的数量就可以了
                            id = String.valueOf(communityPost.getParentId());
                        } else {
                            id = String.valueOf(communityPost.getId());
                        }
                        final List<CommunityPost> data = adapter.getData();
                        if (data == null || data.size() == 0) {
                            return;
                        }
                        for (int i = 0; i < data.size(); i++) {
                            CommunityPost post = data.get(i);
                            int sonNum = post.getSonNum();

                            if (id.equals(post.getId())) {
                                post.setSonNum(sonNum + 1);
                                try {
                                    AnchorDynamicFragment.this.adapter.notifyItemChanged(i);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                break;
                            }
                        }
                    }
                });

        LiveEventBus
                .get("KEY_TOPIC_LIKE", String.class)
                .observe(this, it -> {
                    updateLikeState(it);
                });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                isFromHomePage(AnchorDynamicFragment.this);
            }
        });

        //详情里面删除了帖子
        LiveEventBus
                .get("KEY_EVENT_DELETE_TOPIC___", Object.class)
                .observe(this, new Observer<Object>() {
                    @Override
                    public void onChanged(Object o) {
                        // A post removed from its detail page is dropped by reloading the whole
                        // list rather than by locating its row.
                        mPresenter.refresh();
                    }
                });

        mPresenter.refreshResult
                .observe(this, new Observer<LiveDataResult<List<CommunityPost>>>() {
                    @Override
                    public void onChanged(LiveDataResult<List<CommunityPost>> listLiveDataResult) {

                        // All loading indicators stop and the no-more-data flag is reset before
                        // the null check, so none stays spinning even when the result is null.
                        hidePageLoading();
                        getSmartRefreshLayout().finishLoadMore();
                        getSmartRefreshLayout().finishRefresh();
                        getSmartRefreshLayout().resetNoMoreData();

                        onRefreshFinished();

                        if (listLiveDataResult == null) {
                            return;
                        }
                        final boolean success = listLiveDataResult.isSuccess();

                        // On success the old rows are cleared and redrawn before the new list
                        // replaces them. Load-more is enabled only when the new list has rows;
                        // otherwise the empty hint is shown.
                        if (success) {
                            if (adapter.getData() != null) {
                                adapter.getData().clear();
                                adapter.notifyDataSetChanged();
                            }
                            adapter.setNewData(listLiveDataResult.getData());

                            final boolean hasData = adapter.getData() != null && adapter.getData().size() > 0;

                            getSmartRefreshLayout().setEnableLoadMore(hasData);
                            if (!hasData) {
                                showPageEmpty(getEmptyHint());
                            }
                        } else {
                            // On failure the list is emptied, paging is disabled and the same
                            // empty hint is shown, so an error looks like an empty feed.
                            adapter.setNewData(new ArrayList<>());
                            getSmartRefreshLayout().setEnableLoadMore(false);
                            showPageEmpty(getEmptyHint());
                        }
                    }
                });


        mPresenter.loadMoreResult
                .observe(this, new Observer<LiveDataResult<List<CommunityPost>>>() {
                    @Override
                    public void onChanged(LiveDataResult<List<CommunityPost>> listLiveDataResult) {

                        hidePageLoading();
                        getSmartRefreshLayout().finishLoadMore();
                        getSmartRefreshLayout().finishRefresh();

                        onLoadMoreFinished();

                        if (listLiveDataResult == null) {
                            return;
                        }
                        final boolean success = listLiveDataResult.isSuccess();
                        // On success the page is appended to the current rows, or becomes the list
                        // when the adapter has none.
                        if (success) {
                            if (adapter.getData() == null) {
                                adapter.setNewData(listLiveDataResult.getData());
                            } else {
                                adapter.getData().addAll(listLiveDataResult.getData());
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            // Only a failure carrying code Integer.MAX_VALUE switches the footer
                            // to its no-more-data state; other failures just stop loading.
                            if (listLiveDataResult.getCode() == Integer.MAX_VALUE) {
                                getSmartRefreshLayout().finishLoadMoreWithNoMoreData();
                            }
                        }
                    }
                });

        // Login and logout only redraw the existing rows; nothing is reloaded.
        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class).observe(this, new Observer<LogoutEvent>() {
            @Override
            public void onChanged(LogoutEvent o) {

                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        });

        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observe(this, new Observer<UserInfo>() {
            @Override
            public void onChanged(UserInfo o) {
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        });

        LiveEventBus
                .get("KEY_DELETE_ANCHOR_DYNAMIC_", EventData.class)
                .observe(this, new Observer<EventData>() {
                    @Override
                    public void onChanged(EventData postId) {
                        if (postId == null) {
                            return;
                        }
                        // Events whose sender hash equals this fragment's hashCode are ignored,
                        // which leaves this instance's own deletions to deleteResult.
                        if (AnchorDynamicFragment.this.hashCode() == postId.getSenderHash()) {
                            return;
                        }
                        String convertId = postId.getPostId();
                        // findPostPosition yields -1 when the id is not in the list, so an unknown
                        // id changes nothing.
                        int position = mPresenter.findPostPosition(convertId, adapter.getData());
                        if (position != -1) {
                            adapter.remove(position);
                        }
                    }
                });

        mPresenter.deleteResult.observe(this, new Observer<LiveDataResult<String>>() {
            @Override
            public void onChanged(LiveDataResult<String> delete) {
                // On success the row whose id came back in the result is removed; on failure the
                // result's message is shown as a toast.
                if (delete.isSuccess()) {
                    int position = mPresenter.findPostPosition(delete.getData(), adapter.getData());
                    if (position != -1) {
                        adapter.remove(position);
                    }
                } else {
                    showToast(delete.getMessage());
                }
            }
        });

    }

    public final void observeAuthorReply() {
        LiveEventBus
                .get("key_author_replay_tie", CommunityPost.class)
                .observe(this, new Observer<CommunityPost>() {
                    @Override
                    public void onChanged(CommunityPost communityPost) {

                    }
                });
    }

    public static AnchorDynamicPresenter getPresenter(AnchorDynamicFragment fragment) {
        return fragment.mPresenter;
    }

    public static Context getHostContext(AnchorDynamicFragment fragment) {
        return fragment.mContext;
    }

    @Override
    public void initView() {
        // Views are looked up first, because the refresh header and footer, the adapter and the
        // player attachment below all need them.
        refreshLayout = findView(com.dravitro.modulehome.R.id.smartRefreshLayout);
        recyclerView = findView(com.dravitro.modulehome.R.id.recyclerView);
        placeholderView = findView(com.dravitro.modulehome.R.id.placeholder);

        refreshLayout.setRefreshHeader(getRefreshHeader());
        refreshLayout.setRefreshFooter(getRefreshFooter());

        layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new AnchorDynamicPostAdapter(getActivity(), new ArrayList<>());
        recyclerView.setAdapter(adapter);

        // Uses autoPlayPresenter from initVM, so initVM must have run before this point.
        autoPlayPresenter.attach(getActivity(), recyclerView);

        initRefreshView();

        // This cast holds only if getRefreshFooter returned a CustomClassicsFooter.
        CustomClassicsFooter footer = (CustomClassicsFooter) refreshLayout.getRefreshFooter();
        footer.setTextNothing("我是有底线的人");
        footer.setTextNothingColor(0xffd9d9d9);


        try {
            // Wrapped in a try so a placeholder without placeholderLayout only logs instead of
            // aborting setup.
            placeholderView.findViewById(R.id.placeholderLayout).setBackgroundColor(0xfff8faff);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Paging starts disabled; refreshResult enables it once a refresh returns rows.
        enableLoadMore(false);
    }

    public static boolean isFromHomePage(AnchorDynamicFragment fragment) {
        return fragment.isHomePageJump;
    }

    public static PlaceholderView getEmptyPlaceholder(AnchorDynamicFragment fragment) {
        return fragment.placeholderView;
    }

    @Override
    public void onLoadMoreData() {
        mPresenter.loadMore();
    }

    @Override
    public void onRefreshData() {
        mPresenter.refresh();
    }

    /**
     * Hiding the page pauses playback. Showing it again does not resume the player, because
     * setAutoPlayEnabled acts only on false.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        setAutoPlayEnabled(isVisibleToUser);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            setAutoPlayEnabled(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        setAutoPlayEnabled(false);
    }

    /**
     * Only a false argument has an effect: it pauses the player if one exists.
     */
    public final void setAutoPlayEnabled(boolean isEnable) {
        if (autoPlayPresenter != null && !isEnable) {
            autoPlayPresenter.pause();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1001 with a result Intent triggers a reload; any other result, or one
        // without data, leaves the list alone.
        if (requestCode == 1001 && data != null) {
            mPresenter.refresh();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (autoPlayPresenter != null) {
            autoPlayPresenter.release();
        }
    }

    /**
     * No-op hook, called by the refresh observer after loading stops and before the result is
     * checked.
     */
    public void onRefreshFinished() {

    }

    /**
     * No-op hook, called by the load-more observer after loading stops and before the result is
     * checked.
     */
    public void onLoadMoreFinished() {

    }

    /**
     * Picks the empty-page text by comparing the signed-in uid, as a string, with
     * params.getOwnerUid(). A match gives the own-feed hint; anything else, including no user or a
     * null uid, gives the anchor hint. For example, uid 1001 matches owner "1001".
     */
    public final String getEmptyHint() {
        final UserInfo userInfo = LoginManager.getUserInfo();
        if (userInfo != null) {
            final Long uid = userInfo.getUid();
            if (uid != null) {
                if (("" + uid).equals(params.getOwnerUid())) {
                    return "暂未发布动态，赶紧去发布动态吧～";
                } else {
                    return "主播暂未发过动态，看看其他“热门”吧～";
                }
            }
        }
        return "主播暂未发过动态，看看其他“热门”吧～";
    }

    public static String emptyHintOf(AnchorDynamicFragment fragment) {
        return fragment.getEmptyHint();
    }
}
