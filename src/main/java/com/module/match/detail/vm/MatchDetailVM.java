/*
 * Backs the match detail screen. Each load method sends one or more HTTP requests through
 * matchHttpApi and puts the result or the error into a LiveDataWrap field that the UI observes.
 * loadRelatedMatches merges three requests (period stats, odds and the league list) into one
 * RelateMatchConsumer, which posts JSON to relateMatchData once all three have arrived; for sport
 * type 1 it also requests followed events. Most subscriptions are handed to addDisposable, while
 * the video URL request is bound through RxLife instead. The static onEventListError gives
 * EventListErrorHandler a way to reach the private error path.
 */
package com.module.match.detail.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.core.lib.app.config.MatchConstants;
import com.core.lib.common.api.BaseHttpApi;
import com.core.lib.common.api.ErrorInfo;
import com.core.lib.common.api.HttpApiConstant;
import com.core.lib.common.api.OnError;
import com.core.lib.common.api.VidLiveUtil;
import com.core.lib.common.base.BaseViewModel;
import com.core.lib.common.callback.ScopeCallback;
import com.core.lib.common.livedata.LiveDataWrap;
import com.core.lib.utils.Logan;
import com.core.lib.utils.TimeUtils;
import com.google.gson.Gson;
import com.module.match.data.entity.MatchDetailEntity;
import com.module.match.data.entity.MatchEventBean;
import com.module.match.data.entity.MatchSurvey;
import com.module.match.data.response.MatchEventListResponse;
import com.module.match.data.response.MatchEventListResponseFunction;
import com.module.match.data.response.MatchListOddsResponse;
import com.module.match.data.response.MatchListOddsResponseFunction;
import com.module.match.data.response.MatchListPeriodAndStatsResponse;
import com.module.match.data.response.MatchListPeriodAndStatsResponseFunction;
import com.module.match.data.response.MatchRelateResponse;
import com.module.match.httpapi.MatchHttpApi;
import com.pelrezo.RxHttp;
import com.pelrezo.SchedulersUtils;
import com.rxjava.rxlife.RxLife;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * 赛事详情 ViewModel
 */
public class MatchDetailVM extends BaseViewModel {
    /**
     * Set lazily by getRequestId; 0 means no id has been assigned yet.
     */
    public int requestId;

    public MatchHttpApi matchHttpApi = new MatchHttpApi();

    // 关注状态更新结果
    public LiveDataWrap<Integer> followResultData    = new LiveDataWrap<>();
    // 赛事详情
    public LiveDataWrap<MatchDetailEntity> detailData = new LiveDataWrap<>();
    public LiveDataWrap<MatchDetailEntity> extraDetailData = new LiveDataWrap<>();
    // 视频播放地址（失败时为空串）
    public LiveDataWrap<String> videoUrlData   = new LiveDataWrap<>();
    // 相关赛事列表（JSON）
    public LiveDataWrap<String> relateMatchData = new LiveDataWrap<>();
    /**
     * Receives the same entity instance as detailData when a detail load succeeds; on failure only
     * detailData is told.
     */
    public LiveDataWrap<MatchDetailEntity> scheduleDetailData = new LiveDataWrap<>();

    // 加载状态 / 调查数据 / 赛事事件列表
    public LiveDataWrap<Boolean> loadingFlagData       = new LiveDataWrap<>();
    public LiveDataWrap<MatchSurvey> surveyData        = new LiveDataWrap<>();
    /**
     * Filled by postEventList on success and by notifyEventListError on failure.
     */
    public LiveDataWrap<MatchEventListResponse> eventListData = new LiveDataWrap<>();

    public MatchDetailVM(@NonNull Application application) {
        super(application);
        new LiveDataWrap<>();
    }

    /**
     * Creates a six-digit id on the first call and returns the same value afterwards.
     * nextInt(899999) yields 0 to 899998, so the id lies in 100000 to 999998; for example, a draw
     * of 5 gives 100005.
     */
    public int getRequestId() {
        if (requestId == 0) {
            requestId = new Random().nextInt(899999) + 100000;
        }
        return requestId;
    }

    /**
     * Builds one shared parameter map for the period and odds requests, plus a separate GET whose
     * only added parameter is leagueId, filled from the currentTime argument. The date entry is
     * today's date formatted with TimeUtils.DATE_FORMAT. matchId and sportId are only passed on to
     * the consumer.
     */
    public void loadRelatedMatches(String currentTime, int matchId, int sportId) {
        Map<String, Object> params = new HashMap<>();
        params.put("date", TimeUtils.format(new Date(), TimeUtils.DATE_FORMAT));
        params.put("sportType", sportId);
        params.put("bookId", String.valueOf(MatchConstants.ScoreSetConstant.awaySetCount));
        // userId is sent only when getUid returns a value greater than zero.
        if (BaseHttpApi.getUid() != null && BaseHttpApi.getUid() > 0) {
            params.put("userId", BaseHttpApi.getUid());
        }
        params.put("isFormated", 1);
        Observable<MatchRelateResponse> relateObservable =
                matchHttpApi.applyCommonHeaders(RxHttp.get(BaseHttpApi.getApiHost() + "/qiutx-score/v2/app/getLeagueList"))
                        .addParam("leagueId", currentTime)
                        .asResponse(MatchRelateResponse.class)
                        .subscribeOn(SchedulersUtils.io());
        // Period and odds failures are replaced by empty responses, so the merge keeps running and
        // the consumer still receives one object of each type. Only a league list failure reaches
        // the error callback below, which ends the merge.
        Observable<MatchListPeriodAndStatsResponse> eventsObservable =
                this.fetchPeriodAndStats(params).onErrorResumeNext(Observable.just(MatchListPeriodAndStatsResponseFunction.emptyResponse()));
        Observable<MatchListOddsResponse> oddsObservable =
                this.fetchMatchOdds(params).onErrorResumeNext(Observable.just(MatchListOddsResponseFunction.emptyResponse()));
        // merge subscribes to all three sources at once. Results arrive on the main thread in
        // whatever order the requests finish, and RelateMatchConsumer buffers them until it holds
        // one of each.
        Disposable disposal = Observable.merge(eventsObservable, oddsObservable, relateObservable)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RelateMatchConsumer(this, matchId, sportId),
                        new OnError() {
                            @Override
                            public void onError(ErrorInfo error) throws Exception {
                                relateMatchData.setError(error.getErrorCode(), error.getErrorMsg());
                            }
                        });
        addDisposable(disposal);
        // sportType 为 1 时额外拉取关注事件
        int sportType = getSportType(params);
        // The same params map is passed on. loadMatchEvents writes userId and isFormated into it
        // again with the same values.
        if (sportType == 1) {
            loadMatchEvents(params);
        }
    }

    /**
     * Reads sportType back from the map. It returns 1 when the key is missing or when the value is
     * not an Integer, in which case the ClassCastException is caught here. Example: sportId 2
     * stored by loadRelatedMatches returns 2, so no events request is made.
     */
    public final int getSportType(Map<String, Object> params) {
        try {
            if (params.get("sportType") != null) {
                return (Integer) params.get("sportType");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 1;
    }

    /**
     * A liveStream that is non-empty and not the text "null" (in any letter case) is published
     * directly, with no request. Otherwise a play URL is requested with a signed query.
     */
    public void loadVideoPlayUrl(String matchId, String liveStream) {
        // 已有直播流地址，直接使用
        if (!TextUtils.isEmpty(liveStream) && !"null".equalsIgnoreCase(liveStream)) {
            videoUrlData.setData(liveStream);
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("appid", "10002");
        params.put("vid", matchId);
        params.put("time", String.valueOf(System.currentTimeMillis()));
        // The signature is built from the map as filled so far, so it has to be computed after
        // appid, vid and time are set.
        params.put("sign", VidLiveUtil.sign(VidLiveUtil.buildSignContent(params)));
        // Bound with RxLife.asOnMain, so results are delivered on the main thread and tied to this
        // view model, instead of going through addDisposable.
        Disposable disposable = matchHttpApi
                .applyCommonHeaders(RxHttp.get(HttpApiConstant.getLiveM3u8Url()))
                .addParams(params)
                .asClass(String.class)
                .as(RxLife.asOnMain(this))
                .subscribe(
                        s -> handleVideoPlayUrl(s),
                        throwable -> handleVideoPlayError(throwable)
                );
    }

    public void loadMatchDetail(int matchId) {
        // Either the entity or the error goes to detailData; the entity also starts the schedule
        // requests (related matches, periods, odds, events).
        Disposable disposable = matchHttpApi.fetchMatchDetail(matchId, new ScopeCallback<MatchDetailEntity>(this) {
            @Override
            public void onSuccess(MatchDetailEntity matchDetail) {
                detailData.setData(matchDetail);
                scheduleDetailData.setData(matchDetail);
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                detailData.setError(errCode, errMsg);
            }
        });
        addDisposable(disposable);
    }

    /**
     * On success, followResultData receives the status that was requested, not anything parsed
     * from the response message.
     */
    public void updateFollowStatus(String matchId, int status) {
        Disposable disposable = matchHttpApi.submitSurveyVote(matchId, status, new ScopeCallback<String>(this) {
            @Override
            public void onSuccess(String msg) {
                followResultData.setData(status);
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                followResultData.setError(errCode, errMsg);
            }
        });
        addDisposable(disposable);
    }

    /**
     * A null map is replaced by a new one. A non-null map is changed in place, so the caller's map
     * gains userId and isFormated.
     */
    public void loadMatchEvents(Map<String, Object> params) {
        Map<String, Object> requestParams = params != null ? params : new HashMap<>();
        if (BaseHttpApi.getUid() != null && BaseHttpApi.getUid() > 0) {
            requestParams.put("userId", BaseHttpApi.getUid());
        }
        requestParams.put("isFormated", 1);
        // Success goes to postEventList on the main thread; failure goes through
        // EventListErrorHandler to the error state of eventListData.
        Disposable disposable = this.fetchMatchEvents(requestParams)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(eventListResponse -> postEventList(eventListResponse),
                        new EventListErrorHandler(this));
        addDisposable(disposable);
    }

    /**
     * Builds the POST without starting it. The JSON body comes from params, the raw string list is
     * converted by MatchEventListResponseFunction, and the network call runs on the IO scheduler
     * once a caller subscribes.
     */
    public Observable<MatchEventListResponse> fetchMatchEvents(Map<String, Object> params) {
        return matchHttpApi
                .applyCommonHeaders(RxHttp.postJson(BaseHttpApi.getApiHost() + "/qiutx-score/v1/app/match/follow/events"))
                .addParams(params)
                .asResponseList(String.class)
                .subscribeOn(SchedulersUtils.io())
                .map(new MatchEventListResponseFunction());
    }

    /**
     * Result or error goes to surveyData; the disposable is registered like the other requests.
     */
    public void loadMatchSurvey(String matchId) {
        Disposable disposable = matchHttpApi.fetchMatchSurvey(matchId, new ScopeCallback<MatchSurvey>(this) {
            @Override
            public void onSuccess(MatchSurvey entity) {
                surveyData.setData(entity);
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                surveyData.setError(errCode, errMsg);
            }
        });
        addDisposable(disposable);
    }

    /**
     * Same shape as fetchMatchEvents, but for odds; the result is converted by
     * MatchListOddsResponseFunction.
     */
    public Observable<MatchListOddsResponse> fetchMatchOdds(Map<String, Object> params) {
        return matchHttpApi
                .applyCommonHeaders(RxHttp.postJson(BaseHttpApi.getApiHost() + "/qiutx-score/v1/app/match/list/odds"))
                .addParams(params)
                .asResponseList(String.class)
                .subscribeOn(SchedulersUtils.io())
                .map(new MatchListOddsResponseFunction());
    }

    /**
     * Same shape as fetchMatchEvents, but for period and statistics; the result is converted by
     * MatchListPeriodAndStatsResponseFunction.
     */
    public Observable<MatchListPeriodAndStatsResponse> fetchPeriodAndStats(Map<String, Object> params) {
        return matchHttpApi
                .applyCommonHeaders(RxHttp.postJson(BaseHttpApi.getApiHost() + "/qiutx-score/v1/app/match/list/period"))
                .addParams(params)
                .asResponseList(String.class)
                .subscribeOn(SchedulersUtils.io())
                .map(new MatchListPeriodAndStatsResponseFunction());
    }

    private void postEventList(MatchEventListResponse response) throws Exception {
        if (response != null) {
            HashMap<Integer, MatchEventBean> map = response.events;
            if (map != null) {
                map.size();
            }
        }
        // The response is published unchanged.
        eventListData.setData(response);
    }

    private void handleVideoPlayUrl(String response) throws Exception {
        Logan.debug("getVideoPlayUrl s:" + response);
        Gson gson = new Gson();
        // Parses the response body as JSON into VidLiveUtil.LiveBean; only its play URL is
        // published.
        VidLiveUtil.LiveBean bean = gson.fromJson(response, VidLiveUtil.LiveBean.class);
        videoUrlData.setData(bean.getPlayUrl());
    }

    /**
     * Logs the failure, then publishes a normal data update rather than an error state, so
     * observers cannot tell a failure apart from an empty URL by error code.
     */
    private void handleVideoPlayError(Throwable throwable) throws Exception {
        Logan.debug("getVideoPlayUrl throwable:" + throwable);
        videoUrlData.setData("");
    }

    private void notifyEventListError(ErrorInfo error) throws Exception {
        eventListData.setError(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * Static bridge that lets EventListErrorHandler reach the private notifyEventListError.
     */
    public static void onEventListError(MatchDetailVM detailVM, ErrorInfo error) throws Exception {
        detailVM.notifyEventListError(error);
    }
}
