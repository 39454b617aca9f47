package com.core.lib.common.api;

import com.core.lib.common.callback.ScopeCallback;
import com.core.lib.common.data.live.VipConfig;
import com.pelrezo.RxHttp;
import com.rxjava.rxlife.RxLife;

import io.reactivex.disposables.Disposable;

/**
 * Requests of the live product: the noble (VIP) centre's config and opening a tier.
 */
public class LiveHttpApi extends BaseHttpApi {

    /** The tiers with the signed-in user's tier and balances. */
    public Disposable getVipConfig(ScopeCallback<VipConfig> callback) {
        return applyCommonHeaders(RxHttp.get(getLiveProductBase() + "/v1/vip/config"))
                .asResponse(VipConfig.class).as(RxLife.e(callback.getScope()))
                .a(callback::onSuccess, (OnError) errorInfo -> callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg()));
    }

    /** Opens, renews or upgrades tier vipId, paid from the wallet (opened from an anchor's room, if any). */
    public Disposable getVipData(String anchorId, String roomId, String vipId, ScopeCallback<String> callback) {
        return applyCommonHeaders(RxHttp.postForm(getLiveProductBase() + "/v1/vip/open"))
                .addParam("anchorId", anchorId).addParam("roomId", roomId).addParam("vipId", vipId)
                .asResponse(String.class).as(RxLife.e(callback.getScope()))
                .a(callback::onSuccess, (OnError) errorInfo -> callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg()));
    }
}
