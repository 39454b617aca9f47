/*
 * Loads an anchor's posts page by page and deletes posts, publishing each result through
 * PCLiveVM.deliver. setParams must supply the user id before loading. refresh restarts at page 1
 * and feeds refreshResult, while loadMore advances pageNum and feeds loadMoreResult.
 */
package com.dravitro.modulehome.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.core.lib.common.api.BaseHttpApi;
import com.core.lib.common.data.entity.CommunityPost;
import com.core.lib.common.data.live.AnchorZoneParams;
import com.core.lib.common.livedata.LiveDataResult;
import com.pelrezo.RxHttp;

import java.util.ArrayList;
import java.util.List;

/**
 * The anchor zone's posts: the anchor's posts page by page, and deleting one of them.
 */
public class AnchorDynamicPresenter extends PCLiveVM {

    public static final int PAGE_SIZE = 10;
    public AnchorZoneParams params = new AnchorZoneParams();
    public int pageNum = 1;
    public MutableLiveData<LiveDataResult<List<CommunityPost>>> refreshResult = new MutableLiveData<>();
    public MutableLiveData<LiveDataResult<List<CommunityPost>>> loadMoreResult = new MutableLiveData<>();
    public MutableLiveData<LiveDataResult<String>> deleteResult = new MutableLiveData<>();

    public static class PostPage {
        public List<CommunityPost> list = new ArrayList<>();
    }

    public AnchorDynamicPresenter(@NonNull Application application) {
        super(application);
    }

    public void setParams(AnchorZoneParams params) {
        this.params = params;
    }

    public void refresh() {
        pageNum = 1;
        loadPage(refreshResult);
    }

    public void loadMore() {
        pageNum++;
        loadPage(loadMoreResult);
    }

    public void loadPage(MutableLiveData<LiveDataResult<List<CommunityPost>>> target) {
        // The page this call asked for, kept so the error handler can judge whether pageNum may be
        // rolled back.
        final int requested = pageNum;
        deliver(api.applyCommonHeaders(RxHttp.get(BaseHttpApi.getApiHost() + "/qiutx-news/app/post/anchor/list")
                .addParam("userId", params.getUserId()).addParam("pageNum", pageNum).addParam("pageSize", PAGE_SIZE))
                .asResponse(PostPage.class).map(page -> page.list)
                .doOnError(e -> {
                    // A failed load-more steps back so the next loadMore asks for the same page
                    // again: page 2 becomes 3, fails, and returns to 2. If a refresh or another
                    // loadMore changed pageNum in the meantime, it is left alone.
                    if (target == loadMoreResult && pageNum == requested) pageNum--;
                }), target);
    }

    /** On success the result holds the deleted post's id. */
    public void deletePost(String postId) {
        // The answer's text is dropped and replaced by postId, so the observer learns which post
        // was deleted.
        deliver(api.applyCommonHeaders(RxHttp.postForm(BaseHttpApi.getApiHost() + "/qiutx-news/app/v1/post/delete/" + postId)
                .addParam("deletedReason", "").addParam("deletedType", 1))
                .asResponse(String.class).map(s -> postId), deleteResult);
    }

    /** The post's index in the list, -1 when absent. */
    public int findPostPosition(String postId, List<CommunityPost> posts) {
        // A null list gives -1; when ids repeat, the first matching index wins.
        for (int i = 0; posts != null && i < posts.size(); i++) {
            if (posts.get(i).getId().equals(postId)) {
                return i;
            }
        }
        return -1;
    }
}
