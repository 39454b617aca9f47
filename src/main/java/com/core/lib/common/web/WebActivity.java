/*
 * Opens the URL passed in the intent in a JavaScript-enabled WebView below a CommonTitleBar whose
 * visibility and title also come from the intent. Back, from the title bar's left button or from
 * the system, first walks the page history and leaves the activity only when there is none.
 */
package com.core.lib.common.web;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.core.lib.common.base.BaseActivity;
import com.core.lib.common.widget.CommonTitleBar;
import com.fenrotia.dq17.R;

/**
 * An H5 page (agreements, online service, ads) in a WebView under a title bar.
 */
public class WebActivity extends BaseActivity {

    public WebView webView;

    public static void start(Context context, String url, String title, boolean showTitle, int type) {
        start(context, url, title, showTitle, false, type);
    }

    /** showTitle false hides the title bar. The callers' last two values change nothing on this page. */
    public static void start(Context context, String url, String title, boolean showTitle, boolean flag, int type) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("showTitle", showTitle);
        // A non-activity context, such as the application, needs the new-task flag, or
        // startActivity throws.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public void initView() {
        CommonTitleBar titleBar = findView(R.id.web_title_bar);
        // Visible when the extra is absent; if the bar has a custom center view, the title is
        // ignored.
        titleBar.setVisibility(getIntent().getBooleanExtra("showTitle", true) ? View.VISIBLE : View.GONE);
        titleBar.setCenterTitle(getIntent().getStringExtra("title"));
        titleBar.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                onBackPressed();
            }
        });
        webView = findView(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link clicks inside this WebView, which gives goBack a
        // history to walk.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
