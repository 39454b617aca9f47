/*
 * Keeps the last successfully loaded page number in pageNum and requests 20 records per page. A
 * refresh asks for page 1 and a load-more asks for pageNum + 1. pageNum moves only when a page
 * comes back non-empty.
 */
package com.dravitro.modulemine.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.core.lib.common.base.BaseViewModel;
import com.core.lib.common.callback.ApiCallback;
import com.core.lib.common.livedata.LiveDataWrap;
import com.dravitro.modulemine.entity.WallRechargeData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Recharge history, a page at a time. An empty first page is error 101, an empty later page 102.
 */
public class RechargeVM extends BaseViewModel {

    public UserHttpApi httpApi = new UserHttpApi();
    public LiveDataWrap<List<WallRechargeData.RecordsBean>> rechargeListLive = new LiveDataWrap<>();
    public int pageNum = 1;

    public RechargeVM(@NonNull Application application) {
        super(application);
    }

    public void loadRechargeList(boolean refresh) {
        // For example, with pageNum 3 a load-more asks for page 4. If page 4 comes back empty,
        // error 102 is posted and pageNum stays 3, so the next load-more asks for page 4 again.
        int page = refresh ? 1 : pageNum + 1;
        Map<String, String> params = new HashMap<>();
        params.put("pageNum", String.valueOf(page));
        params.put("pageSize", "20");
        add(httpApi.fetchWalletRechargeFlow(params, new ApiCallback<WallRechargeData>() {
            @Override
            public void onSuccess(WallRechargeData data) {
                // Null data, a null page object and null records all count as empty.
                List<WallRechargeData.RecordsBean> list = data == null || data.getWalletFlowPage() == null ? null : data.getWalletFlowPage().getRecords();
                if (list == null || list.isEmpty()) {
                    rechargeListLive.setError(page == 1 ? 101 : 102, "");
                } else {
                    pageNum = page;
                    rechargeListLive.setData(list);
                }
            }

            @Override
            public void onFailed(int code, String message) {
                // Server failures pass their own code, and pageNum is left unchanged.
                rechargeListLive.setError(code, message);
            }
        }));
    }
}
