/*
 * Fetches one player's data from the match-library player endpoints: profile, season matches,
 * career stats and transfers. Each load publishes to its own LiveDataWrap, as data on success or
 * as error code and message on failure. Every request is built by get, which fixes the endpoint
 * path and the playerId parameter. It is then observed on the main thread and tied to this
 * ViewModel's lifecycle through RxLife. The loads share only httpApi, so they can be called in any
 * order.
 */
package com.dorvivia.moduledata.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.core.lib.common.api.BaseHttpApi;
import com.core.lib.common.api.OnError;
import com.core.lib.common.base.BaseViewModel;
import com.core.lib.common.livedata.LiveDataWrap;
import com.dorvivia.moduledata.entity.BasketBallPlayerCareerStat;
import com.dorvivia.moduledata.entity.BasketBallPlayerInfo;
import com.dorvivia.moduledata.entity.BasketBallPlayerMatch;
import com.dorvivia.moduledata.entity.FootballPlayerTransferRecord;
import com.pelrezo.RxHttp;
import com.rxjava.rxlife.RxLife;

import java.util.List;

/**
 * A player of the data library (both sports): his profile, matches, career and transfers.
 */
public class BasketBallPlayerDetailVM extends BaseViewModel {
    /**
     * One request helper shared by every load; it adds the common headers to each GET.
     */
    public BaseHttpApi httpApi = new BaseHttpApi();

    /**
     * Set by loadPlayerInfo; an observer gets either the profile or the error of a call.
     */
    public LiveDataWrap<BasketBallPlayerInfo> playerInfoData = new LiveDataWrap<>();
    /** The player's matches of a season. */
    public LiveDataWrap<List<BasketBallPlayerMatch>> matchesData = new LiveDataWrap<>();
    public LiveDataWrap<List<BasketBallPlayerCareerStat>> careerData = new LiveDataWrap<>();
    public LiveDataWrap<List<FootballPlayerTransferRecord.RecordItem>> transferData = new LiveDataWrap<>();

    public BasketBallPlayerDetailVM(@NonNull Application application) {
        super(application);
    }

    /**
     * Builds a GET to the player endpoint named by path. For example, "career" gives the host plus
     * /qiutx-score/app/matchLib/player/career, with playerId as a query parameter; callers then
     * add their own parameters and choose the response type.
     */
    public RxHttp get(String path, String playerId) {
        return httpApi.applyCommonHeaders(RxHttp.get(BaseHttpApi.getApiHost() + "/qiutx-score/app/matchLib/player/" + path))
                .addParam("playerId", playerId);
    }

    /**
     * sportId is 2 when isBasketball is true and 1 otherwise, so one info endpoint serves both
     * sports.
     */
    public void loadPlayerInfo(String playerId, boolean isBasketball) {
        get("info", playerId).addParam("sportId", isBasketball ? 2 : 1)
                .asResponse(BasketBallPlayerInfo.class)
                .as(RxLife.asOnMain(this))
                .subscribe(info -> playerInfoData.setData(info),
                        (OnError) info -> playerInfoData.setError(info.getErrorCode(), info.getErrorMsg()));
    }

    // matchType 1: the regular season (常规), 2: every stage of the season (赛季); seasonId "" for every season.
    public void loadMatches(String playerId, String seasonId, int matchType, boolean refresh) {
        get("matches", playerId).addParam("seasonId", seasonId).addParam("matchType", matchType)
                .asResponseList(BasketBallPlayerMatch.class)
                .as(RxLife.asOnMain(this))
                .subscribe(list -> matchesData.setData(list),
                        (OnError) info -> matchesData.setError(info.getErrorCode(), info.getErrorMsg()));
    }

    /**
     * Career stats take no season or sport filter: only playerId is sent.
     */
    public void loadCareer(String playerId) {
        get("career", playerId)
                .asResponseList(BasketBallPlayerCareerStat.class)
                .as(RxLife.asOnMain(this))
                .subscribe(list -> careerData.setData(list),
                        (OnError) info -> careerData.setError(info.getErrorCode(), info.getErrorMsg()));
    }

    /**
     * No sportId is sent, and the rows are read as FootballPlayerTransferRecord.RecordItem for
     * either sport.
     */
    public void loadTransfers(String playerId) {
        get("transfer", playerId)
                .asResponseList(FootballPlayerTransferRecord.RecordItem.class)
                .as(RxLife.asOnMain(this))
                .subscribe(list -> transferData.setData(list),
                        (OnError) info -> transferData.setError(info.getErrorCode(), info.getErrorMsg()));
    }
}
