/*
 * Lists the user's recharge records with pull-to-refresh and paging. initData and the retry button
 * ask RechargeVM for the first page, refresh reloads that page, and load-more requests the next
 * one. Results come back through rechargeListLive, whose observer either replaces or appends to
 * the records list given to the adapter. The same observer decides whether load-more stays enabled
 * and which placeholder, empty or error, to show. Tapping a row's copy button puts that record's
 * pay order ID on the clipboard, and coming back from a request with code REQUEST_RECHARGE reloads
 * the first page.
 */
package com.dravitro.modulemine.ui.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.core.lib.app.config.BaseCommonConstant;
import com.core.lib.common.base.BaseRefreshFragment;
import com.core.lib.common.livedata.LiveDataResult;
import com.core.lib.common.widget.OnMultiClickListener;
import com.core.lib.common.widget.placeholder.PlaceholderView;
import com.core.lib.utils.ToastUtils;
import com.module.mine.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.dravitro.modulemine.entity.WallRechargeData;
import com.dravitro.modulemine.ui.adapter.RechargeListAdapter;
import com.dravitro.modulemine.vm.RechargeVM;

import java.util.ArrayList;
import java.util.List;

/**
 * 账户明细的 - 充值
 */

public class RechargeFragment extends BaseRefreshFragment {

    public static int REQUEST_RECHARGE = 1000;

    public static RechargeFragment newInstance() {
        return new RechargeFragment();
    }

    public RechargeVM viewModel;
    public SmartRefreshLayout refreshLayout;
    public PlaceholderView placeholderView;
    public RechargeListAdapter adapter;
    /**
     * Passed to the adapter at construction; the observer edits this list in place and then calls
     * notifyDataSetChanged.
     */
    public List<WallRechargeData.RecordsBean> records=new ArrayList<>();

    @Override
    public void initVM() {
        viewModel = getViewModel(RechargeVM.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.userspend_fragment_layout;
    }

    @Override
    public void initView() {
        refreshLayout = findViewById(R.id.smart_spend);
        enableRefresh(true);
        enableLoadMore(true);
        initRefreshView();
        RecyclerView recyclerView = findViewById(R.id.rv_spend);
        adapter = new RechargeListAdapter(records);
        recyclerView.setAdapter(adapter);
        placeholderView = findViewById(R.id.placeholder);
    }

    @Override
    public void initData() {
        showPageLoading();
        checkAdapterData();
        viewModel.loadRechargeList(true);
    }

    @Override
    public void bindEvent() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                viewModel.loadRechargeList(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                // Refresh re-enables load-more, because an empty, 101 or error result may have
                // switched it off.
                viewModel.loadRechargeList(true);
                refreshLayout.setEnableLoadMore(true);
            }
        });
        placeholderView.setPageErrorRetryListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                showPageLoading();
                checkAdapterData();
                viewModel.loadRechargeList(true);
            }
        });
        viewModel.rechargeListLive.observe(this, new Observer<LiveDataResult<List<WallRechargeData.RecordsBean>>>() {
            @Override
            public void onChanged(LiveDataResult<List<WallRechargeData.RecordsBean>> result) {
                // Loading and both refresh animations are stopped first, whatever the outcome, so
                // no spinner is left running.
                hidePageLoading();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // A null result is treated like an empty list: the empty placeholder is shown and
                // paging stops.
                if (result == null) {
                    showPageEmpty("暂无相关记录");
                    refreshLayout.setEnableLoadMore(false);
                    return;
                }
                if (result.isSuccess()) {
                    if (result.getData() != null) {
                        // The view model's pageNum picks the merge mode: on page 1 the list is
                        // replaced, and on any later page, for example 2, the new records are
                        // appended after the existing ones.
                        if (viewModel.pageNum == 1) {
                            records.clear();
                            records.addAll(result.getData());
                            adapter.notifyDataSetChanged();
                        } else {
                            records.addAll(result.getData());
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        // A successful call with null data shows the empty placeholder but leaves
                        // any rows already loaded in the list.
                        showPageEmpty("暂无相关记录");
                    }
                    // Load-more stays enabled only while the adapter holds at least one record; a
                    // null or empty list disables it.
                    refreshLayout.setEnableLoadMore(adapter.getData() == null ? false : adapter.getData().isEmpty() ? false : true);
                } else {
                    // Error code 101 disables paging and shows the empty placeholder only if
                    // nothing is loaded yet, so existing rows stay visible; 102 ends paging with
                    // the no-more-data state; any other code shows the error page with the
                    // returned message.
                    if (result.getErrorCode() == 101) {
                        if (adapter.getData() != null && adapter.getData().isEmpty()) {
                            showPageEmpty("暂无相关记录");
                        }
                        refreshLayout.setEnableLoadMore(false);
                    } else if (result.getErrorCode() == 102) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        showPageError(result.getErrorMsg());
                        refreshLayout.setEnableLoadMore(false);
                    }
                }
            }
        });

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.tv_copy) {
                    ClipboardManager cmb = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    // The tapped row's item is cast to RecordsBean, and its pay order ID is copied
                    // as plain text before a toast confirms it.
                    cmb.setPrimaryClip(ClipData.newPlainText("Label", ((WallRechargeData.RecordsBean) adapter.getItem(position)).getPayOrderId()));
                    ToastUtils.showToast(BaseCommonConstant.copiedToClipboardText);
                }
            }
        });
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    public final void checkAdapterData() {
        if (adapter != null && adapter.getData() != null) {
            adapter.getData().size();
        }
    }

    @Override
    public void processClick(View view) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the recharge request code triggers a reload; the null check covers the case where
        // this callback arrives while viewModel is still unset.
        if (requestCode == REQUEST_RECHARGE) {
            if (viewModel != null) {
                viewModel.loadRechargeList(true);
            }
        }
    }

}
