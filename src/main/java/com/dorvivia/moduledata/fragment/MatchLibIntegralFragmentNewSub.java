/*
 * Shows one group's standings table, its promotion notes and the season's ranking rule. initData
 * parses the season id and asks the view model for scores and extra info. The score observer turns
 * each group into a title row followed by its data row for IntegralScoreAdapter, fills the bottom
 * list from the first group's promotions, and posts an event so the parent stops loading. The
 * parent changes what is shown either by calling updateArguments and then initData, or by calling
 * setTypeAndReload with a new rank type.
 */
package com.dorvivia.moduledata.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.core.lib.common.base.BaseRefreshFragment;
import com.core.lib.common.data.event.HidePageLoading;
import com.core.lib.common.livedata.LiveDataResult;
import com.core.lib.common.widget.placeholder.PlaceholderView;
import com.core.lib.utils.SpUtil;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.dravitro.moduledata.R;
import com.dorvivia.moduledata.adapter.IntegralScoreAdapter;
import com.dorvivia.moduledata.adapter.IntegralScoreBottomAdapter;
import com.dorvivia.moduledata.entity.IntegralAppendInfo;
import com.dorvivia.moduledata.entity.Promotion;
import com.dorvivia.moduledata.entity.ScoreData;
import com.dorvivia.moduledata.vm.MatchLibIntegralVM;

import java.util.ArrayList;
import java.util.List;

public class MatchLibIntegralFragmentNewSub extends BaseRefreshFragment {
    private IntegralScoreAdapter integralAdapter;
    private RecyclerView integralRecycler;
    private RecyclerView bottomRecycler;
    private IntegralScoreBottomAdapter bottomAdapter;
    private MatchLibIntegralVM viewModel;
    /**
     * Starts empty, so every load path shows the empty page until ids are set.
     */
    private String groupId = "";
    private String seasonId = "";
    /**
     * Rank type from the arguments or updateArguments; initData and onRefreshData request this
     * value.
     */
    private int rankType = 0;
    /**
     * Set only by setTypeAndReload; used for that reload's request and passed to the adapter
     * before each data set.
     */
    private int selectedType = 1;
    private PlaceholderView placeholderView;
    private TextView titleText;
    private TextView explainText;

    /**
     * The keys must match the ones getIntentData reads back.
     */
    public static MatchLibIntegralFragmentNewSub newInstance(String leagueGroupId, String seasonId, int rankType, String tabName, int sportType) {
        Bundle args = new Bundle();
        args.putString("MATCH_LIB_INTEGRAL_TAB_GroupId", leagueGroupId);
        args.putString("MATCH_LIB_INTEGRAL_TAB_seasonId", seasonId);
        args.putInt("MATCH_LIB_INTEGRAL_TAB_Type", rankType);
        args.putString("MATCH_LIB_INTEGRAL_TAB_TabName", tabName);
        args.putInt("MATCH_LIB_INTEGRAL_TAB_sportType", sportType);
        MatchLibIntegralFragmentNewSub sub = new MatchLibIntegralFragmentNewSub();
        sub.setArguments(args);
        return sub;
    }


    @Override
    public boolean enableLazyData() {
        return true;
    }

    @Override
    public void bindEvent() {
        viewModel.scoreLiveData.observe(this, new Observer<LiveDataResult<List<ScoreData>>>() {
            @Override
            public void onChanged(LiveDataResult<List<ScoreData>> datas) {
                hidePageLoading();
                // The parent observes this event to end the loading it showed for a rank-type
                // change.
                LiveEventBus.get("KEY_HIDE_LAST_PAGE_LOADING", HidePageLoading.class).post(new HidePageLoading());
                if (datas != null && datas.getData() != null) {
                    List<ScoreData> result = datas.getData();
                    List<ScoreData> scoreValues = new ArrayList<>();
                    // Each ScoreData becomes two rows, a title row built from its groupName with
                    // index type 1 and then the item itself marked 2; three groups give six rows
                    // in title, data order.
                    if (result.size() > 0) {
                        for (int i = 0; i < result.size(); i++) {
                            ScoreData data = result.get(i);
                            data.setIndexType(2);
                            scoreValues.add(new ScoreData(data.groupName, 1));//每组前填充标题栏
                            scoreValues.add(data);
                        }
                        showScoreData(scoreValues);
                        // Promotions come only from the first group; a null list leaves the bottom
                        // list with its earlier contents.
                        List<Promotion> promotions = result.get(0).getPromotions();
                        if (promotions != null) {
                            showPromotions(promotions);
                        }

                    } else {
                        showPageEmpty();
                    }
                } else {
                    showPageEmpty();
                }
            }
        });
        viewModel.appendInfoLiveData.observe(this, new Observer<LiveDataResult<IntegralAppendInfo>>() {
            @Override
            public void onChanged(LiveDataResult<IntegralAppendInfo> integralAppendInfoLiveDataResult) {
                if (integralAppendInfoLiveDataResult != null && integralAppendInfoLiveDataResult.getData() != null) {
                    // The Chinese rule is used when present and the English one only when it is
                    // empty; if both are empty the text keeps its earlier value.
                    if (!integralAppendInfoLiveDataResult.getData().cnRankingRule.isEmpty()) {
                        explainText.setText(integralAppendInfoLiveDataResult.getData().cnRankingRule);
                    } else if (!integralAppendInfoLiveDataResult.getData().enRankingRule.isEmpty()) {
                        explainText.setText(integralAppendInfoLiveDataResult.getData().enRankingRule);
                    }
                }
            }
        });
    }

    @Override
    public void getIntentData() {
        // Without arguments the empty defaults stay, and initData then shows the empty page.
        Bundle args = getArguments();
        if (args == null) return;
        groupId = args.getString("MATCH_LIB_INTEGRAL_TAB_GroupId");
        seasonId = args.getString("MATCH_LIB_INTEGRAL_TAB_seasonId");
        rankType = args.getInt("MATCH_LIB_INTEGRAL_TAB_Type");
        String tabName = args.getString("MATCH_LIB_INTEGRAL_TAB_TabName");
        int sportType = args.getInt("MATCH_LIB_INTEGRAL_TAB_sportType");
    }

    @Override
    public int getLayoutId() {
        return R.layout.score_fragment_match_lib_integral_new_sub;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    public void initData() {
        // Both ids must be non-empty before any request is sent.
        if (groupId.isEmpty() || seasonId.isEmpty()) {
            showPageEmpty();
            return;
        }
        showPageLoading();
        // A season id that is not a number falls back to 0, e.g. "abc" gives 0, and the requests
        // still go out with 0.
        long seasonIdLong = 0;
        try {
            seasonIdLong = Long.parseLong(seasonId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        viewModel.loadScores(groupId, seasonIdLong, rankType);
        // The ranking rule is fetched only here, not on refresh or on a rank-type change.
        viewModel.loadAppendInfo(seasonIdLong);
    }

    @Override
    public void initVM() {
        viewModel = getViewModel(MatchLibIntegralVM.class);

    }

    @Override
    public void initView() {
        placeholderView = (PlaceholderView) findViewById(R.id.placeholderView);
        integralRecycler = (RecyclerView) findViewById(R.id.rcv_integral);
        // The manager's default item params fill the width, so rows span the list instead of
        // wrapping their content.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        };
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        integralRecycler.setLayoutManager(linearLayoutManager);
        integralAdapter = new IntegralScoreAdapter(new ArrayList<>());
        integralRecycler.setAdapter(integralAdapter);
        //底部排名相关信息
        bottomRecycler = (RecyclerView) findViewById(R.id.rcv_integral_bottom);
        bottomAdapter = new IntegralScoreBottomAdapter(new ArrayList<>());
        bottomRecycler.setAdapter(bottomAdapter);
        titleText = (TextView) findViewById(R.id.tv_title_des);
        explainText = (TextView) findViewById(R.id.tv_explain_des);
        enableLoadMore(false);
    }

    /**
     * Only replaces the ids and rank type used by the next load and does not fetch; the parent
     * follows it with initData.
     */
    public void updateArguments(String leagueGroupId, String seasonId, int rankType, int sportType) {
        this.groupId = leagueGroupId;
        this.seasonId = seasonId;
        this.rankType = rankType;
    }


    /**
     * The title comes from a value stored in preferences under a fixed key, not from the promotion
     * data.
     */
    private void showPromotions(List<Promotion> promotions) {
        bottomAdapter.setNewData(promotions);
        titleText.setText(SpUtil.getString("ZI_LIAO_KU_FOOTBALL_MATCH_NAME"));

    }

    /**
     * Keeps the new type for the adapter and reloads scores only; the ranking rule is not
     * refetched.
     */
    public void setTypeAndReload(int tabType) {
        this.selectedType = tabType;
        if (groupId.isEmpty() || seasonId.isEmpty()) {
            showPageEmpty();
            return;
        }
        showPageLoading();
        viewModel.loadScores(groupId, parseSeasonIdOrZero(), selectedType);
    }

    /**
     * The adapter gets the type before the rows, so new rows are bound with the current type.
     */
    private void showScoreData(List<ScoreData> scoreValues) {
        integralAdapter.setTabType(selectedType);
        integralAdapter.setNewData(scoreValues);
    }


    @Override
    public void onRefreshData() {
        if (groupId.isEmpty() || seasonId.isEmpty()) {
            showPageEmpty();
            return;
        }
        showPageLoading();
        viewModel.loadScores(groupId, parseSeasonIdOrZero(), rankType);
    }

    /**
     * Same fallback as initData: an unparsable season id yields 0.
     */
    private long parseSeasonIdOrZero() {
        try {
            return Long.parseLong(seasonId);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * No view clicks are routed here.
     */
    @Override
    public void processClick(View view) {

    }
}
