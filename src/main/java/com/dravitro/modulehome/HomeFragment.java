/*
 * Home screen fragment that loads a list of labels through HomeVM, turns each label into one tab
 * title and one MatchFragment page, and swaps a background image to match the selected tab.
 * initData shows a loading dialog and asks the view model for labels. The answer arrives on
 * labelsLive, observed in bindEvent, which rebuilds the three parallel lists and calls
 * refreshTabs. A channel-update event on the event bus repeats the load, so refreshTabs can run
 * many times on the same ViewPager. Clicks on two header views open the channel and search
 * screens.
 */
package com.dravitro.modulehome;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.core.lib.common.base.BaseFragment;
import com.core.lib.common.base.CommonFragmentStateAdapter;
import com.core.lib.common.livedata.LiveDataObserver;
import com.core.lib.utils.AppUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.dravitro.modulehome.model.HomeLableData;
import com.dravitro.modulehome.ui.activity.ChannelActivity;
import com.dravitro.modulehome.ui.activity.SearchActivity;
import com.dravitro.modulehome.ui.fragment.MatchFragment;
import com.dravitro.modulehome.ui.vm.HomeVM;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/home/HomeFragment")
public class HomeFragment extends BaseFragment {

    // ViewModel
    public HomeVM homeVM;


    public View statusView;
    public SlidingTabLayout tabLayout;
    public ViewPager viewPager;
    public ImageView backgroundImage;
    /**
     * fragments, titles and labelDataList are filled together in onSuccess, so index i in each
     * refers to the same label. The listeners below rely on that to map a page position to its
     * label.
     */
    public List<Fragment> fragments = new ArrayList<>();
    public List<String> titles = new ArrayList<>();
    public List<HomeLableData> labelDataList = new ArrayList<>();

    // 页面切换时更新背景
    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            // Positions outside labelDataList are ignored, and a null entry leaves the current
            // background as it is.
            if (labelDataList.size() > position) {
                HomeLableData label = labelDataList.get(position);
                if (label != null) updateBackground(label.cnAlias);
            }
        }
    };

    // 布局
    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    // 初始化数据
    @Override
    public void initData() {
        // The dialog is closed in both the success and the error callback registered in bindEvent.
        // homeVM must already be set by initVM when this runs.
        showDialogLoading();
        // 首次请求标签数据
        homeVM.loadHomeLabels();
    }

    // 获取ViewModel
    @Override
    public void initVM() {
        super.initVM();
        homeVM = getViewModel(HomeVM.class);
    }

    // 初始化视图
    @Override
    public void initView() {
        // 初始化布局
        statusView = findView(R.id.view_status);
        tabLayout = (SlidingTabLayout) findView(R.id.tabLayout);
        viewPager = (ViewPager) findView(R.id.viewPager);
        backgroundImage = (ImageView) findView(R.id.iv_bg);
        // 适配顶部状态栏高度
        adjustStatusBarHeight();
    }

    // 绑定事件
    @Override
    public void bindEvent() {
        // 标签获取监听事件
        homeVM.labelsLive.observe(this, new LiveDataObserver<List<HomeLableData>>() {
            @Override
            public void onError(int code, String msg) {
                hideDialogLoading();
                super.onError(code, msg);
                showPageError("网络开了小差,连接失败~");
            }

            @Override
            public void onSuccess(List<HomeLableData> data) {
                hideDialogLoading();
                // A null or empty list keeps the existing tabs and pages. Only a non-empty list
                // clears and rebuilds all three lists.
                if (data != null && data.size() != 0) {
                    titles.clear();
                    fragments.clear();
                    labelDataList.clear();
                    for (HomeLableData label : data) {
                        titles.add(label.cnAlias);
                        fragments.add(MatchFragment.newInstance(label.sportId, label.cnAlias
                                , label.tournamentId, label.currentSeasonId));
                        labelDataList.add(label);
                    }
                    refreshTabs();
                }
            }
        });
        // 点击事件
        findView(R.id.iv_all_channel).setOnClickListener(this::onChannelClick);
        findView(R.id.fl_top_search).setOnClickListener(this::onSearchClick);
        // 频道更新事件
        LiveEventBus.get("key_update_channel", Boolean.class)
                .observe(this, this::onChannelUpdated);
    }

    /**
     * 处理全部频道的点击事件
     */
    private void onChannelClick(View v) {
        ChannelActivity.start(getActivity());
    }

    /**
     * 处理搜索按钮的点击事件
     */
    private void onSearchClick(View v) {
        SearchActivity.start(getActivity());
    }

    /**
     * 处理频道更新事件
     */
    private void onChannelUpdated(Boolean isUpdated) {
       // The event value is not read, so any post, true or false, triggers a fresh label request,
       // without the loading dialog that initData shows.
       homeVM.loadHomeLabels();
    }

    public final void refreshTabs() {
        // 1. 创建 FragmentStateAdapter
        CommonFragmentStateAdapter adapter = new CommonFragmentStateAdapter(
                getChildFragmentManager(),
                fragments,
                titles);

        // 2. 设置 ViewPager
        viewPager.setAdapter(adapter);
        // Keeps every page alive off screen: for example, 5 labels give a limit of 4. With one
        // label the limit is 0, which ViewPager raises to its default of 1.
        viewPager.setOffscreenPageLimit(fragments.size() - 1);

        // 3. 设置 SlidingTabLayout
        tabLayout.setViewPager(viewPager);
        // Removing first keeps a single registration when refreshTabs runs again after a channel
        // update. Adding twice would deliver each page change twice.
        viewPager.removeOnPageChangeListener(pageChangeListener);
        viewPager.addOnPageChangeListener(pageChangeListener);
        // The listener only reacts to later page changes, so the background for the page shown now
        // is set directly.
        pageChangeListener.onPageSelected(viewPager.getCurrentItem());

        // 4. 添加 Tab 点击监听
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab clicks move the pager and also set the background straight away, using the
                // same index lookup as the page listener.
                viewPager.setCurrentItem(position);
                if (labelDataList.size() > position){
                    HomeLableData label = labelDataList.get(position);
                    if (label == null) return;
                    updateBackground(label.cnAlias);
                }
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

    }

    /**
     * 适配沉浸式状态栏的高度
     */
    public final void adjustStatusBarHeight() {
        int statusHeight = getStatusHeight();
        // The cast assumes statusView sits in a ConstraintLayout. Its height becomes the status
        // bar height plus the dp_15 dimension, for example 72 px plus 45 px gives 117 px.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) statusView.getLayoutParams();
        layoutParams.height = statusHeight + AppUtils.getDimen(com.dravitro.lib_common.R.dimen.dp_15);
        statusView.setLayoutParams(layoutParams);
    }

    /**
     * 根据 Tab 名称更新背景图片
     */
    public final void updateBackground(String tabName) {
        // A null or empty name falls back to the same default image as an unknown name.
        if (TextUtils.isEmpty(tabName)) {
            backgroundImage.setImageResource(com.dravitro.moduleres.R.drawable.bg_home_qt);
            return;
        }

        // Each listed name selects its own drawable by exact match, and any other name uses the
        // default.
        switch (tabName) {
            case "法甲":
                backgroundImage.setImageResource(com.dravitro.moduleres.R.drawable.bg_home_fj);
                break;
            case "德甲":
                backgroundImage.setImageResource(com.dravitro.moduleres.R.drawable.bg_home_dj);
                break;
            case "英超":
                backgroundImage.setImageResource(com.dravitro.moduleres.R.drawable.bg_home_yc);
                break;
            case "意甲":
                backgroundImage.setImageResource(com.dravitro.moduleres.R.drawable.bg_home_yj);
                break;
            case "西甲":
                backgroundImage.setImageResource(com.dravitro.moduleres.R.drawable.bg_home_xj);
                break;
            case "NBA":
                backgroundImage.setImageResource(com.dravitro.moduleres.R.drawable.bg_home_top1);
                break;
            default:
                backgroundImage.setImageResource(com.dravitro.moduleres.R.drawable.bg_home_qt);
                break;
        }
    }
}
