/*
 * Shows one team. loadTeamInfo fills the title through teamInfoData, and bindEvent builds the
 * ViewPager tabs. The lineup tab is always present; the data tab is added only when sportType is
 * 2. Child fragments reach this activity's view model through getTeamDetailViewModel, so initVM
 * must have run before they attach and read it.
 */
package com.dorvivia.moduledata.ui;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.core.lib.common.base.BaseActivity;
import com.core.lib.common.base.CommonFragmentStateAdapter;
import com.dorvivia.moduledata.fragment.MatchLibTeamDetailDataBasketBallFragment;
import com.dorvivia.moduledata.fragment.MatchLibTeamLineupFragment;
import com.dorvivia.moduledata.vm.MatchLibTeamDetailVM;
import com.dravitro.moduledata.R;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A team of the data library (opened from standings, rankings and player pages): its name and tabs,
 * 阵容 (both sports) and 数据 (basketball), which share this screen's view model (getTeamDetailViewModel()).
 */
@Route(path = "/data/MatchLibTeamDetailActivity")
public class MatchLibTeamDetailActivity extends BaseActivity {
    public int teamId;
    public int sportType;
    /** The season the data tab starts from; "" lets the server take the team's newest. */
    public String seasonId = "";
    public MatchLibTeamDetailVM viewModel;
    public TextView titleView;

    public static void start(Context context, int teamId, int sportType) {
        Intent intent = new Intent(context, MatchLibTeamDetailActivity.class);
        intent.putExtra("teamId", teamId);
        // The sport goes in under "sportId", the key getIntentData reads back, so callers should
        // open this screen through start.
        intent.putExtra("sportId", sportType);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.league_activity_team_detail;
    }

    @Override
    public void getIntentData() {
        // A missing teamId becomes 0, which is still passed on to loadTeamInfo and the tabs.
        teamId = getIntent().getIntExtra("teamId", 0);
        // A missing sport falls back to 1, which shows only the lineup tab.
        sportType = getIntent().getIntExtra("sportId", 1);
    }

    @Override
    public void initView() {
        titleView = findView(R.id.tv_title);
        findView(R.id.iv_back).setOnClickListener(v -> finish());
    }

    @Override
    public void initVM() {
        viewModel = getViewModel(MatchLibTeamDetailVM.class);
    }

    public MatchLibTeamDetailVM getTeamDetailViewModel() {
        return viewModel;
    }

    public String getSeasonId() {
        return seasonId;
    }

    @Override
    public void bindEvent() {
        viewModel.teamInfoData.observe(this, result -> {
            if (result.isSuccess() && result.getData() != null) {
                titleView.setText(result.getData().getCnName());
            } else {
                // A success with null data also lands here and shows that result's error message.
                showPageError(result.getErrorMsg());
            }
        });
        // The tabs are built in bindEvent, after getIntentData has set teamId and sportType.
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        fragments.add(MatchLibTeamLineupFragment.newInstance(teamId, sportType));
        titles.add("阵容");
        if (sportType == 2) {
            // seasonId is still "" at this point, so the data tab starts from the server's choice
            // of season.
            fragments.add(MatchLibTeamDetailDataBasketBallFragment.newInstance(teamId, seasonId, 0));
            titles.add("数据");
        }
        ViewPager viewPager = findView(R.id.viewPager);
        viewPager.setAdapter(new CommonFragmentStateAdapter(getSupportFragmentManager(), fragments, titles));
        // The limit equals the number of tabs, so every tab stays alive and none is rebuilt when
        // swiped back to.
        viewPager.setOffscreenPageLimit(fragments.size());
        ((SlidingTabLayout) findView(R.id.tabLayout)).setViewPager(viewPager);
    }

    @Override
    public void initData() {
        viewModel.loadTeamInfo(teamId);
    }
}
