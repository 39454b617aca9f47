/*
 * Shows fixture search results in a list grouped under sticky date headers, and tapping a row
 * opens either a live room or a match-detail page. The keyword is kept in the arguments under
 * "search": newInstance sets it, initVM passes it to the view model, and updateSearch overwrites
 * it so that a page created later still uses the latest keyword. The sticky decoration reads each
 * row's date title from the adapter's current data by position, so the headers follow whatever
 * renderResult last set through setNewData. Results reach renderResult from the view model's
 * listLiveData, which bindEvent observes.
 */
package com.dravitro.modulehome.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.core.lib.app.config.RouterIntent;
import com.core.lib.common.base.BaseRcvFragment;
import com.core.lib.common.baseapp.AppContext;
import com.core.lib.common.data.launcher.LiveLauncher;
import com.core.lib.common.data.launcher.LiveParams;
import com.core.lib.common.data.live.AnchorInfo2;
import com.core.lib.common.data.live.MatchInfo;
import com.core.lib.common.livedata.LiveDataResult;
import com.core.lib.common.widget.sticky.PowerfulStickyDecoration;
import com.core.lib.common.widget.sticky.listener.PowerGroupListener;
import com.core.lib.utils.NetWorkUtils;
import com.core.lib.utils.StringParser;
import com.scwang.smart.refresh.layout.util.SmartUtil;
import com.dravitro.modulehome.ui.adapter.AnchorSearchMatchAdapter;
import com.dravitro.modulehome.ui.vm.LiveSearchResultMatchVM;
import com.dravitro.moduleres.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索赛程 fragment
 */
public class LiveSearchResultMatchFragment extends BaseRcvFragment {

    public LiveSearchResultMatchVM viewModel;

    /**
     * Shared with the sticky-header listener built in initView, which reads rows from it by
     * position.
     */
    public AnchorSearchMatchAdapter adapter = new AnchorSearchMatchAdapter(new ArrayList<>());

    /**
     * 创建实例
     */
    public static LiveSearchResultMatchFragment newInstance(String search) {
        Bundle bundle = new Bundle();
        bundle.putString("search", search);
        LiveSearchResultMatchFragment fragment = new LiveSearchResultMatchFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void initVM() {
        viewModel = getViewModel(LiveSearchResultMatchVM.class);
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
        stateView.setEmptyImage(R.drawable.bg_live_search_empty_img);
        stateView.setBackgroundResource(com.module.match.R.color.bg_f4f5f8);
        enableRefresh(false);
        enableLoadMore(false);

        //赛程悬停布局设置
        PowerfulStickyDecoration decoration = PowerfulStickyDecoration.Builder
                .init(new PowerGroupListener() {
                    @Override
                    public String getGroupName(int position) {
                        // The row's date title serves as both the sticky-header text and its group
                        // name. On a bad position or cast, the empty string is used.
                        String time = "";
                        try {
                            time = ((MatchInfo) adapter.getData().get(position)).getTimeTitle();
                        } catch (Exception e){
                            e.printStackTrace();
                        }
                        return time;
                    }

                    @Override
                    public View getGroupView(int position) {
                        //获取每个GroupItem的视图
                        View view = getLayoutInflater().inflate(com.dravitro.modulehome.R.layout.item_time_title, null, false);
                        // The inflated root is cast to TextView and given the row's date title; if
                        // the position lookup or a cast fails, the view is still returned, just
                        // without text.
                        try {
                            String time = ((MatchInfo) adapter.getData().get(position)).getTimeTitle();
                            TextView textView = (TextView) view;
                            textView.setText(time);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        return view;
                    }
                }).setGroupHeight(SmartUtil.dp2px(30.0F)) //布局高度
                .setCacheEnable(false) // 不开启缓存
                .build();
        // Headers are 30 dp tall, converted to pixels by SmartUtil.dp2px, and the decoration is
        // built with caching turned off.
        recyclerView.addItemDecoration(decoration);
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
            List<MatchInfo> data = (List<MatchInfo>) result.getData();
            // An empty success clears the adapter's previous list and shows the empty page.
            if (data != null && data.size() > 0) {
                adapter.setNewData(data);
            } else {
                adapter.setNewData(new ArrayList<>());
                showPageEmpty("\u6682\u65e0\u76f8\u5173\u8d5b\u7a0b");
            }
        } else {
            // A failure clears the list either way; with a connection it shows as the empty page,
            // and only without a connection does the page show the result's error message.
            if (NetWorkUtils.isNetworkConnected(AppContext.getContext())) {
                adapter.setNewData(new ArrayList<>());
                showPageEmpty("\u6682\u65e0\u76f8\u5173\u8d5b\u7a0b");
            } else {
                adapter.setNewData(new ArrayList<>());
                showPageError(result.getErrorMsg());
            }
        }
    }

    @Override
    public void onListItemClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            // Reads from this.adapter, not the parameter; a bad position or a row that is not a
            // MatchInfo throws, and the catch below prints the stack trace and ignores the click.
            MatchInfo entity = (MatchInfo) this.adapter.getData().get(position);
            // Only status "2" with at least one anchor leads to a live room, chosen by the name
            // that getTopAnchorName returns; any other status, or a null or empty anchor list,
            // goes to the match-detail page.
            if ("2".equals(entity.getStatus()) && entity.getAnchors() != null && !entity.getAnchors().isEmpty()) {
                List<AnchorInfo2> anchors = entity.getAnchors();
                String name = viewModel.getTopAnchorName(anchors);
                LiveLauncher.launch(getActivity(), new LiveParams(name));
            } else {
                // MatchInfo holds the sport and match ids as strings, so they are converted with
                // StringParser.toInt before routing, and a fixed label is passed last.
                RouterIntent.startMatchDetailActivity(getActivity(), StringParser.toInt(entity.getSportId()), StringParser.toInt(entity.getMatchId()), "\u76f4\u64ad");
            }
        } catch (Exception e) {
            e.printStackTrace();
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
    public void onListItemChildClick(BaseQuickAdapter adapter, View view, int position) {}

}
