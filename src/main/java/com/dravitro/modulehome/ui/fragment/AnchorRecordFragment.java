/*
 * Shows an anchor's records as a list inside a SmartRefreshLayout, fed by AnchorRecordPresenter,
 * which is set up with the AnchorZoneParams taken from the arguments. initData shows the loading
 * placeholder and calls refresh; pull-to-refresh and the error-retry button also call refresh,
 * while load-more calls loadMore. The presenter answers through two LiveData results: a refresh
 * replaces the adapter contents and a load-more appends to them. After each result the empty hooks
 * onRecordRefreshed and onRecordLoadMoreFinished run, so a subclass can react. A click on an item
 * child opens LiveVideoNewActivity with that item's playback details.
 */
package com.dravitro.modulehome.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.core.lib.common.base.BaseRefreshFragment;
import com.core.lib.common.data.live.AnchorRecordBean;
import com.core.lib.common.data.live.AnchorRecordGroup;
import com.core.lib.common.data.live.AnchorZoneParams;
import com.core.lib.common.data.live.LiveVideoParams;
import com.core.lib.common.livedata.LiveDataResult;
import com.core.lib.common.widget.placeholder.PlaceholderView;
import com.core.lib.common.widget.recycler.CustomClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dravitro.modulehome.R;
import com.dravitro.modulehome.ui.LiveVideoNewActivity;
import com.dravitro.modulehome.ui.adapter.AnchorRecordNewAdapter;
import com.dravitro.modulehome.vm.AnchorRecordPresenter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AnchorRecordFragment extends BaseRefreshFragment {


    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public PlaceholderView placeholderView;

    public AnchorRecordNewAdapter recordAdapter;
    public AnchorRecordPresenter presenter;
    /**
     * Stays null when the fragment has no arguments at all. An argument of another type is
     * replaced with a default AnchorZoneParams.
     */
    public AnchorZoneParams params;


    public AnchorRecordFragment() {

    }


    @Override
    public boolean enableLazyData() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_anchor_video;
    }

    @Override
    public void initVM() {
        super.initVM();
        Bundle arguments = getArguments();
        if (arguments != null) {
            Serializable data1 = arguments.getSerializable("params");
            if (data1 != null && data1 instanceof AnchorZoneParams) {
                params = (AnchorZoneParams) data1;
            } else {
                params = new AnchorZoneParams();
            }

        }
        presenter = getViewModel(AnchorRecordPresenter.class);
        presenter.setParams(params);
    }

    @Override
    public void initView() {
        refreshLayout = (SmartRefreshLayout) findView(R.id.smartRefreshLayout);
        recyclerView = (RecyclerView) findView(R.id.recyclerView);

        placeholderView = (PlaceholderView) findView(R.id.placeholder);

        // Header and footer are set before initRefreshView. The cast of the footer to
        // CustomClassicsFooter below assumes getRefreshFooter returns that type.
        refreshLayout.setRefreshHeader(getRefreshHeader());
        refreshLayout.setRefreshFooter(getRefreshFooter());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        this.recordAdapter = new AnchorRecordNewAdapter(getActivity(), new ArrayList<>());
        recyclerView.setAdapter(recordAdapter);
        initRefreshView();
        CustomClassicsFooter footer = (CustomClassicsFooter) refreshLayout.getRefreshFooter();
        footer.setTextNothing("没有更多回放了");

        placeholderView.setBackgroundColor(mContext.getResources().getColor(com.dravitro.lib_common.R.color.grey_f7));

        // Load-more stays off until a refresh returns at least one item.
        enableLoadMore(false);

    }

    @Override
    public void bindEvent() {
        placeholderView.setPageErrorRetryListener(this::onRetryClick);

        recordAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                try {
                    // The item is looked up by adapter position. Only AnchorRecordBean items open
                    // the player; any other item type is ignored.
                    Object obj = baseQuickAdapter.getData().get(i);
                    if (obj != null && obj instanceof AnchorRecordBean) {
                        AnchorRecordBean bean = (AnchorRecordBean) obj;
                        String title = "";
                        // If getRecordInfo or getTitle throws, the title stays "" and the player
                        // still opens.
                        try {
                            title = bean.getRecordInfo().getTitle();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        LiveVideoParams p = new LiveVideoParams();
                        p.setAnchorId(params.getAnchorId());
                        p.setUserId(params.getUserId());
                        p.setTitle(title);
                        p.setPlayUrl(bean.getPlayUrl());
                        p.setCoverUrl(bean.getCoverUrl());
                        // The record id is turned into a String by concatenating it with "".
                        p.setRecordId("" + bean.getId());
                        p.setRecordTime(bean.getRecordTime());

                        LiveVideoNewActivity.start(getActivity(), p);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        // Every result, including null, first ends the loading and both refresh animations, resets
        // the no-more-data footer and calls onRecordRefreshed. On success the old items are
        // cleared and replaced, and load-more is enabled only if the new list has items; an empty
        // list shows the empty placeholder. A failure also clears the list and shows the empty
        // placeholder, not an error.
        presenter.refreshResult.observe(this, new Observer<LiveDataResult<List<AnchorRecordGroup>>>() {
            @Override
            public void onChanged(LiveDataResult<List<AnchorRecordGroup>> data) {
                hidePageLoading();
                getSmartRefreshLayout().finishLoadMore();
                getSmartRefreshLayout().finishRefresh();
                getSmartRefreshLayout().resetNoMoreData();
                onRecordRefreshed();
                if (data == null) {
                    return;
                }
                if (data.isSuccess()) {
                    if (recordAdapter.getData() != null) {
                        recordAdapter.getData().clear();
                        recordAdapter.notifyDataSetChanged();
                    }
                    recordAdapter.setNewData(data.getData());
                    boolean hasData = recordAdapter.getData() != null && recordAdapter.getData().size() > 0;
                    getSmartRefreshLayout().setEnableLoadMore(hasData);
                    if (!hasData) {
                        showPageEmpty("暂无回放\n看看其他内容吧~");
                    }
                } else {
                    recordAdapter.setNewData(new ArrayList<>());
                    getSmartRefreshLayout().setEnableLoadMore(false);
                    showPageEmpty("暂无回放\n看看其他内容吧~");
                }

            }
        });

        // A successful load-more appends the new groups to the current list, or sets them as the
        // list if the adapter has none. A failure whose code equals Integer.MAX_VALUE switches the
        // footer to no-more-data; any other failure only stops the animation.
        presenter.loadMoreResult.observe(this, new Observer<LiveDataResult<List<AnchorRecordGroup>>>() {
            @Override
            public void onChanged(LiveDataResult<List<AnchorRecordGroup>> data) {
                hidePageLoading();
                getSmartRefreshLayout().finishLoadMore();
                getSmartRefreshLayout().finishRefresh();
                onRecordLoadMoreFinished();
                if (data == null) {
                    return;
                }
                if (data.isSuccess()) {
                    if (recordAdapter.getData() == null) {
                        recordAdapter.setNewData(data.getData());
                    } else {
                        recordAdapter.getData().addAll(data.getData());
                        recordAdapter.notifyDataSetChanged();
                    }
                } else {
                    if (data.getCode() == Integer.MAX_VALUE) {
                        getSmartRefreshLayout().finishLoadMoreWithNoMoreData();
                    }
                }
            }
        });
    }

    @Override
    public void initData() {
        showPageLoading();
        presenter.refresh();
    }

    @Override
    public void processClick(View v) {

    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    public void onLoadMoreData() {
        presenter.loadMore();
    }

    @Override
    public void onRefreshData() {
        presenter.refresh();
    }

    /**
     * Both hooks are empty here; subclasses override them to pass events on.
     */
    public void onRecordRefreshed() {

    }

    public void onRecordLoadMoreFinished() {

    }

    private void onRetryClick(View view) {
        presenter.refresh();
    }
}
