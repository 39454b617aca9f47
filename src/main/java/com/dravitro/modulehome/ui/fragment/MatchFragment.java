/*
 * Shows one tournament's recent matches in a short list and its live rooms in a paged two-column
 * grid, with four header shortcuts into the tournament detail screen. newInstance stores the
 * sport, tournament name, tournament id and season id, and getIntentData reads them back into
 * fields. initView binds the views and adapters. initData asks HomeVM for both lists, and the two
 * observers registered in bindEvent fill the adapters. pageIndex is shared by refresh, load-more
 * and the live observer, and it decides whether a live result replaces the grid or is appended to
 * it. A bus event also removes a newly blocked anchor's room from the grid.
 */
package com.dravitro.modulehome.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.core.lib.app.config.RouterIntent;
import com.core.lib.common.base.BaseRefreshFragment;
import com.core.lib.common.data.launcher.LiveLauncher;
import com.core.lib.common.data.launcher.LiveParams;
import com.core.lib.common.livedata.LiveDataObserver;
import com.core.lib.common.manager.BlockUserManager;
import com.core.lib.common.manager.LoginManager;
import com.core.lib.common.widget.placeholder.PlaceholderSmallView;
import com.core.lib.utils.AppUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.module.match.data.entity.MatchScoreItem;
import com.module.match.list.adapter.MatchjumpUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dravitro.modulehome.R;
import com.dravitro.modulehome.model.RecentlyMatchData;
import com.dravitro.modulehome.model.ZhiBoData;
import com.dravitro.modulehome.model.ZhiBoResp;
import com.dravitro.modulehome.ui.adapter.RecentlyMatchAdapter;
import com.dravitro.modulehome.ui.adapter.ZhiBoAdapter;
import com.dravitro.modulehome.ui.vm.HomeVM;

import java.util.List;

public class MatchFragment extends BaseRefreshFragment {

    public SmartRefreshLayout refreshLayout;

    public RecyclerView matchRecycler;
    public RecyclerView zhiBoRecycler;
    public RecentlyMatchAdapter recentlyMatchAdapter;
    public ZhiBoAdapter zhiBoAdapter;
    public HomeVM homeVM;

    public PlaceholderSmallView placeholder;

    public String tournamentName;//对应联赛
    public String tournamentId;
    public String currentSeasonId;

    public int sportId;
    /**
     * The live-list page last requested. A value of 1 makes the live observer clear the grid
     * before adding results. Load-more increments it before each request, so after two load-mores
     * it is 3.
     */
    public int pageIndex = 1;


    public LinearLayout saicLayout;
    public LinearLayout paimLayout;
    public ImageView paimIcon;
    public TextView paimText;
    public LinearLayout qdLayout;
    public LinearLayout qiuyLayout;
    public FrameLayout matchFrame;
    public TextView matchNumText;

    /**
     * Stores the values under the same keys that getIntentData reads. The sport key is spelled
     * "sportID", so both sides must change together.
     */
    public static MatchFragment newInstance(int sportId, String name, String id, String currentSeasonId) {
        Bundle bundle = new Bundle();
        bundle.putInt("sportID", sportId);
        bundle.putString("tournamentName", name);
        bundle.putString("tournamentId", id);
        bundle.putString("currentSeasonId", currentSeasonId);
        MatchFragment fragment = new MatchFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onLoadMoreData() {
        super.onLoadMoreData();
        // Pre-increments so the request asks for the next page. Only the live list pages here;
        // recent matches are not reloaded.
        homeVM.loadLiveList(++pageIndex);
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefreshData() {
        // Resetting to 1 before initData makes the live observer replace the grid instead of
        // appending to it. Load-more is turned back on because an earlier last page or error may
        // have switched it off.
        pageIndex = 1;
        enableLoadMore(true);
        initData();
    }

    @Override
    public void initVM() {
        super.initVM();
        homeVM = getViewModel(HomeVM.class);
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public void getIntentData() {
        super.getIntentData();
        // Without arguments, every field keeps its default: null strings and sportId 0. initView
        // treats 0 like any sport other than 1.
        if (getArguments() == null) {
            return;
        }
        tournamentName = getArguments().getString("tournamentName");
        tournamentId = getArguments().getString("tournamentId");
        currentSeasonId = getArguments().getString("currentSeasonId");
        // Falls back to 1 when the key is absent, which selects the points-table header in
        // initView.
        sportId = getArguments().getInt("sportID", 1);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_basketballn;
    }

    @Override
    public void initView() {
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.smartRefreshLayout);
        matchRecycler = (RecyclerView) findView(R.id.recyclerView_match);
        zhiBoRecycler = (RecyclerView) findView(R.id.recyclerView_zhibo);
        placeholder = (PlaceholderSmallView) findView(R.id.placeHolder);

        saicLayout = (LinearLayout) findView(R.id.ll_saic);
        paimLayout = (LinearLayout) findView(R.id.ll_paim);
        paimIcon = (ImageView) findView(R.id.iv_paim);
        paimText = (TextView) findView(R.id.tv_paim);
        qdLayout = (LinearLayout) findView(R.id.ll_qdui);
        qiuyLayout = (LinearLayout) findView(R.id.ll_qiuy);
        matchFrame = (FrameLayout) findView(R.id.fl_match);
        matchNumText = (TextView) findView(R.id.tv_match_num);

        recentlyMatchAdapter = new RecentlyMatchAdapter();
        matchRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        matchRecycler.setAdapter(recentlyMatchAdapter);

        zhiBoAdapter = new ZhiBoAdapter();
        // Live rooms use a two-column grid, while recent matches use a single vertical list.
        zhiBoRecycler.setLayoutManager(new GridLayoutManager(getContext(), 2));
        zhiBoRecycler.setAdapter(zhiBoAdapter);

        placeholder.setBackgroundColor(AppUtils.getColor(com.dravitro.lib_common.R.color.transparent));

        initRefreshView();

        // Sport 1 shows the points-table icon and label, and every other sport shows the ranking
        // ones. This relies on sportId having been read from the arguments before this method
        // runs.
        if (sportId == 1) {
            paimIcon.setImageResource(com.dravitro.moduleres.R.drawable.icon_jifen);
            paimText.setText("积分榜");
        } else {
            paimIcon.setImageResource(com.dravitro.moduleres.R.drawable.icon_paim);
            paimText.setText("排名");
        }
    }

    @Override
    public void initData() {
        // Without a tournament id, nothing is requested and no loading dialog is shown.
        if (TextUtils.isEmpty(tournamentId)) {
            return;
        }

        // Both requests share one loading dialog. Each observer hides it on success or error, so
        // it closes at the first response.
        showDialogLoading();
        homeVM.loadRecentMatches(tournamentId);
        homeVM.loadLiveList(pageIndex);
    }

    @Override
    public void bindEvent() {
        homeVM.recentMatchesLive.observe(this, new LiveDataObserver<List<RecentlyMatchData>>() {
            @Override
            public void onSuccess(List<RecentlyMatchData> data) {
                hideDialogLoading();
                stopRefresh();

                // The old matches are cleared on every result, even an empty one, so a refresh
                // that returns nothing leaves no stale rows.
                recentlyMatchAdapter.getData().clear();
                recentlyMatchAdapter.notifyDataSetChanged();
                if (data == null || data.size() == 0) {
                    matchFrame.setVisibility(View.GONE);
                    matchRecycler.setVisibility(View.GONE);
                } else {
                    matchFrame.setVisibility(View.VISIBLE);
                    matchRecycler.setVisibility(View.VISIBLE);
                    // At most four matches are shown, and the rest are counted on the badge. For
                    // example, 7 matches show the first 4 and the badge reads 3场.
                    if (data.size() > 4) {
                        int moreCount = data.size() - 4;
                        data = data.subList(0, 4);
                        matchNumText.setVisibility(View.VISIBLE);
                        matchNumText.setText(moreCount + "场");
                    } else {
                        matchNumText.setVisibility(View.GONE);
                    }

                    // pick background
                    matchRecycler.setBackgroundResource(pickSaicBackground(data));
                    recentlyMatchAdapter.addData(data);
                }

            }


            @Override
            public void onError(int errCode, String errMsg) {
                hideDialogLoading();
                stopRefresh();
                // After the base handling, the page error is shown whatever the error code.
                super.onError(errCode, errMsg);
                showPageError("网络开了小差,连接失败~");
            }
        });

        homeVM.liveResultLive.observe(this, new LiveDataObserver<ZhiBoResp>() {
            @Override
            public void onSuccess(ZhiBoResp data) {
                hideDialogLoading();
                stopLoadMore();

                // Only page 1 clears the grid, and later pages append. This depends on pageIndex
                // being set by refresh or load-more before the request.
                if (pageIndex == 1) {
                    zhiBoAdapter.getData().clear();
                    zhiBoAdapter.notifyDataSetChanged();
                }
                if (data == null || data.list == null || data.list.size() == 0) {
                    enableLoadMore(false);
                } else {
                    // Load-more stays on only while the returned page number is below the total.
                    // For example, page 3 of 3 turns it off.
                    enableLoadMore(data.pageNum < data.totalPage);
                    if (LoginManager.isLogin()) {//过滤掉拉黑用户
                        // Walks backwards so that removing an entry does not shift the indexes
                        // still to be checked. Blocked anchors are filtered only when the user is
                        // logged in.
                        for (int i = data.list.size() - 1; i >= 0; i--) {
                            if (BlockUserManager.getInstance().isContainUser(data.list.get(i).anchorId, false)) {
                                data.list.remove(i);
                            }
                        }
                    }
                    zhiBoAdapter.addData(data.list);
                }

                // The placeholder follows the adapter's whole contents. A later page emptied by
                // filtering still shows content if earlier pages added rooms.
                if (zhiBoAdapter.getData().size() > 0) {
                    placeholder.showContent();
                } else {
                    placeholder.showEmpty("暂无数据");
                }
            }

            @Override
            public void onError(int errCode, String errMsg) {
                hideDialogLoading();
                stopLoadMore();
                super.onError(errCode, errMsg);
                // After a failed page, load-more stays off until onRefreshData switches it back
                // on.
                enableLoadMore(false);
                showPageError("网络开了小差,连接失败~");
            }

        });

        recentlyMatchAdapter.setOnItemClickListener(this::onRecentlyItemClick);
        zhiBoAdapter.setOnItemClickListener(this::onZhiBoItemClick);

        //监听直播间拉黑
        LiveEventBus.get("key_block_anchor_live_room", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String anchorId) {
                BlockUserManager.getInstance().saveUser(anchorId, false);
                List<ZhiBoData> data = zhiBoAdapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    // equals is called on each stored room's anchorId, so every room in the grid
                    // is expected to have a non-null anchor id.
                    if (data.get(i).anchorId.equals(anchorId)) {
                        zhiBoAdapter.remove(i);
                        break;
                    }
                }
            }
        });

        saicLayout.setOnClickListener(this::onSaicClick);
        paimLayout.setOnClickListener(this::onPaimClick);
        qdLayout.setOnClickListener(this::onQdClick);
        qiuyLayout.setOnClickListener(this::onQiuyClick);
    }

    private void onRecentlyItemClick(BaseQuickAdapter adapter, View view, int position) {
        RecentlyMatchData data = recentlyMatchAdapter.getItem(position);
        MatchScoreItem scoreItem = new MatchScoreItem();
        scoreItem.setMatchLiveReplayInfo(data.getMatchLiveReplayInfo());
        // The video screen opens only when the item carries replay info and its status is 3.
        // Otherwise the match detail opens, using the item's matchId and this fragment's sportId.
        if (scoreItem.getMatchLiveReplayInfo() != null && data.status == 3)
            MatchjumpUtils.jumpToLiveVideo(getContext(), scoreItem, "/LIVE/LiveVideoActivity");
        else
            RouterIntent.openMatchDetail(getContext(), data.matchId, sportId);
    }


    private void onZhiBoItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Tapping a room opens the live room of that room's anchor.
        ZhiBoData data = zhiBoAdapter.getItem(position);
        String raidId = data.anchorId;
        openLive(raidId);
    }

    private void onSaicClick(View view) {
        openTab(0);
    }


    private void onPaimClick(View view) {
        openTab(1);
    }

    private void onQdClick(View view) {
        openTab(2);
    }

    private void onQiuyClick(View view) {
        openTab(3);
    }

    /**
     * Each header shortcut passes its own index, 0 to 3, to open the matching tab of the
     * tournament detail screen. The tournament name and the tournament and season ids read from
     * the arguments go along with it.
     */
    public final void openTab(int index) {
        RouterIntent.openTournamentDetail(getContext(), tournamentName, currentSeasonId, tournamentId, index, sportId);
    }

    /**
     * Builds launch parameters for the anchor's live room. The flags and request code are handed
     * to LiveLauncher as they are, with this fragment as the launch source.
     */
    public void openLive(String anchorId) {
        LiveParams params = new LiveParams();
        params.setAnchorId(anchorId);
        params.setFlags(131072);
        params.setRequestCode(10003);
        LiveLauncher.launch(this, params);
    }

    @DrawableRes
    public final int pickSaicBackground(List<RecentlyMatchData> data) {
        if (data.size() == 1) {
            return com.dravitro.moduleres.R.drawable.icon_saicbg_1;
        } else if (data.size() == 2) {
            return com.dravitro.moduleres.R.drawable.icon_saicbg_2;
        } else if (data.size() == 3) {
            return com.dravitro.moduleres.R.drawable.icon_saicbg_3;
        } else if (data.size() >= 4) {
            return com.dravitro.moduleres.R.drawable.icon_saicbg_4;
        }
        return 0;
    }
}
