/*
 * Loads an anchor's replay records page by page and groups each page into day buckets before
 * publishing it. refresh restarts at page 1 into refreshResult, and loadMore advances pageNum into
 * loadMoreResult, stepping back on failure. Grouping is done per page, so a day split across two
 * pages appears as two groups, one in each page.
 */
package com.dravitro.modulehome.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.core.lib.common.api.BaseHttpApi;
import com.core.lib.common.data.live.AnchorRecordBean;
import com.core.lib.common.data.live.AnchorRecordGroup;
import com.core.lib.common.data.live.AnchorZoneParams;
import com.core.lib.common.livedata.LiveDataResult;
import com.core.lib.utils.DateUtil;
import com.core.lib.utils.StringParser;
import com.pelrezo.RxHttp;

import java.util.ArrayList;
import java.util.List;

/**
 * The anchor zone's replays, page by page, grouped by the day they were recorded.
 */
public class AnchorRecordPresenter extends PCLiveVM {

    public static final int PAGE_SIZE = 20;
    public AnchorZoneParams params = new AnchorZoneParams();
    public int pageNum = 1;
    public MutableLiveData<LiveDataResult<List<AnchorRecordGroup>>> refreshResult = new MutableLiveData<>();
    public MutableLiveData<LiveDataResult<List<AnchorRecordGroup>>> loadMoreResult = new MutableLiveData<>();

    public static class RecordPage {
        public List<AnchorRecordBean> list = new ArrayList<>();
    }

    public AnchorRecordPresenter(@NonNull Application application) {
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

    public void loadPage(MutableLiveData<LiveDataResult<List<AnchorRecordGroup>>> target) {
        final int requested = pageNum;
        deliver(api.applyCommonHeaders(RxHttp.get(BaseHttpApi.getLiveProductBase() + "/anchor/record/list")
                .addParam("anchorId", params.getAnchorId()).addParam("pageNum", pageNum).addParam("pageSize", PAGE_SIZE))
                .asResponse(RecordPage.class).map(page -> group(page.list))
                .doOnError(e -> {
                    // Undoes the loadMore increment only when this call was a load-more and no
                    // other call has changed pageNum since; for example, page 4 fails and pageNum
                    // returns to 3.
                    if (target == loadMoreResult && pageNum == requested) pageNum--;
                }), target);
    }

    /** Records in list order, one group per day ("yyyy-MM-dd" of the start time). */
    public static List<AnchorRecordGroup> group(List<AnchorRecordBean> records) {
        // Only adjacent records merge: days A, A, B, A give three groups (A with two records, then
        // B, then A with one), so the server's order decides the grouping. records must be
        // non-null because the loop iterates it directly; an empty list gives no groups.
        List<AnchorRecordGroup> groups = new ArrayList<>();
        for (AnchorRecordBean record : records) {
            // The start time text is parsed to milliseconds and cut down to its calendar day.
            String date = DateUtil.formatMillis(StringParser.toLong(record.getStartTime()), "yyyy-MM-dd");
            // Only the last group is compared, never earlier ones.
            AnchorRecordGroup last = groups.isEmpty() ? null : groups.get(groups.size() - 1);
            if (last == null || !last.date.equals(date)) {
                last = new AnchorRecordGroup();
                last.date = date;
                last.records = new ArrayList<>();
                groups.add(last);
            }
            last.records.add(record);
        }
        return groups;
    }
}
