package com.dravitro.modulehome.community.ui.activity;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.core.lib.common.base.BaseActivity;
import com.core.lib.common.widget.placeholder.PlaceholderView;
import com.core.lib.common.widget.recycler.CustomClassicsFooter;
import com.dravitro.modulehome.R;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * A list page: a RecyclerView in a SmartRefreshLayout (R.id.smartRefreshLayout, R.id.recyclerView)
 * with a page-state view (R.id.placeholder). A pull reloads (loadData), a load-more asks for the
 * next page (loadMoreComments).
 */
public abstract class RVBaseActivity extends BaseActivity {

    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public PlaceholderView pageStateView;
    public CustomClassicsFooter footer;

    public abstract BaseQuickAdapter createAdapter();

    public abstract void loadData();

    @Override
    public void initView() {
        pageStateView = findViewById(R.id.placeholder);
        refreshLayout = findViewById(R.id.smartRefreshLayout);
        recyclerView = findViewById(R.id.recyclerView);
    }

    public void initRecyclerView() {
        recyclerView.setAdapter(createAdapter());
        footer = new CustomClassicsFooter(this);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(footer);
        refreshLayout.setOnRefreshListener(layout -> {
            layout.resetNoMoreData();
            loadData();
        });
        refreshLayout.setOnLoadMoreListener(layout -> loadMoreComments());
    }

    public void setRefreshEnabled(boolean enabled) {
        refreshLayout.setEnableRefresh(enabled);
    }

    public void setLoadMoreEnabled(boolean enabled) {
        refreshLayout.setEnableLoadMore(enabled);
    }

    public void setNoMoreDataText(String text) {
        footer.setTextNothing(text);
    }

    /** Ends the footer's previous load-more; subclasses then ask for the next page. */
    public void loadMoreComments() {
        refreshLayout.finishLoadMore();
    }

    public void retryLoad() {
        loadData();
    }

    /** The first page's outcome ends the pull-to-refresh. */
    public void onDataLoaded(boolean success) {
        refreshLayout.finishRefresh(success);
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return pageStateView;
    }
}
