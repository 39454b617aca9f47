/*
 * Shows a combined search result page with four sections: anchors, live rooms, matches and teams.
 * Each section is fed by its own LiveData in SearchVM. initVM hands the "search" argument to the
 * view model, initView binds each RecyclerView to its adapter, bindEvent wires the observers and
 * click handlers, and initData starts the first search, so viewModel must be set before the last
 * two run. Each result handler trims its list to a fixed cap and then calls refreshPageState,
 * which looks at all four adapters together to pick the loading, empty or error page. Follow taps
 * go through the view model's attention LiveData, and each change is shared with other screens
 * through FollowState.
 */
package com.dravitro.modulehome.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.core.lib.app.config.RouterIntent;
import com.core.lib.common.base.BaseRefreshFragment;
import com.core.lib.common.baseapp.AppContext;
import com.core.lib.common.data.launcher.LiveLauncher;
import com.core.lib.common.data.launcher.LiveParams;
import com.core.lib.common.data.live.AnchorInfo2;
import com.core.lib.common.data.live.MatchInfo;
import com.core.lib.common.livedata.LiveDataObserver;
import com.core.lib.common.livedata.LiveDataResult;
import com.core.lib.common.manager.LoginManager;
import com.core.lib.common.widget.placeholder.PlaceholderView;
import com.core.lib.common.widget.sticky.PowerfulStickyDecoration;
import com.core.lib.common.widget.sticky.listener.PowerGroupListener;
import com.core.lib.utils.NetWorkUtils;
import com.core.lib.utils.RecyclerViewLayoutManagerUtil;
import com.core.lib.utils.StringParser;
import com.core.lib.utils.ToastUtils;
import com.scwang.smart.refresh.layout.util.SmartUtil;
import com.dravitro.modulehome.R;
import com.dravitro.modulehome.model.LiveSearchAnchor;
import com.dravitro.modulehome.model.LiveSearchLive;
import com.dravitro.modulehome.model.Teams;
import com.dravitro.modulehome.ui.activity.SearchResultActivity;
import com.dravitro.modulehome.ui.adapter.AnchorSearchMatchAdapter;
import com.dravitro.modulehome.ui.adapter.AnchorSearchTeamAdapter;
import com.dravitro.modulehome.ui.adapter.LiveSearchResultAnchorAdapter;
import com.dravitro.modulehome.ui.adapter.LiveSearchResultLiveAdapter;
import com.dravitro.modulehome.ui.vm.SearchVM;
import com.dravitro.modulehome.util.FollowState;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends BaseRefreshFragment, which supplies the lifecycle hooks overridden below and the page
 * helpers used here (showPageLoading, hidePageLoading, showPageEmpty, showPageError, dialog
 * loading).
 */
public class LiveSearchResultComplexFragment extends BaseRefreshFragment {

    /**
     * Returned from getPlaceholderView, so the base class's page loading, empty and error states
     * are drawn into this view.
     */
    public PlaceholderView placeholderView;
    public LinearLayout moreAnchorLayout;
    public RecyclerView anchorRecycler;
    public RelativeLayout noAnchorLayout;
    public LinearLayout moreLiveLayout;
    public RecyclerView liveRecycler;
    public RelativeLayout noLiveLayout;
    /**
     * The anchor and live titles are toggled by refreshPageState, and the team title by
     * handleTeamResult.
     */
    public ViewGroup anchorTitle;
    public ViewGroup liveTitle;
    public ViewGroup matchTitle;
    public ViewGroup teamTitle;
    public ViewGroup moreMatchLayout;
    public ViewGroup moreTeamLayout;
    public RecyclerView matchRecycler;
    public RecyclerView teamRecycler;

    public SearchVM viewModel;
    /**
     * Adapters start with empty lists so refreshPageState can call getData().isEmpty() safely
     * before any result has arrived.
     */
    public LiveSearchResultAnchorAdapter anchorAdapter = new LiveSearchResultAnchorAdapter(new ArrayList<>());
    public LiveSearchResultLiveAdapter liveAdapter = new LiveSearchResultLiveAdapter(new ArrayList<>());
    public AnchorSearchMatchAdapter matchAdapter = new AnchorSearchMatchAdapter(new ArrayList<>());
    public AnchorSearchTeamAdapter teamAdapter = new AnchorSearchTeamAdapter(new ArrayList<>());
    /**
     * The anchor whose follow request is in flight. It is set when the follow button is tapped and
     * read by the attention onSuccess to decide which row to flip.
     */
    public LiveSearchAnchor selectedAnchor;

    /**
     * The keyword is stored under "search", the same key initVM reads back into the view model.
     */
    public static LiveSearchResultComplexFragment newInstance(String search) {
        Bundle args = new Bundle();
        args.putString("search", search);
        LiveSearchResultComplexFragment fragment = new LiveSearchResultComplexFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_result_complex;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    public void initView() {
        placeholderView = findView(R.id.placeholder);
        // The empty image and background apply to every placeholder state shown by
        // refreshPageState.
        placeholderView.setEmptyImage(com.dravitro.moduleres.R.drawable.bg_live_search_empty_img);
        placeholderView.setBackgroundResource(com.module.match.R.color.bg_f4f5f8);

        moreAnchorLayout = findView(R.id.llMoreAnchor);
        anchorRecycler = findView(R.id.rvAnchor);
        noAnchorLayout = findView(R.id.rlNoAnchor);
        moreLiveLayout = findView(R.id.llMoreLive);
        liveRecycler = findView(R.id.rvLive);
        noLiveLayout = findView(R.id.rlNoLive);

        anchorTitle = findView(R.id.layout_anchor_title);
        liveTitle = findView(R.id.layout_live_title);
        anchorRecycler.setLayoutManager(RecyclerViewLayoutManagerUtil.getLinearLayoutManager(getContext()));
        anchorRecycler.setAdapter(anchorAdapter);

        teamTitle = findView(R.id.layout_team_title);
        moreTeamLayout = findView(R.id.llMoreTeam);
        teamRecycler = findView(R.id.rvTeam);
        teamRecycler.setLayoutManager(RecyclerViewLayoutManagerUtil.getLinearLayoutManager(getContext()));
        teamRecycler.setAdapter(teamAdapter);

        // The live section is a two-column grid with dp_5 horizontal padding, unlike the
        // single-column anchor, team and match lists.
        liveRecycler.setPadding((int) getResources().getDimension(com.dravitro.lib_common.R.dimen.dp_5), 0, (int) getResources().getDimension(com.dravitro.lib_common.R.dimen.dp_5), 0);
        liveRecycler.setLayoutManager(RecyclerViewLayoutManagerUtil.getGridLayoutManager(getContext(), 2));
        liveRecycler.setAdapter(liveAdapter);

        matchTitle = findView(R.id.layout_match_title);
        moreMatchLayout = findView(R.id.llMoreMatch);
        matchRecycler = findView(R.id.rvMatch);
        matchRecycler.setLayoutManager(RecyclerViewLayoutManagerUtil.getLinearLayoutManager(getContext()));
        matchRecycler.setAdapter(matchAdapter);
        // Groups match rows by MatchInfo.getTimeTitle. Consecutive rows with the same title share
        // one 30dp sticky header built by getGroupView.
        PowerfulStickyDecoration sticky = PowerfulStickyDecoration.Builder.init(new PowerGroupListener() {
            @Override
            public String getGroupName(int position) {
                // Falls back to an empty group name if the position is out of range or the item
                // throws; the exception is only printed.
                String time = "";
                try {
                    MatchInfo m = matchAdapter.getData().get(position);
                    time = m.getTimeTitle();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return time;
            }

            @Override
            public View getGroupView(int position) {
                // The inflated root is cast to TextView. If the cast or the data lookup fails, the
                // view is returned without text.
                View more = getLayoutInflater().inflate(R.layout.item_time_title, null, false);
                try {
                    MatchInfo m = matchAdapter.getData().get(position);
                    String time = m.getTimeTitle();
                    TextView tv = (TextView) more;
                    tv.setText(time);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return more;
            }
        }).setGroupHeight(SmartUtil.dp2px(30)).setCacheEnable(false).build();
        matchRecycler.addItemDecoration(sticky);
    }

    @Override
    public void initData() {
        // Shows the full-page loader first. The four result handlers later replace it through
        // refreshPageState.
        showPageLoading();
        viewModel.search();
    }

    @Override
    public void bindEvent() {
        // Retry from the error page repeats the same loader-plus-search sequence as initData.
        placeholderView.setPageErrorRetryListener(view -> onRetryClick(view));
        moreAnchorLayout.setOnClickListener(view -> onAnchorMoreClick(view));
        moreLiveLayout.setOnClickListener(view -> onLiveMoreClick(view));
        moreMatchLayout.setOnClickListener(view -> onMatchMoreClick(view));
        moreTeamLayout.setOnClickListener(view -> onTeamMoreClick(view));

        // Each handler ends in refreshPageState, so the page state is re-evaluated after every one
        // of the four results, and the latest arrival decides the final page.
        viewModel.anchorsLive.observe(this, result -> handleAnchorResult(result));
        viewModel.livesLive.observe(this, result -> handleLiveResult(result));
        viewModel.matchesLive.observe(this, result -> handleMatchResult(result));
        viewModel.teamsLive.observe(this, result -> handleTeamResult(result));

        liveAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<LiveSearchLive> list = liveAdapter.getData();
                // Guards against a click position past the current data, for example after a new
                // result shrank the list.
                if (position < list.size()) {
                    LiveSearchLive data = list.get(position);
                    if (data != null) {
                        // Opens the anchor's room with the same fixed type string that anchors
                        // with getIsLive "1" use below.
                        LiveLauncher.launch(LiveSearchResultComplexFragment.this.getActivity(), new LiveParams(data.getAnchorId(), "\u804a\u5929"));
                    }
                }
            }
        });
        anchorAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<LiveSearchAnchor> list = ((LiveSearchResultAnchorAdapter) adapter).getData();
                if (position < list.size()) {
                    LiveSearchAnchor data = list.get(position);
                    if (data != null) {
                        // Anchors default to one type string and switch to the live-room type only
                        // when getIsLive is exactly "1".
                        String videoType = "\u4e3b\u64ad";
                        if ("1".equals(data.getIsLive())) {
                            videoType = "\u804a\u5929";
                        }
                        LiveLauncher.launch(LiveSearchResultComplexFragment.this.getActivity(), new LiveParams(data.getAnchorId(), videoType));
                    }
                }
            }
        });
        anchorAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    LiveSearchAnchor anchor = (LiveSearchAnchor) adapter.getData().get(position);
                    int id = view.getId();
                    // If the anchor is already followed, the follow button acts like a row tap and
                    // opens the room. Otherwise a logged-in user sends a follow request, and a
                    // logged-out user is sent to login.
                    if (id == R.id.layout_follow) {
                        if ("1".equals(anchor.getIsAttention())) {
                            if (anchorAdapter.getOnItemClickListener() != null) {
                                anchorAdapter.getOnItemClickListener().onItemClick(adapter, view, position);
                            }
                        } else {
                            if (LoginManager.getUserInfo() != null) {
                                showDialogLoading();
                                viewModel.followAnchor(anchor.getUserId());
                                // Remembered so the attention onSuccess knows which anchor row the
                                // reply belongs to.
                                selectedAnchor = anchor;
                            } else {
                                navigateToLogin();
                            }
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // The reply to followAnchor. A failure hides the dialog and toasts the server message. A
        // success toggles the remembered anchor locally instead of reloading the list.
        viewModel.getAttentionWrap().observe(this, new LiveDataObserver<String>() {
            @Override
            public void onFailure(int code, String msg) {
                hideDialogLoading();
                ToastUtils.show(msg);
            }

            @Override
            public void onSuccess(String s) {
                try {
                    hideDialogLoading();
                    List<LiveSearchAnchor> list = anchorAdapter.getData();
                    // Skips the update if the remembered anchor is no longer in the adapter, for
                    // example because a new search replaced the list.
                    if (selectedAnchor != null && list.contains(selectedAnchor)) {
                        String isAttention = selectedAnchor.getIsAttention();
                        // Flips the flag and then moves fans by one in the same direction. For
                        // example, "0" with fans "12" becomes "1" with "13", and "1" with "12"
                        // becomes "0" with "11".
                        selectedAnchor.setIsAttention("1".equals(isAttention) ? "0" : "1");
                        boolean isAttention2 = "1".equals(selectedAnchor.getIsAttention());
                        long fans = StringParser.toLong(selectedAnchor.getFans());
                        selectedAnchor.setFans(String.valueOf(isAttention2 ? fans + 1 : fans - 1));
                        anchorAdapter.notifyDataSetChanged();
                        // Broadcasts the new state tagged with this fragment's hashCode, the value
                        // the FollowState observer below compares against.
                        FollowState.post("1".equals(selectedAnchor.getIsAttention()), selectedAnchor.getUserId(), LiveSearchResultComplexFragment.this.hashCode());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Applies follow changes made on other screens to the matching anchor row, adjusting fans
        // by one the same way as onSuccess.
        FollowState.observe(this, new Observer<FollowState>() {
            @Override
            public void onChanged(FollowState followState) {
                if (followState != null && anchorAdapter != null) {
                    // Ignore changes that this fragment posted itself.
                    if (LiveSearchResultComplexFragment.this.hashCode() != followState.hashCode()) {
                        List<LiveSearchAnchor> list = anchorAdapter.getData();
                        if (list != null && list.size() > 0) {
                            for (LiveSearchAnchor recommendAnchor : list) {
                                if (recommendAnchor != null) {
                                    String userId = recommendAnchor.getUserId();
                                    // Updates only a row with a non-empty matching user id whose
                                    // current flag differs from the broadcast. A repeated
                                    // broadcast of the same state therefore cannot count the fan
                                    // change twice.
                                    if (!TextUtils.isEmpty(userId) && userId.equals(followState.getUserId()) && followState.isFollowed() != "1".equals(recommendAnchor.getIsAttention())) {
                                        recommendAnchor.setIsAttention(followState.isFollowed() ? "1" : "0");
                                        boolean isAttention = "1".equals(recommendAnchor.getIsAttention());
                                        long fans = StringParser.toLong(recommendAnchor.getFans());
                                        recommendAnchor.setFans(String.valueOf(isAttention ? fans + 1 : fans - 1));
                                        anchorAdapter.notifyDataSetChanged();
                                        // Stops at the first matching row, so only one row is
                                        // changed per broadcast.
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        });

        // A match with status "2" and at least one anchor opens a live room for the anchor name
        // chosen by getTopAnchorName. Any other match opens match detail with sportId and matchId
        // parsed by StringParser.toInt and a fixed source string.
        matchAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    MatchInfo data = (MatchInfo) adapter.getData().get(position);
                    String v = data.getStatus();
                    if ("2".equals(v) && data.getAnchors() != null && !data.getAnchors().isEmpty()) {
                        List<AnchorInfo2> anchorInfos = data.getAnchors();
                        String anchorSearch = viewModel.getTopAnchorName(anchorInfos);
                        LiveLauncher.launch(LiveSearchResultComplexFragment.this.getActivity(), new LiveParams(anchorSearch));
                    } else {
                        RouterIntent.startMatchDetail(LiveSearchResultComplexFragment.this.getActivity(), StringParser.toInt(data.getSportId()), StringParser.toInt(data.getMatchId()), "\u76f4\u64ad");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        teamAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<Teams> list = teamAdapter.getData();
                if (position < list.size()) {
                    Teams teams = list.get(position);
                    if (teams != null) {
                        try {
                            // Opens the team detail route with the team's int sportId and teamId.
                            // Navigation errors are caught and printed.
                            ARouter.getInstance().build("/data/MatchLibTeamDetailActivity").withInt("sportId", teams.getSportId()).withInt("teamId", teams.getTeamId()).navigation(mContext);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
        // Any child view tap in a team row behaves exactly like tapping the row.
        teamAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (teamAdapter.getOnItemClickListener() != null) {
                    teamAdapter.getOnItemClickListener().onItemClick(adapter, view, position);
                }
            }
        });

    }

    /**
     * Caps teams at 5 first and filters afterwards, so fewer than 5 may show. For example, with 7
     * teams the first 5 are kept, and if 2 of them have sportId 3, then 3 are shown. A failed
     * result or null data leaves the previous teams in place.
     */
    private void handleTeamResult(LiveDataResult liveDataResult) {
        if (liveDataResult != null && liveDataResult.isSuccess()) {
            List<Teams> teams = (List<Teams>) liveDataResult.getData();
            if (teams != null) {
                if (teams.size() > 5) {
                    teams = teams.subList(0, 5);
                }
                if (teams.size() > 0) {
                    // Drop teams whose sport id is above 2.
                    for (int i = teams.size() - 1; i >= 0; i--) {
                        if(teams.get(i).getSportId() > 2) {
                            teams.remove(i);
                        }
                    }
                }
                // The team header is shown or hidden here, not in refreshPageState. An empty
                // filtered result clears the old teams.
                if (teams.size() > 0) {
                    teamAdapter.setNewData(teams);
                    teamTitle.setVisibility(View.VISIBLE);
                } else {
                    teamAdapter.setNewData(new ArrayList<>());
                    teamTitle.setVisibility(View.GONE);
                }
            }
        }
        // A null result or a blank message falls back to a fixed network-error string. It is shown
        // only when every section is empty and the network is unavailable.
        String msg = "";
        if (liveDataResult != null) {
            msg = liveDataResult.getMessage();
        }
        refreshPageState(TextUtils.isEmpty(msg) ? "\u7f51\u7edc\u51fa\u4e86\u5c0f\u5dee\uff0c\u8fde\u63a5\u5931\u8d25~" : msg);
    }

    /**
     * Matches are capped at 3. Null data or a failure keeps whatever the adapter already held, and
     * the page state is still refreshed.
     */
    private void handleMatchResult(LiveDataResult liveDataResult) {
        if (liveDataResult != null && liveDataResult.isSuccess()) {
            List<MatchInfo> matchInfos = (List<MatchInfo>) liveDataResult.getData();
            if (matchInfos != null) {
                if (matchInfos.size() > 3) {
                    matchInfos = matchInfos.subList(0, 3);
                }
                matchAdapter.setNewData(matchInfos);
            }
        }
        String msg = "";
        if (liveDataResult != null) {
            msg = liveDataResult.getMessage();
        }
        refreshPageState(TextUtils.isEmpty(msg) ? "\u7f51\u7edc\u51fa\u4e86\u5c0f\u5dee\uff0c\u8fde\u63a5\u5931\u8d25~" : msg);
    }

    /**
     * Lives are capped at 6, which fills three rows of the two-column grid.
     */
    private void handleLiveResult(LiveDataResult liveDataResult) {
        if (liveDataResult != null && liveDataResult.isSuccess()) {
            List<LiveSearchLive> lives = (List<LiveSearchLive>) liveDataResult.getData();
            if (lives != null) {
                if (lives.size() > 6) {
                    lives = lives.subList(0, 6);
                }
                liveAdapter.setNewData(lives);
            }
        }
        String msg = "";
        if (liveDataResult != null) {
            msg = liveDataResult.getMessage();
        }
        refreshPageState(TextUtils.isEmpty(msg) ? "\u7f51\u7edc\u51fa\u4e86\u5c0f\u5dee\uff0c\u8fde\u63a5\u5931\u8d25~" : msg);
    }

    /**
     * Anchors are capped at 3. Otherwise this handler follows the same update-then-refresh pattern
     * as the other three.
     */
    private void handleAnchorResult(LiveDataResult liveDataResult) {
        if (liveDataResult != null && liveDataResult.isSuccess()) {
            List<LiveSearchAnchor> list = (List<LiveSearchAnchor>) liveDataResult.getData();
            if (list != null) {
                if (list.size() > 3) {
                    list = list.subList(0, 3);
                }
                anchorAdapter.setNewData(list);
            }
        }
        String msg = "";
        if (liveDataResult != null) {
            msg = liveDataResult.getMessage();
        }
        refreshPageState(TextUtils.isEmpty(msg) ? "\u7f51\u7edc\u51fa\u4e86\u5c0f\u5dee\uff0c\u8fde\u63a5\u5931\u8d25~" : msg);
    }

    /**
     * Reads emptiness from all four adapters, not from the single result that triggered the call.
     * For example, with 0 anchors, 0 lives and 2 matches, the anchor and live blocks are hidden
     * and the loader is removed. Only when all four are empty does it choose between the empty
     * hint (network up) and the error page with msg (network down).
     */
    public void refreshPageState(String msg) {
        boolean anchorState = !anchorAdapter.getData().isEmpty();
        boolean liveState = !liveAdapter.getData().isEmpty();
        boolean matchState = !matchAdapter.getData().isEmpty();
        boolean teamState = !teamAdapter.getData().isEmpty();
        anchorTitle.setVisibility(anchorState ? View.VISIBLE : View.GONE);
        moreAnchorLayout.setVisibility(anchorState ? View.VISIBLE : View.GONE);
        anchorRecycler.setVisibility(anchorState ? View.VISIBLE : View.GONE);
        liveTitle.setVisibility(liveState ? View.VISIBLE : View.GONE);
        moreLiveLayout.setVisibility(liveState ? View.VISIBLE : View.GONE);
        liveRecycler.setVisibility(liveState ? View.VISIBLE : View.GONE);

        if (anchorState || liveState || matchState || teamState) {
            hidePageLoading();
        } else {
            if (NetWorkUtils.isNetworkAvailable(AppContext.getContext())) {
                showPageEmpty("\u6362\u4e2a\u5173\u952e\u8bcd\u8bd5\u8bd5");
            } else {
                showPageError(msg);
            }
        }
    }

    /**
     * Same sequence as initData: loader first, then a search with the keyword already stored in
     * the view model.
     */
    private void onRetryClick(View view) {
        showPageLoading();
        viewModel.search();
    }

    public final void navigateToLogin() {
        // Starts the login screen from the host activity with request code 3000. This is reached
        // from the follow button when LoginManager has no user.
        ARouter.getInstance().build("/mine/LoginRegisterActivity").navigation(getActivity(), 3000);
    }

    /**
     * Each "more" link passes a fixed tab title string to switchTab.
     */
    private void onAnchorMoreClick(View view) {
        switchTab("\u4e3b\u64ad");
    }

    private void onLiveMoreClick(View view) {
        switchTab("\u76f4\u64ad");
    }

    private void onMatchMoreClick(View view) {
        switchTab("\u8d5b\u7a0b");
    }

    private void onTeamMoreClick(View view) {
        switchTab("\u7403\u961f");
    }

    /**
     * Does nothing when the fragment is detached or hosted by any activity other than
     * SearchResultActivity.
     */
    public final void switchTab(String tabTitle) {
        if (getActivity() != null && getActivity() instanceof SearchResultActivity) {
            ((SearchResultActivity) getActivity()).selectTab(tabTitle);
        }
    }

    @Override
    public void processClick(View view) {
    }

    @Override
    public void initVM() {
        // Without arguments, no keyword is set here, and initData searches with whatever the view
        // model already holds.
        viewModel = getViewModel(SearchVM.class);
        Bundle bundle = getArguments();
        if (bundle != null) {
            String search = bundle.getString("search");
            viewModel.setKeyword(search);
        }
    }

    /**
     * Lets the host re-run the search with a new keyword. Unlike initData and onRetryClick, it
     * does not show the page loader first, but results still flow through the four observers and
     * refreshPageState.
     */
    public void search(String key) {
        viewModel.setKeyword(key);
        viewModel.search();
    }

}
