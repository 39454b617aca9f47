/*
 * Checks two password fields, then calls UserHttpApi.resetPassword with the username and ticket
 * carried by the passed UserInfo. Success shows a toast, returns RESULT_OK and closes the screen.
 * Failure shows the server message and keeps the screen open.
 */
package com.dravitro.modulemine.ui;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import com.core.lib.common.base.SystemBarActivity;
import com.core.lib.common.callback.LifecycleCallback;
import com.core.lib.common.data.entity.UserInfo;
import com.core.lib.common.widget.CommonTitleBar;
import com.dravitro.modulemine.vm.UserHttpApi;
import com.module.mine.R;

/**
 * Sets a new password after the find-password code check, with the ticket the check returned.
 * Closes with RESULT_OK (request 1100), which closes the find-password screen as well.
 */
public class AccountSetPwdActivity extends SystemBarActivity {

    public UserHttpApi httpApi = new UserHttpApi();
    public UserInfo userInfo;
    public EditText passwordInput;
    public EditText repeatInput;

    public static void start(Activity activity, UserInfo userInfo, String areaNo) {
        Intent intent = new Intent(activity, AccountSetPwdActivity.class).putExtra("userInfo", userInfo);
        activity.startActivityForResult(intent, 1100);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_set_pwd;
    }

    @Override
    public void getIntentData() {
        // The passed user must carry a username and a ticket, because submit reads both without a
        // null check.
        userInfo = getIntent().getParcelableExtra("userInfo");
    }

    @Override
    public void initView() {
        passwordInput = findViewById(R.id.edtNewPassword);
        repeatInput = findViewById(R.id.edtNewPassword_repeat);
        CommonTitleBar titleBar = findViewById(R.id.commonTitleBar);
        titleBar.setListener((v, action, extra) -> {
            if (action == 2) {
                finish();
            }
        });
        findViewById(R.id.btSubmit).setOnClickListener(v -> submit());
    }

    public void submit() {
        // The password is not trimmed, so leading or trailing spaces become part of it and must
        // appear exactly the same in the repeat field.
        String password = passwordInput.getText().toString();
        if (TextUtils.isEmpty(password)) {
            showToastMsgShort(getString(R.string.user_please_input_new_pwd));
        } else if (!password.equals(repeatInput.getText().toString())) {
            showToastMsgShort(getString(R.string.user_two_pwd_not_same));
        } else {
            // The dialog appears only once both checks pass, and each callback branch hides it
            // again.
            showDialogLoading();
            httpApi.resetPassword(userInfo.getUserName(), password, userInfo.getTicket(), new LifecycleCallback<String>(this) {
                @Override
                public void onSuccess(String data) {
                    hideDialogLoading();
                    showToastMsgShort(getString(R.string.user_pwd_set_success));
                    setResult(RESULT_OK);
                    finish();
                }

                @Override
                public void onFailed(int code, String errMsg) {
                    // On failure the fields keep their text, so the user can edit and resubmit
                    // with the same ticket.
                    hideDialogLoading();
                    showToastMsgShort(errMsg);
                }
            });
        }
    }
}
