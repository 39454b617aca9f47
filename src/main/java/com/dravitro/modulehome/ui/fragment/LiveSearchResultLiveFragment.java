/*
 * Shows anchor search results in a two-column grid, and tapping a cell opens a live room. The
 * keyword is kept in the fragment's arguments under "search": newInstance stores it, initVM passes
 * it to the view model, and updateSearch overwrites it so that a page created later still uses the
 * latest keyword. bindEvent subscribes renderResult to the view model's listLiveData, and
 * renderResult either fills the adapter or shows the empty or error page. Refresh and load-more
 * gestures are switched off, and updateSearch calls refresh directly.
 */
package com.dravitro.modulehome.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.core.lib.common.base.BaseRcvFragment;
import com.core.lib.common.baseapp.AppContext;
import com.core.lib.common.data.launcher.LiveLauncher;
import com.core.lib.common.data.launcher.LiveParams;
import com.core.lib.common.livedata.LiveDataResult;
import com.core.lib.utils.NetWorkUtils;
import com.core.lib.utils.RecyclerViewLayoutManagerUtil;
import com.dravitro.lib_common.R;
import com.dravitro.modulehome.model.LiveSearchLive;
import com.dravitro.modulehome.ui.adapter.LiveSearchResultLiveAdapter;
import com.dravitro.modulehome.ui.vm.LiveSearchResultLiveVM;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索主播 fragment
 */
public class LiveSearchResultLiveFragment extends BaseRcvFragment {

    /**
     * Assigned in initVM. bindEvent and the click handler use it, so initVM must run before them;
     * updateSearch before then only stores the keyword.
     */
    public LiveSearchResultLiveVM viewModel;

    /**
     * Created with an empty list so getAdapter can return it before any result arrives;
     * renderResult replaces its data wholesale through setNewData.
     */
    public LiveSearchResultLiveAdapter adapter = new LiveSearchResultLiveAdapter(new ArrayList<>());

    /**
     * 创建实例
     */
    public static LiveSearchResultLiveFragment newInstance(String search) {
        Bundle bundle = new Bundle();
        // This is the same key that initVM reads and updateSearch rewrites.
        bundle.putString("search", search);
        LiveSearchResultLiveFragment fragment = new LiveSearchResultLiveFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void initVM() {
        viewModel = getViewModel(LiveSearchResultLiveVM.class);
        Bundle bundle = getArguments();
        // Without arguments the view model's keyword is left as it was.
        if (bundle != null) {
            String search = bundle.getString("search");
            viewModel.setKeyword(search);
        }
    }

    @Override
    public void initView() {
        super.initView();
        // The left and right padding come from dp_5 and the top from dp_10, with none at the
        // bottom; getDimension returns float pixels, and the int casts truncate them.
        recyclerView.setPadding((int) (getResources().getDimension(R.dimen.dp_5)), (int) (getResources().getDimension(R.dimen.dp_10)), (int) (getResources().getDimension(R.dimen.dp_5)), 0);
        // Two columns, so five results lay out as rows of two, two and one.
        recyclerView.setLayoutManager(RecyclerViewLayoutManagerUtil.createGridLayoutManager(getContext(), 2));
        stateView.setEmptyImage(com.dravitro.moduleres.R.drawable.bg_live_search_empty_img);
        stateView.setBackgroundResource(com.module.match.R.color.bg_f4f5f8);
        enableRefresh(false);
        enableLoadMore(false);
    }

    @Override
    public void bindEvent() {
        super.bindEvent();
        // The fragment is the lifecycle owner, so delivery follows its lifecycle; each posted
        // result goes to renderResult.
        viewModel.listLiveData.observe(this, (res) -> {
            renderResult(res);
        });

    }

    @Override
    public void onRefreshData() {
        viewModel.refresh();
    }

    @Override
    public void onLoadMoreData() {
        viewModel.loadMore();
    }

    /**
     * 搜索结果处理
     */
    private void renderResult(LiveDataResult result) {
        // Runs before the null check, so even a null result, which is otherwise ignored, ends the
        // loading state.
        finishLoading();
        if (result == null) return;
        if (result.isSuccess()) {
            List<LiveSearchLive> data = (List<LiveSearchLive>) result.getData();
            // An empty success clears the adapter's previous list and shows the empty page.
            if (data != null && data.size() > 0) {
                adapter.setNewData(data);
            } else {
                adapter.setNewData(new ArrayList<>());
                showPageEmpty("\u6682\u65e0\u76f8\u5173\u4e3b\u64ad");
            }
        } else {
            // A failure clears the list either way; with a connection it shows as the empty page,
            // and only without a connection does the page show the result's error message.
            if (NetWorkUtils.isNetworkConnected(AppContext.getContext())) {
                adapter.setNewData(new ArrayList<>());
                showPageEmpty("\u6682\u65e0\u76f8\u5173\u4e3b\u64ad");
            } else {
                adapter.setNewData(new ArrayList<>());
                showPageError(result.getErrorMsg());
            }
        }
    }

    @Override
    public void onListItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<LiveSearchLive> data = ((LiveSearchResultLiveAdapter) adapter).getData();
        // A position past the end, such as 5 on a three-item list, returns here instead of
        // throwing.
        if (data == null || position >= data.size()) return;
        LiveSearchLive entity = data.get(position);
        if (entity == null) return;
        // Opens the live room for the row's anchor id, with a fixed label as the second LiveParams
        // argument.
        LiveLauncher.launch(getActivity(), new LiveParams(entity.getAnchorId(), "\u804a\u5929"));
    }

    public void updateSearch(String keyword) {
        // A page not created yet reads the keyword from its arguments when it is.
        getArguments().putString("search", keyword);
        // Before initVM has run, only the argument is updated.
        if (viewModel == null) {
            return;
        }
        viewModel.setKeyword(keyword);
        viewModel.refresh();
    }

    @Override
    public void onListItemChildClick(BaseQuickAdapter adapter, View view, int position) {}

}
