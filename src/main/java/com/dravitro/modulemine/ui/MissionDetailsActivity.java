/*
 * Hosts a three-tab mission screen (newbie, daily and author missions) backed by MissionVM. It
 * loads the list for the selected tab, and LiveData observers route each result to the matching
 * fragment. Tapping a mission maps its business type and group to one of four outcomes: a main-app
 * tab, a random-anchor request, the wallet screen or the invite dialog. A tab change is posted on
 * the event bus before MainActivity is brought forward. A header shows the earned cash from the
 * list replies and opens customer service when tapped. bindEvent and refreshFragment look up and
 * cast fragments by index, so they depend on the fragment order built in initTabs.
 */
package com.dravitro.modulemine.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.core.lib.common.base.BaseRefreshActivity;
import com.core.lib.common.base.CommonFragmentAdapter;
import com.core.lib.common.base.LineServiceData;
import com.core.lib.common.data.live.RandomAnchorInfo;
import com.core.lib.common.livedata.LiveDataResult;
import com.core.lib.common.manager.LoginManager;
import com.core.lib.common.web.WebActivity;
import com.core.lib.common.widget.CommonTitleBar;
import com.core.lib.common.widget.OnMultiClickListener;
import com.core.lib.common.widget.placeholder.PlaceholderView;
import com.core.lib.utils.AppUtils;
import com.core.lib.utils.DefaultV;
import com.core.lib.utils.NavigationUtils;
import com.core.lib.utils.StringParser;
import com.core.lib.utils.ToastUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.module.mine.R;
import com.dravitro.modulemine.entity.MissionAdapterUseDataBean;
import com.dravitro.modulemine.entity.MissionAuthorBean;
import com.dravitro.modulemine.entity.MissionListBean;
import com.dravitro.modulemine.entity.MissionOtherBean;
import com.dravitro.modulemine.entity.TaskIntegralEvent;
import com.dravitro.modulemine.ui.fragment.MissionAuthorFragment;
import com.dravitro.modulemine.ui.fragment.MissionListDelegate;
import com.dravitro.modulemine.ui.fragment.MissionListFragment;
import com.dravitro.modulemine.vm.MissionVM;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

@Route(path = "/mine/MissionDetailsActivity")

public class MissionDetailsActivity extends BaseRefreshActivity implements MissionListDelegate {
    public SlidingTabLayout tabLayout;
    public int mediaType;
    public TextView moneyText;
    public ViewPager viewPager;
    public FrameLayout moneyLayout;
    public CommonTitleBar titleBar;
    public LinearLayout missionLayout;
    public CommonFragmentAdapter pagerAdapter;
    public List<Fragment> fragments;
    /**
     * Set from the intent only when the daily tab is requested, and used once by
     * handleSpecialMission to open the invite dialog automatically.
     */
    public boolean showQrCodeOnLoad;
    public MissionAddFriendDialog addFriendDialog;
    public MissionVM viewModel;
    public PlaceholderView placeholderView;
    /**
     * True while the money label shows a zero amount, which allows a later reply to replace it.
     */
    private boolean shownMoneyIsZero;

    @Override
    public void bindEvent() {
        viewModel.lineServiceLive.observe(this, new Observer<LiveDataResult<LineServiceData>>() {
            @Override
            public void onChanged(LiveDataResult<LineServiceData> result) {
                // The loading dialog being hidden here was shown by the money-layout click.
                hideDialogLoading();
                if (result.isSuccess()) {
                    LineServiceData lineServiceData = result.getData();
                    // An echatJumpType of "1" opens the system browser, and any other value opens
                    // the in-app web page titled 在线客服.
                    if (lineServiceData.getEchatJumpType().equals("1")) { //跳转外部浏览器
                        AppUtils.openBrowser(lineServiceData.getEchatUrl());
                    } else {
                        WebActivity.start(getContext(), lineServiceData.getEchatUrl(), "在线客服", true, false, 1);
                    }
                } else {
                    ToastUtils.show(result.getErrorMsg());
                }
            }
        });

        LiveEventBus.get("REFRESH_MISSION_AUTHOR_LIST", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean refresh) {

            }
        });

        placeholderView.setPageErrorRetryListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Retrying reloads whichever tab mediaType currently points at.
                initData();
            }
        });

        titleBar.setListener((v, action, extra) -> onTitleBarAction(v, action, extra));

        moneyLayout.setOnClickListener(new View.OnClickListener() {
            private long lastClickTime;

            @Override
            public void onClick(View v) {
                long currentTime = System.currentTimeMillis();
                // lastClickTime starts at 0, so the first tap always goes through. A tap 400 ms
                // after an accepted one is dropped, and a tap 1200 ms after is accepted.
                if (currentTime - lastClickTime < 1000) {
                    return;
                }
                lastClickTime = currentTime;
                showDialogLoading();
                viewModel.loadLineService(MissionDetailsActivity.this);
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The tab index doubles as mediaType: 0 is 新手任务, 1 is 每日任务 and 2 is 作者任务.
                mediaType = position;
                // Every page switch reloads that tab, so a revisited tab is always fetched again.
                loadMissions(mediaType);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        MissionListFragment fragmentMoney = (MissionListFragment) pagerAdapter.getItem(0);
        // With the first fragment as lifecycle owner, results arrive only while that fragment is
        // at least started, and the observer is removed when the fragment is destroyed.
        viewModel.missionListLive.observe(fragmentMoney, new Observer<LiveDataResult<MissionListBean>>() {
            @Override
            public void onChanged(LiveDataResult<MissionListBean> result) {
                hidePageLoading();
                hideDialogLoading();
                String resultMoney;
                boolean hasMission;
                // isSuccess needs a non-null reply with data. hasMission also needs either the
                // cash list or the consume list to be non-empty.
                boolean isSuccess = result != null && result.getData() != null;
                if (isSuccess && ((result.getData().getCashList() != null && !result.getData().getCashList().isEmpty())
                        || (result.getData().getConsumeList() != null && !result.getData().getConsumeList().isEmpty()))) {
                    hasMission = true;//有任务数据
                } else {//无任务任务数据
                    hasMission = false;
                }
                missionLayout.setVisibility(View.VISIBLE);
                if (hasMission) {
                    fragmentMoney.showHasData();
                    if (titleBar.getLeftImageButton() != null) {
                        titleBar.getLeftImageButton().setImageResource(R.drawable.fh);
                    }
                    MissionListBean missionBean = result.getData();
                    List<MissionAdapterUseDataBean> moneyList = result.getData().getCashList();
                    boolean newHandMoneyList = moneyList != null && !moneyList.isEmpty();
                    fragmentMoney.updateMoneyList(newHandMoneyList, moneyList);

                    List<MissionAdapterUseDataBean> ticketList = missionBean.getConsumeList();
                    boolean newHandTicketList = !(ticketList == null || ticketList.isEmpty());
                    fragmentMoney.updateTicketList(newHandTicketList, ticketList);
                } else if (fragmentMoney.hasTicketData()) {
                    return;
                } else if (isSuccess) {
                    // refreshFragment takes a 1-based type, so 1 targets the fragment at index 0.
                    refreshFragment(1);
                } else {
                    showNetworkError();
                }
                // A failed reply passes "0". The label accepts it only if the label is empty or
                // already shows zero.
                resultMoney = isSuccess ? result.getData().getMoney() : "0";
                showEarnedMoney(resultMoney);
            }
        });
        MissionListFragment fragmentTicket = (MissionListFragment) (pagerAdapter.getItem(1));

        // Follows the same flow as the first tab's observer, applied to the second fragment, and
        // adds the one-time special-mission check.
        viewModel.followMissionListLive.observe(fragmentTicket, new Observer<LiveDataResult<MissionListBean>>() {
            @Override
            public void onChanged(LiveDataResult<MissionListBean> result) {
                hidePageLoading();
                hideDialogLoading();
                boolean hasMission;
                String resultMoney;
                boolean isSuccess = result != null && result.getData() != null;
                if (!(isSuccess && ((result.getData().getCashList() != null && !result.getData().getCashList().isEmpty())
                        || (result.getData().getConsumeList() != null && !result.getData().getConsumeList().isEmpty())))) {//判断有无任务数据
                    hasMission = false;
                } else {//有任务数据
                    hasMission = true;
                }
                missionLayout.setVisibility(View.VISIBLE);
                if (hasMission) {
                    MissionListFragment fragmentMoney = (MissionListFragment) (pagerAdapter.getItem(0));
                    fragmentTicket.showHasData();
                    if (titleBar.getLeftImageButton() != null) {
                        titleBar.getLeftImageButton().setImageResource(R.drawable.fh);
                    }
                    MissionListBean missionBean = result.getData();
                    List<MissionAdapterUseDataBean> moneyList = missionBean.getCashList();
                    boolean newHandMoneyList = moneyList != null && !moneyList.isEmpty();
                    fragmentTicket.updateMoneyList(newHandMoneyList, moneyList);

                    // Only the cash list is searched for the invite mission.
                    handleSpecialMission(moneyList);

                    List<MissionAdapterUseDataBean> ticketList = missionBean.getConsumeList();
                    boolean newHandTicketList = !(ticketList == null || ticketList.isEmpty());
                    fragmentTicket.updateTicketList(newHandTicketList, ticketList);
                } else if (fragmentTicket.hasTicketData()) {
                    return;
                } else if (isSuccess) {
                    // Type 2 maps to index 1, the second tab's fragment.
                    refreshFragment(2);
                } else {
                    showNetworkError();
                }
                resultMoney = isSuccess ? result.getData().getMoney() : "0";
                showEarnedMoney(resultMoney);
            }
        });

        MissionAuthorFragment fragmentAuthor = (MissionAuthorFragment) pagerAdapter.getItem(2);
        viewModel.authorListLive.observe(fragmentAuthor, new Observer<LiveDataResult<List<MissionAuthorBean>>>() {
            @Override
            public void onChanged(LiveDataResult<List<MissionAuthorBean>> result) {
                hideDialogLoading();
                // A failed reply clears the adapter with null, and that null also makes the empty
                // layout visible.
                List<MissionAuthorBean> authors = result.isSuccess() ? result.getData() : null;
                fragmentAuthor.taskAdapter.setNewInstance(authors);
                fragmentAuthor.emptyLayout.setVisibility(authors == null || authors.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });

        viewModel.missionOtherLive.observe(this, new Observer<LiveDataResult<MissionOtherBean>>() {
            @Override
            public void onChanged(LiveDataResult<MissionOtherBean> result) {
                if (result != null && result.getData() != null) {
                    // Calling show first lets the dialog's onCreate post QR generation on its
                    // first showing. That generation then runs after the next line has set the
                    // link.
                    addFriendDialog.show();
                    addFriendDialog.setShareLink(result.getData().getShortUrl());
                }
            }
        });

        viewModel.randomAnchorLive.observe(this, new Observer<LiveDataResult<RandomAnchorInfo>>() {
            @Override
            public void onChanged(LiveDataResult<RandomAnchorInfo> result) {
                if (result != null && result.isSuccess()) {
                    RandomAnchorInfo data = result.getData();
                    // Nothing is posted while the activity is finishing, for example after the
                    // wallet task has called finish().
                    if (data != null && !isFinishing()) {
                        // Only posts the anchor id on the event bus; this activity does not
                        // navigate anywhere itself.
                        LiveEventBus.get("KEY_MISSION_EVENT", String.class).post(data.getId());
                    }
                }
            }
        });
    }

    public final void handleSpecialMission(List<MissionAdapterUseDataBean> missionList) {
        // Runs at most once per activity. The flag is cleared before the search, even when there
        // is no list or no match.
        if (showQrCodeOnLoad) {
            showQrCodeOnLoad = false;//不用再检查了
            if (missionList == null || missionList.isEmpty()) {
                return;
            }
            MissionAdapterUseDataBean targetMission = null;
            // Picks the first non-null mission with business type "6" and group "15", which
            // handleSpecialTask handles as the invite task.
            for (MissionAdapterUseDataBean mission : missionList) {
                if (mission == null) {
                    continue;
                }
                String typeId = mission.getBusinessTypeId();
                String groupId = mission.getGroupId();
                if (!"6".equals(typeId)) {
                    continue;
                }
                if ("15".equals(groupId)) {
                    targetMission = mission;
                    break;
                }
            }
            if (targetMission != null) {
                handleMission(targetMission);
            }
        }
    }

    /**
     * 任务列表页面任务项被点击
     */
    @Override
    public void onMissionSelected(MissionAdapterUseDataBean missionBean) {
        // Only missions whose step differs from stepSum are acted on. For example, step 2 of 3 is
        // handled and step 3 of 3 is ignored.
        if (missionBean != null && missionBean.getStep() != missionBean.getStepSum()) {
            handleMission(missionBean);
        }
    }

    public final void handleMission(MissionAdapterUseDataBean missionBean) {
        String businessTypeId = missionBean.getBusinessTypeId();
        String groupId = missionBean.getGroupId();
        String taskType = missionBean.getTaskTypeId();
        TaskIntegralEvent event = null;
        // Types "1", "2" and "4" map straight to a main tab, while "3" and "6" hand off to
        // helpers. Type "5" and any unknown type leave event null, so nothing is posted and no
        // navigation happens.
        if (businessTypeId.equals("1")) {
            event = new TaskIntegralEvent(NavigationUtils.MainTab.HOME);
        } else if (businessTypeId.equals("2")) {
            event = new TaskIntegralEvent(NavigationUtils.MainTab.PREDICT);
        } else if (businessTypeId.equals("3")) {
            // 可能请求随机主播
            event = buildTaskEvent(groupId, taskType);
        } else if (businessTypeId.equals("4")) {
            event = new TaskIntegralEvent(NavigationUtils.MainTab.VIP);
        } else if (businessTypeId.equals("5")) {
            // 无需跳转
        } else if (businessTypeId.equals("6")) {
            event = handleSpecialTask(groupId);
        }
        if (event != null) {
            // The tab event is posted first, and then MainActivity is brought forward with
            // CLEAR_TOP.
            LiveEventBus.get("KEY_TASK_INTEGRAL_EVENT", TaskIntegralEvent.class)
                    .post(event);
            ARouter.getInstance().build("/Main/MainActivity")
                    .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .navigation();
        }
    }

    public final TaskIntegralEvent buildTaskEvent(String groupId, String taskType) {
        // Task type "1" and all other task types use different groups for the random-anchor
        // request: 3, 4 and 7 here, and 3, 7, 8 and 14 in the else branch.
        if (taskType.equals("1")) {
            if (groupId.equals("3") ||
                    groupId.equals("4") ||
                    groupId.equals("7")) {
                // The anchor is requested asynchronously and handled by the randomAnchorLive
                // observer. Returning null stops handleMission from navigating.
                viewModel.loadRandomAnchor(this);
                return null;
            }
            if (groupId.equals("16")) {
                // 随机切换到一个主页标签
                int integer = new Random().nextInt(3);
                if (integer == 1) {
                    return new TaskIntegralEvent(NavigationUtils.MainTab.PREDICT);
                } else if (integer == 2) {
                    return new TaskIntegralEvent(NavigationUtils.MainTab.VIP);
                } else if (integer == 0) {
                    return new TaskIntegralEvent(NavigationUtils.MainTab.HOME);
                }
            }
        } else {
            if (groupId.equals("3") ||
                    groupId.equals("7") ||
                    groupId.equals("8") ||
                    groupId.equals("14")) {
                viewModel.loadRandomAnchor(this);
                return null;
            }
            if (groupId.equals("16")) {
                // 随机切换到一个主页标签
                int integer = new Random().nextInt(3);
                if (integer == 1) {
                    return new TaskIntegralEvent(NavigationUtils.MainTab.PREDICT);
                } else if (integer == 2) {
                    return new TaskIntegralEvent(NavigationUtils.MainTab.VIP);
                } else if (integer == 0) {
                    return new TaskIntegralEvent(NavigationUtils.MainTab.HOME);
                }
            }
        }
        // Any other group under business type "3", in either branch, sends the user to the MATCH
        // tab.
        return new TaskIntegralEvent(NavigationUtils.MainTab.MATCH);
    }

    public final TaskIntegralEvent handleSpecialTask(String groupId) {
        if (groupId.equals("15")) {//邀请用户
            // Stops a second invite request while the dialog is already open.
            if (addFriendDialog.isShowing()) {
                return null;
            }
            final String uid = LoginManager.getUid() + "";
            // The reply arrives on missionOtherLive, and its observer shows the dialog with the
            // short link.
            viewModel.loadMissionOther(9, uid, this);
        } else if (groupId.equals("5")) {//打开钱包
            ARouter.getInstance().build("/mine/WalletActivity").navigation(mContext);
            // Opens the wallet and closes this screen. handleMission still receives null, so
            // MainActivity is not launched.
            finish();
        }
        return null;
    }

    @Override
    public void getIntentData() {
        super.getIntentData();
        if (getIntent() != null) {
            // Values outside 0..2 fall back to 0; for example, "5" selects the newbie tab.
            mediaType = StringParser.parseInt(getIntent().getStringExtra("mediatype"));
            if (mediaType > 2 || mediaType < 0) {
                mediaType = 0;
            }
            if (mediaType == 1) {
                // The flag for opening the QR dialog automatically is read only when the daily tab
                // is requested.
                showQrCodeOnLoad = getIntent().getBooleanExtra("isShowQRCode", false);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mission_details;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    public void initData() {
        loadMissions(mediaType);
    }

    public final void loadMissions(int mediaType) {
        // Tab 0 requests list type 1 and tab 1 requests list type 2. Tab 2 loads authors for the
        // logged-in uid instead.
        switch (mediaType) {
            case 0://新手任务
                showDialogLoading();
                viewModel.loadMissionList(1, this);
                break;
            case 1://每日任务
                showDialogLoading();
                viewModel.loadMissionList(2, this);
                break;
            case 2:
                showDialogLoading();
                String uid = String.valueOf(LoginManager.getUid());
                viewModel.loadAuthors(uid, this);
            default:
                break;
        }
    }

    @Override
    public void initVM() {
        viewModel = getViewModel(MissionVM.class);
    }

    @Override
    public void initView() {
        titleBar = findViewById(R.id.commonTitleBar);
        titleBar.setBackgroundColor(mContext.getResources().getColor(com.dravitro.lib_common.R.color.transparent));
        moneyLayout = findViewById(R.id.frame_money_layout);
        missionLayout = findViewById(R.id.ll_main_mission_layout);
        moneyText = findViewById(R.id.tv_mission_get_money);
        tabLayout = findView(R.id.mission_tab_layout);
        viewPager = findViewById(R.id.mission_list_view_pager);
        placeholderView = (PlaceholderView) findViewById(R.id.placeholder);
        // Created once here and reused by every invite request; handleSpecialTask checks isShowing
        // on this instance.
        addFriendDialog = new MissionAddFriendDialog(mContext);
        initTabs();
    }

    public final void initTabs() {
        fragments = new ArrayList<>();
        MissionListFragment newbieMission = new MissionListFragment();
        // Both list fragments report item taps back to onMissionSelected through this delegate.
        newbieMission.setDelegate(this);

        MissionListFragment monthMission = new MissionListFragment();
        monthMission.setDelegate(this);

        // This insertion order fixes the tab indices. Indices 0 and 1 must stay
        // MissionListFragment to match the casts in bindEvent and refreshFragment.
        fragments.add(newbieMission);
        fragments.add(monthMission);
        // mediaType 2 (作者任务) is the third tab.
        fragments.add(new MissionAuthorFragment());
        String[] mTitles = {"新手任务", "每日任务", "作者任务"};
        pagerAdapter = new CommonFragmentAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        // Opens on the tab chosen by mediaType, and the tab strip gets the same index so its
        // indicator matches.
        viewPager.setCurrentItem(mediaType);

        tabLayout.setViewPager(viewPager, mTitles);
        tabLayout.onPageSelected(mediaType);
    }

    public final void showEarnedMoney(String resultMoney) {
        // Returns early once a non-zero amount is shown, so later replies don't overwrite the
        // first non-zero amount.
        if (!TextUtils.isEmpty(moneyText.getText()) && !shownMoneyIsZero) {
            return;
        }
        // The parsed amount is divided by 100 before formatting. For example, a reply of "1250"
        // passes "12.5" to DefaultV.formatNumber.
        String money1 = "已获得" + DefaultV.formatNumber(StringParser.parseNumber(resultMoney) / 100.0f + "") + "现金";
        moneyText.setText(money1);
        // Recording a zero lets the next reply overwrite it. "0" followed by "300" ends up showing
        // the 300 reply, while "300" followed by "0" keeps the first amount.
        shownMoneyIsZero = StringParser.parseNumber(resultMoney) == 0;
    }

    public final void refreshFragment(final int fragmentType) {
        // fragmentType is 1-based, so 1 maps to index 0 and 2 maps to index 1. Only the two list
        // fragments can be cast here.
        MissionListFragment fragment = (MissionListFragment) (pagerAdapter.getItem(fragmentType - 1));
        fragment.showEmpty();
    }

    public final void showNetworkError() {
        // Hides the lists and shows the placeholder's error page. A later reply with missions
        // makes the layout visible again and restores the fh back icon.
        missionLayout.setVisibility(View.GONE);
        showPageError("网络出了小差，连接失败~");
        if (titleBar.getLeftImageButton() != null) {
            titleBar.getLeftImageButton().setImageResource(R.drawable.an_dd);
        }
    }

    @Override
    public void applyImmersionBar() {
        // Makes the status bar transparent and gives the navigation bar the base class's
        // status-bar color.
        ImmersionBar.with(this)
                .statusBarColor(com.dravitro.lib_common.R.color.transparent)
                .navigationBarColor(getStatusBarColor())
                .init();
    }

    @Override
    public void processClick(View v) {

    }

    private void onTitleBarAction(View v, int action, String extra) {
        // Only action 2 is handled, and it closes the screen; other title-bar actions are ignored.
        if (action == 2) {
            finish();
        }
    }
}
