package com.core.lib.common.api;

import com.core.lib.common.callback.ScopeCallback;
import com.core.lib.common.data.live.ChatRoomIdentity;
import com.core.lib.common.data.live.Gift;
import com.core.lib.common.data.live.GiftPointMatch;
import com.core.lib.common.data.live.UserWealth;
import com.core.lib.common.data.live.VipConfig;
import com.pelrezo.RxHttp;
import com.rxjava.rxlife.RxLife;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

/**
 * Requests of the live product: the noble (VIP) centre's config and opening a tier.
 */
public class LiveHttpApi extends BaseHttpApi {

    /** The tiers with the signed-in user's tier and balances. */
    public Disposable getVipConfig(ScopeCallback<VipConfig> callback) {
        return applyCommonHeaders(RxHttp.get(getLiveProductBase() + "/v1/vip/config"))
                .asResponse(VipConfig.class).as(RxLife.asOnMain(callback.getScope()))
                .subscribe(callback::onSuccess, (OnError) errorInfo -> callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg()));
    }

    /** Opens, renews or upgrades tier vipId, paid from the wallet (opened from an anchor's room, if any). */
    public Disposable getVipData(String anchorId, String roomId, String vipId, ScopeCallback<String> callback) {
        return applyCommonHeaders(RxHttp.postForm(getLiveProductBase() + "/v1/vip/open"))
                .addParam("anchorId", anchorId).addParam("roomId", roomId).addParam("vipId", vipId)
                .asResponse(String.class).as(RxLife.asOnMain(callback.getScope()))
                .subscribe(callback::onSuccess, (OnError) errorInfo -> callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg()));
    }

    /** The gift list of the last fetchGiftList, shown first while a new one loads. */
    public static List<Gift> cachedGiftList;

    /** The signed-in user's coins and points. */
    public Disposable fetchUserWealth(ScopeCallback<UserWealth> callback) {
        return applyCommonHeaders(RxHttp.get(getLiveProductBase() + "/v1/user/wealth"))
                .asResponse(UserWealth.class).as(RxLife.asOnMain(callback.getScope()))
                .subscribe(callback::onSuccess, (OnError) errorInfo -> callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg()));
    }

    /** Sends num of gift giftId (from the backpack when the user holds it) to toUid in roomId. */
    public Disposable sendGift(String giftId, String price, String num, String toUid, String roomId, ScopeCallback<GiftPointMatch> callback) {
        return applyCommonHeaders(RxHttp.postForm(getLiveProductBase() + "/v1/gift/send"))
                .addParam("giftId", giftId).addParam("price", price).addParam("num", num)
                .addParam("toUid", toUid).addParam("roomId", roomId)
                .asResponse(GiftPointMatch.class).as(RxLife.asOnMain(callback.getScope()))
                .subscribe(callback::onSuccess, (OnError) errorInfo -> callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg()));
    }

    public List<Gift> getCachedGiftList() {
        return cachedGiftList;
    }

    public Disposable fetchGiftList(ScopeCallback<List<Gift>> callback) {
        return fetchScopedList(getLiveProductBase() + "/anonymous/v1/gift/list", null, Gift.class, new ScopeCallback<List<Gift>>(callback.getScope()) {
            @Override
            public void onSuccess(List<Gift> list) {
                cachedGiftList = list;
                callback.onSuccess(list);
            }

            @Override
            public void onFailed(int code, String msg) {
                callback.onFailed(code, msg);
            }
        });
    }

    /** A GET of url with params whose data is a list of type. */
    public <T> Disposable fetchScopedList(String url, Map<String, ?> params, Class<T> type, ScopeCallback<List<T>> callback) {
        RxHttp request = applyCommonHeaders(RxHttp.get(url));
        if (params != null) {
            request.addParams(params);
        }
        return request.asResponseList(type).as(RxLife.asOnMain(callback.getScope()))
                .subscribe(callback::onSuccess, (OnError) errorInfo -> callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg()));
    }

    /** Whether uid is the anchor, the owner or a manager of chat room roomId. */
    public Disposable fetchChatRoomIdentity(String roomId, String uid, ScopeCallback<ChatRoomIdentity> callback) {
        return applyCommonHeaders(RxHttp.get(getLiveProductBase() + "/v1/chatroom/identity"))
                .addParam("roomId", roomId).addParam("uid", uid)
                .asResponse(ChatRoomIdentity.class).as(RxLife.asOnMain(callback.getScope()))
                .subscribe(callback::onSuccess, (OnError) errorInfo -> callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg()));
    }
}
