/*
 * Supplies the live chat panel around a match with gifts, backpack items, user balance, VIP data
 * and the user's chat-room role, each held in a MutableLiveData the UI observes. Most loaders go
 * through LiveHttpApi with a ScopeCallback bound to this view model; loadUserWealth, loadGiftList,
 * loadPackList and loadVipConfig ignore failures. sendGift and updateUserInfo also write the new
 * points or balance into the user cached by LoginManager, so later reads from LoginManager see the
 * change. loadUserInfo alone builds its request with RxHttp, and it routes errors to
 * LiveChatErrorHandler, which drops them.
 */
package com.module.match.detail.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.core.lib.common.api.BaseHttpApi;
import com.core.lib.common.api.ErrorInfo;
import com.core.lib.common.api.LiveHttpApi;
import com.core.lib.common.base.BaseViewModel;
import com.core.lib.common.callback.ScopeCallback;
import com.core.lib.common.data.entity.UserInfo;
import com.core.lib.common.data.live.ChatRoomIdentity;
import com.core.lib.common.data.live.Gift;
import com.core.lib.common.data.live.GiftPointMatch;
import com.core.lib.common.data.live.GiftType;
import com.core.lib.common.data.live.LivePackData;
import com.core.lib.common.data.live.UserVipInfo;
import com.core.lib.common.data.live.UserWealth;
import com.core.lib.common.data.live.VipConfig;
import com.core.lib.common.im.ImHttpApi;
import com.core.lib.common.livedata.LiveDataResult;
import com.core.lib.common.manager.LoginManager;
import com.core.lib.utils.StringParser;
import com.pelrezo.RxHttp;
import com.rxjava.rxlife.RxLife;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class MatchLiveChatVM extends BaseViewModel {
    public LiveHttpApi liveHttpApi = new LiveHttpApi();
    // 背包列表
    public MutableLiveData<List<LivePackData>> packListData =
            new MutableLiveData<>();
    // 礼物列表
    public MutableLiveData<List<Gift>> giftListData =
            new MutableLiveData<>();
    // 发送礼物结果（附礼物类型）
    public MutableLiveData<LiveDataResult<GiftPointMatch>> giftPointData =
            new MutableLiveData<>();
    // 刷新后的用户信息
    public MutableLiveData<UserInfo> userInfoData =
            new MutableLiveData<>();
    // VIP 信息
    public MutableLiveData<UserVipInfo> vipInfoData =
            new MutableLiveData<>();
    // 当前用户在聊天室内的身份
    public MutableLiveData<Integer> chatIdentityData = new MutableLiveData<>();

    /**
     * 更新用户积分与余额
     */
    private void updateUserInfo(UserInfo info) throws Exception {
        // A null response, or no cached user, changes nothing. Only integral and balance are
        // copied from the response into the cached user; the response object itself is not kept.
        if (info != null) {
            UserInfo userInfo = LoginManager.getUserInfo();
            if (userInfo != null) {
                userInfo.setIntegralAmount(info.getIntegralAmount());
                // The balance arrives in yuan and is stored as a string of that value times 100.
                // For example, "12.5" becomes 1250.0 and is stored as "1250.0".
                userInfo.setBalance(StringParser.parseDouble(info.getBalanceYuan()) * 100.00 + "");
                LoginManager.setUserInfo(userInfo);
                // Published after LoginManager is updated, so observers receive the same instance
                // that LoginManager now holds.
                userInfoData.setValue(userInfo);
            }
        }
    }

    /**
     * 加载用户财富信息
     */
    public void loadUserWealth() {
        // A non-null result is stored in LoginManager only. Nothing is published to observers, and
        // failures are ignored.
        liveHttpApi.fetchUserWealth(
                new ScopeCallback<UserWealth>(this) {
                    @Override
                    public void onSuccess(UserWealth wealth) {
                        if (wealth != null) {
                            LoginManager.setUserWealth(wealth);
                        }
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                    }
                });
    }

    /**
     * 发送礼物
     */
    public void sendGift(int giftPrice, String roomId, String packGiftId, String toUid, String num, int giftType) {
        liveHttpApi.sendGift(
                packGiftId,
                giftPrice + "",
                num,
                toUid,
                roomId,
                new ScopeCallback<GiftPointMatch>(this) {
                    @Override
                    public void onSuccess(GiftPointMatch result) {
                        if (result != null) {
                            // leftPoint falls back to -1 when parsing fails. The check below then
                            // leaves the cached user untouched, but the result is still published.
                            long leftPoint = StringParser.parseLong(result.getLeftPoint(), (long) -1);
                            UserInfo userInfo = LoginManager.getUserInfo();
                            if (userInfo != null && leftPoint >= 0) {
                                // giftType decides which balance leftPoint replaces: integral
                                // points, stored as an int, or the balance string. Any other type
                                // changes neither field, but the user is still saved.
                                if (giftType == GiftType.INTEGRAL) {
                                    userInfo.setIntegralAmount((int) leftPoint);
                                } else if (giftType == GiftType.BALANCE) {
                                    userInfo.setBalance(leftPoint + "");
                                }
                                LoginManager.setUserInfo(userInfo);
                            }
                            LiveDataResult<GiftPointMatch> liveDataResult = new LiveDataResult<>();
                            liveDataResult.setData(result);
                            // The gift type is attached to both success and failure results, so
                            // observers can tell which kind of gift a result belongs to.
                            liveDataResult.setType(giftType);
                            giftPointData.setValue(liveDataResult);
                        } else {
                            // A null result goes through the same failure path with code -1 and an
                            // empty message, which onFailed replaces with the default network
                            // message.
                            onFailed(-1, "");
                        }
                    }

                    @Override
                    public void onFailed(int errCode, String errMsg) {
                        LiveDataResult<GiftPointMatch> liveDataResult = new LiveDataResult<>();
                        liveDataResult.setError(errCode, TextUtils.isEmpty(errMsg) ? "网络异常,请稍后再试！" : errMsg);
                        liveDataResult.setType(giftType);
                        giftPointData.setValue(liveDataResult);
                    }
                });
    }

    /**
     * 加载用户信息
     */
    public void loadUserInfo() {
        // Nothing is requested when no user is cached. Success goes to updateUserInfo; errors are
        // dropped by LiveChatErrorHandler.
        if (LoginManager.getUserInfo() != null) {
            Disposable disposable = liveHttpApi
                    .applyCommonHeaders(RxHttp.get(BaseHttpApi.getApiHost() + fillPathParam("/qiutx-usercenter/v1/user/info/{userId}", "userId", getCurrentUid())))
                    .asResponse(UserInfo.class)
                    .as(RxLife.asOnMain(this))
                    .subscribe(
                            userInfo -> updateUserInfo(userInfo),
                            LiveChatErrorHandler.INSTANCE
                    );
        }
    }

    /**
     * 替换路径参数
     */
    public final String fillPathParam(String url, String param, Long value) {
        // Replaces every occurrence of {param} with the value as a string. For example,
        // ("/user/info/{userId}", "userId", 42L) gives "/user/info/42", and a null value puts the
        // text "null" in the path.
        return url.replace("{" + param + "}", String.valueOf(value));
    }

    /**
     * 加载礼物列表
     */
    public void loadGiftList() {
        // A non-empty cached list is published before the request, so observers may get two
        // updates: first the cached list, then the network list if it is non-null.
        List<Gift> childGiftList = liveHttpApi.getCachedGiftList();
        if (childGiftList != null && childGiftList.size() > 0) {
            giftListData.setValue(childGiftList);
        }
        liveHttpApi.fetchGiftList(
                new ScopeCallback<List<Gift>>(this) {
                    @Override
                    public void onSuccess(List<Gift> list) {
                        if (list != null) {
                            giftListData.setValue(list);
                        }
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                    }
                });
    }

    /**
     * 从背包列表中查找类型为 3 且状态为 1 的项
     */
    public LivePackData findTargetPack(List<LivePackData> packList) {
        // Returns the first match in list order and skips null entries. Null or empty input, or a
        // list with no match, returns null.
        if (packList != null && !packList.isEmpty()) {
            for (LivePackData bean : packList) {
                if (bean != null) {
                    boolean defaultPack = bean.getType() == 3;
                    boolean giftType = 1 == bean.getStatus();
                    if (defaultPack && giftType) {
                        return bean;
                    }
                }
            }
        }
        return null;
    }

    /**
     * 加载背包列表
     */
    public void loadPackList() {
        // The path is built from the live product base, not the API host, and null is passed as
        // the parameters. A null list or a failure leaves packListData unchanged.
        String path = BaseHttpApi.getLiveProductBase() + "/v1/package/list";
        liveHttpApi.fetchScopedList(
                path,
                null,
                LivePackData.class,
                new ScopeCallback<List<LivePackData>>(this) {
                    @Override
                    public void onSuccess(List<LivePackData> list) {
                        if (list != null) {
                            packListData.setValue(list);
                        }
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                    }
                });
    }

    /**
     * 获取当前用户ID，为 0 时返回 null。
     */
    public final Long getCurrentUid() {
        Long uid = LoginManager.getUid();
        return uid == 0 ? null : uid;
    }

    /**
     * 加载用户在聊天室中的身份信息
     */
    public void loadChatIdentity(String roomId, String uid) {
        liveHttpApi.fetchChatRoomIdentity(
                roomId,
                uid,
                new ScopeCallback<ChatRoomIdentity>(this) {
                    @Override
                    public void onSuccess(ChatRoomIdentity identity) {
                        // Flags are checked in the order anchor, owner, manager, and each counts
                        // only when it is exactly the string "true". The first match wins: anchor
                        // and manager both "true" gives 2. No flag, a null identity or a failed
                        // request all publish 0.
                        int identityVal = 0;
                        if (identity != null) {
                            if ("true".equals(identity.getAnchorFlag())) {
                                identityVal = 2;
                            } else if ("true".equals(identity.getOwnerFlag())) {
                                identityVal = 3;
                            } else if ("true".equals(identity.getManagerFlag())) {
                                identityVal = 1;
                            }
                        }
                        chatIdentityData.setValue(identityVal);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        chatIdentityData.setValue(0);
                    }
                });
    }

    /**
     * 加载 VIP 配置信息
     */
    public void loadVipConfig() {
        liveHttpApi.getVipConfig(
                new ScopeCallback<VipConfig>(this) {
                    @Override
                    public void onSuccess(VipConfig vipConfig) {
                        // A null config publishes nothing. A config without user VIP info
                        // publishes null, which replaces any earlier value. Failures are ignored.
                        if (vipConfig != null) {
                            UserVipInfo vipInfo = vipConfig.getUserVipInfo();
                            if (vipInfo != null) {
                                vipInfoData.setValue(vipInfo);
                            } else {
                                vipInfoData.setValue(null);
                            }
                        }
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                    }
                });
    }

    public MatchLiveChatVM(@NonNull Application application) {
        super(application);
        new ImHttpApi();
        new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
    }

    // 忽略错误
    public static void onIgnoredError(ErrorInfo error) throws Exception {
    }

    /**
     * Called by LiveChatErrorHandler. It delegates to onIgnoredError, whose body is empty, so user
     * info failures leave all LiveData unchanged.
     */
    public static void onChatError(ErrorInfo error) throws Exception {
        onIgnoredError(error);
    }
}
