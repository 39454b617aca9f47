/*
 * Runs a keyword search with type code "8" and posts the response's team list, or the failure code
 * and message, to the inherited listLiveData. setKeyword must be called before loadData, which is
 * the LoadMoreVM load hook. It repeats the same request each time, with no paging.
 */
package com.dravitro.modulehome.ui.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.core.lib.common.base.presenter.LoadMoreVM;
import com.core.lib.common.callback.ScopeCallback;
import com.core.lib.common.livedata.LiveDataResult;
import com.dravitro.modulehome.model.LiveSearch;
import com.dravitro.modulehome.model.Teams;

import java.util.List;

public class LiveSearchResultTeamhVM extends LoadMoreVM<Teams> {

    public HomeHttpApi homeApi = new HomeHttpApi();
    public String keyword;

    public LiveSearchResultTeamhVM(@NonNull Application application) {
        super(application);
    }

    @Override
    public void loadData() {
        loadTeams();
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void loadTeams() {
        homeApi.searchLive(keyword, "8", new ScopeCallback<LiveSearch>(this) {
            @Override
            public void onSuccess(LiveSearch liveSearch) {
                // A null response posts nothing. A non-null one passes its team list on as
                // returned, with no filtering or sorting.
                if (liveSearch != null) {
                    List<Teams> teams = liveSearch.getTeamList();
                    LiveDataResult<List<Teams>> dataResult = new LiveDataResult<>();
                    dataResult.setData(teams);
                    listLiveData.setValue(dataResult);
                }
            }

            @Override
            public void onFailed(int code, String message) {
                LiveDataResult<List<Teams>> dataResult = new LiveDataResult<>();
                dataResult.setError(code, message);
                listLiveData.setValue(dataResult);
            }
        });
    }
}
