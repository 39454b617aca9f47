/*
 * Drives a match detail screen: a collapsing header with teams, score and a vote bar sits above a
 * tabbed ViewPager, and a video area can show either a native live player or a web animation page.
 * Subclasses supply the header layout, background, tabs, sport type and video area, while
 * initView, initData, bindEvent and observeEvent wire views, event-bus subscriptions and
 * MatchDetailVM LiveData. Detail results flow back through observers into setupTabs, the header
 * text, the vote bar and the push reminder. Playback state is shared through fields such as
 * playMode, liveUrl, playUrl, playHeaders, videoVisible and webVisible, which playVideo,
 * setupPlayer, loadWebPage, onPause, onResume and onBackPressed all read and write. Returning from
 * the picture-in-picture window is handled through pendingLiveParams, which refreshOnResume
 * consumes once after a short delay.
 */
package com.module.match.detail.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.core.lib.common.api.DomainCacheManager;
import com.core.lib.common.base.BaseRefreshActivity;
import com.core.lib.common.base.CommonFragmentStateAdapter;
import com.core.lib.common.base.LifecycleHandler;
import com.core.lib.common.baseapp.AppContext;
import com.core.lib.common.cast.engine.DeviceListDialog;
import com.core.lib.common.cast.engine.DlnaManager;
import com.core.lib.common.data.event.TimeToRefreshScoreDataEvent;
import com.core.lib.common.data.launcher.LiveLauncher;
import com.core.lib.common.data.launcher.LiveRoomParams;
import com.core.lib.common.data.launcher.MatchLiveParams;
import com.core.lib.common.data.launcher.ParamsUtil;
import com.core.lib.common.dialog.BaseDialogFragment;
import com.core.lib.common.dialog.ChoiceDialog;
import com.core.lib.common.dialog.CommonTipSingleDialog;
import com.core.lib.common.dialog.PromptDialog;
import com.core.lib.common.dialog.VideoDialog;
import com.core.lib.common.im.PushUtils;
import com.core.lib.common.im.iminterface.ICallback;
import com.core.lib.common.livedata.LiveDataObserver;
import com.core.lib.common.livedata.LiveDataResult;
import com.core.lib.common.manager.FloatWindowManager;
import com.core.lib.common.manager.LivePIPViewMatch;
import com.core.lib.common.manager.LoginManager;
import com.core.lib.common.manager.PIPManagerMatch;
import com.core.lib.common.manager.VideoPlayManager;
import com.core.lib.common.manager.suspension.SuspensionData;
import com.core.lib.common.manager.suspension.SuspensionManager;
import com.core.lib.common.manager.suspension.SuspensionWindow;
import com.core.lib.common.web.MatchWebView;
import com.core.lib.common.widget.AppBarLayoutWrapper;
import com.core.lib.common.widget.CustomBehavior;
import com.core.lib.common.widget.FlickerClock;
import com.core.lib.common.widget.bubble.EasyPopup;
import com.core.lib.common.widget.placeholder.PlaceholderView;
import com.core.lib.routerApi.IReportProvider;
import com.core.lib.routerApi.ReportProvider;
import com.core.lib.utils.AppUtils;
import com.core.lib.utils.DisplayUtil;
import com.core.lib.utils.NavigationUtils;
import com.core.lib.utils.ScreenUtils;
import com.core.lib.utils.SpUtil;
import com.core.lib.utils.StringUtils;
import com.core.lib.utils.ToastUtils;
import com.dueeeke.videocontroller.LivePIPController;
import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videocontroller.component.CompleteView;
import com.dueeeke.videocontroller.component.match.MatchErrorView;
import com.dueeeke.videocontroller.component.match.MatchGestureView;
import com.dueeeke.videocontroller.component.match.MatchLiveControlView;
import com.dueeeke.videocontroller.component.match.MatchPrepareView;
import com.dueeeke.videocontroller.component.match.MatchTitleView;
import com.dueeeke.videocontroller.component.match.MatchWatermarkView;
import com.dueeeke.videoplayer.exo.ExoMediaPlayerFactory;
import com.dueeeke.videoplayer.ijk.IjkPlayerFactory;
import com.dueeeke.videoplayer.player.DKVideoView;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.module.match.R;
import com.module.match.anima.ScoreAnimationHelper;
import com.module.match.data.entity.MatchDetailEntity;
import com.module.match.data.entity.MatchSurvey;
import com.module.match.detail.vm.MatchDetailVM;
import com.module.match.dialog.MatchRelateActivityDialog;
import com.module.match.list.adapter.MatchjumpUtils;
import com.scwang.smart.refresh.layout.util.SmartUtil;

import java.net.URI;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.cybergarage.upnp.Device;

/**
 * Subclasses must implement the five abstract methods (background, header layout, tabs, sport
 * type, video area) and may override the header text getters, isPipEnabled and the refresh hooks
 * to change behaviour.
 */
public abstract class BaseMatchActivity extends BaseRefreshActivity {
    /**
     * Latest detail entity, null until a detail request succeeds; several methods check for null,
     * but setupPlayer, loadWebPage and the view-mode handlers read it directly, so they must only
     * run after detail has arrived.
     */
    public MatchDetailEntity matchDetail = null;

    /**
     * 播放 url
     */
    public String liveUrl = null;

    public PlaceholderView placeholderView;
    /**
     * URL last handed to the player; setupPlayer overwrites it before start, onPause passes it to
     * the PIP view, and showVideoPlayer sets it so a pending PIP return can reuse it.
     */
    public String playUrl;
    /**
     * Request headers paired with playUrl; setupPlayer fills them with a Referer entry unless a
     * pending PIP return supplies its own map.
     */
    public Map<String, String> playHeaders;
    public boolean pendingFlag;
    /**
     * Selects the stream source in setupPlayer: 0 and 2 use the detail's line-two URL, 1 uses
     * liveUrl fetched through the view model; onLineOneSelected sets 1 and onLineTwoSelected sets
     * 0.
     */
    public int playMode = 0;

    public MatchDetailVM viewModel;
    public IReportProvider reportProvider;
    /**
     * Taken from the "matchId" intent extra, falling back to the PIP params; setupTabs replaces it
     * with the id from the loaded detail so later requests use that value.
     */
    public int matchId = 0;

    /**
     * Key under which onPause hands the video view to PIPManagerMatch; it is built in setupTabs
     * from the room params, so it is null until tabs have been set up once.
     */
    public String pipKey;
    /**
     * Built in initVM from matchId as it stands at that moment, together with this activity's hash
     * code, the view model's request id and the screen width.
     */
    public LiveRoomParams roomParams;

    /** 从悬浮窗返回时携带的播放参数 */
    public MatchLiveParams pendingLiveParams;

    /** 强制按直播处理 */
    public boolean forceLive;

    @Override
    public boolean onBeforeCreate(@Nullable Bundle savedInstanceState) {
        // lastOpenTime is static, so this stamp is shared with every instance; onNewIntent
        // compares against it to drop relaunches arriving within 1300 ms.
        super.onBeforeCreate(savedInstanceState);
        lastOpenTime = System.currentTimeMillis();
        return false;
    }

    /**
     * 布局文件
     */
    @Override
    public final int getLayoutId() {
        return R.layout.activity_base_match_live;
    }

    @Override
    public void getIntentData() {
        matchId = getIntent().getIntExtra("matchId", 0);
        getIntent().getIntExtra("focus", 0);

        // 读取从悬浮窗返回时的播放参数
        MatchLiveParams params = parseLiveParams(getIntent());
        pendingLiveParams = params;
        // The PIP params supply the match id only when the intent carried no "matchId" extra,
        // since 0 is the default meaning absent.
        if (params != null && matchId == 0) {
            matchId = params.getMatchId();
        }
    }

    /**
     * ParamsUtil.parse can yield null; substituting an empty MatchLiveParams lets getIntentData
     * and onNewIntent use the result without null checks.
     */
    public final MatchLiveParams parseLiveParams(Intent intent) {
        MatchLiveParams params = ParamsUtil.parse(intent, MatchLiveParams.class);
        return params == null ? new MatchLiveParams() : params;
    }

    /**
     * Receives countdown ticks from countdownTimer's background thread and applies them on the UI
     * side; created fresh by each startCountdown call.
     */
    public LifecycleHandler countdownHandler;
    public Timer countdownTimer = new Timer();
    /**
     * Guard that keeps startCountdown from starting a second countdown; it is reset when the
     * countdown runs out or its text view is missing.
     */
    public boolean countdownStarted = false;

    /**
     * 头部背景图资源
     */
    public abstract int getBackgroundResId();

    /**
     * 页面头部布局
     */
    public abstract int getHeaderLayoutId();

    /**
     * 初始化 Tab 信息
     */
    public abstract void initTabs();

    /**
     * 运动类型
     */
    public abstract int getSportType();

    /**
     * 视频区域
     */
    public abstract RelativeLayout getVideoAreaLayout();

    /**
     * Optional view that restoreMainView makes visible again when the main screen returns; the
     * default null skips that step.
     */
    public View getHeaderExtraView() {
        return null;
    }

    public View getBottomExtraView() {
        return null;
    }

    /**
     * Created lazily with the application context by playVideo or showVideoPlayer and then reused,
     * being detached and re-added to videoContainer on each show.
     */
    public DKVideoView videoView;

    public DKVideoView getVideoView() {
        return videoView;
    }

    /**
     * Created lazily by showWebView or loadWebPage and reused across loads; preloadPlayUrl only
     * acts once it exists and is hidden.
     */
    public MatchWebView webView;

    public MatchWebView getWebView() {
        return webView;
    }

    public StandardVideoController videoController;
    public MatchTitleView titleView;

    /**
     * 是否正在显示播放器。
     */
    public boolean videoVisible = false;

    /**
     * 是否显示网页。
     */
    public boolean webVisible = false;

    /**
     * Last page URL and view flag given to the web loader; onResume replays them through
     * loadWebPage after a pause.
     */
    public String webUrl;
    public boolean webRetryFlag;

    /**
     * Reloads the same page with a fresh _tt query value from appendTimestamp, so each retry
     * requests a distinct URL.
     */
    private void retryWebLoad(String url, boolean flatView, View view) {
        if (webView != null) {
            getWebView().loadUrl(appendTimestamp(url), getSportType(), flatView);
        }
    }

    /**
     * Switches the video area to the web page: hides the vote bar, attaches the single shared
     * MatchWebView to webContainer, wires the view-mode switch and back button, locks the header,
     * then loads the URL. An empty URL returns before any UI change.
     */
    public void showWebView(String url, boolean flatView) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        voteView.setVisibility(View.GONE);
        webContainer.setVisibility(View.VISIBLE);

        if (webView == null) {
            webView = new MatchWebView(this);
        }

        // attachVideoView re-adds the view, so removing it first keeps webContainer from holding
        // it twice.
        webContainer.removeView(webView);

        webView.showBackView();

        webView.showSignalNameView(true);
        // The label names the view the user can switch to: a flat page shows the stand-view label
        // and vice versa.
        webView.setSignalName(flatView ? "看台视角" : "平面视角");
        webView.setOnSwitchListener(new MatchWebView.OnSwitchListener() {
            @Override
            public void onSwitch(TextView v) {
                if (matchDetail == null) {
                    return;
                }
                // The switch dialog is offered only when both the flat and the stereo URL are
                // non-empty, because each dialog button loads one of them.
                if (StringUtils.nullToEmpty(matchDetail.getFlatViewUrl()).equals("")
                        || StringUtils.nullToEmpty(matchDetail.getStereoViewUrl()).equals("")) {
                    return;
                }
                showViewModeDialog();
            }
        });
        webView.setEnableOrientation(true, BaseMatchActivity.this);
        attachVideoView(webContainer, webView);
        webView.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        if (getWebView() == null) {
            return;
        }
        resetVideoState();
        setHeaderLayoutVisible(false);
        getWebView().setVisibility(View.VISIBLE);
        setStatusViewVisible(true);

        // Records the URL and flag for onResume and installs a retry listener bound to this URL
        // before the first load.
        if (!TextUtils.isEmpty(appendTimestamp(url))) {
            webPending = true;
            webView.setPageErrorRetryListener(view -> retryWebLoad(url, flatView, view));
            webRetryFlag = flatView;
            webUrl = url;
            getWebView().loadUrl(appendTimestamp(url), getSportType(), flatView);
        }
        // webPending lets stopLivePlayback fall back to onBackPressed when a web page was shown
        // but no video view exists.
        webPending = true;
        this.webVisible = true;
        this.videoVisible = false;
    }

    public boolean webPending = false;

    /**
     * 结束播放，恢复比赛主界面
     */
    @CallSuper
    public void stopLivePlayback() {
        voteView.setVisibility(View.VISIBLE);
        statusView2.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        setStatusViewVisible(false);
        setHeaderLayoutVisible(true);
        checkLiveStatus();
        unlockAppBarScroll();
        VideoPlayManager.getInstance().setLivingState(false);

        if (getVideoView() != null) {
            if (getVideoView().getVisibility() == View.VISIBLE) {
                getVideoView().setVisibility(View.GONE);
                setStatusViewVisible(false);
            }
            try {
                // Full screen is left before release so the player's own window state is undone;
                // orientation following is then switched off until setupPlayer turns it on again.
                if (getVideoView().isFullScreen()) {
                    if (videoController != null) {
                        videoController.toggleFullScreen(this);
                    }
                }
                videoController.setEnableOrientation(false);
                getVideoView().release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (getWebView() != null && webPending) {
            onBackPressed();
        }
    }

    /**
     * 隐藏播放区域后恢复比赛主界面
     */
    public final void restoreMainView() {
        if (voteView.getVisibility() != View.GONE) return;

        voteView.setVisibility(View.VISIBLE);
        statusView2.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        setStatusViewVisible(false);
        setHeaderLayoutVisible(true);

        checkLiveStatus();
        unlockAppBarScroll();
        VideoPlayManager.getInstance().setLivingState(false);

        if (getHeaderExtraView() != null) getHeaderExtraView().setVisibility(View.VISIBLE);
        if (getBottomExtraView() != null) getBottomExtraView().setVisibility(View.VISIBLE);
    }

    public void checkLiveStatus() {
        if (matchDetail != null && matchDetail.isFinished()) {
            if (getWebView() != null && getWebView().getVisibility() == View.VISIBLE) {
                return;
            }
            if (getVideoView() != null) {
                getVideoView().getVisibility();
            }
        }
    }

    /**
     * Skips the status check while either the video or the web player is on screen, and does
     * nothing when no video view exists.
     */
    public void refreshVideoIfNeeded() {
        if (getVideoView() != null) {
            if (getVideoView() != null && getVideoView().getVisibility() == View.VISIBLE) {
                return;
            }
            if (getWebView() != null && getWebView().getVisibility() == View.VISIBLE) {
                return;
            }
            checkLiveStatus();
        }
    }

    /**
     * 数据请求
     */
    public void requestMatchData() {
        // Results come back through the LiveData observers registered in observeEvent, which
        // update matchDetail and the tabs.
        viewModel.loadMatchDetail(matchId);
    }

    @Override
    @CallSuper
    public void initData() {
        // Sizes the video areas, subscribes to events, fixes status-bar spacer heights, requests
        // the detail, creates the report provider and finally requests the vote survey, whose
        // result reaches onSurveyResult.
        refreshVideoLayouts();

        //订阅事件
        setupLiveEvents();
        //设置高度
        applyStatusHeights();
        //拉取比赛信息
        requestMatchData();
        // onReportClicked checks this for null, so reporting from the menu does nothing before
        // initData has run.
        reportProvider = new ReportProvider();
        reportProvider.init(this);

        viewModel.loadMatchSurvey(String.valueOf(matchId));
    }

    /**
     * Each spacer gets statusBarHeight, which initView sets; called earlier it would apply 0.
     * setViewHeightToStatus casts to LinearLayout params, so these views must sit in a
     * LinearLayout.
     */
    public void applyStatusHeights() {
        setViewHeightToStatus(statusView2);
        setViewHeightToStatus(statusView0);
        setViewHeightToStatus(statusView22);
    }

    @Override
    public void initVM() {
        super.initVM();
        // The room params copy matchId now, so a later change to matchId (for example from
        // setupTabs) is not reflected in them or in pipKey.
        viewModel = getViewModel(MatchDetailVM.class);

        roomParams = new LiveRoomParams();
        roomParams.setMatchId("" + matchId);
        roomParams.setHashCode(hashCode());
        roomParams.setRequestId(viewModel.getRequestId());
        roomParams.setScreenWidth(ScreenUtils.getScreenWidth(this));
    }

    public StandardVideoController pipVideoController;

    //对阵投票情况
    public MatchSurvey matchSurvey;
    /**
     * Pager height bookkeeping: baseHeight is the content height left under header and tabs,
     * currentHeight the height wanted at the present scroll offset, and tempHeight the last height
     * posted, used to avoid re-posting an unchanged value.
     */
    public int tempHeight = 0;
    public int currentHeight = 0;
    public int baseHeight = 0;
    /**
     * Chosen in setupPlayer from the detail's cast URL or the live URL; the cast button shows a
     * toast instead of the device list when it is empty.
     */
    public String castUrl; // 投屏使用的地址

    /**
     * Bubble menu built on first use by showMoreMenu and then reused; menuBubbleView is its inner
     * container holding the collect and report icons.
     */
    public EasyPopup menuPopup;
    public ViewGroup menuBubbleView;

    /**
     * Index of the selected tab, updated by the tab listener and by swipe gestures in
     * onStateChanged; selectInitialTab reuses it when setupTabs rebuilds the pager.
     */
    public int tabIndex = 0;
    public ImageView collectIcon;

    public String leagueId;
    public String leagueLogo;
    public String leagueName;
    public int seasonId;
    /**
     * Read once in initView and used for spacer heights and for the touch band threshold in
     * dispatchTouchEvent.
     */
    public int statusBarHeight = 0;
    public TextView hostTitleView, guestTitleView, homeScoreView, guestScoreView, statusView;
    public FlickerClock statusTagClock;

    /**
     * 屏幕状态
     * 0：灭屏
     * 1：亮屏
     * 2：解锁
     */
    public int screenState = -1;
    public TextView leftSupportText, rightSupportText;
    public RelativeLayout scrollTopLayout;
    public View statusView2, statusView0, statusView22;
    public TextView leagueNameView;
    public RelativeLayout moreRightLayout;
    public RelativeLayout backLayout2;
    public ProgressBar supportProgressBar;
    /**
     * Besides showing votes, its visibility records which view is up: players set it GONE, and
     * onBackPressed and restoreMainView read it to choose between finishing and restoring.
     */
    public View voteView;

    public CollapsingToolbarLayout collapsingToolbar;
    public AppBarLayoutWrapper appBarLayout;
    public FrameLayout frameLayout;
    public LinearLayout headerLayout;
    public ImageView ivMatchBackGround;
    public SlidingTabLayout tabLayout;
    public ViewPager viewPager;

    /**
     * Collapses without animation and updates appBarExpanded directly rather than waiting for the
     * state callback, so dispatchTouchEvent and processClick see the new state at once.
     */
    public void collapseAppBar() {
        appBarLayout.setExpanded(false, false);
        appBarLayout.setActivated(false);
        appBarExpanded = false;
    }

    public void expandAppBar() {
        appBarLayout.setExpanded(true, false);
        appBarLayout.setActivated(true);
        appBarExpanded = true;
    }

    @Override
    public void initView() {
        new ScoreAnimationHelper(this);
        statusBarHeight = getStatusHeight();

        //滚动布局
        frameLayout = (FrameLayout) getViewById(R.id.frameLayout);
        //顶部
        collapsingToolbar = (CollapsingToolbarLayout) getViewById(R.id.collapsingToolbarLayout);
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) getViewById(R.id.coordinatorLayout);
        appBarLayout = (AppBarLayoutWrapper) getViewById(R.id.appBarLayoutWrapper);
        scrollTopLayout = (RelativeLayout) getViewById(R.id.rl_scroll_top_layout);
        backLayout2 = (RelativeLayout) getViewById(R.id.ivBackLayout2);
        moreRightLayout = (RelativeLayout) getViewById(R.id.rlMoreRight);
        statusView2 = getViewById(R.id.statusView);
        statusView0 = getViewById(R.id.statusView0);
        statusView22 = getViewById(R.id.statusView2);
        hostTitleView = (TextView) getViewById(R.id.tvTitle2Host);
        guestTitleView = (TextView) getViewById(R.id.tvTitle2Guest);
        homeScoreView = (TextView) getViewById(R.id.tv_header_host_score);
        guestScoreView = (TextView) getViewById(R.id.tv_header_guest_score);
        statusView = (TextView) getViewById(R.id.tv_header_status);
        statusTagClock = (FlickerClock) getViewById(R.id.tv_header_status_tag);
        ImageView backIcon = (ImageView) getViewById(R.id.vtBackIv2);
        headerLayout = (LinearLayout) findViewById(R.id.headerLayout);
        ivMatchBackGround = (ImageView) findViewById(R.id.ivMatchBackGround);
        tabLayout = (SlidingTabLayout) findViewById(R.id.tabLayout);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        placeholderView = (PlaceholderView) findViewById(R.id.placeholder);
        detailLayout = (RelativeLayout) getViewById(R.id.rlDetailLayout);//内容区域

        // Resource ids of 0 or less mean the subclass supplies no background or header, and the
        // step is skipped.
        if (getBackgroundResId() > 0) {
            ivMatchBackGround.setImageResource(getBackgroundResId());
        }
        //添加header
        if (getHeaderLayoutId() > 0) {
            View headerView = getLayoutInflater().inflate(getHeaderLayoutId(), null);
            headerLayout.addView(headerView);
        }
        //错误页
        if (getPlaceholderView() != null) {
            // Tapping retry on the error placeholder reruns the detail request.
            getPlaceholderView().setPageErrorRetryListener(view -> requestMatchData());
        }

        //投屏连接监听
        DlnaManager.getInstance().addOnConnectListener(dlnaConnectListener);
        // Heights can only be read after layout, so the calculation is posted to run after
        // tabLayout is laid out.
        postHeightUpdate();

        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        // A CustomBehavior is installed on the app bar in place of whatever behavior the layout
        // declared.
        CustomBehavior behavior = new CustomBehavior();
        layoutParams.setBehavior(behavior);
        appBarLayout.setLayoutParams(layoutParams);
        appBarLayout.setAppBarStateChangeListener(new AppBarLayoutWrapper.AppBarStateChangeListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                super.onOffsetChanged(appBarLayout, verticalOffset);
                if (isFinishing()) {
                    return;
                }

                // Header fades out and the collapsed bar fades in as the bar scrolls; with range
                // 400 and offset -100, alpha1 = 300 / 400 = 0.75 and alpha2 = 0.25, and at offset
                // -400 the header is fully transparent.
                int range = appBarLayout.getTotalScrollRange();
                // 上滑
                float alpha1 = 1.0f;
                float alpha2 = 0.0f;
                if (verticalOffset != 0) {
                    alpha1 = (verticalOffset + range) / (range * 1.0f);
                    alpha2 = 1.0f - alpha1;
                }
                frameLayout.setAlpha(alpha1);
                scrollTopLayout.setAlpha(alpha2);
                // Fully expanded: the pager returns to baseHeight, posted only when it differs
                // from the last posted height.
                if (verticalOffset == 0 && currentHeight != tempHeight) {
                    currentHeight = baseHeight;
                    postContentHeight(baseHeight);
                    tempHeight = currentHeight;
                } else if (Math.abs(verticalOffset) >= range) {
                    // 完全折叠时加上可滚动的高度
                    currentHeight = baseHeight + range;
                    if (currentHeight != tempHeight) {
                        postContentHeight(currentHeight);
                        tempHeight = currentHeight;
                    }
                } else {
                    // Partly scrolled: the offset is negative, so offset -100 with baseHeight 1200
                    // gives 1300, growing the pager by exactly the distance scrolled.
                    currentHeight = baseHeight - verticalOffset;
                    if (Math.abs(currentHeight - tempHeight) > 0) {
                        postContentHeight(currentHeight);
                        tempHeight = currentHeight;
                    }
                }
            }

            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // IDLE is treated like COLLAPSED, so any state other than EXPANDED clears
                // appBarExpanded and refreshes the collapsed bar text.
                if (state == State.EXPANDED) {
                    appBarExpanded = true;
                } else if (state == State.COLLAPSED || state == State.IDLE) {
                    appBarExpanded = false;
                    refreshHeaderText();
                    // 按滑动方向切换 tab
                    runOnUiThread(() -> {
                        // A swipe recorded by dispatchTouchEvent moves one tab: direction 1 goes
                        // back, direction 2 goes forward, clamped to the first and last title.
                        if (swipeDirection == 1) {
                            if (tabIndex > 0) {
                                tabIndex--;
                            }
                        } else if (swipeDirection == 2) {
                            if (tabTitles != null && tabIndex < tabTitles.size() - 1) {
                                tabIndex++;
                            }
                        }

                        // Errors from setCurrentTab are caught and printed so a bad index cannot
                        // break the scroll callback.
                        try {
                            tabLayout.setCurrentTab(tabIndex);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    });
                }
            }
        });
        // Scrolling stays locked until setupTabs has built the pager and calls unlockAppBarScroll.
        lockAppBarScroll();
    }

    /**
     * The views found here are used by bindEvent, onSurveyResult and the vote and header paths, so
     * those need this to have run first; sport type 2 swaps in a different progress drawable.
     */
    public void bindViews() {
        leftSupportText = (TextView) getViewById(R.id.tx_left_support);
        rightSupportText = (TextView) getViewById(R.id.tx_right_support);
        supportProgressBar = (ProgressBar) getViewById(R.id.progress_bar_support);
        leagueNameView = (TextView) getViewById(R.id.tvMatchLeagueName);
        leagueNameView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        voteView = getViewById(R.id.voteView);
        if (getSportType() == 2) {
            Drawable drawable = supportProgressBar.getResources().getDrawable(R.drawable.bg_progress_match_support2);
            supportProgressBar.setProgressDrawableTiled(drawable);
        }
    }

    @Override
    public void bindEvent() {
        leftSupportText.setOnClickListener(this);
        rightSupportText.setOnClickListener(this);
        backLayout2.setOnClickListener(this);
        scrollTopLayout.setOnClickListener(this);
        moreRightLayout.setOnClickListener(this);
        // Related-match results drive the league name arrow and whether the collapsed bar can open
        // the related-match dialog.
        viewModel.relateMatchData.observe(this, this::onRelateMatchResult);
    }

    /**
     * Fills the collapsed bar from the overridable getters, whose defaults are "0" for titles and
     * "-" for scores, and shows the flicker clock only when isFlickerEnabled returns true.
     */
    public void refreshHeaderText() {
        hostTitleView.setText(getHostTitle());
        guestTitleView.setText(getGuestTitle());
        homeScoreView.setText(getHomeScoreText());
        guestScoreView.setText(getGuestScoreText());
        refreshStatusText();
        statusTagClock.setVisibility(isFlickerEnabled() ? View.VISIBLE : View.GONE);
        statusTagClock.show(isFlickerEnabled());
    }

    public String getHostTitle() {
        return "0";
    }

    public String getGuestTitle() {
        return "0";
    }

    public String getHomeScoreText() {
        return "-";
    }

    public String getGuestScoreText() {
        return "-";
    }

    public boolean isFlickerEnabled() {
        return false;
    }

    @Override
    public void applyImmersionBar() {
        // Status bar icons use dark font only when the activity fits system windows.
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarDarkFont(isFitsSystemWindows())
                .init();
    }

    @Override
    public void processClick(View v) {
        if (v.getId() == R.id.ivBackLayout2) {
            // Calls the parent's back handling directly, skipping this class's onBackPressed with
            // its start-up guard, full-screen exit and float-window prompt.
            super.onBackPressed();
        } else if (v.getId() == R.id.rlMoreRight) {
            showMoreMenu(v);
        } else if (v.getId() == R.id.rl_scroll_top_layout) {
            // While the header is expanded the tap opens the related-match dialog; while collapsed
            // it only expands the header.
            if (appBarExpanded) {
                // Returns only for a null or empty list; a "[]" result is normally blocked earlier
                // because onRelateMatchResult disables scrollTopLayout, and disabled views do not
                // fire click listeners.
                if (TextUtils.isEmpty(relateMatchList) && !"[]".equals(relateMatchList)) {
                    return;
                }
                // The arrow points up while the dialog is open; the dialog's dismiss event reaches
                // updateRelateMatchList, which turns it back down.
                leagueNameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_up, 0);
                Intent intent = new Intent(BaseMatchActivity.this, MatchRelateActivityDialog.class);
                intent.putExtra("leagueId", leagueId);
                intent.putExtra("leagueLogo", leagueLogo);
                intent.putExtra("leagueName", leagueName);
                intent.putExtra("seasonId", seasonId);//赛季id
                intent.putExtra("sportType", getSportType());
                intent.putExtra("relateMatchList", relateMatchList);
                startActivity(intent);
            } else {
                expandAppBar();
            }
        } else if (v.getId() == R.id.tx_left_support) {
            // Voting needs a login and is allowed only when the match status is 1 or the detail is
            // not loaded yet; otherwise showSupportToast explains why, and hasVoted blocks a
            // second vote.
            if (LoginManager.isLogin()) {
                if (matchDetail != null && matchDetail.getMatchStatus() != 1) {
                    showSupportToast(matchDetail.getMatchStatus());
                } else {
                    if (hasVoted()) {
                        ToastUtils.show("你已经投过票啦");
                        return;
                    }
                    showDialogLoading("主队投票中...");
                    // Side 1 is the host and 2 the guest; the followResultData observer in
                    // setupLiveEvents hides the loading dialog and reloads the survey.
                    viewModel.updateFollowStatus(String.valueOf(matchId), 1);
                }
            } else {
                NavigationUtils.toLogin(this);
            }
        } else if (v.getId() == R.id.tx_right_support) {
            if (LoginManager.isLogin()) {
                if (matchDetail != null && (matchDetail.getMatchStatus() != 1)) {
                    showSupportToast(matchDetail.getMatchStatus());
                } else {
                    if (hasVoted()) {
                        ToastUtils.show("你已经投过票啦");
                        return;
                    }
                    showDialogLoading("客队投票中...");
                    viewModel.updateFollowStatus(String.valueOf(matchId), 2);
                }
            } else {
                NavigationUtils.toLogin(this);
            }
        }
    }

    /**
     * A vote counts only when voteStatus is 1 and the recorded side is 1 or 2, matching the two
     * values the vote buttons send.
     */
    public final boolean hasVoted() {
        return matchSurvey != null
                && matchSurvey.getVoteStatus() == 1
                && (matchSurvey.getSupportSide() == 1 || matchSurvey.getSupportSide() == 2);
    }

    /**
     * Statuses 2, 3 and 4 show started, finished and cancelled messages; any other status shows
     * nothing although voting is still blocked.
     */
    public final void showSupportToast(int matchStatus) {
        switch (matchStatus) {
            case 2:
                ToastUtils.show("比赛已经开始啦");
                break;
            case 3:
                ToastUtils.show("比赛已经结束啦");
                break;
            case 4:
                ToastUtils.show("比赛已经取消啦");
                break;
        }
    }

    @Override
    public void observeEvent() {
        super.observeEvent();
        // On success the detail and status text are updated, league data is kept for the
        // related-match dialog, and related matches are requested; a null entity still clears
        // matchDetail through setMatchDetail.
        viewModel.scheduleDetailData.observe(this, new LiveDataObserver<MatchDetailEntity>() {
            @Override
            public void onError(int errCode, String message) {
                super.onError(errCode, message);
                onMatchError(message);
            }

            @Override
            public void onSuccess(MatchDetailEntity matchDetailEntity) {
                setMatchDetail(matchDetailEntity);
                if (matchDetailEntity != null) {
                    leagueId = matchDetailEntity.leagueId;
                    seasonId = matchDetailEntity.seasonId;
                    leagueLogo = matchDetailEntity.getLeagueLogo();
                    leagueName = matchDetailEntity.getLeagueName();
                    viewModel.loadRelatedMatches(
                            matchDetailEntity.getCompetitionId(), matchId, getSportType());
                }
            }
        });
        // Any successful value, true or false, triggers onRefreshRequested, which rebuilds the
        // tabs once detail exists.
        viewModel.loadingFlagData.observe(this, new LiveDataObserver<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                onRefreshRequested();
            }
        });
        viewModel.videoUrlData.observe(this, new LiveDataObserver<String>() {
            @Override
            public void onError(int errCode, String message) {
                // A failed URL request passes null on, so onLiveUrlReceived shows the no-info
                // message instead of playing.
                super.onError(errCode, message);
                showLiveUrl(null);
            }

            @Override
            public void onSuccess(String url) {
                showLiveUrl(url);
            }
        });
        viewModel.detailData.observe(this, new LiveDataObserver<MatchDetailEntity>() {
            @Override
            public void onError(int errCode, String message) {
                // The error code decides in showErrorPage whether the server message is shown.
                showErrorPage(errCode, message);
            }

            @Override
            public void onSuccess(MatchDetailEntity matchDetailEntity) {
                // Replaces the detail and rebuilds the whole tab set from it.
                matchDetail = matchDetailEntity;
                setupTabs();
            }
        });
        viewModel.extraDetailData.observe(this, new LiveDataObserver<MatchDetailEntity>() {
            @Override
            public void onSuccess(MatchDetailEntity matchDetailEntity) {
                matchDetail = matchDetailEntity;
                // Subclass hook failures are caught so the observer keeps receiving later updates.
                try {
                    onDetailRefreshed(matchDetailEntity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        //对阵投票
        viewModel.surveyData.observe(this, this::onSurveyResult);
    }

    /**
     * Applies the vote split: with hostRate 60 and guestRate 40 the labels read "60%" and "40%",
     * primary progress is 60 and secondary is filled to 100 so the remainder shows as the guest
     * share; the icons highlight the side the user voted for.
     */
    private void onSurveyResult(LiveDataResult result) {
        if (result.isSuccess()) {
            matchSurvey = (MatchSurvey) result.getData();
            int hostRate = matchSurvey.getHostRate();
            int guestRate = matchSurvey.getGuestRate();
            leftSupportText.setText(hostRate + "%");
            rightSupportText.setText(guestRate + "%");
            supportProgressBar.setProgress(hostRate);
            supportProgressBar.setSecondaryProgress(100);
            int supportSide = matchSurvey.getSupportSide();
            int voteStatus = matchSurvey.getVoteStatus();
            if (supportSide == 1 && voteStatus == 1) {
                leftSupportText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_chizhi_z_h, 0, 0, 0);
                rightSupportText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_chizhi_b_n, 0);
            } else if (supportSide == 2 && voteStatus == 1) {
                rightSupportText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_chizhi_b_h, 0);
                leftSupportText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_chizhi_z_n, 0, 0, 0);
            } else {
                leftSupportText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_chizhi_z_n, 0, 0, 0);
                rightSupportText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_chizhi_b_n, 0);
            }
        } else {
            ToastUtils.show(result.getMessage());
        }
    }

    /**
     * 设置 tab
     */
    public void setupTabs() {
        swipeDirection = 0;
        initTabs();
        tabLayout.setSnapOnTabClick(true);
        pagerAdapter = new CommonFragmentStateAdapter(getSupportFragmentManager(), tabFragments, tabTitles);
        viewPager.setAdapter(pagerAdapter);
        // Keeps every page alive; with a single tab the limit is 0, which ViewPager raises to its
        // minimum of 1.
        viewPager.setOffscreenPageLimit(tabFragments.size() - 1);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                tabIndex = position;
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        String[] titles = new String[tabTitles.size()];
        for (int i = 0; i < tabTitles.size(); i++) {
            titles[i] = tabTitles.get(i);
        }
        tabLayout.setViewPager(viewPager, titles);
        if (matchDetail != null) {
            // From here on requests use the id carried by the loaded detail.
            matchId = matchDetail.getMatchId();
        }
        unlockAppBarScroll();

        // Each team title gets half of what remains after 120 dp; on a 1080 px screen at density
        // 3, (1080 - 360) / 2 = 360 px.
        int widthSub = (ScreenUtils.getScreenWidth(this) - SmartUtil.dp2px(120)) / 2;
        ((RelativeLayout.LayoutParams) hostTitleView.getLayoutParams()).width = widthSub;
        ((RelativeLayout.LayoutParams) guestTitleView.getLayoutParams()).width = widthSub;
        refreshHeaderText();

        hidePageLoading();
        //注册比赛提醒
        checkPushStatus();

        // Called on the UI thread, runOnUiThread runs this immediately rather than later.
        runOnUiThread(this::selectInitialTab);

        // Preloading the flat-view page waits 100 ms so tab setup finishes first.
        handler.postDelayed(this::preloadPlayUrl, 100);

        pipKey = roomParams.getMatchId() + roomParams.getHashCode();
    }

    /**
     * A stored tabIndex between 1 and the last index is reselected; 0 or an out-of-range index
     * falls back to the intent's tab name. With four titles, tabIndex 2 selects tab 2 and tabIndex
     * 0 looks up "tabName".
     */
    private void selectInitialTab() {
        if (tabIndex < tabTitles.size() && tabIndex > 0) {
            tabLayout.setCurrentTab(tabIndex);
        } else {
            tabLayout.setCurrentTab(getDefaultTabIndex());
        }
    }

    /**
     * 按 intent 中的 tabName 选择默认 Tab。
     */
    public int getDefaultTabIndex() {
        try {
            String tabName = getIntent().getStringExtra("tabName");
            if (!TextUtils.isEmpty(tabName) && tabTitles.contains(tabName)) {
                return tabTitles.indexOf(tabName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Loads the flat-view page into the web view while it is hidden, so showing it later has less
     * to fetch; nothing happens without a flat URL, without a web view or while the web view is
     * visible.
     */
    private void preloadPlayUrl() {
        if (matchDetail == null || matchDetail.getFlatViewUrl() == null || matchDetail.getFlatViewUrl().isEmpty()
                || getWebView() == null || getWebView().getVisibility() == View.VISIBLE) {
            return;
        }
        getWebView().preloadUrl(appendTimestamp(matchDetail.getFlatViewUrl()), getSportType(), false);
    }

    /**
     * header 信息
     */
    public void refreshStatusText() {
        if (matchDetail != null) {
            TextView mTextView = (TextView) findView(R.id.matchStatusTv);
            setText(mTextView, matchDetail.getStatusText());
            setText(statusView, matchDetail.getStatusText());
            int matchStatus = matchDetail.status;
            if (matchStatus == 1) {
                setText((TextView) findView(R.id.matchStatusTv), "未");
            } else if (matchStatus != 2) {
                if (matchStatus == 3) {
                    setText((TextView) findView(R.id.matchStatusTv), "完");
                } else if (matchStatus == 4) {
                    setText((TextView) findView(R.id.matchStatusTv), "取消");
                }
            }
        }
    }

    /**
     * 跳过比赛状态检查
     */
    public boolean skipMatchCheck = false;

    public void setMatchDetail(MatchDetailEntity matchDetail) {
        this.matchDetail = matchDetail;
        refreshStatusText();
    }

    /**
     * Uses code -1, so showErrorPage shows the error page with an empty message.
     */
    public void onMatchError(String message) {
        showErrorPage(-1, message);
    }

    /**
     * Parses the schedule id; a null or non-numeric id, or no detail, yields 0. For "12345" the
     * result is 12345.
     */
    public Long getLongMatchId() {
        try {
            if (matchDetail != null) {
                return Long.parseLong(matchDetail.getScheduleId());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0L;
    }

    public String relateMatchList;

    /**
     * Receives the list string from the dialog's dismiss event and resets the arrow to point down.
     */
    private void updateRelateMatchList(String list) {
        this.relateMatchList = list;
        leagueNameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_down, 0);
    }

    /**
     * An empty result or "[]" removes the arrow and disables the collapsed bar so it cannot open
     * the dialog; any other list enables it with a down arrow.
     */
    private void onRelateMatchResult(LiveDataResult result) {
        if (result.isSuccess()) {
            relateMatchList = (String) result.getData();
            if (TextUtils.isEmpty(relateMatchList) || "[]".equals(relateMatchList)) {
                leagueNameView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                scrollTopLayout.setEnabled(false);
            } else {
                scrollTopLayout.setEnabled(true);
                leagueNameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_down, 0);
            }
        } else {
            String errMsg = result.getMessage();
            ToastUtils.show(errMsg);
        }
    }

    /**
     * Set on finger-up by dispatchTouchEvent: 0 no swipe, 1 a rightward swipe (previous tab), 2 a
     * leftward swipe (next tab); read when the app bar state changes.
     */
    public int swipeDirection = 0;

    /**
     * Tracks a gesture from DOWN to UP; only an upward gesture that starts below the 246 dp header
     * band plus status bar, while the header is expanded, is examined. Horizontal moves over 30 dp
     * set swipeDirection; mostly vertical moves are consumed.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = ev.getX();
                touchDownY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                float x = ev.getX();
                float y = ev.getY();
                // 判断是否在滑动范围内
                if (touchDownY > y && appBarExpanded &&
                        touchDownY > SmartUtil.dp2px(217 + 29) + statusBarHeight) {
                    //左滑还是右滑
                    if (x - touchDownX > SmartUtil.dp2px(30)) {// 右滑
                        swipeDirection = 1;
                    } else if (touchDownX - x > SmartUtil.dp2px(30)) {// 左滑
                        swipeDirection = 2;
                    } else {
                        swipeDirection = 0;
                    }
                    // A short (under 6 dp) mostly vertical lift is consumed here, so child views
                    // receive the DOWN but never the UP and no click fires.
                    if (touchDownY - y < SmartUtil.dp2px(6) && Math.abs(x - touchDownX) < Math.abs(touchDownY - y)) {
                        // 竖直方向
                        return true;
                    } else if (touchDownY - y > SmartUtil.dp2px(6) && Math.abs(x - touchDownX) < Math.abs(touchDownY - y)) {
                        // 竖直方向上滑，折叠
                        collapseAppBar();
                        return true;
                    }
                } else {
                    swipeDirection = 0;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    /**
     * Rebuilds the tabs only once detail exists.
     */
    public void onRefreshRequested() {
        if (matchDetail != null) {
            setupTabs();
        }
    }

    @Override
    public void onNetworkChanger(boolean isNetworkAvailable) {
        // When the network returns the reminder registration is attempted again.
        if (isNetworkAvailable && !isFinishing()) {
            checkPushStatus();
        }
    }

    // 注册提醒失败时的重试次数
    public int pushRetryCount = 0;

    /**
     * Registers a reminder under the schedule id; failures other than code 415 retry recursively
     * while pushRetryCount is below 3. The counter is never reset, so all calls during the
     * activity's life share at most 3 retries.
     */
    public final void checkPushStatus() {
        if (matchDetail != null && PushUtils.getInstance().isEnabled() && !TextUtils.isEmpty(matchDetail.getScheduleId())) {
            PushUtils.getInstance().registerReminder(String.valueOf(matchDetail.getScheduleId()), new ICallback() {
                @Override
                public void onFail(int i) {
                    try {
                        if (isFinishing()) {
                            return;
                        }
                        if (i != 415) {
                            if (pushRetryCount < 3) {
                                pushRetryCount++;
                                checkPushStatus();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onSuccess() {
                    try {
                        // On success the local reminder is stored; intValue keeps only the low 32
                        // bits of the parsed schedule id.
                        PushUtils.getInstance().updateReminder(getLongMatchId().intValue(), matchDetail.id, matchDetail.matchTime, true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Removes the server reminder and, without waiting for its callbacks, marks the local reminder
     * off; onDestroy calls this, so leaving the page drops the reminder.
     */
    public final void unregisterPush() {
        if (matchDetail != null && PushUtils.getInstance().isEnabled() && !TextUtils.isEmpty(matchDetail.getScheduleId())) {
            PushUtils.getInstance().unregisterReminder(String.valueOf(matchDetail.getScheduleId()), new ICallback() {
                @Override
                public void onFail(int i) {

                }

                @Override
                public void onSuccess() {

                }
            });
            PushUtils.getInstance().updateReminder(getLongMatchId().intValue(), matchDetail.id, matchDetail.matchTime, false);

        }
    }

    /**
     * Set in onPause so onResume only restores players after a real pause, not on the first
     * resume.
     */
    public boolean wasPaused = false;

    @Override
    public void onDestroy() {
        // Cleanup after super: stops the buffering timeout and countdown, detaches the cast
        // listener, drops the reminder, clears the playback manager and the current list item.
        super.onDestroy();

        // 释放计时
        if (handler != null && timeoutTask != null) {
            handler.removeCallbacks(timeoutTask);
        }
        countdownTimer.cancel();
        DlnaManager.getInstance().removeOnConnectListener(dlnaConnectListener);

        unregisterPush();
        VideoPlayManager.getInstance().clear();
        MatchjumpUtils.setCurrentItem(null);
    }

    @Override
    public void onScreenOn() {
        super.onScreenOn();
        screenState = 1;
    }

    @Override
    public void onScreenOff() {
        super.onScreenOff();
        screenState = 0;
    }

    public boolean appBarExpanded = true;
    //触摸事件
    public float touchDownX = 0;
    public float touchDownY = 0;

    /**
     * Refreshes only when the previous state was already 2; after screen off then on the state is
     * 1, so the first unlock does not refresh and merely records 2.
     */
    @Override
    public void userPresent() {
        super.userPresent();
        if (screenState == 2) {
            requestMatchData();
        }
        screenState = 2;
    }


    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        MatchLiveParams params = parseLiveParams(intent);
        long currentTime = System.currentTimeMillis();
        // 防止重复启动
        if (currentTime > lastOpenTime && currentTime - lastOpenTime < 1300) {
            return;
        }
        lastOpenTime = currentTime;

        finish();
        LiveLauncher.startMatchLive(this, params);
    }

    // 直播缓冲超时后结束播放
    public Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            try {
                if (BaseMatchActivity.this != null && !isFinishing()) {
                    // && binds tighter than ||, so the task stops playback when the match is live
                    // or when forceLive is set, even with no detail.
                    if (matchDetail != null && matchDetail.isLiving() || forceLive) {
                        //结束播放
                        stopLivePlayback();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    public long lastStartTime;
    public static long lastOpenTime;

    @Override
    public void onStart() {
        super.onStart();
        // Recorded so onBackPressed can ignore back presses arriving within 600 ms of the activity
        // becoming visible.
        lastStartTime = System.currentTimeMillis();
    }

    /**
     * Order of handling: ignore within 600 ms of onStart; leave full screen only; otherwise show
     * the float-window prompt once if permission is missing; otherwise release the player and
     * finish, or return to the main view when a player was covering it.
     */
    @Override
    public void onBackPressed() {
        long currentTime = System.currentTimeMillis();

        // 页面启动后短时间内忽略返回
        boolean ignoreReturnRefresh = currentTime > lastStartTime
                && currentTime - lastStartTime < 600;
        if (ignoreReturnRefresh) {
            return;
        }

        if (getVideoView() != null && getVideoView().isFullScreen()) {
            // 全屏 恢复
            exitFullScreen();
        } else {
            // The prompt appears only while the stored flag is unset and permission is missing;
            // dismissing it stores the flag, so it is shown at most once, and this press does not
            // leave the page.
            if (!SpUtil.getBoolean("SP_LIVE_FLOAT_WINDOW_PROMPT") && !FloatWindowManager.getInstance().checkPermission(this)) {
                BaseDialogFragment dialog = new PromptDialog()
                        .setContent("开启悬浮窗权限可使用\n小屏播放功能")
                        .setConfirmText("去设置")
                        .setCancelText("我知道了")
                        .setOnConfirmListener(this::requestFloatPermission);
                dialog.setOnDismissListener(BaseMatchActivity::markFloatPromptShown);
                dialog.showDialog(getSupportFragmentManager());
            } else {
                // A video view, once created, takes this branch even if the web page is the one on
                // screen.
                if (getVideoView() != null) {
                    if (getVideoView().getVisibility() == View.VISIBLE) {
                        getVideoView().setVisibility(View.GONE);
                        setStatusViewVisible(false);
                    }

                    try {
                        if (getVideoView().isFullScreen()) {
                            if (videoController != null) {
                                videoController.toggleFullScreen(this);
                            }
                        }
                        videoController.setEnableOrientation(false);
                        getVideoView().release();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    //回退
                    if (voteView.getVisibility() == View.VISIBLE) {
                        finish();
                    } else {
                        restoreMainView();
                    }
                } else if (getWebView() != null) {
                    getWebView().setVisibility(View.GONE);
                    if (voteView.getVisibility() == View.VISIBLE) {
                        finish();
                    } else {
                        restoreMainView();
                    }
                } else {
                    super.onBackPressed();
                }
            }
        }
    }

    /**
     * Leaves full screen first; playback is paused unless picture-in-picture is enabled, in which
     * case a PIP controller carrying the match id, sport type, URL and headers takes over the
     * video view and PIPManagerMatch shows it under pipKey. The default isPipEnabled is false.
     */
    @Override
    public void onPause() {
        super.onPause();

        if (getVideoView() != null) {
            if (DisplayUtil.isVisible(getVideoView())) {
                if (getVideoView().isFullScreen()) {
                    if (videoController != null) {
                        videoController.toggleFullScreen(this);
                    }
                }

                if (!isPipEnabled() || getVideoView().isFullScreen()) {
                    getVideoView().pause();
                }
            }

            if (isPipEnabled() && getVideoView() != null && !getVideoView().isFullScreen()) {
                LivePIPController livePIPController = new LivePIPController(AppUtils.getContext());
                livePIPController.removeAllControlComponent();

                LivePIPViewMatch pipView = new LivePIPViewMatch(AppUtils.getContext());
                pipView.setMatchData(getMatchId(), getSportType());
                pipView.setPlayType(1);
                pipView.setMap(playHeaders);
                pipView.setPlayUrl(playUrl);

                livePIPController.addControlComponent(pipView);
                getVideoView().setVideoController(livePIPController);
                PIPManagerMatch.getInstance().show(pipKey, getVideoView());

                // The page's back button is hidden while the video plays in the PIP window.
                backLayout2.setVisibility(View.GONE);
            }
        }

        wasPaused = true;
    }

    @Override
    public void onResume() {
        super.onResume();

        // After a pause the PIP window is closed and whichever player was showing is restored: the
        // web page is reloaded from webUrl and webRetryFlag, the video view resumes with its
        // controller cleared.
        if (wasPaused) {
            if (PIPManagerMatch.getInstance().isShowing()) {
                PIPManagerMatch.getInstance().dismiss();
            }

            if (getWebView() != null && DisplayUtil.isVisible(getWebView()) && webVisible) {
                getWebView().setVideoController(null);
                loadWebPage(webUrl, webRetryFlag);
            }
            if (getVideoView() != null && DisplayUtil.isVisible(getVideoView()) && videoVisible) {
                getVideoView().setVideoController(null);
                getVideoView().resume();
            }
            refreshOnResume();

            wasPaused = false;
        }
        // The collect icon is refreshed on every resume, since the suspension list may have
        // changed elsewhere.
        updateCollectIcon();
    }

    /**
     * Subclasses return true to make onPause hand playback to the picture-in-picture window.
     */
    public boolean isPipEnabled() {
        return false;
    }

    public int getMatchId() {
        return matchId;
    }

    /**
     * A live match whose player has stopped ends playback; otherwise the player is restarted:
     * playMode 0 plays at once, mode 1 plays a cached liveUrl or fetches one, and the fetched URL
     * returns through videoUrlData to showLiveUrl.
     */
    public void refreshOnResume() {
        if (getWebView() != null && getWebView().getVisibility() == View.VISIBLE) {
            // 是直播
            if (matchDetail != null && matchDetail.isLiving()) {
                if (getVideoView() != null && !getVideoView().isPlaying()) {
                    stopLivePlayback();
                }
            } else {
                resetVideoState();
            }
        }
        //播放器
        if (getVideoView() != null && getVideoView().getVisibility() == View.VISIBLE) {
            if (matchDetail != null && matchDetail.isLiving() && !getVideoView().isPlaying()) {
                stopLivePlayback();
                getVideoView().setVisibility(View.GONE);
                setStatusViewVisible(false);
                try {
                    getVideoView().release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                resetVideoState();
                if (playMode == 0) {
                    playVideo();
                } else if (!TextUtils.isEmpty(liveUrl)) {
                    playVideo();
                } else {
                    if (matchDetail != null) {
                        viewModel.loadVideoPlayUrl(matchDetail.getLiveId(), matchDetail.getStreamUrl());
                    }
                }
            }
        }

        // 从悬浮窗返回时恢复播放
        if (pendingLiveParams != null) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (pendingLiveParams != null
                            && pendingLiveParams.getPlayType() == 1) {
                        if (pendingLiveParams.getMatchId() == getMatchId()) {
                            PIPManagerMatch.getInstance().dismiss();
                            // showVideoPlayer stores these values in playUrl and playHeaders, and
                            // setupPlayer, seeing pendingLiveParams still set, reuses them instead
                            // of its own URL.
                            showVideoPlayer(pendingLiveParams.getPlayUrl(),
                                    pendingLiveParams.getHeaders());
                        }
                    } else if (pendingLiveParams != null
                            && pendingLiveParams.getPlayType() == 2) {
                        if (pendingLiveParams.getMatchId() == getMatchId()) {
                            PIPManagerMatch.getInstance().dismiss();
                            showWebView(pendingLiveParams.getWebUrl(),
                                    pendingLiveParams.isStereoView());
                        }
                    }
                    pendingLiveParams = null;
                }
            }, 500);
        }
    }


    /**
     * A view can have only one parent and addView throws otherwise, so the view is removed from
     * wherever it sits before being added; null arguments are ignored.
     */
    public void attachVideoView(ViewGroup container, View view) {
        if (container == null || view == null) {
            return;
        }
        ViewParent parent = view.getParent();
        if (parent != null && parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
        container.addView(view);
    }

    /**
     * Adds a _tt millisecond timestamp, choosing "?" or "&" by whether a query exists:
     * "/live/page" becomes "/live/page?_tt=…" and "/live/page?id=1" becomes
     * "/live/page?id=1&_tt=…". An empty URL yields "", and an unparsable one makes URI.create
     * throw IllegalArgumentException to the caller.
     */
    public final String appendTimestamp(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String query = URI.create(url).getQuery();
        if (TextUtils.isEmpty(query)) {
            return url + "?_tt=" + System.currentTimeMillis();
        }
        return url + "&_tt=" + System.currentTimeMillis();
    }

    /**
     * Each view gets a 16:9 height; null views and non-RelativeLayout params are caught inside
     * setViewHeightTo16x9.
     */
    public final void refreshVideoLayouts() {
        try {
            setViewHeightTo16x9(getVideoAreaLayout());
            setViewHeightTo16x9(getVideoView());
            setViewHeightTo16x9(getWebView());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * playVideo, showVideoPlayer, showWebView and loadWebPage dereference these containers, so
     * they must be assigned before any of those run.
     */
    public RelativeLayout videoPlaceholderLayout;

    public FrameLayout videoContainer;
    public FrameLayout webContainer;
    public RelativeLayout detailLayout;

    /**
     * 播放 或者 刷新直播流
     */
    public void playVideo() {
        // The vote bar is hidden before the playable check, so it stays hidden when the check
        // fails or no line info exists until restoreMainView shows it again.
        voteView.setVisibility(View.GONE);
        if (matchDetail != null && checkMatchPlayable(matchDetail)) {

            if (videoPlaceholderLayout != null) {
                videoPlaceholderLayout.setVisibility(View.GONE);
            }
            videoContainer.setVisibility(View.VISIBLE);

            if (videoView == null) {
                videoView = new DKVideoView<>(AppContext.getContext());
            }

            videoContainer.removeView(videoView);
            attachVideoView(videoContainer, videoView);

            if (getVideoView() == null) {
                return;
            }

            boolean isHasPlayInfo = false;
            // Mode 0 needs line-two info and mode 1 line-one info; any other mode leaves the flag
            // false, so it shows the no-info toast and never reaches setupPlayer.
            if (playMode == 0) {
                try {
                    isHasPlayInfo = matchDetail.hasLineTwo();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (playMode == 1) {
                isHasPlayInfo = matchDetail.hasLineOne();
            }

            if (!isHasPlayInfo) {
                showToastMsgShort(getString(R.string.match_no_info));
                return;
            }

            resetVideoState();

            setVisibility(getVideoView(), true);
            setHeaderLayoutVisible(false);
            setupPlayer();

            this.videoVisible = true;
            this.webVisible = false;
        }
    }

    /**
     * 使用指定地址播放
     */
    public void showVideoPlayer(String url, Map<String, String> headers) {
        playUrl = url;
        playHeaders = headers;
        voteView.setVisibility(View.GONE);
        if (matchDetail != null && checkMatchPlayable(matchDetail)) {
            if (videoPlaceholderLayout != null) {
                videoPlaceholderLayout.setVisibility(View.GONE);
            }
            videoContainer.setVisibility(View.VISIBLE);

            if (videoView == null) {
                videoView = new DKVideoView<>(AppContext.getContext());
            }

            videoContainer.removeView(videoView);
            attachVideoView(videoContainer, videoView);

            if (getVideoView() != null) {
                resetVideoState();
                setVisibility(getVideoView(), true);
                setHeaderLayoutVisible(false);
                setupPlayer();
                this.videoVisible = true;
                this.webVisible = false;
            }
        }
    }

    /**
     * Prepares the screen for a player: dark status spacer, hidden match header and locked
     * scrolling so the header cannot collapse under the video.
     */
    @CallSuper
    public void resetVideoState() {
        statusView2.setBackgroundColor(getResources().getColor(com.dravitro.lib_common.R.color.color_ff141B1D));
        setHeaderLayoutVisible(false);
        lockAppBarScroll();
    }

    /**
     * Height is screen width / 16 * 9 in integer arithmetic; a 1080 px screen gives 67 * 9 = 603
     * px rather than 607.5. Null views or non-RelativeLayout params are caught and printed.
     */
    public final void setViewHeightTo16x9(View view) {
        try {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
            params.height = DisplayUtil.getScreenWidth(mContext) / 16 * 9;
            view.setLayoutParams(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Casts to LinearLayout params without a catch, so a view in another parent type throws
     * ClassCastException.
     */
    public void setViewHeightToStatus(View view) {
        int statusHeight = statusBarHeight;
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        params.height = statusHeight;
        view.setLayoutParams(params);
    }

    /**
     * 初始化播放器并开始播放
     */
    public void setupPlayer() {
        if (getVideoView() != null) {
            if (videoController == null) {
                videoController = new StandardVideoController(this);
                videoController.setEnableOrientation(true);
                videoController.setAdaptCutout(true);
                videoController.setCanChangePosition(false);
                MatchPrepareView prepareView = new MatchPrepareView(this);
                MatchErrorView errorView = new MatchErrorView(this);

                MatchLiveControlView liveControlView = new MatchLiveControlView(this);
                titleView = new MatchTitleView(this);
                titleView.setOnBackListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Playback hid the match header, so it is shown again 200 ms after the
                        // back handling has run.
                        onBackPressed();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                setHeaderLayoutVisible(true);
                            }
                        }, 200);
                    }
                });

                CompleteView completeView = new CompleteView(this);

                MatchGestureView gestureView = new MatchGestureView(this);
                MatchWatermarkView watermarkView = new MatchWatermarkView(this);

                videoController.addControlComponent(watermarkView, prepareView, errorView, liveControlView, titleView, completeView, gestureView);
                getVideoView().setVideoController(videoController);
                getVideoView().setOnStateChangeListener(new DKVideoView.OnStateChangeListener() {
                    // Per-listener flag ensuring the 30-second timeout is posted once until a
                    // later state clears it.
                    private boolean timeoutPosted;

                    @Override
                    public void onPlayerStateChanged(int playerState) {
                        // 11：全屏
                        if (11 == playerState) {
                            // In full screen the suspension window is hidden; any other player
                            // state shows it again.
                            SuspensionWindow.getInstance().hide(BaseMatchActivity.this);
                        } else {
                            SuspensionWindow.getInstance().show(BaseMatchActivity.this);
                        }
                    }

                    @Override
                    public void onPlayStateChanged(int playState) {
                        if (playState == 5) {
                            // For a match that is not live in mode 1, play state 5 requests the
                            // stream URL again, while pushRetryCount is below 15 and a live id
                            // exists.
                            if (matchDetail != null && !matchDetail.isLiving() && playMode == 1
                                    && pushRetryCount < 15 && !TextUtils.isEmpty(matchDetail.getLiveId())) {
                                viewModel.loadVideoPlayUrl(matchDetail.getLiveId(), matchDetail.getStreamUrl());
                            }
                        }
                        // Same precedence as the timeout task: the checks apply when the match is
                        // live or forceLive is set.
                        if (matchDetail != null && matchDetail.isLiving() || forceLive) {
                            // States 5 and -1 cancel the timeout and end playback; 6 and 1 post
                            // the 30-second timeout once; every other state cancels it.
                            if (playState == 5 || playState == -1) {
                                if (handler != null && timeoutTask != null) {
                                    handler.removeCallbacks(timeoutTask);
                                    timeoutPosted = false;
                                }
                                // 结束播放
                                stopLivePlayback();
                            } else if (playState == 6 || playState == 1) {
                                // 30 秒后仍未播放则结束，只投递一次
                                if (handler != null && timeoutTask != null && !timeoutPosted) {
                                    handler.postDelayed(timeoutTask, 30000L);
                                    timeoutPosted = true;
                                }
                            } else {
                                // 其它状态清除超时计时
                                if (handler != null && timeoutTask != null) {
                                    handler.removeCallbacks(timeoutTask);
                                    timeoutPosted = false;
                                }
                            }
                        }
                    }
                });

                // The title is set only while the controller is first built, so later detail
                // changes do not update it.
                if (titleView != null && matchDetail != null && !TextUtils.isEmpty(matchDetail.getLeagueName())) {
                    titleView.setTitle(matchDetail.getLeagueName());
                }
                setupShareButton();
            }
            if (titleView != null) {
                // The line switch is shown only when the detail reports more than one line, and
                // tapping it rechecks the count before opening the dialog.
                if (matchDetail != null && matchDetail.getLineCount() > 1) {
                    titleView.showSignalNameView(true);
                } else {
                    titleView.showSignalNameView(false);
                }
                titleView.setSignalName(getLineTipText(playMode));
                titleView.setOnSwitchListener(new MatchTitleView.OnSwitchListener() {
                    @Override
                    public void onSwitch(TextView v) {
                        if (matchDetail == null) {
                            return;
                        }
                        int signalCount = matchDetail.getLineCount();
                        if (signalCount <= 1) {
                            return;
                        }
                        showLineSelectDialog();
                    }
                });
            }
            // Orientation following is turned on again because stopLivePlayback and onBackPressed
            // switch it off.
            videoController.setEnableOrientation(true);
            // onPause may hand the view to a PIP controller and onResume clears it, so the
            // standard controller is reattached when none is set.
            if (getVideoView().getVideoController() == null) {
                getVideoView().setVideoController(videoController);
            }

            String url = "";
            // Modes 0 and 2 play the detail's line-two URL and cast the detail cast URL, falling
            // back to liveUrl; mode 1 plays and casts liveUrl. Any other case leaves url empty.
            if (playMode == 0 || playMode == 2) {
                if (!TextUtils.isEmpty(matchDetail.getLineTwoUrl())) {
                    url = matchDetail.getLineTwoUrl();
                    castUrl = matchDetail.getCastUrl();
                    if (TextUtils.isEmpty(castUrl)) {
                        castUrl = liveUrl;
                    }
                }
            } else if (playMode == 1 && !TextUtils.isEmpty(liveUrl)) {
                url = liveUrl;
                castUrl = url;
                if (TextUtils.isEmpty(url) && matchDetail != null) {
                    castUrl = matchDetail.getCastUrl();
                }
            }
            String currentUrl = getVideoView().getmUrl();
            if (currentUrl == null) {
                currentUrl = "";
            }
            // The player is released only for a new or missing URL, so a repeated call with the
            // same stream keeps the current player state.
            if (TextUtils.isEmpty(currentUrl) || !currentUrl.equals(url)) {
                //释放播放器中url
                getVideoView().release();
            }

            Map<String, String> headers = new HashMap<>();
            headers.put("Referer", getReferer());

            // Mode 1 with a URL uses the Exo player; otherwise an RTMP URL selects Ijk, a cast URL
            // selects Exo, and with neither Ijk is used.
            if (!TextUtils.isEmpty(url) && playMode == 1) {
                getVideoView().setPlayerFactory(ExoMediaPlayerFactory.create());
            } else {
                if (!TextUtils.isEmpty(matchDetail.getRtmpUrl())) {
                    getVideoView().setPlayerFactory(IjkPlayerFactory.create());
                } else if (!TextUtils.isEmpty(matchDetail.getCastUrl())) {
                    getVideoView().setPlayerFactory(ExoMediaPlayerFactory.create());
                } else {
                    getVideoView().setPlayerFactory(IjkPlayerFactory.create());
                }
            }

            // 从悬浮窗返回时，沿用悬浮窗正在播放的地址
            if (pendingLiveParams != null) {
                if (pendingLiveParams.getPlayType() == 1) {
                    if (pendingLiveParams.getMatchId() == getMatchId()) {
                        url = playUrl;
                        headers = playHeaders;
                    }
                }
            }

            // Stored for onPause, which gives them to the PIP view.
            playUrl = url;
            playHeaders = headers;
            getVideoView().setUrl(url, headers);
            getVideoView().start();

            // The playback manager is told a live stream is running and starts its countdown;
            // onDestroy clears it.
            VideoPlayManager.getInstance().init(getSupportFragmentManager(), getVideoView(), false);
            VideoPlayManager.getInstance().setLivingState(true);
            VideoPlayManager.getInstance().startCountdown();
        }
    }

    /**
     * The Referer header sent with every stream request is the cached base domain.
     */
    public String getReferer() {
        return DomainCacheManager.getInstance().getBaseUrl();
    }

    /**
     * 判断比赛当前是否可播放，不可播放时提示原因。
     *
     * @return true 表示允许继续播放
     */
    public boolean checkMatchPlayable(MatchDetailEntity detail) {
        if (skipMatchCheck) {
            return true;
        }
        try {
            if (detail != null && !detail.isFinished()) {
                int msgResId = 0;
                if (detail.isLiving()) {
                    msgResId = R.string.match_no_finished;
                } else if (detail.isCancelled()) {
                    msgResId = R.string.match_cancelled;
                } else if (detail.isNotStarted()) {
                    msgResId = R.string.match_un_started;
                }
                if (msgResId != 0) {
                    showToastMsgShort(getString(msgResId));
                    return false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Subscribes to the related-match dialog's dismiss event, the score refresh event (forwarded
     * to onRefreshScore) and vote results; a successful vote reloads the survey so the vote bar
     * and hasVoted reflect it.
     */
    @CallSuper
    public void setupLiveEvents() {
        //监听弹框被Dismiss
        LiveEventBus.get("KEY_KEY_MATCH_DIALOG_DISMISS", String.class).observe(this,
                this::updateRelateMatchList);
        LiveEventBus.get("KEY_TimeToRefreshScoreData", TimeToRefreshScoreDataEvent.class).observe(this, new Observer<TimeToRefreshScoreDataEvent>() {
            @Override
            public void onChanged(TimeToRefreshScoreDataEvent event) {
                BaseMatchActivity.this.onRefreshScore();
            }
        });
        viewModel.followResultData.observe(this, new LiveDataObserver<Integer>() {
            @Override
            public void onError(int errCode, String message) {
                hideDialogLoading();
                showToastMsgShort(message);
            }

            @Override
            public void onSuccess(Integer integer) {
                hideDialogLoading();
                viewModel.loadMatchSurvey(String.valueOf(matchId));
            }
        });
    }

    /**
     * lineOption marks the current choice; the first button selects line one (playMode 1) and the
     * second line two (playMode 0).
     */
    public void showLineSelectDialog() {
        final VideoDialog dialog = new VideoDialog(this);
        dialog.setTitleText(getString(R.string.slect_line_tips));
        dialog.setSelectedIndex(lineOption);
        dialog.setFirstButton(getString(com.dravitro.lib_common.R.string.line_one_tips), () -> {
            onLineOneSelected(dialog);
        });
        dialog.setSecondButton(getString(com.dravitro.lib_common.R.string.line_two_tips), () -> {
            onLineTwoSelected(dialog);
        });
        dialog.setCancelButton(AppUtils.getString(R.string.dialog_cancel), new VideoDialog.onOnclickListener() {
            @Override
            public void onClick() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 选择平面或看台视角
     */
    public void showViewModeDialog() {
        if (PIPManagerMatch.getInstance().isShowing()) {
            PIPManagerMatch.getInstance().dismiss();
        }
        final VideoDialog dialog = new VideoDialog(this);
        dialog.setTitleText("请选择动画直播间");
        dialog.setSelectedIndex(videoOption);
        dialog.setFirstButton("平面视角", () -> onFlatViewSelected(dialog));
        dialog.setSecondButton("看台视角", () -> onStereoViewSelected(dialog));
        dialog.setCancelButton(AppUtils.getString(R.string.dialog_cancel), new VideoDialog.onOnclickListener() {
            @Override
            public void onClick() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Like showWebView, but the switch control is shown only when both flat and stereo URLs exist,
     * and it reads matchDetail without a null check, so detail must be loaded.
     */
    public void loadWebPage(String url, boolean flatView) {
        voteView.setVisibility(View.GONE);
        webContainer.setVisibility(View.VISIBLE);

        if (webView == null) {
            webView = new MatchWebView(this);
        }

        webContainer.removeView(webView);

        webView.showBackView();

        boolean isShown;
        if (StringUtils.nullToEmpty(matchDetail.getFlatViewUrl()).equals("")
                || StringUtils.nullToEmpty(matchDetail.getStereoViewUrl()).equals("")) {
            isShown = false;
        } else {
            isShown = true;
        }
        if (isShown) {//显示平面/看台视角切换
            webView.showSignalNameView(true);
        } else {
            webView.showSignalNameView(false);
        }
        // The label again names the other view mode, matching showWebView.
        if (flatView) {
            webView.setSignalName("看台视角");
        } else {
            webView.setSignalName("平面视角");
        }
        // Switch availability is captured when the page is loaded; it is recomputed on the next
        // load.
        final boolean switchable = isShown;
        webView.setOnSwitchListener(new MatchWebView.OnSwitchListener() {
            @Override
            public void onSwitch(TextView v) {
                if (matchDetail == null) {
                    return;
                }
                if (!switchable) {
                    return;
                }
                showViewModeDialog();
            }
        });

        webView.setEnableOrientation(true, BaseMatchActivity.this);
        webView.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        attachVideoView(webContainer, webView);
        if (getWebView() == null) {
            return;
        }
        resetVideoState();
        setHeaderLayoutVisible(false);
        getWebView().setVisibility(View.VISIBLE);
        setStatusViewVisible(true);

        if (!TextUtils.isEmpty(appendTimestamp(url))) {
            this.webPending = true;
            webView.setPageErrorRetryListener(view -> retryWebLoadDetail(url, flatView, view));
            webRetryFlag = flatView;
            webUrl = url;
            getWebView().loadUrl(appendTimestamp(url), getSportType(), flatView);
        }
        this.webVisible = true;
        this.videoVisible = false;
    }

    /**
     * Same as retryWebLoad: reloads with a fresh timestamp so each retry sends a distinct URL.
     */
    private void retryWebLoadDetail(String url, boolean flatView, View view) {
        if (webView != null) {
            getWebView().loadUrl(appendTimestamp(url), getSportType(), flatView);
        }
    }

    public final void setStatusViewVisible(boolean show) {
        if (statusView2 != null) {
            statusView2.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Looks the header up on each call; a layout without ll_match_header_layout makes the call do
     * nothing.
     */
    public final void setHeaderLayoutVisible(boolean visible) {
        if (findViewById(R.id.ll_match_header_layout) != null) {
            findViewById(R.id.ll_match_header_layout).setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 显示错误界面
     */
    public void showErrorPage(int errCode, String errMsg) {
        // Only codes 200 and 100200 show the server message; any other code, such as -1 from
        // onMatchError, shows an empty message.
        if (errCode != 200 && errCode != 100200) {
            showPageError("");
        } else {
            showPageError(errMsg);
        }
    }

    /**
     * 计算内容区域高度
     */
    private void updateLayoutHeight() {
        //实时获取当前TabLayout的高度
        int tabLayoutHeight = tabLayout.getHeight();
        //实时获取当前Header的高度
        int headerLayoutHeight = 0;
        // The header frame is subtracted only when the subclass supplies a header layout.
        if (getHeaderLayoutId() > 0) {
            headerLayoutHeight = frameLayout.getHeight();
        }
        int addHeight = findViewById(android.R.id.content).getHeight() - headerLayoutHeight - tabLayoutHeight;
        baseHeight = addHeight;
        tempHeight = addHeight;
        currentHeight = addHeight;
        postContentHeight(currentHeight);
    }

    public final void postHeightUpdate() {
        tabLayout.post(this::updateLayoutHeight);
    }

    /**
     * Only pagers inside a LinearLayout are resized; other parent types leave the height
     * unchanged.
     */
    private void applyPagerHeight(int height) {
        if (viewPager.getLayoutParams() instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewPager.getLayoutParams();
            params.height = height;
            viewPager.setLayoutParams(params);
        }
    }

    /**
     * From the UI thread the height is applied immediately; from other threads it is queued.
     */
    public final void postContentHeight(int height) {
        runOnUiThread(() -> applyPagerHeight(height));
    }

    /**
     * 禁用AppBarLayout滚动
     */
    public void lockAppBarScroll() {
        // Clearing all scroll flags stops the collapsing toolbar from scrolling, so the header
        // stays fixed while a player is shown.
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) collapsingToolbar.getLayoutParams();
        // 取消滚动
        params.setScrollFlags(0);
        collapsingToolbar.setLayoutParams(params);
    }

    /**
     * 启用AppBarLayout滚动
     */
    public void unlockAppBarScroll() {
        // SCROLL lets the toolbar move, EXIT_UNTIL_COLLAPSED stops it at its minimum height, and
        // SNAP settles it fully expanded or collapsed.
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) collapsingToolbar.getLayoutParams();
        // 允许滚动和折叠
        params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL |
                AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED |
                AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP);
        collapsingToolbar.setLayoutParams(params);
    }

    /**
     * 平面或看台视角
     */
    public int videoOption = -1;

    /**
     * Index 0 and the flat flag match the dialog's first button; the stereo handler below uses
     * index 1 and true for the second.
     */
    private void onFlatViewSelected(VideoDialog dialog) {
        videoOption = 0;
        loadWebPage(matchDetail.getFlatViewUrl(), false);
        dialog.dismiss();
    }

    private void onStereoViewSelected(VideoDialog dialog) {
        videoOption = 1;
        loadWebPage(matchDetail.getStereoViewUrl(), true);
        dialog.dismiss();
    }


    /**
     * Dialog index of the chosen line: -1 none yet, 0 line one (playMode 1), 1 line two (playMode
     * 0).
     */
    public int lineOption = -1;

    /**
     * A cached liveUrl plays at once; otherwise the URL is fetched and playback starts when it
     * arrives through showLiveUrl.
     */
    private void onLineOneSelected(VideoDialog dialog) {
        lineOption = 0;
        playMode = 1;
        if (!TextUtils.isEmpty(liveUrl)) {
            playVideo();
        } else {
            if (matchDetail != null) {
                viewModel.loadVideoPlayUrl(matchDetail.getLiveId(), matchDetail.getStreamUrl());
            }
        }

        dialog.dismiss();
    }

    /**
     * Line two plays straight from the detail's URL, so no fetch is needed.
     */
    private void onLineTwoSelected(VideoDialog dialog) {
        lineOption = 1;
        playMode = 0;
        playVideo();

        dialog.dismiss();
    }

    /**
     * Observers already run on the UI thread, so this normally runs immediately.
     */
    public void showLiveUrl(String url) {
        runOnUiThread(() -> onLiveUrlReceived(url));
    }

    /**
     * Caching liveUrl lets later switches to line one play without fetching again; an empty URL
     * only shows the no-info message.
     */
    private void onLiveUrlReceived(String url) {
        if (!TextUtils.isEmpty(url)) {
            liveUrl = url;
            playVideo();
        } else {
            showToastMsgShort(getString(R.string.match_no_info));
        }
    }

    private void onCollectClicked(View v) {
        if (matchDetail == null) {
            return;
        }
        toggleSuspension();
    }

    /**
     * Reports this match id with report type 7.
     */
    private void onReportClicked(View v) {
        if (reportProvider != null) {
            reportProvider.report("" + matchId, 7);
        }
    }

    /**
     * The popup is built once and reused; listeners are rebound on each open and the collect icon
     * reflects the current suspension state after showing.
     */
    public final void showMoreMenu(View v) {
        if (menuPopup == null) {
            menuPopup = EasyPopup.create()
                    .setContentView(BaseMatchActivity.this, com.dravitro.lib_common.R.layout.base_menu_bubble)
                    .setAnimationStyle(com.dravitro.lib_common.R.style.AnimationArrowRight)
                    .setFocusAndOutsideEnable(true)
                    .apply();
            menuBubbleView = (ViewGroup) menuPopup.getContentView().findViewById(com.dravitro.lib_common.R.id.menu_bubble);
        }

        collectIcon = (ImageView) menuBubbleView.findViewById(com.dravitro.lib_common.R.id.ivCollect);
        collectIcon.setOnClickListener(this::onCollectClicked);
        View reportIcon = menuBubbleView.findViewById(com.dravitro.lib_common.R.id.iv_report);

        reportIcon.setOnClickListener(this::onReportClicked);

        // Offsets align the bubble arrow with the anchor: at density 3, a 120 px wide, 105 px tall
        // anchor gives xOff 54 - 60 = -6 and yOff (105 - 105) / 2 = 0.
        int xOff = DisplayUtil.dp2px(18) - v.getWidth() / 2;
        int yOff = (DisplayUtil.dp2px(35) - v.getHeight()) / 2;
        // 2：锚点下方，4：右对齐
        menuPopup.showAtAnchorView(v, 2, 4, xOff, yOff);
        updateCollectIcon();
    }

    /**
     * Adds this match to the suspension list, or removes it if present; adding is refused once 5
     * entries exist, and a successful add closes this page.
     */
    public final void toggleSuspension() {
        // 检查悬浮窗权限
        if (!SuspensionWindow.checkFloatPermissionTip(this)) {
            return;
        }

        if (matchDetail == null) {
            return;
        }

        if (SuspensionManager.getInstance().containsKey(String.valueOf(matchDetail.id))) {
            // 已在悬浮窗中，移除
            SuspensionManager.getInstance().remove(String.valueOf(matchDetail.id));
            collectIcon.setImageResource(R.drawable.xuanfu_01);
        } else {
            // 检查悬浮窗数量
            if (SuspensionManager.getInstance().getSuspensionCount() >= 5) {
                // 显示清理提示
                CommonTipSingleDialog dialog = new CommonTipSingleDialog(this, "浮窗已满，清理后继续新增");
                // Closing the full-list dialog opens the suspension window's detail so the user
                // can clear entries.
                dialog.setOnCloseListener((dialog1, isUpdate) ->
                        SuspensionWindow.getInstance().goSuspensionWindowDetail());
                dialog.show();
                return;
            }

            // Entry holds the match id, competition name, "host VS guest" text, extra value and
            // the time of saving.
            SuspensionData data = new SuspensionData(
                    String.valueOf(matchDetail.id),
                    matchDetail.getCompetitionName(),
                    matchDetail.getHostName() + " VS " + matchDetail.getGuestName(),
                    getSuspensionExtra(),
                    System.currentTimeMillis()
            );

            SuspensionManager.getInstance().save(data);
            collectIcon.setImageResource(R.drawable.xuanfu_02);
            // 加入悬浮窗后关闭比赛详情页
            this.finish();
        }
    }

    /**
     * 悬浮窗额外数据，默认 0。
     */
    public final int getSuspensionExtra() {
        return 0;
    }

    /**
     * Icon reflects three states: this match saved, list full at 5 or more entries, or free to
     * add; collectIcon is null until the menu has been opened once, and the call then does
     * nothing.
     */
    public final void updateCollectIcon() {
        if (collectIcon != null) {
            if (matchDetail != null && SuspensionManager.getInstance().containsKey(String.valueOf(matchDetail.id))) {
                collectIcon.setImageResource(R.drawable.xuanfu_02);
            } else {
                if (SuspensionManager.getInstance().getSuspensionCount() >= 5) {
                    collectIcon.setImageResource(R.drawable.xuanfu_03);
                } else {
                    collectIcon.setImageResource(R.drawable.xuanfu_01);
                }
            }
        }
    }

    /**
     * 线路名称
     */
    public String getLineTipText(int playerMode) {
        // Mode 1 shows the line-one name; mode 0 and any other value show the line-two name.
        if (playerMode == 0) {
            return getString(com.dravitro.lib_common.R.string.line_two_tips);
        } else if (playerMode == 1) {
            return getString(com.dravitro.lib_common.R.string.line_one_tips);
        }
        return getString(com.dravitro.lib_common.R.string.line_two_tips);
    }

    /**
     * 设置投屏按钮
     */
    public final void setupShareButton() {
        // The button starts selected only while a DLNA device is connected and casting this match
        // id; dlnaConnectListener updates it afterwards.
        if (titleView != null && titleView.getShareSreenView() != null) {
            titleView.getShareSreenView().setSelected(DlnaManager.getInstance().isConnected()
                    && DlnaManager.getInstance().isCasting(matchId + ""));
            // The first tap installs the cast handler and runs it. The initial selected state
            // shows whether this match is currently being cast.
            titleView.getShareSreenView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 首次点击后才设置投屏处理
                    titleView.getShareSreenView().setOnClickListener(new View.OnClickListener() {
                        private long lastClickTime;

                        @Override
                        public void onClick(View v) {
                            // Taps within 800 ms of the last accepted tap are ignored: taps at t
                            // and t + 500 ms count once, a tap at t + 900 ms counts again.
                            if (System.currentTimeMillis() - lastClickTime < 800) {//过滤重复点击
                                return;
                            }
                            lastClickTime = System.currentTimeMillis();
                            exitFullScreen();
                            // While casting, the tap asks whether to stop; otherwise a cast URL is
                            // required before the device list opens.
                            if (titleView.getShareSreenView().isSelected()) {//投屏中，询问是否关闭
                                final ChoiceDialog choiceDialog = new ChoiceDialog(BaseMatchActivity.this, "关闭投屏?");
                                choiceDialog.setSureOrCancelListener(new ChoiceDialog.SureOrCancelListener() {
                                    @Override
                                    public void onSure() {
                                        choiceDialog.dismiss();
                                        DlnaManager.getInstance().stopCast();
                                    }

                                    @Override
                                    public void cancel() {
                                        choiceDialog.dismiss();

                                    }
                                });
                                choiceDialog.show();
                            } else {
                                if (TextUtils.isEmpty(castUrl)) {
                                    ToastUtils.show("未获取到视频资源");
                                    return;
                                }
                                new DeviceListDialog().setMediaInfo(castUrl, "" + matchId)
                                        .showDialog(getSupportFragmentManager());
                            }
                        }
                    });
                    // performClick runs whichever listener is installed at that moment, so the
                    // handler set just above handles this first tap too.
                    view.performClick();
                }
            });
        }
    }

    /**
     * Leaves full screen only when a controller exists and the view is full screen; errors are
     * caught and printed.
     */
    public final void exitFullScreen() {
        if (getVideoView() != null) {
            try {
                if (videoController != null && getVideoView().isFullScreen()) {
                    videoController.toggleFullScreen(this);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 比赛开始前的倒计时
     */
    public void startCountdown(long startTime) {
        if (countdownStarted) {
            return;
        }
        countdownStarted = true;
        getViewById(R.id.vsMatch).setVisibility(View.INVISIBLE);
        getViewById(R.id.coutDownLayout).setVisibility(View.VISIBLE);
        getViewById(R.id.coutDownLayout).setVisibility(View.VISIBLE);
        if (getViewById(R.id.tvMatchScoreLayout) != null) {
            getViewById(R.id.tvMatchScoreLayout).setVisibility(View.INVISIBLE);
        }
        countdownHandler = new LifecycleHandler(this) {
            @Override
            public void handleMessage(Message message) {
                if (!isFinishing() && !isDestroyed()) {
                    // A layout without txtTime stops the timer and clears the guard so a later
                    // call can start again.
                    if (getViewById(R.id.txtTime) == null) {
                        countdownTimer.cancel();
                        countdownStarted = false;
                        return;
                    }
                    int what = message.what;
                    if (what == 1) {
                        ((TextView) getViewById(R.id.txtTime)).setText(message.obj.toString());
                    } else if (what == 2) {
                        // 倒计时结束，恢复比分显示
                        if (getViewById(R.id.coutDownLayout) != null) {
                            getViewById(R.id.coutDownLayout).setVisibility(View.INVISIBLE);
                        }
                        if (getViewById(R.id.tvMatchScoreLayout) != null) {
                            getViewById(R.id.tvMatchScoreLayout).setVisibility(View.VISIBLE);
                        }
                        if (getViewById(R.id.vsMatch) != null) {
                            getViewById(R.id.vsMatch).setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        };
        // A cancelled Timer cannot schedule new tasks, so the old one is cancelled and a fresh one
        // created; onDestroy cancels it.
        countdownTimer.cancel();
        countdownTimer = new Timer();
        countdownTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Integer division truncates: 1999 ms left gives 1 s, and any negative remainder
                // ends the countdown.
                long remainSeconds = (startTime - new Date().getTime()) / 1000L;
                if (remainSeconds >= 0L) {
                    // Example: 3725 s gives hours 1 ("01"), rest 125, minutes 2 ("02") and seconds
                    // 5 ("05"), shown as "01:02:05"; 100 hours or more shows three digits.
                    long hours = remainSeconds / 3600L;
                    String hourText = hours < 10L ? "0" + hours : String.valueOf(hours);
                    long rest = remainSeconds - hours * 60L * 60L;
                    long minutes = rest / 60L;
                    String minuteText = minutes < 10L ? "0" + minutes : String.valueOf(minutes);
                    long seconds = rest - minutes * 60L;
                    String secondText = seconds < 10L ? "0" + seconds : String.valueOf(seconds);
                    countdownHandler.sendMessage(countdownHandler
                            .obtainMessage(1, hourText + ":" + minuteText + ":" + secondText));
                } else {
                    countdownTimer.cancel();
                    countdownStarted = false;
                    countdownHandler.sendMessage(countdownHandler.obtainMessage(2, null));
                }
            }
        }, 0L, 1000L);
    }

    /**
     * initTabs fills the title and fragment lists, setupTabs reads them to build a new adapter
     * each run, and their sizes bound tab navigation.
     */
    public CommonFragmentStateAdapter pagerAdapter;
    public List<String> tabTitles = new ArrayList<>();
    public List<Fragment> tabFragments = new ArrayList<>();

    /**
     * 投屏连接状态监听
     */
    public DlnaManager.OnConnectListener dlnaConnectListener = new DlnaManager.OnConnectListener() {
        @Override
        public void onConnectStateChanged(Device device, int state) {
            if (titleView != null && titleView.getShareSreenView() != null) {
                titleView.getShareSreenView().setSelected(state == 2);
            }
        }
    };

    /**
     * Created during construction on the main thread, so posted work runs on the UI looper: the
     * buffering timeout, preloading, the PIP restore and the delayed header show.
     */
    public Handler handler = new Handler();

    /**
     * 比分刷新通知
     */
    public void onRefreshScore() {
    }

    /**
     * Once stored, onBackPressed no longer shows the float-window prompt.
     */
    public static void markFloatPromptShown() {
        SpUtil.putBoolean("SP_LIVE_FLOAT_WINDOW_PROMPT", true);
    }

    /**
     * Opens the float-window permission request from the prompt's confirm button.
     */
    private void requestFloatPermission() {
        FloatWindowManager.getInstance().applyPermission(getContext());
    }

    /**
     * 详情数据刷新
     */
    public void onDetailRefreshed(MatchDetailEntity detailEntity) {
    }

}
