/*
 * Loads the basketball data tab: the best players as one bean, and each team's player statistics
 * in a map keyed by team id. Both loads register their disposable with the base view model and
 * send the result or the error to their own LiveDataWrap. The detail answer arrives as a raw
 * string and is parsed here.
 */
package com.module.match.detail.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.core.lib.common.base.BaseViewModel;
import com.core.lib.common.callback.ScopeCallback;
import com.core.lib.common.livedata.LiveDataWrap;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.module.match.data.entity.BasketballPlayerStatBean;
import com.module.match.data.entity.BasketballStatDetail;
import com.module.match.httpapi.MatchHttpApi;

import java.util.HashMap;
import java.util.Map;

/**
 * Basketball tab 数据: the best players and each team's player statistics, by team id.
 */
public class MatchBattleArrayVM extends BaseViewModel {

    public MatchHttpApi matchHttpApi = new MatchHttpApi();

    public LiveDataWrap<BasketballPlayerStatBean> playerStatData = new LiveDataWrap<>();
    public LiveDataWrap<Map<String, BasketballStatDetail>> statDetailData = new LiveDataWrap<>();

    public MatchBattleArrayVM(@NonNull Application application) {
        super(application);
    }

    public void loadPlayerStat(int matchId) {
        addDisposable(matchHttpApi.fetchBasketballPlayerStat(matchId, new ScopeCallback<BasketballPlayerStatBean>(this) {
            @Override
            public void onSuccess(BasketballPlayerStatBean bean) {
                playerStatData.setData(bean);
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                playerStatData.setError(errCode, errMsg);
            }
        }));
    }

    /** teamId null or empty asks for both teams; aggr asks for the team totals too. */
    public void loadStatDetail(int matchId, String teamId, boolean aggr) {
        // A null team id is sent as an empty string, which asks for both teams.
        addDisposable(matchHttpApi.fetchPlayerStatDetail(matchId, teamId == null ? "" : teamId, aggr, new ScopeCallback<String>(this) {
            @Override
            public void onSuccess(String body) {
                statDetailData.setData(parseTeams(body));
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                statDetailData.setError(errCode, errMsg);
            }
        }));
    }

    /** The body's team list ({"data":[{teamId, players ...}]}) keyed by team id. */
    static Map<String, BasketballStatDetail> parseTeams(String body) {
        Map<String, BasketballStatDetail> teams = new HashMap<>();
        JsonElement root = JsonParser.parseString(body);
        // The body may be wrapped as {"data":[...]} or be a bare array; any other "data" value,
        // such as an object, gives an empty map.
        JsonElement data = root.isJsonObject() && root.getAsJsonObject().has("data") ? root.getAsJsonObject().get("data") : root;
        if (data != null && data.isJsonArray()) {
            for (JsonElement team : data.getAsJsonArray()) {
                // Each team object must carry "teamId". If a team id repeats, the later entry
                // replaces the earlier one, so the map has one detail per distinct id.
                teams.put(team.getAsJsonObject().get("teamId").getAsString(), new Gson().fromJson(team, BasketballStatDetail.class));
            }
        }
        return teams;
    }
}
