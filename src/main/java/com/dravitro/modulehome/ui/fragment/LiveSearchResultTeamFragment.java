/*
 * Shows team search results, and tapping a row opens a team detail page. The keyword follows the
 * same path as on the other search pages: newInstance stores it under "search" in the arguments,
 * initVM reads it into the view model, and updateSearch overwrites it. renderResult, fed by the
 * view model's listLiveData, drops teams whose sportId is above 2 before filling the adapter, so a
 * result holding only such teams shows the empty page.
 */
package com.dravitro.modulehome.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.core.lib.common.base.BaseRcvFragment;
import com.core.lib.common.baseapp.AppContext;
import com.core.lib.common.livedata.LiveDataResult;
import com.core.lib.utils.DisplayUtil;
import com.core.lib.utils.NetWorkUtils;
import com.dravitro.modulehome.model.Teams;
import com.dravitro.modulehome.ui.adapter.AnchorSearchTeamAdapter;
import com.dravitro.modulehome.ui.vm.LiveSearchResultTeamhVM;
import com.dravitro.moduleres.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索球队 fragment
 */
public class LiveSearchResultTeamFragment extends BaseRcvFragment {

    public LiveSearchResultTeamhVM viewModel;

    public AnchorSearchTeamAdapter adapter = new AnchorSearchTeamAdapter(new ArrayList<>());

    /**
     * 创建实例
     */
    public static LiveSearchResultTeamFragment newInstance(String search) {
        Bundle bundle = new Bundle();
        bundle.putString("search", search);
        LiveSearchResultTeamFragment fragment = new LiveSearchResultTeamFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void initVM() {
        viewModel = getViewModel(LiveSearchResultTeamhVM.class);
        Bundle bundle = getArguments();
        // Without arguments the view model's keyword is left unchanged.
        if (bundle != null) {
            String search = bundle.getString("search");
            viewModel.setKeyword(search);
        }
    }

    @Override
    public void initView() {
        super.initView();
        // The recycler's layout params are cast to FrameLayout.LayoutParams to set a 10 dp top
        // margin, converted by DisplayUtil.dp2px.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) recyclerView.getLayoutParams();
        params.topMargin = DisplayUtil.dp2px(10.0F);
        recyclerView.setLayoutParams(params);
        stateView.setEmptyImage(R.drawable.bg_live_search_empty_img);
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
            List<Teams> data = (List<Teams>) result.getData();
            if (data != null && data.size() > 0) {
                // 只保留 sportId 不大于 2 的球队
                for (int i = data.size() - 1; i >= 0; i--) {
                    // Walking backwards keeps the indices still to be visited stable while items
                    // are removed; sportIds [1, 3, 2] visit index 2 (kept), index 1 (removed) and
                    // index 0 (kept), leaving [1, 2]. Items are removed in place from the list the
                    // result carries.
                    if (data.get(i).getSportId() > 2) {
                        data.remove(i);
                    }
                }
                // Filtering can empty a non-empty result, for example [3, 4] becomes [], which
                // shows the same empty page as a result with no data.
                if (data.size() == 0) {
                    adapter.setNewData(new ArrayList<>());
                    showPageEmpty("\u6682\u65e0\u76f8\u5173\u7403\u961f");
                } else {
                    adapter.setNewData(data);
                }
            } else {
                adapter.setNewData(new ArrayList<>());
                showPageEmpty("\u6682\u65e0\u76f8\u5173\u7403\u961f");
            }
        } else {
            // A failure clears the list either way; with a connection it shows as the empty page,
            // and only without a connection does the page show the result's error message.
            if (NetWorkUtils.isNetworkConnected(AppContext.getContext())) {
                adapter.setNewData(new ArrayList<>());
                showPageEmpty("\u6682\u65e0\u76f8\u5173\u7403\u961f");
            } else {
                adapter.setNewData(new ArrayList<>());
                showPageError(result.getErrorMsg());
            }
        }
    }

    public void updateSearch(String keyword) {
        // A page not created yet reads the keyword from its arguments when it is.
        getArguments().putString("search", keyword);
        if (viewModel == null) {
            return;
        }
        // Once the page is created, the new keyword replaces the view model's and a refresh
        // follows; before initVM, only the argument changes.
        viewModel.setKeyword(keyword);
        viewModel.refresh();
    }

    @Override
    public void onListItemClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            // A bad position or a row that is not a Teams throws; the catch prints the stack trace
            // and ignores the click.
            Teams entity = (Teams) this.adapter.getData().get(position);
            // Routes by path with sportId and teamId as serializable extras, navigating from
            // mContext.
            ARouter.getInstance().build("/data/MatchLibTeamDetailActivity")
                    .withSerializable("sportId", entity.getSportId())
                    .withSerializable("teamId", entity.getTeamId())
                    .navigation(mContext);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onListItemChildClick(BaseQuickAdapter adapter, View view, int position) {}

}
