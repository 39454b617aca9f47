/*
 * Drives the basketball match detail screen on top of BaseMatchActivity. initView binds the header
 * views, and setupTabs then calls onDetailRefreshed to fill them from the shared matchDetail
 * model. setupLiveEvents registers three lifecycle-bound observers for status, full-score and
 * period-score pushes. Each push is applied to matchDetail and the views, then the video and
 * header text are refreshed. Clicks on the header choose between an animation or text-live web
 * page, a recorded replay, or a video stream, gated by the status text currently shown.
 */
package com.module.match.detail.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.core.lib.app.config.ConstantStatusCode;
import com.core.lib.common.data.push.BasketballScore;
import com.core.lib.common.data.push.MatchTodayPeriodItemBean;
import com.core.lib.common.data.push.PushScore;
import com.core.lib.common.data.push.PushStatus;
import com.core.lib.common.im.parser.ImPushParser;
import com.core.lib.utils.AppUtils;
import com.core.lib.utils.DefaultV;
import com.core.lib.utils.ImgLoadUtil;
import com.core.lib.utils.Logan;
import com.core.lib.utils.SpUtil;
import com.core.lib.utils.StringUtils;
import com.core.lib.utils.TimeUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.module.match.R;
import com.module.match.data.entity.MatchDetailEntity;
import com.module.match.detail.fragment.BasketballMatchBattleArrayFragment;
import com.module.match.detail.fragment.BasketballMatchOutsLiveFragment;
import com.module.match.list.adapter.MatchjumpUtils;

import java.util.Date;

/**
 * 篮球详情页
 */
public class BasketballMatchActivity extends BaseMatchActivity {
    /**
     * Container for the animation and video buttons; its visibility is recomputed in
     * updateLiveButtons and forced to GONE when a replay item is present.
     */
    public LinearLayout liveBtnLayout;

    /**
     * Shown in place of the live buttons when MatchjumpUtils.getCurrentItem() is non-null; its
     * click opens the live video route in processClick.
     */
    public LinearLayout playRecordLayout;

    public FrameLayout animLiveBtn;

    public FrameLayout videoLiveBtn;

    public TextView sepLineTv;

    public TextView hostNameTv;

    public TextView guestNameTv;

    public ImageView hostLogoIv;

    public ImageView guestLogoIv;

    public TextView leagueNameTv;

    public TextView matchStatusTv;

    public TextView matchDateTv;

    public LinearLayout scoreLayout;

    public TextView hostScoreTv;

    public TextView guestScoreTv;

    /**
     * Shows a "host-guest" string from updateHalfScore, fed both by the detail load and by summed
     * period pushes.
     */
    public TextView halfScoreTv;


    @Override
    public int getHeaderLayoutId() {
        return R.layout.activity_basketball_match_live;
    }


    @Override
    public int getBackgroundResId() {
        return R.drawable.bg_basketball;
    }

    @Override
    public int getSportType() {
        // The same literal 2 is passed to ImPushParser.subscribe, ConstantStatusCode.getStatusText
        // and the team detail route's sportId.
        return 2;
    }

    @Override
    public RelativeLayout getVideoAreaLayout() {
        return (RelativeLayout) findViewById(R.id.rl_top_layout);
    }

    /**
     * Dereferences the view fields directly, so initView must have run first. A null data argument
     * only sets the separator text.
     */
    @Override
    public void onDetailRefreshed(MatchDetailEntity data) {
        sepLineTv.setText("-");
        if (data != null) {
            // For a match not yet started, the period time is preset to 715 for NBA or CBA
            // (case-insensitive) and 595 otherwise, before it is passed to getStatusText.
            if (data.isNotStarted()) {
                if ("NBA".equalsIgnoreCase(data.getLeagueName()) || "CBA".equalsIgnoreCase(data.getLeagueName())) {
                    data.setPeriodTime(715L);
                } else {
                    data.setPeriodTime(595L);
                }
            }

            //赛事名称
            if (TextUtils.isEmpty(data.getLeagueName())) {
                leagueNameTv.setText(getString(R.string.match_no_league_name));
            } else {
                String leagueName = data.getLeagueName() + data.getRoundName();
                leagueNameTv.setText(leagueName);
            }
            //赛程状态，时间格式化成yyyy-MM-dd HH:mm
            String statusName = ConstantStatusCode.getStatusText(data.getMatchTime(), data.getMatchStatus(), data.getStatusId(), (int) data.getPeriodTime(), 2);
            // skipMatchCheck is recomputed from the status text here and again in applyPushStatus.
            skipMatchCheck = ConstantStatusCode.isStarted(statusName);
            String statusDesc = statusName;
            data.setStatusText(statusName);

            String matchTime = TimeUtils.formatTime(data.getMatchTime(), "yyyy-MM-dd HH:mm");
            matchDateTv.setText(DefaultV.orDefault(matchTime));
            setText(hostNameTv, data.getHostName());
            setText(guestNameTv, data.getGuestName());
            if (!TextUtils.isEmpty(data.getHostRank())
                    || !TextUtils.isEmpty(data.getGuestRank())) {
            }
            ImgLoadUtil.loadImage(this, data.getHostLogo(), hostLogoIv);
            ImgLoadUtil.loadImage(this, data.getGuestLogo(), guestLogoIv);
            // The current score is used only when both sides are above zero. For example, current
            // 0 and 12 falls back to getHostScore and getGuestScore.
            if (data.getHostCurrentScore() > 0 && data.getGuestCurrentScore() > 0) { // 这种当前比分有效
                updateScore(data.getHostCurrentScore(), data.getGuestCurrentScore(), true);
            } else {
                updateScore(data.getHostScore(), data.getGuestScore(), true);
            }

            updateHalfScore(data.getHostHalfScore(), data.getGuestHalfScore(), true);

            // Each button needs both its stored preference and a matching source; availability is
            // read from the matchDetail field, not the data argument.
            boolean showAnim = SpUtil.getBoolean("showAnimation") && matchDetail.hasAnimation();
            boolean showLive = SpUtil.getBoolean("showVideo") && matchDetail.hasVideo();

            if (MatchjumpUtils.getCurrentItem() != null) {
                liveBtnLayout.setVisibility(View.GONE);
                playRecordLayout.setVisibility(View.VISIBLE);
                playRecordLayout.setOnClickListener(this);
            } else {
                updateLiveButtons(showAnim, showLive);
            }

            Logan.log("直播地址:", "flv格式:" + data.getFlvUrl() + "===\n" + "  M3u8格式:" + data.getM3u8Url());
            refreshStatusText();

            // A countdown starts only when kick-off is in the future and less than 86,400,000 ms
            // away. For example, 3 hours ahead counts down, while 30 hours ahead, or a time
            // already past, goes to onStatusChanged with the computed status text.
            if (data.isNotStarted()) {
                long currTime = new Date().getTime();
                long startTime = data.getMatchTime();
                if (startTime - currTime > 0 && startTime - currTime < 24 * 60 * 60 * 1000) {
                    startCountdown(data.getMatchTime());
                } else {// 超过24小时就不需要倒计时了
                    onStatusChanged(data.getMatchStatus(), statusDesc);
                }
            }
            // Runs last, after refreshStatusText and the countdown branch: status id 31 shows the
            // midfield text unless the match type is 1.
            if (data.getMatchType() != 1) {
                if (data.getStatusId() == 31) {
                    setText(matchStatusTv, getString(R.string.basketball_midfield));
                }
            }
        }
    }

    /**
     * Observers are kept as fields so setupLiveEvents registers these exact instances; each hands
     * off to a private handler that ignores null messages.
     */
    public Observer<PushStatus> statusObserver = (Observer<PushStatus>) (PushStatus message) -> onStatusPush(message);
    public Observer<BasketballScore> basketballScoreObserver = new Observer<BasketballScore>() {
        @Override
        public void onChanged(@Nullable BasketballScore message) {
            onBasketballScorePush(message);
        }
    };

    public Observer<PushScore> pushScoreObserver = new Observer<PushScore>() {
        @Override
        public void onChanged(@Nullable PushScore message) {
            onScorePush(message);
        }
    };


    /**
     * Both lists are cleared first so repeated calls do not duplicate tabs. Titles and fragments
     * are added in pairs so their indexes line up, and the data tab is added only when dataFlag
     * equals "1".
     */
    @Override
    public void initTabs() {
        tabTitles.clear();
        tabFragments.clear();
        tabTitles.add(AppUtils.getString(R.string.score_match_info)); // 赛况
        tabFragments.add(BasketballMatchOutsLiveFragment.newInstance(matchDetail));
        if (matchDetail != null && "1".equals(matchDetail.getDataFlag())) {  // 阵容
            tabTitles.add(AppUtils.getString(R.string.score_match_data)); // 数据
            tabFragments.add(BasketballMatchBattleArrayFragment.newInstance(matchDetail));
        }

    }


    /**
     * Both buttons route to processClick through this activity; the team logos open the team
     * detail screens.
     */
    @Override
    public void bindEvent() {
        super.bindEvent();
        animLiveBtn.setOnClickListener(this);
        videoLiveBtn.setOnClickListener(this);
        hostLogoIv.setOnClickListener(v -> openHomeTeamDetail(v));
        guestLogoIv.setOnClickListener(v -> openGuestTeamDetail(v));
    }

    /**
     * super.initView and bindViews run before the lookups. Every field used by onDetailRefreshed,
     * updateScore and updateHalfScore is assigned here, so those methods need this to have run.
     */
    @Override
    public void initView() {
        super.initView();
        bindViews();

        scoreLayout = (LinearLayout) findView(R.id.tvMatchScoreLayout);
        videoContainer = (FrameLayout) findView(R.id.fl_match_video_container);
        webContainer = (FrameLayout) findView(R.id.fl_match_animation_container);
        playRecordLayout = (LinearLayout) findView(R.id.ll_playRecord);

        hostScoreTv = (TextView) findView(R.id.tvMatchHostScore);
        guestScoreTv = (TextView) findView(R.id.tvMatchGuestScore);
        halfScoreTv = (TextView) findView(R.id.tvMatchHalfScore);
        matchStatusTv = (TextView) findView(R.id.matchStatusTv);
        hostLogoIv = (ImageView) findView(R.id.ivHostLogo);
        guestLogoIv = (ImageView) findView(R.id.ivGuestLogo);

        ConstraintLayout matchInfoLayout = (ConstraintLayout) findView(R.id.matchInfoContainer);
        hostNameTv = (TextView) findView(R.id.tvHostName);
        guestNameTv = (TextView) findView(R.id.tvGuestName);
        liveBtnLayout = (LinearLayout) findView(R.id.liveOrAnimBtnLayout);
        animLiveBtn = (FrameLayout) findView(R.id.btnAnimLive);
        videoLiveBtn = (FrameLayout) findView(R.id.btnVideoLive);
        sepLineTv = (TextView) findView(R.id.tvSepLine02);
        leagueNameTv = (TextView) findView(R.id.tvMatchLeagueName);
        matchDateTv = (TextView) findView(R.id.matchDateTv);

    }

    @Override
    public void processClick(View v) {
        super.processClick(v);
        if (v.getId() == R.id.btnAnimLive) {
            if (!checkMatchPlayable()) {
                return;
            }
            // With both animation and text-live URLs non-empty, the user picks one in a dialog.
            // Otherwise the animation URL is loaded if non-empty, else the text-live URL; for
            // example, animation "" and text "x" loads "x".
            if (!StringUtils.nullToEmpty(matchDetail.getAnimationUrl()).equals("")
                    && !StringUtils.nullToEmpty(matchDetail.getTextLiveUrl()).equals("")) {
                showViewModeDialog();
            } else {
                // 只有一种直播地址
                loadWebPage(StringUtils.nullToEmpty(matchDetail.getAnimationUrl()).equals("") ? matchDetail.getTextLiveUrl() : matchDetail.getAnimationUrl(),
                        matchDetail.getAnimationType());
            }
        } else if (v.getId() == R.id.ll_playRecord) {
            MatchjumpUtils.jumpToLiveVideo(this, MatchjumpUtils.getCurrentItem(), "/LIVE/LiveVideoActivity");
        } else if (v.getId() == R.id.btnVideoLive) {
            if (!checkMatchPlayable()) {
                return;
            }
            // A second gate, the overload that takes the detail model, must also pass before any
            // source is chosen.
            if (!checkMatchPlayable(matchDetail)) {
                return;
            }

            // More than one source opens the line picker and returns before sourceType is read.
            if (matchDetail.getLiveSourceCount() > 1) {  // 直播源个数>1
                showLineSelectDialog();
                return;
            }
            // Source type 0 plays directly with playMode 0. Type 1 sets playMode 1 and asks
            // viewModel to resolve the play URL, but only when liveUrl is non-empty. Any other
            // type shows the "finding" toast.
            int hasLive = matchDetail.getSourceType();// 直播源类型
            String liveUrl = matchDetail.getLiveUrl(); // 使用直播源
            String streamUrl = matchDetail.getStreamUrl(); // 流地址
            if (hasLive == 0) {
                playMode = 0;
                playVideo();
            } else if (hasLive == 1) {
                playMode = 1;
                if (!TextUtils.isEmpty(liveUrl)) {
                    viewModel.loadVideoPlayUrl(liveUrl, streamUrl);
                } else {
                    showToastMsgShort(AppUtils.getString(R.string.score_video_dismiss_we_are_finding));
                }
            } else {// 没视频直播资源 提示
                showToastMsgShort(AppUtils.getString(R.string.score_video_dismiss_we_are_finding));
            }
        }
    }

    /**
     * 赛事是否可播放，已结束或未开始时提示并返回false
     */
    public boolean checkMatchPlayable() {
        // Decides from the text currently displayed in matchStatusTv: the localized finished and
        // not-started strings or the short forms "完" and "未" block playback with a toast. A null
        // view or any other text returns true.
        if (matchStatusTv != null && AppUtils.getString(R.string.score_complete_match).equals(matchStatusTv.getText().toString())) {
            showToastMsgShort(getString(R.string.match_no_finished));
            return false;
        } else if (matchStatusTv != null && AppUtils.getString(R.string.score_un_start).equals(matchStatusTv.getText().toString())) {
            showToastMsgShort(getString(R.string.match_un_started));
            return false;
        } else if (matchStatusTv != null && "完".equals(matchStatusTv.getText().toString())) {
            showToastMsgShort(getString(R.string.match_no_finished));
            return false;
        } else if (matchStatusTv != null && "未".equals(matchStatusTv.getText().toString())) {
            showToastMsgShort(getString(R.string.match_un_started));
            return false;
        } else {
            return true;
        }
    }

    /**
     * && binds tighter than ||, so finished or playing always qualifies, and pending qualifies
     * only when isRunning. updateScore passes isRunning as "total score above zero".
     */
    public final boolean canShowLive(boolean isRunning) {
        return matchDetail != null && (matchDetail.isFinished() || matchDetail.isPlaying() ||
                matchDetail.isPending() && isRunning);
    }

    /**
     * Subscribes score pushes for sport 2 and this matchId, then observes three event keys with
     * this activity as lifecycle owner, so delivery stops with the activity.
     */
    @Override
    public void setupLiveEvents() {
        super.setupLiveEvents();
        ImPushParser.subscribe(2, matchId);//注册比分推送
        //监听赛事状态推送
        LiveEventBus.get("status_basketball_single", PushStatus.class).observe(this, statusObserver);
        //监听常规赛事即时比分推送
        LiveEventBus.get("score_basketball_single", PushScore.class).observe(this, pushScoreObserver);
        //监听篮球赛事半场比分推送
        LiveEventBus.get("matchScoreBasketball_single", BasketballScore.class).observe(this, basketballScoreObserver);
    }

    /**
     * The video button is always hidden when matchStatus is above 2. The divider needs both
     * buttons, and the container needs either one. For example, showAnim true, showLive true and
     * status 3 leaves only the animation button, with no divider.
     */
    public void updateLiveButtons(boolean showAnim, boolean showLive) {
        setVisibility(animLiveBtn, showAnim);
        if(matchDetail != null && matchDetail.getMatchStatus()>2){
            showLive = false;
        }
        setVisibility(videoLiveBtn, showLive);
        setVisibility(findView(R.id.lineLiveOrAnim), showAnim && showLive);
        setVisibility(liveBtnLayout, showAnim || showLive);
    }

    /**
     * Pushes for other matches are ignored. The first and second periods are summed per side, and
     * a missing period counts as 0. For example, 20-18 plus 25-22 shows "45-40". The half score is
     * always made visible.
     */
    public void applyBasketballScore(BasketballScore score) {
        if (score.getMatchId() == matchId) {
            MatchTodayPeriodItemBean period1 = score.getFirstPeriod();
            MatchTodayPeriodItemBean period2 = score.getSecondPeriod();
            int leftScore = 0, rightScore = 0;
            if (period1 != null) {
                leftScore = period1.getHostScore();
                rightScore = period1.getGuestScore();
            }
            if (period2 != null) {
                leftScore += period2.getHostScore();
                rightScore += period2.getGuestScore();
            }
            updateHalfScore(leftScore, rightScore, true);
        }
    }

    /**
     * Fills the header once the tabs exist. Any exception is caught and printed, which can leave
     * the header partly filled.
     */
    @Override
    public void setupTabs() {
        super.setupTabs();
        try {
            onDetailRefreshed(matchDetail);
            refreshOnResume();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * show false hides the half score but leaves its previous text in place.
     */
    public final void updateHalfScore(Integer homeScore, Integer awayScore, boolean show) {
        if (show) {
            String scoreStr = homeScore + "-" + awayScore;
            setText(halfScoreTv, scoreStr);
            halfScoreTv.setVisibility(View.VISIBLE);
        } else {
            halfScoreTv.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing while a countdown runs. With show true, null scores count as 0, and the views
     * change only if canShowLive accepts. For example, pending with 0-0 leaves the vs view
     * showing. With show false, the vs view shows again and the score row becomes INVISIBLE, so it
     * still takes up space.
     */
    public final void updateScore(Integer homeScore, Integer awayScore, boolean show) {
        if (countdownStarted) return;
        if (show) {
            if (canShowLive(((homeScore == null ? 0 : homeScore.intValue()) + (awayScore == null ? 0 : awayScore.intValue())) > 0)) {
                setText(hostScoreTv, String.valueOf(homeScore == null ? 0 : homeScore.intValue()));
                setText(guestScoreTv, String.valueOf(awayScore == null ? 0 : awayScore.intValue()));
                View vsView = findView(R.id.vsMatch);
                setVisibility(vsView, false);
                scoreLayout.setVisibility(View.VISIBLE);
            }
        } else {
            setVisibility(findView(R.id.vsMatch), true);
            scoreLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Each push handler applies the data first, then refreshVideoIfNeeded, then refreshHeaderText,
     * so both refreshes see the updated matchDetail.
     */
    private void onStatusPush(PushStatus message) {
        if (message != null) {
            applyPushStatus(message);
            refreshVideoIfNeeded();
            refreshHeaderText();
        }
    }

    private void onBasketballScorePush(BasketballScore score) {
        if (score != null) {
            applyBasketballScore(score);
            refreshVideoIfNeeded();
            refreshHeaderText();
        }
    }

    private void onScorePush(PushScore basketballScore) {
        if (basketballScore != null) {
            applyPushScore(basketballScore);
            refreshVideoIfNeeded();
            refreshHeaderText();
        }
    }

    /**
     * Drops pushes whose timestamp is later than the device clock. Otherwise it writes the model
     * before updating the views, so later refreshes read the pushed score.
     */
    public final void applyPushScore(PushScore data) {
        if (data.getTimestamp() > new Date().getTime()) {
            return;
        }
        if (data.getMatchId() == matchId && matchDetail != null) {
            matchDetail.setHostScore(data.getHostScore());
            matchDetail.setGuestScore(data.getGuestScore());
            updateScore(data.getHostScore(), data.getGuestScore(), true);
        }
    }

    public final void applyPushStatus(PushStatus status) {
        if (matchDetail != null) {
            long originInningCode = matchDetail.getPeriodTime();// 当前这条
            int originStateId = matchDetail.getStatusId();   // 当前这条
            int newStatusId = status.getStatusId();
            long newInningCode = status.getPeriodTime();
            // Period times are compared as absolute values. The stored period time is also made
            // absolute, but getStatusText receives the raw pushed value.
            if (status.getMatchId() == matchId && shouldUpdateStatus(originStateId, status.getStatusId(), Math.abs(originInningCode),  Math.abs(newInningCode))) {
                matchDetail.setPeriodTime(Math.abs(status.getPeriodTime()));
                matchDetail.setStatusCategory(ConstantStatusCode.getStatusCategory(newStatusId));
                matchDetail.setStatusId(status.getStatusId());
                String statusName = ConstantStatusCode.getStatusText(matchDetail.getMatchTime(), status.getMatchStatus(), newStatusId, (int) newInningCode, 2);
                skipMatchCheck = ConstantStatusCode.isStarted(statusName);
                onStatusChanged(status.getMatchStatus(), statusName);
            }
        }
    }

    /**
     * Status 10 is treated as 0 before comparing. An update is accepted when the status id rises,
     * or stays the same with a smaller period time. For example, 2/300 to 2/280 is accepted, 2/300
     * to 2/320 is rejected, and 10 to 1 is accepted as 0 to 1.
     */
    public final boolean shouldUpdateStatus(int originStateId, int newStatusId, long originInningCode, long newInningCode) {
        if (originStateId == 10) originStateId = 0;
        if (newStatusId == 10) newStatusId = 0;
        return (originStateId == newStatusId && newInningCode < originInningCode) || newStatusId > originStateId;
    }

    /**
     * match_status 1 hides both score rows, though updateScore still skips that step while a
     * countdown runs; the status text is refreshed either way.
     */
    public final void onStatusChanged(int match_status, String statusDesc) {
        if (match_status == 1) {  // 重置分数, 上半场, 下半场
            updateScore(0, 0, false);
            updateHalfScore(0, 0, false);
        }
        refreshStatusText();
    }

    /**
     * Integer.parseInt throws NumberFormatException if guestTeamId is null or not numeric; nothing
     * here catches it.
     */
    private void openGuestTeamDetail(View v) {
        if (matchDetail != null) {
            ARouter.getInstance().build("/data/MatchLibTeamDetailActivity")
                    .withInt("sportId", 2)
                    .withInt("teamId", Integer.parseInt(matchDetail.guestTeamId))
                    .navigation(mContext);
        }
    }

    /**
     * Same route as the guest logo with hostTeamId; the same parseInt exception applies to a null
     * or non-numeric id.
     */
    private void openHomeTeamDetail(View v) {
        if (matchDetail != null) {
            ARouter.getInstance().build("/data/MatchLibTeamDetailActivity")
                    .withInt("sportId", 2)
                    .withInt("teamId", Integer.parseInt(matchDetail.hostTeamId))
                    .navigation(mContext);
        }
    }


}
