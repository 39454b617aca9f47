/*
 * Loads the wallet spending records page by page through UserHttpApi and publishes them on two
 * LiveDataWrap streams, one for a reload and one for appending. setYearMonth sets the filter that
 * every later request carries. refreshSpendList and loadMoreSpendList both go through load, which
 * builds the query and passes the request to add. pageNum holds the last page that delivered rows,
 * so a load-more asks for the page after it, while a failed request or an empty later page leaves
 * it unchanged.
 */
package com.dravitro.modulemine.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.core.lib.common.base.BaseViewModel;
import com.core.lib.common.callback.ApiCallback;
import com.core.lib.common.livedata.LiveDataWrap;
import com.dravitro.modulemine.entity.WallSpendData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Spending history of the chosen month. A reload goes to spendListLive, the next page to
 * moreSpendListLive; an empty next page is error Integer.MAX_VALUE (no more data).
 */
public class SpendVM extends BaseViewModel {

    public UserHttpApi httpApi = new UserHttpApi();
    public LiveDataWrap<List<WallSpendData.WallSpendListData>> spendListLive = new LiveDataWrap<>();
    public LiveDataWrap<List<WallSpendData.WallSpendListData>> moreSpendListLive = new LiveDataWrap<>();
    public int year;
    public int month;
    /**
     * Starts at 1, so a load-more issued before any refresh asks for page 2.
     */
    public int pageNum = 1;

    public SpendVM(@NonNull Application application) {
        super(application);
    }

    public void setYearMonth(int year, int month) {
        this.year = year;
        this.month = month;
    }

    public void refreshSpendList() {
        load(1, spendListLive);
    }

    public void loadMoreSpendList() {
        // After page 3 has loaded this asks for page 4; pageNum moves to 4 only if that page
        // returns rows.
        load(pageNum + 1, moreSpendListLive);
    }

    private void load(int page, LiveDataWrap<List<WallSpendData.WallSpendListData>> live) {
        Map<String, String> params = new HashMap<>();
        params.put("pageNum", String.valueOf(page));
        params.put("pageSize", "20");
        // Before setYearMonth both fields are 0, so the request then carries only pageNum and
        // pageSize.
        if (year > 0 && month > 0) {
            params.put("year", String.valueOf(year));
            params.put("month", String.valueOf(month));
        }
        add(httpApi.fetchWalletSpendDetail(params, new ApiCallback<WallSpendData>() {
            @Override
            public void onSuccess(WallSpendData data) {
                // A null response or null records becomes an empty list, so observers never
                // receive null data.
                List<WallSpendData.WallSpendListData> list = data == null || data.records == null ? new ArrayList<>() : data.records;
                // An empty page past the first marks the end of the data; an empty first page is
                // still delivered, as an empty list.
                if (page > 1 && list.isEmpty()) {
                    live.setError(Integer.MAX_VALUE, "");
                    return;
                }
                // pageNum is updated before setData, so an observer reacting to the data already
                // sees the new page number.
                pageNum = page;
                live.setData(list);
            }

            @Override
            public void onFailed(int code, String message) {
                live.setError(code, message);
            }
        }));
    }
}
