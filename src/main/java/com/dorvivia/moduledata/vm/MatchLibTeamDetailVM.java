package com.dorvivia.moduledata.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.core.lib.common.api.BaseHttpApi;
import com.core.lib.common.api.OnError;
import com.core.lib.common.base.BaseViewModel;
import com.core.lib.common.livedata.LiveDataWrap;
import com.dorvivia.moduledata.entity.LineupPlayer;
import com.dorvivia.moduledata.entity.MatchLibTeamBaseInfo;
import com.dorvivia.moduledata.entity.MatchLibTeamTabSelect;
import com.dorvivia.moduledata.entity.TeamData;
import com.dorvivia.moduledata.entity.TeamDataBasketPlayer;
import com.dorvivia.moduledata.entity.TeamDataPlayer;
import com.pelrezo.RxHttp;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.List;

/**
 * A data-library team: its base info, its lineup, and (basketball) its seasons, season totals and
 * players' season stats.
 */
public class MatchLibTeamDetailVM extends BaseViewModel {
    public BaseHttpApi httpApi = new BaseHttpApi();

    public LiveDataWrap<MatchLibTeamBaseInfo> teamInfoData = new LiveDataWrap<>();
    public LiveDataWrap<List<LineupPlayer>> lineupData = new LiveDataWrap<>();
    public LiveDataWrap<List<TeamDataBasketPlayer>> basketLineupData = new LiveDataWrap<>();
    /** The team's seasons, as tabs. */
    public LiveDataWrap<List<MatchLibTeamTabSelect>> seasonTabsData = new LiveDataWrap<>();
    /** The team's numbers of one season. */
    public LiveDataWrap<TeamData> teamData = new LiveDataWrap<>();
    /** The players' numbers of one season. */
    public LiveDataWrap<List<TeamDataPlayer>> playerData = new LiveDataWrap<>();

    public MatchLibTeamDetailVM(@NonNull Application application) {
        super(application);
    }

    public void loadTeamInfo(int teamId) {
        httpApi.applyCommonHeaders(RxHttp.get(BaseHttpApi.getApiHost() + "/qiutx-score/app/matchLib/team/info"))
                .addParam("teamId", teamId)
                .asResponse(MatchLibTeamBaseInfo.class)
                .as(RxLife.asOnMain(this))
                .subscribe(info -> teamInfoData.setData(info),
                        (OnError) info -> teamInfoData.setError(info.getErrorCode(), info.getErrorMsg()));
    }

    // The team's players; football rows read as LineupPlayer, basketball rows as TeamDataBasketPlayer.
    public void loadLineup(int teamId, int sportType) {
        RxHttp get = httpApi.applyCommonHeaders(RxHttp.get(BaseHttpApi.getApiHost() + "/qiutx-score/app/matchLib/team/lineup"))
                .addParam("teamId", teamId);
        if (sportType == 2) {
            get.asResponseList(TeamDataBasketPlayer.class).as(RxLife.asOnMain(this))
                    .subscribe(list -> basketLineupData.setData(list),
                            (OnError) info -> basketLineupData.setError(info.getErrorCode(), info.getErrorMsg()));
        } else {
            get.asResponseList(LineupPlayer.class).as(RxLife.asOnMain(this))
                    .subscribe(list -> lineupData.setData(list),
                            (OnError) info -> lineupData.setError(info.getErrorCode(), info.getErrorMsg()));
        }
    }

    // The seasons the team played (seasonId: the season to put first, "" for the newest).
    public void loadSeasonTabs(int teamId, String seasonId, int viewMode) {
        httpApi.applyCommonHeaders(RxHttp.get(BaseHttpApi.getApiHost() + "/qiutx-score/app/matchLib/team/season/tabs"))
                .addParam("teamId", teamId)
                .addParam("seasonId", seasonId)
                .asResponseList(MatchLibTeamTabSelect.class)
                .as(RxLife.asOnMain(this))
                // The tab list is read as a list at once, so a failure shows no tabs.
                .subscribe(list -> seasonTabsData.setData(list), (OnError) info -> seasonTabsData.setData(new ArrayList<>()));
    }

    // The team's numbers of a season: totals, or per-match averages in avgStat.
    public void loadTeamData(int teamId, String seasonId, int viewMode) {
        httpApi.applyCommonHeaders(RxHttp.get(BaseHttpApi.getApiHost() + "/qiutx-score/app/matchLib/team/data"))
                .addParam("teamId", teamId)
                .addParam("seasonId", seasonId)
                .addParam("viewMode", viewMode)
                .asResponse(TeamData.class)
                .as(RxLife.asOnMain(this))
                .subscribe(data -> teamData.setData(data),
                        (OnError) info -> teamData.setError(info.getErrorCode(), info.getErrorMsg()));
    }

    // The players' per-match numbers of a season.
    public void loadPlayerData(int teamId, String seasonId) {
        httpApi.applyCommonHeaders(RxHttp.get(BaseHttpApi.getApiHost() + "/qiutx-score/app/matchLib/team/players"))
                .addParam("teamId", teamId)
                .addParam("seasonId", seasonId)
                .asResponseList(TeamDataPlayer.class)
                .as(RxLife.asOnMain(this))
                // The table is read as a list at once, so a failure shows an empty table.
                .subscribe(list -> playerData.setData(list), (OnError) info -> playerData.setData(new ArrayList<>()));
    }
}
