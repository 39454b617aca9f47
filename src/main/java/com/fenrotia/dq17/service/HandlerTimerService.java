/*
 * Drives periodic app-wide work from one main-thread Handler: tickRunnable runs 10 seconds after
 * scheduleNextTick is called and reschedules itself until cancelled is set. Each run reports the
 * active user every second tick and starts the push and IM services every third tick. It then
 * posts score-refresh events on LiveEventBus at roughly 20-, 30- and 60-second spacing, and pings
 * domains at most every eight minutes. The last-run timestamps are instance fields kept across
 * ticks, so the spacing holds only while the same singleton keeps running.
 */
package com.fenrotia.dq17.service;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bfw.tydomain.provider.TYDomainProviderSDK;
import com.bfw.tydomain.provider.bean.PingResultBean;
import com.bfw.tydomain.provider.callback.Callback;
import com.fenrotia.dq17.R;
import com.fenrotia.dq17.model.MainHttpApi;
import com.core.lib.common.api.DomainCacheManager;
import com.core.lib.common.baseapp.AppContext;
import com.core.lib.common.callback.ApiCallback;
import com.core.lib.common.data.event.TimeToRefreshScoreDataEvent;
import com.core.lib.common.service.BaseService;
import com.jeremyliao.liveeventbus.LiveEventBus;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 每 10 秒执行一次的定时任务
 */
public class HandlerTimerService {

    /**
     * Incremented after each tick; its remainders pick the jobs, e.g. count 0 and 6 run both the
     * report and the service checks, count 3 only the service checks, count 1 neither.
     */
    public int callCount = 0;
    public Context context;
    public static HandlerTimerService instance;
    /**
     * Bound to the main Looper, so ticks run on the UI thread whichever thread calls
     * scheduleNextTick.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Setting it true makes the next pending run return without rescheduling; scheduleNextTick
     * sets it back to false.
     */
    public boolean cancelled = false;
    /**
     * Set both when scheduling and when a run starts; isRecentlyActive compares against it.
     */
    public long lastTickTime = 0;
    public long lastRefreshRate30s = 0;
    public long lastRefreshDetail19s = 0;
    public long lastDomainPingTime = 0;
    public long lastRefreshRate60s = 0;

    public final MainHttpApi httpApi = new MainHttpApi();

    /**
     * Keeps only the application context, so the long-lived singleton holds no Activity.
     */
    public HandlerTimerService(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * tick and refreshScoreData run before the reschedule, so the next run comes 10 seconds after
     * this one's synchronous work ends, not after it started.
     */
    public Runnable tickRunnable = new Runnable() {
        @Override
        public void run() {
            if (cancelled) return;
            lastTickTime = System.currentTimeMillis();
            tick();
            refreshScoreData();
            scheduleNextTick();
        }
    };

    /**
     * Double-checked creation; the context from the first call is used and later arguments are
     * ignored.
     */
    public static HandlerTimerService getInstance(Context context) {
        if (instance == null) {
            synchronized (HandlerTimerService.class) {
                if (instance == null) {
                    instance = new HandlerTimerService(context);
                }
            }
        }
        return instance;
    }

    public void scheduleNextTick() {
        cancelled = false;
        lastTickTime = System.currentTimeMillis();
        // Removing any pending run first keeps a single loop even when this is called repeatedly.
        handler.removeCallbacks(tickRunnable);
        handler.postDelayed(tickRunnable, 10000);
    }

    public static void startPushMessageServiceIfNeeded(Context context) {
        try {
            // Starts the service only while the app is in the foreground and it is not already
            // running; any exception from the start is printed and swallowed.
            if (AppContext.isForeground()
                    && !PushMessageService.isRunning()) {
                BaseService.startService(context, PushMessageService.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void startImMessageServiceIfNeeded(Context context) {
        try {
            if (AppContext.isForeground()
                    && !IMMessageService.isRunning()) {
                BaseService.startService(context, IMMessageService.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void pingDomains() {
        if (AppContext.isForeground()) {
            TYDomainProviderSDK.ping(
                    new Callback<PingResultBean>() {
                        @Override
                        public void onResult(PingResultBean t) {
                            // Only a successful, available result replaces the cached domain; a
                            // null or failed ping keeps the current one.
                            if (t != null && t.isSuccess() && t.isAvailable()) {
                                DomainCacheManager.getInstance().updateDomain(t.getDomain());
                            }
                        }
                    },
                    new Callback<Void>() {
                        @Override
                        public void onResult(Void t) {
                        }
                    });
        }
    }

    public final void tick() {
        try {
            if (callCount % 2 == 0) {
                // Both outcomes are ignored, so the report is fire-and-forget.
                httpApi.reportActiveUser(new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                    }
                });
            }
            if (callCount % 3 == 0) {
                startPushMessageServiceIfNeeded(context);
                startImMessageServiceIfNeeded(context);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Incremented outside the try, so a throwing job still advances the counter.
        callCount++;
    }

    public boolean isRecentlyActive() {
        // True when the last tick or schedule was within 15 seconds, which leaves 5 seconds of
        // slack over the 10-second period.
        return System.currentTimeMillis() - lastTickTime <= 15000;
    }

    public final void refreshScoreData() {
        if (AppContext.isForeground()) {
            // The checks run on an io thread and the emitted string is ignored by the observer;
            // the timestamps start at 0, so the first foreground tick fires all three events.
            Observable.create(new ObservableOnSubscribe<String>() {
                @Override
                public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                    try {
                        // 29000 rather than 30000 lets the event fire on every third 10-second
                        // tick, e.g. at 0, 30 and 60 seconds, even if a tick lands slightly early;
                        // the 19000 check likewise fires every second tick, about 20 seconds
                        // apart.
                        if (System.currentTimeMillis() - lastRefreshRate30s >= 29000) {
                            LiveEventBus.get("KEY_TimeToRefreshScoreData", TimeToRefreshScoreDataEvent.class).post(new TimeToRefreshScoreDataEvent());
                            LiveEventBus.get("KEY_REFRESH_RATE_30S", TimeToRefreshScoreDataEvent.class).post(new TimeToRefreshScoreDataEvent());
                            lastRefreshRate30s = System.currentTimeMillis();
                        }
                        if (System.currentTimeMillis() - lastRefreshDetail19s >= 19000) {
                            LiveEventBus.get("KEY_TimeToRefreshScoreDataDetial", TimeToRefreshScoreDataEvent.class).post(new TimeToRefreshScoreDataEvent());
                            lastRefreshDetail19s = System.currentTimeMillis();
                        }

                        // An exact 60000 threshold means a tick arriving a little early, e.g. at
                        // 59.9 seconds, pushes this event to the following tick at about 70
                        // seconds.
                        if(System.currentTimeMillis() - lastRefreshRate60s >= 60000) {
                            LiveEventBus.get("KEY_REFRESH_RATE_60S", TimeToRefreshScoreDataEvent.class).post(new TimeToRefreshScoreDataEvent());
                            lastRefreshRate60s = System.currentTimeMillis();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    emitter.onNext(context.getString(R.string.touch_callback));
                }
            }).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new Observer<String>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(String summaryInfo) {
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {
                }
            });
        }

        // Runs whether or not the app is in the foreground; the timestamp is updated even when
        // pingDomains skips because the app is in the background, so the next attempt waits
        // another eight minutes.
        if (System.currentTimeMillis() - lastDomainPingTime >= 8 * 60 * 1000 || lastDomainPingTime == 0) {
            lastDomainPingTime = System.currentTimeMillis();
            pingDomains();
        }
    }

}
