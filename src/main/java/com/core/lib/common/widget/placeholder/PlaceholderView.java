/*
 * Builds a centred column of progress bar, image and text inside itself and switches it between
 * loading, empty and error. Every state goes through show, which also records whether a tap should
 * retry. The view starts hidden, and showContent hides it again. find locates a placeholder within
 * a page's view tree.
 */
package com.core.lib.common.widget.placeholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dravitro.lib_common.R;

/**
 * Covers a page while it loads, is empty or failed; hidden again by showContent. In the error
 * state a tap calls the page-error retry listener.
 */
public class PlaceholderView extends FrameLayout {

    public LinearLayout placeholderLayout;
    public ProgressBar progressBar;
    public ImageView imageView;
    public TextView textView;
    public int emptyImage = R.drawable.ic_placeholder_empty;
    public int errorImage = R.drawable.ic_placeholder_error;
    public View.OnClickListener retryListener;
    /**
     * True only from showError until the next show call; the tap listener checks it.
     */
    public boolean error;

    public PlaceholderView(Context context) {
        this(context, null);
    }

    public PlaceholderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        placeholderLayout = new LinearLayout(context);
        placeholderLayout.setId(R.id.placeholderLayout);
        placeholderLayout.setOrientation(LinearLayout.VERTICAL);
        placeholderLayout.setGravity(Gravity.CENTER);
        progressBar = new ProgressBar(context);
        imageView = new ImageView(context);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(getResources().getColor(R.color.color_959db0));
        placeholderLayout.addView(progressBar);
        placeholderLayout.addView(imageView);
        placeholderLayout.addView(textView);
        addView(placeholderLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The whole view is the tap target, so a tap anywhere on it retries in the error state and
        // does nothing otherwise.
        setOnClickListener(v -> {
            if (error && retryListener != null) {
                retryListener.onClick(v);
            }
        });
        // A background from XML attributes is kept; otherwise white is used, so the content
        // underneath is covered.
        if (getBackground() == null) {
            setBackgroundColor(getResources().getColor(R.color.white));
        }
        // Hidden until a show call.
        setVisibility(GONE);
    }

    /** The first placeholder in view's tree, or null. */
    public static PlaceholderView find(View view) {
        // Depth-first with children in order, so a placeholder nested in the first child wins over
        // a later direct child.
        if (view instanceof PlaceholderView) {
            return (PlaceholderView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                PlaceholderView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Affects the next showEmpty, not one already shown.
     */
    public void setEmptyImage(int resId) {
        emptyImage = resId;
    }

    public void setBgColor(int color) {
        setBackgroundColor(color);
    }

    public void setPageErrorRetryListener(View.OnClickListener listener) {
        retryListener = listener;
    }

    public void showLoading() {
        // Passes image 0 and hides the image view, so the last image stays set but unseen.
        show(true, 0, "", false);
    }

    public void showEmpty(String msg) {
        show(false, emptyImage, msg, false);
    }

    public void showError(String msg) {
        show(false, errorImage, msg, true);
    }

    public void hideLoading() {
        showContent();
    }

    public void showContent() {
        setVisibility(GONE);
    }

    private void show(boolean loading, int image, String msg, boolean isError) {
        progressBar.setVisibility(loading ? VISIBLE : GONE);
        imageView.setVisibility(loading ? GONE : VISIBLE);
        if (image != 0) {
            imageView.setImageResource(image);
        }
        textView.setText(msg);
        // Set on every call, so leaving the error state also turns off retry-on-tap.
        error = isError;
        setVisibility(VISIBLE);
    }
}
