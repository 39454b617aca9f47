/*
 * Shows one community post with a paged comment list below it. The intent extras choose the topic
 * and mode, TopicDetailVM loads the post, and the detail observer then asks for comments. Two
 * LiveData observers rebuild the shared `items` list in a fixed order: the post at index 0, a
 * comment header row at index 1, and comments from index 2. Title-bar, bottom-bar and row clicks
 * start likes, follows, replies, copy, delete, report, share, block and floating-window actions,
 * most of which go through the view model. LiveEventBus keys and activity results keep counts,
 * likes and deletions in step with other screens, while lifecycle callbacks pause, resume and
 * release the adapter's video.
 */
package com.dravitro.modulehome.community.ui.activity;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.core.lib.common.callback.ApiCallback;
import com.core.lib.common.data.entity.CommunityPost;
import com.core.lib.common.data.entity.ReportAuthorReason;
import com.core.lib.common.data.entity.VoteItem;
import com.core.lib.common.data.event.InforCommentCountEvent;
import com.core.lib.common.data.live.AttentionResult;
import com.core.lib.common.dialog.CommonTipDialog;
import com.core.lib.common.dialog.CommonTipSingleDialog;
import com.core.lib.common.dialog.DialogInterface;
import com.core.lib.common.dialog.TipOffDialog;
import com.core.lib.common.livedata.LiveDataObserver;
import com.core.lib.common.livedata.LiveDataResult;
import com.core.lib.common.manager.LoginManager;
import com.core.lib.common.manager.suspension.SuspensionData;
import com.core.lib.common.manager.suspension.SuspensionManager;
import com.core.lib.common.manager.suspension.SuspensionWindow;
import com.core.lib.common.sharesdk.ShareSdkParamBean;
import com.core.lib.common.sharesdk.ShareSdkUtils;
import com.core.lib.common.sharesdk.TopicDetailShareDialog;
import com.core.lib.common.sharesdk.system.SystemShareManager;
import com.core.lib.common.widget.CommonTitleBar;
import com.core.lib.common.widget.CompatibleScrollView;
import com.core.lib.common.widget.FollowLayout;
import com.core.lib.common.widget.OnVoteItemClickListener;
import com.core.lib.common.widget.Selector;
import com.core.lib.common.widget.VoteLayout;
import com.core.lib.common.widget.placeholder.PlaceholderView;
import com.core.lib.utils.AppUtils;
import com.core.lib.utils.ImgLoadUtil;
import com.core.lib.utils.ShareTextUitl;
import com.core.lib.utils.StringParser;
import com.core.lib.utils.ToastUtils;
import com.dueeeke.videoplayer.player.DKVideoView;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.dravitro.modulehome.R;
import com.dravitro.modulehome.community.data.bean.CommentRootBean;
import com.dravitro.modulehome.community.data.bean.CommunityBlockBean;
import com.dravitro.modulehome.community.data.bean.DeleteTopicDetial;
import com.dravitro.modulehome.community.data.bean.TopicCommentGroup;
import com.dravitro.modulehome.community.ui.adapter.TopicDetailAdapter;
import com.dravitro.modulehome.community.ui.dialog.DeleteImgDialog;
import com.dravitro.modulehome.community.ui.dialog.TopicCommentDialog;
import com.dravitro.modulehome.community.ui.vm.CommunityBlockProvider;
import com.dravitro.modulehome.community.ui.vm.NewsCommentBlockProvider;
import com.dravitro.modulehome.community.ui.vm.TopicDetailVM;
import com.dravitro.modulehome.community.ui.vm.VotePresenter;
import com.dravitro.modulehome.community.util.CommondUtil;
import com.dravitro.modulehome.community.util.NavigateToDetailUtil;
import com.dravitro.modulehome.community.widget.listener.OnElementClickListener2;
import com.dravitro.modulehome.util.PersonalInfoHelper;
import com.dravitro.modulehome.widget.TopicDetailBottomLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 类说明: 帖子详情页
 *
 */
@Route(path = "/home/TopicDetailActivity")
public class TopicDetailActivity extends RVBaseActivity {

    /**
     * Holds the topic id, the sort order and the paging state that every load reads. It is created
     * in initVM, and bindEvent and loadData both dereference it.
     */
    public TopicDetailVM viewModel;
    public TopicDetailAdapter adapter;
    /**
     * Backing rows handed to the adapter in createAdapter. The detail observer clears the list and
     * re-adds the post and the header row, and the comment observer appends each page after them,
     * so index 0 and index 1 are never comments.
     */
    public List<MultiItemEntity> items = new ArrayList<>();
    public TopicDetailBottomLayout bottomLayout;
    public CompatibleScrollView scrollView;
    public TextView nickNameText;
    public ImageView avatarImage;
    public FollowLayout followLayout;//头像块中的关注按钮
    public Selector sortSelector;
    public PlaceholderView placeholderView;
    public CommonTitleBar titleBar;
    public ProgressBar progressBar;
    public View divider;
    public VotePresenter<CommunityPost> votePresenter;
    /**
     * Last touch coordinates, written by the item touch listener in bindEvent before any row
     * handles the event.
     */
    public int touchX;
    public int touchY;

    /**
     * Set when the sort order changes and cleared by the next comment result. While it is set,
     * further sort changes are ignored, and that result trims the list back to the post and a
     * fresh header row before it appends.
     */
    public boolean loading;//刷新加载评论的正在刷新
    public TipOffDialog tipOffDialog;
    public TopicCommentDialog commentDialog;
    /**
     * Despite its name, this holds the post's like count. renderTopicHeader copies it from
     * getLikeCount, and the KEY_TOPIC_LIKE observer increments it and shows it next to the like
     * icon.
     */
    public int commentCount = 0;
    /**
     * The post's reply count (getSonNum), taken in renderTopicHeader and passed into each
     * CommentRootBean header row the observers create.
     */
    public int replyCount = 0;
    public ImageView likeImage;
    public TextView likeCountText;
    /**
     * Holds the author's user id, parsed from parent.getUserId() in the detail observer. The share
     * handler treats a value of 1 or less as not loaded and passes it to isCurrentUserId to decide
     * ownership.
     */
    public int postId;
    public int longClickPosition;//长按的位置
    /**
     * The last parent post that loaded successfully. It stays null until then, which makes
     * onResume skip the floating-window icon refresh.
     */
    public CommunityPost topicPost;//指向详情的指针
    /**
     * commentPosition and commentId are saved just before a quick reply (request 1002). The result
     * handler uses them to find the row again and check that it still holds the same comment.
     */
    public int commentPosition;//评论的position
    public int commentId;
    /**
     * Stays null until setupSharePost succeeds. Until then the share button shows the no-network
     * toast instead of the dialog.
     */
    public ShareSdkParamBean shareParam;
    /**
     * Non-null from the start, so the like, share and block handlers can call into it before the
     * detail arrives. setupSharePost replaces it with the loaded post.
     */
    public CommunityPost post = new CommunityPost();
    public CommunityBlockProvider communityBlockProvider;
    public boolean isAnchor;
    public int commentType = 0;
    public NewsCommentBlockProvider newsCommentBlockProvider;
    //快速回复才会用到的对象
    public CommunityPost pendingPost = null;

    /**
     * Null or empty lists are ignored, so the dialog keeps whatever reasons it already had. Both
     * report paths check getReasons before showing the dialog, and call loadReportReasons again
     * when none are present.
     */
    public void onReportReasonsLoaded(List<ReportAuthorReason> list) {
        if (list == null) return;
        if (list.size() == 0) return;
        tipOffDialog.setReasons(list);
    }

    @Override
    public void loadData() {
        // Only starts the detail request. The result arrives through topicDetailLiveData, whose
        // observer then starts the first comment page.
        viewModel.loadTopicDetail();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_topic_detail_layout;
    }

    @Override
    public void loadMoreComments() {
        super.loadMoreComments();
        if (viewModel.hasMore()) {
            viewModel.loadComments(null);
        }
    }

    @Override
    public void processClick(View v) {
    }

    @Override
    public void retryLoad() {
        // The error branches of the detail observer switch load-more off, so a retry must switch
        // it back on before it reloads.
        setLoadMoreEnabled(true);
        loadData();
    }

    //打开话题详情
    public static void start(Context context, String topicId, int commentType) {
        // The topic id travels as a String under "topicId". initVM reads it together with
        // "isToFirst" and "isAnchor", which both default to false here, and initView reads
        // "commentType".
        Intent intent = new Intent(context, TopicDetailActivity.class);
        intent.putExtra("topicId", topicId);
        intent.putExtra("commentType", commentType);
        context.startActivity(intent);
    }

    public static void startAtAnchor(final Context context, final String topicId) {
        // Sets "isAnchor" to true, which hides the collection button in the bottom bar. The flag
        // also puts the adapter, the block provider and the report call in the 2 rather than the 1
        // mode, and is passed to the share dialog. No commentType is sent, so it reads as 0.
        Intent intent = new Intent(context, TopicDetailActivity.class);
        intent.putExtra("topicId", topicId);
        intent.putExtra("isToFirst", false);
        intent.putExtra("isAnchor", true); //postDetail不显示收藏icon
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        // Expects isAnchor to be set from the intent already, because the block provider's mode (2
        // or 1) is fixed when it is built.
        showPageLoading();
        loadData();
        newsCommentBlockProvider = new NewsCommentBlockProvider(this, this, isAnchor ? 2 : 1);
    }

    @Override
    public void initVM() {
        super.initVM();
        // The mode flag and the view model must exist before bindEvent reads the sort order and
        // registers observers, and before loadData requests the detail.
        isAnchor = getIntent().getBooleanExtra("isAnchor", false);
        viewModel = getViewModel(TopicDetailVM.class);
        viewModel.setTopicId(getIntent().getStringExtra("topicId"));
        viewModel.setToFirst(getIntent().getBooleanExtra("isToFirst", false));
    }

    @Override
    public void initView() {
        super.initView();
        // commentType is read here rather than in initVM, and is forwarded to the bottom bar
        // straight away.
        commentType = getIntent().getIntExtra("commentType", 0);
        bottomLayout = findView(R.id.nbl_view_header2);
        bottomLayout.setCommentType(commentType);
        scrollView = findView(R.id.sv);
        // Anchor mode hides the bottom bar's collection button.
        if (isAnchor) {
            bottomLayout.setCollectionVisibility(false);
        }
        initRecyclerView();
        setRefreshEnabled(true);
        setLoadMoreEnabled(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        titleBar = (CommonTitleBar) findViewById(R.id.commonTitleBar);
        avatarImage = titleBar.getLeftCustomView().findViewById(R.id.iv_title_circle_image_view);
        nickNameText = titleBar.getLeftCustomView().findViewById(R.id.tv_title_nick_name);
        ImageView ivTitle = titleBar.getLeftCustomView().findViewById(R.id.ivTitle);
        followLayout = titleBar.getRightCustomView().findViewById(R.id.tv_title_follow);
        ImageView ivShare = titleBar.getRightCustomView().findViewById(R.id.title_imgFunc);
        // The title bar's function icon is replaced with a "more" icon. bindEvent attaches the
        // share menu to this same view id.
        ivShare.setImageResource(com.dravitro.lib_common.R.drawable.ic_more_black);

        LinearLayout llTitleUserInfo = titleBar.getRightCustomView().findViewById(R.id.llTitleUserInfo);
        LinearLayout llTitleCommentRight = titleBar.getRightCustomView().findViewById(R.id.llTitleCommentRight);
        sortSelector = titleBar.getRightCustomView().findViewById(R.id.rgCommentSwitch);
        // The selector's internal item clicks are wired here. bindEvent later sets the outer
        // listener that changes the sort order.
        sortSelector.bindItemClickListener();
        progressBar = titleBar.getRightCustomView().findViewById(R.id.progressBarTitle);
        divider = findViewById(R.id.title_divide);

        pageStateView.setEmptyImage(com.dravitro.lib_common.R.drawable.wushuju_02);
        placeholderView = findViewById(R.id.placeholder2);
        placeholderView.setEmptyImage(com.dravitro.moduleres.R.drawable.ic_no_comment);
        placeholderView.setBackgroundResource(com.dravitro.lib_common.R.color.bg_gray_f8);

        View rlInforPraiseCount = bottomLayout.findViewById(R.id.rlInforPraiseCount);
        likeImage = bottomLayout.findViewById(R.id.iv_article_like);
        likeCountText = bottomLayout.findViewById(R.id.tv_article_like);
        // Liking the post from the bottom bar requires login and a published post. toggleLike then
        // marks likeImage as liked.
        rlInforPraiseCount.setOnClickListener(v -> {
            if (!LoginManager.isLogin()) {
                NavigateToDetailUtil.toLogin(this);
                return;
            }
            if (post.isPublished())
                toggleLike(post, likeImage);
        });
        setNoMoreDataText(AppUtils.getString(com.dravitro.lib_common.R.string.info_had_load_all_notice));
        scrollView.setOnScrollistener(new CompatibleScrollView.OnScrollistener() {
            @Override
            public void onScroll(int scrollX, int scrollY) {
            }
        });

        communityBlockProvider = new CommunityBlockProvider(this, this);
    }


    @Override
    public void bindEvent() {
        super.bindEvent();
        // Starts the selector in step with the view model: "desc" selects item 1 and anything else
        // selects item 0. The NoAction variant keeps the listener below from firing and reloading.
        sortSelector.setSelectItemNoAction("desc".equals(viewModel.getSortOrder()) ? 1 : 0);
        sortSelector.setOnItemClickListener(new Selector.OnItemClickListener() {
            @Override
            public void onItem(int position) {
                // Ignored while a reload is pending, so two sort changes can't interleave their
                // pages. For example, tapping item 1 sets "desc", flags loading, resets the page
                // and fetches. The comment observer then trims the old comments and appends the
                // new page.
                if (loading) return;
                adapter.setDescOrder(position == 1);
                viewModel.setSortOrder(position == 1 ? "desc" : "asc");
                loading = true;
                adapter.notifyDataSetChanged();
                // The page is reset before hasMore is checked, so the check refers to the first
                // page of the new order.
                viewModel.resetPage();
                if (viewModel.hasMore()) {
                    progressBar.setVisibility(View.VISIBLE);
                    loadMoreComments();
                }
            }
        });

        // Report dialog for the topic itself. A login check runs after the dialog closes, and the
        // report is sent with the topic id parsed as an Integer and the 2 or 1 mode.
        tipOffDialog = new TipOffDialog(mContext);
        tipOffDialog.setListener(new DialogInterface<ReportAuthorReason>() {
            @Override
            public void onItemSelected(ReportAuthorReason o, int type) {
                tipOffDialog.dismiss();
                if (LoginManager.getUserInfo() == null) {
                    NavigateToDetailUtil.toLogin(TopicDetailActivity.this);
                    return;
                }
                viewModel.report(o, Integer.valueOf(viewModel.getTopicId()), isAnchor ? 2 : 1);
            }
        });

        // Menu for a long-pressed comment. The type index follows the list order built in the
        // long-click handler: 0 is reply, 1 is copy, and 2 is delete or report.
        commentDialog = new TopicCommentDialog(mContext);
        commentDialog.setListener(new DialogInterface<ReportAuthorReason>() {
            @Override
            public void onItemSelected(ReportAuthorReason o, int type) {
                try {
                    commentDialog.dismiss();
                    if (type == 0) {
                        openReplyEditor(o.getTopic(), 1001);
                    } else if (type == 1) {
                        ClipboardManager clip = (ClipboardManager)
                                getSystemService(Context.CLIPBOARD_SERVICE);//获取系统剪贴板服务
                        clip.setPrimaryClip(ClipData.newPlainText("Label",
                                o.getTopic().getContent()));//创建一个新的文本clip对象
                        showToastMsgShort(getString(com.dravitro.lib_common.R.string.info_had_copy_success));
                    } else if (type == 2) {
                        // The author of the comment gets a delete confirmation. Anyone else gets
                        // the report dialog, or a reload of report reasons when none are cached.
                        if (isCurrentUserId(StringParser.toLong(o.getTopic().getUserId()))) {
                            deleteComment(o.getTopic());
                        } else {
                            List<ReportAuthorReason> reasons = tipOffDialog.getReasons();
                            if (reasons != null && reasons.size() > 0) {
                                tipOffDialog.show();
                            } else {
                                showToastMsgShort(getString(com.dravitro.lib_common.R.string.info_refresh_no_net));
                                viewModel.loadReportReasons();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        titleBar.getLeftCustomView().findViewById(R.id.imgBtnBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // -1 is Activity.RESULT_OK, so the caller sees a normal close.
                setResult(-1);
                finish();
            }
        });
        titleBar.getRightCustomView().findViewById(R.id.title_imgFunc).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sharing needs a published post. A user who is not logged in goes to login,
                // unless a system share is already in progress.
                if (!post.isPublished()) return;
                if (!LoginManager.isLogin()) {
                    if (!SystemShareManager.getInstance().isSharing()) {
                        NavigateToDetailUtil.toLogin(TopicDetailActivity.this);
                        return;
                    }
                }
                if (shareParam == null || postId <= 1) {
                    showToastMsgShort(getString(com.dravitro.lib_common.R.string.info_refresh_no_net));
                    return;
                }
                // Ownership comes from comparing postId (the author's user id) with the logged-in
                // user. Menu positions map to actions as follows: 10 opens the block panel, 8 asks
                // to delete the topic, and 7 reports it.
                ShareSdkUtils.showTopicShareDialog(TopicDetailActivity.this, shareParam,
                        isCurrentUserId(postId),
                        isAdminUser(), new TopicDetailShareDialog.OnOtherItemClickLister() {
                            @Override
                            public void onOtherItemClick(int position) {
                                if (position == 10) {
                                    showBlockPanel();
                                } else if (position == 8) {
                                    confirmDeleteTopicDialog();
                                } else if (position == 7) {
                                    List<ReportAuthorReason> reasons = tipOffDialog.getReasons();
                                    if (reasons != null && reasons.size() > 0) {
                                        tipOffDialog.show();
                                    } else {
                                        showToastMsgShort(getString(com.dravitro.lib_common.R.string.info_refresh_no_net));
                                        viewModel.loadReportReasons();
                                    }
                                }
                            }
                        }, isAnchor);
            }
        });

        bottomLayout.setOnCollectListener(new TopicDetailBottomLayout.OnCollectListener() {
        });

        pageStateView.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setLoadMoreEnabled(true);
                loadData();
            }
        });

        // onDataLoaded runs before any branch. Every failure branch switches load-more off, which
        // retryLoad and the error retry listener undo. Codes other than the two marked ones show
        // the server's own message.
        viewModel.topicDetailLiveData.observe(this, new Observer<LiveDataResult<TopicCommentGroup>>() {
            @Override
            public void onChanged(LiveDataResult<TopicCommentGroup> topicCommentGroupLiveDataResult) {
                onDataLoaded(topicCommentGroupLiveDataResult.isSuccess());
                if (!topicCommentGroupLiveDataResult.isSuccess()) {
                    hidePageLoading();
                    if (topicCommentGroupLiveDataResult.getCode() == Integer.MIN_VALUE) {
                        showPageError(getString(com.dravitro.lib_common.R.string.info_refresh_no_net));//代表无网络
                        setLoadMoreEnabled(false);
                    } else if (topicCommentGroupLiveDataResult.getCode() == 99500) {//代表内容已不存在
                        showPageEmpty(getString(com.dravitro.lib_common.R.string.info_the_content_dismiss));
                        setLoadMoreEnabled(false);
                    } else {
                        showPageError(topicCommentGroupLiveDataResult.getMessage());
                        setLoadMoreEnabled(false);
                    }
                } else {
                    // renderTopicHeader is wrapped so an exception there does not stop the list
                    // from being rebuilt. Such exceptions are swallowed without logging.
                    TopicCommentGroup group = topicCommentGroupLiveDataResult.getData();
                    CommunityPost parent = group.getParent();
                    topicPost = parent;
                    try {
                        if (parent != null) {
                            renderTopicHeader(parent);
                        }
                    } catch (Exception e) {

                    }
                    if (parent == null) {
                        hidePageLoading();
                        showPageEmpty(getString(com.dravitro.lib_common.R.string.info_the_content_dismiss));
                        setLoadMoreEnabled(false);
                        return;
                    }
                    // renderTopicHeader ran just above, so replyCount already holds this post's
                    // reply count when the header row is built.
                    items.clear();
                    items.add(parent);
                    items.add(new CommentRootBean(4, 0, replyCount));
                    // parent is non-null here; a missing topic has already returned above.
                    postId = StringParser.toInt(parent.getUserId());
                    adapter.notifyDataSetChanged();
                    //收藏点按钮
                    setupFavoriteButton(parent);
                    setupSharePost(parent);
                    // When comments remain, the page loading indicator stays up until the comment
                    // observer hides it. Otherwise it is hidden here.
                    if (viewModel.hasMore()) {
                        viewModel.loadComments(group);
                    } else {
                        hidePageLoading();
                    }
                }
            }
        });

        viewModel.commentListLiveData.observe(this, new Observer<LiveDataResult<List<CommunityPost>>>() {
            @Override
            public void onChanged(LiveDataResult<List<CommunityPost>> listLiveDataResult) {
                // The loading indicator is hidden and the refresh is finished on both success and
                // failure.
                hidePageLoading();
                refreshLayout.finishRefresh();
                // After a sort change, the list keeps only its first row (the post) and gets a new
                // header row, so comments in the old order are dropped before the first page in
                // the new order arrives.
                if (loading) {
                    loading = false;
                    if (adapter.getData() != null) {
                        MultiItemEntity topicRoot = adapter.getData().get(0);
                        adapter.getData().clear();
                        adapter.getData().add(topicRoot);
                        adapter.getData().add(new CommentRootBean(4, 0, replyCount));
                        adapter.notifyDataSetChanged();
                    }
                    try {
                        // The header row's progress bar may have no bound view, and the cast and
                        // call are then caught and logged.
                        progressBar.setVisibility(View.GONE);
                        ((ProgressBar) adapter.getViewByPosition(1, R.id.progress_bar)).setVisibility(View.GONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (listLiveDataResult.isSuccess()) {
                    List<CommunityPost> topicPosts = listLiveDataResult.getData();
                    if (!topicPosts.isEmpty()) {
                        // start is taken before appending so the insert notification covers
                        // exactly the new rows. With the post, the header and 10 comments, start
                        // is 12 and a page of 10 inserts rows 12 to 21.
                        int start = items.size();
                        items.addAll(listLiveDataResult.getData());
                        adapter.notifyItemRangeInserted(start, topicPosts.size());
                    }
                    if (!viewModel.hasMore()) {
                        refreshLayout.finishLoadMoreWithNoMoreData();

                    }
                    // Brings the header row (position 1) to the top. A null layout manager returns
                    // from the whole callback, which also skips the updateCommentArea call below.
                    if (viewModel.shouldScrollToComments()) {
                        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        if (layoutManager == null) return;
                        layoutManager.scrollToPositionWithOffset(1, 0);
                    }
                } else {
                    showToastMsgShort(listLiveDataResult.getMessage());
                }
                // More than two rows means at least one comment besides the post and the header.
                if (adapter.getData() != null && adapter.getData().size() > 2) {
                    updateCommentArea(true);
                } else {
                    updateCommentArea(false);
                }
            }
        });

        LiveEventBus.get("KEY_INFOR_COMMENT_COUNT", InforCommentCountEvent.class).observe(this, new Observer<InforCommentCountEvent>() {
            @Override
            public void onChanged(InforCommentCountEvent o) {
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position 0 is the post itself and opens nothing. Other rows are cast to
                // CommunityPost, and a row of another type throws there and is logged.
                if (position == 0) {
                    return;
                }
                try {
                    CommunityPost post = (CommunityPost) adapter.getData().get(position);
                    openPostDetail(post, view);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        adapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Not-logged-in users go to login, and true consumes the press.
                boolean isLogin = LoginManager.isLogin();
                if (!isLogin) {
                    NavigateToDetailUtil.toLogin(TopicDetailActivity.this);
                    return true;
                }
                MultiItemEntity item = null;
                try {
                    item = (MultiItemEntity) adapter.getData().get(position);
                    if (item == null) return false;
                    // After this check the row is kept as pendingPost, so a reply result for a
                    // different post can open that post.
                    if (item.getItemType() == 0) return false;//非评论不允许删除
                    pendingPost = (CommunityPost) item;
                    longClickPosition = position;
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
                try {
                    if (commentDialog.isShowing()) commentDialog.dismiss();
                    List<ReportAuthorReason> list = new ArrayList<>();
                    ReportAuthorReason replyReason = new ReportAuthorReason();
                    ReportAuthorReason copyReason = new ReportAuthorReason();
                    ReportAuthorReason actionReason = new ReportAuthorReason();
                    replyReason.setTopic((CommunityPost) item);
                    copyReason.setTopic((CommunityPost) item);
                    actionReason.setTopic((CommunityPost) item);
                    replyReason.setReason(getString(com.dravitro.lib_common.R.string.info_reply));
                    copyReason.setReason(getString(com.dravitro.lib_common.R.string.info_copy));
                    // The third entry is labelled delete for the comment's author and report for
                    // anyone else. commentDialog's type 2 makes the same ownership check again.
                    if (isCurrentUserId(StringParser.toLong(((CommunityPost) item).getUserId()))) {
                        actionReason.setReason(getString(com.dravitro.lib_common.R.string.info_delete));
                    } else {
                        actionReason.setReason(getString(com.dravitro.lib_common.R.string.info_report));
                    }
                    list.add(replyReason);
                    list.add(copyReason);
                    list.add(actionReason);
                    commentDialog.setItems(list);
                    commentDialog.show();
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                    return true;
                }
            }
        });

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows that are not CommunityPost fall back to an empty post, so the handlers
                // below receive a non-null object.
                MultiItemEntity item = (MultiItemEntity) adapter.getData().get(position);
                CommunityPost post = new CommunityPost();
                if (item instanceof CommunityPost) {
                    post = (CommunityPost) item;
                }

                if (view.getId() == R.id.iv_head_image || view.getId() == R.id.tv_nick_name) {
                    openUserProfile(post.getUserId());
                } else if (view.getId() == R.id.layout_follow) {
                    boolean isLogin = LoginManager.isLogin();
                    if (isLogin) {
                        toggleFollow(post, view);
                    } else {
                        NavigateToDetailUtil.toLogin(TopicDetailActivity.this);
                    }
                } else if (view.getId() == R.id.singleCommit_like) {
                    if (LoginManager.getUserInfo() == null) {
                        ARouter.getInstance().build("/mine/LoginRegisterActivity").navigation(getContext());
                        return;
                    }
                    if (!post.isPublished()) {
                        return;
                    }
                    toggleLike(post, view);
                } else if (view.getId() == R.id.singleCommit_photo) {
                    openTopicById(post, view);
                } else if (view.getId() == R.id.circleTag) {
                } else if (view.getId() == R.id.rbSort) {
                    toggleSortOrder();
                } else if (view.getId() == R.id.singleCommit_countLayout) {
                    //展开全部评论
                    if (post.getSonNum() > 0) {
                        openPostDetail(post, view);
                    }
                    //快速回复
                    else {
                        commentId = StringParser.toInt(post.getId());
                        commentPosition = position;
                        openReplyEditor(post, 1002);
                    }
                } else if (view.getId() == R.id.item_comment_video) {
                    playVideo(post, view);
                } else if (view.getId() == R.id.ivBlock) {
                    // The block menu is anchored to the row's own ivBlock view, looked up by
                    // position, and the post id is passed as a String.
                    View targetView = adapter.getViewByPosition(position, R.id.ivBlock);
                    if (targetView == null) {
                        return;
                    }
                    if (newsCommentBlockProvider != null){
                        String postId = String.valueOf(post.getId());
                        newsCommentBlockProvider.showBlockMenu(null, null, targetView, postId);
                    }
                }
            }
        });

        adapter.setOnVoteItemClickListener(new OnVoteItemClickListener<CommunityPost>() {
            @Override
            public void onItemClick(VoteLayout voteLayout, CommunityPost communityPost, VoteItem voteItem) {
                // votePresenter is created together with the adapter in createAdapter. Its
                // activity results come back under request code 10086.
                votePresenter.onVoteItemClick(voteLayout, communityPost, voteItem);
            }
        });

        recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                touchX = (int) e.getX();
                touchY = (int) e.getY();
                // Returning false means the listener only records coordinates and never takes the
                // gesture from the rows.
                return false;
            }

            @Override
            public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });

        adapter.setOnElementClickListener(new OnElementClickListener2<CommunityPost>() {
            @Override
            public void onElementClick(CommunityPost item, String detailTopic, int position, int textType, List<String> videoId) {
            }
        });

        LiveEventBus.get("KEY_TOPIC_LIKE_PUBLIC_COMMENT", CommunityPost.class)
                .observe(this, new Observer<CommunityPost>() {
                    @Override
                    public void onChanged(CommunityPost communityPost) {

                    }
                });

        //同步评论数与点赞状态
        LiveEventBus.get("KEY_INFOR_COMMENT_COUNT", InforCommentCountEvent.class)
                .observe(this, new Observer<InforCommentCountEvent>() {
                    @Override
                    public void onChanged(InforCommentCountEvent event) {
                        // event.getCommentId() is matched against each post row's id parsed with
                        // StringParser.toInt.
                        if (event != null) {
                            try {
                                event.getCommentId();
                                List<MultiItemEntity> data = adapter.getData();
                                // Finds the comment by id and stops at the first match. The data
                                // is updated first; the count text is set only when the row view
                                // exists.
                                for (int i = 0; i < data.size(); i++) {
                                    if (!(data.get(i) instanceof CommunityPost)) {
                                        continue;
                                    }
                                    CommunityPost post = (CommunityPost) data.get(i);
                                    if (StringParser.toInt(post.getId()) == event.getCommentId()) {
                                        post.setSonNum(event.getCount());
                                        View countLayout = adapter.getViewByPosition(i, R.id.singleCommit_countLayout);
                                        TextView countView = countLayout == null ? null
                                                : (TextView) countLayout.findViewById(R.id.singleCommit_count);
                                        if (countView == null) {
                                        } else if (event.getCount() > 0) {
                                            countView.setText(getString(com.dravitro.lib_common.R.string.info_all)
                                                    + CommondUtil.formatReplyCount(event.getCount(), TopicDetailActivity.this)
                                                    + getString(com.dravitro.lib_common.R.string.info_reply));
                                        } else {
                                            countView.setText(getString(com.dravitro.lib_common.R.string.info_reply));
                                        }
                                        // A liked flag can only turn an unliked row into a liked
                                        // one, never the reverse. For example, a row with 3 likes
                                        // that is not liked becomes liked with 4 and is rebound. A
                                        // row that is already liked keeps its count.
                                        if (event.getLiked() != null && event.getLiked() && !post.isLike()) {
                                            post.setLike(event.getLiked());
                                            post.setLikeCount(post.getLikeCount() + 1);
                                            adapter.notifyItemChanged(i);
                                        }
                                        return;
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });

        //列表项移出时释放视频
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                try {
                    // Each row is searched for a DKVideoView when it leaves the window, so a
                    // player scrolled out of view is released at that point.
                    DKVideoView videoView = view.findViewById(R.id.dkVideoView);
                    if (videoView != null) {
                        videoView.release();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        LiveEventBus.get("KEY_COMMUNITY_ADMIN_POST_DELETE", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // An admin deletion elsewhere closes this screen with RESULT_OK.
                setResult(-1);
                finish();
            }
        });

        LiveEventBus.get("KEY_TOPIC_LIKE", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String topicId) {
                // A matching topic id marks the bottom-bar like as active and increases
                // commentCount (the like count) by one. adapter.refreshTopicLike runs whether or
                // not the id matched.
                if (post.getId().equals(topicId)) {
                    likeImage.setImageResource(com.dravitro.moduleres.R.drawable.icon_praise_active);
                    likeCountText.setSelected(true);
                    commentCount++;
                    likeCountText.setText(CommondUtil.formatCount(commentCount, mContext));
                }
                adapter.refreshTopicLike();
            }
        });

        viewModel.reportReasonLiveData.observe(this, new LiveDataObserver<List<ReportAuthorReason>>() {
            @Override
            public void onSuccess(List<ReportAuthorReason> list) {
                // Only successful results reach the dialog. A failure leaves any earlier reasons
                // in place.
                onReportReasonsLoaded(list);
            }

            @Override
            public void onFailed(int code, String msg) {
            }
        });
    }


    public final void openReplyEditor(CommunityPost post, int requestCode) {
    }

    //视频
    public final void playVideo(CommunityPost post, View view) {
    }

    public final void openUserProfile(String userId) {
    }

    public final void openPostDetail(CommunityPost post, View view) {
    }

    public final void openTopicById(CommunityPost post, View view) {
        // A tap on the comment photo opens the author's profile, with the user id turned into a
        // String.
        openUserProfile("" + post.getUserId());
    }

    public final void toggleFollow(CommunityPost post, View view) {
        // A selected follow view means already following, so unfollowing asks for confirmation
        // first. Following goes straight to requestFollow, which reads the same selected state to
        // choose the direction.
        if (view.isSelected()) {
            CommonTipDialog tipDialog = new CommonTipDialog(getContext(), ShareTextUitl.getCancelFollowText(post.getNickname()),
                    getString(com.dravitro.lib_common.R.string.info_cancel_attention));
            tipDialog.setOnCloseListener(new CommonTipDialog.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean confirm) {
                    if (confirm) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        requestFollow(view, post);
                    }
                }
            });
            tipDialog.show();
        } else {
            requestFollow(view, post);
        }
    }

    public final void toggleLike(CommunityPost post, View view) {
        // Only the like direction is handled. An already selected view does nothing, so this path
        // never unlikes.
        boolean selected = view.isSelected();
        if (!selected) {
            if (LoginManager.getUserInfo() == null) {
                ARouter.getInstance().build("/mine/LoginRegisterActivity").navigation(this);
                return;
            }
            // The view is selected before the count is read, and the post is updated locally
            // before the request is sent. The count comes from the TextView in the view's tag, or
            // is 1 when no such tag is set.
            view.setSelected(!selected);
            int count = incrementLikeCount(view.getTag());
            post.setLike(view.isSelected());
            post.setLikeCount(count);
            viewModel.likePost(StringParser.toInt(post.getId()));
            view.startAnimation(AnimationUtils.loadAnimation(this, com.dravitro.lib_common.R.anim.anim_dianzan));
        }
    }

    public final void toggleSortOrder() {
        // Does the same job as the selector listener, but is started from the header row's sort
        // control. The selector is synced with NoAction so its own listener doesn't reload a
        // second time.
        if (loading) return;
        if ("desc".equals(viewModel.getSortOrder())) {
            viewModel.setSortOrder("asc");
        } else {
            viewModel.setSortOrder("desc");
        }
        loading = true;
        adapter.setDescOrder("desc".equals(viewModel.getSortOrder()));
        sortSelector.setSelectItemNoAction(adapter.isDescOrder() ? 1 : 0);
        viewModel.resetPage();
        if (viewModel.hasMore()) {
            // The header row's progress bar may have no bound view, in which case the exception is
            // logged and loading still goes ahead.
            try {
                ((ProgressBar) adapter.getViewByPosition(1, R.id.progress_bar)).setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
            loadMoreComments();
        }
    }

    public final void confirmDeleteTopicDialog() {
        // Deletes the whole topic by its topic id. On success, DeleteTopicDetial with kind 1 is
        // broadcast to other screens and the activity closes with RESULT_OK. On failure it shows
        // the message and stays open.
        DeleteImgDialog dialog = new DeleteImgDialog(TopicDetailActivity.this, getString(com.dravitro.lib_common.R.string.info_sure_delete_notice));
        dialog.setListener(new DeleteImgDialog.SureOrCancelListener() {
            @Override
            public void onSure() {
                try {
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                viewModel.deleteTopic(viewModel.getTopicId(), new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String msg) {
                        showToastMsgShort(msg);
                        LiveEventBus.get("KEY_EVENT_DELETE_TOPIC___", DeleteTopicDetial.class)
                                .post(new DeleteTopicDetial(1, viewModel.getTopicId()));
                        setResult(-1);
                        finish();
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        showToastMsgShort(msg);
                    }
                });
            }

            @Override
            public void cancel() {
                try {
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        dialog.show();
    }

    public final void deleteComment(CommunityPost post) {
        // Uses the same deleteTopic call as the topic delete, but with the comment's id. The
        // broadcast that follows uses kind 2 instead of 1.
        if (post == null) return;
        DeleteImgDialog dialog = new DeleteImgDialog(TopicDetailActivity.this, getString(com.dravitro.lib_common.R.string.info_sure_delete_notice));
        dialog.setListener(new DeleteImgDialog.SureOrCancelListener() {
            @Override
            public void onSure() {
                try {
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                viewModel.deleteTopic("" + post.getId(), new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String msg) {
                        try {
                            List<MultiItemEntity> items = adapter.getData();
                            // The row is found by object identity. If it is already gone, indexOf
                            // returns -1 and remove throws, which the catch logs, skipping the
                            // toast, the area update and the broadcast.
                            int index = items.indexOf(post);
                            items.remove(index);

                            adapter.notifyItemRemoved(index);

                            showToastMsgShort(msg);

                            if (adapter.getData() != null && adapter.getData().size() > 2) {
                                updateCommentArea(true);
                            } else {
                                updateCommentArea(false);
                            }
                            //删除话题的广播
                            LiveEventBus.get("KEY_EVENT_DELETE_TOPIC___", DeleteTopicDetial.class)
                                    .post(new DeleteTopicDetial(2, "" + post.getId()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        showToastMsgShort(msg);
                    }
                });
            }

            @Override
            public void cancel() {
                try {
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001 is the reply started from the long-press menu. A reply whose replyId equals the
        // topic id is shown in this list. Any other reply opens pendingPost's detail instead.
        if (requestCode == 1001) {
            if (data != null) {
                try {
                    CommunityPost post = (CommunityPost) data.getSerializableExtra("return_data");
                    if (viewModel.getTopicId().equals("" + post.getReplyId())) {
                        if (viewModel.getSortOrder() == "desc") {
                            // In descending order the new reply goes in at index 2, just below the
                            // header row. In any other order it is appended at the end.
                            adapter.addData(2, post);
                        } else {
                            adapter.addData(post);
                        }

                        if (adapter.getData() != null && adapter.getData().size() > 2) {
                            updateCommentArea(true);
                        } else {
                            updateCommentArea(false);
                        }
                    } else {
                        openPostDetail(pendingPost, null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (requestCode == 1002) {
            try {
                // 1002 is the quick reply. A null Intent throws here and is logged. The row is
                // changed only while it still holds the comment saved before the reply, and its
                // count becomes one reply.
                CommunityPost post = (CommunityPost) data.getSerializableExtra("return_data");
                if (post != null) {
                    CommunityPost item = (CommunityPost) adapter.getItem(commentPosition);
                    if (item != null && StringParser.toInt(item.getId()) == commentId) {
                        item.setSonNum(1);
                        View countLayout = adapter.getViewByPosition(commentPosition, R.id.singleCommit_countLayout);
                        if (countLayout != null) {
                            TextView countView = countLayout.findViewById(R.id.singleCommit_count);
                            countView.setText(getString(com.dravitro.lib_common.R.string.info_all) + CommondUtil.formatReplyCount(1, this)
                                    + getString(com.dravitro.lib_common.R.string.info_reply));
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == 10086) {
            // Vote-related results are passed on to votePresenter unchanged.
            votePresenter.onActivityResult(requestCode, resultCode, data);
        }
    }


    @Override
    public void onDestroy() {
        // The adapter's video is released before the base class tears the activity down.
        if (adapter != null) adapter.releaseVideo();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing and resuming the adapter's video follows the activity lifecycle.
        if (adapter != null) adapter.pauseVideo();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adapter != null) adapter.resumeVideo();

        // SuspensionManager is a shared instance, so the floating-window icon is refreshed on
        // every return in case its entries changed while the screen was hidden.
        if (topicPost != null) {
            updateFavoriteIcon(titleBar.getRightCustomView().findViewById(R.id.iv_shouchang), topicPost);
        }
    }

    public final int incrementLikeCount(Object view) {
        // Reads the number shown in the TextView, adds one, writes it back formatted and marks it
        // selected. For example, "12" becomes 13 and empty text becomes 1. Text that
        // Integer.valueOf can't parse, or a non-TextView tag, gives 1.
        if (view != null && view instanceof TextView) {
            String countStr = ((TextView) view).getText().toString();
            try {
                int selectedCount = Integer.valueOf(TextUtils.isEmpty(countStr) ? "0" : countStr) + 1;
                ((TextView) view).setText(CommondUtil.formatCount(selectedCount, mContext));
                ((TextView) view).setSelected(true);
                return selectedCount;
            } catch (Exception e) {
                e.printStackTrace();
                return 1;
            }
        }
        return 1;
    }

    public final void setupFavoriteButton(final CommunityPost post) {
        // The icon shows the current state first. A tap then checks the float permission and
        // removes the post if it is already saved. With 5 or more entries it shows the full
        // dialog, whose close opens the window list.
        ImageView iv_shouchang = titleBar.getRightCustomView().findViewById(R.id.iv_shouchang);
        updateFavoriteIcon(iv_shouchang, post);
        iv_shouchang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!SuspensionWindow.checkFloatPermissionTip(TopicDetailActivity.this)) {
                    return;
                }
                if (post == null) {
                    return;
                }
                if (SuspensionManager.getInstance().containsKey(post.getId())) {
                    SuspensionManager.getInstance().remove(String.valueOf(post.getId()));
                    iv_shouchang.setImageResource(com.dravitro.moduleres.R.drawable.icon_xuanfu_04);
                    return;
                }

                if (SuspensionManager.getInstance().getSuspensionCount() >= 5) {
                    CommonTipSingleDialog tipSingDialog = new CommonTipSingleDialog(getContext(), "浮窗已满，清理后继续新增");
                    tipSingDialog.setOnCloseListener(new CommonTipSingleDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            SuspensionWindow.getInstance().goSuspensionWindowDetail();
                        }
                    });
                    tipSingDialog.show();
                    return;
                }

                // A new entry stores the post id, the avatar URL, the content, a fixed 5 and the
                // current time. The activity then finishes, which hands the post over to the
                // floating window.
                SuspensionData data = new SuspensionData(String.valueOf(post.getId()), post.getHeadImgUrl(), post.getContent(), 5, System.currentTimeMillis());
                SuspensionManager.getInstance().save(data);
                iv_shouchang.setImageResource(com.dravitro.moduleres.R.drawable.icon_xuanfu_05);
                finish();
            }
        });
    }

    public final void updateFavoriteIcon(ImageView imageView, CommunityPost post) {
        // There are three icon states: saved for this post, full at 5 or more entries, and
        // available otherwise.
        if (post != null && SuspensionManager.getInstance().containsKey(String.valueOf(post.getId()))) {
            imageView.setImageResource(com.dravitro.moduleres.R.drawable.icon_xuanfu_05);
        } else if (SuspensionManager.getInstance().getSuspensionCount() >= 5) {
            imageView.setImageResource(com.dravitro.moduleres.R.drawable.icon_xuanfu_06);
        } else {
            imageView.setImageResource(com.dravitro.moduleres.R.drawable.icon_xuanfu_04);
        }
    }

    public final void requestFollow(View view, CommunityPost post) {
        // The request direction is the opposite of the view's selected state. Inside onSuccess the
        // view has not changed yet, so the same negation gives the new state.
        viewModel.follow(StringParser.toInt(post.getUserId()), !view.isSelected(), new ApiCallback<AttentionResult>() {

            @Override
            public void onSuccess(AttentionResult attentionResult) {
                //更新顶部状态
                boolean selected = !view.isSelected();
                // Both the title-bar follow button and the post row's follow view (position 0) get
                // the new state. Following hides the title-bar button and unfollowing shows it
                // again.
                followLayout.setSelected(selected);
                ((FollowLayout) adapter.getViewByPosition(0, R.id.layout_follow)).setSelected(selected);
                //更新列表显示
                post.setAttention(selected);
                ToastUtils.show(selected ? "已关注" : "已取消");

                if (selected) {
                    followLayout.setVisibility(View.GONE);
                } else {
                    followLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                showToastMsgShort(getString(com.dravitro.lib_common.R.string.info_refresh_no_net));
            }
        });
    }
    public final boolean isAdminUser() {
        // Admin means the stored personal info has roleType 1. This value is passed to the share
        // dialog.
        return 1 == PersonalInfoHelper.getInstance().getPersonalInfo().getRoleType();
    }
    public final boolean isCurrentUserId(long userId) {
        // Ids below 1 never match, and neither does a uid of 0. For example, with a uid of 42 the
        // id 42 gives true, while 0 or 41 give false.
        if (userId < 1) {
            return false;
        }
        long uid = LoginManager.getUid();
        if (uid == 0) {
            return false;
        }
        if (uid == userId) {
            return true;
        }
        return false;
    }

    public final void setupSharePost(CommunityPost post) {
        try {
            // When there is no cover URL, the first post image is used. A missing or empty image
            // list throws, and the catch then leaves both post and shareParam unchanged, so
            // sharing stays blocked.
            String shareImage = post.getImgUrl();
            if (shareImage == null) {
                shareImage = post.getPostImgLists().get(0);
            }
            this.post = post;
            this.shareParam = new ShareSdkParamBean(ShareTextUitl.getShareTitle(post.getContent()),
                    post.getWebShareUrl(), post.getContent(), shareImage, post.getWebShareUrl(), post.getId(),
                    "2");//2帖子

            // The bottom bar receives the post id in both id slots, along with the comment status,
            // the favourite flag and the published flag.
            bottomLayout.bindData(post.getCommentStatus(), "" + post.getId(), "" + post.getId(), post.isFavorites(), post.isPublished());
            bottomLayout.setShareSdkParamBean(shareParam);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void renderTopicHeader(final CommunityPost post) {
        // The title-bar follow button starts hidden on every render. Only an unfollow in
        // requestFollow shows it.
        followLayout.setVisibility(View.GONE);
        ImgLoadUtil.loadAvatar(this, post.getHeadImgUrl(), avatarImage);
        nickNameText.setText(post.getNickname());

        followLayout.setSelected(post.isAttention());
        // Sets the two counters that other code reads later: the like count and the reply count
        // for the header row built next.
        commentCount = post.getLikeCount();
        likeCountText.setText(post.getLikeCount() > 0 ? CommondUtil.formatCount(post.getLikeCount(), mContext) : "");
        likeCountText.setSelected(post.isLike());
        likeImage.setImageResource(post.isLike() ? com.dravitro.moduleres.R.drawable.icon_praise_active
                : com.dravitro.moduleres.R.drawable.icon_praise_inactive);
        replyCount = post.getSonNum();

        if (titleBar.getCenterCustomView() != null) {
            // The circle title in the centre is shown only when the post has a non-empty circle
            // name.
            boolean isCircle = !TextUtils.isEmpty(post.getCircleName());
            titleBar.getCenterCustomView().setVisibility(isCircle ? View.VISIBLE : View.GONE);
            if (isCircle) {
                ImageView iv_title = titleBar.getCenterCustomView().findViewById(R.id.iv_title);
                TextView tv_title = titleBar.getCenterCustomView().findViewById(R.id.tv_title);
                ImageView iv_title_end = titleBar.getCenterCustomView().findViewById(R.id.iv_title_end);

                ImgLoadUtil.loadImage(getContext(), post.getCircleIcon(), iv_title);
                tv_title.setText(post.getCircleName());
                iv_title_end.setImageResource(com.dravitro.moduleres.R.drawable.ic_san);

                titleBar.getCenterCustomView().findViewById(R.id.center_title).setOnClickListener(v -> {
                });
            }

        }
    }

    public final void updateCommentArea(boolean mHasComments) {
        // With comments, the placeholder is hidden and the header's sort switch is shown. Without
        // comments, the placeholder shows and load-more is switched off, so a later comment has to
        // switch it back on elsewhere.
        if (mHasComments) {
            placeholderView.setVisibility(View.GONE);
            bottomLayout.setTextHint(getString(com.dravitro.lib_common.R.string.info_i_will_say_something));
            bottomLayout.setWriteComment(0);
            // The header switch is changed through recyclerView.post, so it runs after the notify
            // calls made just before. If row 1 has no view, the exception is logged.
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        adapter.getViewByPosition(1, R.id.rgCommentSwitch1).setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            placeholderView.setVisibility(View.VISIBLE);
            placeholderView.showEmpty(getString(com.dravitro.lib_common.R.string.info_no_notice_rob_sofa));
            setLoadMoreEnabled(false);
            bottomLayout.setTextHint(getString(com.dravitro.lib_common.R.string.info_rob_sofa));
            bottomLayout.setWriteComment(0);
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        adapter.getViewByPosition(1, R.id.rgCommentSwitch1).setVisibility(View.GONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        // The adapter and votePresenter are first assigned here, and the listeners registered in
        // bindEvent dereference both. The adapter works over the same `items` list the observers
        // fill.
        adapter = new TopicDetailAdapter(items, isAnchor);
        votePresenter = new VotePresenter<>(this, adapter);
        return adapter;
    }

    public final void showBlockPanel() {
        // Blocking uses the loaded post's author and nickname together with the topic id from the
        // view model. Before the detail loads, post is the empty placeholder.
        CommunityBlockBean bean = new CommunityBlockBean();
        bean.setUserId("" + post.getUserId());
        bean.setNickName(post.getNickname());
        bean.setPostId(viewModel.getTopicId());
        communityBlockProvider.setBlockBean(bean);
        communityBlockProvider.show(this);
    }

}
