/*
 * Loads match tab labels for one match type through MatchHttpApi, caches them in the
 * MatchTabManager singleton by type, and posts each result or error to one shared LiveData.
 */
package com.module.match.home.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.core.lib.common.base.BaseViewModel;
import com.core.lib.common.callback.ScopeCallback;
import com.core.lib.common.livedata.LiveDataWrap;
import com.module.match.data.entity.MatchTabEntity;
import com.module.match.data.manager.MatchTabManager;
import com.module.match.httpapi.MatchHttpApi;

import java.util.List;

public class MatchHomeVM extends BaseViewModel {
    public MatchHttpApi httpApi = new MatchHttpApi();

    /**
     * Shared by every loadTabs call, so an emission does not say which matchType it came from.
     */
    public LiveDataWrap<List<MatchTabEntity>> tabsLiveData = new LiveDataWrap<>();

    //获取比赛页签
    public void loadTabs(int matchType) {
        addDisposable(
                httpApi.fetchScheduleLabels(matchType, new ScopeCallback<List<MatchTabEntity>>(this) {
                    @Override
                    public void onSuccess(List<MatchTabEntity> data) {
                        // Only types 2 and 1 are cached; any other type skips the manager but
                        // still posts success.
                        if (matchType == 2) {
                            MatchTabManager.getInstance().setBasketballTabs(data);//篮球页签
                        } else if (matchType == 1) {
                            MatchTabManager.getInstance().setFootballTabs(data);//足球页签
                        }

                        // Posted after the manager is updated, so an observer that reads
                        // MatchTabManager sees the new list.
                        tabsLiveData.postSuccess(data);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        tabsLiveData.postError(code, msg);
                    }
                })
        );
    }

    public MatchHomeVM(@NonNull Application application) {
        super(application);
    }
}
