package com.dorvivia.moduledata.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.core.lib.common.api.BaseHttpApi;
import com.core.lib.common.api.OnError;
import com.core.lib.common.base.BaseViewModel;
import com.core.lib.common.livedata.LiveDataWrap;
import com.dorvivia.moduledata.entity.MatchLibSeasonResponse;
import com.module.match.data.entity.MatchLibSeason;
import com.pelrezo.RxHttp;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.List;

/**
 * The seasons of a league in the data library.
 */
public class MatchLibDetailVM extends BaseViewModel {
    public BaseHttpApi httpApi = new BaseHttpApi();

    public LiveDataWrap<List<MatchLibSeason>> seasonData = new LiveDataWrap<>();

    public MatchLibDetailVM(@NonNull Application application) {
        super(application);
    }

    public void loadSeasons(String leagueId) {
        httpApi.applyCommonHeaders(RxHttp.get(BaseHttpApi.getApiHost() + "/qiutx-score/app/matchLib/season/list"))
                .addParam("leagueId", leagueId)
                .asResponse(MatchLibSeasonResponse.class)
                .as(RxLife.e(this))
                .a(resp -> seasonData.setData(resp.getSeasons() == null ? new ArrayList<>() : resp.getSeasons()),
                        (OnError) info -> seasonData.setError(info.getErrorCode(), info.getErrorMsg()));
    }
}
