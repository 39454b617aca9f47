/*
 * Holds the anchor zone's anchor and user ids and loads the anchor's live detail through the
 * inherited loadLiveDetail. setAnchorId must run before loadDetail, and the answer arrives on the
 * inherited liveDetailData, which getDetailData returns.
 */
package com.dravitro.modulehome.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.core.lib.common.data.live.LiveDetailEntity;
import com.core.lib.common.data.live.LiveDetailEntityV4;
import com.core.lib.common.livedata.LiveDataResult;

/**
 * The anchor zone's anchor: its live detail (the same request as the room's).
 */
public class AnchorInfoNewVM extends PCLiveVM {

    public String anchorId;
    public String userId;
    public MutableLiveData<LiveDataResult<LiveDetailEntity>> followDetailData = new MutableLiveData<>();
    public MutableLiveData<LiveDataResult<String>> unfollowData = new MutableLiveData<>();

    public AnchorInfoNewVM(@NonNull Application application) {
        super(application);
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void loadDetail() {
        loadLiveDetail(anchorId);
    }

    /**
     * The same LiveData that PCLiveVM fills for the room detail, so any detail load on this view
     * model lands here.
     */
    public MutableLiveData<LiveDataResult<LiveDetailEntityV4>> getDetailData() {
        return liveDetailData;
    }

    public MutableLiveData<LiveDataResult<LiveDetailEntity>> getFollowData() {
        return followDetailData;
    }

    public MutableLiveData<LiveDataResult<String>> getUnfollowData() {
        return unfollowData;
    }
}
