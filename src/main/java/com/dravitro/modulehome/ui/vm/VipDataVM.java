/*
 * Requests VIP data from LiveHttpApi with caller-supplied pay, type and channel values. It posts
 * the raw response string, or the failure code and message, to resultLiveData. Each response or
 * failure posts a new LiveDataResult.
 */
package com.dravitro.modulehome.ui.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.core.lib.common.api.LiveHttpApi;
import com.core.lib.common.base.BaseViewModel;
import com.core.lib.common.callback.ScopeCallback;
import com.core.lib.common.livedata.LiveDataResult;

public class VipDataVM extends BaseViewModel {

    public LiveHttpApi liveApi = new LiveHttpApi();
    public MutableLiveData<LiveDataResult<String>> resultLiveData = new MutableLiveData<>();

    public VipDataVM(@NonNull Application application) {
        super(application);
    }

    public void requestVipData(String pay,String type,String channel){
        // The three arguments are forwarded unchanged, with no checks here.
        liveApi.getVipData(pay, type, channel, new ScopeCallback<String>(this) {
            @Override
            public void onSuccess(String s) {
                LiveDataResult<String> liveDataResult = new LiveDataResult<>();
                liveDataResult.setData(s);
                resultLiveData.setValue(liveDataResult);
            }

            @Override
            public void onFailed(int code, String message) {
                LiveDataResult<String> liveDataResult = new LiveDataResult<>();
                liveDataResult.setError(code,message);
                resultLiveData.setValue(liveDataResult);
            }
        });
    }
}
