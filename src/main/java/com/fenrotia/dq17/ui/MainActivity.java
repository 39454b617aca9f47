/*
 * Hosts the main screen: a tab bar and a ViewPager of fragments, both built from the tab list that
 * MainTabManager returns. initView builds the tabs, wires the pager and selector to each other,
 * starts the background services, checks for updates and reports activation. bindEvent subscribes
 * to LiveEventBus keys for logout, login success and task jumps, which move the pager or open a
 * live room. The status bar style follows the selected tab through updateStatusBar. The handler
 * timer is rescheduled on each resume and each new intent.
 */
package com.fenrotia.dq17.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenrotia.dq17.R;
import com.fenrotia.dq17.adapter.MainTabAdapter;
import com.fenrotia.dq17.config.MainTabManager;
import com.fenrotia.dq17.model.HomeTab;
import com.fenrotia.dq17.model.MainHttpApi;
import com.fenrotia.dq17.service.HandlerTimerService;
import com.fenrotia.dq17.service.IMMessageService;
import com.fenrotia.dq17.service.PushMessageService;
import com.core.lib.common.api.ResourceConfigApi;
import com.core.lib.common.base.BaseActivity;
import com.core.lib.common.base.CommonFragmentAdapter;
import com.core.lib.common.base.LifecycleHandler;
import com.core.lib.common.callback.LifecycleCallback;
import com.core.lib.common.data.entity.UserInfo;
import com.core.lib.common.data.launcher.LiveLauncher;
import com.core.lib.common.data.launcher.LiveParams;
import com.core.lib.common.manager.BlockUserManager;
import com.core.lib.common.manager.LoginManager;
import com.core.lib.common.service.BaseService;
import com.core.lib.common.update.UpdateManager;
import com.core.lib.common.widget.TabAdapter;
import com.core.lib.common.widget.TabSelector;
import com.core.lib.utils.DataUtils;
import com.core.lib.utils.SpUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.module.match.home.MatchHomeFragment;
import com.dravitro.modulehome.HomeFragment;
import com.dravitro.modulemine.MineFragment;
import com.dravitro.modulemine.entity.TaskIntegralEvent;
import com.dravitro.modulemine.entity.UserBlockItem;
import com.dravitro.modulemine.entity.UserBlockRespone;
import com.dravitro.modulemine.vm.UserHttpApi;
import com.dorvivia.moduledata.fragment.DataHomeFragment;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@Route(path = "/Main/MainActivity")
public class MainActivity extends BaseActivity {

    /**
     * Kept parallel with fragments: initTabs adds one tab here and one fragment there in the same
     * step. Index i therefore means the same tab in the tab bar, the pager, updateStatusBar and
     * the task-jump handler.
     */
    public final List<HomeTab> visibleTabs = new ArrayList<>();
    public final List<Fragment> fragments = new ArrayList<>();

    public ResourceConfigApi resourceConfigApi;

    public ViewPager viewPager;
    public TabSelector<HomeTab> tabSelector;
    /**
     * The raw list from MainTabManager. It can hold types that initTabs skips, so its indices do
     * not match those of visibleTabs.
     */
    public List<HomeTab> tabs;

    public MainActivity() {
        new MainHttpApi();
        resourceConfigApi = new ResourceConfigApi();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initData() {
        // The block list is fetched only for a logged-in user. A later login triggers it through
        // the KEY_UserLoginSuccess observer in bindEvent.
        if (LoginManager.isLogin()) {
            requestBlockList();
        }
        resourceConfigApi.requestResourceConfig();
        resourceConfigApi.requestResourceList();
    }

    @Override
    public void initVM() {
        super.initVM();
        LifecycleHandler handler = new LifecycleHandler(this);

    }

    @Override
    public void initView() {

        viewPager = (ViewPager) findView(R.id.viewPager);
        tabSelector = (TabSelector) findView(R.id.tabSelector);
        // initTabs must run before setupTabPager, which hands visibleTabs and fragments to the
        // adapters and sizes the offscreen limit from fragments.size().
        initTabs();
        setupTabPager();
        //启动服务
        startServices();
        UpdateManager.getInstance().checkUpdate(1);
        reportActivation();
    }

    /**
     * i indexes visibleTabs, the filtered list shown in the tab bar. INTEGRAL and DATA tabs get the
     * other status bar style. Any exception is printed and ignored.
     */
    public final void updateStatusBar(int i) {
        try {
            HomeTab currentTab = visibleTabs.get(i);
            // For example, with visibleTabs [HOME, INTEGRAL, MINE], i=1 gives dark status bar text
            // and i=2 gives light text. An index out of range throws, and the catch below absorbs
            // it.
            if (currentTab != null && ("INTEGRAL".equals(currentTab.getType()) || "DATA".equals(currentTab.getType()))) {
                ImmersionBar.with(this).statusBarDarkFont(true).fitsSystemWindows(false).navigationBarColor(com.dq17.app01.R.color.color_navigationBar).init();
            } else {
                ImmersionBar.with(this).statusBarDarkFont(false).fitsSystemWindows(false).navigationBarColor(com.dq17.app01.R.color.color_navigationBar).init();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //请求拉黑列表
    public final void requestBlockList() {
        UserHttpApi mRepository = new UserHttpApi();
        mRepository.fetchBlockInfoList(new LifecycleCallback<UserBlockRespone>(this) {
            @Override
            public void onSuccess(UserBlockRespone userBlockRespone) {
                // A null response leaves the stored block list unchanged. A null user list or
                // anchor list is skipped.
                if (userBlockRespone != null) {
                    // User and anchor ids go into one list. For example, users [a, b] and anchors
                    // [c] give [a, b, c]. No duplicates are removed here.
                    List<String> userBlockIdList = new ArrayList<>();
                    if (userBlockRespone.getUserList() != null) {
                        for (UserBlockItem userBlockItem : userBlockRespone.getUserList()) {
                            userBlockIdList.add(userBlockItem.userId);
                        }
                    }
                    if (userBlockRespone.getAnchorList() != null) {
                        for (UserBlockItem userBlockItem : userBlockRespone.getAnchorList()) {
                            userBlockIdList.add(userBlockItem.userId);
                        }
                    }
                    BlockUserManager.getInstance().saveUserBlockDb(userBlockIdList);
                }
            }

            @Override
            public void onFailed(int code, String error) {
                // On failure the loading dialog is hidden and the empty page is shown. The stored
                // block list is not touched.
                hideDialogLoading();
                showPageEmpty();
            }
        });
    }

    public final void initTabs() {
        tabs = MainTabManager.getInstance().getTabs();
        // Clearing both lists first lets a second call rebuild them without repeated entries.
        visibleTabs.clear();
        fragments.clear();
        for (HomeTab tab : tabs) {
            // Types other than these four add neither a tab nor a fragment, which keeps the two
            // lists aligned. For example, tabs [HOME, VIDEO, MINE] give visibleTabs [HOME, MINE]
            // and fragments [HomeFragment, MineFragment].
            switch (tab.getType()) {
                case "HOME":
                    visibleTabs.add(tab);
                    // ARouter builds each fragment from its route path. The cast must match the
                    // class registered for that path.
                    HomeFragment homeFragment = (HomeFragment) ARouter.getInstance().build("/home/HomeFragment").navigation();
                    fragments.add(homeFragment);
                    break;
                case "INTEGRAL":
                    visibleTabs.add(tab);
                    MatchHomeFragment homeMatchFragment = (MatchHomeFragment) ARouter.getInstance().build("/match/MatchHomeFragment").navigation();
                    fragments.add(homeMatchFragment);
                    break;
                case "DATA":
                    visibleTabs.add(tab);
                    DataHomeFragment dataHomeFragment = (DataHomeFragment) ARouter.getInstance().build("/data/DataHomeFragmentTest").navigation();
                    fragments.add(dataHomeFragment);
                    break;
                case "MINE":
                    visibleTabs.add(tab);
                    MineFragment mineFragment = (MineFragment) ARouter.getInstance().build("/mine/MineFragment").navigation();
                    fragments.add(mineFragment);
                    break;
            }
        }
    }

    public final void setupTabPager() {
        TabAdapter<HomeTab> tabAdapter = new MainTabAdapter();
        tabAdapter.setData(visibleTabs);

        tabSelector.setAdapter(tabAdapter);

        CommonFragmentAdapter pagerAdapter = new CommonFragmentAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        // An offscreen limit equal to the fragment count keeps every tab's fragment alive while
        // the user swipes between pages.
        viewPager.setOffscreenPageLimit(fragments.size());

        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // A swipe highlights the tab at the same index. The bounds check keeps the type
                // lookup from going outside visibleTabs.
                tabSelector.setSelectItem(position);
                if (position >= 0 && position < visibleTabs.size()) {
                    String tabType = visibleTabs.get(position).getType();
                    switch (tabType) {
                        case "HOME":

                            break;
                        case "INTEGRAL":

                            break;
                        case "DATA":

                            break;
                        case "MINE":

                            break;
                    }
                }
            }
        });

        tabSelector.setOnItemClickListener(new TabSelector.OnItemClickListener<HomeTab>() {
            @Override
            public void onItem(HomeTab tab, int position) {
                // A tap moves the pager, which also fires onPageSelected. The status bar is then
                // restyled for the tapped position.
                viewPager.setCurrentItem(position);
                updateStatusBar(position);
            }
        });

        // 默认选中第一个
        tabSelector.setSelectItem(0);
    }


    @Override
    public void bindEvent() {
        LiveEventBus.get("KEY_LOGOUT_CODE_9530__", String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(@Nullable String s) {
                        // User info is cleared and logout runs on every event. Only the toast, the
                        // login screen and the SUB post are guarded by the flag.
                        LoginManager.setUserInfo(null);
                        LoginManager.logout();
                        if (!LoginManager.isSendLogoutEvent()) {
                            // 避免多次弹出重复的异地登录提示
                            LoginManager.setSendLogoutEvent(true);
                            showToastMsgShort(s);
                            // Opens the login screen with request code 3000, so its result comes
                            // back to this activity.
                            ARouter.getInstance().build("/mine/LoginRegisterActivity").navigation(MainActivity.this, 3000);
                            LiveEventBus.get("KEY_LOGOUT_CODE_9530__SUB", String.class).post("");
                        }
                        // The local block list is cleared on every logout event, whether or not
                        // the prompt was shown.
                        BlockUserManager.getInstance().clearBlockUser();
                    }
                });

        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class)
                .observe(this, new Observer<UserInfo>() {
                    @Override
                    public void onChanged(@Nullable UserInfo userInfo) {
                        // A fresh login refetches the block list for the new user.
                        requestBlockList();
                    }
                });

        // A watch-live task's random anchor (MissionDetailsActivity): open that anchor's live room.
        LiveEventBus.get("KEY_MISSION_EVENT", String.class)
                .observe(this, anchorId -> LiveLauncher.launch(MainActivity.this, new LiveParams(anchorId)));

        // A task's jump (MissionDetailsActivity): show the tab it names.
        LiveEventBus.get("KEY_TASK_INTEGRAL_EVENT", TaskIntegralEvent.class)
                .observe(this, event -> {
                    // Compares each visible tab's type with event.show. With no match nothing
                    // happens. The loop does not break, so when two tabs share a type the last one
                    // ends up selected. For example, "DATA" with [HOME, INTEGRAL, DATA, MINE]
                    // selects index 2.
                    for (int i = 0; i < visibleTabs.size(); i++) {
                        if (visibleTabs.get(i).getType().equals(event.show)) {
                            viewPager.setCurrentItem(i);
                            updateStatusBar(i);
                        }
                    }
                });

    }

    @Override
    public void onAfterCreate(@Nullable Bundle savedInstanceState) {
        super.onAfterCreate(savedInstanceState);
        // Styles the status bar as for entry 0 of visibleTabs, the default selected tab, at start-up.
        updateStatusBar(0);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The timer is rescheduled both here and in onResume. startHandlerTimer decides whether a
        // new tick is actually needed.
        startHandlerTimer();
    }

    @Override
    public void onResume() {
        super.onResume();
        startHandlerTimer();
    }

    /**
     * 开启服务
     */
    public final void startServices() {
        // Both services share one try block. If starting the push service throws, the IM service
        // is not started, and the error is only printed.
        try {
            //开启推送相关的服务
            BaseService.startService(this, PushMessageService.class);
            //开启IM消息的服务
            BaseService.startService(this, IMMessageService.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void startHandlerTimer() {
        // Errors from getting or scheduling the timer service are printed and not passed on to the
        // lifecycle callback.
        try {
            if (!HandlerTimerService.getInstance(MainActivity.this).isRecentlyActive()) {
                // 避免多次触发
                HandlerTimerService.getInstance(MainActivity.this).scheduleNextTick();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void reportActivation() {
        // 启动时判断本地是不是首次启动
        String today = DataUtils.formatDate(new Date());
        // When SP_IS_LAUNCHED_FIRST is false, APP_ACTIVE_NEW is reported. Otherwise APP_RETENTION
        // is reported only when the saved date differs from today and SP_IS_LAUNCHED_FIRST2 is
        // false. This method writes none of these keys, so whether a report repeats depends on
        // where they are set.
        if (!SpUtil.getBoolean("SP_IS_LAUNCHED_FIRST")) {
            // 首次启动
            new MainHttpApi().reportConversion("APP_ACTIVE_NEW");
        } else {
            // 非首次启动
            String lastSaveDate = SpUtil.getString("SP_IS_OPEN_TODAY", "");
            if (!lastSaveDate.equals(today)) {
                if (!SpUtil.getBoolean("SP_IS_LAUNCHED_FIRST2")) {
                    new MainHttpApi().reportConversion("APP_RETENTION");
                }
            }
        }
    }
}
