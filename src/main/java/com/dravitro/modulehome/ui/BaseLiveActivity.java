/*
 * Base screen for live rooms that reads LiveParams from the launching intent and relaunches itself
 * instead of reusing its instance. On creation it fills a default tab and, when restored after the
 * process was killed, finishes and launches the room again. A static launch timestamp shared by
 * every instance throttles onNewIntent, which otherwise finishes and relaunches with the new
 * parameters.
 */
package com.dravitro.modulehome.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.core.lib.common.base.BaseActivity;
import com.core.lib.common.base.BaseRefreshActivity;
import com.core.lib.common.data.launcher.LiveLauncher;
import com.core.lib.common.data.launcher.LiveParams;
import com.core.lib.common.data.launcher.LiveRoomParams;
import com.core.lib.common.data.launcher.ParamsUtil;
import com.dravitro.lib_common.R;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * 直播间基类
 */
public abstract class BaseLiveActivity extends BaseRefreshActivity {
    //记录每个界面，都有自己对应的数据；可进行管理对应的数据
    public static Map<Integer, WeakReference<ILiveProvider>> liveProviders = new HashMap<>();
    public int activityId;
    public long startTime; //界面可见时间
    public LiveParams liveParams;
    public boolean relaunching; //标识再次开启
    /**
     * Static, so the throttle window in onNewIntent spans all instances; it is set on each normal
     * creation and on each accepted relaunch.
     */
    public static long lastLaunchTime; //调起时间
    public LiveRoomParams roomParams;

    @Override
    public int getStatusBarColor() {
        return R.color.black;
    }

    @Override
    public boolean onBeforeCreate(@Nullable Bundle savedInstanceState) {
        super.onBeforeCreate(savedInstanceState);
        activityId = hashCode();
        Intent intent = getIntent();
        liveParams = parseParams(intent); //获取参数
        if(TextUtils.isEmpty(liveParams.getDefaultTab())) liveParams.setDefaultTab("聊天");
        // A saved state without BaseActivity.isReStart is treated as restoration after process
        // death, so the room is finished and relaunched with firstEnter false instead of being
        // rebuilt from the saved state.
        if(savedInstanceState!=null&&!BaseActivity.isReStart){
            //进程被杀  ，取之前的
            finish();
            liveParams.setFirstEnter(false);
            LiveLauncher.launch(this,liveParams); //再次开启。重启的房间（被系统销毁  恢复  ）
            return false;
        }
        lastLaunchTime = System.currentTimeMillis();
        return false;
    }
    //通过此方法，能够限制  跳转的相关数据
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LiveParams liveParams = parseParams(intent);
        //判断在一定时间能在进行跳转操作（限制）
        long l = System.currentTimeMillis();
        // An intent arriving within 1300 ms of the last launch is ignored. With the last launch at
        // 10000, an intent at 11000 gives 1000 and is dropped, while one at 11500 gives 1500 and
        // relaunches. A clock reading not later than lastLaunchTime skips the throttle.
        if(l>lastLaunchTime&& (l - lastLaunchTime) < 1300){
            return;
        }
        lastLaunchTime = l;
        relaunching = true ;//表示再次开启
        finish();
        LiveLauncher.launch(this, liveParams);
    }

    @Override
    public boolean isRefreshEnabled() {
        return false;
    }

    //获取配置的信息（LiveParams）
    public final LiveParams parseParams(Intent intent) {
        LiveParams args = ParamsUtil.parse(intent, LiveParams.class);
        // Never returns null: a failed parse yields an empty LiveParams, which callers use without
        // checks.
        if(args==null){
            return new LiveParams();
        }else{
            return args;
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        startTime = System.currentTimeMillis();
    }
}
