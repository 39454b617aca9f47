/*
 * Gathers the live room's requests in one view model, each publishing a LiveDataResult on its own
 * LiveData. request adds the common headers and parses the answer envelope into the given type.
 * deliver subscribes on the main thread within this view model's scope and turns every answer or
 * error into a result, and most loaders go through one of these two. A random session key ties
 * joinRoom and reportWatchTime to one viewing, and a one-second timer counts time in the room
 * until stopTimer or onCleared ends it.
 */
package com.dravitro.modulehome.vm;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.core.lib.common.api.BaseHttpApi;
import com.core.lib.common.api.OnError;
import com.core.lib.common.base.BaseViewModel;
import com.core.lib.common.data.entity.UserInfo;
import com.core.lib.common.data.launcher.LiveRoomParams;
import com.core.lib.common.data.live.LiveAd;
import com.core.lib.common.data.live.LiveDetailEntityV4;
import com.core.lib.common.livedata.LiveDataResult;
import com.core.lib.common.manager.LoginManager;
import com.pelrezo.RxHttp;
import com.rxjava.rxlife.RxLife;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * The live room's and the replay page's requests: the room detail, the anchor's follow state,
 * follow / unfollow, block, the watch-time timer and report, the online count and the room's ad.
 */
public class PCLiveVM extends BaseViewModel {

    public final BaseHttpApi api = new BaseHttpApi();
    /**
     * New for each view model instance, so each opening of a page counts as a separate session.
     */
    public final String sessionKey = UUID.randomUUID().toString();
    public MutableLiveData<LiveDataResult<LiveDetailEntityV4>> liveDetailData = new MutableLiveData<>();
    public MutableLiveData<LiveDataResult<UserInfo>> userInfoData = new MutableLiveData<>();
    public MutableLiveData<LiveDataResult<Boolean>> followStateData = new MutableLiveData<>();
    public MutableLiveData<LiveDataResult<String>> followData = new MutableLiveData<>();
    public MutableLiveData<LiveDataResult<String>> blockAnchorData = new MutableLiveData<>();
    public MutableLiveData<LiveDataResult<String>> onlineCountData = new MutableLiveData<>();
    public MutableLiveData<LiveDataResult<String>> virtualUrlData = new MutableLiveData<>();
    public MutableLiveData<LiveDataResult<LiveAd>> liveAdData = new MutableLiveData<>();
    public MutableLiveData<LiveDataResult<Long>> timerData = new MutableLiveData<>();
    /**
     * The running counter's subscription, held so that startTimer and stopTimer can end it.
     */
    public Disposable timer;

    public interface OnBubbleIconsListener {
        void onLoaded(List<Bitmap> icons);
    }

    public PCLiveVM(@NonNull Application application) {
        super(application);
    }

    public static boolean isSelfAnchor(String uid) {
        // False whenever the user is signed out; otherwise the signed-in uid is compared as text,
        // so 42 matches "42".
        return LoginManager.isLogin() && String.valueOf(LoginManager.getUid()).equals(uid);
    }

    public String getSessionKey() {
        return sessionKey;
    }

    public <T> void request(RxHttp http, Class<T> type, MutableLiveData<LiveDataResult<T>> target) {
        deliver(api.applyCommonHeaders(http).asResponse(type), target);
    }

    public <T> void deliver(Observable<T> observable, MutableLiveData<LiveDataResult<T>> target) {
        // RxLife binds the subscription to this view model's scope and brings results to the main
        // thread, where setValue must be called.
        observable.as(RxLife.asOnMain(this)).subscribe(data -> {
            LiveDataResult<T> result = new LiveDataResult<>();
            result.setData(data);
            target.setValue(result);
        }, (OnError) errorInfo -> {
            LiveDataResult<T> result = new LiveDataResult<>();
            result.setError(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
            target.setValue(result);
        });
    }

    public void loadLiveDetail(String anchorId) {
        // Subclasses reuse this for detail loads and read the answer on liveDetailData.
        request(RxHttp.get(BaseHttpApi.getLiveProductBase() + "/anonymous/v1/live/detail").addParam("anchorId", anchorId), LiveDetailEntityV4.class, liveDetailData);
    }

    public void loadUserInfo() {
        request(RxHttp.get(BaseHttpApi.getApiHost() + "/qiutx-usercenter/v1/user/info/" + LoginManager.getUid()), UserInfo.class, userInfoData);
    }

    public void checkFollow(String anchorId) {
        // Only the exact text "1" maps to true; any other answer means not followed.
        deliver(api.applyCommonHeaders(RxHttp.get(BaseHttpApi.getApiHost() + "/qiutx-usercenter/v1/user/follow/status").addParam("anchorId", anchorId))
                .asResponse(String.class).map("1"::equals), followStateData);
    }

    public void follow(String uid) {
        changeFollow(uid, 1);
    }

    public void unfollow(String uid) {
        changeFollow(uid, 0);
    }

    /**
     * type 1 follows and 0 unfollows, as follow and unfollow pass.
     */
    public void changeFollow(String uid, int type) {
        request(RxHttp.postForm(BaseHttpApi.getApiHost() + "/qiutx-usercenter/v1/user/follow")
                .addParam("followedUserId", uid).addParam("type", type), String.class, followData);
    }

    public void blockAnchor(Long selfUid, String anchorUid, int blockType, String avatar, String nickName) {
        request(RxHttp.postForm(BaseHttpApi.getApiHost() + "/qiutx-usercenter/user/addBlockInfo")
                .addParam("userId", selfUid).addParam("blockId", anchorUid).addParam("blockType", blockType)
                .addParam("nickName", nickName).addParam("userHeadImgUrl", avatar), String.class, blockAnchorData);
    }

    /** Joins the room's audience under this page's session key (the online count counts sessions). */
    public void joinRoom(LiveDetailEntityV4 detail, LiveRoomParams roomParams) {
        // The result goes to a new LiveData that no one observes, so neither success nor failure
        // reaches the page.
        request(RxHttp.postForm(BaseHttpApi.getLiveProductBase() + "/v1/live/join")
                .addParam("roomId", roomParams.getRoomId()).addParam("sessionKey", sessionKey), String.class, new MutableLiveData<>());
    }

    public void reportWatchTime(String anchorId, long watchTime) {
        request(RxHttp.postForm(BaseHttpApi.getLiveProductBase() + "/v1/live/watch/report")
                .addParam("anchorId", anchorId).addParam("watchTime", watchTime).addParam("sessionKey", sessionKey), String.class, new MutableLiveData<>());
    }

    public void loadOnlineCount(String roomId) {
        request(RxHttp.get(BaseHttpApi.getLiveProductBase() + "/anonymous/v1/live/online").addParam("roomId", roomId), String.class, onlineCountData);
    }

    public void loadLiveAd(String anchorId) {
        request(RxHttp.get(BaseHttpApi.getLiveProductBase() + "/anonymous/v1/live/ad").addParam("anchorId", anchorId), LiveAd.class, liveAdData);
    }

    /** A virtual anchor's player page answers its stream URL as plain text. */
    public void loadVirtualUrl(String url) {
        // Plain RxHttp without the common headers; trimming drops surrounding whitespace such as a
        // trailing newline.
        deliver(RxHttp.get(url).asString().map(String::trim), virtualUrlData);
    }

    /** The three parts (left, middle, right) of a VIP bubble, coloured by the sender's VIP level. */
    public void loadBubbleIcons(String userName, String vip, int level, OnBubbleIconsListener callback) {
        // The hue steps 37 degrees per level and wraps at 360: level 3 gives 111 and level 10
        // gives 10. Saturation and brightness are fixed.
        int color = Color.HSVToColor(new float[]{(level * 37) % 360, 0.6f, 0.9f});
        Bitmap part = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        part.eraseColor(color);
        // One 8 by 8 bitmap filled with that colour fills all three slots, and the callback runs
        // at once on the calling thread.
        callback.onLoaded(Arrays.asList(part, part, part));
    }

    /** Counts the seconds spent in the room, one value a second from 1. */
    public void startTimer() {
        // Stopping first keeps at most one counter running when startTimer is called again.
        stopTimer();
        // interval emits 0, 1, 2 and so on, a second apart, and the +1 makes the first value 1
        // after one second. observeOn moves each value to the main thread for setValue.
        timer = Observable.interval(1, TimeUnit.SECONDS).map(t -> t + 1).observeOn(AndroidSchedulers.mainThread()).subscribe(seconds -> {
            LiveDataResult<Long> result = new LiveDataResult<>();
            result.setData(seconds);
            timerData.setValue(result);
        });
    }

    public void stopTimer() {
        if (timer != null) {
            timer.dispose();
            timer = null;
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // The timer isn't bound to RxLife, so it is disposed here when the view model goes away.
        stopTimer();
    }
}
