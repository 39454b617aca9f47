/*
 * Shows a live room. Its detail is loaded through PCLiveVM and copied into roomParams. A live room
 * then gets a DanmukuVideoView with a controller and overlay components; an offline room gets only
 * the offline, animation and tab fragments. Later changes arrive as LiveData results and as
 * LiveEventBus events keyed by activityId, and they update follow state, titles, ads, danmu and
 * live status. Definition switches come from the resolution panel (from 1) and the network-speed
 * callback (from 2), pass through definitionChangeListener and end in applyDefinitionChange.
 * onPause can hand the player to PIPManager under pipTag, onResume or startPlayback take it back,
 * and inPip stops releasePlayer from releasing a player the floating window holds.
 */
package com.dravitro.modulehome.ui;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.core.lib.common.api.DomainCacheManager;
import com.core.lib.common.base.CommonFragmentStateAdapter;
import com.core.lib.common.baseapp.AppContext;
import com.core.lib.common.cast.engine.DeviceListDialog;
import com.core.lib.common.cast.engine.DlnaManager;
import com.core.lib.common.data.entity.UserInfo;
import com.core.lib.common.data.launcher.LiveLauncher;
import com.core.lib.common.data.launcher.LiveParams;
import com.core.lib.common.data.launcher.LiveRoomParams;
import com.core.lib.common.data.live.ChatMsgBody;
import com.core.lib.common.data.live.LiveAd;
import com.core.lib.common.data.live.LiveDetailEntityV4;
import com.core.lib.common.dialog.BaseDialogFragment;
import com.core.lib.common.dialog.ChoiceDialog;
import com.core.lib.common.dialog.InputTextMsgDialog;
import com.core.lib.common.dialog.LiveFeedbackDialog;
import com.core.lib.common.dialog.PromptDialog;
import com.core.lib.common.livedata.LiveDataObserver;
import com.core.lib.common.livedata.LiveDataResult;
import com.core.lib.common.manager.AttentionLiveManager;
import com.core.lib.common.manager.BaseLiveVideoManager;
import com.core.lib.common.manager.BlockUserManager;
import com.core.lib.common.manager.FloatWindowManager;
import com.core.lib.common.manager.LiveLoginManager;
import com.core.lib.common.manager.LiveNetSpeedManager;
import com.core.lib.common.manager.LivePIPView;
import com.core.lib.common.manager.LiveVideo;
import com.core.lib.common.manager.LiveVideoManager;
import com.core.lib.common.manager.LoginManager;
import com.core.lib.common.manager.PIPManager;
import com.core.lib.common.manager.RangeL;
import com.core.lib.common.manager.VirtualLiveVideoManager;
import com.core.lib.common.manager.live.PCLiveAnimationFragment;
import com.core.lib.common.manager.suspension.SuspensionWindow;
import com.core.lib.common.web.LiveWebview;
import com.core.lib.common.widget.placeholder.PlaceholderView;
import com.core.lib.routerApi.ReportProvider;
import com.core.lib.utils.AppUtils;
import com.core.lib.utils.ButtonUtils;
import com.core.lib.utils.DefaultV;
import com.core.lib.utils.DisplayUtil;
import com.core.lib.utils.ImgLoadUtil;
import com.core.lib.utils.Logan;
import com.core.lib.utils.ScreenUtils;
import com.core.lib.utils.SpUtil;
import com.core.lib.utils.StringParser;
import com.core.lib.utils.StringUtils;
import com.core.lib.utils.ToastUtils;
import com.dueeeke.videocontroller.AnchorVideoController;
import com.dueeeke.videocontroller.LivePIPController;
import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videocontroller.component.anchor.AnchorBackView;
import com.dueeeke.videocontroller.component.anchor.AnchorCompleteView;
import com.dueeeke.videocontroller.component.anchor.AnchorDanmuSettingView;
import com.dueeeke.videocontroller.component.anchor.AnchorLiveControlView;
import com.dueeeke.videocontroller.component.anchor.AnchorTitleView;
import com.dueeeke.videocontroller.component.anchor.ResolutionOptionsView;
import com.dueeeke.videocontroller.component.anchor.ResolutionPromptView;
import com.dueeeke.videocontroller.component.anchor.WatermarkView;
import com.dueeeke.videocontroller.component.match.MatchErrorView;
import com.dueeeke.videocontroller.component.match.MatchGestureView;
import com.dueeeke.videocontroller.component.match.MatchPrepareView;
import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.dueeeke.videoplayer.videoview.DanmukuVideoView;
import com.flyco.tablayout.SlidingTabLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.XPopup;
import com.dravitro.lib_common.R;
import com.dravitro.modulehome.ui.fragment.AnchorInfoNewFragment;
import com.dravitro.modulehome.ui.fragment.LiveChatFragment;
import com.dravitro.modulehome.ui.fragment.LiveMatchDetailFragment;
import com.dravitro.modulehome.ui.fragment.LiveOfflineFragment;
import com.dravitro.modulehome.util.FollowState;
import com.dravitro.modulehome.vm.PCLiveVM;
import com.dravitro.modulehome.widget.AnchorAdView;
import com.dravitro.modulehome.widget.LiveFollowLayout;
import com.tencent.superplayer.SuperPlayerView;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.cybergarage.upnp.Device;

/**
 * liveParams, roomParams, activityId, startTime, relaunching and mContext are not declared here
 * and come from the superclass chain.
 */
public class PCLiveActivity extends BaseLiveActivity {

    public PlaceholderView placeholderView;
    public PCLiveVM viewModel;

    public DanmukuVideoView danmakuVideoView;
    public StandardVideoController videoController;
    /**
     * Set from the detail's living flag in bindDetail and from the live-status event. It gates
     * danmu display, PIP eligibility through canShowPip, and what liveProvider reports.
     */
    public boolean isLiveOn;

    public LiveFollowLayout followLayout;
    public TextView fansCountView;
    public ViewPager viewPager;
    public SlidingTabLayout tabLayout;
    public AttentionLiveManager attentionManager;
    public LiveLoginManager liveLoginManager;

    /**
     * Created in setUpPlayer: a VirtualLiveVideoManager for virtual anchors and a LiveVideoManager
     * otherwise. It stays null until a live detail arrives, which is why the definition and speed
     * callbacks check it first.
     */
    public BaseLiveVideoManager liveVideoManager;

    public ImageView leftImage;
    public ImageView liveImage;
    public TextView anchorIdView;
    public ViewGroup videoContainer;
    public FrameLayout videoFrame;
    /**
     * True when the detail asks to hide video or the showVideo preference is off. Playback then
     * runs muted under a web-page mask, only the back component is attached, and speed monitoring
     * is not started.
     */
    public boolean hideVideo;

    /**
     * Kept index-aligned with tabFragments. setupTabs clears and refills both, and the page
     * listener and selectTab look titles up by position.
     */
    public List<String> tabTitles = new ArrayList<>();
    public List<Fragment> tabFragments = new ArrayList<>();

    /**
     * Local copy of whether the user follows this anchor. bindDetail seeds it from the detail,
     * onFollowToggled flips it after each successful request, and onFollowStateChanged overwrites
     * it from broadcasts for this anchor.
     */
    public boolean followed = false;

    public LiveNetSpeedManager netSpeedManager;

    public WatermarkView watermarkView;
    public AnchorAdView anchorAdView;
    /**
     * Set just before finish on a kick-out event, so canShowPip returns false and the closing room
     * is not moved into a floating window.
     */
    public boolean kicked;
    public AnchorTitleView titleView;
    public AnchorBackView backView;
    public AnchorCompleteView completeView;
    public MatchGestureView gestureView;
    public AnchorDanmuSettingView danmuSettingView;
    public ResolutionOptionsView resolutionOptionsView;
    public ResolutionPromptView resolutionPromptView;
    public MatchPrepareView matchPrepareView;
    public MatchErrorView matchErrorView;
    public AnchorLiveControlView liveControlView;
    public InputTextMsgDialog inputDialog;
    public View statusView;
    public List<LiveDetailEntityV4.RecommendAnchorBean> recommendAnchors;//主播推荐列表
    /**
     * Page loaded into the mask web view when hideVideo is set; setUpPlayer falls back to a
     * bundled asset page when the detail gives none.
     */
    public String emptyPageUrl;
    /**
     * True while PIPManager holds danmakuVideoView. releasePlayer then skips releasing the player,
     * and onResume clears the flag after taking the view back.
     */
    public boolean inPip;
    /**
     * Key under which the player is stored in PIPManager, built in bindDetail by joining the
     * anchor id and live type as strings. A relaunch of the same room with from 100 looks the
     * player up by it.
     */
    public String pipTag;

    /**
     * Created lazily on the first tap of the title bar's more button; the report item of the
     * feedback dialog only shows its toast once this exists.
     */
    public ReportProvider reportProvider;

    /**
     * Switches playback to another definition. The name is normalized to empty, and the shown name
     * and panel selection change only when it differs from the current one. The player is
     * restarted only when the manager gives a non-empty URL that differs from the playing one, and
     * that restart is the only case that returns true. applyDefinitionChange runs in every case.
     */
    public final LiveVideo.OnDefinitionChangeListener definitionChangeListener = new LiveVideo.OnDefinitionChangeListener() {
        @Override
        public boolean onChange(String definition, int from) {
            boolean result = false;
            definition = DefaultV.orEmpty(definition);
            if (liveVideoManager != null && !TextUtils.isEmpty(definition) && danmakuVideoView != null) {
                if (!definition.equals(danmakuVideoView.getDefinitionName())) {
                    danmakuVideoView.setDefinitionName(definition);
                    if (resolutionOptionsView != null) {
                        resolutionOptionsView.setCurrentDefinition(definition);
                    }
                }
                String url = liveVideoManager.getPlayUrl(definition);
                // Comparing with the playing URL avoids tearing down a stream that already plays;
                // for example, choosing 自动 when the speed-based URL equals the current one returns
                // false without a restart.
                if (!TextUtils.isEmpty(url) && !url.equals(danmakuVideoView.getmUrl())) {
                    // The headers are read before release so that the new URL is opened with the
                    // same headers, such as the Referer, as the old one.
                    Map<String, String> headers = danmakuVideoView.getHeaders();
                    danmakuVideoView.release();
                    danmakuVideoView.setUrl(url, headers);
                    danmakuVideoView.start();
                    result = true;
                    Logan.log("0xAuto/change", "defintion=" + DefaultV.orEmpty(definition) + "url=" + DefaultV.orEmpty(url) + "/from=" + from);
                }
            }
            applyDefinitionChange(result, definition, from);
            return result;
        }
    };

    /**
     * Receives each measured rate from netSpeedManager. The rate is stored in the manager first,
     * so getPlayUrl("自动") can choose a URL for it. In 自动 mode the stream switches with from 2 only
     * when that URL differs from the playing one. For any fixed definition the player is left
     * alone, and a long toast appears when the definition's range has an x above the measured
     * rate, e.g. x 2000 against 1500 shows it and against 2500 does not.
     */
    public LiveNetSpeedManager.SpeedEvent speedEvent = new LiveNetSpeedManager.SpeedEvent() {
        @Override
        public void onMinute(long kbpersend) {
            if (liveVideoManager != null && danmakuVideoView != null) {
                liveVideoManager.setCurrentSpeed(kbpersend);
                String selDefinition = DefaultV.orEmpty(danmakuVideoView.getDefinitionName());
                Logan.log("0xAuto/change", "currentDefinition=" + selDefinition);
                if ("自动".equals(selDefinition)) {
                    //自动模式下，网速对应的地址与当前播放地址不一致时切换
                    if (definitionChangeListener != null) {
                        String newUrl = liveVideoManager.getPlayUrl("自动");
                        if (!TextUtils.isEmpty(newUrl) && !newUrl.equals(danmakuVideoView.getmUrl())) {
                            definitionChangeListener.onChange("自动", 2);
                        }
                    }
                } else {
                    // getRange may give null for a definition without a range; then no toast is
                    // shown.
                    RangeL range = BaseLiveVideoManager.getRange(danmakuVideoView.getDefinitionName());
                    if (range != null) {
                        if (range.x > kbpersend) {
                            showToastMsgLong("您当前网络不佳，建议调整清晰度或选择自动切换");
                        }
                    }
                }
            }
        }
    };


    /**
     * Marks the title bar's share-screen button as selected when the connection code is 2 and
     * unselected for any other code. The share click handler reads that selection to choose
     * between stopping the cast and listing devices. It is registered in initView and removed in
     * onDestroy.
     */
    public DlnaManager.OnConnectListener dlnaConnectListener = new DlnaManager.OnConnectListener() {
        @Override
        public void onConnectStateChanged(Device service, int code) {
            if (titleView != null && titleView.getShareSreenView() != null) {
                titleView.getShareSreenView().setSelected(code == 2);
            }
        }

    };

    @Override
    public int getLayoutId() {
        return com.dravitro.modulehome.R.layout.activity_live_details;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    public void processClick(View v) {

    }

    /**
     * Shows the page loader and requests the anchor's room detail, whose result reaches
     * onLiveDetailResult. User info is requested only when signed in. The error page's retry calls
     * this again.
     */
    @Override
    public void initData() {
        showPageLoading();
        viewModel.loadLiveDetail(liveParams.getAnchorId());
        if (LoginManager.isLogin()) {
            viewModel.loadUserInfo();
        }
    }

    /**
     * liveProvider is already set by its field initializer when it is put into the shared
     * liveProviders map under activityId; the WeakReference keeps the map from holding it, and
     * through it this activity, reachable. roomParams is created here with anchor id, activity id,
     * session key and screen width, and initView sizes the video area from that width, so this has
     * to run first.
     */
    @Override
    public void initVM() {
        viewModel = getViewModel(PCLiveVM.class);
        BaseLiveActivity.liveProviders.put(activityId, new WeakReference<>(liveProvider));
        roomParams = new LiveRoomParams();
        roomParams.setAnchorId(liveParams.getAnchorId());
        roomParams.setActivityId(activityId);
        roomParams.setSessionKey(viewModel.getSessionKey());
        roomParams.setScreenWidth(ScreenUtils.getScreenWidth(this));
    }

    /**
     * Builds helpers and finds views, then creates the controller and overlay components in
     * initVideoController, which bindEvent relies on. The status spacer gets the status bar
     * height. The video container gets a 16:9 height derived from the screen width, also stored as
     * roomParams' video height: 1080 px gives 1080*9/16 = 607.5, truncated to 607.
     */
    @Override
    public void initView() {

        inputDialog = new InputTextMsgDialog(this);
        attentionManager = new AttentionLiveManager(mContext, getSupportFragmentManager(), this);
        liveLoginManager = new LiveLoginManager(this, getSupportFragmentManager());
        // The login manager receives the same definition listener that the resolution panel and
        // the speed callback use.
        liveLoginManager.setDefinitionChangeListener(definitionChangeListener);
        netSpeedManager = new LiveNetSpeedManager();
        netSpeedManager.setSpeedEvent(speedEvent);
        DlnaManager.getInstance().addOnConnectListener(dlnaConnectListener);
        videoContainer = findViewById(com.dravitro.modulehome.R.id.ll_live_video_container);
        leftImage = findViewById(com.dravitro.modulehome.R.id.ivLeftImage);
        placeholderView = findViewById(com.dravitro.modulehome.R.id.placeholder);
        liveImage = findViewById(com.dravitro.modulehome.R.id.liveImage);
        tabLayout = findViewById(com.dravitro.modulehome.R.id.slidingTabLayout);
        followLayout = findViewById(com.dravitro.modulehome.R.id.layout_follow_view);
        viewPager = findViewById(com.dravitro.modulehome.R.id.viewPager);
        statusView = findViewById(com.dravitro.modulehome.R.id.statusView);
        //construction video controller
        initVideoController();
        videoFrame = (FrameLayout) findView(com.dravitro.modulehome.R.id.fl_live_video_container);
        FrameLayout planLayout = (FrameLayout) findView(com.dravitro.modulehome.R.id.layout_live_bet);
        fansCountView = (TextView) findView(com.dravitro.modulehome.R.id.tv_fans_count);

        ViewGroup.LayoutParams linearParams0 = statusView.getLayoutParams();
        linearParams0.height = getStatusHeight();
        statusView.setLayoutParams(linearParams0);
        int vh = (int) (roomParams.getScreenWidth() * 9 / 16f);
        roomParams.setVideoHeight(vh);
        ViewGroup.LayoutParams lp = videoContainer.getLayoutParams();
        lp.height = vh;
        videoContainer.setLayoutParams(lp);
        anchorIdView = findViewById(com.dravitro.modulehome.R.id.tv_anchor_id);
    }

    /**
     * Wires every observer and click handler. Event-bus keys that end in activityId keep one
     * room's events from reaching another open room. Observers registered with this activity as
     * lifecycle owner end with it, so none is removed by hand.
     */
    @Override
    public void bindEvent() {
        viewModel.liveDetailData.observe(this, this::onLiveDetailResult);
        setPageErrorRetryListener(this::onRetryClick);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // An out-of-range position posts an empty title, so listeners never receive null.
                String temp = "";
                if (tabTitles != null && tabTitles.size() > position) {
                    temp = tabTitles.get(position);
                }
                LiveEventBus.get("KEY_LIVE_TAB_CHANGE_EVENT" + activityId, String.class).post(DefaultV.orEmpty(temp));
            }
        });
        LiveEventBus.get("event_danma" + activityId, ChatMsgBody.class).observe(this, this::onDanmuReceived);
        leftImage.setOnClickListener(this::onLeftImageClick);
        titleView.getMoreView().setOnClickListener(this::onMoreClick);
        backView.setOnBackClickListener(this::onBackClick);
        titleView.getFollowView().setOnClickListener(this::onFollowClick);
        // A selected button means a cast is active, so a tap asks to stop it; otherwise the device
        // list opens with the playing URL. Full screen is left first so the dialog shows over the
        // normal layout.
        titleView.getShareSreenView().setOnClickListener(new View.OnClickListener() {
            public long lastClickTime;

            @Override
            public void onClick(View v) {
                // Taps within 800 ms of the previous accepted tap are ignored.
                if (System.currentTimeMillis() - lastClickTime < 800) {
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                exitFullScreen();
                if (titleView.getShareSreenView().isSelected()) {//取消投屏
                    ChoiceDialog dialog = new ChoiceDialog(PCLiveActivity.this, "关闭投屏?");
                    dialog.setSureOrCancelListener(new ChoiceDialog.SureOrCancelListener() {

                        @Override
                        public void onSure() {
                            dialog.dismiss();
                            DlnaManager.getInstance().stopCast();
                        }

                        @Override
                        public void cancel() {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                } else {
                    if (danmakuVideoView != null) {
                        String url = danmakuVideoView.getmUrl();
                        showDlnaDeviceList(url);
                    }
                }
            }
        });
        if (inputDialog != null) {
            inputDialog.setOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
                @Override
                public void onTextSend(String msg) {
                    // A typed message is only posted on the event bus; whatever observes this key
                    // does the sending.
                    LiveEventBus.get("KEY_LogoKEY_SEND_ANCHOR_MSG-utEvent", String.class).post(msg);
                }
            });
        }
        liveControlView.setOnEmojiBtListener(this::onEmojiClick);
        liveControlView.setOnKeyboardListner(this::onKeyboardClick);
        // Leaving portrait passes false, which dismisses an open input dialog; returning to
        // portrait leaves the dialog as it is.
        liveControlView.setOnScreenOrientationListener(new AnchorLiveControlView.ScreenOrientationChangeListener() {
            @Override
            public void onChange(boolean isPort) {
                updateInputDialog(isPort);
            }
        });
        viewModel.onlineCountData.observe(this, this::onOnlineCountResult);
        viewModel.virtualUrlData.observe(this, this::onLiveUrlResult);
        // Result of the block-anchor request started from the feedback dialog. The loader is
        // hidden in both branches. On success with a non-null body, the anchor uid is stored as
        // blocked, the block event carries the anchor id and the room closes; a null body only
        // hides the loader.
        viewModel.blockAnchorData.observe(this, new LiveDataObserver<String>() {
            @Override
            public void onError(int code, String msg) {
                hideDialogLoading();
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccess(String s) {
                hideDialogLoading();
                if (s != null) {
                    ToastUtils.showToast("屏蔽主播成功");
                    BlockUserManager.getInstance().saveUser(roomParams.getAnchorUid(), true);
                    LiveEventBus.get("key_block_anchor_live_room", String.class).post(roomParams.getAnchorId());
                    finish();
                }
            }
        });
        LiveEventBus.get("KEY__LIVE_STATUS__" + activityId, Boolean.class).observe(this, this::onLiveStatusChanged);
        LiveEventBus.get("KEY_LIVE_MODIFY_TITLE__" + activityId, String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (titleView != null && !TextUtils.isEmpty(s)) {
                    titleView.setTitle(s);
                }
            }
        });
        // kicked is set before finish so that the following onPause does not move the player into
        // PIP.
        LiveEventBus.get("KEY_LIVE_KICKKOUT_ROOM__" + activityId, Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean b) {
                showToastMsgShort("您已被踢出房间");
                kicked = true;
                finish();
            }
        });
        // Signed-out users only get a toast, and the panel receives false. Signed-in choices go
        // through definitionChangeListener with from 1, and its result is returned to the panel.
        resolutionOptionsView.setOnDefinitionClickListener(new ResolutionOptionsView.OnDefinitionClickListener() {
            @Override
            public boolean onDefinitionClick(String definition) {
                boolean result = false;
                if (!LoginManager.isLogin()) {
                    ToastUtils.showToast("请登录后设置分辨率");
                } else {
                    if (definitionChangeListener != null) {
                        result = definitionChangeListener.onChange(definition, 1);
                    }
                }
                return result;
            }
        });
        // Each tick value is tested against multiples of 30 and 60, including 0. At 30, a watch
        // time of 30 * 1000 = 30000 is reported. At 60, both the 60000 report and an online-count
        // request run, the latter only while the player is visible.
        viewModel.timerData.observe(this, new Observer<LiveDataResult<Long>>() {
            @Override
            public void onChanged(LiveDataResult<Long> result) {
                Long ltimer = result.getData();
                Logan.log("0xLiveTimer", "time=" + ltimer);
                if (ltimer % 30 == 0) {
                    Logan.log("0xLiveTimer", "执行每30秒上报");
                    viewModel.reportWatchTime(liveParams.getAnchorId(), ltimer * 1000);
                }
                if (ltimer % 60 == 0) {
                    if (danmakuVideoView != null && danmakuVideoView.getVisibility() == View.VISIBLE) {
                        viewModel.loadOnlineCount(roomParams.getRoomId());
                    }
                }
            }
        });
        LiveEventBus.get("KEY_LIVE_EXIT_FULL_SCREEN_x" + activityId, Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                exitFullScreen();
            }
        });

        // After a sign-in, user info and follow state are fetched again, and the login manager is
        // told that the user is now signed in.
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observe(this, new Observer<UserInfo>() {
            @Override
            public void onChanged(UserInfo o) {
                viewModel.loadUserInfo();
                viewModel.checkFollow(liveParams.getAnchorId());

                if (liveLoginManager != null) {
                    liveLoginManager.onLoginStateChange(true);
                }
            }
        });
        // followStateData answers checkFollow, and followData answers both follow and unfollow;
        // both handlers republish through FollowState.post. Updates from FollowState.observe land
        // in onFollowStateChanged.
        viewModel.followStateData.observe(this, this::onFollowResult);
        viewModel.followData.observe(this, this::onFollowToggled);

        FollowState.observe(this, this::onFollowStateChanged);
        attentionManager.setShowListener(new AttentionLiveManager.OnDialogShowType() {

            @Override
            public void currentType(boolean type) {
                LiveEventBus.get("KEY_ATTENTION_DIALOG_SHOW", Boolean.class).post(type);
            }

        });
        // Dismissing the attention prompt through its listener closes it and runs the same follow
        // toggle as the follow layout.
        attentionManager.addAttentionListener(this::onAttentionDismiss);
        followLayout.setOnClickListener(this::onFollowLayoutClick);
        LiveEventBus.get("KEY_LIVE_AD_STATE_CHANGED_X" + activityId, Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                viewModel.loadLiveAd(roomParams.getAnchorId());
            }
        });
        viewModel.liveAdData.observe(this, new Observer<LiveDataResult<LiveAd>>() {
            @Override
            public void onChanged(LiveDataResult<LiveAd> result) {
                if (result.isSuccess()) {
                    if (anchorAdView != null) {
                        anchorAdView.setAd(result.getData());
                    }
                }
            }
        });

        // Relaunches this room through LiveLauncher with a fresh LiveParams that holds only the
        // anchor id and the flag value 131072. The local liveParams shadows the field, so the
        // anchor id is read through PCLiveActivity.this.
        LiveEventBus.get("KEY_LIVE_RE_ONLINE_X" + activityId, Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                LiveParams liveParams = new LiveParams();
                liveParams.setAnchorId(PCLiveActivity.this.liveParams.getAnchorId());
                liveParams.setFlags(131072);
                LiveLauncher.launch(PCLiveActivity.this, liveParams);
            }
        });
        // Asks the error overlay to retry playback.
        LiveEventBus.get("KEY_LIVE_RECONTION_ONLINE_X" + activityId, Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                matchErrorView.retry();
            }
        });
    }

    /**
     * Callback target of loadBubbleIcons, which can answer after the activity started closing;
     * hence the isFinishing guard. Only a list of exactly three entries is used, cast in order to
     * the three Bitmaps that addBubbleDanma takes. Any other size, a null list or a hidden player
     * drops the message.
     */
    private void addBubbleDanmu(String msg, List list) {
        if (isFinishing()) {
            return;
        }
        if (list != null && list.size() == 3) {
            if (danmakuVideoView != null && danmakuVideoView.getVisibility() == View.VISIBLE) {
                danmakuVideoView.addBubbleDanma(msg, (Bitmap) list.get(0), (Bitmap) list.get(1), (Bitmap) list.get(2));
            }
        }
    }

    /**
     * Loads url into imageView as a circle of the given pixel size, showing the default user icon
     * while loading and on failure.
     */
    public void loadAnchorAvatar(String url, int with, int height, ImageView imageView) {
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new CircleCrop())
                .placeholder(R.drawable.ic_user_default)
                .error(R.drawable.ic_user_default)
                .override(with, height);
        ImgLoadUtil.loadImage(mContext, url, imageView, R.drawable.ic_user_default, requestOptions);
    }


    /**
     * Only a false status does work. It shows the left image, tells the login manager, stops the
     * watch timer and speed monitoring, leaves full screen, turns off orientation following, then
     * pauses and releases the player. A true status only updates isLiveOn, which lets danmu
     * through again but does not restart playback here. Exceptions are printed and swallowed.
     */
    private void onLiveStatusChanged(Boolean b) {
        try {
            this.isLiveOn = b;
            if (!b) {
                leftImage.setVisibility(View.VISIBLE);
                liveLoginManager.onLiveStateChange(isLiveOn);
                viewModel.stopTimer();
                if (netSpeedManager != null) {
                    netSpeedManager.stop();
                    netSpeedManager.setSpeedEvent(null);
                }
                if (danmakuVideoView != null) {
                    exitFullScreen();
                    if (videoController != null) {
                        videoController.setEnableOrientation(false);
                    }
                    danmakuVideoView.pause();
                    danmakuVideoView.release();
                }
            }
        } catch (Exception throwable) {
            throwable.printStackTrace();
        }
    }


    /**
     * super.finish runs first; then the finish event for this activityId is posted and speed
     * monitoring stops. The kick, block-anchor and block-room paths all close the room through
     * here.
     */
    @Override
    public void finish() {
        super.finish();
        LiveEventBus.get("KEY_LIVE_ACTIVITY_FINISH__" + activityId, String.class).post("");
        if (netSpeedManager != null) {
            netSpeedManager.stop();
            netSpeedManager.setSpeedEvent(null);
        }
    }

    /**
     * Only a successful true answer is broadcast; a false or failed check leaves the state that
     * bindDetail set.
     */
    private void onFollowResult(LiveDataResult<Boolean> result) {
        if (result.isSuccess()) {
            if (result.getData()) {
                FollowState.post(true, roomParams.getAnchorUid());
            }
        }
    }

    /**
     * The assignment inside the if flips followed and branches on the new value, e.g. false
     * becomes true and shows 关注成功. One handler serves both follow and unfollow, so followed has to
     * match the direction of the last request. A follow also stops the attention manager's timer,
     * and the new state is broadcast for this anchor uid. A failed request only shows its message
     * and leaves followed unchanged.
     */
    private void onFollowToggled(LiveDataResult<String> result) {
        if (result.isSuccess()) {
            if (followed = !followed) {
                showToastMsgLong("关注成功");
            } else {
                showToastMsgLong("已取消");
            }

            if (followed) {
                attentionManager.closeTime();
            }
            FollowState.post(followed, roomParams.getAnchorUid());
        } else {
            String msg = result.getMessage();
            showToastMsgLong(msg);
        }
    }

    /**
     * Broadcasts for other anchors are ignored by comparing uids; a matching one is copied into
     * followed and the UI.
     */
    private void onFollowStateChanged(FollowState followState) {
        if (followState != null) {
            String anchorId = followState.getAnchorUid();
            if (roomParams.getAnchorUid().equals(anchorId)) {
                followed = followState.isFollow();
                updateFollowState(followState.isFollow(), followState.getAnchorUid());
            }
        }
    }

    /**
     * The follow layout receives the state and whether anchorId belongs to the signed-in user. The
     * fan count text is then read back from the layout after that update, and the title bar's
     * follow button is selected when following.
     */
    public final void updateFollowState(boolean follow, String anchorId) {
        followLayout.updateFollowState(follow, PCLiveVM.isSelfAnchor(anchorId));
        String fansCount = "" + followLayout.getFansCount();
        fansCountView.setText(StringUtils.formatNumber(fansCount));
        if (titleView != null && titleView.getFollowView() != null) {
            titleView.getFollowView().setSelected(follow);
        }
    }

    /**
     * Sets the anchor number label, then stops unless the player is visible. An empty follow count
     * becomes 0. A count above 10000 is divided by 10000 to two places, rounding half up, and gets
     * the suffix 万: 123456 gives 12.35万 and 120000 gives 12.0万. A non-numeric count throws inside
     * the try and leaves the earlier text in place.
     */
    public void updateFollowCount(LiveDetailEntityV4 detail) {
        if (anchorIdView != null && roomParams != null) {
            anchorIdView.setText("主播ID:" + roomParams.getAnchorNo());
        }
        if (danmakuVideoView == null || danmakuVideoView.getVisibility() != View.VISIBLE) {
            return;
        }
        if (liveControlView != null) {
            try {
                String fansCount = "0";
                String followCount = detail.getFollowCount();
                if (TextUtils.isEmpty(followCount)) {
                    followCount = fansCount;
                }
                BigDecimal followBigDec = new BigDecimal(followCount);
                int maxNumber = 10000;
                // intValue truncates the decimal, so exactly 10000 stays below the limit and is
                // shown as written.
                if (followBigDec.intValue() > maxNumber) {
                    BigDecimal dividend = new BigDecimal(10000d);
                    followBigDec = followBigDec.divide(dividend, 2, BigDecimal.ROUND_HALF_UP);
                    liveControlView.getFollowCountView().setText(followBigDec.floatValue() + "万");
                } else {
                    // This text is read from detail again, not from followCount, so an empty
                    // non-null count shows as empty and only a null count shows 0.
                    liveControlView.getFollowCountView().setText(detail.getFollowCount() != null ? detail.getFollowCount() : fansCount);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }
    }

    /**
     * ButtonUtils drops double taps on the same view id before the follow toggle runs.
     */
    private void onFollowLayoutClick(View v) {
        if (ButtonUtils.isFastDoubleClick(v.getId())) return;
        onFollowAction();
    }

    private void onAttentionDismiss(View v) {
        attentionManager.onDismiss();
        onFollowAction();
    }


    /**
     * Signed-out users go to the login screen with request code 3000. Nothing happens in the
     * user's own room. Otherwise the request follows or unfollows based on followed, and its
     * result arrives in onFollowToggled.
     */
    public void onFollowAction() {
        if (LoginManager.getUserInfo() != null) {
            if (PCLiveVM.isSelfAnchor(roomParams.getAnchorUid())) {
                return;
            }
            if (!followed) {//尚未关注
                viewModel.follow(roomParams.getAnchorUid());
            } else {
                viewModel.unfollow(roomParams.getAnchorUid());
            }
        } else {
            ARouter.getInstance().build("/mine/LoginRegisterActivity").navigation(this, 3000);
        }
    }

    /**
     * The count is posted for other views only while the player is visible and the control view
     * exists; failed results are dropped.
     */
    private void onOnlineCountResult(LiveDataResult<String> result) {
        try {
            if (result != null && result.isSuccess()) {
                if (danmakuVideoView != null && danmakuVideoView.getVisibility() == View.VISIBLE) {
                    if (liveControlView != null) {
                        LiveEventBus.get("KEY_Live_OnLine_CountEvent", String.class).post(result.getData());
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Answers loadVirtualUrl for virtual anchors. A non-empty URL is added to the manager before
     * the default URL is chosen. Playback starts even when the request returned nothing, using
     * whatever default URL the manager holds, with the cached video Referer header.
     */
    private void onLiveUrlResult(LiveDataResult<String> result) {
        if (result != null && liveVideoManager != null) {
            String virtualWebPlayer = result.getData();
            if (!TextUtils.isEmpty(virtualWebPlayer)) {
                liveVideoManager.addUrl(virtualWebPlayer);
            }
            Map<String, String> headers = new HashMap<>();
            String referer = DomainCacheManager.getInstance().getVideoReferer();
            headers.put("Referer", referer);
            // Passing a non-empty header map makes startPlayback hide the cast button.
            startPlayback(liveVideoManager.getDefaultPlayUrl(), headers);
        }
    }


    /**
     * Toggles only when the player is not already full screen, so repeated calls change nothing.
     * Does nothing after releasePlayer has cleared the controller.
     */
    public final void enterFullScreen() {
        try {
            if (videoController == null) {
                return;
            }
            SuperPlayerView videoView = danmakuVideoView;
            if (videoView != null && !videoView.isFullScreen()) {
                videoController.toggleFullScreen(this);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Has two paths. When launched with from 100 and PIPManager still holds a player under pipTag,
     * that player is taken back without a restart: it is muted per hideVideo, rebound to this
     * controller with its player and play states copied, and moved into videoFrame. Otherwise any
     * floating window is dismissed, and a new player is built on the application context with the
     * definition the manager maps to playUrl; it is attached and started. Both paths then refresh
     * the resolution panel, start speed monitoring unless video is hidden, and update the cast
     * button.
     */
    public final void startPlayback(String url, Map<String, String> headers) {
        String playUrl = DefaultV.orEmpty(url);
        // Orientation following is switched on here and off again in onLiveStatusChanged when the
        // room goes offline.
        videoController.setEnableOrientation(true);
        // pipTag has to be set by bindDetail before this runs; otherwise the lookup misses the
        // stored player.
        if (liveParams.getFrom() == 100 && PIPManager.getInstance().isShowing() && PIPManager.getInstance().getVideoView(pipTag) != null) {
            PIPManager.getInstance().dismiss(false);
            danmakuVideoView = (DanmukuVideoView) PIPManager.getInstance().getVideoView(pipTag);
            if (hideVideo) {
                danmakuVideoView.setMute(true);
            } else {
                danmakuVideoView.setMute(false);
            }
            setupVideoController(danmakuVideoView);
            videoController.setPlayerState(danmakuVideoView.getCurrentPlayerState());
            videoController.setPlayState(danmakuVideoView.getCurrentPlayState());
            attachVideoView(videoFrame, danmakuVideoView);
        } else {
            PIPManager.getInstance().dismiss();
            danmakuVideoView = new DanmukuVideoView(AppContext.getContext());
            danmakuVideoView.setDefinitionName(liveVideoManager.getDefinition(playUrl));
            danmakuVideoView.setUrl(playUrl, headers);
            setupVideoController(danmakuVideoView);
            // The mask web view is added before attach and start, so no video frame shows before
            // it covers the player.
            if (hideVideo) {
                LiveWebview mWebView = new LiveWebview(AppContext.getContext());
                mWebView.setBackgroundColor(Color.BLACK);
                mWebView.loadUrl(emptyPageUrl);
                danmakuVideoView.addMask(mWebView);
                //隐藏视频时，先加载一个空页面遮住画面，只播放声音。
            }
            attachVideoView(videoFrame, danmakuVideoView);
            danmakuVideoView.start();
            if (hideVideo) {
                danmakuVideoView.setMute(true);
            }
        }
        // Full screen is entered only for from 100 launches that request it.
        if (liveParams.getFrom() == 100 && liveParams.isFullScreen()) {
            enterFullScreen();
        }
        if (resolutionOptionsView != null && liveLoginManager != null && danmakuVideoView != null) {
            resolutionOptionsView.setResolutionList(liveVideoManager.getDefinitionNameList());
            resolutionOptionsView.setCurrentDefinition(danmakuVideoView.getDefinitionName());
        }
        if (netSpeedManager != null && danmakuVideoView != null) {
            if (!hideVideo) {//不屏蔽视频的情况
                netSpeedManager.start();
            }
        }
        if (titleView != null && titleView.getShareSreenView() != null) {
            // Any non-empty header map hides the cast button, which covers every virtual-anchor
            // stream because those carry a Referer. This method only ever hides the button.
            if (headers != null && !headers.isEmpty()) {//带请求头的地址隐藏投屏按钮
                titleView.getShareSreenView().setVisibility(View.GONE);
            }
            // The button is selected only when a DLNA device is connected and is casting this
            // room's id.
            boolean type = DlnaManager.getInstance().isConnected() && DlnaManager.getInstance().isCasting(roomParams.getRoomId());
            titleView.getShareSreenView().setSelected(type);
        }
    }

    /**
     * Only a false argument acts: it dismisses the input dialog if it is showing.
     */
    public final void updateInputDialog(boolean showKeyboard) {
        if (!showKeyboard) {
            if (inputDialog != null && inputDialog.isShowing()) {
                inputDialog.dismiss();
            }
        }
    }

    /**
     * Creates the controller with orientation following off, cutout adaptation on and seeking
     * disabled, plus each overlay component once. setupVideoController later decides which of them
     * are attached. The control view's resolution area opens the options panel.
     */
    public final void initVideoController() {
        videoController = new AnchorVideoController(this);
        videoController.setEnableOrientation(false);
        videoController.setAdaptCutout(true);
        videoController.setCanChangePosition(false);
        matchPrepareView = new MatchPrepareView(this);
        matchErrorView = new MatchErrorView(this);
        liveControlView = new AnchorLiveControlView(this);
        titleView = new AnchorTitleView(this);
        backView = new AnchorBackView(this);

        completeView = new AnchorCompleteView(this);
        gestureView = new MatchGestureView(this);
        danmuSettingView = new AnchorDanmuSettingView(this);
        resolutionOptionsView = new ResolutionOptionsView(this);
        resolutionPromptView = new ResolutionPromptView(this);
        watermarkView = new WatermarkView(this);
        anchorAdView = new AnchorAdView(this);
        liveControlView.getResolutionFl().setOnClickListener(this::onResolutionClick);
    }

    /**
     * Moves the pager to the first tab with this title; an empty or unknown title leaves the
     * current page.
     */
    public final void selectTab(String title) {
        if (tabTitles != null && !TextUtils.isEmpty(title)) {
            if (tabTitles.contains(title)) {
                int pos = tabTitles.indexOf(title);
                if (viewPager != null) {
                    viewPager.setCurrentItem(pos);
                }
            }
        }
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    private void onResolutionClick(View v) {
        resolutionOptionsView.setOptionsVisible(true);
    }

    /**
     * With hideVideo only the back component is added; otherwise all overlays are added in the
     * listed order. The state listener hides the suspension window for player state 11 and shows
     * it for any other state; play-state changes are ignored.
     */
    public final void setupVideoController(SuperPlayerView videoPlayer) {
        if (videoPlayer != null) {
            if (hideVideo) {
                videoController.addControlComponent(backView);
            } else {
                videoController.addControlComponent(backView, matchPrepareView, matchErrorView, liveControlView, titleView, completeView, gestureView, danmuSettingView, resolutionOptionsView, resolutionPromptView, anchorAdView, watermarkView);
            }
            videoPlayer.setVideoController(videoController);
            videoPlayer.setOnStateChangeListener(new SuperPlayerView.OnStateChangeListener() {
                @Override
                public void onPlayerStateChanged(int playerState) {
                    if (11 == playerState) {
                        SuspensionWindow.getInstance().hide(PCLiveActivity.this);
                    } else {
                        SuspensionWindow.getInstance().show(PCLiveActivity.this);
                    }
                }

                @Override
                public void onPlayStateChanged(int playState) {
                }
            });
        }
    }

    /**
     * Any fragment that already holds this tag is removed in its own transaction before the new
     * one is added. bindDetail runs again after a retry, so this keeps one fragment per tag.
     * commitAllowingStateLoss lets the commit go through after the state has been saved, at the
     * cost of the change not being restored. Exceptions are printed and swallowed.
     */
    public final void addFragment(Fragment fragment, int containerId, String tag) {
        try {
            FragmentManager fm = getSupportFragmentManager();
            Fragment old = fm.findFragmentByTag(tag);
            if (old != null) {
                FragmentTransaction ft0 = fm.beginTransaction();
                ft0.remove(old);
                ft0.commitAllowingStateLoss();
            }
            FragmentTransaction ft = fm.beginTransaction();
            ft.add(containerId, fragment, tag);
            ft.commitAllowingStateLoss();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The offline and animation fragments are always added. The match fragment is added only when
     * matchId is neither empty nor 0. The tabs are rebuilt afterwards.
     */
    public final void addFragments() {
        addFragment(LiveOfflineFragment.newInstance(roomParams), com.dravitro.modulehome.R.id.layout_live_offline, LiveOfflineFragment.class.getName());
        String matchId = roomParams.getMatchId();
        if (!TextUtils.isEmpty(matchId) && !"0".equals(matchId)) {
            addFragment(LiveMatchDetailFragment.newInstance(roomParams), com.dravitro.modulehome.R.id.layout_live_match, LiveMatchDetailFragment.class.getName());
        }
        addFragment(PCLiveAnimationFragment.newInstance(roomParams), com.dravitro.modulehome.R.id.layout_live_animation, PCLiveAnimationFragment.class.getName());
        setupTabs();
    }

    /**
     * Clears and refills the two parallel lists so that repeated calls do not duplicate tabs: 聊天
     * with the chat fragment and 主播 with the anchor fragment. The offscreen limit of size minus
     * one, here 1, keeps both pages alive. The tab named in the launch params is then selected.
     */
    public final void setupTabs() {
        tabTitles.clear();
        tabFragments.clear();
        tabTitles.add("聊天");
        tabFragments.add(LiveChatFragment.newInstance(roomParams));
        tabTitles.add("主播");
        tabFragments.add(AnchorInfoNewFragment.newInstance(roomParams.getAnchorUid(), liveParams.getAnchorId()));
        CommonFragmentStateAdapter vpAdapter = new CommonFragmentStateAdapter(
                getSupportFragmentManager(), tabFragments, tabTitles);
        viewPager.setAdapter(vpAdapter);
        viewPager.setOffscreenPageLimit(tabFragments.size() - 1);
        tabLayout.setViewPager(viewPager, tabTitles.toArray(new String[tabTitles.size()]));
        //定位到启动参数指定的标签页
        selectTab(liveParams.getTab());
    }

    /**
     * Toggles only when the player is full screen, so calling it from click handlers and events
     * that may arrive in normal mode changes nothing. Does nothing once the controller is cleared.
     */
    public final void exitFullScreen() {
        try {
            if (videoController == null) {
                return;
            }
            SuperPlayerView videoView = danmakuVideoView;
            if (videoView != null && videoView.isFullScreen()) {
                videoController.toggleFullScreen(this);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * An Android view may have only one parent, and the player may still sit in the floating
     * window or an old container, so it is detached first; addView would otherwise throw. A null
     * container or view does nothing.
     */
    public final void attachVideoView(ViewGroup videoContainer, View videoPlayer) {
        if (videoContainer != null && videoPlayer != null) {
            ViewParent parent = videoPlayer.getParent();
            if (parent != null && parent instanceof ViewGroup) {
                ViewGroup vp = (ViewGroup) parent;
                vp.removeView(videoPlayer);
            }
            videoContainer.addView(videoPlayer);
        }
    }

    /**
     * Back presses within 600 ms after startTime are ignored. In full screen, back only leaves
     * full screen. Otherwise, if the float-window prompt was never marked shown and the overlay
     * permission is missing, the prompt opens instead of leaving. Dismissing the prompt sets the
     * preference flag, so the next back press closes the room.
     */
    @Override
    public void onBackPressed() {
        long tCurrent = System.currentTimeMillis();
        if (tCurrent > startTime && tCurrent - startTime < 600) {
            return;
        }
        if (danmakuVideoView != null && danmakuVideoView.isFullScreen()) {
            exitFullScreen();
        } else {
            //如果没有授予悬浮权限则提示
            if (!SpUtil.getBoolean("SP_LIVE_FLOAT_WINDOW_PROMPT") && !FloatWindowManager.getInstance().checkPermission(this)) {
                BaseDialogFragment baseDialogFragment = new PromptDialog()
                        .setContent("开启悬浮窗权限可使用\n小屏播放功能")
                        .setConfirmText("去设置")
                        .setCancelText("我知道了")
                        .setOnConfirmListener(this::requestFloatPermission);
                baseDialogFragment.setOnDismissListener(PCLiveActivity::markFloatWindowPromptShown);
                baseDialogFragment.showDialog(getSupportFragmentManager());
            } else {
                super.onBackPressed();
            }
        }
    }

    private void requestFloatPermission() {
        FloatWindowManager.getInstance().applyPermission(getContext());
    }

    /**
     * Static so that it can serve as the dialog's dismiss listener; once the flag is set,
     * onBackPressed no longer shows the prompt.
     */
    public static void markFloatWindowPromptShown() {
        SpUtil.putBoolean("SP_LIVE_FLOAT_WINDOW_PROMPT", true);
    }

    /**
     * Posts true for landscape and false for any other orientation, keyed by activityId.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LiveEventBus.get("KEY_LIVE_DETAIL_ORIENTATION_CHANGED_" + activityId, Boolean.class).post(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE);
    }


    /**
     * The DLNA listener is removed because the DlnaManager singleton holds it. Errors from
     * releasePlayer are printed and swallowed so that destruction completes.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        DlnaManager.getInstance().removeOnConnectListener(dlnaConnectListener);
        try {
            releasePlayer();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * While the player is visible, it first leaves full screen, then pauses unless PIP is allowed
     * and the player is out of full screen. When canShowPip holds and the player is not full
     * screen, the player gets a new PIP controller holding one LivePIPView for this anchor. Its
     * on-screen danmu is cleared, it is handed to PIPManager under pipTag, and inPip is set so
     * that releasePlayer keeps it.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (danmakuVideoView != null && danmakuVideoView.getVisibility() == View.VISIBLE) {
            if (videoController != null) {
                SuperPlayerView videoView = danmakuVideoView;
                if (videoView != null && videoView.isFullScreen()) {
                    videoController.toggleFullScreen(this);
                }
            }
            if (danmakuVideoView != null) {
                if (!canShowPip() || danmakuVideoView.isFullScreen()) {
                    danmakuVideoView.pause();
                }
            }
        }
        if (canShowPip()) {
            if (danmakuVideoView != null && !danmakuVideoView.isFullScreen()) {
                // The PIP controller and its view are built on the application context, not on
                // this activity.
                BaseVideoController controller = new LivePIPController(AppUtils.getApp());
                controller.removeAllControlComponent();
                LivePIPView pipView = new LivePIPView(AppUtils.getApp());
                pipView.setAnchorId(liveParams.getAnchorId());
                controller.addControlComponent(pipView);
                danmakuVideoView.setVideoController(controller);
                danmakuVideoView.clearDanmuOnScreen();
                PIPManager.getInstance().show(pipTag, danmakuVideoView);
                inPip = true;
            }
        }
    }

    /**
     * Stops the timer, the login manager, speed monitoring and the input dialog. The player is
     * released unless the floating window now owns it. The controller is released and the field is
     * cleared, after which enterFullScreen and exitFullScreen return early.
     */
    public final void releasePlayer() {
        viewModel.stopTimer();
        if (liveLoginManager != null) {
            liveLoginManager.onDestroy();
        }
        if (netSpeedManager != null) {
            netSpeedManager.stop();
            netSpeedManager.setSpeedEvent(null);
        }
        if (inputDialog != null) {
            inputDialog.dismiss();
        }
        //已进入小窗播放时不释放播放器
        if (danmakuVideoView != null && !inPip) {
            danmakuVideoView.release();
        }
        if (videoController != null) {
            videoController.release();
            videoController = null;
        }
    }

    /**
     * True only when the room is live, no relaunch is under way, the user was not kicked, and
     * FloatWindowManager reports floating windows available.
     */
    public final boolean canShowPip() {
        return isLiveOn && !relaunching && !kicked && FloatWindowManager.getInstance().isFloatWindowAvailable(getBaseContext());
    }

    /**
     * When a visible player exists, it is released. It is then replaced by the PIP player for
     * pipTag if PIPManager still shows one, or kept otherwise. Either way it is rebound to the
     * main controller, moved into videoFrame, marked out of PIP and started again.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (danmakuVideoView != null && danmakuVideoView.getVisibility() == View.VISIBLE) {
            danmakuVideoView.release();
            if (PIPManager.getInstance().isShowing() && PIPManager.getInstance().getVideoView(pipTag) != null) {
                PIPManager.getInstance().dismiss(false);
                danmakuVideoView = (DanmukuVideoView) PIPManager.getInstance().getVideoView(pipTag);
                danmakuVideoView.setVideoController(videoController);
                attachVideoView(videoFrame, danmakuVideoView);
            } else {
                if (danmakuVideoView != null) {
                    danmakuVideoView.setVideoController(videoController);
                    attachVideoView(videoFrame, danmakuVideoView);
                }
            }
            inPip = false;
            danmakuVideoView.start();
        }
    }

    /**
     * Danmu is dropped while the room is offline. For chat type "1", "**" markers are stripped;
     * other types strip "&nbsp;". Type 0 is drawn as plain text. Type 11 waits for bubble icons
     * that load asynchronously.
     */
    private void onDanmuReceived(ChatMsgBody msg) {
        if (!isLiveOn) {
            return;
        }
        if (msg != null) {
            if (!TextUtils.isEmpty(msg.getContent())) {
                String body = "";
                // The isEmpty check above already rules out null content in both branches.
                if ("1".equals(msg.getChatType())) {
                    body = msg.getContent();
                    body = DefaultV.orEmpty(body);
                    if (body.contains("**")) {
                        body = body.replace("**", "");
                    }
                } else {
                    body = msg.getContent();
                    // "&nbsp;" contains no regex metacharacters, so replaceAll removes it
                    // literally, like replace does.
                    if (body.contains("&nbsp;")) {
                        body = body.replaceAll("&nbsp;", "");
                    }
                }
                if (msg.getMsgType() == 0) {
                    String colorStr = msg.getColor();
                    // White is the default. Empty values and the two spellings of #32343a, with or
                    // without the ff alpha prefix, keep white, and an unparseable color is printed
                    // and keeps white too.
                    int color = Color.WHITE;
                    if (!TextUtils.isEmpty(colorStr) && !"#32343a".equalsIgnoreCase(colorStr) && !"#ff32343a".equalsIgnoreCase(colorStr)) {
                        try {
                            color = Color.parseColor(colorStr);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                    }
                    if (danmakuVideoView != null && danmakuVideoView.getVisibility() == View.VISIBLE) {
                        danmakuVideoView.addDanmu(body, color);
                    }
                } else if (msg.getMsgType() == 11) {
                    String userName = msg.getUserName();
                    String vip = msg.getVip();
                    // body is copied into a final local so that the icon-loading lambda can
                    // capture it; message types other than 0 and 11 are not shown.
                    final String contain = body;
                    viewModel.loadBubbleIcons(userName, vip, msg.getLevel(), list -> addBubbleDanmu(contain, list));
                }
            }
        }
    }

    private void onLeftImageClick(View v) {
        onBackPressed();
    }

    /**
     * An open input dialog is dismissed and reopened with showInput(true); onEmojiClick does the
     * same with false.
     */
    private void onKeyboardClick(View v) {
        try {
            if (inputDialog != null) {
                if (inputDialog.isShowing()) {
                    inputDialog.dismiss();
                }
                inputDialog.showInput(true);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void onEmojiClick(View v) {
        try {
            if (inputDialog != null) {
                if (inputDialog.isShowing()) {
                    inputDialog.dismiss();
                }
                inputDialog.showInput(false);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Unlike onFollowAction, this reads the button's selected state, which updateFollowState keeps
     * in step with followed, and checks sign-in through isLogin. Nothing happens in the user's own
     * room.
     */
    private void onFollowClick(View v) {
        if (!LoginManager.isLogin()) {
            ARouter.getInstance().build("/mine/LoginRegisterActivity").navigation(PCLiveActivity.this, 3000);
            return;
        }
        if (PCLiveVM.isSelfAnchor(roomParams.getAnchorUid())) {
            return;
        }
        if (v.isSelected()) {
            viewModel.unfollow(roomParams.getAnchorUid());
        } else {
            viewModel.follow(roomParams.getAnchorUid());
        }
    }

    /**
     * The report provider is created and initialized on first use, then the feedback dialog opens.
     */
    private void onMoreClick(View v) {
        if (reportProvider == null) {
            reportProvider = new ReportProvider();
            reportProvider.init(this);
        }
        showFeedbackDialog();
    }

    /**
     * The loader is hidden either way. A failure shows the error page, whose retry calls initData,
     * and dismisses any floating player.
     */
    private void onLiveDetailResult(LiveDataResult<LiveDetailEntityV4> result) {
        if (result.isSuccess()) {
            hidePageLoading();
            LiveDetailEntityV4 liveDetail = result.getData();
            bindDetail(liveDetail);
        } else {
            hidePageLoading();
            showPageError(result.getMessage());
            PIPManager.getInstance().dismiss();
        }
    }

    private void onRetryClick(View v) {
        initData();
    }

    /**
     * Copies the detail into roomParams and takes the room id from the anchor detail when the
     * top-level one is empty. followed is true only for an anchor follow state of 1, and the fan
     * count defaults to 0 without an anchor detail. A live room gets the player, title bar, timer,
     * ad and room join; an offline room only dismisses any floating player. Fragments and the
     * follow count are set up in both cases.
     */
    public final void bindDetail(LiveDetailEntityV4 liveDetail) {
        recommendAnchors = liveDetail.getRecommendAnchors();
        roomParams.setCover(liveDetail.getCover());
        roomParams.setRoomId(liveDetail.getRoomId());
        roomParams.setLiveType(liveDetail.getLiveType() + "");
        roomParams.setNotice(liveDetail.getNotice());
        roomParams.setMatchId(liveDetail.getMatchId());
        roomParams.setAnchorNo(liveDetail.getAnchorNo());
        roomParams.setTitle(liveDetail.getTitle());
        roomParams.setTags(liveDetail.getTags());
        roomParams.setCategory(liveDetail.getCategory());
        LiveDetailEntityV4.AnchorDetailBean anchorDetailBean = liveDetail.getAnchorDetail();
        if (anchorDetailBean != null) {
            roomParams.setAnchorUid(anchorDetailBean.getUid());
            roomParams.setAnchorIntro(anchorDetailBean.getIntro());
            roomParams.setAnchorAvatar(anchorDetailBean.getAvatar());
            roomParams.setAnchorName(anchorDetailBean.getNickName());
        }
        if (TextUtils.isEmpty(roomParams.getRoomId()) && anchorDetailBean != null) {
            roomParams.setRoomId(anchorDetailBean.getRoomId());
        }
        followed = anchorDetailBean != null && StringParser.toInt(anchorDetailBean.getFollowState()) == 1;
        long fansCount = anchorDetailBean != null ? StringParser.toLong(anchorDetailBean.getFansCount()) : 0;

        boolean lastState = followed;
        followLayout.setLastFollowState(lastState);
        followLayout.setFansCount(fansCount);
        fansCountView.setText(StringUtils.formatNumber(fansCount + ""));
        updateFollowState(followed, roomParams.getAnchorUid());
        this.isLiveOn = liveDetail.isLiving();
        // Must be set before setUpPlayer, because startPlayback looks the stored player up by this
        // tag.
        pipTag = roomParams.getAnchorId() + roomParams.getLiveType();
        if (isLiveOn) {
            setUpPlayer(liveDetail);
            titleView.setTitle(liveDetail.getTitle());
            loadAnchorAvatar(roomParams.getAnchorAvatar(), DisplayUtil.dp2px(36), DisplayUtil.dp2px(36), titleView.getIvAnchor());
            titleView.getAnchorNameView().setText(roomParams.getAnchorName());
            // Both a null count and the literal string null show 0; updateFollowCount may
            // overwrite this text while the player is visible.
            liveControlView.getFollowCountView().setText(liveDetail.getFollowCount() != null && !liveDetail.getFollowCount().equals("null") ? liveDetail.getFollowCount() : "0");
            leftImage.setVisibility(View.GONE);
            liveImage.setVisibility(View.GONE);
            viewModel.startTimer();
            viewModel.loadLiveAd(roomParams.getAnchorId());
            viewModel.joinRoom(liveDetail, roomParams);
        } else {
            PIPManager.getInstance().dismiss();
        }
        addFragments();
        updateFollowCount(liveDetail);
    }

    public final void setUpPlayer(LiveDetailEntityV4 detail) {
        // Video is hidden when the detail's flag is 1 or the showVideo preference reads false.
        hideVideo = "1".equals(detail.getHideVideo()) || !SpUtil.getBoolean("showVideo");
        emptyPageUrl = detail.getMaskUrl();
        if (TextUtils.isEmpty(emptyPageUrl)) {
            emptyPageUrl = "file:///android_asset/empty_page.html";
        }
        String liveUrl = detail.getLiveUrl();
        // Virtual anchors with player type 2 and a virtual URL wait for loadVirtualUrl, whose
        // answer starts playback in onLiveUrlResult. Other virtual anchors start at once with the
        // Referer header.
        if (detail.getAnchorDetail() != null && "1".equals(detail.getAnchorDetail().getVirtual())) {//虚拟主播
            liveVideoManager = new VirtualLiveVideoManager();
            liveVideoManager.initUrl(liveUrl);
            String virtualUrl = detail.getVirtualUrl();
            String virtualWebPlayerFlag = detail.getVirtualPlayerType();
            if ("2".equals(virtualWebPlayerFlag) && !TextUtils.isEmpty(virtualUrl)) {
                viewModel.loadVirtualUrl(virtualUrl);
            } else {
                Map<String, String> headers = new HashMap<>();
                String referer = DomainCacheManager.getInstance().getVideoReferer();
                headers.put("Referer", referer);
                startPlayback(liveVideoManager.getDefaultPlayUrl(), headers);
            }
        } else {
            liveVideoManager = new LiveVideoManager();
            liveVideoManager.initUrl(liveUrl);
            String playUrl = "";
            // Signed-out viewers get 高清, or 原画质 when the stream has no 高清 URL; signed-in viewers
            // get 原画质. No headers are passed, so the cast button stays visible.
            if (!LoginManager.isLogin()) {//没有登录
                playUrl = liveVideoManager.getPlayUrl("高清");
                if (TextUtils.isEmpty(playUrl)) {
                    playUrl = liveVideoManager.getPlayUrl("原画质");
                }
            } else {
                playUrl = liveVideoManager.getPlayUrl("原画质");
            }
            startPlayback(playUrl, null);
        }
    }

    /**
     * Item 0 posts the room-block event and closes the room without a server request. Item 1 asks
     * the view model to block the anchor, and the blockAnchorData observer handles the result.
     * Items 0 and 1 send signed-out users to login with request code 3000. Item 2 only shows a
     * toast when reportProvider exists, and onMoreClick creates it before opening this dialog.
     */
    public final void showFeedbackDialog() {
        LiveFeedbackDialog feedback = new LiveFeedbackDialog(getContext());
        feedback.setOnclickListener(new LiveFeedbackDialog.OnClickListeners() {
            @Override
            public void onItemClick(int type) {
                switch (type) {
                    case 0: {//屏蔽
                        if (LoginManager.isLogin()) {
                            LiveEventBus.get("key_block_anchor_live_room", String.class).post(roomParams.getAnchorId());
                            ToastUtils.showToast("屏蔽直播间成功");
                            finish();
                        } else {
                            ARouter.getInstance().build("/mine/LoginRegisterActivity").navigation(PCLiveActivity.this, 3000);
                        }
                        break;
                    }
                    case 1: {//屏蔽主播
                        if (LoginManager.isLogin()) {
                            showDialogLoading();
                            viewModel.blockAnchor(LoginManager.getUid(), roomParams.getAnchorUid(), 1, roomParams.getAnchorAvatar(), roomParams.getAnchorName());
                        } else {
                            ARouter.getInstance().build("/mine/LoginRegisterActivity").navigation(PCLiveActivity.this, 3000);
                        }
                        break;
                    }
                    case 2: {//举报
                        if (reportProvider != null) {
                            ToastUtils.showToast("举报成功");
                        }
                        break;
                    }
                }
            }
        });
        XPopup.Builder builder = new XPopup.Builder(getContext());
        builder.asCustom(feedback).show();
    }

    /**
     * An empty URL only shows a toast. Otherwise the device dialog receives the URL and this
     * room's id, the same id startPlayback checks when marking the cast button as selected.
     */
    public final void showDlnaDeviceList(String m_url) {
        if (TextUtils.isEmpty(m_url)) {
            ToastUtils.showToastRes(R.string.main_not_get_video_url);
            return;
        }
        new DeviceListDialog().setMediaInfo(m_url, roomParams.getRoomId()).showDialog(getSupportFragmentManager());
    }

    /**
     * from 0 does nothing. A manual choice (1) that switched shows the switch prompt. A manual
     * choice that did not switch closes the options panel only when 自动 was chosen, so any other
     * choice that did not switch leaves the panel open. An automatic change (2) shows the prompt
     * only when it switched.
     */
    public final void applyDefinitionChange(boolean ischange, String definition, int from) {
        switch (from) {
            case 0:
                break;
            case 1://手动点击设置分辨率
                if (ischange) {
                    if (resolutionPromptView != null) {
                        resolutionPromptView.showDefinitionSwitchPrompt(definition);
                    }

                } else {
                    //未切换且选中自动时，关闭分辨率弹出框
                    if ("自动".equals(definition)) {
                        if (resolutionOptionsView != null) {
                            resolutionOptionsView.setOptionsVisible(false);
                        }
                    }
                }
                break;
            case 2://speedManager 自动切换
                if (ischange) {
                    if (resolutionPromptView != null) {
                        resolutionPromptView.showDefinitionSwitchPrompt(definition);
                    }
                }
                break;
        }
    }

    /**
     * Exposes this room's recommended anchors, null until bindDetail runs, and its live status to
     * callers that look the activity up in liveProviders by activityId.
     */
    public ILiveProvider liveProvider = new ILiveProvider() {
        @Override
        public List<LiveDetailEntityV4.RecommendAnchorBean> getRecommendAnchors() {
            return recommendAnchors;
        }

        @Override
        public boolean isLiving() {

            return isLiveOn;
        }
    };
}
