/*
 * Search results screen: it shows the keyword it was launched with across five result tabs and
 * pushes each new search to every tab's fragment. start passes the keyword as the "search" extra,
 * getIntentData reads it back, and initView creates the fragments with it. So getIntentData must
 * have run before initView. bindEvent wires the input box. A search action re-runs the query in
 * every fragment. Emptying the box, the clear icon or the cancel text closes the screen, and only
 * cancel sets RESULT_OK for the caller.
 */
package com.dravitro.modulehome.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.core.lib.common.base.BaseFragmentStateAdapter;
import com.core.lib.common.base.BaseRefreshActivity;
import com.core.lib.common.statusbar.StatusBarUtils;
import com.core.lib.common.widget.SimpleTextWatcher;
import com.core.lib.common.widget.chat.MyEditTextLengthFilter;
import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.dravitro.modulehome.R;
import com.dravitro.modulehome.ui.fragment.LiveSearchResultAnchorFragment;
import com.dravitro.modulehome.ui.fragment.LiveSearchResultComplexFragment;
import com.dravitro.modulehome.ui.fragment.LiveSearchResultLiveFragment;
import com.dravitro.modulehome.ui.fragment.LiveSearchResultMatchFragment;
import com.dravitro.modulehome.ui.fragment.LiveSearchResultTeamFragment;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * 搜索
 */
public class SearchResultActivity extends BaseRefreshActivity {

    public EditText searchInput;
    public ImageView deleteView;
    public TextView cancelView;

    public SlidingTabLayout tabLayout;

    /**
     * Titles and fragments are added in pairs in the same order, so an index into tabTitles is
     * also the tab's position in the pager and tab strip.
     */
    public List<String> tabTitles = new ArrayList<>();
    public List<Fragment> tabFragments = new ArrayList<>();

    /**
     * Holds only the keyword from the launching intent. search() does not update it.
     */
    public String searchKeyword;

    /**
     * The result comes back to the caller under requestCode. It is RESULT_OK only when the cancel
     * text is tapped, because the other exits call finish without setting a result, which leaves
     * Android's default RESULT_CANCELED.
     */
    public static void start(Activity activity, String searchKeyword, int requestCode) {
        Intent intent = new Intent(activity, SearchResultActivity.class);
        intent.putExtra("search", searchKeyword);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void getIntentData() {
        super.getIntentData();
        // getIntent may be null here, so the keyword can stay null. initView and the fragments
        // then receive null, and the input box is not prefilled.
        Intent intent = getIntent();
        if(intent != null) {
            searchKeyword = intent.getStringExtra("search");
        }
    }

    @Override
    public void initView() {
        initStatusBar();

        searchInput = findView(R.id.et_search_input);
        deleteView = findView(R.id.iv_delete);
        cancelView = findView(R.id.tv_cancel);

        tabLayout = findView(R.id.tabLayout);

        ViewPager viewPager = findView(R.id.viewPager);

        // Each title is added right before its fragment, which keeps the two lists index-aligned.
        // Adding, removing or reordering a tab means changing both lists and the title array
        // passed to the tab layout together.
        tabTitles.add("综合");
        tabFragments.add(LiveSearchResultComplexFragment.newInstance(searchKeyword));
        tabTitles.add("主播");
        tabFragments.add(LiveSearchResultAnchorFragment.newInstance(searchKeyword));
        tabTitles.add("直播");
        tabFragments.add(LiveSearchResultLiveFragment.newInstance(searchKeyword));
        tabTitles.add("赛程");
        tabFragments.add(LiveSearchResultMatchFragment.newInstance(searchKeyword));
        tabTitles.add("球队");
        tabFragments.add(LiveSearchResultTeamFragment.newInstance(searchKeyword));

        BaseFragmentStateAdapter pageAdapter =
                new BaseFragmentStateAdapter(getSupportFragmentManager(), tabFragments);
        viewPager.setAdapter(pageAdapter);
        // This array repeats the titles that were added to tabTitles. It has to stay in the same
        // order, or tab labels and selectTab's lookup would point at the wrong pages.
        tabLayout.setViewPager(viewPager, new String[]{"综合", "主播", "直播", "赛程", "球队"});

        // Prefills the box with the launch keyword and puts the cursor at its end. It shows the
        // clear icon, since the watcher that normally toggles that icon reacts only to later
        // edits.
        if(!TextUtils.isEmpty(searchKeyword)) {
            searchInput.setText(searchKeyword);
            searchInput.setSelection(searchKeyword.length());
            deleteView.setVisibility(View.VISIBLE);
        }
    }

    public final void initStatusBar() {
        View statusBarView = findView(R.id.statusView);
        int statusHeight = StatusBarUtils.getStatusBarHeight(this);
        // The cast assumes the status placeholder sits inside a LinearLayout. Under any other
        // parent this throws ClassCastException.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) statusBarView.getLayoutParams();
        lp.height = statusHeight;
        statusBarView.setLayoutParams(lp);
    }

    @Override
    public void initData() {

    }

    @Override
    public void bindEvent() {
        searchInput.addTextChangedListener(new SimpleTextWatcher(){
            @Override
            public void afterTextChanged(@Nullable Editable editable) {
                super.afterTextChanged(editable);
                boolean isEmpty = TextUtils.isEmpty(searchInput.getText());
                deleteView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
                if(isEmpty) {
                    finish();
                }
            }
        });

        // Only the keyboard's search action is handled and consumed. Other actions return false so
        // the default editor handling still runs. The query is trimmed before being sent to the
        // fragments.
        searchInput.setOnEditorActionListener((view, actionId, keyEvent) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search(searchInput.getText().toString().trim());
                return true;
            }
            return false;
        });

        // setFilters replaces any filters already on the view. Only this length filter built with
        // 10 stays in effect.
        searchInput.setFilters(new InputFilter[]{new MyEditTextLengthFilter(10)});

        deleteView.setOnClickListener(this::onClearClick);
        cancelView.setOnClickListener(this::onCancelClick);
    }

    /**
     * Dispatches the query by fragment type: the combined tab uses search() and the other four use
     * updateSearch(). The try wraps the whole loop, so an exception from one fragment skips every
     * fragment after it, and the error is only printed.
     */
    public final void search(String searchKey) {
        try {
            if(tabFragments == null || tabFragments.isEmpty()) {
                return;
            }

            for(int i = 0; i < tabFragments.size(); i++) {
                Fragment fragment = tabFragments.get(i);
                if(fragment instanceof LiveSearchResultComplexFragment) { // 综合搜索
                    LiveSearchResultComplexFragment complexFragment = (LiveSearchResultComplexFragment) fragment;
                    complexFragment.search(searchKey);
                }
                else if(fragment instanceof LiveSearchResultAnchorFragment) { // 主播
                    LiveSearchResultAnchorFragment anchorFragment = (LiveSearchResultAnchorFragment) fragment;
                    anchorFragment.updateSearch(searchKey);
                }
                else if(fragment instanceof LiveSearchResultLiveFragment) { // 直播
                    LiveSearchResultLiveFragment liveFragment = (LiveSearchResultLiveFragment)fragment;
                    liveFragment.updateSearch(searchKey);
                }
                else if(fragment instanceof LiveSearchResultMatchFragment) { // 赛程
                    LiveSearchResultMatchFragment matchFragment = (LiveSearchResultMatchFragment)fragment;
                    matchFragment.updateSearch(searchKey);
                }
                else if(fragment instanceof LiveSearchResultTeamFragment) { // 球队
                    LiveSearchResultTeamFragment teamFragment = (LiveSearchResultTeamFragment)fragment;
                    teamFragment.updateSearch(searchKey);
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void processClick(View v) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_result;
    }
    
    /**
     * Setting empty text also fires the text watcher, which finishes too. The screen closes
     * without setting a result.
     */
    private void onClearClick(View view) {
        searchInput.setText("");
        finish();
    }

    private void onCancelClick(View view) {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void applyImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(com.dravitro.lib_common.R.color.white)
                .navigationBarColor(com.dravitro.lib_common.R.color.white)
                .init();
    }

    /**
     * Looks the title up in tabTitles and uses that index as the tab position. This works because
     * titles and fragments were added in the same order.
     */
    public void selectTab(String name) {
        int currentTab = 0;
        try {
            currentTab = tabTitles.indexOf(name);
        } catch (Exception e) {
            e.printStackTrace();
        }
        tabLayout.setCurrentTab(currentTab);
    }

}
