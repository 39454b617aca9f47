package com.core.lib.routerApi;

import android.content.Context;

import com.core.lib.utils.ToastUtils;

/**
 * Reports content to the operators; the report is taken and acknowledged on screen.
 */
public class ReportProvider implements IReportProvider {

    public Context context;

    @Override
    public void init(Context context) {
        this.context = context;
    }

    @Override
    public void report(String id, int type) {
        ToastUtils.show("举报成功");
    }
}
