/*
 * Shows search history and suggested words as flexbox grids and turns the typed text or a tapped
 * word into a search that opens SearchResultActivity with request code 1000. initData and the
 * error-retry button both load history and suggestions. The two observers fill their adapters and
 * call updateEmptyState, which looks at both adapters together to choose between content, an empty
 * page and an error page. Returning from the results screen with RESULT_OK closes this screen too;
 * any other return clears the input and reloads history.
 */
package com.dravitro.modulehome.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.core.lib.common.base.BaseActivity;
import com.core.lib.common.baseapp.AppContext;
import com.core.lib.common.livedata.LiveDataResult;
import com.core.lib.common.statusbar.StatusBarUtils;
import com.core.lib.common.widget.SimpleTextWatcher;
import com.core.lib.common.widget.chat.MyEditTextLengthFilter;
import com.core.lib.common.widget.placeholder.PlaceholderView;
import com.core.lib.utils.NetWorkUtils;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.gyf.immersionbar.ImmersionBar;
import com.dravitro.modulehome.R;
import com.dravitro.modulehome.model.SearchGuessData;
import com.dravitro.modulehome.ui.adapter.SearchGuessAdapter;
import com.dravitro.modulehome.ui.adapter.SearchHistoryAdapter;
import com.dravitro.modulehome.ui.vm.SearchVM;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public class SearchActivity extends BaseActivity {

    public PlaceholderView placeholderView;
    public EditText searchInput;
    public ImageView clearButton;
    public TextView cancelView;
    public LinearLayout historyLayout;
    public LinearLayout cleanHistoryLayout;
    public TextView hotSearchTitle;
    public RecyclerView historyRecycler;
    public RecyclerView guessRecycler;
    /**
     * Both adapters are created with their fields, before initView runs, so initView and bindEvent
     * can attach and use them without null checks.
     */
    public SearchHistoryAdapter historyAdapter = new SearchHistoryAdapter(new ArrayList<>());
    public SearchGuessAdapter guessAdapter = new SearchGuessAdapter(new ArrayList<>());
    public SearchVM viewModel;

    public static void start(Context context) {
        Intent intent = new Intent(context, SearchActivity.class);
        context.startActivity(intent);
    }

    /**
     * Blank queries are ignored; others open the result screen for a result that onActivityResult
     * handles.
     */
    public final void search(String query) {
        if (TextUtils.isEmpty(query)) {
            return;
        }
        SearchResultActivity.start(this, query, 1000);
    }

    @Override
    public void initVM() {
        viewModel = getViewModel(SearchVM.class);
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void initData() {
        // Page loading stays up until updateEmptyState decides what to show after a load returns.
        showPageLoading();
        viewModel.loadSearchHistory();
        viewModel.loadGuessWords();
    }

    @Override
    public void initView() {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarDarkFont(true, 0.2f).statusBarColor(com.dravitro.lib_common.R.color.white).navigationBarColor(com.dravitro.lib_common.R.color.white).init();
        placeholderView = findView(R.id.placeholder);
        searchInput = findView(R.id.etInput);
        clearButton = findView(R.id.ivDelete);
        cancelView = findView(R.id.tvCancel);
        historyLayout = findView(R.id.ll_search_history);
        cleanHistoryLayout = findView(R.id.ll_clean_history);
        hotSearchTitle = findView(R.id.tv_hot_search);
        historyRecycler = findView(R.id.recycler_history);
        guessRecycler = findView(R.id.recycler_search);

        // 历史
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(mContext);
        historyRecycler.setLayoutManager(flexboxLayoutManager);
        historyRecycler.setAdapter(historyAdapter);
        // 猜你想搜
        FlexboxLayoutManager guessFlex = new FlexboxLayoutManager(mContext);
        guessRecycler.setLayoutManager(guessFlex);
        guessRecycler.setAdapter(guessAdapter);

        adjustStatusBarHeight();
    }


    /**
     * Uses plain ViewGroup.LayoutParams, so the spacer works under any parent layout.
     */
    public final void adjustStatusBarHeight() {
        View statusView = findView(R.id.statusView);
        int statusHeight = StatusBarUtils.getStatusBarHeight(this);
        ViewGroup.LayoutParams layoutParams = statusView.getLayoutParams();
        layoutParams.height = statusHeight;
        statusView.setLayoutParams(layoutParams);
    }

    @Override
    public void bindEvent() {
        placeholderView.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPageLoading();
                viewModel.loadSearchHistory();
                viewModel.loadGuessWords();
            }
        });

        // Focus goes to the input as soon as events are bound; the watcher shows the clear icon
        // only while there is text.
        searchInput.requestFocus();
        searchInput.addTextChangedListener(
                new SimpleTextWatcher() {
                    @Override
                    public void afterTextChanged(@Nullable Editable s) {
                        super.afterTextChanged(s);
                        clearButton.setVisibility(TextUtils.isEmpty(searchInput.getText()) ? View.GONE : View.VISIBLE);
                    }
                });
        searchInput.setOnEditorActionListener(
                (v, actionId, event) -> {
                    // Only the keyboard's search action is consumed by returning true; other
                    // actions return false so default handling goes on. The query is trimmed, so
                    // input made only of spaces counts as empty in search.
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        try {
                            String query = searchInput.getText().toString().trim();
                            search(query);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return true;
                    }
                    return false;
                });
        // 添加长度过滤器
        searchInput.setFilters(new InputFilter[]{new MyEditTextLengthFilter(10)});
        clearButton.setOnClickListener(this::onClearClick);
        cancelView.setOnClickListener(this::onCancelClick);
        cleanHistoryLayout.setOnClickListener(this::onCleanHistoryClick);
        historyAdapter.setOnItemClickListener(this::onHistoryItemClick);
        guessAdapter.setOnItemClickListener(this::onGuessItemClick);

        // guessResultLive feeds the history grid and hotWordsLive feeds the suggestion grid.
        viewModel.guessResultLive.observe(
                this,
                this::onHistoryLoaded);

        viewModel.hotWordsLive.observe(
                this,
                this::onGuessLoaded);
    }

    private void onClearClick(View view) {
        searchInput.setText("");
    }

    private void onCancelClick(View view) {
        finish();
    }

    private void onCleanHistoryClick(View view) {
        viewModel.clearHistory();
    }

    /**
     * Any exception while reading the tapped item, such as one from a stale position, is printed
     * and the search is skipped.
     */
    private void onHistoryItemClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            String query = historyAdapter.getData().get(position).name;
            search(query);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onGuessItemClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            String query = guessAdapter.getData().get(position).name;
            search(query);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onHistoryLoaded(LiveDataResult<List<SearchGuessData>> result) {
        // A successful non-null list replaces the history, including an empty list, which empties
        // the grid; failures keep the old items. The empty string passes no error text on.
        if (result != null && result.isSuccess()) {
            List<SearchGuessData> datas = result.getData();
            if (datas != null) {
                historyAdapter.setNewData(datas);
            }
        }

        updateEmptyState("");
    }

    private void onGuessLoaded(LiveDataResult<List<SearchGuessData>> result) {
        if (result != null && result.isSuccess()) {
            List<SearchGuessData> datas = result.getData();
            // Unlike history, an empty suggestion list does not replace the current words. The
            // error text falls back to 网络异常 when the result has no message, and it only shows if
            // updateEmptyState ends on the error page.
            if (datas != null && !datas.isEmpty()) {
                guessAdapter.setNewData(datas);
            }
        }

        String msg = "";
        if (result != null && !TextUtils.isEmpty(result.getMessage())) {
            msg = result.getMessage();
        }

        if (TextUtils.isEmpty(msg)) {
            msg = "网络异常";
        }
        updateEmptyState(msg);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @androidx.annotation.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, so a successful result from the search screen closes this
        // screen as well. Any other return, including other request codes, clears the box and
        // reloads history.
        if (1000 == requestCode && -1 == resultCode) {
            finish();
        } else {
            searchInput.setText("");
            viewModel.loadSearchHistory();
        }
    }

    /**
     * Recomputed after each load from what both adapters hold, so the first callback may show an
     * empty or error page that the second one replaces once data arrives. Content wins if either
     * list has items. With both empty, connectivity decides between the empty page and the error
     * page carrying errorMsg, which is empty when it comes from the history observer.
     */
    public void updateEmptyState(String errorMsg) {
        boolean historyHasData = !historyAdapter.getData().isEmpty();
        boolean guessHasData = !guessAdapter.getData().isEmpty();

        historyLayout.setVisibility((historyHasData ? View.VISIBLE : View.GONE));
        hotSearchTitle.setVisibility((guessHasData ? View.VISIBLE : View.GONE));

        if (historyHasData || guessHasData) {
            // 至少一个有数据，正常显示即可
            hidePageLoading();
        } else {
            if (NetWorkUtils.isConnected(AppContext.getContext())) {
                showPageEmpty("");
            } else {
                showPageError(errorMsg);
            }
        }
    }
}
