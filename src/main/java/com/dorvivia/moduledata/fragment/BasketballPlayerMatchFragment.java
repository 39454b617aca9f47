/*
 * Shows a basketball player's match list in a RecyclerView with two tab buttons. Tab clicks and
 * season changes call the view model's loadMatches with the player id, season id and a match type
 * of 1 or 2. Results come back through the observed matchesData live data and fill the adapter or
 * show the empty page. A season handed over before the view exists is parked in pendingSeason and
 * replayed in initData.
 */
package com.dorvivia.moduledata.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.core.lib.common.base.BaseRefreshFragment;
import com.core.lib.common.livedata.LiveDataObserver;
import com.core.lib.common.widget.placeholder.PlaceholderView;
import com.module.match.data.entity.MatchLibSeason;
import com.dravitro.moduledata.R;
import com.dorvivia.moduledata.adapter.BastketballPlayerMatchRcvAdapter;
import com.dorvivia.moduledata.entity.BasketBallPlayerMatch;
import com.dorvivia.moduledata.vm.BasketBallPlayerDetailVM;

import java.util.List;

public class BasketballPlayerMatchFragment extends BaseRefreshFragment {
    public RecyclerView recyclerView;
    public TextView normalMatchTab;
    public TextView seasonMatchTab;
    public TextView leagueNameView;

    public BastketballPlayerMatchRcvAdapter matchAdapter;
    public BasketBallPlayerDetailVM playerDetailVM;

    /**
     * Only setTabSelected writes this: 1 when the normal tab is highlighted, 2 for the season tab;
     * it is sent as the third argument of loadMatches.
     */
    public int matchType = 1;//1 常规 2 赛季

    public String seasonId;
    public String playerId;
    /**
     * Holds a season given to showSeasonData while leagueNameView is still null; it is cleared
     * once the season is applied.
     */
    public MatchLibSeason pendingSeason;

    /**
     * The id is stored under the "playerId" key, which getIntentData reads back into playerId.
     */
    public static BasketballPlayerMatchFragment newInstance(String playerId) {
        Bundle bundle = new Bundle();
        bundle.putString("playerId", playerId);
        BasketballPlayerMatchFragment fragment = new BasketballPlayerMatchFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_basketball_player_match;
    }

    @Override
    public boolean enableLazyData() {
        return true;
    }

    @Override
    public void initVM() {
        super.initVM();
        playerDetailVM = getViewModel(BasketBallPlayerDetailVM.class);
    }

    @Override
    public void initView() {
        recyclerView = findViewById(R.id.rv_list);
        normalMatchTab = findView(R.id.tv_nomal_match_tab);
        seasonMatchTab = findView(R.id.tv_season_match_tab);;
        leagueNameView = findView(R.id.tv_league_name);
        // The tab views must be found before setTabSelected runs, because it styles both of them;
        // the call makes the normal tab the start state with matchType 1.
        setupRecyclerView();
        setTabSelected(true);

    }

    /**
     * When isAverage is true, the normal tab gets the stroked background and #4e58df text while
     * the season tab turns grey, and the reverse when false; it also sets matchType, so callers
     * read matchType only after this call.
     */
    public final void setTabSelected(boolean isAverage) {
        normalMatchTab.setBackgroundResource(isAverage? R.drawable.drawable_stroke_4e58df_fill_ffffff_cor_13:R.drawable.drawable_fill_f6f6f6_cor_13);
        seasonMatchTab.setBackgroundResource(!isAverage? R.drawable.drawable_stroke_4e58df_fill_ffffff_cor_13:R.drawable.drawable_fill_f6f6f6_cor_13);
        normalMatchTab.setTextColor(Color.parseColor(isAverage? "#4e58df":"#666666"));
        seasonMatchTab.setTextColor(Color.parseColor(isAverage? "#666666":"#4e58df"));
        matchType = isAverage?1:2;
    }
    @Override
    public void getIntentData() {
        super.getIntentData();
        if (getArguments() != null) {
            playerId = getArguments().getString("playerId");
        }
    }

    public final void setupRecyclerView() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        matchAdapter = new BastketballPlayerMatchRcvAdapter();
        recyclerView.setAdapter(matchAdapter);
    }

    @Override
    public void bindEvent() {
        playerDetailVM.matchesData.observe(this, new LiveDataObserver<List<BasketBallPlayerMatch>>() {
            @Override
            public void onFailed(int errorCode, String errorMsg) {
                super.onFailed(errorCode, errorMsg);
                // A failure clears the list and shows the empty page instead of leaving old rows
                // in place.
                matchAdapter.setNewData(null);
                showPageEmpty();
                hideDialogLoading();
            }

            @Override
            public void onSuccess(List<BasketBallPlayerMatch> data) {
                hideDialogLoading();
                // For a non-empty list, an item with itemType 1 is inserted at index 0 of the
                // received list, so 3 matches give the adapter 4 rows with the extra one first.
                if (data != null && data.size() > 0) {
                    hidePage();
                    BasketBallPlayerMatch listItem = new BasketBallPlayerMatch();
                    listItem.itemType = 1;
                    data.add(0, listItem);
                    matchAdapter.setNewData(data);
                } else {
                    showPageEmpty();
                    matchAdapter.setNewData(null);
                }
            }
        });

        // Both tabs call setTabSelected before loading so the new matchType is sent, and they
        // reuse whatever seasonId the last showSeasonData set.
        normalMatchTab.setOnClickListener(v -> {
            setTabSelected(true);
            playerDetailVM.loadMatches(playerId, seasonId, matchType, true);
        });
        seasonMatchTab.setOnClickListener(v -> {
            setTabSelected(false);
            playerDetailVM.loadMatches(playerId, seasonId, matchType, true);
        });
    }


    /**
     * Expects a non-null season with a non-null id, since getId().contains runs on it directly.
     */
    public void showSeasonData(MatchLibSeason seasonEntity) {
        // The activity may pick a season before this page has its view; initData takes it then.
        if (leagueNameView == null) {
            pendingSeason = seasonEntity;
            return;
        }
        pendingSeason = null;
        seasonId = "";
       // seasonId is cleared first, so a value from an earlier season never carries over. When the id
       // holds a comma it stays empty, and the request goes out without a single season id.
       if (!seasonEntity.getId().contains(",")) {
           seasonId = seasonEntity.getId();
       }
        // The label is blank when the name is empty, so no bare suffix is shown.
        leagueNameView.setText(!TextUtils.isEmpty(seasonEntity.getName())? seasonEntity.getName() + "赛季数据概况":"");
        // Each season change resets to the normal tab, so the load below always sends matchType 1.
        setTabSelected(true);
        playerDetailVM.loadMatches(playerId, seasonId, matchType, true);
    }

    @Override
    public void initData() {
        if (pendingSeason != null) {
            showSeasonData(pendingSeason);
        }
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return findViewById(R.id.pv_match_lib_placeholder);
    }
}
