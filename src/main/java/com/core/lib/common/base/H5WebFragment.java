/*
 * Web fragment variant that drops the progress bar in favour of the placeholder loading state,
 * tints the placeholder from a colour argument and answers page file inputs with the system image
 * picker. onShowFileChooser stores the WebView callback and starts the picker with request code
 * 1001. onActivityResult later routes the picked result to whichever stored callback is set and
 * clears it, so each file request is answered once.
 */
package com.core.lib.common.base;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.ValueCallback;
import android.webkit.WebView;

public class H5WebFragment extends BaseWebFragment {
    public ValueCallback<Uri> uploadCallback = null;
    public ValueCallback<Uri[]> uploadCallbackAboveL = null;

    @Override
    public void initData() {
        super.initData();
        try {
            // WEB_FRAGMENT_COLOR is parsed with Color.parseColor, for example "#FF0000"; a missing
            // arguments bundle or an unparsable colour throws, is caught, and leaves the default
            // background.
            String color = getArguments().getString("WEB_FRAGMENT_COLOR");
            if(getPlaceholderView() != null && !TextUtils.isEmpty(color)) {
                getPlaceholderView().setBgColor(Color.parseColor(color));
            }
        } catch (Exception e) { e.printStackTrace();}
    }

    @Override
    public boolean isProgressBarLoading() {
        return false;
    }

    @Override
    public void bindEvent() {
        super.bindEvent();
        if (getPlaceholderView() != null){
            // Retry first clears any loading state, then runs the full reload.
            getPlaceholderView().setPageErrorRetryListener(v -> {
                hidePageLoading();
                initData();
            });
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (view != null) {
            TextUtils.isEmpty(url);
        }
        return false;
    }

    @Override
    public void onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback) {
        super.onShowFileChooser(webView, filePathCallback);
        uploadCallbackAboveL = filePathCallback;
        openImageChooserActivity();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001) {
            if (null == uploadCallback && null == uploadCallbackAboveL) {
                return;
            }
            // A cancelled pick or missing data gives a null Uri.
            Uri result = data == null || resultCode != Activity.RESULT_OK ? null : data.getData();
            if (uploadCallbackAboveL != null) {
                // The array callback takes precedence and is answered from the full intent.
                onActivityResultAboveL(requestCode, resultCode, data);
            } else if (uploadCallback != null) {
                uploadCallback.onReceiveValue(result);
                uploadCallback = null;
            }
        }
    }

    @TargetApi(21)
    public final void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        if (requestCode != 1001 || uploadCallbackAboveL == null) {
            return;
        }
        Uri[] results = null;
        if (resultCode == Activity.RESULT_OK) {
            if (intent != null) {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                // When the clip holds several items, only the first is returned; otherwise the
                // single data Uri is used.
                if (clipData != null && clipData.getItemCount() > 0) {
                    Uri item = clipData.getItemAt(0).getUri();
                    results = new Uri[]{item};
                } else if (dataString != null) {
                    results = new Uri[]{Uri.parse(dataString)};
                }
            }
        }
        // The callback is called even when results is null, so the page's file input is released;
        // it is then cleared so a later result cannot reach it again.
        uploadCallbackAboveL.onReceiveValue(results);
        uploadCallbackAboveL = null;
    }

    public final void openImageChooserActivity() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        // Only images are offered, and the chooser result returns under request code 1001.
        i.setType("image/*");
        startActivityForResult(Intent.createChooser(i, "Image Chooser"), 1001);
    }
}
