/*
 * Shows one tab's match list as a scrolling list of score items under sticky date headers, with a
 * "today" shortcut button. A full load goes through viewModel.refreshOthersList, and the result
 * arrives in othersList. That result replaces the list and registers every item in scoreItemMap by
 * id. Partial score loads go through loadOthersList and arrive in pendingList. They are merged
 * into those same objects, so the rows change without rebuilding the list. todayPosition is shared
 * by the sticky decoration, the scroll listener, the today button and scrollToTodayPosition, and
 * it is -1 until a "今天" row has been seen.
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

public class MatchListOthersFragment extends BaseRefreshFragment {
    public SmartRefreshLayout smartRefreshLayout;
    public PlaceholderView placeholderView;
    public RecyclerView recyclerView;
    public RelativeLayout todayLayout;

    public WrapContentLinearLayoutManager layoutManager;
    public MatchListAdapter adapter;
    /**
     * Handed to the adapter when it is built. It is cleared at the start of every successful full
     * load, and its size decides whether the today button is shown.
     */
    public LinkedList<MultiItemEntity> items = new LinkedList<>();
    /**
     * Maps item id to the item object from the latest full loads, so partial updates can copy new
     * scores into the object the row already shows. It is cleared before the first load and on
     * retry, and entries with the same id are replaced on each successful full load.
     */
    public Map<Integer, MatchScoreItem> scoreItemMap = new HashMap<>();
    /**
     * -1 means no today row is known yet. It is reset on each full load and filled in by the
     * sticky decoration's getGroupName as rows are laid out.
     */
    public int todayPosition = -1;
    /**
     * True when the last visible row is more than 5 positions from todayPosition. It is broadcast
     * on the bus rather than read directly.
     */
    public boolean scrolledFar;

    public MatchTabEntity tabEntity;
    public MatchListVM viewModel;

    /**
     * The tab is kept both in the field, for immediate use, and in the arguments, so getIntentData
     * can restore it after the fragment is recreated.
     */
    public static MatchListOthersFragment newInstance(MatchTabEntity tabEntity) {
        MatchListOthersFragment fragment = new MatchListOthersFragment();
        Bundle args = new Bundle();
        args.putParcelable("tabEntity", tabEntity);
        fragment.setArguments(args);
        fragment.tabEntity = tabEntity;
        return fragment;
    }

    @Override
    public boolean enableLazyData() {
        return true;
    }

    @Override
    public void getIntentData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            tabEntity = bundle.getParcelable("tabEntity");
        }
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
        return smartRefreshLayout;
    }

    @Override
    public void initVM() {
        super.initVM();
        new LifecycleHandler(this);
        viewModel = getViewModel(MatchListVM.class);
    }

    @Override
    public void initView() {
        smartRefreshLayout = findView(R.id.smartRefreshLayout);
        initRefreshView();
        enableRefresh(true);
        enableLoadMore(false);

        placeholderView = findView(R.id.placeholder);
        // Retry clears the id map before requesting the full list again, so merges only reach
        // items from the new result.
        placeholderView.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scoreItemMap.clear();
                viewModel.refreshOthersList(tabEntity);
            }
        });

        recyclerView = findView(R.id.recyclerView);
        RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false); //取消item闪烁
        }

        adapter = new MatchListAdapter(getContext(), items);
        layoutManager = new WrapContentLinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(createStickyDecoration());
        recyclerView.setVerticalScrollBarEnabled(true);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

        todayLayout = findView(R.id.rlMatchToday);
        todayLayout.setVisibility(View.GONE);

        // Runs only when the scroll state changes and does nothing until todayPosition is known.
        // For example, with today at 10 and last visible row 20, the gap is 10 > 5, so true is
        // posted and the bus observer in bindEvent shows the today layout.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if (layoutManager == null) {
                    return;
                }
                //最后一个可见的ItemPosition
                int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                if (todayPosition < 0) return;
                if (Math.abs(lastVisiblePosition - todayPosition) > 5) {
                    scrolledFar = true;
                } else {
                    scrolledFar = false;
                }
                LiveEventBus.get("SCORE_HOT_TODAY_FLAG", Boolean.class).post(scrolledFar);
            }
        });

        // Casts every entry to MatchScoreItem. A whole-row tap on a finished match (status 3) that
        // has replay info first stores the item in MatchjumpUtils, then always opens the match
        // page. The playback button opens the live-video route only in that same case and
        // otherwise falls back to the match page.
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                MatchScoreItem item = (MatchScoreItem) adapter.getData().get(position);
                if (view.getId() == R.id.rlItem) {
                    if (item.getStatus() == 3 && item.getMatchLiveReplayInfo() != null) {
                        MatchjumpUtils.setCurrentItem(item);
                    }
                    RouterIntent.openMatch(mContext, item.getItemId(), item.getSportId());
                }

                if (view.getId() == R.id.ll_play_back) {
                    if (item.getStatus() == 3 && item.getMatchLiveReplayInfo() != null) {
                        MatchjumpUtils.jumpToLiveVideo(getContext(), item, "/LIVE/LiveVideoActivity");
                    } else {
                        RouterIntent.openMatch(mContext, item.getItemId(), item.getSportId());
                    }
                }
            }
        });

        todayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Position 0 and the unknown value -1 both end up at the top of the list. A score
                // refresh is requested after the jump.
                if (todayPosition > 0) {
                    recyclerView.scrollToPosition(todayPosition);
                } else {
                    recyclerView.scrollToPosition(0);
                }
                loadScoreData();
            }
        });
    }

    @Override
    public void initData() {
        showPageLoading();
        //清除用于比分数据更新的Map
        scoreItemMap.clear();
        //初始化请求
        viewModel.refreshOthersList(tabEntity);
    }

    @Override
    public void bindEvent() {
        // On error, both indicators are stopped, and the error page replaces the view only when
        // nothing is listed, so a failed pull-to-refresh keeps the old rows visible.
        viewModel.othersList.observe(this, new LiveDataObserver<List<MatchScoreItem>>() {
            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                stopLoadMore();
                stopRefresh();
                if (items.size() == 0) {
                    showPageError(msg);
                }
            }

            @Override
            public void onSuccess(List<MatchScoreItem> list) {
                stopLoadMore();
                stopRefresh();
                // Clearing and notifying before appending drops old rows. The todayPosition reset
                // lets the decoration find the today row again in the new data.
                items.clear();
                todayPosition = -1;
                adapter.notifyDataSetChanged();
                if (list.size() == 0) {
                    showPageEmpty();
                } else {
                    hidePage();
                    for (MatchScoreItem scoreItem : list) {
                        scoreItemMap.put(scoreItem.getItemId(), scoreItem);
                    }
                }
                // Runs for empty lists too, where appendScoreItems returns at once and the empty
                // page stays shown.
                appendScoreItems(list);
                updateTodayVisibility();
            }
        });

        //订阅赛季选择工具类的消息分发
        LiveEventBus.get("KEY_MATCH_LIB_SEASON_SELECT", MatchLibSeason.class).observe(this, (season) -> onSeasonSelected(season));

        //显示今天赛事Layout
        LiveEventBus.get("SCORE_HOT_TODAY_FLAG", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean o) {
                if (o) {
                    todayLayout.setVisibility(View.VISIBLE);
                } else {
                    todayLayout.setVisibility(View.GONE);
                }
            }
        });

        //接收eventbus分发的刷新事件
        LiveEventBus.get("KEY_REFRESH_RATE_30S", TimeToRefreshScoreDataEvent.class).
                observe(this, new Observer<TimeToRefreshScoreDataEvent>() {
                    @Override
                    public void onChanged(TimeToRefreshScoreDataEvent timeToRefreshDataEvent) {
                        if (adapter.getData().size() > 0) {
                            loadScoreData();
                        }
                    }
                });

        viewModel.pendingList.observe(this, new LiveDataObserver<List<MatchScoreItem>>() {
            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
            }

            @Override
            public void onSuccess(List<MatchScoreItem> models) {
                // Items whose id is not in the map are ignored. A null list skips the merge but
                // still refreshes the today button.
                if (models != null) {
                    //处理更新数据
                    for (MatchScoreItem model : models) {
                        MatchScoreItem matchItemModel = scoreItemMap.get(model.getItemId());
                        if (matchItemModel != null) {
                            matchItemModel.copyFrom(model);
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
                updateTodayVisibility();
            }
        });
    }

    @Override
    public void onRefreshData() {
        viewModel.refreshOthersList(tabEntity);
    }

    @Override
    public void onLoadMoreData() {
    }

    /**
     * 创建吸顶分组装饰
     */
    public final PowerfulStickyDecoration createStickyDecoration() {
        // Adjacent rows with the same display date form one group. Out-of-range positions and
        // non-MatchScoreItem entries give "". Finding a "今天" header also sets todayPosition when
        // it is -1 or 0. So if rows 0 and 1 are both today, row 0 sets 0, row 1 overwrites it with
        // 1, and later rows keep 1. Only positions the decoration asks about can be recorded.
        PowerfulStickyDecoration decoration = PowerfulStickyDecoration.Builder.init(new PowerGroupListener() {
                    @Override
                    public String getGroupName(int position) {
                        //获取组名，用于判断是否是同一组
                        String headerName = "";
                        if (position >= 0 && adapter != null && position < adapter.getData().size()) {
                            try {
                                if (adapter.getData().get(position) instanceof MatchScoreItem) {
                                    headerName = ((MatchScoreItem) adapter.getData().get(position)).getDisplayDate();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            if ("今天".equals(headerName)) {
                                if (todayPosition < 0 || todayPosition == 0) {
                                    todayPosition = position;
                                }
                            }
                        }
                        return headerName;
                    }

                    @Override
                    public View getGroupView(int position) {
                        //获取自定定义的组View
                        View view = getLayoutInflater().inflate(R.layout.item_match_list_time, null, false);
                        String headerName = "";
                        if (position >= 0 && adapter != null && position < adapter.getData().size()) {
                            try {
                                if (adapter.getData().get(position) instanceof MatchScoreItem) {
                                    headerName = ((MatchScoreItem) adapter.getData().get(position)).getDisplayDate();
                                    TextView tvMatchDate = view.findViewById(R.id.tvMatchDate);
                                    tvMatchDate.setText(headerName);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        return view;
                    }
                }).setGroupHeight(DisplayUtil.dp2px(30.0F))
                .setCacheEnable(false)
                .build();
        return decoration;
    }

    /**
     * Depends only on whether the list has items, not on the scroll position, so it can override
     * the visibility set by the scroll flag.
     */
    public final void updateTodayVisibility() {
        if (items.size() > 0) {
            todayLayout.setVisibility(View.VISIBLE);
        } else {
            todayLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Partial request; its result is merged by the pendingList observer.
     */
    public final void loadScoreData() {
        viewModel.loadOthersList(tabEntity);
    }

    /**
     * Null or empty input is a no-op. Otherwise the rows are added after the existing adapter
     * data.
     */
    public final void appendScoreItems(List<MatchScoreItem> list) {
        if (list == null || list.size() <= 0) return;
        adapter.getData().addAll(list);
        adapter.notifyDataSetChanged();
    }

    /**
     * Returns true only when todayPosition lies inside the adapter data. In that case the today
     * row is scrolled to the top edge with offset 0.
     */
    public boolean scrollToTodayPosition() {
        if (recyclerView == null || adapter == null || adapter.getData().isEmpty()) {
            return false;
        }

        if ((todayPosition >= 0) && todayPosition < adapter.getData().size()) {
            ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(todayPosition, 0);
            return true;
        } else {
            return false;
        }
    }

    /**
     * A null selection is ignored. Otherwise the season id is written into the shared tab object,
     * so later refreshes also use the new season.
     */
    private void onSeasonSelected(MatchLibSeason matchSeasonModel) {
        Log.d("打印赛季选择器消息分发", "收到消息10");
        if (matchSeasonModel != null) {
            tabEntity.setSeasonId(matchSeasonModel.getId());
            viewModel.refreshOthersList(tabEntity);
        }
    }
}
