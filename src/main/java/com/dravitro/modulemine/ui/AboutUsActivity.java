/*
 * Shows an about screen with the app name, a version string built from the CURRENT_TIME manifest
 * metadata, a link to the privacy policy page, and a button that asks the update manager for a new
 * version. initView binds the widgets that bindEvent and initData then use. The update check
 * disables its button and shows a spinner until a success or failure callback restores both.
 */
package com.dravitro.modulemine.ui;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.core.lib.common.api.H5UrlConstant;
import com.core.lib.common.base.SystemBarActivity;
import com.core.lib.common.callback.LifecycleCallback;
import com.core.lib.common.update.UpdateManager;
import com.core.lib.common.web.WebActivity;
import com.core.lib.common.widget.CommonTitleBar;
import com.core.lib.utils.AppUtils;
import com.core.lib.utils.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.module.mine.R;

public class AboutUsActivity extends SystemBarActivity {
    public CommonTitleBar titleBar;
    public TextView tvVersion;
    public View tvRedDots;
    public ProgressBar progressBarCheckUpdate;

    @Override
    public void bindEvent() {
        // Title-bar actions 1 and 2 both close the screen; any other action code is ignored.
        titleBar.setListener((v, action, extra) -> {
            if (action == 2 || action == 1) {
                finish();
            }
        });
        findViewById(R.id.tv_private_pocy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the privacy policy URL from H5UrlConstant in the shared web activity, with
                // a fixed page title.
                WebActivity.start(mContext, H5UrlConstant.getPrivacyPolicyUrl(),
                        "星河竞技隐私协议", true, 0);
            }
        });

        findViewById(R.id.tv_check_pdate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tapped view stays disabled and the spinner visible until one of the
                // callbacks below runs, so repeated taps cannot start overlapping checks.
                v.setEnabled(false);
                progressBarCheckUpdate.setVisibility(View.VISIBLE);
                UpdateManager.getInstance().checkUpdate(0, new LifecycleCallback<Boolean>(AboutUsActivity.this) {
                    @Override
                    public void onSuccess(Boolean data) {
                        // A true result shows the up-to-date toast; false or null only hides the
                        // spinner and re-enables the button.
                        if (data != null && data) {
                            progressBarCheckUpdate.setVisibility(View.GONE);
                            ToastUtils.showToast(getApplicationContext(), AppUtils.getString(R.string.user_current_is_newest_version), Toast.LENGTH_SHORT);
                            v.setEnabled(true);
                        } else {
                            progressBarCheckUpdate.setVisibility(View.GONE);
                            v.setEnabled(true);
                        }
                    }

                    @Override
                    public void onFailed(int code, String errMsg) {
                        // Any failure shows the check-your-network string, whatever the code or
                        // message.
                        progressBarCheckUpdate.setVisibility(View.GONE);
                        ToastUtils.showToast(getApplicationContext(), AppUtils.getString(R.string.user_please_save_net_is_good), Toast.LENGTH_SHORT);
                        v.setEnabled(true);
                    }
                });
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    public void initData() {
        // The shown text is the app name followed directly by what AppUtils.getVersionName returns
        // for the cleaned metadata value, which is empty when the metadata cannot be read.
        final String currentTime = getCurrentTime();
        final StringBuilder sb = new StringBuilder(getString(com.dravitro.lib_common.R.string.app_name))
                .append(AppUtils.getVersionName(false, currentTime));
        tvVersion.setText(sb.toString());
    }

    @Override
    public void initView() {
        titleBar = findViewById(R.id.commonTitleBar);
        tvVersion = findViewById(R.id.tv_version);
        tvRedDots = findViewById(R.id.tv_red_dot);
        progressBarCheckUpdate = findViewById(R.id.progressBar_CheckUpdate);
    }

    @Override
    public void applyImmersionBar() {
        // White status and navigation bars with dark status-bar icons so they stay readable.
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(com.dravitro.lib_common.R.color.white)
                .navigationBarColor(com.dravitro.lib_common.R.color.white)
                .init();
    }

    /**
     * Reads the CURRENT_TIME meta-data entry of this package and removes every underscore, so
     * "a_b_c" becomes "abc". Any exception, including a manifest with no metadata bundle, is
     * caught and the empty string is returned.
     */
    public final String getCurrentTime() {
        String currentTime = "";
        try {
            ApplicationInfo appInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            currentTime = appInfo.metaData.getString("CURRENT_TIME");
            if (!TextUtils.isEmpty(currentTime)) {
                currentTime = currentTime.replace("_", "");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return currentTime;
    }
}
