/*
 * Loads the data tab's league lists for one sport from two match-library endpoints. Each list is
 * published on its own LiveDataWrap, as data on success or as error code and message on failure.
 * Both requests carry the common headers from httpApi and are observed on the main thread, tied to
 * this ViewModel through RxLife. They share no state, so either may be called first.
 */
package com.dorvivia.moduledata.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.core.lib.common.api.BaseHttpApi;
import com.core.lib.common.api.OnError;
import com.core.lib.common.base.BaseViewModel;
import com.core.lib.common.livedata.LiveDataWrap;
import com.dorvivia.moduledata.entity.MatchLibGroup;
import com.module.match.data.entity.MatchTabEntity;
import com.pelrezo.RxHttp;
import com.rxjava.rxlife.RxLife;

import java.util.List;

/**
 * The data tab of one sport: its recommended leagues, and the leagues of an area grouped by
 * country or category.
 */
public class DataHomeVM extends BaseViewModel {
    /**
     * Supplies the common headers for both requests.
     */
    public BaseHttpApi httpApi = new BaseHttpApi();

    public LiveDataWrap<List<MatchTabEntity>> recommendMatchLiveData = new LiveDataWrap<>();
    public LiveDataWrap<List<MatchLibGroup>> matchLibGroupLiveData = new LiveDataWrap<>();

    public DataHomeVM(@NonNull Application application) {
        super(application);
    }

    /**
     * sportType is sent as sportId; the reply is read as a list of MatchTabEntity, the recommended
     * leagues.
     */
    public void loadRecommendMatches(int sportType) {
        httpApi.applyCommonHeaders(RxHttp.get(BaseHttpApi.getApiHost() + "/qiutx-score/app/matchLib/recommend"))
                .addParam("sportId", sportType)
                .asResponseList(MatchTabEntity.class)
                .as(RxLife.asOnMain(this))
                .subscribe(list -> recommendMatchLiveData.setData(list),
                        (OnError) info -> recommendMatchLiveData.setError(info.getErrorCode(), info.getErrorMsg()));
    }

    // area is the continent key, e.g. "欧洲".
    public void loadMatchLibGroups(String area, int sportType) {
        // Sends both sportId and area, and reads each reply row as a MatchLibGroup holding one
        // country's or category's leagues; results for any area go to the same
        // matchLibGroupLiveData.
        httpApi.applyCommonHeaders(RxHttp.get(BaseHttpApi.getApiHost() + "/qiutx-score/app/matchLib/area/group"))
                .addParam("sportId", sportType)
                .addParam("area", area)
                .asResponseList(MatchLibGroup.class)
                .as(RxLife.asOnMain(this))
                .subscribe(list -> matchLibGroupLiveData.setData(list),
                        (OnError) info -> matchLibGroupLiveData.setError(info.getErrorCode(), info.getErrorMsg()));
    }
}
