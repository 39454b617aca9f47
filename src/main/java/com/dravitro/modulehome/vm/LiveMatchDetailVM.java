/*
 * Asks the same match endpoint that the football score page uses and publishes only the match's
 * sportId, so the caller can pick which score page to show.
 */
package com.dravitro.modulehome.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.core.lib.common.api.BaseHttpApi;
import com.core.lib.common.livedata.LiveDataResult;
import com.dravitro.modulehome.ui.fragment.LiveScoreFootballFragment;
import com.pelrezo.RxHttp;

/**
 * The sport of a live room's match (1 football, 2 basketball), which picks its score page.
 */
public class LiveMatchDetailVM extends PCLiveVM {

    public MutableLiveData<LiveDataResult<Integer>> sportTypeResult = new MutableLiveData<>();

    public LiveMatchDetailVM(@NonNull Application application) {
        super(application);
    }

    public void requestSportType(String matchId) {
        // Parses the same MatchScore shape as the score page; every other field of the answer is
        // dropped.
        deliver(api.applyCommonHeaders(RxHttp.get(BaseHttpApi.getApiHost() + "/qiutx-score/v5/match/match").addParam("id", matchId))
                .asResponse(LiveScoreFootballFragment.MatchScore.class).map(m -> m.sportId), sportTypeResult);
    }
}
