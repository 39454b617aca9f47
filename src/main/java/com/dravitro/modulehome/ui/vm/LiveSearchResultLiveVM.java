package com.dravitro.modulehome.ui.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.core.lib.common.base.presenter.LoadMoreVM;
import com.core.lib.common.callback.ScopeCallback;
import com.core.lib.common.livedata.LiveDataResult;
import com.dravitro.modulehome.model.LiveSearch;
import com.dravitro.modulehome.model.LiveSearchLive;

import java.util.List;

/**
 * Backs the live-room tab of a live search. loadData runs searchLives, which sends the keyword set
 * through setKeyword with search type "3" and posts result.getLiveRooms() on the inherited
 * listLiveData.
 */
public class LiveSearchResultLiveVM extends LoadMoreVM<LiveSearchLive> {
    public String keyword;
    public HomeHttpApi api = new HomeHttpApi();


    public LiveSearchResultLiveVM(@NonNull Application application) {
        super(application);
    }

    @Override
    public void loadData() {
        searchLives();
    }
    public void setKeyword(String searchKey) {
        keyword = searchKey;
    }


    public void searchLives() {
        api.searchLive(keyword, "3", new ScopeCallback<LiveSearch>(this) {
            @Override
            public void onSuccess(LiveSearch result) {
                // A null result posts nothing; a failure posts an error result with errMsg
                // unchanged.
                if (result != null) {
                    List<LiveSearchLive> liveRooms = result.getLiveRooms();
                    LiveDataResult<List<LiveSearchLive>> liveResult = new LiveDataResult<>();
                    liveResult.setData(liveRooms);
                    listLiveData.setValue(liveResult);
                }
            }
            @Override
            public void onFailed(int errCode, String errMsg) {
                LiveDataResult<List<LiveSearchLive>> liveResult = new LiveDataResult<>();
                liveResult.setError(errCode, errMsg);
                listLiveData.setValue(liveResult);
            }
        });
    }
}
