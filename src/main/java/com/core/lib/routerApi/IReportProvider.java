package com.core.lib.routerApi;

import android.content.Context;

/**
 * Reports content (a match, a live room) to the operators: id of the content and its type.
 */
public interface IReportProvider {

    void init(Context context);

    void report(String id, int type);
}
