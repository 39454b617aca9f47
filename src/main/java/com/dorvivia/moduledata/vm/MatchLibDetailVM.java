/*
 * Fetches a league's seasons and its per-season lists from match-library endpoints, each result
 * landing in its own LiveDataWrap as data or as error code and message. loadSeasons and
 * loadFifaRank take the league as an argument. loadBest, loadRank and loadRankExtend instead read
 * the static IntentConstant.leagueId, so that field must hold the right league before they run.
 * Every request carries httpApi's common headers and is observed on the main thread, tied to this
 * ViewModel through RxLife.
 */
package com.dorvivia.moduledata.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.core.lib.common.api.BaseHttpApi;
import com.core.lib.common.api.OnError;
import com.core.lib.common.base.BaseViewModel;
import com.core.lib.common.livedata.LiveDataWrap;
import com.dorvivia.moduledata.entity.MatchLibBest;
import com.dorvivia.moduledata.entity.MatchLibRankData;
import com.dorvivia.moduledata.entity.MatchLibSeasonResponse;
import com.dorvivia.moduledata.util.IntentConstant;
import com.module.match.data.entity.MatchLibSeason;
import com.pelrezo.RxHttp;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.List;

/**
 * The seasons of a league in the data library, and its season's best teams / players and team values.
 */
public class MatchLibDetailVM extends BaseViewModel {
    public BaseHttpApi httpApi = new BaseHttpApi();

    /**
     * Published by loadSeasons; on success it holds a list, empty when the reply had none.
     */
    public LiveDataWrap<List<MatchLibSeason>> seasonData = new LiveDataWrap<>();
    public LiveDataWrap<List<MatchLibBest>> bestData = new LiveDataWrap<>();
    public LiveDataWrap<List<MatchLibRankData.PlayerRank>> rankData = new LiveDataWrap<>();
    /**
     * Holds a single object, unlike the list-valued wraps around it.
     */
    public LiveDataWrap<MatchLibRankData.Extend> rankExtendData = new LiveDataWrap<>();
    public LiveDataWrap<List<MatchLibRankData.FifaRank>> fifaRankData = new LiveDataWrap<>();

    public MatchLibDetailVM(@NonNull Application application) {
        super(application);
    }

    /**
     * The reply wraps the season list; a null list is published as an empty ArrayList, so success
     * observers get a list to iterate rather than null.
     */
    public void loadSeasons(String leagueId) {
        httpApi.applyCommonHeaders(RxHttp.get(BaseHttpApi.getApiHost() + "/qiutx-score/app/matchLib/season/list"))
                .addParam("leagueId", leagueId)
                .asResponse(MatchLibSeasonResponse.class)
                .as(RxLife.asOnMain(this))
                .subscribe(resp -> seasonData.setData(resp.getSeasons() == null ? new ArrayList<>() : resp.getSeasons()),
                        (OnError) info -> seasonData.setError(info.getErrorCode(), info.getErrorMsg()));
    }

    // type 1: teams, 2: players, best first.
    public void loadBest(String seasonId, int sportType, int type) {
        // The league comes from the shared IntentConstant.leagueId, not from an argument;
        // seasonId, sportId and type are sent alongside it.
        httpApi.applyCommonHeaders(RxHttp.get(BaseHttpApi.getApiHost() + "/qiutx-score/app/matchLib/best/list"))
                .addParam("leagueId", IntentConstant.leagueId)
                .addParam("seasonId", seasonId)
                .addParam("sportId", sportType)
                .addParam("type", type)
                .asResponseList(MatchLibBest.class)
                .as(RxLife.asOnMain(this))
                .subscribe(list -> bestData.setData(list),
                        (OnError) info -> bestData.setError(info.getErrorCode(), info.getErrorMsg()));
    }

    // The league's teams by their players' total market value.
    public void loadRank(int sportType, String seasonId) {
        // Rows are read as MatchLibRankData.PlayerRank; the league again comes from
        // IntentConstant.leagueId, with seasonId and sportId from the caller.
        httpApi.applyCommonHeaders(RxHttp.get(BaseHttpApi.getApiHost() + "/qiutx-score/app/matchLib/team/value"))
                .addParam("leagueId", IntentConstant.leagueId)
                .addParam("seasonId", seasonId)
                .addParam("sportId", sportType)
                .asResponseList(MatchLibRankData.PlayerRank.class)
                .as(RxLife.asOnMain(this))
                .subscribe(list -> rankData.setData(list),
                        (OnError) info -> rankData.setError(info.getErrorCode(), info.getErrorMsg()));
    }

    // Whether the league's teams are national teams (isCountry 1) or clubs, and when their ranking was updated.
    public void loadRankExtend() {
        // Only the league is sent, taken from IntentConstant; the single Extend reply carries an
        // isCountry value of the kind loadFifaRank takes.
        httpApi.applyCommonHeaders(RxHttp.get(BaseHttpApi.getApiHost() + "/qiutx-score/app/matchLib/rank/extend"))
                .addParam("leagueId", IntentConstant.leagueId)
                .asResponse(MatchLibRankData.Extend.class)
                .as(RxLife.asOnMain(this))
                .subscribe(extend -> rankExtendData.setData(extend),
                        (OnError) info -> rankExtendData.setError(info.getErrorCode(), info.getErrorMsg()));
    }

    // The world ranking of national teams (isCountry 1) or clubs by points; only a league's teams when leagueId is given.
    public void loadFifaRank(String leagueId, int isCountry) {
        // A null leagueId is sent as an empty string rather than dropped, so the request always
        // carries the leagueId key; isCountry is passed through as given.
        httpApi.applyCommonHeaders(RxHttp.get(BaseHttpApi.getApiHost() + "/qiutx-score/app/matchLib/rank/list"))
                .addParam("leagueId", leagueId == null ? "" : leagueId)
                .addParam("isCountry", isCountry)
                .asResponseList(MatchLibRankData.FifaRank.class)
                .as(RxLife.asOnMain(this))
                .subscribe(list -> fifaRankData.setData(list),
                        (OnError) info -> fifaRankData.setError(info.getErrorCode(), info.getErrorMsg()));
    }
}
