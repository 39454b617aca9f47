/*
 * Loads the standings views of the league held in IntentConstant.leagueId. Every request here
 * reads that static field, so it must be set before any load. loadTabs lists a season's groups.
 * loadScores and loadKnockout each take a groupId and a season, loadAppendInfo fetches the ranking
 * rules, and loadBasketScores fetches a basketball season's table. Each result goes to its own
 * LiveDataWrap, as data on success or as error code and message on failure, observed on the main
 * thread and tied to this ViewModel through RxLife.
 */
package com.dorvivia.moduledata.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.core.lib.common.api.BaseHttpApi;
import com.core.lib.common.api.OnError;
import com.core.lib.common.base.BaseViewModel;
import com.core.lib.common.livedata.LiveDataWrap;
import com.dorvivia.moduledata.entity.IntegralAppendInfo;
import com.dorvivia.moduledata.entity.IntegralBasketballUseData;
import com.dorvivia.moduledata.entity.IntegralTabBean;
import com.dorvivia.moduledata.entity.MatchDataItem;
import com.dorvivia.moduledata.entity.ScoreData;
import com.dorvivia.moduledata.util.IntentConstant;
import com.pelrezo.RxHttp;
import com.rxjava.rxlife.RxLife;

import java.util.List;

/**
 * Standings of the league LeagueLibActivity opened (IntentConstant.leagueId): a season's groups,
 * a group's table by rank type (every group's when no group is given), the ranking rules and a
 * knockout stage's matches.
 */
public class MatchLibIntegralVM extends BaseViewModel {
    /**
     * Supplies the common headers for all five requests.
     */
    public BaseHttpApi httpApi = new BaseHttpApi();

    public LiveDataWrap<List<IntegralTabBean>> tabsLiveData = new LiveDataWrap<>();
    /**
     * One wrap serves every group and rankType, so observers cannot tell from the wrap alone which
     * split a list belongs to.
     */
    public LiveDataWrap<List<ScoreData>> scoreLiveData = new LiveDataWrap<>();
    public LiveDataWrap<IntegralAppendInfo> appendInfoLiveData = new LiveDataWrap<>();
    public LiveDataWrap<List<MatchDataItem>> knockoutLiveData = new LiveDataWrap<>();
    public LiveDataWrap<List<IntegralBasketballUseData>> basketLiveData = new LiveDataWrap<>();

    public MatchLibIntegralVM(@NonNull Application application) {
        super(application);
    }

    /**
     * seasonId is a String here, but a long in loadScores and loadAppendInfo; a caller holding one
     * form must convert it for the other.
     */
    public void loadTabs(String seasonId) {
        httpApi.applyCommonHeaders(RxHttp.get(BaseHttpApi.getApiHost() + "/qiutx-score/app/matchLib/integral/tabs"))
                .addParam("leagueId", IntentConstant.leagueId)
                .addParam("seasonId", seasonId)
                .asResponseList(IntegralTabBean.class)
                .as(RxLife.asOnMain(this))
                .subscribe(list -> tabsLiveData.setData(list),
                        (OnError) info -> tabsLiveData.setError(info.getErrorCode(), info.getErrorMsg()));
    }

    // rankType: 1 all, 2 home, 3 away, 4 first half, 5 second half; basketball 10 all, 11 home, 12 away.
    public void loadScores(String groupId, long seasonId, int rankType) {
        // groupId is passed as given, with the league from IntentConstant. rankType chooses the
        // split from the comment above: for example, 4 gives football first-half results and 11
        // gives basketball home games.
        httpApi.applyCommonHeaders(RxHttp.get(BaseHttpApi.getApiHost() + "/qiutx-score/app/matchLib/integral/score"))
                .addParam("leagueId", IntentConstant.leagueId)
                .addParam("groupId", groupId)
                .addParam("seasonId", seasonId)
                .addParam("rankType", rankType)
                .asResponseList(ScoreData.class)
                .as(RxLife.asOnMain(this))
                .subscribe(list -> scoreLiveData.setData(list),
                        (OnError) info -> scoreLiveData.setError(info.getErrorCode(), info.getErrorMsg()));
    }

    /**
     * Only the league and a long seasonId are sent; the single IntegralAppendInfo reply lands in
     * appendInfoLiveData.
     */
    public void loadAppendInfo(long seasonId) {
        httpApi.applyCommonHeaders(RxHttp.get(BaseHttpApi.getApiHost() + "/qiutx-score/app/matchLib/integral/append"))
                .addParam("leagueId", IntentConstant.leagueId)
                .addParam("seasonId", seasonId)
                .asResponse(IntegralAppendInfo.class)
                .as(RxLife.asOnMain(this))
                .subscribe(info -> appendInfoLiveData.setData(info),
                        (OnError) info -> appendInfoLiveData.setError(info.getErrorCode(), info.getErrorMsg()));
    }

    // The matches of a knockout stage (a group with promotionFlag).
    public void loadKnockout(String groupId, String seasonId) {
        // Sends the static league with groupId and a String seasonId; the matches arrive as
        // MatchDataItem rows.
        httpApi.applyCommonHeaders(RxHttp.get(BaseHttpApi.getApiHost() + "/qiutx-score/app/matchLib/integral/knockout"))
                .addParam("leagueId", IntentConstant.leagueId)
                .addParam("groupId", groupId)
                .addParam("seasonId", seasonId)
                .asResponseList(MatchDataItem.class)
                .as(RxLife.asOnMain(this))
                .subscribe(list -> knockoutLiveData.setData(list),
                        (OnError) info -> knockoutLiveData.setError(info.getErrorCode(), info.getErrorMsg()));
    }

    // A basketball season's standings, group by group (win-loss, win rate, games behind, last ten, streak).
    public void loadBasketScores(String seasonId) {
        // No group or rank type is sent: one call returns the season's table as
        // IntegralBasketballUseData rows.
        httpApi.applyCommonHeaders(RxHttp.get(BaseHttpApi.getApiHost() + "/qiutx-score/app/matchLib/integral/basketball"))
                .addParam("leagueId", IntentConstant.leagueId)
                .addParam("seasonId", seasonId)
                .asResponseList(IntegralBasketballUseData.class)
                .as(RxLife.asOnMain(this))
                .subscribe(list -> basketLiveData.setData(list),
                        (OnError) info -> basketLiveData.setError(info.getErrorCode(), info.getErrorMsg()));
    }
}
