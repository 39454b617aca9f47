/*
 * Shows a basketball team's season statistics in three parts: a strip of season tabs, a block of
 * team averages and a two-pane player table whose left and right lists scroll together and can be
 * sorted by any stat column. initData takes the season id from the host activity and asks the view
 * model shared through that activity for tabs and players. The three LiveData observers set up in
 * bindEvent then draw the tabs, fill the averages and rebuild the table. viewModel must be set by
 * initVM before bindEvent, initData, onRefreshData or refreshList run, since each of them uses it.
 * order and sort are shared between the header callback and buildSortedPlayers, and nowOffset is
 * shared between the scroll listener and refreshList.
 */
package com.dorvivia.moduledata.fragment;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.core.lib.common.base.BaseRefreshIntervalFragment;
import com.core.lib.common.livedata.LiveDataResult;
import com.core.lib.common.widget.placeholder.PlaceholderView;
import com.core.lib.utils.DisplayUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dravitro.moduledata.R;
import com.dorvivia.moduledata.adapter.MatchLibTeamDetailDataLeftAdapter;
import com.dorvivia.moduledata.adapter.MatchLibTeamDetailDataRightAdapter;
import com.dorvivia.moduledata.entity.MatchLibTeamTabSelect;
import com.dorvivia.moduledata.entity.TeamData;
import com.dorvivia.moduledata.entity.TeamDataPlayer;
import com.dorvivia.moduledata.ui.MatchLibTeamDetailActivity;
import com.dorvivia.moduledata.vm.MatchLibTeamDetailVM;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class MatchLibTeamDetailDataBasketBallFragment extends BaseRefreshIntervalFragment {
    public PlaceholderView placeholderView;

    public RecyclerView playerRecycler;
    public MatchLibTeamDetailDataRightAdapter rightAdapter;
    public RecyclerView infoRecycler;
    /**
     * Starts with no data, and refreshList later gives it the same row list as rightAdapter so
     * that rows in the two panes line up.
     */
    public MatchLibTeamDetailDataLeftAdapter leftAdapter = new MatchLibTeamDetailDataLeftAdapter(null);
    public MatchLibTeamDetailVM viewModel;
    public int teamId;
    public String seasonId = "";
    public int viewMode;
    /**
     * order is the stat column index from 0 to 13 read by buildSortedPlayers, and sort picks the
     * direction: 2 is descending, 3 is ascending, and any other value keeps the list order.
     */
    public int order = 0;
    public int sort = 2;

    /**
     * nowOffset is the vertical distance scrolled since the last reset, and curIndex and curMod
     * split it into whole rows of itemWidth pixels plus the leftover pixels.
     */
    public int nowOffset = 0;
    public int curIndex = 0, curMod = 0, itemWidth = DisplayUtil.dp2px(40);

    public MatchLibTeamDetailDataBasketBallFragment() {
        // The right adapter calls back with a new sort direction and column index. The table is
        // then rebuilt from the player data already loaded, with no new request.
        rightAdapter = new MatchLibTeamDetailDataRightAdapter(null, (sortOrder, orderIndex) -> {
            order = orderIndex;
            sort = sortOrder;
            refreshList();
            return null;
        });
    }

    /**
     * Every child of the strip is cast to TextView, so the strip must hold only TextViews, which
     * renderTabs ensures. The tapped tab's tag is its season id, and both the team data and the
     * player data are reloaded for that season.
     */
    private void selectTab(LinearLayout finalLl, TextView textView, View v) {
        for (int i = 0; i < finalLl.getChildCount(); i++) {
            ((TextView) finalLl.getChildAt(i)).setTextColor(Color.parseColor("#959db0"));
            finalLl.getChildAt(i).setBackgroundResource(R.drawable.common_corner_white_stroke_f6f7f9);
        }
        textView.setTextColor(Color.parseColor("#ffffff"));
        textView.setBackgroundResource(com.dravitro.moduleres.R.drawable.drawable_gradient_4e58df_3dbdfc_cor_22);
        seasonId = textView.getTag().toString();
        viewModel.loadTeamData(teamId, seasonId, viewMode);
        viewModel.loadPlayerData(teamId, seasonId);
    }

    private void renderTabs(LiveDataResult<List<MatchLibTeamTabSelect>> result) {
        stopRefresh();
        // The page placeholder is hidden only when at least one tab exists, so an empty result
        // keeps the empty page that initView showed.
        if (result.getData().size() > 0) {
            hidePage();
        }

        LinearLayout finalLl = (LinearLayout) findView(R.id.ll_tabs);
        finalLl.removeAllViews();
        // With zero or one season there is nothing to choose, so the whole tab container is
        // hidden.
        if (result.getData().size() <= 1) {
            findView(R.id.fl_schedule_round_container).setVisibility(View.GONE);
        } else {
            findView(R.id.fl_schedule_round_container).setVisibility(View.VISIBLE);
        }

        for (int i = 0; i < result.getData().size(); i++) {
            MatchLibTeamTabSelect item = result.getData().get(i);
            TextView textView = new TextView(mContext);
            textView.setText(item.getSelectName());
            textView.setTag(item.getSeasonIdArray());
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(12);
            // The first tab starts out selected and loads team data for its season. This replaces
            // any seasonId passed in, while player data stays as initData or onRefreshData last
            // requested it.
            if (i == 0) {
                textView.setTextColor(Color.parseColor("#ffffff"));
                textView.setBackgroundResource(com.dravitro.moduleres.R.drawable.drawable_gradient_4e58df_3dbdfc_cor_22);
                seasonId = item.getSeasonIdArray();
                viewModel.loadTeamData(teamId, seasonId, viewMode);
            } else {
                textView.setTextColor(Color.parseColor("#959db0"));
                textView.setBackgroundResource(R.drawable.common_corner_white_stroke_f6f7f9);
            }

            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(DisplayUtil.dp2px(80), DisplayUtil.dp2px(32));
            param.setMargins(DisplayUtil.dp2px(5), DisplayUtil.dp2px(5), DisplayUtil.dp2px(5), DisplayUtil.dp2px(5));
            param.gravity = Gravity.CENTER;
            textView.setOnClickListener(v -> selectTab(finalLl, textView, v));
            finalLl.addView(textView, param);
        }
    }

    private void renderAvgStats(LiveDataResult<TeamData> result) {
        stopRefresh();
        TeamData data = result.getData();
        findView(R.id.ll_avg).setVisibility(View.GONE);
        // In view mode 1 the tag getters are looked up on the averages object from getAvgStat;
        // otherwise they are looked up on TeamData itself.
        if (viewMode == 1) {
            fillStatViews((LinearLayout) findView(R.id.ll_avg), data.getAvgStat());
        } else {
            fillStatViews((LinearLayout) findView(R.id.ll_avg), data);
        }


        findView(R.id.ll_avg).setVisibility(View.VISIBLE);
    }

    /**
     * The result argument is not read; refreshList takes the players from
     * viewModel.playerData.getLastData().
     */
    private void onPlayerDataChanged(LiveDataResult<List<TeamDataPlayer>> result) {
        stopRefresh();
        refreshList();
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return (SmartRefreshLayout) findView(R.id.srl_match_lib_refresh_layout);
    }

    @Override
    public void bindEvent() {
        viewModel.seasonTabsData.observe(this, this::renderTabs);
        viewModel.teamData.observe(this, this::renderAvgStats);
        viewModel.playerData.observe(this, this::onPlayerDataChanged);


        RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // One listener object is added to both lists. It keeps a total offset and moves
                // both lists to the same row and pixel. For example, with itemWidth at 120 px, a
                // total of 250 gives curIndex 2 and curMod 10, so both lists scroll to row 2
                // shifted up by 10 px.
                nowOffset += dy;
                curIndex = nowOffset / itemWidth;
                curMod = nowOffset % itemWidth;
                LinearLayoutManager layoutManager = (LinearLayoutManager) infoRecycler.getLayoutManager();
                layoutManager.scrollToPositionWithOffset(curIndex, -curMod);
                layoutManager = (LinearLayoutManager) playerRecycler.getLayoutManager();
                layoutManager.scrollToPositionWithOffset(curIndex, -curMod);
            }

        };
        playerRecycler.addOnScrollListener(scrollListener);
        infoRecycler.addOnScrollListener(scrollListener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.match_lib_team_detail_data_basketball;
    }

    @Override
    public void initData() {
        seasonId = ((MatchLibTeamDetailActivity) getActivity()).getSeasonId();
        viewModel.loadSeasonTabs(teamId, seasonId, viewMode);
        viewModel.loadPlayerData(teamId, seasonId);
    }

    @Override
    public void initVM() {
        viewModel = ((MatchLibTeamDetailActivity) getActivity()).getTeamDetailViewModel();
    }

    @Override
    public void initView() {

        ((SmartRefreshLayout) findView(R.id.srl_match_lib_refresh_layout)).setRefreshHeader(getRefreshHeader());
        initRefreshView();
        enableRefresh(true);
        placeholderView = (PlaceholderView) findView(R.id.pv_match_lib_placeholder);

        playerRecycler = (RecyclerView) findView(R.id.rc_player);
        playerRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        playerRecycler.setAdapter(leftAdapter);

        infoRecycler = (RecyclerView) findView(R.id.rc_info);
        infoRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        infoRecycler.setAdapter(rightAdapter);

        // The page starts empty and stays so until renderTabs receives a non-empty tab list.
        showPageEmpty("");
    }

    @Override
    public void onRefreshData() {
        // Reloading the tabs selects the first tab again, which also reloads the team data for
        // that tab's season.
        viewModel.loadSeasonTabs(teamId, seasonId, viewMode);
        viewModel.loadPlayerData(teamId, seasonId);
    }

    @Override
    public boolean enableLazyData() {
        return true;
    }

    @Override
    public void processClick(View v) {
    }

    /**
     * 按 tag 反射调用对应的 getter 填充文本
     */
    public void fillStatViews(LinearLayout linearLayout, Object data) {
        // The layout is walked recursively, so stat TextViews can sit at any depth of nested
        // LinearLayouts. Views without a tag, and views that are neither TextView nor
        // LinearLayout, are left unchanged.
        for (int i = 0; i < linearLayout.getChildCount(); i++) {
            if (linearLayout.getChildAt(i) instanceof LinearLayout) {
                fillStatViews((LinearLayout) linearLayout.getChildAt(i), data);
            } else if (linearLayout.getChildAt(i) instanceof TextView) {
                TextView textView = (TextView) linearLayout.getChildAt(i);
                if (textView.getTag() != null) {
                    try {
                        Method method;
                        // Each tag names a getter on data, so tag "Points" calls getPoints(). A
                        // missing getter or a null result falls into the catch and shows "-" in
                        // that text.
                        method = data.getClass().getMethod("get" + textView.getTag().toString());
                        String val = method.invoke(data).toString();
                        // Only these three tags get a "%" suffix, so the value 45.2 under
                        // FieldGoalsMade shows as "45.2%".
                        if (textView.getTag().equals("FieldGoalsMade") || textView.getTag().equals("ThreePointersMade") ||
                                textView.getTag().equals("FreeThrowsMade")) {
                            val += "%";
                        }
                        textView.setText(val);
                    } catch (Exception ignored) {
                        textView.setText("-");
                    }

                }
            }
        }
    }

    public void refreshList() {
        List<TeamDataPlayer> allList = new LinkedList<>();
        // When the player list is empty, the placeholder shows its empty message, but the header
        // row is still built and given to both adapters.
        if (viewModel.playerData.getLastData().size() > 0) {
            findView(R.id.placeholder).setVisibility(View.GONE);
            findView(R.id.iv_animation_view).setVisibility(View.VISIBLE);
        } else {
            ((PlaceholderView) findView(R.id.placeholder)).showEmpty("暂无数据");
            findView(R.id.iv_animation_view).setVisibility(View.INVISIBLE);
        }
        // The header row has item type 1 and carries the current column and direction, and it
        // always stays at the top because the sorted players are added after it.
        TeamDataPlayer title = new TeamDataPlayer();
        title.setItemType(1);
        title.setOrderIndex(order);
        title.setOrderStatue(sort);
        allList.add(title);
        allList.addAll(buildSortedPlayers());
        leftAdapter.setNewInstance(allList);
        rightAdapter.setNewInstance(allList);
        // The reset is posted to run after the adapters have taken the new list. It sets nowOffset
        // back to zero and moves both lists to their first row, so the scroll listener's total
        // matches what is on screen.
        infoRecycler.post(new Runnable() {
            @Override
            public void run() {
                nowOffset = 0;
                LinearLayoutManager layoutManager = (LinearLayoutManager) infoRecycler.getLayoutManager();
                layoutManager.scrollToPositionWithOffset(0, 0);
                layoutManager = (LinearLayoutManager) playerRecycler.getLayoutManager();
                layoutManager.scrollToPositionWithOffset(0, 0);
            }
        });
    }


    /**
     * The team id, season id and view mode are set directly on the new instance's fields.
     */
    public static Fragment newInstance(int teamId, String seasonId, int viewMode) {
        MatchLibTeamDetailDataBasketBallFragment teamDetailDataBasketBallFragment = new MatchLibTeamDetailDataBasketBallFragment();
        teamDetailDataBasketBallFragment.teamId = teamId;
        teamDetailDataBasketBallFragment.seasonId = seasonId;
        teamDetailDataBasketBallFragment.viewMode = viewMode;
        return teamDetailDataBasketBallFragment;

    }


    public List<TeamDataPlayer> buildSortedPlayers() {
        String data = "";
        // The sort works in place on the list that getLastData returns, and that same list object
        // is returned.
        List<TeamDataPlayer> allList = viewModel.playerData.getLastData();
        for (int i = 0; i < allList.size(); i++) {
            data = "";
            try {
                if (order == 0) {
                    data = String.valueOf(allList.get(i).getMatches());
                } else if (order == 1) {
                    data = String.valueOf(allList.get(i).getMinutesPlayed());
                } else if (order == 2) {
                    data = String.valueOf(allList.get(i).getPoints());
                } else if (order == 3) {
                    data = String.valueOf(allList.get(i).getRebounds());
                } else if (order == 4) {
                    data = String.valueOf(allList.get(i).getAssists());
                } else if (order == 5) {
                    data = String.valueOf(allList.get(i).getBlocks());
                } else if (order == 6) {
                    data = String.valueOf(allList.get(i).getSteals());
                } else if (order == 7) {
                    data = String.valueOf(allList.get(i).getTurnovers());
                } else if (order == 8) {
                    data = String.valueOf(allList.get(i).getPersonalFouls());
                } else if (order == 9) {
                    data = String.valueOf(allList.get(i).getFieldGoalsMade());
                } else if (order == 10) {
                    data = String.valueOf(allList.get(i).getThreePointersMade());
                } else if (order == 11) {
                    data = String.valueOf(allList.get(i).getFreeThrowsMade());
                } else if (order == 12) {
                    data = String.valueOf(allList.get(i).getDoubleDoubles());
                } else if (order == 13) {
                    data = String.valueOf(allList.get(i).getTripleDoubles());
                }

                // A missing value, shown as "" or "-", gets a key of -0f. Because -0f is neither
                // greater nor less than 0f, such players tie with players whose value is zero.
                if (TextUtils.isEmpty(data) || data.equals("-")) {
                    allList.get(i).setOrder(-0f);
                } else {
                    // A value containing a colon gets the sum of its first two parts as its key,
                    // so "12:30" becomes 12 + 30 = 42.0.
                    if (data.contains(":")) {
                        allList.get(i).setOrder(Float.parseFloat(data.split(":")[0]) + Float.parseFloat(data.split(":")[1]));
                    } else {

                        allList.get(i).setOrder(Float.parseFloat(data));
                    }
                }

            } catch (Exception e) {
                // If parsing fails, that player's key is not set in this pass and keeps whatever
                // value it had before.
                e.printStackTrace();
            }
        }
        // Both comparators return 0 on equal keys, and Collections.sort is stable, so tied players
        // keep their previous relative order.
        if (sort == 2) {
            Collections.sort(allList, (o1, o2) -> {

                if (o1.getOrder() > o2.getOrder()) {
                    return -1;
                } else if (o1.getOrder() < o2.getOrder()) {
                    return 1;
                } else {
                    return 0;
                }
            });
        } else if (sort == 3) {
            Collections.sort(allList, (o1, o2) -> {

                if (o1.getOrder() > o2.getOrder()) {
                    return 1;
                } else if (o1.getOrder() < o2.getOrder()) {
                    return -1;
                } else {
                    return 0;
                }
            });
        }
        return allList;
    }

}
