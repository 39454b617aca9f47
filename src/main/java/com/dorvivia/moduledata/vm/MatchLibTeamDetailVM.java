package com.dorvivia.moduledata.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.core.lib.common.api.BaseHttpApi;
import com.core.lib.common.api.OnError;
import com.core.lib.common.base.BaseViewModel;
import com.core.lib.common.livedata.LiveDataWrap;
import com.dorvivia.moduledata.entity.MatchLibTeamBaseInfo;
import com.pelrezo.RxHttp;
import com.rxjava.rxlife.RxLife;

/**
 * A data-library team: its base info.
 */
public class MatchLibTeamDetailVM extends BaseViewModel {
    public BaseHttpApi httpApi = new BaseHttpApi();

    public LiveDataWrap<MatchLibTeamBaseInfo> teamInfoData = new LiveDataWrap<>();

    public MatchLibTeamDetailVM(@NonNull Application application) {
        super(application);
    }

    public void loadTeamInfo(int teamId) {
        httpApi.applyCommonHeaders(RxHttp.get(BaseHttpApi.getApiHost() + "/qiutx-score/app/matchLib/team/info"))
                .addParam("teamId", teamId)
                .asResponse(MatchLibTeamBaseInfo.class)
                .as(RxLife.e(this))
                .a(info -> teamInfoData.setData(info),
                        (OnError) info -> teamInfoData.setError(info.getErrorCode(), info.getErrorMsg()));
    }
}
