/*
 * Common base for fragment pages: onCreateView inflates the layout and finds its placeholder,
 * onViewCreated runs the setup hooks, and dataLoaded makes initData run once for each created
 * view, either at once or at the next onResume. The page-state and visibility helpers check for
 * null, so pages without a placeholder, or with a missing view, still work. The loading dialog is
 * built on first use and dismissed together with the view.
 */
package com.core.lib.common.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.core.lib.common.statusbar.StatusBarUtils;
import com.core.lib.common.widget.placeholder.PlaceholderView;
import com.core.lib.utils.ToastUtils;

/**
 * Base page: inflates getLayoutId, then runs initVM, initView, bindEvent and initData (initData
 * waits for the first resume when enableLazyData is true); loadOnResume runs on every resume.
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {

    /**
     * Set in onAttach, so it holds the host context from attachment on.
     */
    public Context mContext;
    public View rootView;
    public Dialog loadingDialog;
    /**
     * Whether initData has run for the current view; reset in onViewCreated, and set before each
     * initData call.
     */
    public boolean dataLoaded;
    /** The placeholder of the page's own layout (found before any child page is added). */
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

    public void initData() {
    }

    public void loadOnResume() {
    }

    /**
     * Override to return true to put off initData until the first onResume, for pages that are
     * created well before they are shown.
     */
    public boolean enableLazyData() {
        return false;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The container supplies only layout params here; the fragment manager attaches the
        // returned view itself.
        rootView = inflater.inflate(getLayoutId(), container, false);
        pagePlaceholder = PlaceholderView.find(rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reset here, so a view created again after onDestroyView loads its data again.
        dataLoaded = false;
        getIntentData();
        initVM();
        initView();
        bindEvent();
        if (!enableLazyData()) {
            // Set before initData, so the onResume that follows does not call it a second time.
            dataLoaded = true;
            initData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // With enableLazyData true, the first onResume after the view is created runs initData;
        // later resumes skip it, and only loadOnResume runs.
        if (!dataLoaded) {
            dataLoaded = true;
            initData();
        }
        loadOnResume();
    }

    public <T extends ViewModel> T getViewModel(Class<T> cls) {
        // Scoped to this fragment rather than to its activity; requireActivity throws when the
        // fragment is not attached.
        return new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().getApplication())).get(cls);
    }

    public <T extends View> T findView(int id) {
        // Null until onCreateView has run.
        return rootView == null ? null : rootView.findViewById(id);
    }

    public <T extends View> T findViewById(int id) {
        return findView(id);
    }

    /** Added, not detached and with its view in place. */
    public boolean isActive() {
        // Also requires a host activity that is not finishing, so a late callback can test this
        // before it touches views.
        return isAdded() && !isDetached() && getView() != null && getActivity() != null && !getActivity().isFinishing();
    }

    public int getStatusHeight() {
        return StatusBarUtils.getStatusBarHeight(mContext);
    }

    @Override
    public void onClick(View v) {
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

    public void hidePage() {
        hidePageLoading();
    }

    public void setVisible(View view) {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public void setGone(View view) {
        if (view != null) {
            view.setVisibility(View.GONE);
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

    public void showDialogLoading() {
        // With no host activity, or one that is finishing, nothing is shown.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new Dialog(getActivity());
            loadingDialog.setContentView(new ProgressBar(getActivity()));
            // Spinner only, with no text, and not cancelable, so it stays up until
            // hideDialogLoading dismisses it.
            loadingDialog.setCancelable(false);
        }
        loadingDialog.show();
    }

    public void hideDialogLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void showToast(String msg) {
        ToastUtils.show(msg);
    }

    public void showToastMsgShort(String msg) {
        ToastUtils.showShort(msg);
    }

    // Whether this page keeps touch events from reaching the pages below it.
    public boolean disableDispatchEvent() {
        return false;
    }

    @Override
    public void onDestroyView() {
        // Dismissed along with the view, so a dialog left showing does not outlive the page's
        // view.
        hideDialogLoading();
        super.onDestroyView();
    }
}
