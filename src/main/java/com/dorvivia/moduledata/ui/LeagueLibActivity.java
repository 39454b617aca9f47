/*
 * Hosts a league's data pages under one season selector. The intent supplies the season id, the
 * league id (stored in the static IntentConstant.leagueId for other screens), the league name, the
 * sport type and the starting tab. The season list is then loaded, and on success the code picks
 * the season that matches the passed id, or the first one, before building the tabs with it. The
 * tabs depend on sportType: five for 1 and four for 2. Later season picks only update the label
 * and post the season on LiveEventBus; the pages are not rebuilt.
 */
package com.dorvivia.moduledata.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.core.lib.common.base.BaseActivity;
import com.core.lib.common.base.CommonFragmentStateAdapter;
import com.core.lib.common.livedata.LiveDataResult;
import com.core.lib.common.statusbar.StatusBarUtils;
import com.core.lib.utils.StringParser;
import com.flyco.tablayout.SlidingTabLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.module.match.data.entity.MatchLibSeason;
import com.module.match.data.entity.MatchTabEntity;
import com.module.match.list.fragment.MatchListFragment;
import com.dravitro.moduledata.R;
import com.dorvivia.moduledata.fragment.MatchLibBasketRankingFragment;
import com.dorvivia.moduledata.fragment.MatchLibBasketballBestChildFragment;
import com.dorvivia.moduledata.fragment.MatchLibFootballBestChildFragment;
import com.dorvivia.moduledata.fragment.MatchLibIntegralFragmentNew;
import com.dorvivia.moduledata.fragment.MatchLibRankFragment;
import com.dorvivia.moduledata.util.IntentConstant;
import com.dorvivia.moduledata.vm.MatchLibDetailVM;
import com.dorvivia.moduledata.widget.SeasonSelectDialog;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/data/LeagueLibActivity")
public class LeagueLibActivity extends BaseActivity {
    /**
     * Only 1 and 2 produce tabs; any other value leaves both tab lists empty.
     */
    public int sportType = 1;
    public String seasonId = "";
    public String leagueName;
    /**
     * The requested starting tab. setupTabs resets it to 0 when it is out of range.
     */
    public int tabIndex = 0;
    public MatchLibSeason selectedSeason = null;
    public ViewPager viewPager;
    public SlidingTabLayout tabLayout;
    public MatchLibDetailVM matchLibVM;
    public TextView titleView;
    public TextView seasonNameView;
    public LinearLayout seasonLayout;
    /**
     * This list is never reassigned; each successful load clears and refills it.
     */
    public List<MatchLibSeason> seasons = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_league_lib;
    }

    @Override
    public void getIntentData() {
        if (getIntent() != null) {
            seasonId = getIntent().getStringExtra("MATCH_SEASON_ID");
            // This static is read later by BallPlayerDetailActivity.initData and by both loads
            // here, so it reflects the most recent intent.
            IntentConstant.leagueId = getIntent().getStringExtra("MATCH_LIB_LEAGUE_ID");
            leagueName = getIntent().getStringExtra("leagueName");
            sportType = getIntent().getIntExtra("MATCH_LIB_SPORT_TYPE", 1);
            tabIndex = getIntent().getIntExtra("tabIndex", 0);
        }
    }

    @Override
    public void initView() {
        initStatusBar();
        titleView = findView(R.id.tv_title);
        seasonLayout = findView(R.id.ll_detail_title_season);
        seasonNameView = findView(R.id.tv_detail_title_season_name);
        tabLayout = findView(R.id.tabLayout);
        viewPager = findView(R.id.viewPager);
    }

    public final void initStatusBar() {
        // The cast requires the status view's parent to be a LinearLayout. Its height is set to
        // the system status bar height.
        final View statusBarView = findView(R.id.statusView);
        final int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
        final LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) statusBarView.getLayoutParams();
        layoutParams.height = statusBarHeight;
        statusBarView.setLayoutParams(layoutParams);
    }

    @Override
    public void initVM() {
        matchLibVM = getViewModel(MatchLibDetailVM.class);
    }

    @Override
    public void initData() {
        if (!TextUtils.isEmpty(leagueName)) {
            titleView.setText(leagueName);
        }
        // The tabs are not built here. They wait for onSeasonsLoaded because every page needs the
        // chosen season id.
        matchLibVM.loadSeasons(IntentConstant.leagueId);
    }

    /**
     * Each page gets the seasonId that is current at the time of the call. This runs on every
     * successful season load.
     */
    public final void setupTabs() {
        List<String> tabs = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        if (sportType == 1) {
            tabs.add("赛程");
            MatchTabEntity entity = new MatchTabEntity();
            // The schedule page takes the league id as an int, parsed from the string extra.
            entity.setLeagueId(StringParser.toInt(IntentConstant.leagueId));
            entity.setSeasonId(seasonId);
            fragments.add(MatchListFragment.newInstance(entity));

            tabs.add("积分榜");
            fragments.add(MatchLibIntegralFragmentNew.newInstance(sportType, seasonId));

            tabs.add("球队榜");
            fragments.add(MatchLibFootballBestChildFragment.newInstance(seasonId, sportType, 1));

            tabs.add("球员榜");
            fragments.add(MatchLibFootballBestChildFragment.newInstance(seasonId, sportType, 2));

            tabs.add("资料");
            fragments.add(MatchLibRankFragment.newInstance(sportType, seasonId));
        } else if (sportType == 2) {
            tabs.add("赛程");
            MatchTabEntity entity = new MatchTabEntity();
            entity.setLeagueId(StringParser.toInt(IntentConstant.leagueId));
            entity.setSeasonId(seasonId);
            fragments.add(MatchListFragment.newInstance(entity));

            tabs.add("排名");
            fragments.add(MatchLibBasketRankingFragment.newInstance(seasonId));

            tabs.add("球队榜");
            fragments.add(MatchLibBasketballBestChildFragment.newInstance(seasonId, sportType, 1));

            tabs.add("球员榜");
            fragments.add(MatchLibBasketballBestChildFragment.newInstance(seasonId, sportType, 2));

        }

        // This check keeps titles and pages aligned. For an unknown sportType both lists are
        // empty, so they still match.
        if (tabs.size() == fragments.size()) {
            final String[] tabArray = new String[tabs.size()];
            for (int i = 0; i < tabArray.length; i++) {
                tabArray[i] = tabs.get(i);
            }

            viewPager.setAdapter(new CommonFragmentStateAdapter(getSupportFragmentManager(), fragments));
            viewPager.setOffscreenPageLimit(fragments.size());
            tabLayout.setViewPager(viewPager, tabArray);
            // For example, tabIndex 6 with the four basketball tabs falls back to the first tab.
            if (tabIndex < 0 || tabIndex >= tabArray.length) {
                tabIndex = 0;
            }
            viewPager.setCurrentItem(tabIndex);
        }
    }

    @Override
    public void bindEvent() {
        findView(R.id.iv_back).setOnClickListener(this::onBackClick);
        seasonLayout.setOnClickListener(this::onSeasonClick);
        matchLibVM.seasonData.observe(this, this::onSeasonsLoaded);
    }

    private void onBackClick(View v) {
        finish();
    }

    /**
     * A tap does nothing until a non-empty season list has loaded.
     */
    private void onSeasonClick(View v) {
        if (seasons == null || seasons.isEmpty()) {
            return;
        }
        showSeasonDialog(seasons);
    }

    private void onSeasonsLoaded(LiveDataResult<List<MatchLibSeason>> result) {
        hideDialogLoading();
        if (result.isSuccess()) {
            // The list is cleared first so that a repeated load replaces the seasons instead of
            // appending to them.
            seasons.clear();
            seasons.addAll(result.getData());
            if (seasons.isEmpty()) {
                // An empty result shows the empty page and leaves the tabs unbuilt.
                showPageEmpty("");
                return;
            }
            boolean seasonSelected = false;
            for (MatchLibSeason season : seasons) {
                // For example, a passed id of "15" selects the season with id "15". If no season
                // matches, the code below falls back to the first one.
                if (season != null && TextUtils.equals(seasonId, season.getId())) {
                    selectedSeason = season;
                    seasonId = season.getId();
                    seasonNameView.setText(season.getName());
                    seasonSelected = true;
                    break;
                }
            }
            if (!seasonSelected) {
                selectedSeason = seasons.get(0);
                seasonId = selectedSeason.getId();
                seasonNameView.setText(selectedSeason.getName());
            }
            setupTabs();
            return;
        }
        // On failure the error page shows the message from the result, and no tabs are built.
        showPageError(result.getErrorMsg());
    }

    public final void showSeasonDialog(List<MatchLibSeason> seasons) {
        if (seasons == null || seasons.isEmpty()) {
            return;
        }
        new SeasonSelectDialog()
                .setSeasons(seasons)
                .setSelectedSeason(selectedSeason)
                .setOnSeasonSelectListener(this::selectSeason)
                .showDialog(getSupportFragmentManager());
    }

    /**
     * The existing pages are not rebuilt. The new season reaches them only through this bus key,
     * for any page that subscribes to it.
     */
    private void selectSeason(MatchLibSeason season) {
        if (season == null) return;
        selectedSeason = season;
        seasonId = selectedSeason.getId();
        seasonNameView.setText(selectedSeason.getName());
        LiveEventBus.get("KEY_MATCH_LIB_SEASON_SELECT", MatchLibSeason.class).post(selectedSeason);
    }
}
