/*
 * Stacks a plain WebView under two hidden text views, a back label at the top start and a
 * signal-name label at the top end. Callers show the labels, set the signal name and attach click
 * listeners, while loading and preloading both go straight to the inner WebView.
 */
package com.core.lib.common.web;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dueeeke.videoplayer.controller.BaseVideoController;

/**
 * The match page's web player (animation and text live): a web view with a back button and a
 * switch of the view mode.
 */
public class MatchWebView extends FrameLayout {

    public interface OnSwitchListener {
        void onSwitch(TextView v);
    }

    public final WebView webView;
    public final TextView backView;
    public final TextView signalNameView;

    public MatchWebView(@NonNull Context context) {
        super(context);
        webView = new WebView(context);
        addView(webView);
        backView = new TextView(context);
        backView.setText("返回");
        backView.setVisibility(GONE);
        // Added after the WebView, so both labels draw above the page; wrap-content params with a
        // corner gravity pin each label to its corner instead of stretching it over the page.
        addView(backView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.START | Gravity.TOP));
        signalNameView = new TextView(context);
        signalNameView.setVisibility(GONE);
        addView(signalNameView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.TOP));
    }

    public void showBackView() {
        backView.setVisibility(VISIBLE);
    }

    public void showSignalNameView(boolean show) {
        signalNameView.setVisibility(show ? VISIBLE : GONE);
    }

    public void setSignalName(String name) {
        signalNameView.setText(name);
    }

    public void setOnSwitchListener(OnSwitchListener listener) {
        // The listener receives the signal-name view itself, so it can change that view's text.
        // Calling this again replaces the earlier listener. The listener must not be null, as the
        // lambda calls it without a check.
        signalNameView.setOnClickListener(v -> listener.onSwitch(signalNameView));
    }

    public void setEnableOrientation(boolean enable, Activity activity) {
    }

    public void setBackListener(View.OnClickListener listener) {
        backView.setOnClickListener(listener);
    }

    public void setPageErrorRetryListener(View.OnClickListener listener) {
    }

    public void loadUrl(String url, int sportType, boolean stereoView) {
        webView.loadUrl(url);
    }

    /** Loads the page in the background so that showing it later is quick. */
    public void preloadUrl(String url, int sportType, boolean stereoView) {
        loadUrl(url, sportType, stereoView);
    }

    public void setVideoController(BaseVideoController controller) {
    }
}
