/*
 * Shows one basketball match's data inside a pull-to-refresh fragment: a period score table, team
 * stat bars, a text-live phrase list, a statistics list and an optional embedded live web page.
 * initView builds a single adapter together with its header and footer views. initData reads the
 * match from the arguments, requests score, phrases and team stats from BasketballMatchOutsVM,
 * subscribes to push status (and to a periodic refresh event if the match is not at status 0),
 * then loads the web page. bindEvent observes the view model's LiveData and writes each result
 * into shared fields (phraseList, liveItems, statisticsItems and the has* flags). refreshContent
 * then draws those fields into the adapter according to the checked tab. Pushed phrases are merged
 * at the front of phraseList, and each periodic refresh asks for increments from the newest
 * phrase's id.
 */
package com.module.match.detail.fragment;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.core.lib.common.base.BaseRefreshFragment;
import com.core.lib.common.base.LifecycleHandler;
import com.core.lib.common.data.event.TimeToRefreshScoreDataEvent;
import com.core.lib.common.data.push.PushStatus;
import com.core.lib.common.im.parser.ImPushParser;
import com.core.lib.common.livedata.LiveDataObserver;
import com.core.lib.common.widget.MultTextView;
import com.core.lib.common.widget.StyleString;
import com.core.lib.common.widget.placeholder.PlaceholderView;
import com.core.lib.utils.AppUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.module.match.R;
import com.module.match.data.entity.BasketballMatchStatistics;
import com.module.match.data.entity.BasketballScore;
import com.module.match.data.entity.BasketballStatic;
import com.module.match.data.entity.EventPhraseBean;
import com.module.match.data.entity.MatchDetailEntity;
import com.module.match.data.entity.MatchPhraseBean;
import com.module.match.data.entity.MatchScheduleTodayPeriodItemBean;
import com.module.match.data.entity.MatchScheduleTodayPeriodItemScoreBean;
import com.module.match.detail.activity.BasketballMatchActivity;
import com.module.match.detail.adapter.BasketballMatchPhraseAdapter;
import com.module.match.detail.vm.BasketballMatchOutsVM;
import com.module.match.widget.FootballMatchArcView;
import com.module.match.widget.LeftRightProgressView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

/**
 * 篮球比赛：文字直播与数据统计
 */
public class BasketballMatchOutsLiveFragment extends BaseRefreshFragment {

    private RecyclerView recyclerView;
    private BasketballMatchOutsVM viewModel;
    private BasketballMatchPhraseAdapter phraseAdapter;
    /**
     * Status id from the match; any value other than 0 starts the periodic refresh subscription
     * right away in initData.
     */
    private int pageType;
    private int matchId;
    private String hostName;
    private String guestName;
    private String hostLogoUrl;
    private String guestLogoUrl;
    private MultTextView headerContrastText;
    private MultTextView guestContrastText;
    private MultTextView hostContrastText;
    private TextView hostContrastName;
    private TextView guestContrastName;
    private View headerView;
    private View footerView;

    private RadioGroup eventSwitchGroup;

    private SmartRefreshLayout smartRefreshLayout;

    private PlaceholderView placeholderView;

    /**
     * Guards requestMatchData plus subscribeRefreshEvent so that only one of initData and
     * handlePushStatus runs them; once true it is never reset.
     */
    private boolean pushRegistered = false;


    /**
     * Every phrase received, newest first after merges; liveItems is the filtered view of it for
     * one period, with a selector row added.
     */
    private List<MatchPhraseBean> phraseList = new ArrayList<>();
    private List<MultiItemEntity> liveItems = new ArrayList<>();
    /**
     * Period currently shown in the text-live list; mergeNewPhrases refilters by it so a pushed
     * update keeps the user's choice.
     */
    private int selectedEventType = 0;
    private List<MultiItemEntity> statisticsItems = new ArrayList<>();
    /**
     * Decides which list refreshContent puts into the shared adapter; it starts on the text-live
     * tab.
     */
    private int checkedTabId = R.id.rbTextLive;
    private View emptyLayout;
    private boolean hasStatistics;//是否有数据统计
    private boolean hasPhrases;//是否有文字直播

    private View listTitleLayout;

    /**
     * The entity stored under "matchItem" is the only source of matchId, team names, logos, status
     * and live URL; initData reads it back.
     */
    public static BasketballMatchOutsLiveFragment newInstance(MatchDetailEntity matchItem) {
        BasketballMatchOutsLiveFragment fragment = new BasketballMatchOutsLiveFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("matchItem", matchItem);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_match_basketball_outs_live;
    }

    @Override
    public void initView() {
        // Runs before initData and bindEvent use the adapter, header views and eventSwitchGroup,
        // since those are all created here.
        recyclerView = findView(R.id.rv_live_msg);
        placeholderView = findView(R.id.placeholder);
        smartRefreshLayout = findView(R.id.smart_refresh_layout);
        initRefreshView();
        enableRefresh(true);
        enableLoadMore(false);
        phraseAdapter = new BasketballMatchPhraseAdapter(new LinkedList<>());
        recyclerView.setAdapter(phraseAdapter);
        // The adapter's period selector reports the chosen period; the list is refiltered and
        // replaced directly, without refreshContent, so the empty view and tab state stay as they
        // were.
        phraseAdapter.setOnTypeSelectListener(new Function1<Integer, Integer>() {
            @Override
            public Integer invoke(Integer integer) {
                filterPhrasesByType(integer);
                phraseAdapter.setNewData(liveItems);
                return null;
            }
        });

        //新建头部
        setupHeader(recyclerView);
        //新建尾部
        setupFooter(recyclerView);
    }

    @Override
    public void initData() {
        // The loading state is cleared by finishLoadingAndRefresh in whichever observer gets a
        // response.
        placeholderView.showLoading();
        Bundle bundle = getArguments();
        if (bundle != null) {
            MatchDetailEntity item = bundle.getParcelable("matchItem");
            if (item != null) {
                matchId = item.getMatchId();
                pageType = item.getStatusId();
                hostName = item.getHostName();
                guestName = item.getGuestName();
                hostLogoUrl = item.getHostLogo();
                guestLogoUrl = item.getGuestLogo();
                liveUrl = item.getTextLiveUrl();
                matchStatus = item.getMatchStatus();
            }
        }

        // A nonzero status subscribes to the periodic refresh now; for status 0, handlePushStatus
        // subscribes later when a push reports status 2 or 3.
        if (pageType != 0) {
            pushRegistered = true;
            requestMatchData();
            //订阅刷新数据的事件
            subscribeRefreshEvent();
        } else {
            requestMatchData();
        }

        //订阅推送的状态
        subscribePushStatus();

        // Must run after the arguments are read, because setupWebView returns early when liveUrl
        // is still empty.
        setupWebView();
    }

    @Override
    public void initVM() {
        // initData and bindEvent both use viewModel, so this has to run before them.
        viewModel = getViewModel(BasketballMatchOutsVM.class);
    }

    @Override
    public void bindEvent() {

        placeholderView.setPageErrorRetryListener(v -> {
                    //页面失败的重试
                    onPageErrorRetry(v);
                }
        );

        //篮球比分数据
        viewModel.scoreData.observe(this, new LiveDataObserver<BasketballScore>() {
            // A null score still calls refreshContent, so the empty view and tab list are redrawn
            // even without a table.
            @Override
            public void onSuccess(BasketballScore s) {
                finishLoadingAndRefresh();
                if (s != null) {
                    collectScoreLines(s);
                }
                refreshContent();
            }

            @Override
            public void onFailed(int code, String msg) {
                finishLoadingAndRefresh();
                // Only a score failure shows the page error; failures from the other requests just
                // stop the loading and refresh indicators.
                showPageError("");
            }
        });

        viewModel.phraseData.observe(this, new LiveDataObserver<List<MatchPhraseBean>>() {
            @Override
            public void onSuccess(List<MatchPhraseBean> s) {
                finishLoadingAndRefresh();
                // A null response becomes an empty list, so refreshContent's phraseList.isEmpty()
                // check shows the empty layout instead of failing.
                phraseList = s != null ? s : new ArrayList<>();
                // Defaults the filter to the first phrase's period; with the newest first, that is
                // the latest period that has phrases.
                if (s != null && s.size() > 0) {//有数据，默认选择第一项
                    hasPhrases = true;
                    selectedEventType = s.get(0).getPeriod();//默认第一
                    filterPhrasesByType(selectedEventType);
                }

                if (getActivity() != null && !getActivity().isFinishing()) {
                    refreshContent();
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                finishLoadingAndRefresh();
            }
        });

        viewModel.pushPhraseData.observe(this, new LiveDataObserver<List<MatchPhraseBean>>() {
            @Override
            public void onSuccess(List<MatchPhraseBean> s) {
                // Empty pushes are ignored, so an empty update never wipes the current list.
                if (s == null || s.isEmpty() || phraseList == null) {
                    return;
                }

                mergeNewPhrases(s);
                if (getActivity() != null && !getActivity().isFinishing()) {
                    refreshContent();
                }
            }
        });

        viewModel.statisticsData.observe(this, new LiveDataObserver<List<BasketballMatchStatistics>>() {
            @Override
            public void onSuccess(List<BasketballMatchStatistics> s) {
                finishLoadingAndRefresh();
                // An empty response keeps the earlier statistics rather than clearing them; a
                // non-empty one replaces them in place, because refreshContent reuses this same
                // list object.
                if (s != null && !s.isEmpty()) {
                    hasStatistics = true;
                    if (statisticsItems != null && !statisticsItems.isEmpty()) {
                        statisticsItems.clear();
                    }
                    statisticsItems.addAll(s);
                }
                refreshContent();
            }

            @Override
            public void onFailed(int code, String msg) {
                finishLoadingAndRefresh();
            }
        });

        viewModel.teamStatData.observe(this, new LiveDataObserver<BasketballStatic>() {
            @Override
            public void onSuccess(BasketballStatic s) {
                finishLoadingAndRefresh();
                if (s != null) {
                    bindStaticData(s);
                }
                refreshContent();
            }

            @Override
            public void onFailed(int code, String msg) {
                finishLoadingAndRefresh();
            }
        });

        // eventSwitchGroup comes from the header, so bindEvent depends on initView having run
        // setupHeader.
        eventSwitchGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                checkedTabId = checkedId;
                refreshContent();
            }
        });
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    @Override
    public void onRefreshData() {
        // Pull-to-refresh reloads the same three requests as the first load; statistics are not
        // part of them.
        requestMatchData();
    }

    @Override
    public boolean enableLazyData() {
        return true;
    }

    private void requestMatchData() {
        // All three requests use matchId, which stays 0 if the arguments carried no match.
        viewModel.loadBasketballScore(matchId);
        viewModel.loadPhrases(matchId, 1, 20);
        viewModel.loadTeamStat(matchId);
    }

    private void subscribePushStatus() {
        // Registers this match with the push parser; the pushed statuses then arrive on the
        // "status_basketball_single" bus key.
        ImPushParser.subscribe(2, matchId);
        LiveEventBus.get("status_basketball_single",
                PushStatus.class).observe(this, statusObserver);
    }

    /**
     * 订阅刷新比赛分数状态的事件
     */
    private void subscribeRefreshEvent() {
        // Fires onRefreshScoreEvent for as long as this fragment's lifecycle is active; callers
        // guard this through pushRegistered so it is subscribed once.
        LiveEventBus.get("KEY_REFRESH_RATE_60S", TimeToRefreshScoreDataEvent.class)
                .observe(this, this::onRefreshScoreEvent);
    }

    private void setupHeader(RecyclerView view) {
        // Removes any earlier header from the RecyclerView so that calling setupHeader again does
        // not leave a stale view attached.
        if (headerView != null) {
            view.removeView(headerView);
        }
        headerView = LayoutInflater.from(getContext()).inflate(R.layout.view_match_basketball_outs_live_header, view, false);
        if (headerView != null) {//设置头先移除之前的，防止重复设置报错
            phraseAdapter.removeHeaderView(headerView);
        }
        phraseAdapter.setHeaderView(headerView);
        hostContrastName = headerView.findViewById(R.id.tv_host_contrast_name);
        guestContrastName = headerView.findViewById(R.id.tv_guest_contrast_name);
        headerContrastText = headerView.findViewById(R.id.mt_header_contrast);
        hostContrastText = headerView.findViewById(R.id.mt_host_contrast);
        guestContrastText = headerView.findViewById(R.id.mt_guest_contrast);

        eventSwitchGroup = headerView.findViewById(R.id.rgEventSwitch);
        FootballMatchArcView throwArc = headerView.findViewById(R.id.arc_throw);
        FootballMatchArcView thrPntArc = headerView.findViewById(R.id.arc_thr_pnt);
        FootballMatchArcView pnlTyArc = headerView.findViewById(R.id.arc_pnl_ty);

        // Title row above the list; refreshContent hides it while neither phrases nor statistics
        // have arrived.
        listTitleLayout = headerView.findViewById(R.id.layout_list_title);
    }

    private void setupFooter(RecyclerView view) {
        if (footerView != null) {
            view.removeView(footerView);
        }
        footerView = LayoutInflater.from(getContext()).inflate(R.layout.view_match_basketball_outs_footer, view, false);
        if (footerView != null) {//设置尾先移除之前的，防止重复设置报错
            phraseAdapter.removeFooterView(footerView);
        }
        phraseAdapter.setFooterView(footerView);

        // refreshContent returns at once while this is null, so no list is drawn before the footer
        // exists.
        emptyLayout = footerView.findViewById(R.id.layout_empty);

    }


    private void onPushStatus(PushStatus result) {
        if (result != null) {
            handlePushStatus(result);
        }
    }

    /**
     * Field initializers run at construction, so this observer is already set when
     * subscribePushStatus uses it.
     */
    private Observer<PushStatus> statusObserver = result -> onPushStatus(result);


    /**
     * Rebuilds the list with the pushed phrases in front and selector rows (item type 1) removed.
     * Example: old [A,B,C] is collected backwards as C,B,A, reversed back to A,B,C, and pushed
     * [X,Y] gives [X,Y,A,B,C].
     */
    private void mergeNewPhrases(List<MatchPhraseBean> s) {
        List<MatchPhraseBean> list = new ArrayList<>();
        for (int i = phraseList.size() - 1; i >= 0; i--) {
            MultiItemEntity entity = phraseList.get(i);
            if (entity instanceof MatchPhraseBean) {
                MatchPhraseBean _bean = (MatchPhraseBean) entity;
                if (_bean.getItemType() == 1) {
                    phraseList.remove(i);
                } else {
                    list.add(_bean);
                }
            }
        }
        // The backward loop collected items in reverse; this restores their original order before
        // the new ones are placed ahead.
        Collections.reverse(list);
        list.addAll(0, s);
        phraseList = list;
        // Refilters by the period already selected, so a push does not jump the user to another
        // period.
        filterPhrasesByType(selectedEventType);
        refreshContent();
    }

    private void onPageErrorRetry(View v) {
        showPageLoading();
        requestMatchData();
    }

    /**
     * Reloads the score and team stats, then requests phrase increments starting from the first
     * non-selector entry's id, which is the newest phrase because merges put new items first.
     */
    private void onRefreshScoreEvent(TimeToRefreshScoreDataEvent event) {
        //更新比赛分数状态的事件
        if (viewModel == null) {
            return;
        }
        viewModel.loadBasketballScore(matchId);
        viewModel.loadTeamStat(matchId);
        // With no phrases yet, no increment is requested; the next full load fills the list.
        if (phraseList != null && !phraseList.isEmpty()) {
            for (MultiItemEntity _entity : phraseList) {
                if (_entity instanceof MatchPhraseBean) {
                    MatchPhraseBean _bean = (MatchPhraseBean) _entity;
                    if (_bean.getItemType() == 1) {
                        continue;
                    }
                    int periodId = _bean.getId();
                    viewModel.loadIncrementPhrases(matchId, periodId);
                    break;
                }
            }
        }
    }

    private void handlePushStatus(PushStatus result) {
        // Status 4 for this match is ignored; status 2 or 3 turns on live updates once, and pushes
        // for other matches do nothing.
        if (matchId == result.getMatchId() && result.getMatchStatus() == 4) {
            // 此状态不做处理
        } else if (matchId == result.getMatchId()) {
            if (result.getMatchStatus() == 2
                    || result.getMatchStatus() == 3) {
                // Skipped when initData already registered (nonzero status) or an earlier push
                // did, so requests and subscriptions are not repeated.
                if (!pushRegistered) {
                    pushRegistered = true;
                    requestMatchData();
                    subscribeRefreshEvent();
                }
            }
        }
    }

    private void finishLoadingAndRefresh() {
        hidePageLoading();
        stopRefresh();
    }

    @NotNull
    private List<StyleString> buildStyledScores(List<String> stringList) {
        List<StyleString> styleStringList = new ArrayList<>();
        int size = stringList.size();
        for (int i = 0; i < size; i++) {
            String score = stringList.get(i);
            if (i == size - 1) {
                styleStringList.add(new StyleString(score, getResources().getColor(R.color.color_ff4343)));
            } else if ("-".equals(score)) {
                styleStringList.add(new StyleString(score, getResources().getColor(R.color.color_959db0)));
            } else {
                styleStringList.add(new StyleString(score, getResources().getColor(R.color.color_333333)));
            }
        }
        return styleStringList;
    }

    /**
     * Sets liveItems to the phrases of one period, with a selector row in front that lists every
     * distinct period in oldest-first order. Example: periods [4,4,3,2,1] with type 4 give typeIds
     * [1,2,3,4] and liveItems [selector, p0, p1]. The return value is always null.
     */
    public Integer filterPhrasesByType(Integer type) {
        selectedEventType = type;
        liveItems = new LinkedList<>();
        List<Integer> typeIds = new LinkedList<>();
        for (int i = 0; i < phraseList.size(); i++) {
            if (phraseList.get(i).getPeriod() == type) {
                liveItems.add(phraseList.get(i));
            }
            if (!typeIds.contains(phraseList.get(i).getPeriod())) {
                typeIds.add(phraseList.get(i).getPeriod());
            }
        }
        // Periods are first seen newest first, so reversing lists them from the earliest.
        Collections.reverse(typeIds);
        //类型选择器
        if (liveItems.size() > 0) {
            MatchPhraseBean multiItem = new MatchPhraseBean();
            multiItem.setSelectedType(type);
            multiItem.setTypeIds(typeIds);
            // Item type 1 marks the selector row; mergeNewPhrases and onRefreshScoreEvent skip
            // rows of this type.
            multiItem.setItemType(1);
            liveItems.add(0, multiItem);
        }
        return null;
    }


    //WebView

    private int matchStatus;
    /**
     * Text-live URL from the match; when empty, the web view is never set up and liveWebView stays
     * null.
     */
    private String liveUrl;
    private WebView liveWebView;
    /**
     * Set by the first finished load and never reset; the error handlers retry only while it is
     * false.
     */
    private boolean pageFinished = false;
    private LifecycleHandler lifecycleHandler = null;

    /**
     * Counts reloads started by error handlers; it is raised inside the delayed task, not when the
     * task is posted.
     */
    private int retryCount = 0;

    /**
     * Uses headerView, so setupHeader must have run first; initData calls this after initView.
     */
    public void setupWebView() {
        if (TextUtils.isEmpty(liveUrl)) {
            return;
        }
        liveWebView = headerView.findViewById(R.id.matchEventWebView);
        //得到webSetting 对象
        WebSettings settings = liveWebView.getSettings();
        //支持js脚步
        //设置WebView是否允许执行JavaScript脚本，默认不允许
        settings.setJavaScriptEnabled(true);
        //可扩大比例缩放
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);
        settings.setBlockNetworkImage(false);
        settings.setUseWideViewPort(true);

        // Posts the delayed retries below; it is built with this fragment, and it stays null if
        // the URL was empty.
        lifecycleHandler = new LifecycleHandler(this);

        // Retries reload liveUrl after 500 ms, only while retryCount is below 2 and only if no
        // page has finished loading. pageFinished is never reset, so once a page has finished,
        // later errors are not retried. The view is hidden on any SSL error or main-page load error.
        liveWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                pageFinished = true;
            }

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap favicon) {
                super.onPageStarted(webView, url, favicon);
                if (liveWebView != null && getActivity() != null && !getActivity().isFinishing()) {
                    // matchStatus 1 keeps the page hidden even while it loads; other statuses show
                    // it.
                    liveWebView.setVisibility(matchStatus == 1 ? View.GONE : View.VISIBLE);
                }
            }


            @Override
            public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(webView, request, error);
                // Only main-frame failures hide the view and retry; errors from subresources such
                // as images are ignored.
                if (request.isForMainFrame() && liveWebView != null && getActivity() != null && !getActivity().isFinishing()) {
                    liveWebView.setVisibility(View.GONE);
                    if (lifecycleHandler != null && !pageFinished && retryCount < 2) {
                        lifecycleHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                retryCount++;
                                liveWebView.loadUrl(liveUrl);
                            }
                        }, 500L);
                    }
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling aborts the load instead of proceeding past the certificate error.
                handler.cancel();

                if (liveWebView != null && getActivity() != null && !getActivity().isFinishing()) {
                    liveWebView.setVisibility(View.GONE);
                    if (lifecycleHandler != null && !pageFinished && retryCount < 2) {
                        lifecycleHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                retryCount++;
                                liveWebView.loadUrl(liveUrl);
                            }
                        }, 500L);
                    }
                }
            }
        });
        // Sets visibility before the first load with the same matchStatus rule that onPageStarted
        // uses.
        liveWebView.setVisibility(matchStatus == 1 ? View.GONE : View.VISIBLE);
        liveWebView.loadUrl(liveUrl);

    }

    /**
     * Fills the header's score, pause and stat bars from one team stat response; called by the
     * teamStatData observer.
     */
    private void bindStaticData(BasketballStatic data) {
        // Any exception leaves the remaining views as they are. The width of pro1 is reused for
        // all four bars, and it is 0 if pro1 has not been laid out yet. getHostThreePoints() and
        // getHostTwoPoints() are multiplied by 3 and 2 to turn them into points. When both sides
        // have zero attempts, the free-throw bar is drawn empty and the method returns before
        // dividing.
        try {
            ((TextView) findView(R.id.tv_host_score)).setText(data.getHostScore() == null ? "-" : data.getHostScore() + "");
            ((TextView) findView(R.id.tv_guest_score)).setText(data.getGuestScore() == null ? "-" : data.getGuestScore() + "");
            ((TextView) findView(R.id.tv_host_pause)).setText(data.getHostPause() == null ? "-" : data.getHostPause() + "");
            ((TextView) findView(R.id.tv_guest_pause)).setText(data.getGuestPause() == null ? "-" : data.getGuestPause() + "");

            //3分得分，主客场的得分还有后面的百分比
            int w =((LeftRightProgressView) findView(R.id.pro1)).getWidth();
            ( (LeftRightProgressView) findView(R.id.pro1) ).setValues(w,"3分得分", data.getHostThreePoints() * 3, data.getGuestThreePoints() * 3 );
            //2分得分，主客场的得分还有后面的百分比
            (  (LeftRightProgressView) findView(R.id.pro2) ).setValues(w, "2分得分", data.getHostTwoPoints() * 2, data.getGuestTwoPoints() * 2 );
            //罚球得分
            (  (LeftRightProgressView) findView(R.id.pro3) ).setValues( w,"罚球得分", data.getHostFreeThrows(), data.getGuestFreeThrows() );
            //罚球命中率% , 固定字符串
            //命中率大小，例如87.9
            if (data.getGuestFreeThrowAttempts() == 0 && data.getHostFreeThrowAttempts() == 0) {
                ( (LeftRightProgressView) findView(R.id.pro4) ).setValues(w,"罚球命中%", 0 , 0 );
                // Returning here skips the division below when neither side has attempts; the try
                // block ends here anyway.
                return;
            }
            // Percentages are kept in tenths of a percent as whole numbers. Example: 7 made of 8
            // attempts gives 7000 / 8 = 875, shown as "87.5"; a side with 0 attempts gets 0.
            int reboundHomePercent = data.getHostFreeThrowAttempts() == 0 ? 0 : data.getHostFreeThrows() * 1000 / data.getHostFreeThrowAttempts();
            int reboundGuestPercent = data.getGuestFreeThrowAttempts() == 0 ? 0 : data.getGuestFreeThrows() * 1000 / data.getGuestFreeThrowAttempts();
            //右侧总百分比
            ( (LeftRightProgressView) findView(R.id.pro4) ).setValuesWithLabels( w, "罚球命中%", reboundHomePercent, reboundGuestPercent, String.valueOf(reboundHomePercent/10f), String.valueOf(reboundGuestPercent/10f) );

        } catch (Exception ex) {
            // 数据不完整时忽略
        }

    }

    /**
     * Builds the home and guest score rows in column order. The first two columns are always
     * present and are filled with "-" when missing. Two more are added only when getPeriodCount()
     * is 4. The getOvertime() column is added only when it is non-null, with no "-" filler, and
     * getTotal() always comes last. So the rows have 3 or 4 entries when getPeriodCount() is not
     * 4, and 5 or 6 when it is. showScoreTable chooses its headers from this length.
     */
    private void collectScoreLines(BasketballScore data) {
        // Each column adds getTeam1 to the home row and getTeam2 to the guest row, so both rows
        // always keep the same length.
        List<String> home = new ArrayList<>();
        List<String> guest = new ArrayList<>();

        MatchScheduleTodayPeriodItemBean homeOne = data.getPeriod1();
        if (homeOne != null) {
            String homeStr = homeOne.getTeam1() + "";
            String guestStr = homeOne.getTeam2() + "";
            home.add(homeStr);
            guest.add(guestStr);
        } else {
            home.add("-");
            guest.add("-");
        }

        MatchScheduleTodayPeriodItemBean guestTwo = data.getPeriod2();
        if (guestTwo != null) {
            String homeStr = guestTwo.getTeam1() + "";
            String guestStr = guestTwo.getTeam2() + "";
            home.add(homeStr);
            guest.add(guestStr);
        } else {
            home.add("-");
            guest.add("-");
        }

        if (4 == data.getPeriodCount()) {
            MatchScheduleTodayPeriodItemBean homeThree = data.getPeriod3();
            if (homeThree != null) {
                String homeStr = homeThree.getTeam1() + "";
                String guestStr = homeThree.getTeam2() + "";
                home.add(homeStr);
                guest.add(guestStr);
            } else {
                home.add("-");
                guest.add("-");
            }

            MatchScheduleTodayPeriodItemBean guestFour = data.getPeriod4();
            if (guestFour != null) {
                String homeStr = guestFour.getTeam1() + "";
                String guestStr = guestFour.getTeam2() + "";
                home.add(homeStr);
                guest.add(guestStr);
            } else {
                home.add("-");
                guest.add("-");
            }

        }

        MatchScheduleTodayPeriodItemScoreBean homeScore = data.getOvertime();
        if (homeScore != null) {
            String homeStr = homeScore.getTeam1() + "";
            String guestStr = homeScore.getTeam2() + "";
            home.add(homeStr);
            guest.add(guestStr);
        }

        MatchScheduleTodayPeriodItemScoreBean guestScore = data.getTotal();
        if (guestScore != null) {
            String homeStr = guestScore.getTeam1() + "";
            String guestStr = guestScore.getTeam2() + "";
            home.add(homeStr);
            guest.add(guestStr);
        } else {
            home.add("-");
            guest.add("-");
        }
        // The total step always adds an entry, so both lists have at least three and the table is
        // shown on every call.
        if (home.size() > 0 || guest.size() > 0) {
            showScoreTable(home, guest, hostName, guestName);
        }
    }

    private void showScoreTable(List<String> homes, List<String> guests, String hostName, String guestName) {
        List<StyleString> homeStyleStringList = buildStyledScores(homes);
        List<StyleString> guestStyleStringList = buildStyledScores(guests);

        // Six columns mean four quarters plus overtime; five mean four quarters with no overtime;
        // four mean two halves plus overtime; any other length is treated as two halves plus the
        // total. The quarter layouts pass step 2 and the half layouts pass step 1.
        if (homes.size() == 6) {
            headerContrastText.setTexts(AppUtils.getString(R.string.score_1_jie),
                    AppUtils.getString(R.string.score_2_jie),
                    AppUtils.getString(R.string.score_3_jie),
                    AppUtils.getString(R.string.score_4_jie),
                    AppUtils.getString(R.string.score_ot),
                    AppUtils.getString(R.string.score_total_score));
            updateLiveTabVisibility(homes, 2);
        } else if (homes.size() == 5) {
            headerContrastText.setTexts(AppUtils.getString(R.string.score_1_jie),
                    AppUtils.getString(R.string.score_2_jie),
                    AppUtils.getString(R.string.score_3_jie),
                    AppUtils.getString(R.string.score_4_jie),
                    AppUtils.getString(R.string.score_total_score));
            updateLiveTabVisibility(homes, 2);
        } else if (homes.size() == 4) {
            headerContrastText.setTexts(AppUtils.getString(R.string.score_shang_ban_chang),
                    AppUtils.getString(R.string.score_xia_ban_chang),
                    AppUtils.getString(R.string.score_ot),
                    AppUtils.getString(R.string.score_total_score));
            updateLiveTabVisibility(homes, 1);
        } else {
            headerContrastText.setTexts(AppUtils.getString(R.string.score_shang_ban_chang),
                    AppUtils.getString(R.string.score_xia_ban_chang),
                    AppUtils.getString(R.string.score_total_score));
            updateLiveTabVisibility(homes, 1);
        }

        // The guest row goes into the host-labelled views and the home row into the guest-labelled
        // ones, with the home name marked "[主]"; each row stays paired with the matching team
        // name.
        hostContrastText.setTexts(guestStyleStringList);
        guestContrastText.setTexts(homeStyleStringList);
        hostContrastName.setText(guestName);
        guestContrastName.setText(hostName + "[主]");
    }

    /**
     * Counts leading columns that hold a score. lastPeriod starts at 1 and rises once per non-"-"
     * entry. Example: ["20","18","-","-","38"] with step 2 gives 3 > 2, so it is visible;
     * ["20","-","-","-","20"] gives 2 > 2, so it is hidden.
     */
    public void updateLiveTabVisibility(List<String> homes, int currentStep) {
        // 统计开头连续已有比分的节数
        int lastPeriod = 1;
        for (int i = 0; i < homes.size(); i++) {
            String score = homes.get(i);
            if (score.equals("-")) {
                break;
            }
            lastPeriod++;
        }
        boolean canCascade = lastPeriod > currentStep;
        // Only a BasketballMatchActivity host has halfScoreTv; other hosts are left unchanged.
        if (getActivity() instanceof BasketballMatchActivity) {
            ((BasketballMatchActivity) getActivity()).halfScoreTv.setVisibility(canCascade ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Redraws the shared adapter for the checked tab; each observer, the tab listener and
     * mergeNewPhrases call it after they change shared state.
     */
    private void refreshContent() {
        if (emptyLayout == null) {
            return;
        }
        // The empty view follows phraseList, not liveItems, so a period with no phrases still
        // hides it while any phrase exists.
        if (R.id.rbTextLive == checkedTabId) {
            emptyLayout.setVisibility(phraseList.isEmpty() ? View.VISIBLE : View.GONE);
            phraseAdapter.setNewData(liveItems);
        } else if (R.id.rbStatistic == checkedTabId) {
            emptyLayout.setVisibility(statisticsItems.isEmpty() ? View.VISIBLE : View.GONE);
            if (!statisticsItems.isEmpty()) {
                // Removing before adding keeps exactly one team header at index 0, however many
                // times refreshContent runs on the same list.
                removeEventHeaderItem(statisticsItems);
                addEventHeaderItem(statisticsItems);
            }
            phraseAdapter.setNewData(statisticsItems);
        }
        // Both flags are only ever set true, so once either list has had data the title row stays
        // visible.
        listTitleLayout.setVisibility(hasPhrases || hasStatistics ? View.VISIBLE : View.GONE);
        //没有文字直播，也没有数据统计
        if (listTitleLayout.getVisibility() == View.GONE) {
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Item type 4 marks the team header row; removeEventHeaderItem depends on that value and on
     * its index-0 position.
     */
    private void addEventHeaderItem(List<MultiItemEntity> statisticsItems) {
        EventPhraseBean headerItem = new EventPhraseBean();
        headerItem.setItemType(4);
        headerItem.setHostName(hostName);
        headerItem.setHostLogo(hostLogoUrl);
        headerItem.setGuestName(guestName);
        headerItem.setGuestLogo(guestLogoUrl);
        statisticsItems.add(0, headerItem);
    }

    /**
     * Removes index 0 only if it is a type-4 EventPhraseBean, so a statistics row is never dropped
     * by mistake.
     */
    private void removeEventHeaderItem(List<MultiItemEntity> statisticsItems) {
        if (!statisticsItems.isEmpty() && statisticsItems.get(0) instanceof EventPhraseBean) {
            EventPhraseBean headerItem = (EventPhraseBean) statisticsItems.get(0);
            if (4 == headerItem.getItemType()) {
                statisticsItems.remove(0);
            }
        }
    }
}
