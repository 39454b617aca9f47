/*
 * Shows a pull-to-refresh list of ongoing matches for one sport tab, grouped under sticky date
 * headers. The tab arrives through the fragment arguments, and its sport type drives every view
 * model request. Detail loads (first open and pull-to-refresh) and score loads (on a 30-second bus
 * event) both replace the whole shared item list and then notify the adapter. The bindEvent,
 * initData and refresh methods dereference viewModel and tabEntity, so they rely on initVM and
 * getIntentData having run first.
 */
package com.module.match.list.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.listener.OnItemClickListener;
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
import com.module.match.data.entity.MatchScoreItem;
import com.module.match.data.entity.MatchTabEntity;
import com.module.match.list.adapter.MatchListAdapter;
import com.module.match.list.vm.MatchListVM;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.LinkedList;
import java.util.List;

public class MatchListGoingFragment extends BaseRefreshFragment {
    public RecyclerView recyclerView;
    public PlaceholderView placeholderView;
    public SmartRefreshLayout refreshLayout;
    public WrapContentLinearLayoutManager layoutManager;
    public MatchTabEntity tabEntity;
    /**
     * The same list instance is handed to the adapter, so the adapter reads it directly; every
     * change to it must be followed by a notify call or the screen goes stale.
     */
    public LinkedList<MultiItemEntity> items = new LinkedList<>();
    public MatchListAdapter adapter;
    public MatchListVM viewModel;

    public static MatchListGoingFragment newInstance(MatchTabEntity tabEntity) {
        MatchListGoingFragment fragment = new MatchListGoingFragment();
        final Bundle bundle = new Bundle();
        bundle.putParcelable("tabEntity", tabEntity);
        fragment.setArguments(bundle);
        // Setting the field as well as the bundle makes the tab usable at once; the bundle copy is
        // what survives when the fragment is recreated.
        fragment.tabEntity = tabEntity;
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_match_list_going;
    }

    @Override
    public void getIntentData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // After a recreation the field starts out null, so this restore is what keeps the
            // later getSportType calls from failing; without arguments the field keeps its prior
            // value.
            tabEntity = bundle.getParcelable("tabEntity");
        }
    }

    @Override
    public void initVM() {
        super.initVM();
        new LifecycleHandler(this);
        viewModel = getViewModel(MatchListVM.class);
    }

    @Override
    public void initView() {
        refreshLayout = findView(R.id.smartRefreshLayout);
        initRefreshView();
        enableRefresh(true);
        enableLoadMore(false);
        placeholderView = findView(R.id.placeholder);
        placeholderView.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        recyclerView = findView(R.id.recyclerView);
        // Turning off change animations means rows updated by a score refresh are redrawn in place
        // instead of cross-fading.
        if (recyclerView.getItemAnimator() instanceof SimpleItemAnimator) {
            SimpleItemAnimator itemAnimator = (SimpleItemAnimator) recyclerView.getItemAnimator();
            itemAnimator.setSupportsChangeAnimations(false);
        }
        adapter = new MatchListAdapter(getContext(), items);
        layoutManager = new WrapContentLinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        // The decoration is attached before the adapter exists, which is why its callbacks check
        // adapter for null.
        recyclerView.addItemDecoration(createStickyDecoration());
        recyclerView.setVerticalScrollBarEnabled(true);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                final int viewId = view.getId();
                // Only taps on the rlItem view open a match; the cast assumes the row at that
                // position is a MatchScoreItem.
                if (viewId == R.id.rlItem) {
                    MatchScoreItem scoreItem = (MatchScoreItem) adapter.getData().get(position);
                    RouterIntent.openMatch(mContext, scoreItem.getItemId(), scoreItem.getSportId());
                }
            }
        });
    }

    @Override
    public void bindEvent() {
        viewModel.detailList.observe(this, new LiveDataObserver<List<MatchScoreItem>>() {
                    @Override
                    public void onSuccess(List<MatchScoreItem> response) {
                        hidePage();
                        stopLoadMore();
                        stopRefresh();
                        // The list is cleared and notified before the size check, so a response of
                        // 0 items leaves an empty list behind the empty placeholder, while 5 items
                        // give 5 rows.
                        items.clear();
                        adapter.notifyDataSetChanged();
                        if (response.size() == 0)
                            showPageEmpty();
                        else {
                            items.addAll(response);
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        // On failure the old rows are dropped so the error placeholder is not
                        // drawn over stale data.
                        items.clear();
                        adapter.notifyDataSetChanged();
                        showPageError(message);
                    }
                }
        );
        // Score results replace the list the same way as detail results.
        viewModel.statsList.observe(this, new LiveDataObserver<List<MatchScoreItem>>() {
                    @Override
                    public void onSuccess(List<MatchScoreItem> response) {
                        hidePage();
                        stopLoadMore();
                        stopRefresh();
                        items.clear();
                        adapter.notifyDataSetChanged();
                        if (response.size() == 0)
                            showPageEmpty();
                        else {
                            items.addAll(response);
                            adapter.notifyDataSetChanged();
                        }
                    }

                    // An empty error handler means a failed score refresh keeps the rows already
                    // shown.
                    @Override
                    public void onError(int code, String message) {

                    }
                }
        );
        // 监听数据每30s刷新一次
        LiveEventBus.get("KEY_REFRESH_RATE_30S", TimeToRefreshScoreDataEvent.class)
                .observe(this, new Observer<TimeToRefreshScoreDataEvent>() {
                    @Override
                    public void onChanged(TimeToRefreshScoreDataEvent s) {
                        // The periodic refresh runs only while rows are shown, so an empty or
                        // error page is not replaced by a background load.
                        if (adapter.getData().size() > 0)
                            refreshScores();
                    }
                });
    }

    @Override
    public void initData() {
        showPageLoading();
        // The loading placeholder stays up until one of the detailList callbacks hides it or
        // replaces it.
        viewModel.loadDetail(tabEntity.getSportType());
    }

    public final PowerfulStickyDecoration createStickyDecoration() {
        PowerGroupListener listener = new PowerGroupListener() {
            @Override
            public String getGroupName(int position) {
                // Out-of-range positions and rows that are not MatchScoreItem yield an empty name;
                // rows whose names are equal share one sticky header.
                String dateStr = "";
                if (position >= 0 && adapter != null && position < adapter.getData().size()) {
                    try {
                        if (adapter.getData().get(position) instanceof MatchScoreItem)
                            dateStr = ((MatchScoreItem) adapter.getData().get(position)).getGroupName();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return dateStr;
            }

            @Override
            public View getGroupView(int position) {
                // A fresh header view is inflated on every call, and with caching turned off in
                // the builder it is rebuilt each time it is drawn.
                View groupView = getLayoutInflater().inflate(R.layout.item_match_list_time, null, false);
                if (position >= 0 && adapter != null && position < adapter.getData().size()) {
                    try {
                        if (adapter.getData().get(position) instanceof MatchScoreItem) {
                            String dateStr = ((MatchScoreItem) adapter.getData().get(position)).getGroupName();
                            TextView tvMatchDate = groupView.findViewById(R.id.tvMatchDate);
                            tvMatchDate.setText(dateStr);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return groupView;
            }
        };
        // The header height of 30 dp is converted to pixels for the current screen density.
        return PowerfulStickyDecoration.Builder
                .init(listener)
                .setGroupHeight(DisplayUtil.dp2px(30.0F))
                .setCacheEnable(false)
                .build();
    }

    /**
     * 刷新比分
     */
    public final void refreshScores() {
        // Results come back through statsList, not detailList, so the loading placeholder is never
        // shown for these periodic refreshes.
        viewModel.loadStats(tabEntity.getSportType());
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
    public void onRefreshData() {
        // Pull-to-refresh reloads the full detail list; the detailList success handler is what
        // stops the refresh spinner.
        viewModel.loadDetail(tabEntity.getSportType());
    }
}
