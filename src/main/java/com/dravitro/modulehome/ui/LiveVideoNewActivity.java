/*
 * Plays one video for an anchor and shows that anchor's fan count, ID and follow button, plus an
 * anchor info fragment. Parameters arrive as a serializable extra under "params"; initVM reads
 * them and onNewIntent replaces them, after which loadVideo restarts playback. PCLiveVM supplies
 * live detail, follow state and follow results through LiveData. FollowState carries follow
 * changes between screens, so the local followed flag tracks changes made elsewhere. Playback
 * follows the activity lifecycle: it pauses on pause, resumes on resume and is released on
 * destroy.
 */
package com.dravitro.modulehome.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.core.lib.common.base.BaseRefreshActivity;
import com.core.lib.common.data.entity.UserInfo;
import com.core.lib.common.data.live.LiveDetailEntityV4;
import com.core.lib.common.data.live.LiveVideoParams;
import com.core.lib.common.data.live.UserResourceRepository;
import com.core.lib.common.livedata.LiveDataResult;
import com.core.lib.common.manager.LiveLoginManager;
import com.core.lib.common.manager.LoginManager;
import com.core.lib.utils.ButtonUtils;
import com.core.lib.utils.DebugUtils;
import com.core.lib.utils.ImgLoadUtil;
import com.core.lib.utils.ScreenUtils;
import com.core.lib.utils.StringUtils;
import com.core.lib.utils.ToastUtils;
import com.dueeeke.videocontroller.NewsVideoController;
import com.dueeeke.videocontroller.component.CompleteView;
import com.dueeeke.videocontroller.component.GestureView;
import com.dueeeke.videocontroller.component.anchor.WatermarkView;
import com.dueeeke.videocontroller.component.news.NewsErrorView;
import com.dueeeke.videocontroller.component.news.NewsPrepareView;
import com.dueeeke.videocontroller.component.news.NewsTitleView;
import com.dueeeke.videocontroller.component.news.NewsVodControlView;
import com.dueeeke.videoplayer.ijk.IjkPlayerFactory;
import com.dueeeke.videoplayer.player.DKVideoView;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.dravitro.modulehome.R;
import com.dravitro.modulehome.model.LiveActivitiesParam;
import com.dravitro.modulehome.ui.fragment.AnchorInfoNewFragment;
import com.dravitro.modulehome.util.FollowState;
import com.dravitro.modulehome.vm.PCLiveVM;
import com.dravitro.modulehome.widget.LiveFollowLayout;

@Route(path = "/LIVE/LiveVideoActivity")
public class LiveVideoNewActivity extends BaseRefreshActivity {

    public LiveVideoParams params;
    public DKVideoView videoView;
    public NewsTitleView titleView;
    public NewsVideoController videoController;
    public TextView fansCountView;
    public TextView anchorIdView;
    public LiveFollowLayout followLayout;
    public PCLiveVM viewModel;
    public View statusView;
    /**
     * Local follow flag for the current anchor. Each successful follow result flips it, and
     * FollowState posts for this anchor overwrite it. toggleFollow reads it to choose between
     * follow and unfollow.
     */
    public boolean followed = false;

    private void showAnchorDetail(LiveDataResult<LiveDetailEntityV4> event) {
        // Only a successful result hides the page loader and fills the header; on failure the
        // loader is not hidden here and the text is left unchanged.
        if (event.isSuccess()) {
            hidePageLoading();
            LiveDetailEntityV4 liveDetailEntity = event.getData();
            LiveDetailEntityV4.AnchorDetailBean anchor = liveDetailEntity.getAnchorDetail();
            // The fan count string is formatted for display and also parsed as a long into
            // followLayout, which updateFollowUi later reads back for the label.
            fansCountView.setText(StringUtils.formatCount(anchor.getFansCount() + "") + "粉丝");
            anchorIdView.setText("主播ID:" + liveDetailEntity.getAnchorId());
            followLayout.setFansCount(Long.parseLong(anchor.getFansCount()));
        }
    }

    private void handleFollowState(LiveDataResult<Boolean> event) {
        if (event.isSuccess()) {
            // Only a true result is posted to FollowState; the post reaches onFollowStateChanged,
            // which sets followed and the button.
            boolean isFollow = event.getData();
            if (isFollow) {
                FollowState.post(isFollow, params.getUserId());
            }
        }
    }

    private void onFollowResult(LiveDataResult<String> event) {
        if (event.isSuccess()) {
            // The flag is flipped rather than read from the response, because the request sent was
            // chosen from followed's previous value. The new value is then posted so every
            // FollowState observer updates.
            followed = !followed;
            if (followed) {
                showToastMsgLong("关注成功");
            } else {
                showToastMsgLong("已取消");
            }
            FollowState.post(followed, params.getUserId());
        } else {
            showToastMsgLong(event.getMessage());
        }
    }

    private void onFollowStateChanged(FollowState state) {
        if (state == null) return;
        String anchorId = state.getUserId();
        //判断是否是该主播
        if (!params.getUserId().equals(anchorId)) return;
        followed = state.isFollow();
        updateFollowUi(state.isFollow(), state.getUserId());
    }

    private void onFollowClick(View v) {
        // Repeated taps inside the ButtonUtils double-click window, keyed by view ID, are dropped.
        if (ButtonUtils.isFastDoubleClick(v.getId())) return;
        toggleFollow();
    }


    // entrance
    public static void start(Context context, LiveVideoParams params) {
        // The extra key "params" must match the key read back with getSerializableExtra in initVM
        // and onNewIntent.
        Intent starter = new Intent(context, LiveVideoNewActivity.class);
        starter.putExtra("params", params);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_live_video_new_layout;
    }

    @Override
    public void initData() {
        loadVideo();
    }

    @Override
    public void initVM() {
        //取不到参数则使用默认参数
        Intent intent = getIntent();
        if (intent != null) {
            params = (LiveVideoParams) intent.getSerializableExtra("params");

        }
        // With this fallback, initView and the anchor fragment read an empty LiveVideoParams
        // rather than null.
        if (params == null) {
            params=new LiveVideoParams();
        }

        viewModel = getViewModel(PCLiveVM.class);
    }

    @Override
    public int getStatusBarColor() {
        return com.dravitro.lib_common.R.color.black;
    }


    @Override
    public void initView() {
        LiveActivitiesParam defaultParams = new LiveActivitiesParam();
        defaultParams.setAnchorId(params.getAnchorId());

        LiveLoginManager liveLoginManager = new LiveLoginManager(this,getSupportFragmentManager());

        fansCountView = findViewById(R.id.tv_fans_count);
        anchorIdView = findViewById(R.id.tv_anchor_id);
        followLayout = findViewById(R.id.layout_follow_view);
        statusView = (View) findViewById(R.id.statusView);
        videoView = (DKVideoView) findViewById(R.id.dkVideoView);
        // The spacer view is given the status bar height.
        ViewGroup.LayoutParams layoutParams = statusView.getLayoutParams();
        int statusBarHeight = getStatusHeight();
        layoutParams.height = statusBarHeight;
        statusView.setLayoutParams(layoutParams);

        ViewGroup.LayoutParams videoParams = videoView.getLayoutParams();
        // The video height is nine sixteenths of the screen width: a 1080 px width gives 607.5,
        // which truncates to 607.
        int videoHeight = (int) (9 * ScreenUtils.getScreenWidth() / 16F);
        videoParams.height = videoHeight;
        videoView.setLayoutParams(videoParams);

        // initPlayer creates videoController and titleView, which loadVideo uses for the cover and
        // the title.
        initPlayer();
        initAnchorFragment();

        //获取主播信息
        viewModel.loadLiveDetail(params.getAnchorId());

        // These observers are registered after loadLiveDetail is called; LiveData still delivers
        // its latest value once this owner becomes active.
        viewModel.liveDetailData.observe(this, event -> showAnchorDetail(event));
        // After a login elsewhere, follow state is checked again for this anchor, with params and
        // viewModel reached through the static accessors.
        LiveEventBus
                .get("KEY_UserLoginSuccess", UserInfo.class)
                .observe(this, new Observer<UserInfo>() {
                    @Override
                    public void onChanged(UserInfo userInfo) {
                        viewModelOf(LiveVideoNewActivity.this).checkFollow(paramsOf(LiveVideoNewActivity.this).getAnchorId());
                    }
                });
        viewModel.followStateData.observe(LiveVideoNewActivity.this, event -> handleFollowState(event));
        viewModel.followData.observe(LiveVideoNewActivity.this, event -> onFollowResult(event));
//关注发生改变
        FollowState.observe(this, state -> onFollowStateChanged(state));
        followLayout.setOnClickListener(v -> onFollowClick(v));
        // Initial follow check; its result arrives through followStateData into handleFollowState.
        viewModel.checkFollow(params.getAnchorId());
    }

    @Override
    public void onDestroy() {
        DKVideoView videoView = this.videoView;
        if (videoView != null) {
            videoView.release();
        }
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // An intent without params is ignored and the current video is kept; otherwise loadVideo
        // switches playback to the new parameters.
        if (intent != null) {
            LiveVideoParams newParams = (LiveVideoParams) intent.getSerializableExtra("params");
            if (newParams != null) {
                params = newParams;
                loadVideo();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        DKVideoView videoView = this.videoView;
        if (videoView != null) {
            videoView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        DKVideoView videoView = this.videoView;
        if (videoView != null) {
            videoView.resume();
        }
    }


    @Override
    public void bindEvent() {

    }




    @Override
    public boolean isRefreshEnabled() {
        return false;
    }

    @Override
    public void processClick(View v) {

    }



    public final void initPlayer() {
        videoView.setPlayerFactory(IjkPlayerFactory.create() );
        videoController = new NewsVideoController(this);
        final CompleteView completeView = new CompleteView(this);
        final NewsErrorView errorView = new NewsErrorView(this);
        final NewsPrepareView prepareView = new NewsPrepareView(this);
        prepareView.showCover();
        titleView = new NewsTitleView(this);
        NewsVodControlView vodControlView = new NewsVodControlView(this);
        // The mute button is hidden while loadVideo starts every video muted.
        vodControlView.setmMuteButtonVisible(false);
        GestureView gestureView = new GestureView(this);


        WatermarkView watermarkView = new WatermarkView(this);
        // All components are added to the controller together, and the controller is then attached
        // to the video view.
        videoController.addControlComponent(watermarkView, completeView, errorView, prepareView,
                titleView, vodControlView, gestureView);
        videoController.setCanChangePosition(true);
        videoController.setAdaptCutout(true); //设置全屏适配刘海屏
        videoController.setEnableOrientation(true);
        videoView.setVideoController(videoController);
        videoView.addOnStateChangeListener(new DKVideoView.OnStateChangeListener() {
            @Override
            public void onPlayerStateChanged(int playerState) {

            }


            @Override
            public void onPlayStateChanged(int i) {

            }
        });
    }

    public final void initAnchorFragment() {
        FragmentManager fm = getSupportFragmentManager();
        AnchorInfoNewFragment fragment = AnchorInfoNewFragment.newInstance(
                params.getUserId(), params.getAnchorId());

        // commit runs the add asynchronously; a fragment already restored into layout_content
        // is kept.
        if (fm.findFragmentById(R.id.layout_content) != null) return;
        fm.beginTransaction()
                .add(R.id.layout_content, fragment)
                .commit();
    }

    //没有协议头的地址补全协议头
    public final String toHttpUrl(String u) {
        String url = u;
        if (!u.startsWith("http://") && !u.startsWith("https://")) {
            if (DebugUtils.isHttpsEnabled()) {
                url = "https:" + url;
            } else {
                url = "http:" + url;
            }
        }
        return url;
    }

    /**
     * Static accessors that let the anonymous login observer in initView reach this activity's
     * params and view model.
     */
    public static LiveVideoParams paramsOf(LiveVideoNewActivity activity) {
        return activity.params;
    }

    public static PCLiveVM viewModelOf(LiveVideoNewActivity activity) {
        return activity.viewModel;
    }

    /**
     * 切换关注
     */
    public void toggleFollow() {
        //判断是否登录或者注册
        if (LoginManager.getUserInfo() == null) {

            // With no logged-in user, the login screen opens with request code 3000 and no follow
            // request is sent.
            ARouter.getInstance()
                    .build("/mine/LoginRegisterActivity")
                    .navigation(this, 3000);
            return;
        }

        // 自己不能关注自己
        if (PCLiveVM.isSelfAnchor(params.getAnchorId())) return;
        // followed decides which request is sent; the result returns through followData to
        // onFollowResult, which flips the flag.
        if (!followed) {
            viewModel.follow(params.getUserId());
        } else {
            viewModel.unfollow(params.getUserId());
        }
    }

    public final void updateFollowUi(boolean follow, String anchorId) {
        // The fan count label is read back from followLayout after its follow state is updated.
        followLayout.updateFollowState(follow, PCLiveVM.isSelfAnchor(anchorId));
        fansCountView.setText(StringUtils.formatCount(followLayout.getFansCount() + "") + "粉丝");
    }


    public final void loadVideo() {
        try {
            if (params == null) ToastUtils.show("暂未找到视频地址");
            if (!TextUtils.isEmpty(params.getCoverUrl())) { //视频封面
                try {
                    ImageView ivThumb = videoController.findViewById(cn.jzvd.R.id.thumb);
                    ImgLoadUtil.loadImage(this, params.getCoverUrl(), ivThumb);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            if (titleView != null) { //标题
                titleView.setTitle(params.getTitle());
            }

            // Restricted resources keep their cover and title but are not played.
            boolean hideVideo = UserResourceRepository.isRestricted(String.valueOf(params.getResourceId()));

            if (!TextUtils.isEmpty(params.getVideoUrl()) && !hideVideo) { //视频播放地址
                String url;
                // RTMP addresses pass through unchanged; any other address goes through toHttpUrl.
                if(!params.getVideoUrl().startsWith("rtmp://")) {
                    url = toHttpUrl(params.getVideoUrl());
                }else{
                    url=params.getVideoUrl();
                }
                // Releasing first lets a new address from onNewIntent replace the one playing.
                // Playback then starts muted.
                videoView.release();
                videoView.setUrl(url);
                videoView.setMute(true);
                videoView.start();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
