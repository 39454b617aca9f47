/*
 * Sends the community module's HTTP calls (like, vote, ban popup lookup, ban and delete post).
 * Each is built with RxHttp on the API host plus common headers and bound to the callback's
 * lifecycle owner, so results arrive on the main thread until that owner is destroyed. Success
 * goes straight to callback.onSuccess. Failure goes to one OnError class per request, which calls
 * a static onXxxError method here, then a handleXxxFailure method that passes the error code and
 * message to callback.onFailed. saveHotList also caches a first-page post list as JSON through
 * SpUtil.
 */
package com.dravitro.modulehome.community.api;

import android.text.TextUtils;

import com.core.lib.common.api.BaseHttpApi;
import com.core.lib.common.api.ErrorInfo;
import com.core.lib.common.callback.LifecycleCallback;
import com.core.lib.common.data.entity.Vote;
import com.core.lib.common.data.entity.VoteResult;
import com.core.lib.utils.SpUtil;
import com.core.lib.utils.StringParser;
import com.google.gson.Gson;
import com.pelrezo.RxHttp;
import com.rxjava.rxlife.RxLife;
import com.dravitro.modulehome.community.data.bean.CommunityBlockBean;
import com.dravitro.modulehome.community.data.bean.CommunityBlockPop;
import com.dravitro.modulehome.community.data.bean.CommunityPostBean;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import org.json.JSONObject;

public class CommunityHttpApi extends BaseHttpApi {
    /**
     * Reused by saveHotList; the vote parser builds its own Gson instead.
     */
    public Gson gson = new Gson();

    /**
     * Static entry point so CommunityPostListConsumer, which holds an api reference, can start the
     * cache write.
     */
    public static void saveHotListOf(CommunityHttpApi api, CommunityPostBean resp) {
        api.saveHotList(resp);
    }

    /**
     * A null response is skipped and nothing is written; serialization or storage exceptions are
     * printed and swallowed, so a failed cache write never reaches the caller.
     */
    public final void saveHotList(CommunityPostBean resp) {
        try {
            if (resp != null) {
                String json = gson.toJson(resp);
                // Stored under the fixed key community_hot_list; a reader must use the same key
                // and deserialize to CommunityPostBean.
                SpUtil.putString("community_hot_list", json);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Disposable likePost(String postId, LifecycleCallback<String> callback) {
        // postId is appended directly to the path, and the raw response string is passed to
        // onSuccess unchanged.
        return applyCommonHeaders(RxHttp.postJson(getApiHost() + "/qiutx-news/app/post/like/" + postId))
                .asString()
                .as(RxLife.asOnMainUntilDestroy(callback.getLifecycleOwner()))
                .subscribe(
                        callback::onSuccess,
                        new LikeErrorHandler(callback)
                );
    }

    public Disposable votePost(String userId, String voteId, String optionId, LifecycleCallback<VoteResult> callback) {
        // Each id goes through StringParser.parse before being sent, and the response is read as a
        // plain string so the mapper below can build the VoteResult by hand.
        return applyCommonHeaders(RxHttp.postJson(getApiHost() + "/qiutx-news/app/post/vote"))
                .addParam("userId", StringParser.parse(userId))
                .addParam("voteId", StringParser.parse(voteId))
                .addParam("voteOptionId", StringParser.parse(optionId))
                .asClass(String.class)
                .map(new Function<String, VoteResult>() {
                    @Override
                    public VoteResult apply(String resp) {
                        // Created before parsing, so the subscriber still receives a result with
                        // whatever fields were set if parsing stops partway.
                        VoteResult voteResult = new VoteResult();
                        try {
                            JSONObject obj = new JSONObject(resp);
                            // optInt and optString fall back to 0 and an empty string for missing
                            // keys. For example, {"code":0,"msg":"ok"} gives code 0, msg "ok" and
                            // no data, because the empty data string fails the check below.
                            int code = obj.optInt("code");
                            String msg = obj.optString("msg");
                            String data = obj.optString("data");
                            voteResult.setCode(code);
                            voteResult.setMsg(msg);
                            if (!TextUtils.isEmpty(data)) {
                                voteResult.setData(new Gson().fromJson(data, Vote.class));
                            }
                        } catch (Exception e) {
                            // Parse errors are only printed; the error handler is not called and
                            // the partly filled VoteResult still goes to onSuccess.
                            e.printStackTrace();
                        }
                        return voteResult;
                    }
                })
                .as(RxLife.asOnMainUntilDestroy(callback.getLifecycleOwner()))
                .subscribe(
                        callback::onSuccess,
                        new VoteErrorHandler(callback)
                );
    }

    public Disposable fetchBannedPopup(String userId, LifecycleCallback<CommunityBlockPop> callback) {
        // Sends userId as a query parameter, and asResponse parses the body into
        // CommunityBlockPop.
        return applyCommonHeaders(RxHttp.get(getApiHost() + "/qiutx-news/v1/app/banned/popup"))
                .addParam("userId", userId)
                .asResponse(CommunityBlockPop.class)
                .as(RxLife.asOnMainUntilDestroy(callback.getLifecycleOwner()))
                .subscribe(
                        callback::onSuccess,
                        new BannedPopupErrorHandler(callback)
                );
    }

    public Disposable banUser(CommunityBlockBean param, LifecycleCallback<String> callback) {
        // getDayNum never returns null, so equals cannot throw. The 永久 label is sent as
        // "2147483647", which is Integer.MAX_VALUE as text; any other value, such as "7", is sent
        // unchanged.
        String dayNum = param.getDayNum().equals("永久") ? "2147483647" : param.getDayNum();
        return applyCommonHeaders(RxHttp.postJson(getApiHost() + "/qiutx-news/v1/app/banned"))
                .addParam("bannedType", param.getBannedType())
                .addParam("dayNum", dayNum)
                .addParam("userId", param.getUserId())
                .asClass(String.class)
                .as(RxLife.asOnMainUntilDestroy(callback.getLifecycleOwner()))
                .subscribe(
                        callback::onSuccess,
                        new BannedErrorHandler(callback)
                );
    }

    public Disposable deletePost(String postId, String reason, String type, LifecycleCallback<String> callback) {
        // A null postId leaves the path ending in a slash instead of the text null.
        return applyCommonHeaders(RxHttp.postJson(getApiHost() + "/qiutx-news/app/v1/post/delete" + "/" + (postId == null ? "" : postId)))
                .addParam("deletedReason", reason)
                .addParam("deletedType", type)
                .asClass(String.class)
                .as(RxLife.asOnMainUntilDestroy(callback.getLifecycleOwner()))
                .subscribe(
                        resp -> {
                            callback.onSuccess(resp);
                        },
                        new DeleteErrorHandler(callback)
                );
    }

    /**
     * The onXxxError methods declare no checked exceptions, so each one catches what its
     * handleXxxFailure throws and rethrows it unchanged through sneakyThrow.
     */
    public static void onDeleteError(LifecycleCallback callback, ErrorInfo errorInfo) {
        try {
            handleDeleteFailure(callback, errorInfo);
        } catch (Exception e) {
            sneakyThrow(e);
        }
    }

    public static void onVoteError(LifecycleCallback callback, ErrorInfo errorInfo) {
        try {
            handleVoteFailure(callback, errorInfo);
        } catch (Exception e) {
            sneakyThrow(e);
        }
    }

    public static void onLikeError(LifecycleCallback callback, ErrorInfo errorInfo) {
        try {
            handleLikeFailure(callback, errorInfo);
        } catch (Exception e) {
            sneakyThrow(e);
        }
    }

    public static void onBannedPopupError(LifecycleCallback callback, ErrorInfo errorInfo) {
        try {
            handleBannedPopupFailure(callback, errorInfo);
        } catch (Exception e) {
            sneakyThrow(e);
        }
    }

    public static void onBannedError(LifecycleCallback callback, ErrorInfo errorInfo) {
        try {
            handleBannedFailure(callback, errorInfo);
        } catch (Exception e) {
            sneakyThrow(e);
        }
    }

    /**
     * Every handleXxxFailure has this same body: it forwards errorCode and errorMsg to onFailed.
     */
    public static void handleLikeFailure(LifecycleCallback callback, ErrorInfo errorInfo) throws Exception {
        int errorCode = errorInfo.getErrorCode();
        callback.onFailed(errorCode, errorInfo.getErrorMsg());
    }

    public static void handleVoteFailure(LifecycleCallback callback, ErrorInfo errorInfo) throws Exception {
        int errorCode = errorInfo.getErrorCode();
        callback.onFailed(errorCode, errorInfo.getErrorMsg());
    }

    public static void handleBannedPopupFailure(LifecycleCallback callback, ErrorInfo errorInfo) throws Exception {
        int errorCode = errorInfo.getErrorCode();
        callback.onFailed(errorCode, errorInfo.getErrorMsg());
    }

    public static void handleBannedFailure(LifecycleCallback callback, ErrorInfo errorInfo) throws Exception {
        int errorCode = errorInfo.getErrorCode();
        callback.onFailed(errorCode, errorInfo.getErrorMsg());
    }

    public static void notifyDeleteSuccess(LifecycleCallback callback, String resp) throws Exception {
        callback.onSuccess(resp);
    }

    public static void handleDeleteFailure(LifecycleCallback callback, ErrorInfo errorInfo) throws Exception {
        int errorCode = errorInfo.getErrorCode();
        callback.onFailed(errorCode, errorInfo.getErrorMsg());
    }

    // Rethrows a checked exception without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at the call site, so this cast compiles and the
        // original exception escapes unwrapped; the method never returns normally.
        throw (T) thrown;
    }
}
