/*
 * Builds a list page on the base layout. initView finds the refresh layout, the list and the
 * placeholder, and passes them to the refresh base through the getters. initData and the
 * placeholder's retry both show loading and call onRefreshData, and the subclass passes what it
 * loaded to showList. Taps on rows and on child views go from getAdapter() to the two empty hooks.
 */
package com.core.lib.common.base;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.core.lib.common.livedata.LiveDataResult;
import com.core.lib.common.widget.placeholder.PlaceholderView;
import com.dravitro.lib_common.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * A refreshable list page: a RecyclerView showing getAdapter() inside a SmartRefreshLayout, with a
 * placeholder for loading, empty and error states. The first load runs onRefreshData.
 */
public abstract class BaseRcvFragment extends BaseRefreshFragment {

    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public PlaceholderView stateView;

    /**
     * Called in initView, bindEvent and showList, so it must return the same adapter each time;
     * otherwise listeners and data land on an adapter the list does not show.
     */
    public abstract BaseQuickAdapter getAdapter();

    @Override
    public int getLayoutId() {
        return R.layout.base_fragment_rcv;
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return stateView;
    }

    @Override
    public void initView() {
        // findView results are used without null checks, so a subclass that overrides getLayoutId
        // needs these three ids in its layout.
        refreshLayout = findView(R.id.smartRefreshLayout);
        recyclerView = findView(R.id.recyclerView);
        stateView = findView(R.id.placeholder);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(getAdapter());
        // Runs after refreshLayout is assigned, because initRefreshView reads it through
        // getSmartRefreshLayout and skips all wiring while it is null.
        initRefreshView();
        // Retry puts the page back into loading before asking again, the same order as initData.
        stateView.setPageErrorRetryListener(v -> {
            showPageLoading();
            onRefreshData();
        });
    }

    @Override
    public void bindEvent() {
        getAdapter().setOnItemClickListener((adapter, view, position) -> onListItemClick(adapter, view, position));
        getAdapter().setOnItemChildClickListener((adapter, view, position) -> onListItemChildClick(adapter, view, position));
    }

    @Override
    public void initData() {
        showPageLoading();
        onRefreshData();
    }

    /** Ends the page loading state and both refresh indicators. */
    public void finishLoading() {
        hidePageLoading();
        stopRefresh();
        stopLoadMore();
    }

    /** Shows a loaded list: the error page, the empty page, or the rows in getAdapter(). */
    public void showList(LiveDataResult<? extends java.util.List> result) {
        // Finishing first means every outcome, whether error, empty or rows, clears the loading
        // page and both pull indicators.
        finishLoading();
        if (!result.isSuccess()) {
            showPageError(result.getErrorMsg());
        } else if (result.getData() == null || result.getData().isEmpty()) {
            // Clearing the adapter keeps rows from an earlier load from staying behind the empty
            // page.
            getAdapter().setNewData(null);
            showPageEmpty();
        } else {
            // setNewData replaces the adapter's list rather than appending, so each call shows
            // only this result.
            getAdapter().setNewData(result.getData());
        }
    }

    /**
     * Override to handle a tap on a row.
     */
    public void onListItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    /**
     * Override to handle a tap on a child view of a row that the adapter registers as clickable.
     */
    public void onListItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }
}
