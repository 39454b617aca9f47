/*
 * Posts the content id and type as a form to the report path on the API host, with the common
 * headers, subscribed on the default scheduler. The reply is only logged: the id on success, the
 * error message on failure.
 */
package com.core.lib.routerApi;

import android.content.Context;

import com.core.lib.common.api.BaseHttpApi;
import com.core.lib.utils.Logan;
import com.pelrezo.RxHttp;
import com.pelrezo.SchedulersUtils;

/**
 * Reports content (a live room, a match) to the operators through the server.
 */
public class ReportProvider extends BaseHttpApi implements IReportProvider {

    @Override
    public void init(Context context) {
    }

    @Override
    public void report(String id, int type) {
        applyCommonHeaders(RxHttp.postForm(getApiHost() + "/qiutx-support/app/report"))
                .addParam("id", id)
                .addParam("type", type)
                .asResponse(String.class)
                .subscribeOn(SchedulersUtils.defaultScheduler())
                .subscribe(s -> Logan.log("report", id), e -> Logan.log("report", String.valueOf(e.getMessage())));
    }
}
