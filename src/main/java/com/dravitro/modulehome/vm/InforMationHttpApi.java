/*
 * Sends a follow request for a user on a background scheduler and hands the answer, wrapped as an
 * AttentionResult, to the callback on the main thread.
 */
package com.dravitro.modulehome.vm;

import com.core.lib.common.api.BaseHttpApi;
import com.core.lib.common.api.OnError;
import com.core.lib.common.callback.ApiCallback;
import com.core.lib.common.data.live.AttentionResult;
import com.pelrezo.RxHttp;
import com.pelrezo.SchedulersUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * Follow requests of the search pages.
 */
public class InforMationHttpApi extends BaseHttpApi {

    // Follows the user (an anchor's user id); the answer is the follow state after it.
    public Disposable followAnchor(int userId, ApiCallback<AttentionResult> callback) {
        // type 1 is the follow value, as in PCLiveVM.follow. The returned Disposable is not tied
        // to any lifecycle, so the caller must dispose it to stop a late callback.
        return applyCommonHeaders(RxHttp.postForm(getApiHost() + "/qiutx-usercenter/v1/user/follow"))
                .addParam("followedUserId", userId)
                .addParam("type", 1)
                .asResponse(String.class)
                .map(AttentionResult::new)
                .subscribeOn(SchedulersUtils.defaultScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess, (OnError) errorInfo -> callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg()));
    }
}
