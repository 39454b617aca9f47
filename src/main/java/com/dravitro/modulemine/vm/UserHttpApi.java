/*
 * Builds, sends and decodes the "mine" module's HTTP requests for user profile, blocking, SMS
 * codes, login, password reset, config, wallet, recharge and pay orders. Each method is one RxHttp
 * chain: applyCommonHeaders wraps a URL from getApiHost (uploadFile uses getUploadBase),
 * parameters and headers are added, and the reply is parsed into an entity, a String or a list.
 * The result goes to the callback's onSuccess, and errors are cast to OnError and passed to
 * onFailed(code, message). ApiCallback methods pick threads with
 * subscribeOn(SchedulersUtils.defaultScheduler()) and observeOn(main), while LifecycleCallback
 * methods tie delivery to the callback's lifecycle owner through RxLife. The class declares no
 * fields; the two login methods reset the token held by LoginManager before they build their
 * request.
 */
package com.dravitro.modulemine.vm;

import android.annotation.SuppressLint;

import com.core.lib.common.api.BaseHttpApi;
import com.core.lib.common.base.LineServiceData2;
import com.core.lib.common.api.ErrorInfo;
import com.core.lib.common.api.OnError;
import com.core.lib.common.callback.ApiCallback;
import com.core.lib.common.callback.LifecycleCallback;
import com.core.lib.common.data.entity.UserAnchor;
import com.core.lib.common.data.entity.UserInfo;
import com.core.lib.common.data.entity.WalletTabList;
import com.core.lib.common.entity.LoginParams;
import com.core.lib.common.manager.LoginManager;
import com.core.lib.utils.AppUtils;
import com.core.lib.utils.Logan;
import com.pelrezo.RxHttp;
import com.pelrezo.SchedulersUtils;
import com.rxjava.rxlife.RxLife;
import com.dravitro.modulemine.entity.Amount;
import com.dravitro.modulemine.entity.ConfigData;
import com.dravitro.modulemine.entity.FileDataBean;
import com.dravitro.modulemine.entity.OrderCloseEntity;
import com.dravitro.modulemine.entity.OrderEntity;
import com.dravitro.modulemine.entity.RechargeEntity;
import com.dravitro.modulemine.entity.UserBlockRespone;
import com.dravitro.modulemine.entity.UserNameAlterData;
import com.dravitro.modulemine.entity.WallRechargeData;
import com.dravitro.modulemine.entity.WallSpendData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * Description : mine用户相关接口类
 */

public class UserHttpApi extends BaseHttpApi {

    /**
     * 用户信息
     */
    public Disposable fetchUserInfo(ApiCallback<UserInfo> success) {
        // The {userId} path segment is filled from the base-class getUid(), so this reads the user
        // that helper names; the Disposable is returned so the caller can cancel the request.
        return applyCommonHeaders(RxHttp.get(getApiHost() + replacePathParam("/qiutx-usercenter/v1/user/info/{userId}", "userId", getUid())))
                .asResponse(UserInfo.class)
                .subscribeOn(SchedulersUtils.defaultScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> success.onSuccess(result), (OnError) errorInfo -> success.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg()));
    }

    /**
     * 用户信息
     */
    public Disposable fetchUserInfoById(long userId, LifecycleCallback<UserInfo> success) {
        // Same endpoint as fetchUserInfo, but the id comes from the caller.
        // RxLife.asOnMainUntilDestroy delivers on the main thread and ends the subscription when
        // the callback's lifecycle owner is destroyed, so no manual dispose is needed for screen
        // teardown.
        return applyCommonHeaders(RxHttp.get(getApiHost() + replacePathParam("/qiutx-usercenter/v1/user/info/{userId}", "userId", userId)))
                .asResponse(UserInfo.class)
                .as(RxLife.asOnMainUntilDestroy(success.getLifecycleOwner()))
                .subscribe(result -> success.onSuccess(result), (OnError) errorInfo -> success.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg()));
    }

    /**
     * Calls the same user-info URL as fetchUserInfo but decodes the payload as UserNameAlterData,
     * for callers that only need that view of the user.
     */
    public Disposable fetchUserNameAlter(LifecycleCallback<UserNameAlterData> success) {
        // Lifecycle-bound like fetchUserInfoById; the uid again comes from getUid().
        return applyCommonHeaders(RxHttp.get(getApiHost() + replacePathParam("/qiutx-usercenter/v1/user/info/{userId}", "userId", getUid())))
                .asResponse(UserNameAlterData.class)
                .as(RxLife.asOnMainUntilDestroy(success.getLifecycleOwner()))
                .subscribe(result -> success.onSuccess(result), (OnError) errorInfo -> success.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg()));
    }

    /**
     * 校验是否可以上传头像接口
     */
    public Disposable checkAvatarUploadPermission(LifecycleCallback<String> success) {
        // The user id goes in the query string from getUidOrDefault(), not getUid() as in the
        // path-based calls; the server's reply comes back as a raw String.
        return applyCommonHeaders(RxHttp.get(getApiHost() + "/qiutx-usercenter/v1/user/is/can/upload/avatar"))
                .addParam("userId", getUidOrDefault())
                .asResponse(String.class)
                .as(RxLife.asOnMainUntilDestroy(success.getLifecycleOwner()))
                .subscribe(result -> success.onSuccess(result), (OnError) errorInfo -> success.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg()));
    }

    /**
     * 封禁用户信息
     */
    public Disposable fetchBlockInfoList(ApiCallback<UserBlockRespone> success) {
        // Takes no parameters beyond the common headers; the list of blocked entries arrives
        // inside one UserBlockRespone object.
        return applyCommonHeaders(RxHttp.get(getApiHost() + "/qiutx-usercenter/user/allBlockInfo"))
                .asResponse(UserBlockRespone.class)
                .subscribeOn(SchedulersUtils.defaultScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> success.onSuccess(result), (OnError) errorInfo -> success.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg()));
    }

    /**
     * 主播等级
     */
    public Disposable fetchAnchorLevelDetails(LifecycleCallback<UserAnchor> success) {
        // Sends the current uid as the userId query parameter and decodes the reply into
        // UserAnchor.
        return applyCommonHeaders(RxHttp.get(getApiHost() + "/live-product/anchor/level/Details"))
                .addParam("userId", getUid())
                .asResponse(UserAnchor.class)
                .as(RxLife.asOnMainUntilDestroy(success.getLifecycleOwner()))
                .subscribe(result -> success.onSuccess(result), (OnError) errorInfo -> success.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg()));
    }

    /**
     * 渠道配置（在线客服地址等）
     */
    public Disposable fetchChannelInfo(LifecycleCallback<LineServiceData2> success) {
        // No parameters are added, so the result depends only on the common headers that
        // applyCommonHeaders sets.
        return applyCommonHeaders(RxHttp.get(getApiHost() + "/qiutx-support/app/channel/info"))
                .asResponse(LineServiceData2.class)
                .as(RxLife.asOnMainUntilDestroy(success.getLifecycleOwner()))
                .subscribe(result -> success.onSuccess(result), (OnError) errorInfo -> success.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg()));
    }

    /**
     * 解除封禁
     */
    public Disposable deleteBlockInfo(String userId, String nickName, String userHeadImgUrl, int blockType, ApiCallback<String> success) {
        // The method's userId argument is the user being unblocked and is sent as blockId, while
        // the "userId" field carries LoginManager.getUid(), the acting user. nickName,
        // userHeadImgUrl and blockType are forwarded unchanged in the JSON body.
        return applyCommonHeaders(RxHttp.postJson(getApiHost() + "/qiutx-usercenter/user/delBlockInfo "))
                .addParam("userId", LoginManager.getUid())
                .addParam("blockId", userId)
                .addParam("nickName", nickName)
                .addParam("userHeadImgUrl", userHeadImgUrl)
                .addParam("blockType", blockType)
                .asResponse(String.class)
                .subscribeOn(SchedulersUtils.defaultScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> success.onSuccess(result), (OnError) errorInfo -> success.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg()));
    }

    /**
     * 发送验证码接口
     */
    public Disposable sendSmsCode(String userName, String areaNo, String type, ApiCallback<String> success) {
        // 去掉手机号开头的0
        Long name = Long.valueOf(userName.startsWith("0") ? userName.substring(1) : userName);
        // Long.valueOf above and Integer.valueOf here run before any request is built, so a
        // non-numeric userName or type (or an empty one) throws NumberFormatException to the
        // caller instead of reaching onFailed. Only one leading zero is dropped: "0812" becomes
        // 812, and "00812" becomes "0812", which still parses to 812.
        int msgType = Integer.valueOf(type);
        // The phone is sent as a number, not a string, and disabledGeeTest is always 1 for this
        // call.
        return applyCommonHeaders(RxHttp.postJson(getApiHost() + "/qiutx-sms/sms/send/code"))
                .addParam("phone", name)
                .addParam("type", msgType)
                .addParam("areaNo", areaNo)
                .addParam("disabledGeeTest", 1)
                .asResponse(String.class)
                .subscribeOn(SchedulersUtils.defaultScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> success.onSuccess(result), (OnError) errorInfo -> success.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg()));
    }

    /**
     * 获取配置信息
     */
    public Disposable fetchConfigList(int type, ApiCallback<List<ConfigData>> success) {
        // The request is held in a local so a parameter can be added conditionally before the
        // chain continues.
        RxHttp configRequest = applyCommonHeaders(RxHttp.get(getApiHost() + "/qiutx-support/cms/config/list"));
        // A type of 0 sends no type parameter at all; any other value, for example 3, is sent as
        // type=3.
        if (type != 0) {
            configRequest.addParam("type", type);
        }
        // groupKey=1 is added whatever the type is.
        configRequest.addParam("groupKey", 1);
        // asResponseList decodes the payload into a List of ConfigData, handed to onSuccess as one
        // list.
        return configRequest
                .asResponseList(ConfigData.class)
                .subscribeOn(SchedulersUtils.defaultScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> success.onSuccess(result), (OnError) errorInfo -> success.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg()));
    }

    /**
     * 获取钱包当前数量
     *
     * @param success 回调
     */
    public Disposable fetchCurrentAmount(ApiCallback<Amount> success) {
        // No user id is sent; the wallet is chosen only by what applyCommonHeaders adds.
        return applyCommonHeaders(RxHttp.get(getApiHost() + "/qiutx-integral/app/wallet/currentAmount"))
                .asResponse(Amount.class)
                .subscribeOn(SchedulersUtils.defaultScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success::onSuccess, (OnError) errorInfo -> success.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg()));
    }

    /**
     * 设置密码票据
     */
    public Disposable fetchSetPwdTicket(LifecycleCallback<UserInfo> success) {
        // The ticket comes back inside a UserInfo object; the V1 path is used here and
        // fetchSetPwdTicketV2 uses the /v2 path.
        return applyCommonHeaders(RxHttp.get(getApiHost() + "/qiutx-usercenter/app/setpwd/ticket"))
                .asResponse(UserInfo.class)
                .as(RxLife.asOnMainUntilDestroy(success.getLifecycleOwner()))
                .subscribe(result -> success.onSuccess(result), (OnError) errorInfo -> success.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg()));
    }

    /**
     * 设置密码票据V2
     */
    public Disposable fetchSetPwdTicketV2(LifecycleCallback<UserInfo> success) {
        // Identical to fetchSetPwdTicket apart from the /v2 path segment.
        return applyCommonHeaders(RxHttp.get(getApiHost() + "/qiutx-usercenter/v2/app/setpwd/ticket"))
                .asResponse(UserInfo.class)
                .as(RxLife.asOnMainUntilDestroy(success.getLifecycleOwner()))
                .subscribe(result -> success.onSuccess(result), (OnError) errorInfo -> success.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg()));
    }

    /**
     * 密码登录
     */
    public Disposable loginByPassword(String userName, String passWord, String areaNo, boolean isOldReg, ApiCallback<UserInfo> success) {
        // The stored token is reset at call time, before applyCommonHeaders runs on the next
        // lines, and stays reset whether or not the login later succeeds; keep this step ahead of
        // request building.
        LoginManager.setToken("");
        // One leading zero is removed from the phone number, which stays a String here, unlike
        // sendSmsCode, which parses it to a number.
        String name = userName.startsWith("0") ? userName.substring(1) : userName;
        // Password and SMS-code login share this URL; the server tells them apart by whether
        // passWord or code is present.
        RxHttp loginRequest = applyCommonHeaders(RxHttp.postJson(getApiHost() + "/qiutx-passport/app/login"));
        // isOldReg=1 is sent only when the flag is true; false omits the field.
        if (isOldReg) {
            loginRequest.addParam("isOldReg", 1);
        }
        // The phoneType header is added directly to this request after applyCommonHeaders has run.
        loginRequest.addHeader("phoneType", AppUtils.getPhoneType());
        // type is always "android"; the parsed UserInfo is returned to the callback, and this
        // method does not store it.
        return loginRequest
                .addParam("userName", name)
                .addParam("passWord", passWord)
                .addParam("type", "android")
                .addParam("areaNo", areaNo)
                .asResponse(UserInfo.class)
                .subscribeOn(SchedulersUtils.defaultScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> success.onSuccess(result), (OnError) errorInfo -> success.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg()));
    }

    /**
     * 验证码登录
     */
    public Disposable loginByPhone(String userName, String code, String areaNo, LoginParams params, boolean isOldReg, String fromAgent, ApiCallback<UserInfo> success) {
        // As in loginByPassword, the token is reset synchronously before the request is built.
        LoginManager.setToken("");
        // Strips a single leading zero, e.g. "0812345" becomes "812345".
        String phone = userName.startsWith("0") ? userName.substring(1) : userName;
        // Same login endpoint as loginByPassword; here the SMS code replaces the password.
        RxHttp loginRequest = applyCommonHeaders(RxHttp.postJson(getApiHost() + "/qiutx-passport/app/login"));
        // fromAgent is sent as inviteCode; all five fields are added to the shared loginRequest
        // builder.
        loginRequest.addParam("userName", phone)
                .addParam("code", code)
                .addParam("inviteCode", fromAgent)
                .addParam("areaNo", areaNo)
                .addParam("type", "android");

        // "1".equals(...) keeps a null channelType from throwing; channelType and anchorId are
        // sent only when params exists and its channelType is exactly "1", and otherwise both
        // fields are left out.
        if (params != null && "1".equals(params.getChannelType())) {
            loginRequest.addParam("channelType", params.getChannelType())
                    .addParam("anchorId", params.getAnchorId());
        }

        // Sends isOldReg=1 only when the flag is set.
        if (isOldReg) {
            loginRequest.addParam("isOldReg", 1);
        }
        // Both headers are added after the body fields and are sent on every phone login.
        loginRequest.addHeader("phoneType", AppUtils.getPhoneType());
        // The agent header here is fixed to "JSTY"; reportAgentAccess sends a different fixed
        // value.
        loginRequest.addHeader("agent", "JSTY");

        // Parsing, threading and error mapping match loginByPassword.
        return loginRequest.asResponse(UserInfo.class)
                .subscribeOn(SchedulersUtils.defaultScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> success.onSuccess(result), (OnError) errorInfo -> success.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg()));
    }

    /**
     * 重置密码
     */
    public Disposable resetPassword(String userName, String passWord, String ticket, LifecycleCallback<String> success) {
        // All values travel as GET query parameters, and areaNo is fixed to "86" whatever the
        // user's region. Unlike checkFindPassword, userName is passed as given without stripping a
        // leading zero.
        return applyCommonHeaders(RxHttp.get(getApiHost() + "/qiutx-passport/app/findpwd/reset"))
                .addParam("userName", userName)
                .addParam("passWord", passWord)
                .addParam("ticket", ticket)
                .addParam("areaNo", "86")
                .asResponse(String.class)
                .as(RxLife.asOnMainUntilDestroy(success.getLifecycleOwner()))
                .subscribe(result -> success.onSuccess(result), (OnError) errorInfo -> success.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg()));
    }

    /**
     * 重置密码V2
     */
    public Disposable resetPasswordV2(String userName, String passWord, String ticket, String code, LifecycleCallback<String> success) {
        // The V2 reset adds the SMS code and a client type from AppUtils.getClientType() and sends
        // no areaNo; it is served from the usercenter path, not passport.
        return applyCommonHeaders(RxHttp.get(getApiHost() + "/qiutx-usercenter/v2/app/findpwd/reset"))
                .addParam("userName", userName)
                .addParam("passWord", passWord)
                .addParam("ticket", ticket)
                .addParam("code", code)
                .addParam("type", AppUtils.getClientType())
                .asResponse(String.class)
                .as(RxLife.asOnMainUntilDestroy(success.getLifecycleOwner()))
                .subscribe(result -> success.onSuccess(result), (OnError) errorInfo -> success.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg()));
    }

    /**
     * 校验找回密码验证码
     */
    public Disposable checkFindPassword(String userName, String code, String areaNo, ApiCallback<UserInfo> success) {
        // The leading zero is stripped here, so callers that then call resetPassword with the raw
        // userName send two different forms of the same number.
        String name = userName.startsWith("0") ? userName.substring(1) : userName;
        // Returns a UserInfo on success; the check is a GET with userName, code and areaNo in the
        // query.
        return applyCommonHeaders(RxHttp.get(getApiHost() + "/qiutx-usercenter/app/findpwd/check"))
                .addParam("userName", name)
                .addParam("code", code)
                .addParam("areaNo", areaNo)
                .asResponse(UserInfo.class)
                .subscribeOn(SchedulersUtils.defaultScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> success.onSuccess(result), (OnError) errorInfo -> success.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg()));
    }

    /**
     * Creates a recharge order for the signed-in user in currency "cny". The reply is decoded with
     * asSimpleClass, as in queryOrder, closeOrder and fetchPayingOrder; the other calls here use
     * asResponse or asResponseList.
     */
    public Disposable requestRecharge(String channelId, int price, String productDesc, String title, ApiCallback<RechargeEntity> success) {
        // amount is price * 100 in int arithmetic, e.g. 12 becomes 1200; price must stay at or
        // below 21474836, since larger values overflow int before being sent.
        return applyCommonHeaders(RxHttp.postJson(getApiHost() + "/qiutx-pay/api/pay/recharge"))
                .addParam("channelId", channelId)
                // 金额以分为单位提交
                .addParam("amount", price * 100)
                .addParam("subject", productDesc)
                .addParam("userId", LoginManager.getUid())
                .addParam("body", title)
                .addParam("currency", "cny")
                .asSimpleClass(RechargeEntity.class)
                .subscribeOn(SchedulersUtils.defaultScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> success.onSuccess(result), (OnError) errorInfo -> success.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg()));
    }

    /**
     * Looks up one pay order by the id that the recharge step produced.
     */
    public Disposable queryOrder(String payOrderId, ApiCallback<OrderEntity> success) {
        // The id goes in a JSON body via postJson, whereas closeOrder sends it as a GET query and
        // fetchPayingOrder as a PUT form.
        return applyCommonHeaders(RxHttp.postJson(getApiHost() + "/qiutx-pay/api/pay/query_order"))
                .addParam("payOrderId", payOrderId)
                .asSimpleClass(OrderEntity.class)
                .subscribeOn(SchedulersUtils.defaultScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> success.onSuccess(result), (OnError) errorInfo -> success.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg()));
    }

    /**
     * 获取钱包列表
     */
    public Disposable fetchWalletTabList(ApiCallback<List<WalletTabList>> success) {
        // No parameters; the channel list is decoded with asResponseList into WalletTabList items.
        return applyCommonHeaders(RxHttp.get(getApiHost() + "/qiutx-pay/app/paychannel/findPayChannelDetailLikeList"))
                .asResponseList(WalletTabList.class)
                .subscribeOn(SchedulersUtils.defaultScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> success.onSuccess(result), (OnError) errorInfo -> success.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg()));
    }

    /**
     * 获取用户消费详情
     *
     * @param params  请求参数
     * @param success 回调
     */
    public Disposable fetchWalletSpendDetail(Map<String, String> params, ApiCallback<WallSpendData> success) {
        // The caller's map is added first and userId from getUidText() after it; a userId entry
        // already in params is not removed first.
        return applyCommonHeaders(RxHttp.get(getApiHost() + "/qiutx-integral/app/wallet/v1/detail")).
                addParams(params).
                addParam("userId", getUidText()).
                asResponse(WallSpendData.class).
                subscribeOn(SchedulersUtils.defaultScheduler()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(success::onSuccess, (OnError) errorInfo -> success.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg()));
    }

    /**
     * 获取充值流水列表
     *
     * @param params  请求参数
     * @param success 回调
     */
    public Disposable fetchWalletRechargeFlow(Map<String, String> params, ApiCallback<WallRechargeData> success) {
        // Same parameter order as fetchWalletSpendDetail: caller params, then userId; the reply is
        // one WallRechargeData object.
        return applyCommonHeaders(RxHttp.get(getApiHost() + "/qiutx-pay/app/wallet/queryFlow"))
                .addParams(params)
                .addParam("userId", getUidText())
                .asResponse(WallRechargeData.class)
                .subscribeOn(SchedulersUtils.defaultScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success::onSuccess, (OnError) errorInfo -> success.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg()));
    }

    /**
     * 关闭订单
     */
    public Disposable closeOrder(String channelId, ApiCallback<OrderCloseEntity> success) {
        // The channelId argument is sent as payOrderId, so callers must pass the pay order id, not
        // a channel id.
        return applyCommonHeaders(RxHttp.get(getApiHost() + "/qiutx-pay/api/pay/close_order"))
                .addParam("payOrderId", channelId)
                .asSimpleClass(OrderCloseEntity.class)
                .subscribeOn(SchedulersUtils.defaultScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> success.onSuccess(result), (OnError) errorInfo -> success.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg()));
    }

    /**
     * Sends a PUT form rather than a GET, again passing channelId as payOrderId, and decodes an
     * OrderCloseEntity like closeOrder.
     */
    public Disposable fetchPayingOrder(String channelId, ApiCallback<OrderCloseEntity> success) {
        // putForm encodes payOrderId as a form field in the request body.
        return applyCommonHeaders(RxHttp.putForm(getApiHost() + "/qiutx-pay/api/pay/paying_order"))
                .addParam("payOrderId", channelId)
                .asSimpleClass(OrderCloseEntity.class)
                .subscribeOn(SchedulersUtils.defaultScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> success.onSuccess(result), (OnError) errorInfo -> success.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg()));
    }

    /**
     * 注销用户
     */
    public Disposable logOffUser(String code, String type, ApiCallback<String> success) {
        // code and type are forwarded unchanged in the query string; the reply is a raw String.
        return applyCommonHeaders(RxHttp.get(getApiHost() + "/qiutx-usercenter/log/off/user"))
                .addParam("code", code)
                .addParam("type", type)
                .asResponse(String.class)
                .subscribeOn(SchedulersUtils.defaultScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> success.onSuccess(result), (OnError) errorInfo -> success.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg()));
    }

    /**
     * Decodes the payload as a List of Strings and delivers it through the lifecycle-bound path.
     */
    public Disposable fetchDefaultAvatarList(LifecycleCallback<List<String>> success) {
        // No parameters are added to this request.
        return applyCommonHeaders(RxHttp.get(getApiHost() + "/qiutx-usercenter/user/default/avatar/list"))
                .asResponseList(String.class)
                .as(RxLife.asOnMainUntilDestroy(success.getLifecycleOwner()))
                .subscribe(result -> success.onSuccess(result), (OnError) errorInfo -> success.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg()));
    }

    /**
     * Multipart upload: the file goes in the "file" part and uid comes from LoginManager.getUid();
     * the reply is decoded into FileDataBean.
     */
    public Disposable uploadFile(File file, String videoUrl, LifecycleCallback<FileDataBean> success) {
        // The _tt timestamp gives each upload a distinct URL; videoUrl is sent as the type field.
        return applyCommonHeaders(RxHttp.postForm(getUploadBase() + "?_tt=" + System.currentTimeMillis()))
                .addFile("file", file)
                .addParam("uid", LoginManager.getUid()).addParam("type", videoUrl).asResponse(FileDataBean.class)
                .as(RxLife.asOnMainUntilDestroy(success.getLifecycleOwner()))
                .subscribe(result -> success.onSuccess(result), (OnError) errorInfo -> success.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg()));
    }

    /**
     * Only sends the logout request; unlike the two login methods, it does not touch the stored
     * token itself.
     */
    public Disposable logout(ApiCallback<UserInfo> success) {
        // userId comes from getUid(), and the returned UserInfo goes straight to the callback.
        return applyCommonHeaders(RxHttp.get(getApiHost() + "/qiutx-passport/auth/logout"))
                .addParam("userId", getUid())
                .asResponse(UserInfo.class)
                .subscribeOn(SchedulersUtils.defaultScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> success.onSuccess(result), (OnError) errorInfo -> success.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg()));
    }

    /**
     * 拉取用户手机的个人信息
     */
    public Disposable fetchPersonalInfo(Map<String, String> params, LifecycleCallback<String> success) {
        // The {userId} path segment uses LoginManager.getUid(), and the caller's map is sent as
        // query parameters.
        return applyCommonHeaders(RxHttp.get(getApiHost() + replacePathParam("/qiutx-usercenter/v1/user/personal/{userId}", "userId", LoginManager.getUid())))
                .addParams(params)
                .asResponse(String.class)
                .as(RxLife.asOnMainUntilDestroy(success.getLifecycleOwner()))
                .subscribe(result -> success.onSuccess(result), (OnError) errorInfo -> success.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg()));
    }

    /**
     * 拉取用户手机的个人信息-V2
     */
    public Disposable fetchPersonalInfoByMobile(String userName, String agent, String areaNo, LifecycleCallback<String> success) {
        // One leading zero is removed before the number is sent as mobile.
        String name = userName.startsWith("0") ? userName.substring(1) : userName;
        // The agent argument is sent in the "code" field of the JSON body, next to mobile and
        // areaNo.
        return applyCommonHeaders(RxHttp.postJson(getApiHost() + "/qiutx-usercenter/v2/user/personal"))
                .addParam("mobile", name)
                .addParam("code", agent)
                .addParam("areaNo", areaNo)
                .asResponse(String.class)
                .as(RxLife.asOnMainUntilDestroy(success.getLifecycleOwner()))
                .subscribe(result -> success.onSuccess(result), (OnError) errorInfo -> success.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg()));
    }

    /**
     * 代理访问记录
     */
    @SuppressLint("CheckResult")
    public void reportAgentAccess() {
        // Fire-and-forget: nothing is returned, no scheduler or lifecycle binding is applied, and
        // both outcomes are only logged. @SuppressLint("CheckResult") silences lint about the
        // discarded Disposable. accessType is fixed at 3, and the agent header is fixed at "F1".
        applyCommonHeaders(RxHttp.postJson(getApiHost() + "/qiutx-support/v1/add/agent/access/log"))
                .addParam("accessType", 3)
                .addParam("deviceId", AppUtils.getDeviceId())
                .addHeader("agent", "F1")
                .asResponse(String.class)
                .subscribe(result -> logAccessString(result), (OnError) errorInfo -> logAccessError(errorInfo));
    }

    /**
     * Success sink for reportAgentAccess; writes the response text and a label to Logan.
     */
    private static void logAccessString(String result) {
        // The message contains the result string twice, once on each side of the label.
        Logan.log(result + "代理访问记录:" + result);
    }

    /**
     * Failure sink for reportAgentAccess; package-private and static, so no instance is needed.
     */
    static void logAccessError(ErrorInfo errorInfo) {
        // Format is label, message, "---", code; a message "timeout" with code 500 logs "代理访问记录
        // :timeout---500".
        Logan.log("代理访问记录  :" + errorInfo.getErrorMsg() + "---" + errorInfo.getErrorCode());
    }
}
