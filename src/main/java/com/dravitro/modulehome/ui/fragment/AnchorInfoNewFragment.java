/*
 * Shows an anchor's detail page: a refresh layout above a three-page ViewPager whose tabs are the
 * TextView children of a LinearLayout. Each page is built through an ARouter path and gets an
 * AnchorZoneParams holding the anchor and user ids, its page index and this fragment's hashCode.
 * The same hashCode is appended to every LiveEventBus key used here, so a host and its own pages
 * exchange refresh and load-more events without crossing other hosts. A pull-to-refresh posts a
 * refresh-start event and reloads the detail, unless a page still has a load-more in flight.
 * createFragments reads anchorId and userId, so initVM has to fill them before initView builds the
 * pages.
 */
package com.dravitro.modulehome.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.core.lib.common.base.BaseFragmentAdapter;
import com.core.lib.common.base.BaseRefreshFragment;
import com.core.lib.common.data.live.AnchorZoneParams;
import com.core.lib.common.data.live.LiveDetailEntity;
import com.core.lib.common.data.live.LiveDetailEntityV4;
import com.core.lib.common.livedata.LiveDataObserver;
import com.core.lib.common.widget.placeholder.PlaceholderView;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dravitro.modulehome.R;
import com.dravitro.modulehome.util.FollowState;
import com.dravitro.modulehome.vm.AnchorInfoNewVM;

import java.util.Arrays;
import java.util.List;

public class AnchorInfoNewFragment extends BaseRefreshFragment {


    public SmartRefreshLayout refreshLayout;
    public ViewPager viewPager;
    public LinearLayout tabLayout;
    public AnchorInfoNewVM viewModel;
    public String anchorId;
    public String userId;
    /**
     * Holds -1 until the first highlightTab call; while it is -1 there is no previous tab to
     * reset.
     */
    public int selectedTab = -1;//选中的tab位置
    public BaseFragmentAdapter pagerAdapter;

    /**
     * One flag per page index (0, 1, 2). A LOAD_MORE_START event sets a flag and a LOAD_MORE_END
     * event clears it; onRefreshData refuses to reload while any flag is set.
     */
    public boolean pendingLoadMoreType0;
    public boolean pendingLoadMoreType1;
    public boolean pendingLoadMoreType2;

    /**
     * userId is stored with putSerializable and anchorId with putString. initVM reads both back
     * with getString, which works because each value is a String.
     */
    public static AnchorInfoNewFragment newInstance(String userId, String anchorId) {
        AnchorInfoNewFragment fragment = new AnchorInfoNewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("anchorId", anchorId);
        bundle.putSerializable("userId", userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public boolean enableLazyData() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_achor_info_new_layout;
    }

    @Override
    public void initVM() {
        // Without arguments an empty Bundle is used, so both ids default to "" rather than null.
        Bundle arguments = getArguments();
        if (arguments == null) {
            arguments = new Bundle();
        }
        userId = arguments.getString("userId", "");
        anchorId = arguments.getString("anchorId", "");
        viewModel = getViewModel(AnchorInfoNewVM.class);
        viewModel.setAnchorId(anchorId);
        viewModel.setUserId(userId);
    }

    @Override
    public void initView() {
        refreshLayout = (SmartRefreshLayout) findView(R.id.smartRefreshLayout);
        viewPager = (ViewPager) findView(R.id.viewPager);
        tabLayout = (LinearLayout) findViewById(R.id.ll_tabs);
        initRefreshView();
        enableLoadMore(false);
        // createFragments runs here and needs the ids that initVM has already set.
        pagerAdapter = new BaseFragmentAdapter(getChildFragmentManager(), createFragments());
        viewPager.setAdapter(pagerAdapter);
        // The limit equals the page count (3), so no page is destroyed when the user swipes away
        // from it.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        viewPager.setCurrentItem(0);
        // selectedTab is still -1 here, so this only highlights tab 0 and records it as selected.
        highlightTab(0);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                highlightTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    public final <T> List<T> asList(T... items) {
        return Arrays.asList(items);
    }

    /**
     * The child index must match the pager position. For example, moving from page 0 to page 2
     * gives tab 2 the radio drawable and blue text, resets tab 0 to no background and white text,
     * and leaves selectedTab at 2.
     */
    public final void highlightTab(int position) {
        // 改变选中的标签高亮
        TextView selTab = (TextView) tabLayout.getChildAt(position);
        selTab.setBackgroundResource(com.module.match.R.drawable.football_msg_radio_on);
        selTab.setTextColor(Color.parseColor("#4e58df"));

        if (selectedTab != -1) {
            TextView unselTab = (TextView) tabLayout.getChildAt(selectedTab);
            unselTab.setBackgroundResource(0);
            unselTab.setTextColor(Color.parseColor("#ffffff"));
        }

        selectedTab = position;
    }

    @Override
    public void bindEvent() {
        bindTabClicks();
        // Any page posting refresh-end stops this host's refresh animation; the page index carried
        // in the payload is ignored.
        LiveEventBus.get("KEY_ANCHOR_REFRESH_END____" + hashCode(), Integer.class)
                .observe(this, new Observer<Integer>() {
                    @Override
                    public void onChanged(Integer integer) {
                        getSmartRefreshLayout().finishRefresh();
                    }
                });//刷新结束
        // The payload is the page index taken from that page's AnchorZoneParams. Indexes other
        // than 0 to 2, and null, change nothing.
        LiveEventBus.get("KEY_ANCHOR_LOAD_MORE_START____" + hashCode(), Integer.class)
                .observe(this, new Observer<Integer>() {
                    @Override
                    public void onChanged(Integer integer) {
                        if (integer == null) {
                            return;
                        }
                        if (integer == 0) {
                            pendingLoadMoreType0 = true;
                        } else if (integer == 1) {
                            pendingLoadMoreType1 = true;
                        } else if (integer == 2) {
                            pendingLoadMoreType2 = true;
                        }
                    }
                });//加载更多开始
        LiveEventBus.get("KEY_ANCHOR_LOAD_MORE_END____" + hashCode(), Integer.class)
                .observe(this, new Observer<Integer>() {
                    @Override
                    public void onChanged(Integer integer) {
                        if (integer == null) {
                            return;
                        }
                        if (integer == 0) {
                            pendingLoadMoreType0 = false;
                        } else if (integer == 1) {
                            pendingLoadMoreType1 = false;
                        } else if (integer == 2) {
                            pendingLoadMoreType2 = false;
                        }
                    }
                });
        // A failed detail load shows the error placeholder. A successful load with null data shows
        // the empty placeholder; otherwise the data goes to bindLiveDetail, which currently does
        // nothing.
        viewModel.getDetailData().observe(this, new LiveDataObserver<LiveDetailEntityV4>() {
            @Override
            public void onFailure(int code, String msg) {
                showPageError("");
            }

            @Override
            public void onSuccess(LiveDetailEntityV4 data) {

                if (data != null) {
                    bindLiveDetail(data);
                } else {
                    showPageEmpty("");
                }
            }
        });
        // Follow and unfollow successes both broadcast the new state for userId through
        // FollowState; failures only show the server message as a toast.
        viewModel.getFollowData().observe(this, new LiveDataObserver<LiveDetailEntity>() {
            @Override
            public void onFailure(int code, String msg) {
                showToastMsgShort(msg);
            }

            @Override
            public void onSuccess(LiveDetailEntity data) {
                FollowState.notifyFollowChanged(true, userId);
            }
        });
        viewModel.getUnfollowData().observe(this, new LiveDataObserver<String>() {
            @Override
            public void onFailure(int code, String msg) {
                showToastMsgShort(msg);
            }

            @Override
            public void onSuccess(String data) {
                FollowState.notifyFollowChanged(false, userId);
            }
        });
        FollowState.observe(this, new Observer<FollowState>() {
            @Override
            public void onChanged(FollowState followState) {

            }
        });
    }

    @Override
    public void initData() {
        viewModel.loadDetail();
    }

    @Override
    public void processClick(View v) {

    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return super.getPlaceholderView();
    }

    @Override
    public void onLoadMoreData() {
        super.onLoadMoreData();
    }

    /**
     * If a page is still loading more, the refresh is ended at once and nothing reloads. Otherwise
     * the host posts -1 as the payload, which is not a page index, to the pages listening on
     * REFRESH_START, and reloads its own detail.
     */
    @Override
    public void onRefreshData() {
        super.onRefreshData();
        if (pendingLoadMoreType0 || pendingLoadMoreType1 || pendingLoadMoreType2) {
            getSmartRefreshLayout().finishRefresh();
        } else {
            LiveEventBus.get("KEY_ANCHOR_REFRESH_START____" + hashCode(), Integer.class)
                    .post(-1);
            viewModel.loadDetail();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The list order is the tab order, and each setIndex value equals the page's position. That is
     * how a page's load-more events map onto pendingLoadMoreType0/1/2.
     */
    public final List<Fragment> createFragments() {
        AnchorZoneParams p0 = (AnchorZoneParams) new AnchorZoneParams()
                .setAnchorId(anchorId)
                .setUserId(userId)
                .setIndex(0)
                .setPageHashCode(hashCode());
        Fragment recent = (Fragment) ARouter.getInstance().build("/LIVEzone/AnchorDynamicFragment").withSerializable("params", p0).navigation();

        AnchorZoneParams p1 = (AnchorZoneParams) new AnchorZoneParams()
                .setAnchorId(anchorId)
                .setUserId(userId)
                .setIndex(1)
                .setPageHashCode(hashCode());
        Fragment nextM = (Fragment) ARouter.getInstance().build("/LIVE/AnchorReservationRcvFragment").withSerializable("params", p1).navigation();

        AnchorZoneParams p2 = (AnchorZoneParams) new AnchorZoneParams()
                .setAnchorId(anchorId)
                .setUserId(userId)
                .setIndex(2)
                .setPageHashCode(hashCode());
        Fragment hist = (Fragment) ARouter.getInstance().build("/LIVEzone/AnchorRecordFragment").withSerializable("params", p2).navigation();

        return asList(recent, nextM, hist);
    }


    public final void bindLiveDetail(LiveDetailEntityV4 data) {

    }


    /**
     * A click on tab i only moves the pager; the highlight then changes through onPageSelected.
     */
    public final void bindTabClicks() {
        for (int i = 0; i < tabLayout.getChildCount(); i++) {
            final int index = i;
            tabLayout.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((ViewPager) viewPager).setCurrentItem(index);
                }
            });
        }
    }


}
