/*
 * Hosts two DataTopTabFragment pages in a ViewPager under a two-segment tab bar, and keeps the bar
 * and the pager pointing at the same index in both directions. All setup happens in initView, and
 * initData and bindEvent are empty. The page at index 0 is created with 2 and labelled "篮球", and
 * the page at index 1 is created with 1 and labelled "足球".
 */
package com.dorvivia.moduledata.fragment;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.core.lib.common.base.BaseFragment;
import com.core.lib.common.base.CommonFragmentStateAdapter;
import com.core.lib.common.statusbar.StatusBarUtils;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.dravitro.moduledata.R;

import java.util.ArrayList;

@Route(path = "/data/DataHomeFragmentTest")
public class DataHomeFragment extends BaseFragment {

    public SegmentTabLayout segmentTabLayout;
    public ViewPager viewPager;

    /**
     * This list is filled in initView, and its order must match tabTitles, because the same array
     * labels both the adapter and the tab bar.
     */
    public ArrayList<Fragment> fragments = new ArrayList<>();
    public String[] tabTitles = {"篮球", "足球"};

    @Override
    public int getLayoutId() {
        return R.layout.fragment_data;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initVM() {
        super.initVM();
    }

    @Override
    public void initView() {
        // The top padding comes from StatusBarUtils.getStatusBarHeight, so the content starts that far down.
        findView(R.id.rl_home_layout).setPadding(0, StatusBarUtils.getStatusBarHeight(mContext), 0, 0);
        viewPager = (ViewPager) findView(R.id.viewPager);
        segmentTabLayout = (SegmentTabLayout) findView(R.id.tabLayout);
        // create(2) goes first so it pairs with tabTitles[0], and create(1) pairs with
        // tabTitles[1]; swapping these lines would mislabel both pages.
        fragments.add(DataTopTabFragment.create(2));
        fragments.add(DataTopTabFragment.create(1));
        CommonFragmentStateAdapter adapter = new CommonFragmentStateAdapter(getChildFragmentManager(), fragments, tabTitles);
        viewPager.setAdapter(adapter);
        segmentTabLayout.setTabData(tabTitles);
        // A tapped segment moves the pager to the same index, and tapping the current segment
        // again does nothing.
        segmentTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A swipe updates the tab bar, which together with the tab listener above keeps
                // the two in step.
                segmentTabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }

    @Override
    public void bindEvent() {

    }

}
