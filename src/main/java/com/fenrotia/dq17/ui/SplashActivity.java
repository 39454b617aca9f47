/*
 * Runs the startup gate before the main screen. Until the user agrees in FirstInfoDialog, none of
 * the initApp setup runs. Once they agree, whether now or on an earlier launch, the resource
 * config loads. Then either the PermissionDialog asks for the phone-state permission, or init goes
 * straight on. init waits briefly, starts MainActivity and finishes the splash. A launcher intent
 * that arrives while the task already has other activities finishes the splash at once instead of
 * running startup again.
 */
package com.fenrotia.dq17.ui;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenrotia.dq17.R;
import com.fenrotia.dq17.model.InitDataManager;
import com.fenrotia.dq17.utils.PermissionUtils;
import com.core.lib.common.base.BaseActivity;
import com.core.lib.common.base.LifecycleHandler;
import com.core.lib.common.baseapp.BaseApplication;
import com.core.lib.utils.AndroidSpUtils;
import com.gyf.immersionbar.ImmersionBar;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class SplashActivity extends BaseActivity {

    public InitDataManager dataManager = new InitDataManager();


    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void bindEvent() {
    }

    @Override
    public void initData() {
        // The flag is set only in the agreement dialog's onSure, so after the user agrees once,
        // later launches skip the dialog.
        if (AndroidSpUtils.getBoolean("key_agreement_state", false)) {
            if (!AndroidSpUtils.isInitialized()) {
                initApp();
            }
            dataManager.initResourceConfig();
            if (hasPhonePermission()) {
                init();
            } else {
                // With the permission missing, PermissionUtils decides whether to prompt. If it
                // says no, startup goes on without the permission.
                if (PermissionUtils.shouldRequestPermission()) {
                    showPermissionDialog();
                } else {
                    init();
                }
            }
        } else {
            showAgreementDialog();
        }

    }

    @Override
    public void initView() {
        ImmersionBar.with(this).transparentStatusBar().init();
    }

    /**
     * Request code 1205 ties this method to EasyPermissions and to the check in
     * onRequestPermissionsResult. The early return avoids asking again once the permission is
     * held.
     */
    @AfterPermissionGranted(1205)
    public void applyPermissions() {
        if (hasPhonePermission()) {
            return;
        }
        EasyPermissions.requestPermissions(this, "这个应用程序需要申请以下权限",
                1205, Manifest.permission.READ_PHONE_STATE);
    }

    public final void init() {
        LifecycleHandler lifecycleHandler = new LifecycleHandler(this);
        // Starts MainActivity after a 200 ms delay through a LifecycleHandler. finish then takes
        // the splash off the back stack.
        lifecycleHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startMainActivity();
                finish();
            }
        }, 200);
    }

    /**
     * 判断是否有电话权限
     */
    public final boolean hasPhonePermission() {
        return EasyPermissions.hasPermissions(this, Manifest.permission.READ_PHONE_STATE);
    }

    public final boolean isLaunchedFromLauncher() {
        try {
            Intent intent = getIntent();
            if (intent == null) {
                return false;
            }
            // Returns true only when this activity is not the task root and the intent carries
            // both the LAUNCHER category and the MAIN action. In every other case, including an
            // exception, it returns false.
            if (!isTaskRoot()) {
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER)) {
                    String action = intent.getAction();
                    if (TextUtils.equals(Intent.ACTION_MAIN, action)) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;

    }

    public final void startMainActivity() {
        Intent intent = new Intent(getBaseContext(), MainActivity.class);
        // CLEAR_TOP reuses a MainActivity already in the task and clears the activities above it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public boolean onBeforeCreate(@Nullable Bundle savedInstanceState) {
        super.onBeforeCreate(savedInstanceState);
        // When this activity is not the task root and the intent came from the launcher, the
        // splash finishes and reports true before any startup runs.
        if (!isTaskRoot()) {
            //判断当前的app是否被启动
            boolean launchedFromLauncher = isLaunchedFromLauncher();
            if (launchedFromLauncher) {
                finish();
                return true;
            }
        }

        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // init runs for request 1205 whether the permission was granted or denied, so startup
        // always goes on after the system prompt.
        if (requestCode == 1205) {
            init();
        }
    }

    // 未同意协议时先弹出协议
    public final void showAgreementDialog() {
        try {
            FirstInfoDialog dialog = new FirstInfoDialog(this, "");
            dialog.setListener(new FirstInfoDialog.SureOrCancelListener() {
                @Override
                public void onSure() {
                    dialog.dismiss();
                    // The agreement is stored before setup runs, so the next launch takes the
                    // agreed path in initData.
                    AndroidSpUtils.putBoolean("key_agreement_state", true);
                    initApp();
                    dataManager.initResourceConfig();
                    if (hasPhonePermission()) {
                        init();
                    } else {
                        if (PermissionUtils.shouldRequestPermission()) {
                            showPermissionDialog();
                        } else {
                            init();
                        }
                    }

                }

                @Override
                public void cancel() {
                    // Declining closes the splash without running any setup.
                    dialog.dismiss();
                    finish();
                }
            });
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void initApp() {
        // Runs only after the user has agreed: it enables the third-party SDKs, then sets up the
        // domain provider, push, IM, and analytics with device id.
        InitDataManager.setThirdSdkEnabled(true);
        InitDataManager.initDomainProvider(getApplication());
        // 放在用户同意隐私政策之后进行初始化
        InitDataManager.initPush((BaseApplication) this.getApplication(), true);
        InitDataManager.initImSdk((BaseApplication) this.getApplication());
        InitDataManager.initUmengAndDeviceId(this.getApplication());
    }


    public final void showPermissionDialog() {
        PermissionDialog dialog = new PermissionDialog(this);
        dialog.setListener(new PermissionDialog.SureOrCancelListener() {
            @Override
            public void onSure() {
                dialog.dismiss();
                // The system permission prompt follows. Its result reaches
                // onRequestPermissionsResult, which calls init.
                applyPermissions();
            }

            @Override
            public void cancel() {
                dialog.dismiss();
                // The refusal is saved before startup continues without the permission.
                PermissionUtils.savePermissionState(false);
                init();
            }
        });
        dialog.show();
    }
}
