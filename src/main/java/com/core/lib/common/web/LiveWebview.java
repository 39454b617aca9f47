package com.core.lib.common.web;

import android.content.Context;
import android.webkit.WebView;

/**
 * The web view a live room lays over a hidden video (its mask page).
 */
public class LiveWebview extends WebView {

    public LiveWebview(Context context) {
        super(context);
    }
}
