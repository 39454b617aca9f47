/*
 * Loads the anchor's scheduled matches, up to 50 per page, into appointmentResult, and books or
 * cancels a match for the user. setAnchorId must run before refresh or loadMore. Both share
 * loadPage and the same LiveData, so an observer receives first pages and later pages alike.
 */
package com.dravitro.modulehome.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.core.lib.common.api.BaseHttpApi;
import com.core.lib.common.api.OnError;
import com.core.lib.common.callback.LifecycleCallback;
import com.core.lib.common.data.live.AnchorAppointment;
import com.core.lib.common.livedata.LiveDataResult;
import com.pelrezo.RxHttp;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.List;

/**
 * The anchor's schedule (matches it will cover, with the user's bookings) and booking changes.
 */
public class AnchorReservationVM extends PCLiveVM {

    public static final int PAGE_SIZE = 50;
    public String anchorId;
    public int pageNum = 1;
    public MutableLiveData<LiveDataResult<List<AnchorAppointment>>> appointmentResult = new MutableLiveData<>();

    public static class AppointmentPage {
        public List<AnchorAppointment> list = new ArrayList<>();
    }

    public AnchorReservationVM(@NonNull Application application) {
        super(application);
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public void refresh() {
        // Resetting to 1 before loading makes the next loadMore ask for page 2.
        pageNum = 1;
        loadPage();
    }

    public void loadMore() {
        pageNum++;
        loadPage();
    }

    public void loadPage() {
        deliver(api.applyCommonHeaders(RxHttp.get(BaseHttpApi.getLiveProductBase() + "/anchor/appointment/list")
                .addParam("anchorId", anchorId).addParam("pageNum", pageNum).addParam("pageSize", PAGE_SIZE))
                .asResponse(AppointmentPage.class).map(page -> page.list), appointmentResult);
    }

    /** Books the match, or cancels the booking when cancel is set. */
    public void changeAppointment(boolean cancel, String matchId, LifecycleCallback<String> callback) {
        // Unlike the page load, this reports through the caller's callback, and RxLife ends the
        // request when the callback's lifecycle owner is destroyed, so no answer reaches a
        // destroyed screen. type 0 cancels and 1 books; on success the server's text is passed on
        // unchanged.
        api.applyCommonHeaders(RxHttp.postForm(BaseHttpApi.getLiveProductBase() + "/anchor/appointment/change")
                .addParam("matchId", matchId).addParam("type", cancel ? 0 : 1))
                .asResponse(String.class).as(RxLife.asOnMainUntilDestroy(callback.getLifecycleOwner()))
                .subscribe(callback::onSuccess, (OnError) errorInfo -> callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg()));
    }
}
