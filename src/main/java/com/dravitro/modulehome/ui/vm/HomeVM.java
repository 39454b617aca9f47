/*
 * Loads three home-screen data sets through HomeHttpApi: the label tabs, a league's recent matches
 * and pages of the live list. Each loader publishes a LiveDataResult on its own MutableLiveData. A
 * success sets the data and the success flag. A null body or a failure becomes an error result,
 * using the fixed network-error text when errMsg is empty.
 */
package com.dravitro.modulehome.ui.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.core.lib.common.base.BaseViewModel;
import com.core.lib.common.callback.ScopeCallback;
import com.core.lib.common.livedata.LiveDataResult;
import com.dravitro.modulehome.model.HomeLableData;
import com.dravitro.modulehome.model.RecentlyMatchData;
import com.dravitro.modulehome.model.RecentlyMatchResponse;
import com.dravitro.modulehome.model.ZhiBoResp;

import java.util.List;

public class HomeVM extends BaseViewModel {
    public HomeHttpApi api = new HomeHttpApi();
    public MutableLiveData<LiveDataResult<List<HomeLableData>>> labelsLive = new MutableLiveData<>();

    public MutableLiveData<LiveDataResult<List<RecentlyMatchData>>> recentMatchesLive = new MutableLiveData<>();

    public MutableLiveData<LiveDataResult<ZhiBoResp>> liveResultLive = new MutableLiveData<>();

    public HomeVM(@NonNull Application application) {
        super(application);
    }

    public void loadLiveList(int i) {
        // The page index is turned into text with i + "", e.g. 2 becomes "2"; the api fixes 15
        // items per page.
        api.queryLiveList(i + "", new ScopeCallback<ZhiBoResp>(this) {
            @Override
            public void onSuccess(ZhiBoResp data) {
                // A null body is routed to onFailed so observers see an error, not null data.
                if (data == null) {
                    onFailed(-1, "");
                    return;
                }
                LiveDataResult<ZhiBoResp> result = new LiveDataResult<>();
                result.setSuccess(true);
                result.setData(data);
                liveResultLive.setValue(result);
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                LiveDataResult<ZhiBoResp> result = new LiveDataResult<>();
                result.setError(errCode, TextUtils.isEmpty(errMsg) ? "网络异常,请稍后再试" : errMsg);
                liveResultLive.setValue(result);
            }
        });
    }

    public void loadRecentMatches(String leagueId) {
        api.queryRecentMatches(leagueId, new ScopeCallback<RecentlyMatchResponse>(this) {
            @Override
            public void onSuccess(RecentlyMatchResponse data) {
                if (data == null) {
                    onFailed(-1, "");
                    return;
                }
                LiveDataResult<List<RecentlyMatchData>> result = new LiveDataResult<>();
                // Only matchList is published; the rest of RecentlyMatchResponse is dropped.
                result.setData(data.matchList);
                result.setSuccess(true);
                recentMatchesLive.setValue(result);
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                LiveDataResult<List<RecentlyMatchData>> result = new LiveDataResult<>();
                result.setError(errCode, TextUtils.isEmpty(errMsg) ? "网络异常,请稍后再试" : errMsg);
                recentMatchesLive.setValue(result);
            }
        });
    }

    public void loadHomeLabels() {
        api.queryHomeLabels(new ScopeCallback<List<HomeLableData>>(this) {
            @Override
            public void onSuccess(List<HomeLableData> data) {
                // Same null rule: an absent label list becomes an error result on labelsLive.
                if (data == null) {
                    onFailed(-1, "");
                    return;
                }
                LiveDataResult<List<HomeLableData>> result = new LiveDataResult<>();
                result.setData(data);
                result.setSuccess(true);
                labelsLive.setValue(result);
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                LiveDataResult<List<HomeLableData>> result = new LiveDataResult<>();
                result.setError(errCode, TextUtils.isEmpty(errMsg) ? "网络异常,请稍后再试" : errMsg);
                labelsLive.setValue(result);
            }
        });
    }
}
