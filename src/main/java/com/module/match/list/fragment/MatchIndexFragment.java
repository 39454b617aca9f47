/*
 * Builds the first-level match tabs for one sport and hosts one list page per tab in a ViewPager
 * under a sliding tab strip. The sport comes in through newInstance, both as a field and as the
 * "sportType" argument that getIntentData reads back. initData first tries the tabs already held
 * by MatchTabManager, using basketball when sportType is 2 and football otherwise. If that list is
 * empty it shows a loading state and asks homeViewModel to load tabs, and the observer set up in
 * bindEvent passes the result back into setupTabs. setupTabs wraps the tabs with a leading "进行中"
 * tab and a trailing "其他" tab, then picks a page fragment class from each tab's type.
 */
package com.module.match.list.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.core.lib.common.base.BaseRefreshFragment;
import com.core.lib.common.base.CommonFragmentStateAdapter;
import com.core.lib.common.livedata.LiveDataObserver;
import com.core.lib.common.widget.placeholder.PlaceholderView;
import com.flyco.tablayout.SlidingTabLayout;
import com.module.match.R;
import com.module.match.data.entity.MatchTabEntity;
import com.module.match.data.manager.MatchTabManager;
import com.module.match.home.vm.MatchHomeVM;

import java.util.ArrayList;
import java.util.List;

public class MatchIndexFragment extends BaseRefreshFragment {

    public MatchHomeVM homeViewModel;
    public ArrayList<Fragment> pageFragments = new ArrayList<>();
    public List<String> pageTitles = new ArrayList<>();

    /**
     * Sport code for this page: 2 selects the basketball tab set in initData and any other value
     * selects football; it stays 0 until newInstance or getIntentData sets it.
     */
    public int sportType = 0;

    public SlidingTabLayout tabLayout;
    public ViewPager viewPager;
    public PlaceholderView placeholderView;

    /**
     * Tabs currently in use, including the two synthetic ones; each setupTabs call clears this
     * list first.
     */
    public List<MatchTabEntity> tabEntities = new ArrayList<>();

    public static MatchIndexFragment newInstance(int sportType) {
        MatchIndexFragment fragment = new MatchIndexFragment();
        Bundle args = new Bundle();
        args.putInt("sportType", sportType);
        fragment.setArguments(args);
        // The field is set directly as well as through the arguments, so it holds the value before
        // getIntentData runs; after recreation only the argument is there to read.
        fragment.sportType = sportType;
        return fragment;
    }

    @Override
    public void bindEvent() {
        // Tabs loaded from the network come back with pullTab false, so an empty result shows the
        // empty page instead of starting another load.
        homeViewModel.tabsLiveData.observe(this, new LiveDataObserver<List<MatchTabEntity>>() {
            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
                showPageError("网络开了小差,连接失败~");
            }

            @Override
            public void onSuccess(List<MatchTabEntity> matchTabEntities) {
                hidePage();
                setupTabs(matchTabEntities, false);
            }
        });

    }

    @Override
    public void getIntentData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            sportType = bundle.getInt("sportType");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_match_index;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    public void initData() {
        //加载一级tab
        if (sportType == 2)
            setupTabs(MatchTabManager.getInstance().getBasketballTabs(), true);
        else
            setupTabs(MatchTabManager.getInstance().getFootballTabs(), true);

    }

    @Override
    public void initVM() {
        super.initVM();
        homeViewModel = getViewModel(MatchHomeVM.class);
    }

    @Override
    public void initView() {
        placeholderView = findView(R.id.placeholder);
        tabLayout = findView(R.id.tabLayout);
        viewPager = findView(R.id.viewPager);

        // Retry starts again from the cached tab lists, which falls through to a network load if
        // they are still empty.
        placeholderView.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
            }
        });

    }


    /**
     * pullTab says whether an empty list may start a network load (true, from initData) or must
     * only show the empty page (false, from the load result). On that empty path tabEntities is
     * cleared while the titles, fragments and adapter are left as they were.
     */
    public final void setupTabs(List<MatchTabEntity> data, boolean pullTab) {
        tabEntities.clear();
        if (data == null || data.size() <= 0) {
            if (pullTab) {
                showPageLoading();
                MatchTabManager.getInstance().getFootballTabs();
                homeViewModel.loadTabs(sportType);
            } else {
                showPageEmpty();
            }
            return;
        }


        // Titles and fragments are cleared together so that they stay index-aligned.
        pageTitles.clear();
        pageFragments.clear();
        tabEntities.add(createOngoingTab());
        tabEntities.addAll(data);
        tabEntities.add(createOtherTab());
        // Tabs with an empty title get neither a title nor a page, so the pager can be shorter
        // than tabEntities. For example, three server tabs with one untitled give four pages.
        for (MatchTabEntity item : tabEntities) {
            if (TextUtils.isEmpty(item.getTitle()))
                continue;
            pageTitles.add(item.getTitle());
            // Types -1 and -2 are the values set by createOtherTab and createOngoingTab; every
            // other type, including each server tab, gets the general list page.
            if (item.getTabType() == -1) { //其他赛事
                pageFragments.add(MatchListOthersFragment.newInstance(item));
            } else if (item.getTabType() == -2) {//进行中赛事
                pageFragments.add(MatchListGoingFragment.newInstance(item));
            } else { //综合赛事
                pageFragments.add(MatchListFragment.newInstance(item));
            }
        }

        // The adapter is built from the pages and titles above, and tabLayout is bound after
        // it so the tabs take their titles from it.
        CommonFragmentStateAdapter adapter = new CommonFragmentStateAdapter(getChildFragmentManager(), pageFragments, pageTitles);
        viewPager.setAdapter(adapter);

        tabLayout.setViewPager(viewPager);


    }

    /**
     * Synthetic tab placed first; setupTabs sends its type -2 to MatchListGoingFragment.
     */
    public final MatchTabEntity createOngoingTab() {
        MatchTabEntity entity = new MatchTabEntity();
        // 使用当前赛事类型构建“进行中” Tab
        entity.setSportType(sportType);
        entity.setTitle("进行中");
        entity.setTabType(-2);//进行中 tab
        return entity;
    }

    public final MatchTabEntity createOtherTab() {
        MatchTabEntity entity = new MatchTabEntity();
        // 使用当前赛事类型构建“其他” Tab
        entity.setSportType(sportType);
        entity.setTitle("其他");
        entity.setTabType(-1);//其他 tab
        return entity;
    }

    @Override
    public boolean enableLazyData() {
        return true;
    }
}
