/*
 * Membership tier screen: it loads the list of tiers through VipHomeVM, shows one tab per tier,
 * and fills a header with the user's tier and end date. initData reads an optional VipHomeParam
 * into the view model and starts the list load. onVipDataLoaded builds the pages and tabs, fills
 * the header, hands the user's tier info to every page and picks a starting tab. A later
 * successful user-info result, which loadVipData requests, repeats the header, page and tab steps.
 * Back navigation always returns RESULT_OK.
 */
package com.dravitro.modulehome.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.core.lib.common.base.BaseFragmentStateAdapter;
import com.core.lib.common.base.SystemBarActivity;
import com.core.lib.common.data.live.UserVipInfo;
import com.core.lib.common.data.live.VipData;
import com.core.lib.common.data.live.VipHomeParam;
import com.core.lib.common.livedata.LiveDataResult;
import com.core.lib.common.statusbar.StatusBarUtils;
import com.core.lib.common.widget.placeholder.PlaceholderView;
import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.dravitro.modulehome.R;
import com.dravitro.modulehome.community.util.TimeUtil;
import com.dravitro.modulehome.ui.fragment.VipDataFragment;
import com.dravitro.modulehome.ui.vm.VipHomeVM;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 贵族中心
 */
public class VipHomeActivity extends SystemBarActivity {

    public VipHomeVM viewModel;

    public final List<String> tabTitles = new ArrayList<>();
    /**
     * Filled in the same order as tabTitles, so a title's index is also its page index. Entries
     * are only appended, never cleared.
     */
    public final List<Fragment> tabFragments = new ArrayList<>();

    public RelativeLayout backLayout;
    public TextView vipStateView;
    public TextView vipTimeView;
    public SlidingTabLayout tabLayout;
    public ViewPager viewPager;
    public PlaceholderView placeholderView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_vip_home;
    }

    @Override
    public void initVM() {
        super.initVM();
        viewModel = getViewModel(VipHomeVM.class);
    }

    @Override
    public void initView() {
        // Sizes the placeholder view to the status bar height. It uses ViewGroup.LayoutParams, so
        // it works under any parent layout.
        View dummyStatusBarLayout = findView(R.id.statusView);
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
        ViewGroup.LayoutParams params = dummyStatusBarLayout.getLayoutParams();
        params.height = statusBarHeight;
        dummyStatusBarLayout.setLayoutParams(params);

        dummyStatusBarLayout.setBackgroundResource(R.color.color_d7d7d7);

        backLayout = findViewById(R.id.rlBack);
        vipStateView = findView(R.id.tvVipState);
        vipTimeView = findView(R.id.tvVipTime);
        tabLayout = findView(R.id.tabLayout);
        viewPager = findView(R.id.viewPager);

        placeholderView = findView(R.id.placeholder);
    }

    @Override
    public void applyImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.white)
                .navigationBarColor(R.color.white)
                .init();
    }

    @Override
    public void initData() {
        // 获取跳转参数
        Intent intent = getIntent();
        if(intent != null) {
            Serializable serializable = intent.getSerializableExtra("param");
            if(serializable instanceof VipHomeParam) {
                VipHomeParam homeParam = (VipHomeParam) serializable;
                viewModel.setHomeParam(homeParam);
            }
        }

        // The loading page is hidden again in onVipDataLoaded. That happens whether the load
        // succeeds, fails or returns nothing.
        showPageLoading();
        viewModel.loadVipList();
    }

    @Override
    public void bindEvent() {
        backLayout.setOnClickListener(this::onBackClick);
        placeholderView.setPageErrorRetryListener(this::onRetryClick);

        viewModel.vipListLive.observe(this, this::onVipDataLoaded);
        // Failed or null user-info results are ignored, so the header and pages keep whatever they
        // showed before.
        viewModel.userVipInfoLive.observe(this, new Observer<LiveDataResult<UserVipInfo>>() {
            @Override
            public void onChanged(LiveDataResult<UserVipInfo> userVipInfoLiveDataResult) {
                if(userVipInfoLiveDataResult != null && userVipInfoLiveDataResult.isSuccess()) {
                    updateVipInfo();
                    updateFragmentsVipInfo();
                    selectCurrentTab();
                }
            }
        });
    }

    /**
     * A null or failed result shows the error page, whose retry runs initData again. A successful
     * but null or empty list shows the empty page. Otherwise each tier becomes one tab title and
     * one VipDataFragment, in list order.
     */
    private void onVipDataLoaded(LiveDataResult<List<VipData>> listLiveDataResult) {
        hidePageLoading();
        if(listLiveDataResult != null
                && listLiveDataResult.isSuccess()) {

            List<VipData> vipList = listLiveDataResult.getData();
            if(vipList != null && !vipList.isEmpty()) {
                updateVipInfo();

                for(VipData vipData : vipList) {
                    tabTitles.add(vipData.getName());
                    tabFragments.add(VipDataFragment.newInstance(vipData));
                }

                if(tabTitles.isEmpty() || tabFragments.isEmpty()) {
                    showPageEmpty("");
                    return;
                }

                BaseFragmentStateAdapter pageAdapter = new BaseFragmentStateAdapter(getSupportFragmentManager(), tabFragments);
                viewPager.setAdapter(pageAdapter);
                // Using the tab count as the off-screen limit keeps every page's fragment alive
                // while swiping.
                viewPager.setOffscreenPageLimit(tabFragments.size());

                {
                    // Copies the titles in list order, so label i matches fragment i in the
                    // adapter.
                    String[] titles = new String[tabTitles.size()];
                    for (int i = 0; i < tabTitles.size(); i++) {
                        titles[i] = tabTitles.get(i);
                    }
                    tabLayout.setViewPager(viewPager, titles);
                }

                // Called here as well as from the user-info observer, because either result can
                // arrive first. Each path applies whatever the view model holds at that moment.
                updateFragmentsVipInfo();
                selectCurrentTab();
            }
            else {
                showPageEmpty("");
            }
        }
        else {
            showPageError("");
        }
    }

    @Override
    public void processClick(View v) {

    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    private void onBackClick(View view) {
        finishWithResult();
    }

    private void onRetryClick(View view) {
        initData();
    }

    @Override
    public void onBackPressed() {
        finishWithResult();
        // The result is set to RESULT_OK before the default back handling runs.
        super.onBackPressed();
    }

    public final void finishWithResult() {
        setResult(RESULT_OK);
        finish();
    }

    /**
     * The starting tab comes from the first non-empty name, checked in order: the launch param's
     * tier name, then the user's tier name. For example, with tabs [A, B, C], no param name and a
     * user tier of B, it selects index 1. If the name is C it selects 2. If the name is not found
     * or both are empty, indexOf yields -1 and the last tab (index 2) is chosen.
     */
    public final void selectCurrentTab() {
        String currentTabTitle = "";
        if(viewModel.getHomeParam() != null) {
            currentTabTitle = viewModel.getHomeParam().getVipName();
        }
        if(TextUtils.isEmpty(currentTabTitle)) {
            UserVipInfo userVipInfo = viewModel.getUserVipInfo();
            if(userVipInfo != null) {
                currentTabTitle = userVipInfo.getName();
            }
        }

        int currentTab = -1;
        if(!TextUtils.isEmpty(currentTabTitle)) {
            currentTab = tabTitles.indexOf(currentTabTitle);
        }
        if(currentTab == -1) {
            currentTab = tabTitles.size() - 1;
        }

        tabLayout.setCurrentTab(currentTab);

    }

    /**
     * 更新VIP信息
     */
    public final void updateVipInfo() {
        // An active member is one whose isVip is true and whose end time is still in the future.
        // Everyone else gets the promotional text with the date line hidden.
        UserVipInfo userVipInfo = viewModel.getUserVipInfo();
        if(userVipInfo != null && userVipInfo.isVip()) {
            if(isVipValid(userVipInfo)) {
                String stateText = "您的贵族身份为：" + userVipInfo.getName();
                vipStateView.setText(stateText);

                String endDateText = userVipInfo.getEndTime();

                // Reformats the end time from "yyyy-MM-dd HH:mm:ss" to "yyyy/MM/dd". If parsing
                // gives null or formatting gives an empty string, the raw end-time string is shown
                // instead.
                Date endDate = TimeUtil.parseDate(endDateText, "yyyy-MM-dd HH:mm:ss");
                if (endDate != null) {
                    String formattedDate = TimeUtil.formatDate(endDate, "yyyy/MM/dd");
                    if (!TextUtils.isEmpty(formattedDate)) {
                        endDateText = formattedDate;
                    }
                }
                endDateText = "截止日期：" + endDateText;

                vipTimeView.setText(endDateText);
                vipTimeView.setVisibility(View.VISIBLE);
            }
            else {
                vipStateView.setText("成为贵族，万众瞩目");
                vipTimeView.setVisibility(View.GONE);
            }
        }
        else {
            vipStateView.setText("成为贵族，万众瞩目");
            vipTimeView.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing until both the user info and the pages exist. It then hands the same
     * UserVipInfo instance to every VipDataFragment.
     */
    public final void updateFragmentsVipInfo() {
        try {
            UserVipInfo vipInfo = viewModel.getUserVipInfo();
            if(vipInfo == null) {
                return;
            }

            if(tabFragments == null || tabFragments.isEmpty()) {
                return;
            }

            for(int i = 0; i < tabFragments.size(); i++) {
                Fragment fragment = tabFragments.get(i);
                if(fragment instanceof VipDataFragment) {
                    VipDataFragment vipDataFragment = (VipDataFragment) fragment;
                    vipDataFragment.setUserVipInfo(vipInfo);
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * VIP是否有效
     */
    public final boolean isVipValid(UserVipInfo vipInfo) {
        // Parses the end time with the same pattern updateVipInfo uses. Membership is valid only
        // if the resulting millis are strictly later than now.
        String dateStr = vipInfo.getEndTime();
        long dateTime = TimeUtil.parseMillis("yyyy-MM-dd HH:mm:ss", dateStr);
        return dateTime > System.currentTimeMillis();
    }

    /**
     * Starts the screen only when the owner is a Fragment, so the result goes to that fragment's
     * onActivityResult under requestCode. A null owner or any other kind of LifecycleOwner does
     * nothing.
     */
    public static void start(LifecycleOwner lifecycleOwner, int requestCode, VipHomeParam vipHomeParam) {
        if(lifecycleOwner == null) {
            return;
        }

        if(lifecycleOwner instanceof Fragment) {
            Fragment fragment = (Fragment) lifecycleOwner;
            Intent intent = new Intent(fragment.getActivity(), VipHomeActivity.class);
            intent.putExtra("param", vipHomeParam);
            fragment.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * 加载用户VIP信息
     */
    public void loadVipData() {
        // The response arrives through the userVipInfoLive observer set up in bindEvent, which
        // refreshes the header, pages and selected tab.
        viewModel.loadUserVipInfo();
    }

}
