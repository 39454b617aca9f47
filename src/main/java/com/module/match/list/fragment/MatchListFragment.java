/*
 * Shows a paged list of matches for one tab, grouped by date, and keeps their scores up to date.
 * Schedule pages come from viewModel.loadSchedule using pageNo: page 1 replaces the list, later
 * pages are appended through addScores, and a failed page steps pageNo back. Pull-to-refresh
 * instead calls loadAllMatches with a rising refreshNo and pushes those rows onto the front of
 * items, shifting todayPosition by their count. Score updates arrive through resultList and are
 * copied into the rows indexed in scoreItemsById; the KEY_REFRESH_RATE_30S bus event and the today
 * button both request them. todayPosition is set by the sticky header callback and the refresh
 * handler, and it drives the today button and scrollToToday.
 */
package com.module.match.list.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.core.lib.app.config.RouterIntent;
import com.core.lib.common.base.BaseRefreshFragment;
import com.core.lib.common.base.LifecycleHandler;
import com.core.lib.common.data.event.TimeToRefreshScoreDataEvent;
import com.core.lib.common.livedata.LiveDataObserver;
import com.core.lib.common.widget.placeholder.PlaceholderView;
import com.core.lib.common.widget.recycler.WrapContentLinearLayoutManager;
import com.core.lib.common.widget.sticky.PowerfulStickyDecoration;
import com.core.lib.common.widget.sticky.listener.PowerGroupListener;
import com.core.lib.utils.DisplayUtil;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.module.match.R;
import com.module.match.data.entity.MatchLibSeason;
import com.module.match.data.entity.MatchScoreItem;
import com.module.match.data.entity.MatchTabEntity;
import com.module.match.list.adapter.MatchListAdapter;
import com.module.match.list.adapter.MatchjumpUtils;
import com.module.match.list.vm.MatchListVM;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class MatchListFragment extends BaseRefreshFragment {
    public MatchListVM viewModel;
    public SmartRefreshLayout refreshLayout;
    public PlaceholderView placeholderView;

    public RecyclerView recyclerView;
    public WrapContentLinearLayoutManager layoutManager;
    public MatchListAdapter adapter;

    public RelativeLayout todayButton;
    /**
     * Tab whose schedule is shown; selecting a season changes its season id in place.
     */
    public MatchTabEntity tabEntity;

    public LinkedList<MultiItemEntity> items = new LinkedList<>();//recycler数据列表
    /**
     * 到达今天赛事的索引位置
     */
    public int todayPosition = -1;

    /**
     * Last result of the scroll check: true when the last visible row is more than five rows away
     * from todayPosition.
     */
    public boolean isFarFromToday = false;

    /**
     * Maps a match item id to the row object loaded on page 1, so score updates can be copied into
     * the same objects the list shows.
     */
    public Map<Integer, MatchScoreItem> scoreItemsById = new HashMap();



    /**
     * pageNo starts at 1 and moves forward, stepping back when a page fails. refreshNo starts at 0, so the first
     * pull-to-refresh sends 1.
     */
    public int pageNo = 1;
    public int refreshNo = 0;

    /**
     * The tab goes both into the arguments as a Parcelable, which getIntentData reads back, and
     * straight into the field.
     */
    public static MatchListFragment newInstance(MatchTabEntity tabEntity) {

        MatchListFragment fragment = new MatchListFragment();
        Bundle args = new Bundle();

        args.putParcelable("tabEntity", tabEntity);
        fragment.setArguments(args);
        fragment.tabEntity = tabEntity;

        return fragment;
    }

    @Override
    public void bindEvent() {
        // 赛程列表
        viewModel.scheduleList.observe(this, new LiveDataObserver<List<MatchScoreItem>>() {
            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
                stopLoadMore();
                stopRefresh();
                // The error page appears only when the first page failed and nothing is shown. If
                // rows are already on screen, a failure stops the refresh indicators and steps
                // back to the failed page so it is asked for again.
                if (pageNo == 1 && items.size() == 0) {
                    showPageError(message);
                }
                // Example: loading page 3 fails, so pageNo drops back to 2 and the next load-more
                // asks for page 3 again.
                if (pageNo > 1) {
                    pageNo--;
                }
            }

            @Override
            public void onSuccess(List<MatchScoreItem> list) {
                stopLoadMore();
                stopRefresh();
                // Page 1 means a fresh load, so the old rows are dropped before the new ones are
                // added.
                if (pageNo == 1) {
                    items.clear();
                    adapter.notifyDataSetChanged();
                }

                if (pageNo == 1) {
                    if (list.size() == 0) {
                        showPageEmpty();
                    } else {
                        hidePage();
                        // Only page-1 rows are indexed by id, so rows from later pages get no
                        // score updates from resultList.
                        for (MatchScoreItem data : list) {
                            scoreItemsById.put(data.getItemId(), data);
                        }
                    }
                }
                // addScores ignores a null or empty list, so an empty page leaves the rows as they
                // are.
                addScores(list);
                if (pageNo == 1 && items.size() == 0) {
                    showPageEmpty();
                } else if (pageNo > 1 && items.size() == 0) {
                    showPageEmpty();
                } else {
                    hidePage();
                }

                updateTodayButtonVisibility();
                // 当首次加载且当前 Tab 下返回的数据为空时，
                // 自动触发一次全量赛程刷新。
                if (pageNo == 1 && (list == null || list.size() == 0) && items.size() == 0) {
                    // When page 1 comes back empty, a full refresh starts at once, and its result
                    // arrives in the allMatchList observer.
                    showPageLoading();
                    onRefreshData();
                }
            }
        });


        //获取全部赛事
        viewModel.allMatchList.observe(this, new LiveDataObserver<List<MatchScoreItem>>() {
            // A failed refresh lowers refreshNo so the next pull asks for the same number again;
            // the placeholder is hidden whatever the list holds.
            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
                stopLoadMore();
                stopRefresh();
                hidePage();
                if (refreshNo > 0) {
                    refreshNo--;
                }

            }

            @Override
            public void onSuccess(List<MatchScoreItem> items) {

                stopLoadMore();
                stopRefresh();

                // Each received row is put at the front in turn, so the received order ends up
                // reversed above the old rows: receiving A, B, C gives C, B, A, then the existing
                // rows.
                if (items != null) {
                    for (int i = 0; i < items.size(); i++) {
                        MatchScoreItem data = (MatchScoreItem) items.get(i);
                        MatchListFragment.this.items.addFirst(data);
                    }
                }

                if (MatchListFragment.this.items.size() > 0) {
                    hidePage();
                } else {
                    showPageEmpty();
                }

                // todayPosition is shifted by the number of rows inserted in front. On the first
                // refresh with no today row known, it becomes the last inserted index, so 4 rows
                // give 3. Otherwise a today row at 10 moves to 14 after 4 rows are inserted.
                if (refreshNo == 1 && todayPosition == -1) {
                    todayPosition = items.size() - 1;
                } else {
                    todayPosition = todayPosition + items.size();
                }


                // 使用修改后的数据更新 RecyclerView 或者其他视图

                adapter.notifyDataSetChanged();

                updateTodayButtonVisibility();
            }
        });

        // Selecting a season reloads page 1 of this tab for that season.
        LiveEventBus.get("KEY_MATCH_LIB_SEASON_SELECT", MatchLibSeason.class)
                .observe(this, matchLibSeason -> onSeasonSelected(matchLibSeason));

        /**
         * 根据标志显示或隐藏今日按钮
         */
        LiveEventBus.get("SCORE_HOT_TODAY_FLAG", Boolean.class)
                .observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean aBoolean) {
                        if (aBoolean) {
                            todayButton.setVisibility(View.VISIBLE);
                        } else {
                            todayButton.setVisibility(View.GONE);
                        }
                    }

                });

        /**
         * 接收30秒发送的刷新时间
         */
        LiveEventBus.get("KEY_REFRESH_RATE_30S", TimeToRefreshScoreDataEvent.class)
                .observe(this, new Observer<TimeToRefreshScoreDataEvent>() {
                    @Override
                    public void onChanged(TimeToRefreshScoreDataEvent event) {
                        // Scores are only requested once the adapter holds rows, so an empty tab
                        // sends no requests on this event.
                        if (adapter.getData().size() > 0) {
                            reloadCurrentTab();
                        }

                    }
                });


        //获取最新赛事比分
        viewModel.resultList.observe(this, new LiveDataObserver<List<MatchScoreItem>>() {

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
            }

            @Override
            public void onSuccess(List<MatchScoreItem> items) {
                // New values are copied into the existing row objects found by item id rather than
                // replacing rows, so list positions and todayPosition stay put; ids missing from
                // the index are skipped.
                if (items != null) {
                    for (MatchScoreItem total : items) {
                        MatchScoreItem item = scoreItemsById.get(total.getItemId());
                        if (item != null)
                            item.copyFrom(total);
                    }
                    adapter.notifyDataSetChanged();
                }


                if (MatchListFragment.this.items.size() > 0) {
                    hidePage();
                }
                updateTodayButtonVisibility();
            }
        });


    }

    @Override
    public void getIntentData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            tabEntity = bundle.getParcelable("tabEntity");
        }
    }


    @Override
    public boolean enableLazyData() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_match_list;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return refreshLayout;
    }


    @Override
    public void initData() {
        // Starts again at page 1 and clears the score index; the page-1 result in bindEvent then
        // replaces the list.
        showPageLoading();
        pageNo = 1;
        scoreItemsById.clear();
        viewModel.loadSchedule(tabEntity, pageNo);
    }


    @Override
    public void initVM() {
        super.initVM();
        new LifecycleHandler(this);
        viewModel = getViewModel(MatchListVM.class);
    }

    /**
     * The button follows whether any rows exist; the scroll listener can later show or hide it
     * again through the SCORE_HOT_TODAY_FLAG event.
     */
    public final void updateTodayButtonVisibility() {
        if (items.size() > 0) {
            todayButton.setVisibility(View.VISIBLE);
        } else {
            todayButton.setVisibility(View.GONE);
        }
    }

    public final void reloadCurrentTab() {
        // Always passes 1 as the page argument, whatever pageNo holds.
        viewModel.loadResults(tabEntity, 1);
    }

    @Override
    public void initView() {
        refreshLayout = findView(R.id.smartRefreshLayout);
        initRefreshView();
        enableRefresh(true);
        enableLoadMore(true);
        placeholderView = findView(R.id.placeholder);
        placeholderView.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry resets both counters and the index before asking for page 1 again, as
                // initData does, but without showing the loading state.
                pageNo = 1;
                refreshNo = 0;
                scoreItemsById.clear();
                viewModel.loadSchedule(tabEntity, pageNo);
            }
        });

        // 初始化 Recycler
        recyclerView = findView(R.id.recyclerView);
        //RecyclerView去动画
        if (recyclerView.getItemAnimator() instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        adapter = new MatchListAdapter(getContext(), items);
        layoutManager = new WrapContentLinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        // The header callbacks read adapter and return an empty group or a blank header while it
        // is null.
        recyclerView.addItemDecoration(createStickyDecoration());
        recyclerView.setVerticalScrollBarEnabled(true);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

        todayButton = findView(R.id.rlMatchToday);
        // The button stays hidden until a load leaves rows in the list.
        todayButton.setVisibility(View.GONE);

        //RecyclerView监听滚动
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (layoutManager != null) {
                    int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                    //如果当前数据不含有今天，滑动时默认不显示回到今天按钮（比分热&今天）
                    if (todayPosition >= 0) {
                        /**
                         * 最后可见位置与今天位置相差超过5条时，发消息显示今日按钮，否则隐藏
                         */
                        isFarFromToday = Math.abs(lastVisibleItem - todayPosition) > 5;
                        // The result is posted on the bus, and this fragment's own
                        // SCORE_HOT_TODAY_FLAG observer shows or hides the button. Example: last
                        // visible row 20 and today at 12 give a distance of 8, which is more than
                        // 5, so the button is shown.
                        LiveEventBus.get("SCORE_HOT_TODAY_FLAG", Boolean.class).post(isFarFromToday);

                    }
                }
            }
        });

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int i) {
                // Tapping a row opens the match page. The play-back area does the same, except
                // that status 3 with replay info opens the live video screen instead.
                MatchScoreItem model = (MatchScoreItem) baseQuickAdapter.getData().get(i);
                if (view.getId() == R.id.rlItem) {
                    RouterIntent.openMatch(mContext, model.getItemId(), model.getSportId());
                }
                if (view.getId() == R.id.ll_play_back) {
                    if (model.getStatus() == 3 && model.getMatchLiveReplayInfo() != null) {
                        MatchjumpUtils.jumpToLiveVideo(MatchListFragment.this.getContext(), model, "/LIVE/LiveVideoActivity");
                    } else {
                        RouterIntent.openMatch(mContext, model.getItemId(), model.getSportId());
                    }
                }
            }
        });

        /**
         * 点击今日按钮
         * 1、如果今天位置大于0，滚动到今天的位置
         * 2、否则返回列表顶部
         */
        todayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //如果当前数据含有今天
                if (todayPosition > 0) {
                    // A todayPosition of 0 counts as not found here, so a today group at the top
                    // scrolls to position 0, which is the same place.
                    scrollToToday();
                } else {
                    recyclerView.scrollToPosition(0);
                }


                /**
                 * 刷新最新比分
                 */
                reloadCurrentTab();
            }
        });

    }

    @Override
    public void onLoadMoreData() {
        // pageNo is raised before the request, and the failure handler lowers it again.
        pageNo++;
        viewModel.loadSchedule(tabEntity, pageNo);
    }

    @Override
    public void onRefreshData() {
        // refreshNo is raised before the request, and the allMatchList failure handler lowers it
        // again.
        refreshNo++;
        viewModel.loadAllMatches(tabEntity, refreshNo);
    }

    /**
     * Rows are grouped under headers by getDisplayDate; each header is 30dp high and caching is
     * turned off.
     */
    public final PowerfulStickyDecoration createStickyDecoration() {
        PowerfulStickyDecoration decoration = PowerfulStickyDecoration.Builder
                .init(new PowerGroupListener() {
                    @Override
                    public String getGroupName(int position) {
                        // An out-of-range position or a row that is not a MatchScoreItem gets an
                        // empty group name.
                        String name = "";
                        if (position >= 0 && adapter != null) {
                            if (position < adapter.getData().size()) {
                                try {
                                    if (adapter.getData().get(position) instanceof MatchScoreItem) {
                                        name = ((MatchScoreItem) adapter.getData().get(position)).getDisplayDate();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                //如果相等，则为今天，不一定就是在屏幕显示的里面。
                                if ("今天".equals(name)
                                        && (todayPosition < 0 || todayPosition == 0)) {
                                    // todayPosition is only taken while it is unset or 0, so once
                                    // it is above 0 later today rows don't move it. Because this
                                    // runs during layout, which positions get asked for decides
                                    // the value.
                                    todayPosition = position;
                                }
                            }
                        }

                        return name;
                    }

                    @Override
                    public View getGroupView(int position) {
                        // A new header view is inflated on every call.
                        View view = getLayoutInflater().inflate(R.layout.item_match_list_time, null, false);
                        if (position >= 0 && adapter != null) {
                            if (position < adapter.getData().size()) {
                                try {
                                    if (adapter.getData().get(position) instanceof MatchScoreItem) {
                                        String name = ((MatchScoreItem) adapter.getData().get(position)).getDisplayDate();
                                        TextView tvMatchDate = view.findViewById(R.id.tvMatchDate);
                                        tvMatchDate.setText(name);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        return view;
                    }
                })
                .setGroupHeight(DisplayUtil.dp2px(30.0F))
                .setCacheEnable(false)
                .build();

        return decoration;
    }

    /**
     * Appends to the adapter's data list and redraws the whole list.
     */
    public final void addScores(List<MatchScoreItem> items) {
        if (items != null && items.size() > 0) // 总数>0
        {
            adapter.getData().addAll(items);
            adapter.notifyDataSetChanged(); // 通知适配器数据已经发生变化
        }
    }


    /**
     * A null season is ignored. Otherwise the season id changes in place and pageNo, refreshNo and
     * todayPosition are reset, so the reload starts at page 1 and looks for the today row again.
     */
    private void onSeasonSelected(MatchLibSeason matchLibSeason) {
        Log.d("打印赛季选择器消息分发", "收到消息10");
        if (matchLibSeason != null) {
            tabEntity.setSeasonId(matchLibSeason.getId()); // 更新当前选中的赛季ID
            pageNo = 1;//初始化
            refreshNo = 0;
            todayPosition = -1;
            viewModel.loadSchedule(tabEntity, pageNo);
        }
    }

    /**
     * Returns false without scrolling when the list is empty or todayPosition is outside the data;
     * otherwise it puts that row at the top of the view.
     */
    public boolean scrollToToday() {
        if (recyclerView != null && adapter != null && !adapter.getData().isEmpty()) {
            if (todayPosition >= 0 && todayPosition < adapter.getData().size()) {
                ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(todayPosition, 0);
                return true;
            }
        }
        return false;
    }

}
