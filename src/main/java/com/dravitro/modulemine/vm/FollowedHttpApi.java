/*
 * Each method builds a GET against getApiHost() plus a fixed path, adds the shared headers and
 * query params, parses the body into the given entity type and returns the subscription's
 * Disposable. RxLife.asOnMainUntilDestroy ties every request to the callback's lifecycle owner, so
 * results arrive on the main thread and the subscription ends when that owner is destroyed.
 * Successes go straight to callback.onSuccess, and errors go to a handler built around the same
 * callback.
 */
package com.dravitro.modulemine.vm;

import com.core.lib.common.api.BaseHttpApi;
import com.core.lib.common.api.OnError;
import com.core.lib.common.base.LineServiceData;
import com.core.lib.common.callback.LifecycleCallback;
import com.core.lib.common.data.live.RandomAnchorInfo;
import com.dravitro.modulemine.entity.MissionAuthorBean;
import com.dravitro.modulemine.entity.MissionListBean;
import com.dravitro.modulemine.entity.MissionOtherBean;
import com.pelrezo.RxHttp;
import com.rxjava.rxlife.RxLife;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Description : 任务相关接口类 (missions, author tasks, invite link, random anchor, online service)
 */
public class FollowedHttpApi extends BaseHttpApi {

    /**
     * 任务列表 (type 1 新手任务, 2 每日任务)
     */
    public Disposable fetchMissionList(int type, LifecycleCallback<MissionListBean> callback) {
        // asResponse parses a single MissionListBean from the response body.
        return applyCommonHeaders(RxHttp.get(getApiHost() + "/qiutx-integral/app/mission/list"))
                .addParam("type", type)
                .asResponse(MissionListBean.class)
                .as(RxLife.asOnMainUntilDestroy(callback.getLifecycleOwner()))
                .subscribe(callback::onSuccess, new FollowedLifecycleErrorForwarder(callback));
    }

    /**
     * 作者任务
     */
    public Disposable fetchAuthorList(String userId, LifecycleCallback<List<MissionAuthorBean>> callback) {
        // asResponseList yields a list, which matches the List<MissionAuthorBean> the callback
        // expects.
        return applyCommonHeaders(RxHttp.get(getApiHost() + "/qiutx-integral/app/mission/author/list"))
                .addParam("userId", userId)
                .asResponseList(MissionAuthorBean.class)
                .as(RxLife.asOnMainUntilDestroy(callback.getLifecycleOwner()))
                .subscribe(callback::onSuccess, new FollowedLifecycleErrorNotifier(callback));
    }

    /**
     * 邀请链接 (type 9 邀请好友)
     */
    public Disposable fetchShortUrl(int type, String userId, LifecycleCallback<MissionOtherBean> callback) {
        // Both type and userId go into the query string.
        return applyCommonHeaders(RxHttp.get(getApiHost() + "/qiutx-integral/app/mission/other"))
                .addParam("type", type)
                .addParam("userId", userId)
                .asResponse(MissionOtherBean.class)
                .as(RxLife.asOnMainUntilDestroy(callback.getLifecycleOwner()))
                .subscribe(callback::onSuccess, new FollowedLifecycleErrorDispatcher(callback));
    }

    /**
     * 随机一个直播中的主播
     */
    public Disposable fetchRandomAnchor(LifecycleCallback<RandomAnchorInfo> callback) {
        // No query params are sent, so the choice of anchor is left to the server.
        return applyCommonHeaders(RxHttp.get(getApiHost() + "/live-product/anchor/random"))
                .asResponse(RandomAnchorInfo.class)
                .as(RxLife.asOnMainUntilDestroy(callback.getLifecycleOwner()))
                .subscribe(callback::onSuccess, new FollowedLifecycleErrorReporter(callback));
    }

    /**
     * 在线客服
     */
    public Disposable fetchLineService(LifecycleCallback<LineServiceData> callback) {
        // Here errors become onFailed calls built directly from the OnError info's code and
        // message.
        return applyCommonHeaders(RxHttp.get(getApiHost() + "/qiutx-support/app/channel/info"))
                .asResponse(LineServiceData.class)
                .as(RxLife.asOnMainUntilDestroy(callback.getLifecycleOwner()))
                .subscribe(callback::onSuccess, (OnError) errorInfo -> callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg()));
    }
}
