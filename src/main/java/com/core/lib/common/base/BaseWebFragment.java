/*
 * Hosts a WebView page inside a refreshable fragment, with a placeholder view for the loading,
 * error and empty states. onCreate runs init, which turns the fragment arguments into an Intent
 * and reads the url, title and JavaScript-type extras. initView then finds the views and calls
 * initWebView, which installs the client callbacks and settings. initData shows the loading state
 * and calls loadUrl, which checks the network and the url before handing it to the WebView. The
 * client callbacks share the loading, hasError and pageLoaded flags to decide how a load ends, and
 * onDetach detaches and destroys the WebView.
 */
package com.core.lib.common.base;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.CookieManager;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import com.core.lib.common.baseapp.AppContext;
import com.core.lib.common.web.WebUtils;
import com.core.lib.common.widget.placeholder.PlaceholderView;
import com.core.lib.utils.NetWorkUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dravitro.lib_common.R;

public class BaseWebFragment extends BaseRefreshFragment {

    /**
     * Page to load; set from the KEY_WEB_URL extra, overwritten by every loadUrl call, and used by
     * isPageOrigin as the reference origin.
     */
    public String url;
    /**
     * Title passed in by the caller; while it is empty, titles reported by the page are forwarded
     * to setPageTitle instead.
     */
    public String title;
    public PlaceholderView placeholderView;
    public WebView webView;
    public ProgressBar progressBar;
    public SmartRefreshLayout refreshLayout;
    public Intent intent;
    /**
     * True only after a load finished with no error recorded since it started.
     */
    public boolean pageLoaded;
    public boolean loading;
    /**
     * Set by onReceivedError and cleared at the end of each onPageFinished, so an error affects
     * only the load during which it arrived.
     */
    public boolean hasError = false;
    /**
     * Several JavaScript type codes; when non-empty this takes precedence over jsType in
     * applyJsTypes.
     */
    public int[] jsTypes = new int[0];
    /**
     * Single JavaScript type code, where -1 means none.
     */
    public int jsType = -1;

    /**
     * Hook for subclasses to show the page title; does nothing here.
     */
    public void setPageTitle(String title) {}

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public int getLayoutId() {
        return R.layout.base_fragment_scroll_web;
    }

    @Override
    public void initView() {
        refreshLayout = findView(R.id.smartRefreshLayout);
        placeholderView = findView(R.id.placeholder_web);
        webView = findView(R.id.baseWebView);
        progressBar = findView(R.id.baseWebProgressBar);

        // Pull-to-refresh and load-more are switched off, so the refresh layout only serves as a
        // container.
        initRefreshView();
        enableRefresh(false);
        enableLoadMore(false);

        // In progress bar mode the bar tracks load progress; otherwise it stays hidden and
        // onPageStarted shows the placeholder loading state instead.
        if (isProgressBarLoading()) {
            setVisible(getProgressBar());
        } else {
            setGone(getProgressBar());
        }

        if (getPlaceholderView() != null){
            // Retry on the error placeholder repeats the full initData load.
            getPlaceholderView().setPageErrorRetryListener(v->initData());
        }
        // initWebView writes into the intent field, so init must already have run, which onCreate
        // ensures.
        initWebView();
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }

    public boolean isProgressBarLoading(){
        return true;
    }

    @Override
    public void initData() {
        // Loading is shown first and a WebView hidden earlier is made visible again; if the checks
        // in loadUrl fail, the placeholder shows an error instead.
        showPageLoading();

        if (getWebView() != null) {
            getWebView().setVisibility(View.VISIBLE);
        }
        loadUrl(url);
    }

    @Override
    public void bindEvent() {
    }

    @Override
    public void processClick(View view) {
    }

    public final void init() {
            // Remote debugging of page contents is enabled only for debuggable builds above
            // KitKat.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT && getContext() != null
                    && (getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                    WebView.setWebContentsDebuggingEnabled(true);
            }
        // Arguments are copied into a fresh Intent so the typed extra getters can be used; missing
        // arguments give an empty Intent, leaving url and title null and jsType at -1.
        intent = getIntent(getArguments());
        url = intent.getStringExtra("KEY_WEB_URL");
        title = intent.getStringExtra("KEY_WEB_TITLE");
        jsTypes = intent.getIntArrayExtra("KEY_WEB_JS_TYPE");
        jsType = intent.getIntExtra("KEY_WEB_JS_TYPE", -1);
        setPageTitle(title);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public final void initWebView() {
        WebView webView = getWebView();
        // Without a WebView in the layout, no client or settings are installed.
        if (webView == null) {
            return;
        }
        int androidSdkInt = Build.VERSION.SDK_INT;
        webView.setLongClickable(true);
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        webView.setVerticalScrollBarEnabled(false);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Marks a load as in progress before subclasses are notified through the
                // fragment's own onPageStarted.
                loading = true;
                super.onPageStarted(view, url, favicon);
                BaseWebFragment.this.onPageStarted(view, url, favicon);
            }


            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Link navigation goes to the fragment's string-based shouldOverrideUrlLoading,
                // which returns false by default, so the WebView loads the link itself.
                if (Build.VERSION.SDK_INT >= 21) {
                    return BaseWebFragment.this.shouldOverrideUrlLoading(view, request.getUrl().toString());
                }
                return super.shouldOverrideUrlLoading(view, request);
            }


            @Override
            public void onPageFinished(final WebView view, String url) {
                loading = false;
                try {
                    // Both branches hide the loading state; only an error-free load marks the page
                    // as loaded.
                    if (!hasError) {
                        pageLoaded = true;
                        hidePageLoading();
                    } else {
                        hidePageLoading();
                    }

                    // Reset here so the next navigation starts with no error recorded.
                    hasError = false;
                    // A load can finish while offline; the error placeholder then replaces the
                    // page, but only if the fragment is still active.
                    if (!NetWorkUtils.isConnected(AppContext.getContext())) {
                        if (isActive()) showPageError(getString(R.string.app_network_disconnection));
                        return;
                    }
                    // The document title is used only when the caller supplied none.
                    if (!TextUtils.isEmpty(view.getTitle())) {
                        if (TextUtils.isEmpty(title)) {
                            setPageTitle(view.getTitle());
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Records the failure for onPageFinished, which follows and then skips setting
                // pageLoaded.
                hasError = true;
                pageLoaded = false;
                loading = false;
                hidePageLoading();
            }
        });

        // The chrome client, back-key handling, settings and cookies are all set up only on API 21
        // and above.
        if (androidSdkInt >= 21) {
            webView.setWebChromeClient(new WebChromeClient() {

                @Override
                public void onPermissionRequest(PermissionRequest request) {
                    // Page requests for protected resources are granted only when the requesting
                    // origin matches the loaded url's scheme, host and port; other requests get
                    // the default handling.
                    if (Build.VERSION.SDK_INT >= 21 && isPageOrigin(request.getOrigin())) {
                        request.grant(request.getResources());
                    } else {
                        super.onPermissionRequest(request);
                    }
                }

                @Override
                public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback,
                        WebChromeClient.FileChooserParams fileChooserParams) {
                    // Returning true means the fragment owns the callback and must answer it
                    // later; subclasses do so through onShowFileChooser.
                    BaseWebFragment.this.onShowFileChooser(webView, valueCallback);
                    return true;
                }

                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    super.onProgressChanged(view, newProgress);
                    if (isProgressBarLoading()) {
                        getProgressBar().setProgress(newProgress);
                        // The bar hides once progress reaches 100.
                        if (newProgress >= 100 && getProgressBar() != null) {
                            getProgressBar().setVisibility(View.GONE);
                        }
                    }
                }

                @Override
                public void onReceivedTitle(WebView view, String title) {
                    super.onReceivedTitle(view, title);
                    if (!TextUtils.isEmpty(title)) {
                        if (TextUtils.isEmpty(BaseWebFragment.this.title)) {
                            setPageTitle(title);

                            // Below API 23, error pages are detected by their title: when no
                            // caller title is set, a title containing 404, 500 or Error switches
                            // to the error placeholder.
                            if (Build.VERSION.SDK_INT < 23) {
                                if (title.contains("404") || title.contains("500")
                                        || title.contains("Error")) {
                                    showPageError("");
                                }
                            }
                        }
                    }
                }
            });

            webView.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            // Back steps through page history unless the current entry has the
                            // same url as the first one, in which case the key is left to the
                            // fragment's host.
                            if (webView.canGoBack() && !isOriginalUrl()) {
                                webView.goBack();
                                return true;
                            }
                        }
                    }
                    return false;
                }
            });

            WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            // Records in the intent, under KEY_WEB_LOAD_URL_TIME, the moment the settings are
            // applied.
            intent.putExtra("KEY_WEB_LOAD_URL_TIME", System.currentTimeMillis());
            // JavaScript bridges are added right after JavaScript is enabled and before initData
            // loads the page.
            applyJsTypes(webView);
            // Removes any bridge registered under the name searchBoxJavaBridge_.
            webView.removeJavascriptInterface("searchBoxJavaBridge_");
            webSettings.setAllowContentAccess(true);
            webSettings.setLoadsImagesAutomatically(true);
            webSettings.setUseWideViewPort(true);
            // A wide viewport without overview mode lets the page's viewport meta tag set the
            // width, instead of zooming out to fit the whole page.
            webSettings.setLoadWithOverviewMode(false);
            webSettings.setDatabaseEnabled(true);
            webSettings.setDomStorageEnabled(true);
            webSettings.setSupportZoom(true);
            webSettings.setAppCacheEnabled(true);
            webSettings.setSupportMultipleWindows(false);
            WebUtils.addAgent(webSettings);

            if (androidSdkInt >= 21) {
                // Compatibility mode lets an https page load some insecure subresources, such as
                // images, as the WebView decides.
                webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }

            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
        }
    }

    /**
     * By default this only drives the placeholder loading state, and only when the progress bar is
     * not used.
     */
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
        if (!isProgressBarLoading()) {
            showPageLoading();
        }
    }

    /**
     * Returning false lets the WebView load the requested url itself; subclasses can return true
     * to handle it.
     */
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    private boolean isPageOrigin(Uri origin) {
        if (origin == null || TextUtils.isEmpty(url)) {
            return false;
        }
        Uri page = Uri.parse(url);
        return origin.getScheme() != null && origin.getScheme().equalsIgnoreCase(page.getScheme())
                && origin.getHost() != null && origin.getHost().equalsIgnoreCase(page.getHost())
                && origin.getPort() == page.getPort();
    }

    @SuppressLint("JavascriptInterface")
    public final void addJsType(int jsType, WebView webView) {}

    /**
     * 重写以支持上传文件到 webview。
     */
    public void onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback) {
    }

    /**
     * Compares the url of the first back-forward history entry with the current one; equal urls
     * mean the user is back at the start page.
     */
    public boolean isOriginalUrl() {
        return TextUtils.equals(getWebView().copyBackForwardList().getItemAtIndex(0).getUrl(), getWebView()
                .copyBackForwardList()
                .getCurrentItem()
                .getUrl());
    }

    /**
     * The array form wins: with jsTypes {1,2}, both codes go to addJsType and jsType is ignored.
     * jsType is used only when the array is null or empty, and -1 adds nothing. Exceptions are
     * printed and swallowed, so setup continues.
     */
    public final void applyJsTypes(WebView webView) {
        try{
            if (jsTypes != null && jsTypes.length > 0){
                for (int jsType : jsTypes) {
                    addJsType(jsType, webView);
                }
            }else if (jsType != -1){
                addJsType(jsType, webView);
            }
        }catch (Exception e){
         e.printStackTrace();
        }
    }
    public WebView getWebView() {
        return webView;
    }

    public final Intent getIntent(Bundle arguments) {
        Intent data = new Intent();
        if (arguments != null) data.putExtras(arguments);
        return data;
    }

    /**
     * The url is stored even when the checks fail, so a later retry through initData uses it.
     */
    public void loadUrl(String url) {
        this.url = url;
        if (checkEnableLoad()) {
            getWebView().loadUrl(url);
        }
    }

    public boolean checkEnableLoad() {
        if (!NetWorkUtils.isConnected(getContext())) {
            showPageError(getString(R.string.app_network_disconnection));
            return false;
        }
        if (TextUtils.isEmpty(url)) {
            showPageError(getString(R.string.app_web_empty));
            return false;
        }

        if (!url.startsWith("http")) {
            showPageEmpty(getString(R.string.app_web_error));
            return false;
        }
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // init runs before super.onCreate, so url, title and intent are set before the base
        // lifecycle continues.
        init();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDetach() {
        // Teardown removes the WebView from its parent, stops loading, turns off JavaScript and
        // only then destroys it, because a destroyed WebView must not be used again.
        final WebView webView = getWebView();
        if (webView != null) {
            ViewParent parent = webView.getParent();
            if (parent != null && parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(webView);
            }
            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.removeAllViews();
            webView.destroy();
        }
        super.onDetach();
    }
}
