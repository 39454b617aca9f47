/*
 * Shows a season's standings for one sport, split into league-group tabs. initData and
 * onRefreshData ask the view model for the group list of the current seasonId. The tabs observer
 * builds a row of text tabs, and each tab swaps a child fragment into the container through
 * switchTabFragment. Groups with promotionFlag get a MatchLibIntegralFragmentNewTaoTai child and
 * hide the floating rank-type tab; other groups get a MatchLibIntegralFragmentNewSub child, whose
 * rank type the floating tab changes through setTypeAndReload. Event-bus messages let a child end
 * this page's loading state and let a season picker reload the tabs with a new season id.
 */
package com.dorvivia.moduledata.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import com.core.lib.common.base.BaseRefreshIntervalFragment;
import com.core.lib.common.base.LifecycleHandler;
import com.core.lib.common.data.event.HidePageLoading;
import com.core.lib.common.livedata.LiveDataResult;
import com.core.lib.common.widget.OnMultiClickListener;
import com.core.lib.common.widget.placeholder.PlaceholderView;
import com.core.lib.utils.DisplayUtil;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.module.match.data.entity.MatchLibSeason;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dravitro.moduledata.R;
import com.dorvivia.moduledata.entity.IntegralTabBean;
import com.dorvivia.moduledata.util.MatchEnum;
import com.dorvivia.moduledata.vm.MatchLibIntegralVM;
import com.dorvivia.moduledata.widget.MatchFloatTab;

import java.util.List;

// 足球篮球 球队 积分排名
public class MatchLibIntegralFragmentNew extends BaseRefreshIntervalFragment {
    private PlaceholderView placeholderView;
    private SmartRefreshLayout refreshLayout;
    private LinearLayout tabContainer;
    // 当前显示的tab的fragment
    private Fragment currentFragment;
    /**
     * Floating rank-type selector; made visible only when a non-promotion group is shown, and
     * hidden for promotion groups and when no tabs load.
     */
    private MatchFloatTab floatTab;
    // 浮动tab选中的排名类型
    private int tabType = 1;
    private MatchLibIntegralVM viewModel;
    /**
     * Replaced by the season-select event and passed to each child when it is created or updated.
     */
    private String seasonId;//赛季id
    /**
     * Stays 1 when the fragment has no arguments; handed to the floating tab in initView and to
     * every child fragment.
     */
    private int sportType = 1;

    /**
     * The keys must match the ones getIntentData reads back.
     */
    public static MatchLibIntegralFragmentNew newInstance(int sportType, String season_id) {

        Bundle args = new Bundle();

        args.putInt("MATCH_LIB_SPORT_TYPE", sportType);
        args.putString("MATCH_SEASON_ID", season_id);

        MatchLibIntegralFragmentNew fragment = new MatchLibIntegralFragmentNew();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean enableLazyData() {
        return true;
    }

    /**
     * Uses viewModel, floatTab and tabContainer, so initVM and initView must have run before this.
     */
    @Override
    public void bindEvent() {
        viewModel.tabsLiveData.observe(this, new Observer<LiveDataResult<List<IntegralTabBean>>>() {
            @Override
            public void onChanged(LiveDataResult<List<IntegralTabBean>> data) {
                // Loading is hidden on every result, success or failure, before deciding what to
                // show.
                hidePageLoading();
                if (data != null && data.getData() != null) {
                    List<IntegralTabBean> result = data.getData();
                    buildTabs(result);

                } else {
                    // A result whose data is null shows its own message, and a null result shows
                    // the default empty page; in both cases both tab rows are hidden.
                    if (data != null && data.getData() == null) {
                        showPageEmpty(data.getMessage());
                    } else {
                        showPageEmpty();
                    }

                    tabContainer.setVisibility(View.GONE);
                    floatTab.setVisibility(View.GONE);
                }

            }
        });
        floatTab.setOnMatchTabSelectedListener(new MatchFloatTab.OnMatchTabSelectedListener() {
            @Override
            public void onTabSelected(String text, int code) {

                // Maps the MatchEnum code to the rank type sent to the child, e.g.
                // MATCH_BASKETBALL_HOST gives 11 and MATCH_FOOTBALL_AWAY gives 3.
                if (code == MatchEnum.MATCH_FOOTBALL_ALL.code) {
                    tabType = 1;
                } else if (code == MatchEnum.MATCH_FOOTBALL_HOST.code) {
                    tabType = 2;
                } else if (code == MatchEnum.MATCH_FOOTBALL_AWAY.code) {
                    tabType = 3;
                } else if (code == MatchEnum.MATCH_FOOTBALL_HALF_UP.code) {
                    tabType = 4;
                } else if (code == MatchEnum.MATCH_FOOTBALL_HALF_DOWN.code) {
                    tabType = 5;
                } else if (code == MatchEnum.MATCH_BASKETBALL_ALL.code) {//new 篮球
                    tabType = 10;
                } else if (code == MatchEnum.MATCH_BASKETBALL_HOST.code) {
                    tabType = 11;
                } else if (code == MatchEnum.MATCH_BASKETBALL_AWAY.code) {
                    tabType = 12;
                }

                // This loading state is cleared when the child posts KEY_HIDE_LAST_PAGE_LOADING
                // after its scores arrive.
                showPageLoading();

                ((MatchLibIntegralFragmentNewSub) currentFragment).setTypeAndReload(tabType);
            }
        });

        // Children post this event after each score result, so loading shown here ends even though
        // the scores are observed only by the child.
        LiveEventBus.get("KEY_HIDE_LAST_PAGE_LOADING", HidePageLoading.class).observe(this, new Observer<HidePageLoading>() {
            @Override
            public void onChanged(HidePageLoading hidePageLoading) {
                hidePageLoading();
            }
        });

        // A season picked elsewhere replaces seasonId and reruns initData, which reloads the group
        // list and so updates the children with the new id; a null event or an empty id is
        // ignored.
        LiveEventBus.get("KEY_MATCH_LIB_SEASON_SELECT", MatchLibSeason.class).observe(this, new Observer<MatchLibSeason>() {
            @Override
            public void onChanged(MatchLibSeason matchSeasonResEntity) {
                if (matchSeasonResEntity != null) {

                    String currentSeasonId = matchSeasonResEntity.getId();
                    if (!TextUtils.isEmpty(currentSeasonId)) {
                        MatchLibIntegralFragmentNew.this.seasonId = currentSeasonId;
                        initData();
                    }
                }
            }
        });
    }

    @Override
    public void getIntentData() {
        super.getIntentData();
        // Without arguments the field defaults stay: sportType 1 and seasonId null.
        if (getArguments() != null) {
            sportType = getArguments().getInt("MATCH_LIB_SPORT_TYPE");
            seasonId = getArguments().getString("MATCH_SEASON_ID");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.score_fragment_match_lib_integral_new;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return refreshLayout;
    }

    /**
     * The loading shown here is hidden by the tabs observer once the group list arrives.
     */
    @Override
    public void initData() {
        showPageLoading();
        viewModel.loadTabs(seasonId);
    }

    @Override
    public void initVM() {
        viewModel = getViewModel(MatchLibIntegralVM.class);
        new LifecycleHandler(this);
    }

    /**
     * floatTab receives sportType here, so getIntentData must have run first for it to get the
     * argument value.
     */
    @Override
    public void initView() {
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.srl_integral_refresh_layout);
        refreshLayout.setRefreshHeader(getRefreshHeader());
        NestedScrollView nestedScrollView = (NestedScrollView) findViewById(R.id.nestedScrollView);
        tabContainer = (LinearLayout) findViewById(R.id.ll_tab_container);
        placeholderView = (PlaceholderView) findViewById(R.id.placeholder);
        floatTab = (MatchFloatTab) findViewById(R.id.matchFloatTabIntegral);
        floatTab.setSportType(sportType);
        enableLoadMore(false);
    }

    /**
     * Pull-to-refresh reloads only the group list; the result goes through the same tabs observer,
     * which rebuilds the tabs and selects the first group again.
     */
    @Override
    public void onRefreshData() {
        viewModel.loadTabs(seasonId);
    }

    /**
     * Children are kept in the child FragmentManager under the tab name as tag, so returning to a
     * group reuses its fragment with new arguments instead of adding another. If a cached
     * fragment's class does not match promotionFlag, it is removed and a new one of the right
     * class is added under the same tag.
     */
    private void switchTabFragment(String leagueGroupId, String tabName, int rankType, boolean promotionFlag) {
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        Fragment tabFragment = fragmentManager.findFragmentByTag(tabName);
        if (tabFragment != null && (tabFragment instanceof MatchLibIntegralFragmentNewTaoTai) != promotionFlag) {
            fragmentTransaction.remove(tabFragment);
            // Clearing currentFragment stops the later hide step from targeting the fragment just
            // removed in this same transaction.
            if (tabFragment == currentFragment) {
                currentFragment = null;
            }
            tabFragment = null;
        }
        if (promotionFlag) {//输赢图
            floatTab.setVisibility(View.GONE);
            // A new child is added here and loads its own data; a reused one is already added, so
            // updateArguments is followed by an explicit initData to reload it.
            if (tabFragment == null) {
                tabFragment = MatchLibIntegralFragmentNewTaoTai.newInstance(leagueGroupId, seasonId, rankType, tabName, sportType);
                fragmentTransaction.add(R.id.fl_integral_container, tabFragment, tabName);
            } else {
                MatchLibIntegralFragmentNewTaoTai newTao = (MatchLibIntegralFragmentNewTaoTai) tabFragment;
                newTao.updateArguments(leagueGroupId, seasonId, rankType, sportType);
                newTao.initData();
            }
        } else {
            if (tabFragment == null) {
                tabFragment = MatchLibIntegralFragmentNewSub.newInstance(leagueGroupId, seasonId, rankType, tabName, sportType);
                fragmentTransaction.add(R.id.fl_integral_container, tabFragment, tabName);
            } else {
                MatchLibIntegralFragmentNewSub sub = (MatchLibIntegralFragmentNewSub) tabFragment;
                sub.updateArguments(leagueGroupId, seasonId, rankType, sportType);
                sub.initData();
            }
            floatTab.setVisibility(View.VISIBLE);
        }
        // Each switch hides the previous child and shows the new one, so only the last chosen
        // child stays visible.
        if (currentFragment != null) {
            fragmentTransaction.hide(currentFragment);
        }
        fragmentTransaction.show(tabFragment);
        currentFragment = tabFragment;
        // commitAllowingStateLoss lets the switch run even after the host's state was saved; the
        // change is then lost if that state is restored.
        fragmentTransaction.commitAllowingStateLoss();

    }


    /**
     * Rebuilds the whole tab row on every result and always shows the first group. A single group
     * hides the row but its child is still shown; a null or empty list hides both tab rows and
     * shows the empty page.
     */
    private void buildTabs(List<IntegralTabBean> leagueGroups) {
        if (leagueGroups != null && leagueGroups.size() > 0) {
            tabContainer.removeAllViews();
            tabContainer.setVisibility(View.VISIBLE);
            for (int i = 0; i < leagueGroups.size(); i++) {
                //tab textHeight=32  5+32+5
                final TextView tabText = new TextView(mContext);
                tabText.setText(leagueGroups.get(i).getGroupName());
                tabText.setGravity(Gravity.CENTER);
                tabText.setMaxLines(1);
                tabText.setPadding(DisplayUtil.dp2px(10), 0, DisplayUtil.dp2px(10), 0);
                tabText.setEllipsize(TextUtils.TruncateAt.END);
                tabText.setBackgroundResource(R.drawable.common_corner_white_stroke_f6f7f9);
                // With exactly one group no tab row is needed, but the TextView is still added to
                // the hidden container.
                if (leagueGroups.size() == 1 && i == 0) {//小组不显示小组tab
                    tabContainer.setVisibility(View.GONE);
                    switchTabFragment(leagueGroups.get(i).getGroupId(), leagueGroups.get(i).getGroupName(), 1, leagueGroups.get(i).promotionFlag);
                } else {
                    // With two or more groups only index 0 gets the selected style and its child
                    // here; the others keep the default background set above until highlightTab
                    // restyles them.
                    if (i == 0) {
                        tabText.setSelected(true);
                        tabText.setTextColor(getResources().getColor(com.dravitro.lib_common.R.color.white));
                        tabText.setBackgroundResource(com.dravitro.moduleres.R.drawable.drawable_gradient_4e58df_3dbdfc_cor_22);
                        switchTabFragment(leagueGroups.get(i).getGroupId(), leagueGroups.get(i).getGroupName(), 1, leagueGroups.get(i).promotionFlag);
                    }
                }
                tabContainer.addView(tabText);
                // A height of 32dp plus 5dp margins above and below gives each tab 42dp, matching
                // the 5+32+5 note.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DisplayUtil.dp2px(32));
                layoutParams.setMargins(DisplayUtil.dp2px(5), DisplayUtil.dp2px(5), DisplayUtil.dp2px(5), DisplayUtil.dp2px(5));
                layoutParams.gravity = Gravity.CENTER;
                tabText.setLayoutParams(layoutParams);
                // The tab index is captured so a click switches to the same group it was built
                // from; highlightTab can use that index because tabs are added in list order.
                final int finalI = i;
                tabText.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        switchTabFragment(leagueGroups.get(finalI).getGroupId(), leagueGroups.get(finalI).getGroupName(), 1, leagueGroups.get(finalI).promotionFlag);
                        highlightTab(finalI);
                    }
                });
            }
        } else {
            tabContainer.setVisibility(View.GONE);
            floatTab.setVisibility(View.GONE);
            showPageEmpty("暂无数据");
        }
    }

    /**
     * Casts every child to TextView, relying on buildTabs adding only TextViews to tabContainer.
     */
    private void highlightTab(int selectedIndex) {
        if (tabContainer != null && tabContainer.getChildCount() > 0) {
            for (int i = 0; i < tabContainer.getChildCount(); i++) {
                TextView tabView = (TextView) tabContainer.getChildAt(i);
                if (i == selectedIndex) {
                    tabView.setSelected(true);
                    tabView.setTextColor(getResources().getColor(com.dravitro.lib_common.R.color.white));
                    tabView.setBackgroundResource(com.dravitro.moduleres.R.drawable.drawable_gradient_4e58df_3dbdfc_cor_22);
                } else {
                    tabView.setSelected(false);
                    tabView.setTextColor(getResources().getColor(com.dravitro.lib_common.R.color.color_959db0));
                    tabView.setBackgroundResource(R.drawable.common_corner_white_stroke_f6f7f9);
                }
            }
        }
    }

    /**
     * No view clicks are routed here; tabs and the floating tab use their own listeners.
     */
    @Override
    public void processClick(View view) {

    }
}
