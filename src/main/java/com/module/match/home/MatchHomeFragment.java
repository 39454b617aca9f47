/*
 * Hosts the match home screen: two MatchIndexFragment pages in a ViewPager, switched by a
 * SegmentTabLayout, while the view model is asked for tab labels of both match types. initVM must
 * run before initData, because initData uses viewModel. Tab taps move the pager and page swipes
 * move the tab bar, which keeps both on the same index.
 */
package com.module.match.home;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.core.lib.common.base.BaseFragment;
import com.core.lib.common.base.CommonFragmentStateAdapter;
import com.core.lib.common.statusbar.StatusBarUtils;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.module.match.R;
import com.module.match.home.vm.MatchHomeVM;
import com.module.match.list.fragment.MatchIndexFragment;

import java.util.ArrayList;

/**
 * Registers the fragment with ARouter under this path so it can be looked up by path.
 */
@Route(path = "/match/MatchHomeFragment")
public class MatchHomeFragment extends BaseFragment {
    /**
     * Null until initVM runs; initData dereferences it.
     */
    public MatchHomeVM viewModel;

    public ViewPager viewPager;
    public SegmentTabLayout tabLayout;

    /**
     * Filled in initView; position i here must match tabTitles[i], since the adapter and the tab
     * bar both index by position.
     */
    public ArrayList<Fragment> fragments = new ArrayList<>();
    public String[] tabTitles = {"篮球", "足球"};

    @Override
    public int getLayoutId() {
        return R.layout.fragment_match_home;
    }

    @Override
    public void initData() {
        // Requests labels for type 2 and then type 1; MatchHomeVM handles each reply separately
        // and posts both to one tabsLiveData.
        viewModel.loadTabs(2);
        viewModel.loadTabs(1);
    }

    @Override
    public void initVM() {
        super.initVM();
        viewModel = getViewModel(MatchHomeVM.class);
    }

    @Override
    public void initView() {
        // Pushes the content down by the status bar height read from mContext, so the layout
        // starts below the status bar.
        findView(R.id.rl_home_layout).setPadding(0, StatusBarUtils.getStatusBarHeight(mContext),0,0);

        viewPager = (ViewPager) findView(R.id.viewPager);
        tabLayout = (SegmentTabLayout) findView(R.id.tabLayout);

        // Type 2 sits at index 0 and type 1 at index 1, in the same order as tabTitles.
        fragments.add(MatchIndexFragment.newInstance(2));//篮球首页
        fragments.add(MatchIndexFragment.newInstance(1));//足球首页

        CommonFragmentStateAdapter adapter = new CommonFragmentStateAdapter(getChildFragmentManager(), fragments, tabTitles);
        viewPager.setAdapter(adapter);
        tabLayout.setTabData(tabTitles);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                MatchHomeFragment.getViewPager(MatchHomeFragment.this).setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        //页面滑动事件
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                MatchHomeFragment.getTabLayout(MatchHomeFragment.this).setCurrentTab(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void bindEvent() {

    }

    public static ViewPager getViewPager(MatchHomeFragment matchHomeFragment) {
        return matchHomeFragment.viewPager;
    }

    public static SegmentTabLayout getTabLayout(MatchHomeFragment matchHomeFragment) {
        return matchHomeFragment.tabLayout;
    }
}
