/*
 * Holds the post page's state and requests. loadTopicDetail fetches the post and resets paging;
 * each loadComments call then fetches the next page in sortOrder and advances pageNum, while
 * hasMore tells the page whether to ask again. Results and errors reach the screen through the
 * three LiveDataWrap fields. The view model is its own lifecycle, RESUMED from construction and
 * DESTROYED in onCleared, and every RxHttp and LifecycleCallback request here is bound to it.
 * deliver is shared with the block providers to unwrap raw {code, msg, data} answers.
 */
package com.dravitro.modulehome.community.ui.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.core.lib.common.api.BaseHttpApi;
import com.core.lib.common.api.OnError;
import com.core.lib.common.base.BaseViewModel;
import com.core.lib.common.callback.ApiCallback;
import com.core.lib.common.callback.LifecycleCallback;
import com.core.lib.common.data.entity.CommunityPost;
import com.core.lib.common.data.entity.ReportAuthorReason;
import com.core.lib.common.data.live.AttentionResult;
import com.core.lib.common.livedata.LiveDataWrap;
import com.core.lib.utils.ToastUtils;
import com.dravitro.modulehome.community.api.CommunityHttpApi;
import com.dravitro.modulehome.community.data.bean.TopicComment;
import com.dravitro.modulehome.community.data.bean.TopicCommentGroup;
import com.pelrezo.RxHttp;
import com.rxjava.rxlife.RxLife;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * The post page's data: the post, its comments page by page in the chosen order ("asc" or
 * "desc"), the report reasons, and the post's like, follow, report and delete calls. It is the
 * lifecycle owner of the CommunityHttpApi calls it makes, which end when it is cleared.
 */
public class TopicDetailVM extends BaseViewModel implements LifecycleOwner {

    /**
     * Sent as pageSize on every comments request.
     */
    public static final int PAGE_SIZE = 20;

    public LiveDataWrap<TopicCommentGroup> topicDetailLiveData = new LiveDataWrap<>();
    public LiveDataWrap<List<CommunityPost>> commentListLiveData = new LiveDataWrap<>();
    public LiveDataWrap<List<ReportAuthorReason>> reportReasonLiveData = new LiveDataWrap<>();

    public BaseHttpApi httpApi = new BaseHttpApi();
    public CommunityHttpApi communityHttpApi = new CommunityHttpApi();
    /**
     * Owned here rather than by a screen, so requests follow the view model's life, not a
     * fragment's.
     */
    public LifecycleRegistry lifecycle = new LifecycleRegistry(this);

    private String topicId;
    private boolean toFirst;
    private String sortOrder = "asc";
    private int pageNum = 1;
    private boolean hasMore = true;

    public TopicDetailVM(@NonNull Application application) {
        super(application);
        // Set at once so that requests bound to this owner run from the start.
        lifecycle.setCurrentState(Lifecycle.State.RESUMED);
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Moving to DESTROYED ends the RxLife-bound requests, so their results no longer reach the
        // LiveData once the view model is gone.
        lifecycle.setCurrentState(Lifecycle.State.DESTROYED);
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setToFirst(boolean toFirst) {
        this.toFirst = toFirst;
    }

    /** True when the page was opened to show the comments first. */
    public boolean shouldScrollToComments() {
        return toFirst;
    }

    public String getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(String sortOrder) {
        this.sortOrder = sortOrder;
    }

    /**
     * Must be called before loading in a new order, because setSortOrder alone leaves pageNum
     * where it was.
     */
    public void resetPage() {
        pageNum = 1;
        hasMore = true;
    }

    public boolean hasMore() {
        return hasMore;
    }

    /** The post (the first row, item type 0); comments start again from the first page. */
    public void loadTopicDetail() {
        // Reasons are fetched only while none have arrived yet.
        if (reportReasonLiveData.getValue() == null) {
            loadReportReasons();
        }
        httpApi.applyCommonHeaders(RxHttp.get(BaseHttpApi.getApiHost() + "/qiutx-news/app/post/detail/" + topicId))
                .asResponse(CommunityPost.class)
                .as(RxLife.asOnMain(this))
                .subscribe(post -> {
                    post.setItemViewType(0);
                    TopicCommentGroup group = new TopicCommentGroup();
                    group.parent = post;
                    // A newly loaded post restarts comment paging, so the next loadComments asks
                    // for page 1.
                    resetPage();
                    topicDetailLiveData.setData(group);
                }, (OnError) info -> topicDetailLiveData.setError(info.getErrorCode(), info.getErrorMsg()));
    }

    /** The next page of comments in the current order. */
    public void loadComments(TopicCommentGroup group) {
        httpApi.applyCommonHeaders(RxHttp.get(BaseHttpApi.getApiHost() + "/qiutx-news/app/post/comments"))
                .addParam("postId", topicId)
                .addParam("sort", sortOrder)
                .addParam("pageNum", pageNum)
                .addParam("pageSize", PAGE_SIZE)
                .asResponse(TopicComment.class)
                .as(RxLife.asOnMain(this))
                .subscribe(page -> {
                    // hasMore is checked before the increment. With totalPage 3, page 1 gives true
                    // and pageNum 2; page 3 gives false and pageNum 4.
                    hasMore = pageNum < page.getTotalPage();
                    pageNum++;
                    // Only this page's list is posted, not the rows gathered so far.
                    commentListLiveData.setData(page.getList());
                }, (OnError) info -> commentListLiveData.setError(info.getErrorCode(), info.getErrorMsg()));
    }

    public void loadReportReasons() {
        httpApi.applyCommonHeaders(RxHttp.get(BaseHttpApi.getApiHost() + "/qiutx-news/app/report/reasons"))
                .asResponseList(ReportAuthorReason.class)
                .as(RxLife.asOnMain(this))
                .subscribe(list -> reportReasonLiveData.setData(list),
                        (OnError) info -> reportReasonLiveData.setError(info.getErrorCode(), info.getErrorMsg()));
    }

    /** Reports post id (type 1 a community post, 2 an anchor's post) for reason. */
    public void report(ReportAuthorReason reason, int id, int type) {
        // A form post that sends the reason by its id. Success and failure each show the server's
        // message as a toast.
        httpApi.applyCommonHeaders(RxHttp.postForm(BaseHttpApi.getApiHost() + "/qiutx-news/app/report"))
                .addParam("reportId", id)
                .addParam("reportType", type)
                .addParam("reasonId", reason.getId())
                .asResponse(String.class)
                .as(RxLife.asOnMain(this))
                .subscribe(msg -> ToastUtils.show(msg), (OnError) info -> ToastUtils.show(info.getErrorMsg()));
    }

    public void likePost(int postId) {
        // The answered count is not used; only a failure is shown.
        communityHttpApi.likePost(String.valueOf(postId), new LifecycleCallback<String>(this) {
            @Override
            public void onSuccess(String count) {
            }

            @Override
            public void onFailed(int code, String msg) {
                ToastUtils.show(msg);
            }
        });
    }

    /** Follows (follow true) or unfollows the user. */
    public void follow(int userId, boolean follow, ApiCallback<AttentionResult> callback) {
        httpApi.applyCommonHeaders(RxHttp.postForm(BaseHttpApi.getApiHost() + "/qiutx-usercenter/v1/user/follow"))
                .addParam("followedUserId", userId)
                .addParam("type", follow ? 1 : 0)
                .asResponse(String.class)
                .as(RxLife.asOnMain(this))
                .subscribe(state -> callback.onSuccess(new AttentionResult(state)),
                        (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg()));
    }

    /** Deletes the post or comment with this id (the author's own delete, no reason). */
    public void deleteTopic(String id, ApiCallback<String> callback) {
        // Unlike the admin deletes, reason and type are sent empty.
        communityHttpApi.deletePost(id, "", "", new LifecycleCallback<String>(this) {
            @Override
            public void onSuccess(String body) {
                deliver(body, callback);
            }

            @Override
            public void onFailed(int code, String msg) {
                callback.onFailed(code, msg);
            }
        });
    }

    /**
     * CommunityHttpApi's ban and delete calls answer the whole {code, msg, data} text: code 200
     * goes to onSuccess with data (msg when there is none), any other to onFailed.
     */
    public static void deliver(String body, ApiCallback<String> callback) {
        try {
            JSONObject obj = new JSONObject(body);
            // optInt gives 0 when code is absent, so such an answer goes to onFailed with code 0.
            if (obj.optInt("code") == 200) {
                // isNull is also true when data is absent. {code:200, msg:"ok"} gives
                // onSuccess("ok"), and {code:200, data:"5"} gives onSuccess("5").
                callback.onSuccess(obj.isNull("data") ? obj.optString("msg") : obj.optString("data"));
            } else {
                callback.onFailed(obj.optInt("code"), obj.optString("msg"));
            }
        } catch (JSONException e) {
            // Text that is not JSON is passed on whole, so "abc" gives onFailed(-1, "abc").
            callback.onFailed(-1, body);
        }
    }
}
