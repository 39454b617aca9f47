/*
 * Shows a basketball match's per-team player statistics and three category leaders inside a
 * pull-to-refresh page. initData reads the match handed over by newInstance and, unless the status
 * is 0, starts loading and subscribes to a refresh event. loadData is used by the first load,
 * pull-to-refresh, error retry and that event, and it requests both the leader data and the
 * per-team detail through the view model. Two LiveData observers set in bindEvent render the
 * results: leaders go to three BestPlayerView widgets, and each team's player list gets a total
 * row appended before it fills a LockTableView with a locked header row and first column. A radio
 * group switches which team's table is visible.
 */
package com.module.match.detail.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.core.lib.common.base.BaseRefreshFragment;
import com.core.lib.common.data.event.TimeToRefreshScoreDataEvent;
import com.core.lib.common.livedata.LiveDataObserver;
import com.core.lib.common.widget.locktableview2.TableCell;
import com.core.lib.common.widget.locktableview3.LockTableView;
import com.core.lib.common.widget.placeholder.PlaceholderView;
import com.core.lib.utils.AppUtils;
import com.core.lib.utils.ImgLoadUtil;
import com.core.lib.utils.ScreenUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.module.match.R;
import com.module.match.data.entity.BasketballPlayerStatBean;
import com.module.match.data.entity.BasketballStatDetail;
import com.module.match.data.entity.MatchDetailEntity;
import com.module.match.detail.vm.MatchBattleArrayVM;
import com.module.match.widget.BestPlayerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 篮球阵型
 */
public class BasketballMatchBattleArrayFragment extends BaseRefreshFragment {
    public PlaceholderView placeholderView;
    public SmartRefreshLayout smartRefreshLayout;
    public int screenWidth;
    /**
     * Status read from the match; 0 makes initData show the not-started message instead of
     * loading.
     */
    public int matchStatus;
    public int matchId;
    public String guestTeamLogoUrl;
    public String hostTeamLogoUrl;
    public String guestTeamName;
    public String hostTeamName;
    /**
     * Team ids used as keys into the map delivered by statDetailData.
     */
    public String guestTeamId, hostTeamId;
    public MatchBattleArrayVM viewModel;
    public LinearLayout threeMostLayout;
    public ImageView hostTeamLogoView, guestTeamLogoView;
    public TextView hostTeamNameView, guestTeamNameView;
    public BestPlayerView scorePlayerView, reboundPlayerView, assistPlayerView;
    public LinearLayout hostStatLayout, guestStatLayout;
    public LockTableView hostStatTable, guestStatTable;
    public RadioGroup statSwitchGroup;


    /**
     * Stores the match under "matchItem", the same key initData reads back, so the two must stay
     * in step.
     */
    public static BasketballMatchBattleArrayFragment newInstance(MatchDetailEntity model) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("matchItem", model);
        BasketballMatchBattleArrayFragment fragment = new BasketballMatchBattleArrayFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_match_basketball_battle_array;
    }

    /**
     * Does nothing when there are no arguments; with a null model the fields keep their defaults,
     * so matchStatus stays 0 and the not-started page is shown.
     */
    @Override
    public void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            MatchDetailEntity model = bundle.getParcelable("matchItem");
            if (model != null) {
                matchId = model.getMatchId();
                matchStatus = model.getStatusId();
                hostTeamId = model.hostTeamId;
                guestTeamId = model.guestTeamId;
                guestTeamLogoUrl = model.getHostLogo();
                hostTeamLogoUrl = model.getGuestLogo();
                guestTeamName = model.getHostName();
                hostTeamName = model.getGuestName();
            }
            // A not-started match gets neither the first load nor the refresh-event subscription,
            // though pull-to-refresh stays enabled in initView and still reaches loadData through
            // onRefreshData.
            if (matchStatus == 0) {
                showPageEmpty(AppUtils.getString(R.string.score_un_start_match));
            } else {
                showPageLoading();
                loadData();
                observeRefreshEvent();
            }
            onInitComplete();
        }
    }

    @Override
    public void initView() {
        placeholderView = findView(R.id.placeholder);
        smartRefreshLayout = findView(R.id.smart_refresh_layout);
        initRefreshView();
        enableLoadMore(false);
        enableRefresh(true);
        threeMostLayout = findView(R.id.llThreeMost);
        hostTeamLogoView = findView(R.id.ivHostTeamLogo);
        guestTeamLogoView = findView(R.id.ivGuestTeamLogo);
        hostTeamNameView = findView(R.id.tvHostTeamName);
        guestTeamNameView = findView(R.id.tvGuestTeamName);
        scorePlayerView = findView(R.id.bpvScore);
        reboundPlayerView = findView(R.id.bpvRebound);
        assistPlayerView = findView(R.id.bpvAssist);
        hostStatLayout = findView(R.id.llHostStat);
        guestStatLayout = findView(R.id.llGuestStat);
        statSwitchGroup = findView(R.id.rgStatSwitch);
        // Read here because both fill methods use it later to derive the minimum column width when
        // they build their tables.
        screenWidth = ScreenUtils.getScreenWidth();
        // Header row shared by both tables as row 0; its 13 cells must stay in the same order as
        // the 13 cells each fill method adds per player.
        headerCells = new ArrayList<>();
        headerCells.add(new TableCell("#", AppUtils.getString(R.string.score_ball_member)));
        headerCells.add(new TableCell(AppUtils.getString(R.string.score_first_publish)));
        headerCells.add(new TableCell(AppUtils.getString(R.string.score_time)));
        headerCells.add(new TableCell(AppUtils.getString(R.string.score_get_score)));
        headerCells.add(new TableCell(AppUtils.getString(R.string.score_lan_ban)));
        headerCells.add(new TableCell(AppUtils.getString(R.string.score_help_fit)));
        headerCells.add(new TableCell(AppUtils.getString(R.string.score_tou_lan)));
        headerCells.add(new TableCell(AppUtils.getString(R.string.score_san_fen)));
        headerCells.add(new TableCell(AppUtils.getString(R.string.score_fa_ball)));
        headerCells.add(new TableCell(AppUtils.getString(R.string.score_qiang_duan)));
        headerCells.add(new TableCell(AppUtils.getString(R.string.score_gai_mao)));
        headerCells.add(new TableCell(AppUtils.getString(R.string.score_fan_gui)));
        headerCells.add(new TableCell(AppUtils.getString(R.string.score_shi_wu)));
    }

    @Override
    public void initVM() {
        super.initVM();
        viewModel = getViewModel(MatchBattleArrayVM.class);
    }

    public ArrayList<TableCell> headerCells;

    @Override
    public void processClick(View v) {

    }

    @Override
    public void bindEvent() {
        // Retry reloads both requests, not only the one that failed.
        placeholderView.setPageErrorRetryListener(this::onErrorRetry);
        // Both observers call hideLoadingState, so whichever response arrives first clears the
        // loading state, and a failure from either one replaces the page with the error view.
        viewModel.playerStatData.observe(this, new LiveDataObserver<BasketballPlayerStatBean>() {
            @Override
            public void onFailed(int code, String msg) {
                hideLoadingState();
                showPageError(msg);
            }

            @Override
            public void onSuccess(BasketballPlayerStatBean model) {
                hideLoadingState();
                // A null leader payload hides the leader section and shows the no-data page.
                if (model != null) {
                    bindBestPlayers(model);
                } else {
                    threeMostLayout.setVisibility(View.GONE);
                    showPageEmpty(AppUtils.getString(R.string.no_data));
                }
            }
        });
        viewModel.statDetailData.observe(this, new LiveDataObserver<Map<String, BasketballStatDetail>>() {
            @Override
            public void onFailed(int code, String msg) {
                hideLoadingState();
                showPageError(msg);
            }

            @Override
            public void onSuccess(Map<String, BasketballStatDetail> data) {
                hideLoadingState();
                // The map is keyed by team id, so a team whose id is missing from it is treated
                // like a team without players.
                if (data != null) {
                    boolean isHostDataNull = true;
                    boolean isGuestDataNull = true;
                    BasketballStatDetail host = data.get(hostTeamId);
                    BasketballStatDetail guest = data.get(guestTeamId);
                    // Each side is filled only when its player list is non-empty, so
                    // appendTotalRow never receives an empty list from here and its total always
                    // lands at the last index.
                    if (guest != null) {
                        List<BasketballStatDetail.PlayerStatsBean> guestStats = guest.getPlayers();
                        if (guestStats != null && guestStats.size() > 0) {
                            isGuestDataNull = false;
                            guestStats = appendTotalRow(guest);
                            fillGuestStatTable(guestStatLayout, guestStats);
                        }
                    }
                    if (host != null) {
                        List<BasketballStatDetail.PlayerStatsBean> hostStats = host.getPlayers();
                        if (hostStats != null && hostStats.size() > 0) {
                            isHostDataNull = false;
                            hostStats = appendTotalRow(host);
                            fillHostStatTable(hostStatLayout, hostStats);
                        }
                    }
                    // The empty page appears only when neither team produced rows; if just one
                    // did, that team's table is filled and the other keeps whatever it showed
                    // before.
                    if (isGuestDataNull && isHostDataNull) {
                        showPageEmpty(AppUtils.getString(R.string.no_data));
                    }
                } else {
                    showPageEmpty(AppUtils.getString(R.string.no_data));
                }
            }
        });
        // Switching only toggles visibility; both tables stay built. A checked id matching neither
        // button leaves visibility unchanged.
        statSwitchGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                BasketballMatchBattleArrayFragment.this.checkedId = checkedId;
                if (R.id.rbGuestStat == checkedId) {
                    guestStatLayout.setVisibility(View.VISIBLE);
                    hostStatLayout.setVisibility(View.GONE);
                } else if (R.id.rbHostStat == checkedId) {
                    guestStatLayout.setVisibility(View.GONE);
                    hostStatLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void onErrorRetry(View view) {
        loadData();
    }

    public int checkedId;

    /**
     * Builds a row list with the header at index 0 and one row per non-null player, then creates
     * the table on the first call and swaps in the rows on later calls. For 10 players plus the
     * appended total the table gets 12 rows.
     */
    public final void fillHostStatTable(LinearLayout rootTable, List<BasketballStatDetail.PlayerStatsBean> stats) {
        ArrayList<ArrayList<TableCell>> contentCells = new ArrayList<>();
        contentCells.add(headerCells);
        if (stats != null && !stats.isEmpty()) {
            int size = stats.size();
            for (int i = 0; i < size; i++) {
                BasketballStatDetail.PlayerStatsBean item = stats.get(i);
                // Null entries are skipped, but i still counts them, so the starter marks and the
                // total-row check follow list positions, not the number of rows drawn.
                if (item != null) {
                    ArrayList<TableCell> cell = new ArrayList<>();
                    String playerName = item.getName();
                    String playerIcon = item.getLogo();
                    String playerDuration = item.getTime();
                    int playerFirstPublish = item.getPoints();
                    int playerRebound = item.getRebounds();
                    int playerAssist = item.getAssists();
                    int playerSteal = item.getSteals();
                    int playerBlockShot = item.getBlocks();
                    int playerBlocked = item.getTurnovers();
                    int playerFoul = item.getFouls();
                    int playerShot3p = item.getThreePointMade();
                    int playerShot3pAttempts = item.getThreePointAttempts();
                    int playerFreeThrow = item.getFreeThrowMade();
                    int playerFreeThrowAttempts = item.getFreeThrowAttempts();
                    int playerShot = item.getShotMade();
                    int playerShotAttempts = item.getShotAttempts();
                    cell.add(new TableCell(playerName, playerIcon));
                    // The last position holds the row added by appendTotalRow, so its starter cell
                    // is left blank; callers must pass lists already built by appendTotalRow.
                    if (i == size - 1) {//统计，不用显示是否首发
                        cell.add(new TableCell(""));
                    } else {
                        // Decided by position alone: positions 0 to 4 get the first label, and
                        // position 5 onward gets the second.
                        cell.add(new TableCell(i < 5 ? "是" : "否"));
                    }
                    // The apostrophe is appended to whatever time text arrives, so the total row
                    // shows for example "240:05'".
                    cell.add(new TableCell(playerDuration + "\'"));
                    cell.add(new TableCell("" + playerFirstPublish));
                    cell.add(new TableCell("" + playerRebound));
                    cell.add(new TableCell("" + playerAssist));
                    // Made and attempted counts are joined as made/attempts, e.g. 3 and 7 give
                    // "3/7".
                    cell.add(new TableCell("" + playerShot3p + "/" + playerShot3pAttempts));
                    cell.add(new TableCell("" + playerFreeThrow + "/" + playerFreeThrowAttempts));
                    cell.add(new TableCell("" + playerShot + "/" + playerShotAttempts));
                    cell.add(new TableCell("" + playerSteal));
                    cell.add(new TableCell("" + playerBlockShot));
                    cell.add(new TableCell("" + playerFoul));
                    cell.add(new TableCell("" + playerBlocked));
                    contentCells.add(cell);
                }
            }
        }
        // The table is built only once; later loads call setTableDatas, so the sizes and colors
        // set here stay in effect for the life of the fragment.
        if (hostStatTable == null) {
            int maxWidth = (int) AppUtils.getDimension(com.dravitro.lib_common.R.dimen.dp_120);
            int maxHeight = (int) AppUtils.getDimension(com.dravitro.lib_common.R.dimen.dp_40);
            // Leaves the first column its fixed width and divides the remaining screen width by
            // five; if dp_120 resolves to 360 px on a 1080 px screen, minWidth is 144 px.
            int minWidth = (int) ((screenWidth - AppUtils.getDimension(com.dravitro.lib_common.R.dimen.dp_120)) / 5.0F);
            hostStatTable = new LockTableView(getActivity(), rootTable, contentCells);
            hostStatTable.setLockFristColumn(true)
                    .setLockFristRow(true)//true固定第一行 false不固定第一行
                    .setMaxColumnWidth(maxWidth)// 列最大宽度
                    .setMinColumnWidth(minWidth)// 列最小宽度
                    .setMinRowHeight(maxHeight)// 行最小高度
                    .setMaxRowHeight(maxHeight)// 行最大高度
                    .setColumnWidth(0, maxWidth)// 设置单独某列宽（第一列宽）
                    .setTextViewSize(11)// 单元格字体大小
                    .setTableHeadTextColor(R.color.color_959db0)// 表头字体颜色
                    .setTableContentTextColor(R.color.color_4a4a4a)// 表格内容字体颜色
                    .setFristRowBackGroudColor(R.color.color_f6f7f9)// 表头背景色
                    .setCellPadding(0)
                    .setNullableString("").setOnItemSeletor(com.dravitro.lib_common.R.color.transparent).show();
        } else {
            hostStatTable.setTableDatas(contentCells);
        }
    }

    /**
     * Identical to fillHostStatTable except for the table field it creates or updates, so any
     * column change must be made in both methods.
     */
    public final void fillGuestStatTable(LinearLayout rootTable, List<BasketballStatDetail.PlayerStatsBean> stats) {
        ArrayList<ArrayList<TableCell>> contentCells = new ArrayList<>();
        contentCells.add(headerCells);
        if (stats != null && !stats.isEmpty()) {
            int size = stats.size();
            for (int i = 0; i < size; i++) {
                BasketballStatDetail.PlayerStatsBean item = stats.get(i);
                if (item != null) {
                    ArrayList<TableCell> cell = new ArrayList<>();
                    String playerName = item.getName();
                    String playerIcon = item.getLogo();
                    String playerDuration = item.getTime();
                    int playerFirstPublish = item.getPoints();
                    int playerRebound = item.getRebounds();
                    int playerAssist = item.getAssists();
                    int playerSteal = item.getSteals();
                    int playerBlockShot = item.getBlocks();
                    int playerBlocked = item.getTurnovers();
                    int playerFoul = item.getFouls();
                    int playerShot3p = item.getThreePointMade();
                    int playerShot3pAttempts = item.getThreePointAttempts();
                    int playerFreeThrow = item.getFreeThrowMade();
                    int playerFreeThrowAttempts = item.getFreeThrowAttempts();
                    int playerShot = item.getShotMade();
                    int playerShotAttempts = item.getShotAttempts();
                    cell.add(new TableCell(playerName, playerIcon));
                    if (i == size - 1) {//统计，不用显示是否首发
                        cell.add(new TableCell(""));
                    } else {
                        cell.add(new TableCell(i < 5 ? "是" : "否"));
                    }
                    cell.add(new TableCell(playerDuration + "\'"));
                    cell.add(new TableCell("" + playerFirstPublish));
                    cell.add(new TableCell("" + playerRebound));
                    cell.add(new TableCell("" + playerAssist));
                    cell.add(new TableCell("" + playerShot3p + "/" + playerShot3pAttempts));
                    cell.add(new TableCell("" + playerFreeThrow + "/" + playerFreeThrowAttempts));
                    cell.add(new TableCell("" + playerShot + "/" + playerShotAttempts));
                    cell.add(new TableCell("" + playerSteal));
                    cell.add(new TableCell("" + playerBlockShot));
                    cell.add(new TableCell("" + playerFoul));
                    cell.add(new TableCell("" + playerBlocked));
                    contentCells.add(cell);
                }
            }
        }
        // Guest table is built on the first call and only refilled afterwards, the same as the
        // host table.
        if (guestStatTable == null) {
            int maxWidth = (int) AppUtils.getDimension(com.dravitro.lib_common.R.dimen.dp_120);
            int maxHeight = (int) AppUtils.getDimension(com.dravitro.lib_common.R.dimen.dp_40);
            int minWidth = (int) ((screenWidth - AppUtils.getDimension(com.dravitro.lib_common.R.dimen.dp_120)) / 5.0F);
            guestStatTable = new LockTableView(getActivity(), rootTable, contentCells);
            guestStatTable.setLockFristColumn(true)
                    .setLockFristRow(true)//true固定第一行 false不固定第一行
                    .setMaxColumnWidth(maxWidth)// 列最大宽度
                    .setMinColumnWidth(minWidth)// 列最小宽度
                    .setMinRowHeight(maxHeight)// 行最小高度
                    .setMaxRowHeight(maxHeight)// 行最大高度
                    .setColumnWidth(0, maxWidth)// 设置单独某列宽（第一列宽）
                    .setTextViewSize(11)// 单元格字体大小
                    .setTableHeadTextColor(R.color.color_959db0)// 表头字体颜色
                    .setTableContentTextColor(R.color.color_4a4a4a)// 表格内容字体颜色
                    .setFristRowBackGroudColor(R.color.color_f6f7f9)// 表头背景色
                    .setCellPadding(0)
                    .setNullableString("").setOnItemSeletor(com.dravitro.lib_common.R.color.transparent).show();
        } else {
            guestStatTable.setTableDatas(contentCells);
        }

    }

    /**
     * Sets team names and logos, then builds one BestPlayerView model per category. In each model
     * the Host getters feed the first name, logo and value arguments and the Guest getters feed
     * the second.
     */
    public final void bindBestPlayers(BasketballPlayerStatBean model) {
        hostTeamNameView.setText(hostTeamName);
        guestTeamNameView.setText(guestTeamName);
        ImgLoadUtil.loadLogo(mContext, hostTeamLogoUrl, hostTeamLogoView);
        ImgLoadUtil.loadLogo(mContext, guestTeamLogoUrl, guestTeamLogoView);
        //得分手
        String gsTeamName = model.getScoreGuestName();
        String gsTeamIcon = model.getScoreGuestLogo();
        Integer gsTeamGetScore = model.getScoreGuestValue();
        String gsPlayerName = model.getScoreHostName();
        String gsPlayerIcon = model.getScoreHostLogo();
        Integer gsPlayerGetScore = model.getScoreHostValue();
        // Null values are passed to the view as 0, so a missing side shows 0 instead of failing to
        // unbox.
        BestPlayerView.Model scoreModel = new BestPlayerView.Model(AppUtils.getString(R.string.score_get_score), gsPlayerName, gsPlayerIcon, gsPlayerGetScore == null ? 0 : gsPlayerGetScore, gsTeamName, gsTeamIcon, gsTeamGetScore == null ? 0 : gsTeamGetScore);
        scorePlayerView.setData(scoreModel);
        //篮板手
        String lbTeamName = model.getReboundGuestName();
        String lbTeamIcon = model.getReboundGuestLogo();
        Integer lbTeamGetScore = model.getReboundGuestValue();
        String lbPlayerName = model.getReboundHostName();
        String lbPlayerIcon = model.getReboundHostLogo();
        Integer lbPlayerGetScore = model.getReboundHostValue();
        BestPlayerView.Model reboundModel = new BestPlayerView.Model(AppUtils.getString(R.string.score_lan_ban), lbPlayerName, lbPlayerIcon, lbPlayerGetScore == null ? 0 : lbPlayerGetScore, lbTeamName, lbTeamIcon, lbTeamGetScore == null ? 0 : lbTeamGetScore);
        reboundPlayerView.setData(reboundModel);
        //助攻手
        String zgTeamName = model.getAssistGuestName();
        String zgTeamIcon = model.getAssistGuestLogo();
        Integer zgTeamGetScore = model.getAssistGuestValue();
        String zgPlayerName = model.getAssistHostName();
        String zgPlayerIcon = model.getAssistHostLogo();
        Integer zgPlayerGetScore = model.getAssistHostValue();
        BestPlayerView.Model assistModel = new BestPlayerView.Model(AppUtils.getString(R.string.score_help_fit), zgPlayerName, zgPlayerIcon, zgPlayerGetScore == null ? 0 : zgPlayerGetScore, zgTeamName, zgTeamIcon, zgTeamGetScore == null ? 0 : zgTeamGetScore);
        assistPlayerView.setData(assistModel);
        // The section is hidden and an empty page with an empty message is shown only when all six
        // values are null; a single non-null value keeps it visible. Names and logos have already
        // been set above either way.
        if (gsTeamGetScore == null && gsPlayerGetScore == null && lbTeamGetScore == null && lbPlayerGetScore == null && zgTeamGetScore == null && zgPlayerGetScore == null) {
            threeMostLayout.setVisibility(View.GONE);
            showPageEmpty("");
        } else {
            threeMostLayout.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Ends both the first-load placeholder and the pull-to-refresh indicator, because either one
     * may have started the load.
     */
    public final void hideLoadingState() {
        hidePageLoading();
        stopRefresh();
    }

    @Override
    public void onRefreshData() {
        loadData();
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
    public boolean enableLazyData() {
        return true;
    }

    public final void onInitComplete() {
    }

    public final void observeRefreshEvent() {
        // Observed with this fragment as lifecycle owner, and each event reloads both requests; it
        // is subscribed only for matches whose status is not 0.
        LiveEventBus.get("KEY_REFRESH_RATE_60S", TimeToRefreshScoreDataEvent.class).observe(this, this::onRefreshEvent);
    }

    private void onRefreshEvent(TimeToRefreshScoreDataEvent event) {
        loadData();
    }

    public final void loadData() {
        // Both requests are fired together and answered independently by the two observers in
        // bindEvent.
        viewModel.loadPlayerStat(matchId);
        viewModel.loadStatDetail(matchId, null, true);
    }

    /**
     * Appends a "whole team" total row to the list obtained from source.getPlayers() and returns that same
     * list, so the total is always the last element. The table fillers rely on this: they treat
     * index size - 1 as the total row and leave its starter cell blank. The total's time is the
     * sum of all player durations, and the other fields are copied from the team-level values on
     * source.
     */
    public final List<BasketballStatDetail.PlayerStatsBean> appendTotalRow(BasketballStatDetail source) {
        // Works on the list source returns, so the total row is added to that list itself and the
        // same reference is handed back.
        List<BasketballStatDetail.PlayerStatsBean> list = source.getPlayers();
        int playerTotalDuration = 0;
        // Every entry is dereferenced here, so entries must be non-null; entries whose time does
        // not parse add 0 seconds.
        for (BasketballStatDetail.PlayerStatsBean item : list) {
            String playerDuration = item.getTime();
            playerTotalDuration += parseTimeSeconds(playerDuration);
        }
        // Splits the total seconds into minutes and seconds, e.g. 14405 seconds gives 240 and 5,
        // which become "240:05" because seconds below 10 get a leading zero.
        int min = playerTotalDuration / 60;
        int sec = playerTotalDuration % 60;
        String timeText = String.valueOf(min) + ":" + (sec > 9 ? sec : "0" + sec);
        BasketballStatDetail.PlayerStatsBean total = new BasketballStatDetail.PlayerStatsBean();
        total.setName(AppUtils.getString(R.string.score_all_team));
        total.setLogo("");
        total.setTime(timeText);
        // Everything except time comes from the team-level values on source, not from summing the
        // player rows.
        total.setPoints(source.getPoints());
        total.setRebounds(source.getRebounds());
        total.setAssists(source.getAssists());
        total.setThreePointMade(source.getThreePointMade());
        total.setThreePointAttempts(source.getThreePointAttempts());
        total.setFreeThrowMade(source.getFreeThrowMade());
        total.setFreeThrowAttempts(source.getFreeThrowAttempts());
        total.setShotMade(source.getShotMade());
        total.setShotAttempts(source.getShotAttempts());
        total.setSteals(source.getSteals());
        total.setBlocks(source.getBlocks());
        total.setFouls(source.getFouls());
        total.setTurnovers(source.getTurnovers());
        list.add(total);
        return list;
    }

    /**
     * Turns "m:s" or a plain number into seconds: "12:34" gives 754, "45" gives 45, and "5:" gives
     * 5 because split drops the trailing empty part. Null input returns 0.
     */
    public final int parseTimeSeconds(String time) {
        int result = 0;
        try {
            if (time != null && time.contains(":")) {
                String[] split = time.split(":");
                if (split.length > 1) {
                    // Only the first two parts are used, so in "1:2:3" the third part is ignored
                    // and the result is 62.
                    result = Integer.parseInt(split[0]) * 60 + Integer.parseInt(split[1]);
                } else if (split.length == 1) {
                    result = Integer.parseInt(split[0]);
                }
            } else if (time != null && !time.contains(":")) {
                result = Integer.parseInt(time);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

}
