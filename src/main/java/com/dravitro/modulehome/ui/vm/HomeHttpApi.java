/*
 * Wraps the home module's HTTP endpoints. Each request method builds a GET or JSON POST on
 * getApiHost() with applyCommonHeaders, parses the response into a model or list, and binds the
 * stream to the callback's scope via RxLife.asOnMain. Results go to callback.onSuccess and errors
 * to callback.onFailed with code and message. Each request method returns the Disposable from
 * subscribe. Requests tied to a user send getUserIdOrDeviceId, which uses the login uid when
 * logged in and the device id otherwise.
 */
package com.dravitro.modulehome.ui.vm;

import android.text.TextUtils;

import com.core.lib.common.api.BaseHttpApi;
import com.core.lib.common.api.OnError;
import com.core.lib.common.callback.ScopeCallback;
import com.core.lib.common.manager.LoginManager;
import com.pelrezo.RxHttp;
import com.rxjava.rxlife.RxLife;
import com.dravitro.modulehome.model.ChannelData;
import com.dravitro.modulehome.model.ChannelRecommendData;
import com.dravitro.modulehome.model.HomeLableData;
import com.dravitro.modulehome.model.LiveSearch;
import com.dravitro.modulehome.model.RecentlyMatchResponse;
import com.dravitro.modulehome.model.ZhiBoResp;

import io.reactivex.disposables.Disposable;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeHttpApi extends BaseHttpApi {

    //频道记载
    public Disposable queryChannelLabels(ScopeCallback<List<ChannelData>> callback) {
        // This is the same endpoint and parameter as queryHomeLabels, but the response list is
        // parsed as ChannelData.
        return applyCommonHeaders(RxHttp.get(getApiHost() + "/qiutx-score/app/speed/tournament/label/userIdOrDeviceId/v2/query"))
                .addParam("userIdOrDeviceId", getUserIdOrDeviceId())
                .asResponseList(ChannelData.class).as(RxLife.asOnMain(callback.getScope()))
                .subscribe(callback::onSuccess,
                        (OnError) errorInfo -> callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg()));
    }


    //推荐频道记载
    public Disposable queryRecommendLabels(ScopeCallback<ChannelRecommendData> callback) {
        return applyCommonHeaders(RxHttp.get(getApiHost() + "/qiutx-score/app/speed/tournament/label/query"))
                .asResponse(ChannelRecommendData.class).as(RxLife.asOnMain(callback.getScope()))
                .subscribe(callback::onSuccess,
                        (OnError) errorInfo -> callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg()));
    }

    //更新频道状态
    public Disposable saveTournamentLabels(String tournamentIds, ScopeCallback<String> callback) {
        // The body carries the user or device id and the comma-joined ids. A JSONException is
        // printed, and the request is still sent with whatever fields were put.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userIdOrDeviceId", getUserIdOrDeviceId());
            jsonObject.put("tournamentIds", tournamentIds);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSON text built above is the request body; the response is read as a plain String.
        return applyCommonHeaders(RxHttp.postJson(getApiHost() + "/qiutx-score/app/speed/tournament/label/save"))
                .setJsonParams(jsonObject.toString())
                .asResponse(String.class).as(RxLife.asOnMain(callback.getScope()))
                .subscribe(callback::onSuccess,
                        (OnError) errorInfo -> callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg()));
    }


    public Disposable queryHotTournaments(ScopeCallback<List<String>> callback) {
        // This request sends no parameters and parses the response as a list of strings.
        return applyCommonHeaders(RxHttp.get(getApiHost() + "/qiutx-score/v10/followTournament/hot"))
                .asResponseList(String.class).as(RxLife.asOnMain(callback.getScope()))
                .subscribe(callback::onSuccess,
                        (OnError) errorInfo -> callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg()));
    }

    public Disposable queryLiveList(String pageNum, ScopeCallback<ZhiBoResp> callback) {
        // The page size is fixed at "15"; pageNum arrives already converted to a string.
        return applyCommonHeaders(RxHttp.get(getApiHost() + "/live-product/anonymous/new/app/live/list"))
                .addParam("pageNum", pageNum)
                .addParam("pageSize", "15")
                .asResponse(ZhiBoResp.class).as(RxLife.asOnMain(callback.getScope()))
                .subscribe(callback::onSuccess,
                        (OnError) errorInfo -> callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg()));
    }

    public Disposable queryRecentMatches(String leagueId, ScopeCallback<RecentlyMatchResponse> callback) {
        // The league is sent under the parameter name tournamentId.
        return applyCommonHeaders(RxHttp.get(getApiHost() + "/qiutx-score/app/speed/match/index"))
                .addParam("tournamentId", leagueId)
                .asResponse(RecentlyMatchResponse.class).as(RxLife.asOnMain(callback.getScope()))
                .subscribe(callback::onSuccess,
                        (OnError) errorInfo -> callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg()));
    }

    public Disposable queryHomeLabels(ScopeCallback<List<HomeLableData>> callback) {
        // This is the same endpoint as queryChannelLabels, with the response parsed as
        // HomeLableData.
        return applyCommonHeaders(RxHttp.get(getApiHost() + "/qiutx-score/app/speed/tournament/label/userIdOrDeviceId/v2/query"))
                .addParam("userIdOrDeviceId", getUserIdOrDeviceId())
                .asResponseList(HomeLableData.class).as(RxLife.asOnMain(callback.getScope()))
                .subscribe(callback::onSuccess,
                        (OnError) errorInfo -> callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg()));
    }

    public Disposable searchLive(String keyword, String searchType, ScopeCallback<LiveSearch> callback) {
        // searchType selects the kind of result: callers in this package pass "2" for anchors and
        // "3" for live rooms.
        return applyCommonHeaders(RxHttp.postJson(getApiHost() + "/live-product/anonymous/v1/appstoresearch"))
                .addParam("keyword", keyword)
                .addParam("searchType", searchType)
                .asResponse(LiveSearch.class)
                .map(HomeHttpApi::passThroughSearch)
                .as(RxLife.asOnMain(callback.getScope()))
                .subscribe(response -> deliverSearchResult(callback, response),
                        (OnError) errorInfo -> callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg()));
    }

    /**
     * Identity mapping: the parsed LiveSearch passes through unchanged.
     */
    public static LiveSearch passThroughSearch(LiveSearch liveSearch) throws Exception {
        return liveSearch;
    }

    /**
     * Forwards the response to onSuccess unchanged, including any checked exception thrown there.
     */
    public static void deliverSearchResult(ScopeCallback<LiveSearch> callback, LiveSearch response) throws Exception {
        callback.onSuccess(response);
    }

    public final String getUserIdOrDeviceId() {
        String userIdOrDeviceId = "";
        // When logged in, "" + uid turns the uid into text, e.g. uid 1024 gives "1024"; otherwise
        // the device id is used.
        if (LoginManager.isLogin()) {
            userIdOrDeviceId = userIdOrDeviceId + LoginManager.getUid();
        } else {
            userIdOrDeviceId = getDeviceId();
        }
        // A null device id becomes "", so callers never receive null.
        userIdOrDeviceId = TextUtils.isEmpty(userIdOrDeviceId) ? "" : userIdOrDeviceId;
        return userIdOrDeviceId;
    }

}
