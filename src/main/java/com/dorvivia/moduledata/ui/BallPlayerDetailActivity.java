/*
 * Shows one player's header card and a set of tabbed pages, for basketball or football depending
 * on the launching intent. Two view models load at the same time: one loads the player info, the
 * other loads the season list for the league id held in the shared IntentConstant.leagueId. The
 * pager and its fragments are built only when the player info arrives, because the fragments need
 * the team id that comes from that info. Seasons may arrive before or after the player info, and
 * the first season reaches the match fragment from whichever callback runs second. Later picks
 * from the season dialog reach the match fragment in the same way.
 */
package com.dorvivia.moduledata.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.core.lib.common.base.BaseFragmentStateAdapter;
import com.core.lib.common.base.SystemBarActivity;
import com.core.lib.common.livedata.LiveDataObserver;
import com.core.lib.common.widget.STCircleImageView;
import com.core.lib.utils.ImgLoadUtil;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.android.material.appbar.AppBarLayout;
import com.module.match.data.entity.MatchLibSeason;
import com.dravitro.lib_common.R;
import com.dorvivia.moduledata.entity.BasketBallPlayerInfo;
import com.dorvivia.moduledata.fragment.BasketBallPlayerProfileFragment;
import com.dorvivia.moduledata.fragment.BasketballPlayerGernalFragment;
import com.dorvivia.moduledata.fragment.BasketballPlayerMatchFragment;
import com.dorvivia.moduledata.fragment.FootballPlayerGernalFragment;
import com.dorvivia.moduledata.fragment.FootballPlayerMatchFragment;
import com.dorvivia.moduledata.util.IntentConstant;
import com.dorvivia.moduledata.vm.BasketBallPlayerDetailVM;
import com.dorvivia.moduledata.vm.MatchLibDetailVM;
import com.dorvivia.moduledata.widget.SeasonSelectDialog;

import java.util.ArrayList;
import java.util.List;

public class BallPlayerDetailActivity extends SystemBarActivity {
    public SlidingTabLayout tabLayout;
    public ViewPager viewPager;
    public STCircleImageView avatarView;
    public TextView seasonTextView;
    public TextView playerNameCnView;
    public TextView playerNameEnView;
    public TextView playerNameView;
    public TextView clubNoView;
    public TextView positionView;
    public ImageView backButton;
    public ImageView matchBgView;
    public ImageView playerAvatarView;
    public BasketBallPlayerDetailVM playerDetailVM;
    public String playerId;
    /**
     * Team id as text, copied from the player info. It stays unset until bindPlayerInfo runs, and
     * while it is empty the team shortcut does nothing.
     */
    public String teamId;
    /**
     * For basketball this holds the profile page (third tab); for football it holds the overview
     * page (first tab). bindPlayerInfo casts it based on isBasketball, so the two must stay in
     * step.
     */
    public Fragment generalFragment;
    /**
     * Only the match fragment that matches isBasketball is ever set. Both stay null until
     * setupViewPager runs, which is why every season push checks for null.
     */
    public BasketballPlayerMatchFragment basketballMatchFragment;
    public FootballPlayerMatchFragment footballMatchFragment;
    public MatchLibSeason selectedSeason = null;
    public AppBarLayout appBarLayout;
    public LinearLayout middleLayout;
    public ConstraintLayout detailLayout;
    /**
     * Defaults to basketball, both here and when the intent extra is missing.
     */
    public boolean isBasketball = true;
    public LinearLayout seasonTitleLayout;
    public MatchLibDetailVM matchLibVM;
    /**
     * Stays null until a non-empty season list loads, and while it is null the season picker does
     * nothing.
     */
    public List<MatchLibSeason> seasons;

    /**
     * The extra keys written here must match the ones read in getIntentData.
     */
    public static void start(Context context, String playerId, boolean isBasketball) {
        Intent intent = new Intent(context, BallPlayerDetailActivity.class);
        intent.putExtra("playerId", playerId);
        intent.putExtra("isBasketball", isBasketball);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return com.dravitro.moduledata.R.layout.activity_basketball_player_detail;
    }

    @Override
    public void getIntentData() {
        super.getIntentData();
        Intent intent = getIntent();
        // With no intent, playerId stays null and the sport stays basketball.
        if (intent == null) return;

        playerId = intent.getStringExtra("playerId");
        isBasketball = intent.getBooleanExtra("isBasketball", true);
    }

    @Override
    public void initView() {
        tabLayout = findView(com.dravitro.moduledata.R.id.x_tab);
        viewPager = findView(com.dravitro.moduledata.R.id.viewPager);
        avatarView = findViewById(com.dravitro.moduledata.R.id.iv_avatar);
        playerAvatarView = findViewById(com.dravitro.moduledata.R.id.iv_player_avator);
        seasonTextView = findViewById(com.dravitro.moduledata.R.id.tv_time_slect);
        playerNameCnView = findViewById(com.dravitro.moduledata.R.id.tv_player_name_cn);
        playerNameEnView = findViewById(com.dravitro.moduledata.R.id.tv_player_name_en);
        playerNameView = findViewById(com.dravitro.moduledata.R.id.tv_player_name);
        clubNoView = findViewById(com.dravitro.moduledata.R.id.tv_club_no);
        positionView = findViewById(com.dravitro.moduledata.R.id.tv_pos_name);
        backButton = findViewById(com.dravitro.moduledata.R.id.iv_back);
        matchBgView = findViewById(com.dravitro.moduledata.R.id.iv_match_bg);
        appBarLayout = findView(com.dravitro.moduledata.R.id.app_bar_layout);
        middleLayout = findView(com.dravitro.moduledata.R.id.ll_middle_layout);
        detailLayout = findView(com.dravitro.moduledata.R.id.cl_detail);
        seasonTitleLayout = findView(com.dravitro.moduledata.R.id.ll_detail_title_season);
        // The header colour depends on isBasketball, so getIntentData must already have run.
        final String bgColor = isBasketball ? "#4e58df" : "#7b31ca";
        matchBgView.setBackgroundColor(Color.parseColor(bgColor));
    }


    @Override
    public void initVM() {
        super.initVM();
        playerDetailVM = getViewModel(BasketBallPlayerDetailVM.class);
        matchLibVM = getViewModel(MatchLibDetailVM.class);
    }

    @Override
    public void initData() {
        // Both calls need the view models created in initVM. The league id comes from a static
        // that LeagueLibActivity writes when it reads its intent.
        playerDetailVM.loadPlayerInfo(playerId, isBasketball);
        matchLibVM.loadSeasons(IntentConstant.leagueId);
    }

    @Override
    public void bindEvent() {
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                int maxScroll = appBarLayout.getTotalScrollRange();
                // The offset is zero when expanded and negative when collapsing. For example, with
                // a range of 200 and an offset of -50 this gives 0.25, so the top row shows at
                // 0.25 and the detail block at 0.75. At -200 the header is fully collapsed.
                float percentage = (float) Math.abs(i) / maxScroll;

                //当前分割线以上数值 透明度 逐渐变大 (由0-1)
                middleLayout.setAlpha(percentage);
                //分割线一下 被隐藏 透明度为0 1- currPercentage 紧随移动
                detailLayout.setAlpha(1 - percentage);
            }
        });
        playerDetailVM.playerInfoData.observe(this, new LiveDataObserver<BasketBallPlayerInfo>() {
            @Override
            public void onSuccess(BasketBallPlayerInfo data) {
                bindPlayerInfo(data);
            }
        });
        matchLibVM.seasonData.observe(this, new LiveDataObserver<List<MatchLibSeason>>() {
            @Override
            public void onSuccess(List<MatchLibSeason> data) {
                // A null or empty list changes nothing, so the picker stays disabled.
                if (data != null && data.size() > 0) {
                    BallPlayerDetailActivity.this.seasons = data;
                    selectedSeason = data.get(0);
                    seasonTextView.setText(seasons.get(0).getName());
                    // These fragments exist only after the player info has built the pager. If it
                    // has not been built yet, bindPlayerInfo pushes selectedSeason once it creates
                    // them.
                    if (footballMatchFragment != null) {
                        footballMatchFragment.showSeasonData(selectedSeason);
                    }
                    if (basketballMatchFragment != null) {
                        basketballMatchFragment.showSeasonData(selectedSeason);
                    }
                }
            }
        });
        //点击赛季
        seasonTitleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSeasonPicker();
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(com.dravitro.moduledata.R.id.ll_palyer_numer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sport code passed on is 2 for basketball and 1 for football.
                if (!TextUtils.isEmpty(teamId)) {
                    MatchLibTeamDetailActivity.start(getContext(), Integer.parseInt(teamId), isBasketball ? 2 : 1);
                }
            }
        });
    }

    @Override
    public boolean isImmersionEnabled() {
        return false;
    }

    /**
     * The number and order of titles must match createFragments: three for basketball (stats,
     * matches, profile) and two for football (overview, matches).
     */
    public final String[] getTabTitles() {
        if (isBasketball) {
            return new String[]{"数据", "比赛", "资料"};
        }
        return new String[]{"概况", "比赛"};
    }

    /**
     * This passes teamId on, so it is only useful after bindPlayerInfo has set it. Each call
     * creates new instances and overwrites the fragment fields.
     */
    public final List<Fragment> createFragments() {
        List<Fragment> fragments = new ArrayList<>();

        if (isBasketball) {
            fragments.add(BasketballPlayerGernalFragment.newInstance(playerId, teamId));
            basketballMatchFragment = BasketballPlayerMatchFragment.newInstance(playerId);
            fragments.add(basketballMatchFragment);
            generalFragment = BasketBallPlayerProfileFragment.newInstance(playerId, teamId);
            fragments.add(generalFragment);
        } else {
            this.generalFragment = FootballPlayerGernalFragment.newInstance(playerId, teamId);
            fragments.add(generalFragment);
            footballMatchFragment = FootballPlayerMatchFragment.newInstance(playerId, isBasketball);
            fragments.add(footballMatchFragment);
        }

        return fragments;
    }

    public final void bindPlayerInfo(BasketBallPlayerInfo info) {
        // A null info leaves the header blank and the pager unbuilt.
        if (info == null) return;
        String photo = info.playerLogo;
        ImgLoadUtil.loadImage(this, photo, avatarView, R.drawable.img_dy_2);
        ImgLoadUtil.loadImage(this, photo, playerAvatarView, R.drawable.img_dy_2);
        playerNameCnView.setText(info.cnPlayerName);
        playerNameView.setText(info.cnPlayerName);
        playerNameEnView.setText(info.enPlayerName);
        clubNoView.setText(info.shirtNumber + "");
        positionView.setText(info.position);
        // teamId is set before setupViewPager because the new fragments receive it as an argument.
        teamId = info.teamId + "";
        setupViewPager();
        // The cast relies on setupViewPager having just stored the matching type in
        // generalFragment.
        if (isBasketball) {
            BasketBallPlayerProfileFragment profileFragment = (BasketBallPlayerProfileFragment) generalFragment;
            profileFragment.setPlayerInfo(info);
        } else {
            FootballPlayerGernalFragment fragment = (FootballPlayerGernalFragment) generalFragment;
            fragment.setPlayerInfo(info);
        }
        // This covers seasons that loaded before the pager existed. In that case the season
        // callback found no fragment to update.
        if (seasons != null) {
            if (footballMatchFragment != null) {
                footballMatchFragment.showSeasonData(selectedSeason);
            }
            if (basketballMatchFragment != null) {
                basketballMatchFragment.showSeasonData(selectedSeason);
            }
        }
    }

    public final void setupViewPager() {
        List<Fragment> fragments = createFragments();
        BaseFragmentStateAdapter adapter = new BaseFragmentStateAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        // The limit equals the page count, so all pages stay in memory and none is recreated while
        // swiping.
        viewPager.setOffscreenPageLimit(adapter.getCount());
        tabLayout.setViewPager(viewPager, getTabTitles());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The season row is shown only on the basketball match tab, index 1. For football
                // its visibility is never changed here.
                if (isBasketball) {
                    seasonTitleLayout.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
                }
            }
        });
        viewPager.setCurrentItem(0);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // This applies the same rule as the page listener, so tapping a tab and swiping
                // give the same result.
                if (isBasketball) {
                    seasonTitleLayout.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    public final void showSeasonPicker() {
        // Nothing happens until a non-empty season list has loaded.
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
     * Called by the dialog. A null pick is ignored, and otherwise the label and whichever match
     * fragment exists are updated.
     */
    private void selectSeason(MatchLibSeason season) {
        if (season == null) return;
        selectedSeason = season;
        seasonTextView.setText(selectedSeason.getName());
        if (footballMatchFragment != null) {
            footballMatchFragment.showSeasonData(selectedSeason);
        }
        if (basketballMatchFragment != null) {
            basketballMatchFragment.showSeasonData(selectedSeason);
        }
    }
}
