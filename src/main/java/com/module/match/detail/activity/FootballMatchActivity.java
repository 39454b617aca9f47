/*
 * Drives the football match detail screen: it binds the header views, fills them from a
 * MatchDetailEntity, and keeps that entity in step with three LiveEventBus push streams (status,
 * score, and half/full score) filtered to this match. Status and half/full-score pushes write into
 * matchDetail first, then refresh the video, the header text and the play state in that order.
 * Score changes are posted as EventBean objects. initView must bind the fields before
 * onDetailRefreshed writes to them, and matchDetail must be set before setupTabs and initTabs read
 * it. Clicks on the animation, video and play-record buttons route to the web page, the line
 * dialog or direct playback.
 */
package com.module.match.detail.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.core.lib.app.config.ConstantStatusCode;
import com.core.lib.common.data.push.EventBean;
import com.core.lib.common.data.push.FootballScore;
import com.core.lib.common.data.push.PushScore;
import com.core.lib.common.data.push.PushStatus;
import com.core.lib.common.data.push.ScoreBean;
import com.core.lib.common.im.parser.ImPushParser;
import com.core.lib.common.widget.FlickerClock;
import com.core.lib.utils.AppUtils;
import com.core.lib.utils.DefaultV;
import com.core.lib.utils.ImgLoadUtil;
import com.core.lib.utils.Logan;
import com.core.lib.utils.SpUtil;
import com.core.lib.utils.StringUtils;
import com.core.lib.utils.TimeUtils;
import com.core.lib.utils.ToastUtils;
import com.dueeeke.videocontroller.AnchorVideoController;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.module.match.R;
import com.module.match.data.entity.MatchDetailEntity;
import com.module.match.detail.adapter.FootballMatchMsgAdapter;
import com.module.match.detail.fragment.FootballMatchBattleArrayFragment;
import com.module.match.detail.fragment.FootballMatchOutsFragment;
import com.module.match.list.adapter.MatchjumpUtils;
import com.module.match.widget.FootBallEventView;

import java.util.Date;
import java.util.regex.Pattern;

public class FootballMatchActivity extends BaseMatchActivity {

    /**
     * Matches a whole minute-style status such as "45" or "90+" (one to three digits with an
     * optional trailing plus); text such as "完场" does not match, so the flicker clock is hidden
     * for it.
     */
    public static String          MINUTE_REGEX  = "^\\d{1,3}\\+?$";
    public static Pattern         minutePattern = Pattern.compile(MINUTE_REGEX);

    public FootBallEventView      eventView;
    public TextView               hostScoreView;
    public TextView               guestScoreView2;
    public TextView               halfScoreView;
    public TextView               penaltyScoreView;
    public ImageView              hostLogoView;
    public ImageView              guestLogoView;
    public TextView               hostNameView;
    public TextView               guestNameView;
    public LinearLayout           liveOrAnimLayout;
    public LinearLayout           playRecordLayout;
    public FrameLayout            animLiveButton;
    public FrameLayout            videoLiveButton;
    public TextView               separatorView;
    public TextView               statusView3;
    public TextView               dateView;
    public LinearLayout           scoreLayout;
    public FlickerClock           statusClock;

    /**
     * Bound to the activity's lifecycle in setupLiveEvents; a null payload is dropped before
     * anything touches matchDetail.
     */
    public Observer               scoreObserver = (Observer<PushScore>) score->handleScorePush(score);
    /**
     * Score last passed to reportScoreChange; null until the first half/full-score push, which
     * makes that first call post a baseline event of type 0.
     */
    public ScoreBean              latestScore;

    /**
     * updateTime and beginTime recorded on the previous updatePlayState call; 0 means no call has
     * recorded them yet, which disables the stale-match check.
     */
    public long                   lastUpdateTime = 0L;
    public long                   lastStartTime2 = 0L;

    public Observer statusObserver = (Observer<PushStatus>) status->{
        handleStatusPush(status);
    };
    public Observer footballScoreObserver = (Observer<FootballScore>) score->{
        handleFootballScore(score);
    };

    /**
     * Unlike the status and half/full-score paths, this only updates the score and header; it does
     * not refresh video or play state.
     */
    private void handleScorePush(PushScore push) {
        if (null == push) return;

        applyScorePush(push);
    }

    private void handleStatusPush(PushStatus push) {
        if (null == push) return;

        applyStatusPush(push);

        refreshVideoIfNeeded();

        refreshHeaderText();

        updatePlayState();
    }

    private void handleFootballScore(FootballScore score) {
        if (null == score) return;

        applyFootballScore(score);

        refreshVideoIfNeeded();

        refreshHeaderText();

        updatePlayState();
    }

    /**
     * The team id is parsed with Integer.parseInt, so it must be a decimal int string or a
     * NumberFormatException escapes the click handler; sportId 1 is the same football code
     * returned by getSportType.
     */
    private void openHostTeamDetail(View view) {
        if (matchDetail != null) {
            ARouter.getInstance().build("/data/MatchLibTeamDetailActivity")
                    .withInt("sportId", 1)
                    .withInt("teamId", Integer.parseInt(matchDetail.hostTeamId))
                    .navigation(mContext);
        }
    }

    private void openGuestTeamDetail(View view) {
        if (matchDetail != null) {
            ARouter.getInstance().build("/data/MatchLibTeamDetailActivity")
                    .withInt("sportId", 1)
                    .withInt("teamId", Integer.parseInt(matchDetail.guestTeamId))
                    .navigation(mContext);
        }
    }

    /**
     * storeScore is dereferenced before anything else, so it must be non-null. pushScore is the
     * previously stored score, or null on the first call. Example: previous 1-0, new 2-0 gives
     * type 1 and posts 2-0; previous 0-0, new 0-1 also gives type 2. Identical scores never post,
     * but latestScore is still replaced whenever the type is above 0.
     */
    public final void reportScoreChange(ScoreBean pushScore, ScoreBean storeScore) {
        // A stored time of zero or less falls back to the match clock, e.g. time 0 with match time
        // 3120 reports 3120.
        long fsTime = storeScore.getTime() <= 0 ? matchDetail.getMatchTime() : storeScore.getTime();
        if (pushScore != null) {
            int soccerType = 0;
            if (pushScore.getHostScore() < storeScore.getHostScore()) {
                soccerType = 1;
            } else if (pushScore.getGuestScore() < storeScore.getGuestScore()) {
                soccerType = 2;
            }
            // a stored score without host goals is always reported as type 2
            if (storeScore.getHostScore() == 0) {
                soccerType = 2;
            }
            if (soccerType > 0) {
                latestScore = storeScore;
                if (pushScore.getHostScore() != storeScore.getHostScore() || pushScore.getGuestScore() != storeScore.getGuestScore()) {
                    if (matchDetail != null)
                        new EventBean(matchId, soccerType, matchDetail.getHostLabel(), matchDetail.getHostTag(), matchDetail.getHostInfo(), matchDetail.getGuestLabel(), matchDetail.getGuestTag(), matchDetail.getGuestInfo(), storeScore.getHostScore(), storeScore.getGuestScore(), fsTime, matchDetail.getStartTime())
                                .post(30);
                }
            }
        } else {
            // With no earlier score there is nothing to compare against, so the current score is
            // always kept and posted with type 0.
            latestScore = storeScore;
            new EventBean(matchId, 0, matchDetail.getHostLabel(), matchDetail.getHostTag(), matchDetail.getHostInfo(), matchDetail.getGuestLabel(), matchDetail.getGuestTag(), matchDetail.getGuestInfo(), storeScore.getHostScore(), storeScore.getGuestScore(), fsTime, matchDetail.getStartTime())
                    .post(30);
        }

    }

    /**
     * Only codes 3 and 4 change the text; for any other code the label keeps whatever it already
     * shows. checkMatchPlayable and updatePlayState later read this text.
     */
    public void updateStatusText(int type) {
        if (type == 3 || type == 4) {
            statusView3.setText(type == 3 ? "完场" : "比赛取消");
        }
    }

    /**
     * Example: both flags true and match status 3 gives a visible animation button, a hidden video
     * button, a hidden divider (it needs both) and a visible container (it needs either).
     */
    public void updateLiveButtons(boolean hasLiveUrl, boolean hasVideoLive) {
        setVisibility(animLiveButton, hasLiveUrl);

        boolean hideSlave = matchDetail != null && matchDetail.getMatchStatus() > 2;
        if (hideSlave) {
            hasVideoLive = false;
        }

        setVisibility(videoLiveButton, hasVideoLive);

        setVisibility(findView(R.id.lineLiveOrAnim), hasLiveUrl && hasVideoLive);

        setVisibility(liveOrAnimLayout, (hasLiveUrl || hasVideoLive));
    }

    @Override
    public int getHeaderLayoutId() {
        return R.layout.activity_football_match_live;
    }

    @Override
    public int getSportType() {
        return 1;
    }

    @Override
    public int getBackgroundResId() {
        return R.drawable.bg_football_01;
    }

    @Override
    public RelativeLayout getVideoAreaLayout() {
        return (RelativeLayout) findViewById(R.id.rl_top_layout);
    }

    public final void applyScorePush(PushScore push) {
        // Pushes for another sport or another match are ignored. Nothing is applied until
        // matchDetail exists, so pushes that arrive before the detail loads are lost.
        if (push.getSportType() == 1 && push.getMatchId() == matchId) {
            if (matchDetail != null) {
                matchDetail.setHostScore(push.getHostScore());
                matchDetail.setGuestScore(push.getGuestScore());
                // Passing true still goes through updateScoreViews' own gates, so the numbers stay
                // hidden during a countdown or for a pending 0-0 match.
                updateScoreViews(push.getHostScore(), push.getGuestScore(), true);

                refreshHeaderText();
            }
        }
    }

    public final void applyStatusPush(PushStatus push) {
        if (matchDetail != null) {
            long oldMatchTime = matchDetail.getMatchTime();
            if (push.getSportType() == 1 && push.getMatchId() == matchId) {
                // A push is accepted if its clock has not gone backwards or if the sub-status
                // changed. Example: stored 2700, push 2400 with the same sub-status is dropped;
                // with a new sub-status it is applied, and the stored time stays 2700.
                if (push.getMatchTime() >= oldMatchTime || push.getSubStatus() != matchDetail.getSubStatus()) {
                    matchDetail.setMatchTime(maxAbsValue(oldMatchTime, push.getMatchTime()));

                    matchDetail.setMatchStatus(push.getMatchStatus());

                    matchDetail.setSubStatus(push.getSubStatus());

                    // The label is built from the push's own match time, not from the stored
                    // maximum; the long is cast to int.
                    String matchStatusText = ConstantStatusCode.getStatusText(matchDetail.getStartTime(),
                            push.getMatchStatus(), push.getSubStatus(), (int) push.getMatchTime(), 1);

                    skipMatchCheck = ConstantStatusCode.isStarted(matchStatusText);

                    // Runs after the status fields are written, because refreshMatchStatus reads
                    // matchDetail's status and sub-status again.
                    refreshMatchStatus(push.getMatchStatus(), matchStatusText);

                    // The info tab is reached through a static instance field, so its list is only
                    // refreshed when that fragment currently exists.
                    FootballMatchOutsFragment fragment = FootballMatchOutsFragment.instance;
                    if (fragment != null) {
                        FootballMatchMsgAdapter adapter = fragment.adapter;
                        if (adapter != null) {
                            adapter.updateStatus(matchDetail.subStatus, matchDetail.matchStatus);
                        }
                    }
                }
            }
        }
    }

    public void applyFootballScore(FootballScore bean) {
        // Skipped while a pre-match countdown runs or when the push belongs to another match.
        if (matchDetail != null && !countdownStarted && matchDetail.getMatchId() == bean.getMatchId()) {
            ScoreBean halfScore = bean.getHalfScore();
            boolean changeHalf = false;
            if (halfScore != null) {
                // Each side only ever rises: a lower or equal pushed value is ignored. Example:
                // stored half 1-0 and pushed 0-1 updates only the guest, giving 1-1.
                if (bean.getHalfScore().getHostScore() > matchDetail.getHostHalfScore()) {
                    matchDetail.setHostHalfScore(bean.getHalfScore().getHostScore());
                    changeHalf = true;
                }
                if (bean.getHalfScore().getGuestScore() > matchDetail.getGuestHalfScore()) {
                    matchDetail.setGuestHalfScore(bean.getHalfScore().getGuestScore());
                    changeHalf = true;
                }
                if (changeHalf) {
                    Integer homeScore = matchDetail.getHostHalfScore();
                    Integer guestScore = matchDetail.getGuestHalfScore();
                    // The text is shown only in the states isHalfTimeState accepts; otherwise the
                    // half-score views are hidden even though the values were stored.
                    updateHalfScoreText(homeScore, guestScore, isHalfTimeState(matchDetail.getMatchStatus(), matchDetail.getSubStatus()));
                }
            }

            // Holds the full score, not a penalty score, and follows the same rise-only rule for
            // the main score.
            ScoreBean penaltyScore = bean.getFullScore();
            if (penaltyScore != null) {
                boolean changePenalty = false;
                if (bean.getFullScore().getHostScore() > matchDetail.getHostScore()) {
                    matchDetail.setHostScore(bean.getFullScore().getHostScore());
                    changePenalty = true;
                }
                if (bean.getFullScore().getGuestScore() > matchDetail.getGuestScore()) {
                    matchDetail.setGuestScore(bean.getFullScore().getGuestScore());
                    changePenalty = true;
                }
                if (changePenalty) {
                    Integer homeScore = matchDetail.getHostScore();
                    Integer guestScore = matchDetail.getGuestScore();
                    updateScoreViews(homeScore, guestScore, true);
                }
            }
            // Runs on every accepted push, even when neither block changed anything. latestScore
            // is the previous snapshot and bean.getScore() is the new one.
            reportScoreChange(latestScore, bean.getScore());
        }
    }

    public final void updateHalfScoreText(Integer hostScore, Integer guestScore, boolean showScore) {
        if (showScore) {
            // The labels read 半场 for the half-time score, 加时 for overtime and 点球 for penalties.
            String text = "半场" + hostScore + "-" + guestScore;
            setText(halfScoreView, text);
            halfScoreView.setVisibility(View.VISIBLE);

            String rl = "";
            if (matchDetail.hasOvertime()) {
                // Overtime goals are derived as overtime total minus regular score. Example:
                // overtime 3-3 over 2-2 gives "加时1-1"; with penalties 4-3 added, the second view
                // reads "加时1-1,点球4-3".
                text = "加时" + (matchDetail.getHostOvertimeScore() - matchDetail.getHostScore()) + "-" + (matchDetail.getGuestOvertimeScore() - matchDetail.getGuestScore());
                rl = text;
            }

            if (matchDetail.hasPenalty()) {
                if (!rl.equals("")) {
                    rl += ",";
                }
                text = "点球" + matchDetail.getHostPenaltyScore() + "-" + matchDetail.getGuestPenaltyScore();
                rl += text;
            }

            // An empty string here means neither overtime nor penalties apply, so the extra view
            // is collapsed instead of showing an empty label.
            if (rl.equals("")) {
                penaltyScoreView.setVisibility(View.GONE);
            } else {
                penaltyScoreView.setText(rl);
                penaltyScoreView.setVisibility(View.VISIBLE);
            }
        } else {
            halfScoreView.setVisibility(View.GONE);
            penaltyScoreView.setVisibility(View.GONE);
        }
    }

    public final void updateScoreViews(Integer headScore, Integer guestScore, boolean showScore) {
        // During a countdown the call is a no-op for both showing and hiding, so the countdown
        // display is never overwritten.
        if (countdownStarted) return;

        if (showScore) {
            headScore = headScore == null ? 0 : headScore;
            guestScore = guestScore == null ? 0 : guestScore;
            // A null side is treated as 0. The sum only matters for pending matches, e.g. a
            // pending 0-0 is not shown, while a pending 1-0 is.
            boolean hasScore = (headScore + guestScore) > 0;
            // When this returns false nothing changes, so the views keep their previous state
            // rather than being hidden.
            if (shouldShowScore(hasScore)) {
                setText(hostScoreView, String.valueOf(headScore));
                setText(guestScoreView2, String.valueOf(guestScore));
                setVisibility(findView(R.id.vsMatch), false);
                scoreLayout.setVisibility(View.VISIBLE);
            }
        } else {
            setVisibility(findView(R.id.vsMatch), true);
            // INVISIBLE keeps the score layout's space so the header does not shift when the VS
            // marker replaces it.
            scoreLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Compares magnitudes, e.g. old -300 and new 200 gives 300. Math.abs leaves only
     * Long.MIN_VALUE negative, and in that case the method returns oldTime after abs.
     */
    public final long maxAbsValue(long oldTime, long newTime) {
        oldTime = Math.abs(oldTime);
        newTime = Math.abs(newTime);
        if (oldTime >= 0 && newTime >= 0) {
            return newTime > oldTime ? newTime : oldTime;
        }
        return oldTime;
    }

    public final void refreshMatchStatus(int statusCode, String statusText) {
        // Codes 1 and 4 reset the header to the no-score look; every other code leaves the main
        // score alone and only shows half-time text when applicable.
        if (statusCode == 1 || statusCode == 4) {
            updateScoreViews(0, 0, false);
            updateHalfScoreText(0, 0, false);
        } else if (isHalfTimeState(matchDetail.getMatchStatus(), matchDetail.subStatus)) {
            updateHalfScoreText(matchDetail.getHostHalfScore(), matchDetail.getGuestHalfScore(), true);
        }
        refreshStatusText();

        boolean isMinuteFormat = isMinuteText(statusText);
        setVisibility(statusClock, isMinuteFormat);
        // Visibility and clock mode are switched together from the same test, so the clock only
        // animates while a minute value is shown.
        statusClock.show(isMinuteFormat);
    }

    @Override
    public void setupLiveEvents() {
        super.setupLiveEvents();
        // The subscribe call takes 1, the same football code that getSportType returns, with this
        // match id. The three observers are tied to this activity's lifecycle, so they stop
        // receiving once it is destroyed.
        ImPushParser.subscribe(1, matchId);
        LiveEventBus.get("status_football_single", PushStatus.class).observe(this, statusObserver);
        LiveEventBus.get("score_football_single", PushScore.class).observe(this, scoreObserver);
        LiveEventBus.get("soccerScoreStatic_single", FootballScore.class).observe(this, footballScoreObserver);
    }

    @Override
    public void setupTabs() {
        super.setupTabs();
        // Runs before onDetailRefreshed reassigns matchDetail, so it relies on the detail already
        // set by the caller.
        updateStatusText(matchDetail.getMatchStatus());
        // A failure while filling the header or resuming is only printed, so eventView.start below
        // still runs.
        try {
            onDetailRefreshed(matchDetail);
            refreshOnResume();
        } catch (Exception e) {
            e.printStackTrace();
        }

        eventView.start(this, matchId);
    }

    @Override
    public void onDetailRefreshed(MatchDetailEntity detail) {
        // The field is replaced before the null check, so a null detail clears the current one and
        // leaves the views untouched apart from the separator.
        this.matchDetail = detail;
        separatorView.setText("-");
        if (matchDetail != null) {
            matchDetail.initData();

            if (TextUtils.isEmpty(matchDetail.getLeagueName())) {
                leagueNameView.setText(getString(R.string.match_no_league_name));
            } else {
                // League and round names are joined with no separator.
                String leagueName = matchDetail.getLeagueName() + matchDetail.getRoundName();
                leagueNameView.setText(leagueName);
            }
            String time = TimeUtils.formatTime(detail.getStartTime(), "yyyy-MM-dd HH:mm");
            dateView.setText(DefaultV.orDefault(time));
            String name1 = matchDetail.getGuestName();
            guestNameView.setText(name1);
            String name = matchDetail.getHostName();
            hostNameView.setText(name);
            ImgLoadUtil.loadLogo(this, matchDetail.getGuestLogo(), guestLogoView);
            ImgLoadUtil.loadLogo(this, matchDetail.getHostLogo(), hostLogoView);
            final int matchStatus = matchDetail.getMatchStatus();
            final int skipStatus = matchDetail.getSubStatus();
            String statusText = ConstantStatusCode.getStatusText(matchDetail.getStartTime(), matchStatus, skipStatus, (int) matchDetail.getMatchTime(), 1);
            // The same status text sets skipMatchCheck, is stored on the entity, and decides
            // whether the clock is shown.
            skipMatchCheck = ConstantStatusCode.isStarted(statusText);
            matchDetail.setStatusText(statusText);
            refreshStatusText();
            boolean isMinuteFormat = isMinuteText(statusText);
            setVisibility(statusClock, isMinuteFormat);
            statusClock.show(isMinuteFormat);

            if (matchDetail.getMatchStatus() == 1 ||
                    matchDetail.getMatchStatus() == 4) {
                // Milliseconds until kick-off, negative once the start time has passed.
                long startTime = matchDetail.getStartTime() - new Date().getTime();
                // count down only when kick-off is within the next 24 hours
                if (matchDetail.getMatchStatus() == 1 &&
                        startTime > 0 && startTime < 86400000L) {
                    startCountdown(matchDetail.getStartTime());
                } else {
                    updateScoreViews(0, 0, false);
                    updateHalfScoreText(0, 0, false);
                }
            } else {
                updateScoreViews(matchDetail.getHostCurrentScore(), matchDetail.getGuestCurrentScore(), true);
                if (isHalfTimeState(matchDetail.getMatchStatus(), matchDetail.subStatus)) {
                    updateHalfScoreText(matchDetail.getHostHalfScore(), matchDetail.getGuestHalfScore(), true);
                }
            }

            // Each button needs both the stored user setting and availability on the detail.
            boolean showLiveOrAnim = SpUtil.getBoolean("showAnimation") && matchDetail.hasAnimation();
            boolean showVideo = SpUtil.getBoolean("showVideo") && matchDetail.hasVideo();
            // When a current item is set in MatchjumpUtils, the play-record entry takes the place
            // of the live and animation buttons entirely.
            if (MatchjumpUtils.getCurrentItem() != null) {
                liveOrAnimLayout.setVisibility(View.GONE);
                playRecordLayout.setVisibility(View.VISIBLE);
                playRecordLayout.setOnClickListener(this);
            } else {
                updateLiveButtons(showLiveOrAnim, showVideo);
            }

            Logan.log("直播地址:", "flv格式:" + detail.getFlvUrl() + "===\n  M3u8格式:" + detail.getM3u8Url());
            // Built from the room's source id and source type.
            pipKey = roomParams.getSourceId() + roomParams.getSourceType();
        }
    }

    @Override
    public void initTabs() {
        // Clearing first keeps repeated calls from adding duplicate tabs.
        tabTitles.clear();
        tabFragments.clear();
        tabTitles.add(AppUtils.getString(R.string.score_match_info));
        tabFragments.add(FootballMatchOutsFragment.newInstance(matchDetail));
        // The lineup tab is added only for lineup type "1" or "2"; any other value, including
        // null, leaves the info tab as the only tab.
        if("1".equals(matchDetail.getLineupType()) || "2".equals(matchDetail.getLineupType())){
            tabTitles.add(AppUtils.getString(R.string.score_battle_array));
            tabFragments.add(FootballMatchBattleArrayFragment.newInstance(matchDetail, 1));
        }
    }

    @Override
    public void bindEvent() {
        super.bindEvent();
        animLiveButton.setOnClickListener(this);
        videoLiveButton.setOnClickListener(this);
        // The key includes the room id, so only a kick-out for this room closes the screen; any
        // posted value, true or false, triggers it.
        LiveEventBus.get("KEY_LIVE_KICKKOUT_ROOM__" + roomParams.getRoomId(), Boolean.class)
                .observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean aBoolean) {
                        showToastMsgShort("您已被踢出房间");
                        // Set before finish() so the flag is already in place while the activity
                        // is finishing.
                        pendingFlag = true;
                        finish();
                    }
                });

        hostLogoView.setOnClickListener(e->onNoopClick(e));
        hostLogoView.setOnClickListener(e -> openHostTeamDetail(e));
        guestLogoView.setOnClickListener(e -> openGuestTeamDetail(e));
    }

    public static void onNoopClick(View i) {
    }

    /**
     * The annotation declares that this method needs API 21 or above.
     */
    @RequiresApi(api = 21)
    @Override
    public void initView() {
        super.initView();
        // Runs before any lookup here; the findView calls after it fill the fields that the rest
        // of the class reads.
        bindViews();
        scoreLayout = (LinearLayout) findView(R.id.tvMatchScoreLayout);
        videoContainer = (FrameLayout) findView(R.id.fl_match_video_container);
        webContainer = (FrameLayout) findView(R.id.fl_match_animation_container);

        hostScoreView = (TextView) findView(R.id.tvMatchHostScore);
        guestScoreView2 = (TextView) findView(R.id.tvMatchGuestScore);
        halfScoreView = (TextView) findView(R.id.tvMatchHalfScore);
        penaltyScoreView = (TextView) findView(R.id.tvMatchDQScore);
        statusView3 = (TextView) findView(R.id.matchStatusTv);
        hostLogoView = (ImageView) findView(R.id.ivHostLogo);
        guestLogoView = (ImageView) findView(R.id.ivGuestLogo);

        ConstraintLayout infoContainer = (ConstraintLayout) findView(R.id.matchInfoContainer);
        hostNameView = (TextView) findView(R.id.tvHostName);
        guestNameView = (TextView) findView(R.id.tvGuestName);
        liveOrAnimLayout = (LinearLayout) findView(R.id.liveOrAnimBtnLayout);
        playRecordLayout = (LinearLayout) findView(R.id.ll_playRecord);
        animLiveButton = (FrameLayout) findView(R.id.btnAnimLive);
        videoLiveButton = (FrameLayout) findView(R.id.btnVideoLive);

        separatorView = (TextView) findView(R.id.tvSepLine02);

        dateView = (TextView) findView(R.id.matchDateTv);
        statusClock = (FlickerClock) findView(R.id.tvScoreTag);

        eventView = (FootBallEventView) findView(R.id.footBallEventView);
        eventView.setVisibility(View.VISIBLE);
        videoPlaceholderLayout = (RelativeLayout) findView(R.id.voteView);

        // The controller is created before the optional auto-play at the end of this method.
        initVideoController();

        // Auto-play happens only when pending live parameters exist and ask for it.
        if (pendingLiveParams != null && pendingLiveParams.isAutoPlay()) {
            playVideo();
        }
    }

    @Override
    public void processClick(View v) {
        super.processClick(v);

        if (v.getId() == R.id.btnAnimLive) {
            if (!checkMatchPlayable()) {
                return;
            }

            String animUrl = StringUtils.nullToEmpty(matchDetail.getAnimUrl());
            // When both animation addresses are present the user chooses between them; otherwise
            // animUrl is used if non-empty and webAnimUrl if not. For example, an empty animUrl
            // loads webAnimUrl.
            if (!animUrl.equals("") && !StringUtils.nullToEmpty(matchDetail.getWebAnimUrl()).equals("")) {
                showViewModeDialog();
            } else {

                loadWebPage(StringUtils.nullToEmpty(matchDetail.getAnimUrl()).equals("") ? matchDetail.getWebAnimUrl() : matchDetail.getAnimUrl(),
                        matchDetail.getAnimType());
            }
        }
        else if (v.getId() == R.id.ll_playRecord) {
            MatchjumpUtils.jumpToLiveVideo(this, MatchjumpUtils.getCurrentItem(), "/LIVE/LiveVideoActivity");
        }
        else if (v.getId() == R.id.btnVideoLive) {

            // The header-text gate and the hasVideo check run before the overloaded entity check,
            // so a finished or unstarted match shows its own toast first.
            if (!checkMatchPlayable()) {
                return;
            }

            if (!matchDetail.hasVideo()) {
                ToastUtils.show(AppUtils.getString(R.string.score_no_match_live));
                return;
            }

            if (checkMatchPlayable(matchDetail)) {
                // With more than one line the user picks one; otherwise liveType chooses the path.
                if (matchDetail.getLineCount() > 1) {
                    showLineSelectDialog();
                } else {
                    // Type 0 plays at once, type 1 first resolves a play URL through the view
                    // model and needs a source id, and any other type only shows a toast.
                    final int type = matchDetail.getLiveType();
                    if (type == 0) {
                        playMode = 0;
                        playVideo();
                    } else if (type == 1) {
                        playMode = 1;
                        if (!TextUtils.isEmpty(matchDetail.getLiveSourceId())) {
                            viewModel.loadVideoPlayUrl(matchDetail.getLiveSourceId(), matchDetail.getLiveSourceType());
                        } else {
                            showToastMsgShort(AppUtils.getString(R.string.score_video_dismiss_we_are_finding));
                        }
                    } else {
                        showToastMsgShort(AppUtils.getString(R.string.score_video_dismiss_we_are_finding));
                    }
                }
            }
        }
    }

    /**
     * Decides from the visible status label, not from the entity, accepting both full and short
     * forms of the finished and not-started labels. Text written by updateStatusText or
     * updatePlayState therefore blocks playback.
     */
    public boolean checkMatchPlayable() {
        if ("完场".equals(statusView3.getText().toString())
                || "完".equals(statusView3.getText().toString())) {
            showToastMsgShort(getString(R.string.match_no_finished));
            return false;
        } else if ("未开".equals(statusView3.getText().toString())
                || "未".equals(statusView3.getText().toString())) {
            showToastMsgShort(getString(R.string.match_un_started));
            return false;
        }
        return true;
    }

    public final void updatePlayState() {
        // A finished match stops live playback only when the video view is not currently playing.
        if (matchDetail != null && matchDetail.isFinished()) {
            if (!getVideoView().isPlaying())
                stopLivePlayback();
        } else if (matchDetail != null && !matchDetail.isFinished()
                && statusView3 != null && lastUpdateTime > 0 && lastStartTime2 > 0) {
            String status = statusView3.getText().toString();
            // stoppage time or penalties with no update for half an hour: treat the match as over
            if (!TextUtils.isEmpty(status) && (status.contains("90+") || status.contains("点球"))) {
                // Compares the entity's current updateTime with the value recorded on the previous
                // call.
                if (!matchDetail.isFinished() && Math.abs(matchDetail.updateTime - lastUpdateTime) >= 1800) {
                    // Writing this text also makes checkMatchPlayable refuse later playback
                    // clicks.
                    statusView3.setText("完场");
                    forceLive = true;
                    if (!getVideoView().isPlaying())
                        stopLivePlayback();
                }
            }
        }

        // Recorded after the checks, so the next call compares against this call's values.
        if (matchDetail != null) {
            lastUpdateTime = matchDetail.updateTime;
            lastStartTime2 = matchDetail.beginTime;
        }
    }

    public final void initVideoController() {

        // Builds a fresh controller and sets its options: orientation handling off, cutout
        // adaptation on, and changing position off.
        pipVideoController = new AnchorVideoController(this);
        pipVideoController.setEnableOrientation(false);
        pipVideoController.setAdaptCutout(true);
        pipVideoController.setCanChangePosition(false);

    }

    /**
     * && binds tighter than ||, so live and finished matches always show their score and pending
     * matches only show it once a goal exists. It returns false while matchDetail is null.
     */
    public final boolean shouldShowScore(boolean hasScore) {
        return matchDetail != null && (
                matchDetail.isLiving() || matchDetail.isFinished() ||
                        matchDetail.isPending() && hasScore
        );
    }

    /**
     * Examples: status 3 is true whatever the sub-status; status 2 with sub-status 3 is true;
     * status 2 with sub-status 0, 1 or 10 is false unless that sub-status is 100.
     */
    public final boolean isHalfTimeState(int matchStatus, int skipStatus) {
        return matchStatus == 3 ||
                skipStatus == 100 ||
                (matchStatus == 2 &&
                        skipStatus != 1 &&
                        skipStatus != 0 &&
                        skipStatus != 10);
    }

    /**
     * The whole string must match, and statusText must be non-null because Pattern.matcher throws
     * on null.
     */
    public final boolean isMinuteText(String statusText) {
        return minutePattern.matcher(statusText).matches();
    }
}
