/*
 * Common base for screens: onCreate drives a fixed chain of hooks that subclasses override, and
 * helpers send page states to the PlaceholderView found in the layout and to a loading dialog
 * built on first use. The placeholder is looked up once, right after setContentView, and every
 * page-state helper goes through it. The dialog and its text view are created together and reused
 * for the activity's life, and onDestroy dismisses the dialog.
 */
package com.core.lib.common.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.core.lib.common.statusbar.StatusBarUtils;
import com.core.lib.common.widget.placeholder.PlaceholderView;
import com.core.lib.utils.ToastUtils;

/**
 * Base screen: sets the layout from getLayoutId, then runs getIntentData, initVM, initView,
 * bindEvent and initData in that order, and offers loading dialog, page states and toasts.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    // Set for a deliberate restart, so a live room restored with saved state is not relaunched.
    public static boolean isReStart;
    /**
     * Set to the activity itself before onBeforeCreate runs, so every hook, that one included, can
     * use it.
     */
    public Context mContext;
    /**
     * Built together with loadingText on the first showDialogLoading and reused afterwards; both
     * stay null until then.
     */
    public Dialog loadingDialog;
    public TextView loadingText;
    /** The placeholder of the screen's own layout (found before any fragment is added). */
    public PlaceholderView pagePlaceholder;

    public abstract int getLayoutId();

    public void getIntentData() {
    }

    public void initVM() {
    }

    public void initView() {
    }

    public void bindEvent() {
    }

    public void observeEvent() {
    }

    /** Screen and network hooks of the pages that follow them. */
    public void onScreenOn() {
    }

    public void onScreenOff() {
    }

    public void userPresent() {
    }

    public void onNetworkChanger(boolean isNetworkAvailable) {
    }

    public void initData() {
    }

    /** True stops the creation here (the subclass has finished itself). */
    public boolean onBeforeCreate(@Nullable Bundle savedInstanceState) {
        return false;
    }

    public void onAfterCreate(@Nullable Bundle savedInstanceState) {
    }

    public void doAfterSetcontentView() {
    }

    public void doBeforeAsyncLoad() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Checked after super.onCreate, so the activity is already created when a subclass
        // finishes it here; returning true skips the layout and every later hook, so
        // pagePlaceholder stays null and the page-state helpers do nothing.
        if (onBeforeCreate(savedInstanceState)) {
            return;
        }
        setContentView(getLayoutId());
        // The lookup happens only here; the result is kept for every page-state helper below, and
        // each of them checks it for null.
        pagePlaceholder = PlaceholderView.find(findViewById(android.R.id.content));
        doAfterSetcontentView();
        // Intent data is read before initVM and initView so both can use it, and initData runs
        // last, after views and listeners are in place.
        getIntentData();
        initVM();
        initView();
        bindEvent();
        observeEvent();
        doBeforeAsyncLoad();
        initData();
        onAfterCreate(savedInstanceState);
    }

    public <T extends ViewModel> T getViewModel(Class<T> cls) {
        // The provider is scoped to this activity and uses the application factory, so repeated
        // calls for the same class return the same ViewModel while the activity's store lives.
        return new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(cls);
    }

    public <T extends View> T findView(int id) {
        return findViewById(id);
    }

    public <T extends View> T getViewById(int id) {
        return findViewById(id);
    }

    public Context getContext() {
        return this;
    }

    public int getStatusHeight() {
        return StatusBarUtils.getStatusBarHeight(this);
    }

    @Override
    public void onClick(View v) {
        // Each click from a view that has this activity as its listener goes on to processClick.
        processClick(v);
    }

    public void processClick(View v) {
    }

    public PlaceholderView getPlaceholderView() {
        return pagePlaceholder;
    }

    public void showPageLoading() {
        if (getPlaceholderView() != null) {
            getPlaceholderView().showLoading();
        }
    }

    public void hidePageLoading() {
        if (getPlaceholderView() != null) {
            getPlaceholderView().showContent();
        }
    }

    public void showPageEmpty() {
        showPageEmpty("");
    }

    public void showPageEmpty(String msg) {
        if (getPlaceholderView() != null) {
            getPlaceholderView().showEmpty(msg);
        }
    }

    public void showPageError(String msg) {
        if (getPlaceholderView() != null) {
            getPlaceholderView().showError(msg);
        }
    }

    public void setPageErrorRetryListener(View.OnClickListener listener) {
        if (getPlaceholderView() != null) {
            getPlaceholderView().setPageErrorRetryListener(listener);
        }
    }

    public void setText(TextView view, String text) {
        if (view != null) {
            view.setText(text);
        }
    }

    public void setVisibility(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void showDialogLoading() {
        showDialogLoading("");
    }

    /** The loading dialog with msg under the spinner. */
    public void showDialogLoading(String msg) {
        // Shows nothing once the activity is finishing, so a late callback cannot open a dialog on
        // a closing window.
        if (isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            LinearLayout content = new LinearLayout(this);
            content.setOrientation(LinearLayout.VERTICAL);
            content.setGravity(Gravity.CENTER);
            content.addView(new ProgressBar(this));
            loadingText = new TextView(this);
            content.addView(loadingText);
            loadingDialog = new Dialog(this);
            loadingDialog.setContentView(content);
            // Not cancelable, so back presses and outside taps leave it up until hideDialogLoading
            // dismisses it.
            loadingDialog.setCancelable(false);
        }
        loadingText.setText(msg);
        // Because the dialog is reused, the text is reset on every call; an empty or null msg
        // hides it and leaves only the spinner.
        loadingText.setVisibility(TextUtils.isEmpty(msg) ? View.GONE : View.VISIBLE);
        loadingDialog.show();
    }

    public void hideDialogLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void showToastMsgShort(String msg) {
        ToastUtils.show(msg);
    }

    public void showToastMsgLong(String msg) {
        ToastUtils.showLong(msg);
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy, so the dialog does not outlive the activity's window.
        hideDialogLoading();
        super.onDestroy();
    }
}
